// Plays the host's part on the stand-in of the host platform (stubs/): signs in a user, stores a
// little input, then goes through the inbound-file pages as the host would, printing what each
// page shows.

import com.guidewire.pl.web.codegen.LocationBase;

import entity.InboundFileView;
import entity.InboundLocalFileConfig;
import entity.InboundRecord;
import entity.InboundRecordView;
import entity.InboundSubRecord;
import entity.InboundSubRecordView;
import entity.User;

import gw.inboundfile.InboundFileUtils;
import gw.pl.persistence.core.Bundle;
import gw.transaction.Transaction;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Date;

import pcf.InboundFileSearch;
import pcf.InboundRecordDV_InboundRecord;
import pcf.InboundRecordDV_InboundRecordView;
import pcf.InboundRecordDV_InboundSubRecord;
import pcf.api.Location;

import pcfc.expressions.InboundConfigPopupExpressions;
import pcfc.expressions.InboundFileExpressions;
import pcfc.expressions.InboundFileSearchExpressions;
import pcfc.expressions.InboundRecordDV_InboundRecordExpressions;
import pcfc.expressions.InboundRecordDV_InboundRecordViewExpressions;
import pcfc.expressions.InboundRecordDV_InboundSubRecordExpressions;
import pcfc.expressions.InboundRecordPopupExpressions;
import pcfc.expressions.NewInboundLocalConfigPopupExpressions;
import pcfc.expressions.NewInboundS3ConfigPopupExpressions;

import typekey.InboundFileStatus;
import typekey.InboundRecordStatus;

/**
 * Runs the inbound-file pages end to end from main. It signs in a user with view and edit
 * permissions, stores two local configs, one file in error and its records through storeInput,
 * then drives the page expression objects in the order the pages would and prints each result with
 * show. Each page step binds an expressions object to the current Location, sets row variables
 * with setIteratedValue and reads values, so a step must run after the action that made its page
 * current. Record edits go through openRecordPopup and commitRecordPopup, and the config steps
 * reload both config lists through showConfigs before printing.
 */
public class InboundFileExample
{
  public static void main(String[] args) throws Exception {
    // The user is signed in before anything is stored or committed; the record edits below print
    // this user's display name as the update user.
    User.signIn(new User("Ada Admin", "viewinboundfiles", "editinboundfiles"));
    storeInput();

    show("1. InboundFileSearch, canVisit", InboundFileSearchExpressions.InboundFileSearchExpressionsImpl.canVisit_54());
    Location searchPage = InboundFileSearch.go();
    InboundFileSearchExpressions.InboundFileSearchSearchPanelExpressionsImpl searchPanel = new InboundFileSearchExpressions.InboundFileSearchSearchPanelExpressionsImpl(searchPage);
    // The criteria object must exist before any filter setter writes to it; no config filter is
    // set here, so files of every config with status error are found.
    searchPanel.setcriteria(searchPanel.searchCriteria_53());
    searchPanel.defaultSetter_7("error");
    // The search result is stored as the panel's results at index 1, which is what value_51
    // iterates in the loop below.
    searchPanel.setResultsValue(1, searchPanel.search_52());
    InboundFileSearchExpressions.IteratorEntryExpressionsImpl fileRow = new InboundFileSearchExpressions.IteratorEntryExpressionsImpl(searchPage);
    for (InboundFileView file : searchPanel.value_51()) {
      // Slot 2 holds the row's file; every value_ call on fileRow reads from whichever file was
      // bound last.
      fileRow.setIteratedValue(2, file);
      show("   file", fileRow.value_28(), fileRow.value_33(), fileRow.value_37(), fileRow.value_40(), fileRow.value_43(), fileRow.value_46(), fileRow.value_49());
    }
    // The loop leaves fileRow bound to the last file found, so the action opens that file's page;
    // with the stored input that is the only file.
    fileRow.action_31();

    // The action changed the current location, so the file page is fetched from LocationBase
    // rather than kept from the search.
    Location filePage = LocationBase.getCurrent();
    InboundFileExpressions.SearchPanelExpressionsImpl header = new InboundFileExpressions.SearchPanelExpressionsImpl(filePage);
    show("2. InboundFile", InboundFileExpressions.InboundFileExpressionsImpl.title_88(header.getfile()));
    show("   header", header.value_0(), header.value_4(), header.value_7(), header.value_10(), header.value_13(), header.value_16(), header.value_19());

    header.setcriteria(header.searchCriteria_38());
    header.defaultSetter_25("2");
    header.defaultSetter_29(4);
    header.defaultSetter_33("error");
    header.search_37();
    show("3. records from line " + header.value_24() + " to " + header.value_28() + " in status", header.value_32());
    InboundFileExpressions.ListDetailPanelExpressionsImpl detail = new InboundFileExpressions.ListDetailPanelExpressionsImpl(filePage);
    InboundFileExpressions.IteratorEntryExpressionsImpl recordRow = new InboundFileExpressions.IteratorEntryExpressionsImpl(filePage);
    InboundFileExpressions.IteratorEntry2ExpressionsImpl subRecordRow = new InboundFileExpressions.IteratorEntry2ExpressionsImpl(filePage);
    for (InboundRecordView record : detail.value_75()) {
      recordRow.setIteratedValue(2, record);
      show("   record", recordRow.value_47(), recordRow.value_50(), recordRow.value_54(), recordRow.value_57(), recordRow.value_60(), recordRow.value_63());
      for (InboundSubRecordView subRecord : recordRow.value_74()) {
        // Slot 3 holds the sub-record, nested under the record in slot 2.
        subRecordRow.setIteratedValue(3, subRecord);
        show("     sub-record", subRecordRow.value_68(), subRecordRow.value_71());
      }
    }

    InboundRecordView selected = detail.value_75().iterator().next();
    detail.setselectedRow(selected);
    // The detail panel's mode and title follow the selected row's type; a record row gives the
    // record section.
    show("4. detail panel", detail.mode_84(), detail.title_85());
    InboundRecordDV_InboundRecordView recordView = new InboundRecordDV_InboundRecordView();
    detail.def_onEnter_78(recordView);
    InboundRecordDV_InboundRecordViewExpressions.InboundRecordDVExpressionsImpl recordViewValues = new InboundRecordDV_InboundRecordViewExpressions.InboundRecordDVExpressionsImpl(recordView);
    // The section's view variable must be set from its initial value before its values are read.
    recordViewValues.setview(recordViewValues.initialValue_0());
    show("   values", recordViewValues.value_1(), recordViewValues.value_4(), recordViewValues.value_7(), recordViewValues.value_11(), recordViewValues.value_14(), recordViewValues.value_17());

    // recordAt builds a fresh view, so the row sees the record as it is stored now.
    recordRow.setIteratedValue(2, recordAt(3));
    recordRow.action_45();
    InboundRecordPopupExpressions.InboundRecordPopupExpressionsImpl popup = openRecordPopup("5. InboundRecordPopup");
    InboundRecordDV_InboundRecord recordDetail = new InboundRecordDV_InboundRecord();
    popup.def_onEnter_5(recordDetail);
    // The content setter writes through the record section into the stored record while the popup
    // is in edit mode.
    new InboundRecordDV_InboundRecordExpressions.InboundRecordDVExpressionsImpl(recordDetail).defaultSetter_17("3;corrected");
    commitRecordPopup(popup);
    show("   record 3 is now", recordAt(3).getStatus(), recordAt(3).getUpdateUser());

    recordRow.setIteratedValue(2, recordAt(2));
    subRecordRow.setIteratedValue(3, recordRow.value_74()[0]);
    subRecordRow.action_66();
    popup = openRecordPopup("   sub-record");
    InboundRecordDV_InboundSubRecord subRecordDetail = new InboundRecordDV_InboundSubRecord();
    popup.def_onEnter_9(subRecordDetail);
    new InboundRecordDV_InboundSubRecordExpressions.InboundRecordDVExpressionsImpl(subRecordDetail).defaultSetter_4("2a;corrected");
    commitRecordPopup(popup);
    show("   record 2 is now", recordAt(2).getStatus(), recordAt(2).getUpdateUser());

    recordRow.setIteratedValue(2, recordAt(4));
    recordRow.action_45();
    // Built directly instead of through openRecordPopup, so the skip below runs without edit mode
    // being started.
    popup = new InboundRecordPopupExpressions.InboundRecordPopupExpressionsImpl(LocationBase.getCurrent());
    show("6. skip record 4, available and visible", popup.available_2(), popup.visible_3());
    // Record 4 is in error, so the skip action is available and visible; afterwards its status is
    // skipped.
    popup.action_4();
    show("   record 4 is now", recordAt(4).getStatus());

    // This action on the search page opens the config popup, which becomes the current location.
    new InboundFileSearchExpressions.InboundFileSearchExpressionsImpl(searchPage).action_0();
    Location configPopup = LocationBase.getCurrent();
    InboundConfigPopupExpressions.InboundConfigScreenExpressionsImpl configScreen = new InboundConfigPopupExpressions.InboundConfigScreenExpressionsImpl(configPopup);
    showConfigs("7. InboundConfigPopup", configScreen);
    InboundConfigPopupExpressions.IteratorEntryExpressionsImpl localRow = new InboundConfigPopupExpressions.IteratorEntryExpressionsImpl(configPopup);
    // Row slot 2 is bound to the first local config, claims.
    localRow.setIteratedValue(2, configScreen.value_41().get(0));
    // A class name that does not load gives a message naming it; the next name is a class on the
    // class path.
    localRow.defaultSetter_33("claims.MissingHandler");
    show("   handler class check", localRow.validationExpression_31());
    localRow.defaultSetter_33("java.util.ArrayList");
    show("   handler class check", localRow.validationExpression_31());
    // Deletes the checked rows; only the second local config, old-claims, is checked, leaving
    // claims.
    configScreen.allCheckedRowsAction_8(new InboundLocalFileConfig[] { configScreen.value_41().get(1) }, null);
    showConfigs("   after deleting the second local config", configScreen);

    configScreen.action_3();
    NewInboundLocalConfigPopupExpressions.NewInboundLocalConfigPopupExpressionsImpl newLocal = new NewInboundLocalConfigPopupExpressions.NewInboundLocalConfigPopupExpressionsImpl(LocationBase.getCurrent());
    // A new config must be created from the initial value before the field setters write to it.
    newLocal.setinboundFileConfig(newLocal.initialValue_0());
    newLocal.defaultSetter_3("payments");
    newLocal.defaultSetter_7("/data/payments/in");
    newLocal.defaultSetter_11("/data/payments/archive");
    // Chunk size is given as text and stored as the number 500.
    newLocal.defaultSetter_15("500");
    newLocal.defaultSetter_20("java.util.ArrayList");
    newLocal.defaultSetter_25(60);
    show("8. NewInboundLocalConfigPopup", newLocal.label_1(), newLocal.validationExpression_18());
    // Committing stores the new local config so the config lists can show it.
    newLocal.getCurrentLocation().commit();

    configScreen.action_43();
    NewInboundS3ConfigPopupExpressions.NewInboundS3ConfigPopupExpressionsImpl newS3 = new NewInboundS3ConfigPopupExpressions.NewInboundS3ConfigPopupExpressionsImpl(LocationBase.getCurrent());
    newS3.setinboundFileConfig(newS3.initialValue_0());
    newS3.defaultSetter_3("policies");
    newS3.defaultSetter_7("reader");
    newS3.defaultSetter_11("inbound");
    newS3.defaultSetter_15("policies/");
    newS3.defaultSetter_19("archive");
    newS3.defaultSetter_23("policies/");
    newS3.defaultSetter_27(250);
    newS3.defaultSetter_32("java.util.ArrayList");
    // Days till purge is given as text and stored as the number 90.
    newS3.defaultSetter_37("90");
    show("   NewInboundS3ConfigPopup", newS3.label_1(), newS3.validationExpression_30());
    newS3.getCurrentLocation().commit();
    // Local now lists claims and payments, and S3 lists policies with its input bucket.
    showConfigs("   InboundConfigPopup", configScreen);
  }

  /**
   * Stores a local config, a file in error and its records (lines 1 to 5), with two sub-records under
   * the record of line 2.
   */
  public static InboundFileView storeInput() throws NoSuchAlgorithmException {
    // Everything below goes into one bundle, committed once at the end, so the records and
    // sub-records all point at the same file object.
    Bundle bundle = Transaction.newBundle();
    // Two local configs are stored so the config popup has a second one to delete.
    for (String name : new String[] { "claims", "old-claims" }) {
      InboundLocalFileConfig config = bundle.add(new InboundLocalFileConfig());
      config.setName(name);
      config.setInputPath("/data/" + name + "/in");
      config.setArchivePath("/data/" + name + "/archive");
      config.setChunkSize(100);
      config.setDaysTillPurge(30);
    }
    // Five lines, one record each; the trailing newline adds no sixth record because split drops
    // trailing empty strings.
    String content = "1;ok\n2;bad\n3;bad\n4;bad\n5;waiting\n";
    InboundFileView file = bundle.add(new InboundFileView());
    file.setConfig("claims");
    file.setStatus(InboundFileStatus.TC_ERROR);
    file.setErrorMessage("3 records in error");
    file.setLoadDate(new Date());
    // The long literal keeps the product in long: 30 days is 2,592,000,000 ms, above the int
    // maximum of 2,147,483,647, so int arithmetic would overflow.
    file.setPurgeDate(new Date(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000));
    file.setInputLocation("/data/claims/in/claims-0415.csv");
    file.setArchiveLocation("/data/claims/archive/claims-0415.csv");
    // The raw 16-byte MD5 digest of the content's UTF-8 bytes is stored; the search row shows it
    // as hex.
    file.setChecksum(MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8)));
    String[] lines = content.split("\n");
    // Index-aligned with lines: line i+1 gets statuses[i], so both arrays need the same length.
    InboundRecordStatus[] statuses = { InboundRecordStatus.TC_PROCESSED, InboundRecordStatus.TC_ERROR, InboundRecordStatus.TC_ERROR, InboundRecordStatus.TC_ERROR, InboundRecordStatus.TC_PENDING };
    for (int i = 0; i < lines.length; i++) {
      InboundRecord record = bundle.add(new InboundRecord());
      record.setInboundFile(file);
      record.setLineNumber(i + 1);
      record.setStatus(statuses[i]);
      record.setContent(lines[i]);
      // Only error records get an error message; the others keep null.
      record.setErrorMessage(statuses[i] == InboundRecordStatus.TC_ERROR ? "Amount is not a number" : null);
      if (i == 1) {
        for (int line : new int[] { 2, 1 }) {
          InboundSubRecord subRecord = bundle.add(new InboundSubRecord());
          subRecord.setInboundRecord(record);
          subRecord.setLineNumber(line);
          subRecord.setContent("2" + (char) ('a' + line - 1) + ";bad");
        }
      }
    }
    bundle.commit();
    return file;
  }

  /**
   * The view of the stored record of the line, as the record list shows it.
   */
  public static InboundRecordView recordAt(int lineNumber) {
    // Scans every stored record, across all files, and wraps the first with that line in a new
    // view; the Integer line number is unboxed for the comparison, so each stored record needs
    // one, and no match throws NoSuchElementException.
    return InboundFileUtils.selectAll(InboundRecord.class).stream()
        .filter(record -> record.getLineNumber() == lineNumber)
        .findFirst().map(InboundRecordView::new).orElseThrow();
  }

  /**
   * Binds a popup to the current location, which must be the popup the preceding row action
   * opened, initialises its editable flag and starts editing, so field setters can run before
   * commitRecordPopup.
   */
  private static InboundRecordPopupExpressions.InboundRecordPopupExpressionsImpl openRecordPopup(String label) {
    InboundRecordPopupExpressions.InboundRecordPopupExpressionsImpl popup = new InboundRecordPopupExpressions.InboundRecordPopupExpressionsImpl(LocationBase.getCurrent());
    popup.seteditable(popup.initialValue_0());
    // Prints the bean's title, the button label and the editable flag; the test expects Edit
    // Record or Edit Sub-record, Update and true.
    show(label, InboundRecordPopupExpressions.InboundRecordPopupExpressionsImpl.title_17(popup.getbean()), popup.label_1(), "editable " + popup.iseditable());
    popup.getCurrentLocation().startEditing();
    return popup;
  }

  private static void commitRecordPopup(InboundRecordPopupExpressions.InboundRecordPopupExpressionsImpl popup) {
    // The before-commit step runs ahead of the commit; after the commit the location is no longer
    // in edit mode.
    popup.beforeCommit_14(null);
    popup.getCurrentLocation().commit();
  }

  private static void showConfigs(String label, InboundConfigPopupExpressions.InboundConfigScreenExpressionsImpl configScreen) {
    // Both lists are re-read from their initial values on each call, so deletions and new configs
    // since the last call appear.
    configScreen.sets3ConfigsList(configScreen.initialValue_0());
    configScreen.setlocalConfigsList(configScreen.initialValue_1());
    // toArray yields an Object[] that fills the varargs slot itself, so each name prints as its
    // own element.
    show(label + ", local", configScreen.value_41().stream().map(InboundLocalFileConfig::getName).toArray());
    show("   S3", configScreen.value_96().stream().map(config -> config.getName() + " " + config.getInputS3Bucket()).toArray());
  }

  private static void show(String label, Object... values) {
    // Arrays.toString prints null elements as null.
    System.out.println(label + ": " + Arrays.toString(values));
  }
}
