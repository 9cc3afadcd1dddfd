/*
 * Supplies the expression methods behind an inbound file page: fields of the current file, a
 * search panel over that file's records, and a list-detail panel whose rows expand into sorted
 * sub-records. Each nested class reads its variables from a scope stack by depth: the file and
 * search results at depth 0, the search criteria and selected row at depth 1, the iterated record
 * at depth 2 and its sub-record at depth 3, so each subclass constructor passes a larger depth. A
 * search builds criteria from the current file, runs them, and stores the results in the depth-0
 * searchResults variable that the list panel then reads. Every getter casts a stored value that
 * already has the expected type, and passes null through; any other value is coerced to the
 * expected type at runtime.
 */
package pcfc.expressions;

import com.guidewire.inboundfile.GWInboundRecordViewEnhancement;

import entity.InboundFileView;
import entity.InboundRecordView;
import entity.InboundSubRecordView;
import entity.KeyableBean;

import gw.api.database.IQueryBeanResult;
import gw.api.locale.DisplayKey;
import gw.api.web.ScopeBaseClass;
import gw.entity.IEntityType;
import gw.inboundfile.pcf.InboundRecordSearchCriteria;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreFileEnhancement;
import gw.lang.function.Function1;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

import manifold.internal.runtime.Bootstrap;

import pcf.InboundFile;
import pcf.InboundFileSearch;
import pcf.InboundRecordDV_InboundRecord;
import pcf.InboundRecordDV_InboundRecordView;
import pcf.InboundRecordDV_InboundSubRecord;
import pcf.InboundRecordDV_InboundSubRecordView;
import pcf.InboundRecordPopup;
import pcf.SearchAndResetInputSet;
import pcf.api.Destination;
import pcf.api.Location;

import typekey.InboundFileStatus;
import typekey.InboundRecordStatus;

/**
 * Outer holder for the nested expression classes; it keeps no state of its own and only reports
 * its runtime type.
 */
public class InboundFileExpressions implements IGosuClassObject {
  static {
    // Runs the manifold runtime bootstrap at class initialization, before any instance method can
    // be called.
    Bootstrap.init();
  }
  
  public InboundFileExpressions() {
  }
  
  /**
   * Asks the runtime for the actual type of this instance, so each class reports its own type
   * rather than a parent's.
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
  /**
   * Expressions for the search panel, one scope level below the file scope: criteria and results
   * are read at depth 1, while the file still comes from depth 0 through the inherited getter.
   */
  public static class SearchPanelExpressionsImpl extends InboundFileExpressionsImpl implements IGosuClassObject {
    static {
      Bootstrap.init();
    }
    
    public SearchPanelExpressionsImpl(Object context) {
      // Depth 1 places this scope directly under the depth-0 file scope.
      super(context, 1);
    }
    
    protected SearchPanelExpressionsImpl(Object context, int innerScopeDepth) {
      super(context, innerScopeDepth);
    }
    
    /**
     * This and the following value methods each read one field of the depth-0 file and yield null
     * when no file is set.
     */
    public InboundFileStatus value_0() {
      InboundFileView view = this.getfile();
      return view == null ? null : view.getStatus();
    }
    
    public void verifyValueType_3() {
      InboundFileStatus valueTypeArg = null;
      InboundFileStatus status = valueTypeArg;
    }
    
    public String value_4() {
      InboundFileView view = this.getfile();
      return view == null ? null : view.getConfig();
    }
    
    public String value_7() {
      InboundFileView view = this.getfile();
      return view == null ? null : view.getInputLocation();
    }
    
    public String value_10() {
      InboundFileView view = this.getfile();
      return view == null ? null : view.getArchiveLocation();
    }
    
    public Date value_13() {
      InboundFileView view = this.getfile();
      return view == null ? null : view.getLoadDate();
    }
    
    public Date value_16() {
      InboundFileView view = this.getfile();
      return view == null ? null : view.getPurgeDate();
    }
    
    public String value_19() {
      InboundFileView view = this.getfile();
      return view == null ? null : view.getErrorMessage();
    }
    
    public void def_onEnter_22(SearchAndResetInputSet def) {
      def.onEnter();
    }
    
    public void def_refreshVariables_23(SearchAndResetInputSet def) {
      def.refreshVariables();
    }
    
    /**
     * Maps missing criteria or an unset starting line to 0, since the primitive int return cannot
     * carry null; a null starting line shows as 0.
     */
    public int value_24() {
      InboundRecordSearchCriteria criteria = this.getcriteria();
      Integer startingLineNumber = criteria == null ? null : criteria.getStartingLineNumber();
      return startingLineNumber == null ? 0 : startingLineNumber.intValue();
    }
    
    public void defaultSetter_25(Object __VALUE) {
      InboundRecordSearchCriteria criteria = this.getcriteria();
      // An Integer is unboxed directly; any other value goes through TypeAsTransformer's
      // box-or-string int conversion. Criteria must already be set in scope before the field is
      // edited.
      criteria.setStartingLineNumber(__VALUE instanceof Integer ? ((Integer) __VALUE).intValue() : TypeAsTransformer.convertToPrimitiveFromBoxOrString_int(__VALUE));
    }
    
    /**
     * Root object the starting-line field binds to, so edits land on the scoped criteria.
     */
    public Object valueRoot_26() {
      return this.getcriteria();
    }
    
    /**
     * Follows the same 0-for-missing rule as the starting line.
     */
    public int value_28() {
      InboundRecordSearchCriteria criteria = this.getcriteria();
      Integer endingLineNumber = criteria == null ? null : criteria.getEndingLineNumber();
      return endingLineNumber == null ? 0 : endingLineNumber.intValue();
    }
    
    public void defaultSetter_29(Object __VALUE) {
      InboundRecordSearchCriteria criteria = this.getcriteria();
      criteria.setEndingLineNumber(__VALUE instanceof Integer ? ((Integer) __VALUE).intValue() : TypeAsTransformer.convertToPrimitiveFromBoxOrString_int(__VALUE));
    }
    
    public void verifyValueType_36() {
      InboundRecordStatus valueTypeArg = null;
      InboundRecordStatus status = valueTypeArg;
    }
    
    /**
     * Unlike the line-number fields, status stays nullable, so an unset status is returned as null
     * rather than a default.
     */
    public InboundRecordStatus value_32() {
      InboundRecordSearchCriteria criteria = this.getcriteria();
      return criteria == null ? null : criteria.getStatus();
    }
    
    public void defaultSetter_33(Object __VALUE) {
      InboundRecordSearchCriteria criteria = this.getcriteria();
      // A value already of type InboundRecordStatus, or null, is cast directly; anything else is
      // coerced to the typekey type, looked up by name, through the runtime coercer.
      criteria.setStatus(!(__VALUE instanceof InboundRecordStatus) && __VALUE != null ? (InboundRecordStatus) TypeAsTransformer.coerceValue(__VALUE, TypeSystem.getByFullName( "typekey.InboundRecordStatus", "_default_" ), RuntimeCoercer.instance()) : (InboundRecordStatus) __VALUE);
    }
    
    public Object valueRoot_1() {
      return this.getfile();
    }
    
    /**
     * Builds fresh criteria from the current depth-0 file.
     */
    public InboundRecordSearchCriteria searchCriteria_38() {
      return new InboundRecordSearchCriteria(this.getfile());
    }
    
    public Object search_37() {
      // Runs the scoped criteria and publishes the results through makeResultsAvailable, which
      // stores them in the depth-0 searchResults variable that the list panel reads; criteria must
      // be set first.
      return this.makeResultsAvailable(this.getcriteria().performSearch());
    }
    
    public InboundRecordSearchCriteria getcriteria() {
      // Criteria live in the scope slot at depth 1, matching this panel's constructor depth.
      Serializable criteriaValue = this.getCriteriaValue(1);
      return !(criteriaValue instanceof InboundRecordSearchCriteria) && criteriaValue != null ? (InboundRecordSearchCriteria) TypeAsTransformer.coerceValue(criteriaValue, TypeSystem.getByFullName( "gw.inboundfile.pcf.InboundRecordSearchCriteria", "_default_" ), RuntimeCoercer.instance()) : (InboundRecordSearchCriteria) criteriaValue;
    }
    
    public void setcriteria(InboundRecordSearchCriteria value) {
      this.setCriteriaValue(1, value);
    }
    
    public IQueryBeanResult<InboundRecordView> getresults() {
      // Results are read from this panel's own depth-1 slot and coerced to a query result over
      // InboundRecordView when stored as another non-null type.
      Object o = this.getResultsValue(1);
      if (!(o instanceof IQueryBeanResult) && o != null) {
        IType resultType = TypeSystem.getByFullName( "gw.api.database.IQueryBeanResult", "_default_" ).getParameterizedType(TypeSystem.getByFullName( "entity.InboundRecordView", "_default_" ));
        return (IQueryBeanResult<InboundRecordView>) TypeAsTransformer.coerceValue(o, resultType, RuntimeCoercer.instance());
      }
      return (IQueryBeanResult<InboundRecordView>) o;
    }
    
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Expressions for the record list and its detail area; the selected row is held at depth 1 as a
   * KeyableBean because the title and mode methods handle more than one row type.
   */
  public static class ListDetailPanelExpressionsImpl extends InboundFileExpressionsImpl implements IGosuClassObject {
    static {
      Bootstrap.init();
    }
    
    public ListDetailPanelExpressionsImpl(Object context) {
      super(context, 1);
    }
    
    protected ListDetailPanelExpressionsImpl(Object context, int innerScopeDepth) {
      super(context, innerScopeDepth);
    }
    
    /**
     * Feeds the list from the depth-0 searchResults variable that the search panel's search fills.
     */
    public IQueryBeanResult<InboundRecordView> value_75() {
      return this.getsearchResults();
    }
    
    /**
     * Each detail view variant receives the same current selection on entry and on refresh, so all
     * of them track the one selected row.
     */
    public void def_onEnter_76(InboundRecordDV_InboundRecord def) {
      def.onEnter(this.getselectedRow());
    }
    
    public void def_refreshVariables_77(InboundRecordDV_InboundRecord def) {
      def.refreshVariables(this.getselectedRow());
    }
    
    public void def_onEnter_78(InboundRecordDV_InboundRecordView def) {
      def.onEnter(this.getselectedRow());
    }
    
    public void def_refreshVariables_79(InboundRecordDV_InboundRecordView def) {
      def.refreshVariables(this.getselectedRow());
    }
    
    public void def_onEnter_80(InboundRecordDV_InboundSubRecord def) {
      def.onEnter(this.getselectedRow());
    }
    
    public void def_refreshVariables_81(InboundRecordDV_InboundSubRecord def) {
      def.refreshVariables(this.getselectedRow());
    }
    
    public void def_onEnter_82(InboundRecordDV_InboundSubRecordView def) {
      def.onEnter(this.getselectedRow());
    }
    
    public void def_refreshVariables_83(InboundRecordDV_InboundSubRecordView def) {
      def.refreshVariables(this.getselectedRow());
    }
    
    /**
     * Derived from the selected row's entity type: a selected row yields its type's relative name,
     * and no selection yields null.
     */
    public Object mode_84() {
      KeyableBean bean = this.getselectedRow();
      IEntityType type = bean == null ? null : bean.getIntrinsicType();
      return type == null ? null : type.getRelativeName();
    }
    
    public String title_85() {
      // An InboundRecordView selection gets the record-details title; any other selection,
      // including none, gets the sub-record-details title.
      return this.getselectedRow() instanceof InboundRecordView ? DisplayKey.get("InboundFile.RecordDetails") : DisplayKey.get("InboundFile.SubRecordDetails");
    }
    
    /**
     * Sort keys for the list columns; each returns null for a null row.
     */
    public Object sortValue_39(InboundRecordView row) {
      return row == null ? null : row.getLineNumber();
    }
    
    public Object sortValue_40(InboundRecordView row) {
      return row == null ? null : row.getStatus();
    }
    
    public Object sortValue_41(InboundRecordView row) {
      return row == null ? null : row.getContent();
    }
    
    public Object sortValue_42(InboundRecordView row) {
      return row == null ? null : row.getErrorMessage();
    }
    
    public Object sortValue_43(InboundRecordView row) {
      return row == null ? null : row.getUpdateTime();
    }
    
    public Object sortValue_44(InboundRecordView row) {
      return row == null ? null : row.getUpdateUser();
    }
    
    public KeyableBean getselectedRow() {
      // Selection is read at depth 1 and coerced to KeyableBean when it is a different non-null
      // type.
      Object currentSelection = this.getCurrentSelection(1);
      return !(currentSelection instanceof KeyableBean) && currentSelection != null ? (KeyableBean) TypeAsTransformer.coerceValue(currentSelection, TypeSystem.getByFullName( "entity.KeyableBean", "_default_" ), RuntimeCoercer.instance()) : (KeyableBean) currentSelection;
    }
    
    public void setselectedRow(KeyableBean value) {
      this.setCurrentSelection(1, value);
    }
    
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Expressions for one row of the record list, a scope at depth 2 under the list panel, where the
   * iterated record is held.
   */
  public static class IteratorEntryExpressionsImpl extends ListDetailPanelExpressionsImpl implements IGosuClassObject {
    static {
      Bootstrap.init();
    }
    
    public IteratorEntryExpressionsImpl(Object context) {
      super(context, 2);
    }
    
    protected IteratorEntryExpressionsImpl(Object context, int innerScopeDepth) {
      super(context, innerScopeDepth);
    }
    
    /**
     * Opens the record popup for the row's underlying inbound record; with no row, null is passed
     * to the popup.
     */
    public void action_45() {
      InboundRecordView view = this.getrecord();
      InboundRecordPopup.push(view == null ? null : view.getInboundRecord());
    }
    
    /**
     * Builds the popup destination for the same record without opening it.
     */
    public Destination action_dest_46() {
      InboundRecordView view = this.getrecord();
      return InboundRecordPopup.createDestination(view == null ? null : view.getInboundRecord());
    }
    
    /**
     * A missing row or line number shows as 0.
     */
    public int value_47() {
      InboundRecordView view = this.getrecord();
      Integer lineNumber = view == null ? null : view.getLineNumber();
      return lineNumber == null ? 0 : lineNumber.intValue();
    }
    
    public Object valueRoot_48() {
      return this.getrecord();
    }
    
    public InboundRecordStatus value_50() {
      InboundRecordView view = this.getrecord();
      return view == null ? null : view.getStatus();
    }
    
    public void verifyValueType_53() {
      InboundRecordStatus valueTypeArg = null;
      InboundRecordStatus status = valueTypeArg;
    }
    
    public String value_54() {
      InboundRecordView view = this.getrecord();
      return view == null ? null : view.getContent();
    }
    
    public String value_57() {
      InboundRecordView view = this.getrecord();
      return view == null ? null : view.getErrorMessage();
    }
    
    public Date value_60() {
      InboundRecordView view = this.getrecord();
      return view == null ? null : view.getUpdateTime();
    }
    
    public String value_63() {
      InboundRecordView view = this.getrecord();
      return view == null ? null : view.getUpdateUser();
    }
    
    /**
     * Lists the row's sub-records ordered by line number; throws NullPointerException when there
     * is no current record or its sub-record array is null.
     */
    public InboundSubRecordView[] value_74() {
      InboundRecordView view = this.getrecord();
      if (view == null) {
        throw new NullPointerException();
      }
      InboundSubRecordView[] views = GWInboundRecordViewEnhancement.SubRecordsArray(view);
      if (views == null) {
        throw new NullPointerException();
      }
      // block_0_ supplies each sub-record's line number as the sort key.
      return CoreArrayEnhancement.sortBy(views, new block_0_(), null);
    }
    
    public InboundRecordView getrecord() {
      // The iterated record is read at depth 2, one level below the list panel's selection.
      Object iteratedValue = this.getIteratedValue(2);
      return !(iteratedValue instanceof InboundRecordView) && iteratedValue != null ? (InboundRecordView) TypeAsTransformer.coerceValue(iteratedValue, TypeSystem.getByFullName( "entity.InboundRecordView", "_default_" ), RuntimeCoercer.instance()) : (InboundRecordView) iteratedValue;
    }
    
    /**
     * Key function for sorting sub-records; it casts its argument and returns the line number, or
     * null for a null element.
     */
    public class block_0_ extends Function1 {
      static {
        Bootstrap.init();
      }
      
      @Override
      public final Object invoke(Object i) {
        InboundSubRecordView view = (InboundSubRecordView) i;
        return view == null ? null : view.getLineNumber();
      }
      
    }
    
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Expressions for one sub-record row nested inside a record row, at depth 3.
   */
  public static class IteratorEntry2ExpressionsImpl extends IteratorEntryExpressionsImpl implements IGosuClassObject {
    static {
      Bootstrap.init();
    }
    
    public IteratorEntry2ExpressionsImpl(Object context) {
      super(context, 3);
    }
    
    protected IteratorEntry2ExpressionsImpl(Object context, int innerScopeDepth) {
      super(context, innerScopeDepth);
    }
    
    public void action_66() {
      InboundSubRecordView view = this.getsubrecord();
      // Opens the same popup as for records, but with the sub-record's underlying inbound
      // sub-record.
      InboundRecordPopup.push(view == null ? null : view.getInboundSubRecord());
    }
    
    public Destination action_dest_67() {
      InboundSubRecordView view = this.getsubrecord();
      return InboundRecordPopup.createDestination(view == null ? null : view.getInboundSubRecord());
    }
    
    /**
     * A missing sub-record or line number shows as 0.
     */
    public int value_68() {
      InboundSubRecordView view = this.getsubrecord();
      Integer lineNumber = view == null ? null : view.getLineNumber();
      return lineNumber == null ? 0 : lineNumber.intValue();
    }
    
    public Object valueRoot_69() {
      return this.getsubrecord();
    }
    
    public String value_71() {
      InboundSubRecordView view = this.getsubrecord();
      return view == null ? null : view.getContent();
    }
    
    public InboundSubRecordView getsubrecord() {
      // The iterated sub-record is read at depth 3.
      Object iteratedValue = this.getIteratedValue(3);
      return !(iteratedValue instanceof InboundSubRecordView) && iteratedValue != null ? (InboundSubRecordView) TypeAsTransformer.coerceValue(iteratedValue, TypeSystem.getByFullName( "entity.InboundSubRecordView", "_default_" ), RuntimeCoercer.instance()) : (InboundSubRecordView) iteratedValue;
    }
    
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Base scope at depth 0 that holds the page's file and searchResults variables, which every
   * nested expression class inherits.
   */
  public static class InboundFileExpressionsImpl extends ScopeBaseClass implements IGosuClassObject {
    static {
      Bootstrap.init();
    }
    
    public InboundFileExpressionsImpl(Object context) {
      super(context, 0);
    }
    
    protected InboundFileExpressionsImpl(Object context, int innerScopeDepth) {
      super(context, innerScopeDepth);
    }
    
    /**
     * Every file argument maps to constructor index 0.
     */
    public static int __constructorIndex(InboundFileView file) {
      return 0;
    }
    
    public static Boolean canVisit_86(InboundFileView file) {
      // Visibility depends only on the view-inbound-files system permission, not on the given
      // file.
      return perm.System.isviewinboundfiles();
    }
    
    public static Destination parent_87(InboundFileView file) {
      // The parent destination is the inbound file search location.
      return InboundFileSearch.createDestination();
    }
    
    public static Object title_88(InboundFileView file) {
      // The title shows the input file's name without its extension: an input location of
      // /in/batch.csv yields batch as the display key argument.
      File inputFile = new File(file == null ? null : file.getInputLocation());
      return DisplayKey.get("InboundFile.Search.Title", CoreFileEnhancement.getNameSansExtension(inputFile));
    }
    
    public InboundFileView getfile() {
      // The file is stored under the name "file" at depth 0 and is shared by every nested scope
      // through this getter.
      Object variableValue = this.getVariableValue("file", 0);
      return !(variableValue instanceof InboundFileView) && variableValue != null ? (InboundFileView) TypeAsTransformer.coerceValue(variableValue, TypeSystem.getByFullName( "entity.InboundFileView", "_default_" ), RuntimeCoercer.instance()) : (InboundFileView) variableValue;
    }
    
    public void setfile(InboundFileView value) {
      setVariableValue("file", 0, value);
    }
    
    /**
     * Filled by makeResultsAvailable after a search and read by the list panel.
     */
    public IQueryBeanResult<InboundRecordView> getsearchResults() {
      Object o = this.getVariableValue("searchResults", 0);
      if (!(o instanceof IQueryBeanResult) && o != null) {
        IType resultType = TypeSystem.getByFullName( "gw.api.database.IQueryBeanResult", "_default_" ).getParameterizedType(TypeSystem.getByFullName( "entity.InboundRecordView", "_default_" ));
        return (IQueryBeanResult<InboundRecordView>) TypeAsTransformer.coerceValue(o, resultType, RuntimeCoercer.instance());
      }
      return (IQueryBeanResult<InboundRecordView>) o;
    }
    
    public void setsearchResults(IQueryBeanResult<InboundRecordView> value) {
      setVariableValue("searchResults", 0, value);
    }
    
    @Override
    public InboundFile getCurrentLocation() {
      // Narrows the current location to the InboundFile page type, coercing it when it is another
      // non-null type.
      Location location = super.getCurrentLocation();
      return !(location instanceof InboundFile) && location != null ? (InboundFile) TypeAsTransformer.coerceValue(location, TypeSystem.getByFullName( "pcf.InboundFile", "_default_" ), RuntimeCoercer.instance()) : (InboundFile) location;
    }
    
    /**
     * Stores the given results as searchResults and returns them unchanged, so a search expression
     * can both publish and return them in one call.
     */
    public IQueryBeanResult<Bean> makeResultsAvailable(IQueryBeanResult<Bean> results) {
      setsearchResults((IQueryBeanResult) results);
      return results;
    }
    
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
