/*
 * Checks each inbound-file page in its own test by driving the page expression objects as main in
 * InboundFileExample does and asserting what they return. Before each test the store is emptied,
 * the admin user signed in and the example's input stored again, so every test starts from two
 * local configs, one file in error and five records. Helpers copy any Iterable into a List, run a
 * record search on a file page and open the record popup from a record or sub-record row. The
 * popup helper reads the current location, so the file page must be current when it is called.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.guidewire.pl.web.codegen.LocationBase;

import entity.InboundFileView;
import entity.InboundLocalFileConfig;
import entity.InboundRecordView;
import entity.InboundS3FileConfig;
import entity.InboundSubRecordView;
import entity.User;

import gw.pl.persistence.core.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pcf.InboundConfigPopup;
import pcf.InboundFile;
import pcf.InboundFileSearch;
import pcf.InboundRecordDV_InboundRecord;
import pcf.InboundRecordDV_InboundRecordView;
import pcf.InboundRecordDV_InboundSubRecord;
import pcf.InboundRecordDV_InboundSubRecordView;
import pcf.api.Location;

import pcfc.expressions.InboundConfigPopupExpressions.InboundConfigScreenExpressionsImpl;
import pcfc.expressions.InboundConfigPopupExpressions.IteratorEntryExpressionsImpl;
import pcfc.expressions.InboundFileExpressions;
import pcfc.expressions.InboundFileSearchExpressions;
import pcfc.expressions.InboundRecordDV_InboundRecordExpressions;
import pcfc.expressions.InboundRecordDV_InboundRecordViewExpressions;
import pcfc.expressions.InboundRecordDV_InboundSubRecordExpressions;
import pcfc.expressions.InboundRecordDV_InboundSubRecordViewExpressions;
import pcfc.expressions.InboundRecordPopupExpressions.InboundRecordPopupExpressionsImpl;
import pcfc.expressions.NewInboundLocalConfigPopupExpressions.NewInboundLocalConfigPopupExpressionsImpl;
import pcfc.expressions.NewInboundS3ConfigPopupExpressions.NewInboundS3ConfigPopupExpressionsImpl;

import typekey.InboundFileStatus;
import typekey.InboundRecordStatus;

/**
 * One test a job, going through the pages as the host does on the stand-in.
 */
class InboundFilePagesTest
{
  /**
   * Carries the view and edit permission names; being the signed-in user, its display name is what
   * the edit and skip tests expect as update user.
   */
  static final User ADMIN = new User("Ada Admin", "viewinboundfiles", "editinboundfiles");

  /**
   * The example's stored file, compared by identity with what the pages return.
   */
  InboundFileView file;

  @BeforeEach
  void storeInput() throws Exception {
    // Clearing first drops beans stored by earlier tests; otherwise configs and files would pile
    // up and the file search would, for example, return more than one file.
    Bundle.getStoredBeans().clear();
    User.signIn(ADMIN);
    file = InboundFileExample.storeInput();
  }

  /**
   * Search results are Iterables, so they are copied into a List for indexing and equality checks.
   */
  static <T> List<T> list(Iterable<T> rows) {
    return StreamSupport.stream(rows.spliterator(), false).collect(Collectors.toList());
  }

  /**
   * from and to are Objects so tests can pass a bound as text or as a number; the criteria are
   * created before the setters, and the search runs last.
   */
  static InboundFileExpressions.SearchPanelExpressionsImpl searchRecords(Location filePage, Object from, Object to, Object status) {
    InboundFileExpressions.SearchPanelExpressionsImpl panel = new InboundFileExpressions.SearchPanelExpressionsImpl(filePage);
    panel.setcriteria(panel.searchCriteria_38());
    panel.defaultSetter_25(from);
    panel.defaultSetter_29(to);
    panel.defaultSetter_33(status);
    panel.search_37();
    return panel;
  }

  /**
   * Opens the record popup from the row of the line, or from its first sub-record.
   */
  static InboundRecordPopupExpressionsImpl openPopup(int lineNumber, boolean subRecord) {
    Location filePage = LocationBase.getCurrent();
    // The IteratorEntry2 expressions serve both row kinds: slot 2 takes the record and slot 3 its
    // sub-record.
    InboundFileExpressions.IteratorEntry2ExpressionsImpl row = new InboundFileExpressions.IteratorEntry2ExpressionsImpl(filePage);
    row.setIteratedValue(2, InboundFileExample.recordAt(lineNumber));
    if (subRecord) {
      row.setIteratedValue(3, row.value_74()[0]);
      row.action_66();
    } else {
      row.action_45();
    }
    // The row action made the popup current, so the expressions bind to it.
    return new InboundRecordPopupExpressionsImpl(LocationBase.getCurrent());
  }

  @Test
  void searchFindsTheFilesAndOpensOne() {
    // The signed-in admin may visit the search page.
    assertTrue(InboundFileSearchExpressions.InboundFileSearchExpressionsImpl.canVisit_54());
    Location searchPage = InboundFileSearch.go();
    InboundFileSearchExpressions.InboundFileSearchSearchPanelExpressionsImpl panel = new InboundFileSearchExpressions.InboundFileSearchSearchPanelExpressionsImpl(searchPage);
    panel.setcriteria(panel.searchCriteria_53());
    panel.defaultSetter_3("claims");
    panel.defaultSetter_7("error");
    // Config claims and status error match exactly the stored file.
    panel.setResultsValue(1, panel.search_52());
    InboundFileSearchExpressions.IteratorEntryExpressionsImpl row = new InboundFileSearchExpressions.IteratorEntryExpressionsImpl(searchPage);
    // The row is bound to the first result before its column values are read.
    row.setIteratedValue(2, list(panel.value_51()).get(0));

    assertEquals(List.of(file), list(panel.value_51()));
    // The last expected value is the lower-case hex of the stored MD5 digest, 32 characters for 16
    // bytes.
    assertEquals(List.of("claims", InboundFileStatus.TC_ERROR, "3 records in error", "/data/claims/in/claims-0415.csv", "/data/claims/archive/claims-0415.csv", "3e0b9b1f930ce826f5cad205d501510e"),
        List.of(row.value_28(), row.value_33(), row.value_37(), row.value_43(), row.value_46(), row.value_49()));
    // Opening the row makes an InboundFile page current, and that page shows the same file object.
    row.action_31();
    assertInstanceOf(InboundFile.class, LocationBase.getCurrent());
    assertSame(file, new InboundFileExpressions.InboundFileExpressionsImpl(LocationBase.getCurrent()).getfile());
  }

  @Test
  void filePageShowsItsTitleAndHeader() {
    // go opens the file page directly, without passing through the search page.
    InboundFileExpressions.SearchPanelExpressionsImpl header = new InboundFileExpressions.SearchPanelExpressionsImpl(InboundFile.go(file));

    assertEquals("Inbound File claims-0415", InboundFileExpressions.InboundFileExpressionsImpl.title_88(header.getfile()));
    // Expected order: status, config, input location, archive location, load date, purge date,
    // error message.
    assertEquals(Arrays.asList(InboundFileStatus.TC_ERROR, "claims", "/data/claims/in/claims-0415.csv", "/data/claims/archive/claims-0415.csv", file.getLoadDate(), file.getPurgeDate(), "3 records in error"),
        Arrays.asList(header.value_0(), header.value_4(), header.value_7(), header.value_10(), header.value_13(), header.value_16(), header.value_19()));
  }

  @Test
  void recordSearchListsTheRecordsAndTheirSubRecordsInLineOrder() {
    Location filePage = InboundFile.go(file);
    InboundFileExpressions.SearchPanelExpressionsImpl panel = searchRecords(filePage, "2", 4, "error");
    InboundFileExpressions.IteratorEntry2ExpressionsImpl row = new InboundFileExpressions.IteratorEntry2ExpressionsImpl(filePage);
    List<InboundRecordView> records = list(row.value_75());
    row.setIteratedValue(2, records.get(0));
    InboundSubRecordView[] subRecords = row.value_74();
    row.setIteratedValue(3, subRecords[0]);

    assertEquals(List.of(2, 4, InboundRecordStatus.TC_ERROR), Arrays.asList(panel.value_24(), panel.value_28(), panel.value_32()));
    assertEquals(List.of(2, 3, 4), records.stream().map(InboundRecordView::getLineNumber).collect(Collectors.toList()));
    // Arrays.asList is needed because the last value is expected null and List.of throws on null
    // elements.
    assertEquals(Arrays.asList(2, InboundRecordStatus.TC_ERROR, "2;bad", "Amount is not a number", null),
        Arrays.asList(row.value_47(), row.value_50(), row.value_54(), row.value_57(), row.value_63()));
    assertEquals(List.of(1, 2), Arrays.stream(subRecords).map(InboundSubRecordView::getLineNumber).collect(Collectors.toList()));
    assertEquals(List.of(1, "2a;bad"), List.of(row.value_68(), row.value_71()));
  }

  @Test
  void detailPanelShowsTheSelectedRecordOrSubRecord() {
    Location filePage = InboundFile.go(file);
    searchRecords(filePage, 2, 2, null);
    InboundFileExpressions.IteratorEntryExpressionsImpl detail = new InboundFileExpressions.IteratorEntryExpressionsImpl(filePage);
    detail.setIteratedValue(2, list(detail.value_75()).get(0));
    // Selecting the row's record gives the record mode; selecting a sub-record below switches the
    // panel's mode and title.
    detail.setselectedRow(detail.getrecord());
    InboundRecordDV_InboundRecordView recordSection = new InboundRecordDV_InboundRecordView();
    detail.def_onEnter_78(recordSection);
    InboundRecordDV_InboundRecordViewExpressions.InboundRecordDVExpressionsImpl recordValues = new InboundRecordDV_InboundRecordViewExpressions.InboundRecordDVExpressionsImpl(recordSection);
    recordValues.setview(recordValues.initialValue_0());

    // Mode and title are expected as the record view type's name and Record Details.
    assertEquals(List.of("InboundRecordView", "Record Details"), List.of(detail.mode_84(), detail.title_85()));
    assertEquals(List.of(2, "claims", InboundRecordStatus.TC_ERROR, "2;bad"), List.of(recordValues.value_1(), recordValues.value_4(), recordValues.value_7(), recordValues.value_17()));

    detail.setselectedRow(detail.value_74()[1]);
    InboundRecordDV_InboundSubRecordView subRecordSection = new InboundRecordDV_InboundSubRecordView();
    detail.def_onEnter_82(subRecordSection);
    InboundRecordDV_InboundSubRecordViewExpressions.InboundRecordDVExpressionsImpl subRecordValues = new InboundRecordDV_InboundSubRecordViewExpressions.InboundRecordDVExpressionsImpl(subRecordSection);
    subRecordValues.setview(subRecordValues.initialValue_0());

    assertEquals(List.of("InboundSubRecordView", "Sub-record Details"), List.of(detail.mode_84(), detail.title_85()));
    assertEquals(List.of(2, "2b;bad"), List.of(subRecordValues.value_1(), subRecordValues.value_4()));
  }

  @Test
  void editingARecordOrASubRecordPutsTheRecordBackToPending() {
    InboundFile.go(file);
    InboundRecordPopupExpressionsImpl popup = openPopup(3, false);
    InboundRecordDV_InboundRecord recordSection = new InboundRecordDV_InboundRecord();
    popup.def_onEnter_5(recordSection);
    // The popup opened from a record titles itself Edit Record, labels its button Update and
    // starts editable.
    assertEquals(List.of("Edit Record", "Update", true), List.of(InboundRecordPopupExpressionsImpl.title_17(popup.getbean()), popup.label_1(), popup.initialValue_0()));
    popup.getCurrentLocation().startEditing();
    new InboundRecordDV_InboundRecordExpressions.InboundRecordDVExpressionsImpl(recordSection).defaultSetter_17("3;corrected");
    // The before-commit step runs ahead of the commit, in the same order commitRecordPopup uses.
    popup.beforeCommit_14(null);
    popup.getCurrentLocation().commit();

    InboundRecordView edited = InboundFileExample.recordAt(3);
    // After the commit the edited error record is back to pending, names the admin as updater, and
    // the location has left edit mode.
    assertEquals(List.of("3;corrected", InboundRecordStatus.TC_PENDING, "Ada Admin"), List.of(edited.getContent(), edited.getStatus(), edited.getUpdateUser()));
    assertFalse(popup.getCurrentLocation().isInEditMode());

    // Goes to the file page again so openPopup reads it as the current location.
    InboundFile.go(file);
    popup = openPopup(2, true);
    InboundRecordDV_InboundSubRecord subRecordSection = new InboundRecordDV_InboundSubRecord();
    popup.def_onEnter_9(subRecordSection);
    assertEquals(List.of("Edit Sub-record", true), List.of(InboundRecordPopupExpressionsImpl.title_17(popup.getbean()), popup.initialValue_0()));
    popup.getCurrentLocation().startEditing();
    new InboundRecordDV_InboundSubRecordExpressions.InboundRecordDVExpressionsImpl(subRecordSection).defaultSetter_4("2a;corrected");
    popup.beforeCommit_14(null);
    popup.getCurrentLocation().commit();

    InboundRecordView parent = InboundFileExample.recordAt(2);
    assertEquals(Arrays.asList(InboundRecordStatus.TC_PENDING, "Ada Admin"), Arrays.asList(parent.getStatus(), parent.getUpdateUser()));
  }

  @Test
  void aRecordInErrorIsSkipped() {
    InboundFile.go(file);
    InboundRecordPopupExpressionsImpl popup = openPopup(4, false);

    // Record 4 is in error, and the skip button is both available and visible.
    assertEquals(List.of(true, true), List.of(popup.available_2(), popup.visible_3()));
    popup.action_4();
    // Skipping sets the status to skipped and records the admin as updater.
    assertEquals(InboundRecordStatus.TC_SKIPPED, InboundFileExample.recordAt(4).getStatus());
    assertEquals("Ada Admin", InboundFileExample.recordAt(4).getUpdateUser());
  }

  @Test
  void configPopupListsEditsAndDeletesConfigs() {
    // The search page's action opens the config popup, which becomes the current location.
    new InboundFileSearchExpressions.InboundFileSearchExpressionsImpl(InboundFileSearch.go()).action_0();
    Location configPopup = LocationBase.getCurrent();
    InboundConfigScreenExpressionsImpl screen = new InboundConfigScreenExpressionsImpl(configPopup);
    // Both config lists are loaded from their initial values before any row is bound.
    screen.setlocalConfigsList(screen.initialValue_1());
    screen.sets3ConfigsList(screen.initialValue_0());
    IteratorEntryExpressionsImpl row = new IteratorEntryExpressionsImpl(configPopup);
    row.setIteratedValue(2, screen.value_41().get(0));
    row.defaultSetter_33("claims.MissingHandler");

    assertInstanceOf(InboundConfigPopup.class, configPopup);
    assertEquals(List.of("claims", "old-claims"), screen.value_41().stream().map(InboundLocalFileConfig::getName).collect(Collectors.toList()));
    // No S3 config is stored by storeInput, so the S3 list starts empty.
    assertEquals(List.of(), screen.value_96());
    // A class name that does not load fails with a message naming it.
    assertEquals("File handler class claims.MissingHandler cannot be loaded", row.validationExpression_31());
    screen.allCheckedRowsAction_8(new InboundLocalFileConfig[] { screen.value_41().get(1) }, null);
    // The list is re-read from initialValue_1 to see the store after the delete.
    assertEquals(List.of("claims"), screen.initialValue_1().stream().map(InboundLocalFileConfig::getName).collect(Collectors.toList()));
  }

  @Test
  void newConfigPopupsAddALocalAndAnS3Config() {
    // push opens the config popup directly, without the search page.
    InboundConfigPopup.push();
    InboundConfigScreenExpressionsImpl screen = new InboundConfigScreenExpressionsImpl(LocationBase.getCurrent());
    screen.action_3();
    NewInboundLocalConfigPopupExpressionsImpl local = new NewInboundLocalConfigPopupExpressionsImpl(LocationBase.getCurrent());
    local.setinboundFileConfig(local.initialValue_0());
    local.defaultSetter_3("payments");
    local.defaultSetter_7("/in");
    local.defaultSetter_11("/archive");
    // Chunk size given as the text 500 is stored as Integer 500.
    local.defaultSetter_15("500");
    local.defaultSetter_20("java.util.ArrayList");
    local.defaultSetter_25(60);
    assertNull(local.validationExpression_18());
    // Committing the popup stores the new local config before the S3 popup opens.
    local.getCurrentLocation().commit();
    screen.action_43();
    NewInboundS3ConfigPopupExpressionsImpl s3 = new NewInboundS3ConfigPopupExpressionsImpl(LocationBase.getCurrent());
    s3.setinboundFileConfig(s3.initialValue_0());
    s3.defaultSetter_3("policies");
    s3.defaultSetter_7("reader");
    s3.defaultSetter_11("inbound");
    s3.defaultSetter_15("policies/");
    s3.defaultSetter_19("archive");
    s3.defaultSetter_23("done/");
    s3.defaultSetter_27(250);
    s3.defaultSetter_32("java.util.ArrayList");
    // Days till purge given as the text 90 is stored as Integer 90.
    s3.defaultSetter_37("90");
    assertNull(s3.validationExpression_30());
    s3.getCurrentLocation().commit();

    // Index 2 follows claims and old-claims, the two configs storeInput stores and none of which
    // this test deletes.
    InboundLocalFileConfig newLocal = screen.initialValue_1().get(2);
    assertEquals(Arrays.asList("payments", "/in", "/archive", 500, "java.util.ArrayList", 60),
        Arrays.asList(newLocal.getName(), newLocal.getInputPath(), newLocal.getArchivePath(), newLocal.getChunkSize(), newLocal.getFileHandlerClass(), newLocal.getDaysTillPurge()));
    // The new S3 config is at index 0 because no S3 config existed before.
    InboundS3FileConfig newS3 = screen.initialValue_0().get(0);
    assertEquals(Arrays.asList("policies", "reader", "inbound", "policies/", "archive", "done/", 250, "java.util.ArrayList", 90),
        Arrays.asList(newS3.getName(), newS3.getProfileName(), newS3.getInputS3Bucket(), newS3.getInputS3Prefix(), newS3.getArchiveS3Bucket(), newS3.getArchiveS3Prefix(), newS3.getChunkSize(), newS3.getFileHandlerClass(), newS3.getDaysTillPurge()));
  }
}
