/*
 * Checks the access rules, validations, search filters and record-popup rules of the inbound file
 * pages against one stored example file. Before each test the stored beans are cleared, the admin
 * is signed in and the example input is stored again, so every test starts from the same data and
 * tests cannot see each other's beans. The helpers store extra beans through a fresh bundle, open
 * the record popup for a bean, and turn search results into line numbers. The popup helper relies
 * on push making that popup the current location, because the expressions are then built from
 * whatever location is current.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.guidewire.pl.web.codegen.LocationBase;

import entity.InboundFileConfig;
import entity.InboundFileView;
import entity.InboundLocalFileConfig;
import entity.InboundRecord;
import entity.InboundRecordView;
import entity.InboundS3FileConfig;
import entity.InboundSubRecord;
import entity.KeyableBean;
import entity.User;

import gw.inboundfile.InboundFileUtils;
import gw.inboundfile.pcf.InboundFileSearchCriteria;
import gw.inboundfile.pcf.InboundRecordSearchCriteria;
import gw.pl.persistence.core.Bundle;
import gw.transaction.Transaction;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pcf.InboundConfigPopup;
import pcf.InboundRecordPopup;

import pcfc.expressions.InboundConfigPopupExpressions.InboundConfigScreenExpressionsImpl;
import pcfc.expressions.InboundFileExpressions.InboundFileExpressionsImpl;
import pcfc.expressions.InboundFileSearchExpressions.InboundFileSearchExpressionsImpl;
import pcfc.expressions.InboundRecordPopupExpressions.InboundRecordPopupExpressionsImpl;

import typekey.InboundFileStatus;
import typekey.InboundRecordStatus;

/**
 * The rules, branches and error paths that the jobs rest on.
 */
class InboundFileRulesTest
{
  /**
   * The stored example file. It is replaced before every test and is the file whose records the
   * record searches read.
   */
  InboundFileView file;

  @BeforeEach
  void storeInput() throws Exception {
    // The stored beans are shared static state. Without clearing them, beans from an earlier test
    // would show up in the exact-list assertions of the searches.
    Bundle.getStoredBeans().clear();
    // Every test starts as the admin. A test that signs in someone else changes only its own run.
    User.signIn(InboundFilePagesTest.ADMIN);
    file = InboundFileExample.storeInput();
  }

  /**
   * Returns the same bean it was given, so a call can create and store in one expression, as the
   * record search test does for its second file.
   */
  static <T extends KeyableBean> T store(T bean) {
    Bundle bundle = Transaction.newBundle();
    bundle.add(bean);
    bundle.commit();
    return bean;
  }

  /**
   * Parses an ISO local date-time such as "...T10:00" in the system zone. The tests compare these
   * values only with each other, so the zone's offset cancels out.
   */
  static Date at(String dateTime) {
    return Date.from(LocalDateTime.parse(dateTime).atZone(ZoneId.systemDefault()).toInstant());
  }

  /**
   * The push must come first: it makes the popup the current location, which is what the
   * expressions object is then built on.
   */
  static InboundRecordPopupExpressionsImpl popup(KeyableBean bean) {
    InboundRecordPopup.push(bean);
    return new InboundRecordPopupExpressionsImpl(LocationBase.getCurrent());
  }

  /**
   * Picks the first sub-record whose parent record has this line number. If there is none,
   * orElseThrow fails the test with NoSuchElementException.
   */
  static InboundSubRecord subRecordOf(int lineNumber) {
    return InboundFileUtils.selectAll(InboundSubRecord.class).stream()
        .filter(subRecord -> subRecord.getInboundRecord().getLineNumber() == lineNumber).findFirst().orElseThrow();
  }

  /**
   * Keeps the order of the search results, so the assertions also check how the records are
   * sorted.
   */
  static List<Integer> lines(InboundRecordSearchCriteria criteria) {
    return InboundFilePagesTest.list(criteria.performSearch()).stream()
        .map(view -> ((InboundRecordView) view).getLineNumber()).collect(Collectors.toList());
  }

  @Test
  void pagesNeedTheViewPermissionAndEditingTheEditPermission() {
    InboundRecord record = InboundFileExample.recordAt(2).getInboundRecord();
    // A user holding only the view permission may open the search page, but every editing path
    // stays closed to them.
    User.signIn(new User("Viewer", "viewinboundfiles"));
    assertTrue(InboundFileSearchExpressionsImpl.canVisit_54());
    assertFalse(new InboundConfigScreenExpressionsImpl(InboundConfigPopup.push()).canEdit_97());
    assertFalse(new InboundConfigScreenExpressionsImpl(InboundConfigPopup.push()).visible_2());
    assertFalse(popup(record).canEdit_15());

    // A user holding only the edit permission may edit the popup but may not visit any page, so
    // the two permissions are checked independently of each other.
    User.signIn(new User("Editor", "editinboundfiles"));
    assertFalse(InboundFileSearchExpressionsImpl.canVisit_54());
    assertFalse(InboundFileExpressionsImpl.canVisit_86(file));
    assertFalse(InboundRecordPopupExpressionsImpl.canVisit_16(record));
    assertTrue(popup(record).canEdit_15());

    // With nobody signed in there is no current user, and both visiting and editing must then be
    // refused rather than fail.
    User.signIn(null);
    assertFalse(InboundFileSearchExpressionsImpl.canVisit_54());
    assertFalse(popup(record).canEdit_15());
  }

  @Test
  void aHandlerClassThatDoesNotLoadGivesTheMessage() {
    // No message comes back for null, for blank text, for a class that loads but is not a handler,
    // and for a class whose static initializer would throw. Only a name that cannot be found at
    // all produces the message.
    assertNull(InboundFileUtils.validateFileHandlerClass(null));
    assertNull(InboundFileUtils.validateFileHandlerClass(" "));
    assertNull(InboundFileUtils.validateFileHandlerClass("java.util.ArrayList"));
    assertNull(InboundFileUtils.validateFileHandlerClass(HandlerThatCannotStartHere.class.getName()));
    assertEquals("File handler class no.such.Handler cannot be loaded", InboundFileUtils.validateFileHandlerClass("no.such.Handler"));
  }

  /**
   * Loading this class runs its initializer, which throws, provided NO_SUCH_VARIABLE is unset in
   * the environment.
   */
  static class HandlerThatCannotStartHere
  {
    /**
     * System.getenv().get returns null for an unset variable, so trim throws NullPointerException
     * during class initialization.
     */
    static final String BUCKET = System.getenv().get("NO_SUCH_VARIABLE").trim();
  }

  @Test
  void checksumsShowAsLowerCaseHex() {
    assertNull(InboundFileUtils.md5ToHex(null));
    // Each byte becomes two lower-case digits, leading zero included: 0x00, 0x0f and 0xab give
    // "00", "0f" and "ab".
    assertEquals("000fab", InboundFileUtils.md5ToHex(new byte[] { 0x00, 0x0f, (byte) 0xab }));
  }

  @Test
  void eachFileSearchCriterionFilters() {
    // The example file is loaded two days before the other file, so each date bound can separate
    // the two.
    file.setLoadDate(at("2026-12-10T10:00"));
    InboundFileView other = new InboundFileView();
    other.setConfig("payments");
    other.setStatus(InboundFileStatus.TC_PROCESSED);
    other.setLoadDate(at("2026-12-12T10:00"));
    store(other);
    InboundFileSearchCriteria criteria = new InboundFileSearchCriteria();
    // With no criterion set, both files come back, the example file first.
    assertEquals(List.of(file, other), InboundFilePagesTest.list(criteria.performSearch()));

    criteria.setConfig("payments");
    assertEquals(List.of(other), InboundFilePagesTest.list(criteria.performSearch()));
    criteria.setConfig(null);
    // Only the example file is in error, so the status filter keeps just that file.
    criteria.setStatus(InboundFileStatus.TC_ERROR);
    assertEquals(List.of(file), InboundFilePagesTest.list(criteria.performSearch()));
    criteria.setStatus(null);
    // A starting date equal to a load date still takes that file in, so the start bound is
    // inclusive.
    criteria.setStartingDate(at("2026-12-12T10:00"));
    assertEquals(List.of(other), InboundFilePagesTest.list(criteria.performSearch()));
    criteria.setStartingDate(null);
    // An end at midnight still takes in a load at ten on the same day, while an end one minute
    // earlier, on the day before, takes in nothing. The end bound therefore covers the whole of
    // its day.
    criteria.setEndingDate(at("2026-12-10T00:00"));
    assertEquals(List.of(file), InboundFilePagesTest.list(criteria.performSearch()));
    criteria.setEndingDate(at("2026-12-09T23:59"));
    assertEquals(List.of(), InboundFilePagesTest.list(criteria.performSearch()));
  }

  @Test
  void eachRecordSearchCriterionFiltersWithinTheFileInLineOrder() {
    InboundRecordSearchCriteria criteria = new InboundRecordSearchCriteria(file);
    // Zero in both bounds means no bound, so all five lines of the example file come back.
    criteria.setStartingLineNumber(0);
    criteria.setEndingLineNumber(0);
    assertEquals(List.of(1, 2, 3, 4, 5), lines(criteria));
    // The starting line is inclusive.
    criteria.setStartingLineNumber(4);
    assertEquals(List.of(4, 5), lines(criteria));
    // The ending line is inclusive as well, so equal bounds give that single line.
    criteria.setEndingLineNumber(4);
    assertEquals(List.of(4), lines(criteria));
    criteria.setStartingLineNumber(0);
    criteria.setEndingLineNumber(0);
    criteria.setStatus(InboundRecordStatus.TC_ERROR);
    assertEquals(List.of(2, 3, 4), lines(criteria));

    InboundFileView other = store(new InboundFileView());
    for (int line : new int[] { 2, 1 }) {
      InboundRecord record = new InboundRecord();
      record.setInboundFile(other);
      record.setLineNumber(line);
      store(record);
    }
    assertEquals(List.of(1, 2), lines(new InboundRecordSearchCriteria(other)));
  }

  @Test
  void onlyARecordInErrorCanBeSkipped() {
    assertTrue(popup(InboundFileExample.recordAt(2).getInboundRecord()).available_2());
    assertFalse(popup(InboundFileExample.recordAt(1).getInboundRecord()).available_2());
    assertFalse(popup(InboundFileExample.recordAt(5).getInboundRecord()).available_2());
    assertFalse(popup(subRecordOf(2)).available_2());
    assertFalse(popup(subRecordOf(2)).visible_3());

    // Once the popup is in edit mode the skip action is hidden, even for a record in error.
    InboundRecordPopupExpressionsImpl editing = popup(InboundFileExample.recordAt(2).getInboundRecord());
    editing.getCurrentLocation().startEditing();
    assertFalse(editing.visible_3());
  }

  @Test
  void onlyPendingAndErrorRecordsAndTheirSubRecordsAreEditable() {
    assertTrue(popup(InboundFileExample.recordAt(2).getInboundRecord()).initialValue_0());
    assertTrue(popup(InboundFileExample.recordAt(5).getInboundRecord()).initialValue_0());
    assertFalse(popup(InboundFileExample.recordAt(1).getInboundRecord()).initialValue_0());
    assertTrue(popup(subRecordOf(2)).initialValue_0());
    subRecordOf(2).getInboundRecord().setStatus(InboundRecordStatus.TC_SKIPPED);
    assertFalse(popup(subRecordOf(2)).initialValue_0());
  }

  @Test
  void onlyAContentChangeResetsTheStatus() {
    // Only the error message changes here, so after commit the record keeps its error status.
    InboundRecordPopupExpressionsImpl popup = popup(InboundFileExample.recordAt(2).getInboundRecord());
    popup.getCurrentLocation().startEditing();
    ((InboundRecord) popup.getbean()).setErrorMessage("checked");
    // Runs the popup's pre-commit step before the location commits, in the same order the page
    // uses.
    popup.beforeCommit_14(null);
    popup.getCurrentLocation().commit();
    assertEquals(InboundRecordStatus.TC_ERROR, InboundFileExample.recordAt(2).getStatus());
  }

  @Test
  void deletingCheckedRowsRemovesExactlyThose() {
    // Two S3 configs are added next to the example's local configs, so both delete actions have
    // rows to choose from.
    for (String name : new String[] { "s3-a", "s3-b" }) {
      InboundS3FileConfig config = new InboundS3FileConfig();
      config.setName(name);
      store(config);
    }
    InboundConfigScreenExpressionsImpl screen = new InboundConfigScreenExpressionsImpl(InboundConfigPopup.push());
    // Each action is given a single checked row: the second local config, then the first S3
    // config.
    screen.allCheckedRowsAction_8(new InboundLocalFileConfig[] { screen.initialValue_1().get(1) }, null);
    screen.allCheckedRowsAction_48(new InboundS3FileConfig[] { screen.initialValue_0().get(0) }, null);

    // Only "claims" and "s3-b" remain, which shows that each action removed exactly the rows it
    // was given and no others.
    assertEquals(List.of("claims", "s3-b"), InboundFileUtils.selectAll(InboundFileConfig.class).stream().map(InboundFileConfig::getName).collect(Collectors.toList()));
  }
}
