/*
 * Backs a popup that lists inbound file configurations of two kinds, local and S3, and edits them
 * in place. The nested classes form scopes by depth. The popup scope (0) holds the edit permission
 * check and a shared bulk delete. The screen scope (1) queries both entity types, keeps the two
 * lists as depth‑1 variables, and wires the add buttons, the confirmation text and the sort keys.
 * Two row scopes (2) each read the entity their table is iterating, show and write its fields, and
 * validate its handler class. Each getter and setter coerces a value only when it is not already
 * the expected type, and passes null through.
 */
package pcfc.expressions;

import entity.InboundFileConfig;
import entity.InboundLocalFileConfig;
import entity.InboundS3FileConfig;

import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.locale.DisplayKey;
import gw.api.util.LocationUtil;
import gw.api.web.ScopeBaseClass;
import gw.config.CommonServices;
import gw.inboundfile.InboundFileUtils;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.transaction.Transaction;

import java.util.List;
import java.util.Map;

import manifold.internal.runtime.Bootstrap;

import pcf.InboundConfigPopup;
import pcf.NewInboundLocalConfigPopup;
import pcf.NewInboundS3ConfigPopup;
import pcf.api.Destination;
import pcf.api.Location;

/**
 * Outer holder for the scope classes; it keeps no state and only reports its Gosu runtime type.
 */
public class InboundConfigPopupExpressions
    implements IGosuClassObject
{
  static {
    // Runs the bootstrap when the class is loaded. Each nested class repeats this because a static
    // nested class is loaded on its own, not with its outer class.
    Bootstrap.init();
  }

  /**
   * Asks the Gosu runtime for this object's type rather than returning its Java class.
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Outermost scope (depth 0). The screen scope and both row scopes inherit the permission check,
   * the location narrowing and deleteConfigs from it.
   */
  public static class InboundConfigPopupExpressionsImpl extends ScopeBaseClass implements IGosuClassObject 
  {
    static {
      Bootstrap.init();
    }
    /**
     * The public constructor fixes the depth at 0. The protected one lets subclasses pass their
     * own deeper depth.
     */
    public InboundConfigPopupExpressionsImpl( Object owner ) {
      super(owner, 0);
    }

    protected InboundConfigPopupExpressionsImpl( Object owner, int scopeDepth ) {
      super(owner, scopeDepth);
    }

    public static int __constructorIndex(){
      return 0;
    }
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
    /**
     * True only when the current user holds the system permission for editing inbound files;
     * visible_2 repeats the same check.
     */
    public Boolean canEdit_97(){
        return perm.System.iseditinboundfiles();
    }

    @Override
    public InboundConfigPopup getCurrentLocation() {
      // A location that is null, or is already an InboundConfigPopup, is cast straight through.
      // Anything else goes through the runtime coercer to that type.
      Location location = super.getCurrentLocation();
      return !(location instanceof InboundConfigPopup) && location != null ? (InboundConfigPopup) TypeAsTransformer.coerceValue(location, TypeSystem.getByFullName("pcf.InboundConfigPopup","_default_"), RuntimeCoercer.instance()) : (InboundConfigPopup) location;
    }

    /**
     * Deletes the given configs together. A null or empty array still commits an empty new bundle,
     * so nothing changes.
     */
    public void deleteConfigs(InboundFileConfig[] configs) {
      final Bundle bundle = Transaction.newBundle();
      if (configs != null) {
        for(InboundFileConfig conf : configs){
          // remove() is called on the instance that bundle.add returns, so the deletion is
          // recorded in this new bundle and not in whatever bundle the row was loaded in.
          bundle.add(conf).remove();
        }
      }
      // A single commit after the loop writes every removal at once, rather than one commit per
      // config.
      bundle.commit();
    }
  }

  /**
   * Screen scope (depth 1), built on the popup scope, so it can call deleteConfigs and
   * getCurrentLocation directly.
   */
  public static class InboundConfigScreenExpressionsImpl extends InboundConfigPopupExpressionsImpl implements IGosuClassObject 
  {
    static {
      Bootstrap.init();
    }
    public InboundConfigScreenExpressionsImpl( Object owner ) {
      super(owner, 1);
    }

    protected InboundConfigScreenExpressionsImpl( Object owner, int scopeDepth ) {
      super(owner, scopeDepth);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
    /**
     * Opens the popup for creating a local config; action_43 does the same for S3.
     */
    public void action_3 (){
      NewInboundLocalConfigPopup.push();
    }
    public void action_43 (){
      NewInboundS3ConfigPopup.push();
    }
    /**
     * Delete action for the checked rows of the S3 table; the checked array goes straight to
     * deleteConfigs.
     */
    public void allCheckedRowsAction_48
      (InboundS3FileConfig[] CheckedValues, 
       Map<Object, Object> CheckedValuesErrors){
      deleteConfigs(CheckedValues);
    }
    public void allCheckedRowsAction_8
      (InboundLocalFileConfig[] CheckedValues, 
       Map<Object, Object> CheckedValuesErrors){
      // Local and S3 rows both go through the shared deleteConfigs.
      deleteConfigs(CheckedValues);
    }
    /**
     * Returns the stored depth‑1 variable, not a fresh query. The table therefore shows whatever
     * list was last stored there.
     */
    public List<InboundLocalFileConfig> value_41 (){
      return getlocalConfigsList();
    }
    public List<InboundS3FileConfig> value_96 (){
      return gets3ConfigsList();
    }
    public Boolean visible_2 (){
        return perm.System.iseditinboundfiles();
    }
    /**
     * Destination for the new‑local‑config popup; action_dest_44 is its S3 counterpart.
     */
    public Destination action_dest_4 (){
        return NewInboundLocalConfigPopup.createDestination();
    }
    public Destination action_dest_44 (){
        return NewInboundS3ConfigPopup.createDestination();
    }
    public String confirmMessage_7 (){
        return DisplayKey.get("RuntimeProperties.Property.Delete.Selected.Confirmation");
    }
    /**
     * Selects every InboundS3FileConfig row with no condition, so the list is the whole table. The
     * same type is resolved lazily for the query and for toList.
     */
    public List<InboundS3FileConfig> initialValue_0 (){
        // Loads all configs of this type into a list
        IQueryBeanResult configs = GWQueryCoreEnhancement.make(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.InboundS3FileConfig", "_default_")), TypeSystem.getByFullName("entity.InboundS3FileConfig", "_default_")).select();
        return CoreIterableEnhancement.toList(configs, new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.InboundS3FileConfig", "_default_")));
    }
    /**
     * Same unfiltered load as above, but for InboundLocalFileConfig.
     */
    public List<InboundLocalFileConfig> initialValue_1 (){
        // Loads all configs of this type into a list
        IQueryBeanResult configs = GWQueryCoreEnhancement.make(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.InboundLocalFileConfig", "_default_")), TypeSystem.getByFullName("entity.InboundLocalFileConfig", "_default_")).select();
        return CoreIterableEnhancement.toList(configs, new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.InboundLocalFileConfig", "_default_")));
    }
    public Object label_5 (){
        // Shows "Update" when the current location owns its bundle, otherwise "OK".
        return LocationUtil.hasOwnBundle(getCurrentLocation()) ? DisplayKey.get("Button.Update") : DisplayKey.get("Button.OK");
    }
    /**
     * Each sortValue for the local table returns one column's field, or null when the row is null,
     * so sorting never dereferences a missing row. For example, sortValue_12 sorts by chunk size
     * and sortValue_10 by input path.
     */
    public Object sortValue_9 (InboundLocalFileConfig localInboundConfig){
        return localInboundConfig == null ? null : localInboundConfig.getName();
    }
    public Object sortValue_11 (InboundLocalFileConfig localInboundConfig){
        return localInboundConfig == null ? null : localInboundConfig.getArchivePath();
    }
    public Object sortValue_12 (InboundLocalFileConfig localInboundConfig){
        return localInboundConfig == null ? null : localInboundConfig.getChunkSize();
    }
    public Object sortValue_13 (InboundLocalFileConfig localInboundConfig){
        return localInboundConfig == null ? null : localInboundConfig.getFileHandlerClass();
    }
    public Object sortValue_14 (InboundLocalFileConfig localInboundConfig){
        return localInboundConfig == null ? null : localInboundConfig.getDaysTillPurge();
    }
    public Object sortValue_10 (InboundLocalFileConfig localInboundConfig){
        return localInboundConfig == null ? null : localInboundConfig.getInputPath();
    }
    /**
     * The S3 table's sort keys follow the same null‑safe pattern over its own columns, from
     * profile name (sortValue_50) to days till purge (sortValue_57), with name in sortValue_49.
     */
    public Object sortValue_50 (InboundS3FileConfig s3InboundConfig){
        return s3InboundConfig == null ? null : s3InboundConfig.getProfileName();
    }
    public Object sortValue_51 (InboundS3FileConfig s3InboundConfig){
        return s3InboundConfig == null ? null : s3InboundConfig.getInputS3Bucket();
    }
    public Object sortValue_52 (InboundS3FileConfig s3InboundConfig){
        return s3InboundConfig == null ? null : s3InboundConfig.getInputS3Prefix();
    }
    public Object sortValue_53 (InboundS3FileConfig s3InboundConfig){
        return s3InboundConfig == null ? null : s3InboundConfig.getArchiveS3Bucket();
    }
    public Object sortValue_54 (InboundS3FileConfig s3InboundConfig){
        return s3InboundConfig == null ? null : s3InboundConfig.getArchiveS3Prefix();
    }
    public Object sortValue_55 (InboundS3FileConfig s3InboundConfig){
        return s3InboundConfig == null ? null : s3InboundConfig.getChunkSize();
    }
    public Object sortValue_56 (InboundS3FileConfig s3InboundConfig){
        return s3InboundConfig == null ? null : s3InboundConfig.getFileHandlerClass();
    }
    public Object sortValue_57 (InboundS3FileConfig s3InboundConfig){
        return s3InboundConfig == null ? null : s3InboundConfig.getDaysTillPurge();
    }
    public Object sortValue_49 (InboundS3FileConfig s3InboundConfig){
        return s3InboundConfig == null ? null : s3InboundConfig.getName();
    }
    public List<InboundLocalFileConfig> getlocalConfigsList(){
      // The variable is read at depth 1, the screen scope. A row scope at depth 2 calling this
      // inherited getter therefore sees the screen's single list, not a copy of its own.
      Object value = getVariableValue("localConfigsList", 1);
      // Coerce a stored value that is not already a List
      if (!(value instanceof List) && value != null) {
        // Builds the parameterized type List<InboundLocalFileConfig> as the coercion target. An
        // actual List is returned through an unchecked cast without checking its elements, and
        // null is returned as null.
        IType listType = TypeSystem.getByFullName("java.util.List", "_default_").getParameterizedType(new IType[]{TypeSystem.getByFullName("entity.InboundLocalFileConfig", "_default_")});
        return (List<InboundLocalFileConfig>) TypeAsTransformer.coerceValue(value, listType, RuntimeCoercer.instance());
      }
      return  (List<InboundLocalFileConfig>) value;
    }
    public void setlocalConfigsList(List<InboundLocalFileConfig> value){
       // Stores at depth 1, the same slot the getter reads.
       setVariableValue("localConfigsList", 1, value);
    }
    public List<InboundS3FileConfig> gets3ConfigsList(){
      // Same lookup as the local list, but for the "s3ConfigsList" variable at depth 1.
      Object value = getVariableValue("s3ConfigsList", 1);
      // Coerce a stored value that is not already a List
      if (!(value instanceof List) && value != null) {
        IType listType = TypeSystem.getByFullName("java.util.List", "_default_").getParameterizedType(new IType[]{TypeSystem.getByFullName("entity.InboundS3FileConfig", "_default_")});
        return (List<InboundS3FileConfig>) TypeAsTransformer.coerceValue(value, listType, RuntimeCoercer.instance());
      }
      return  (List<InboundS3FileConfig>) value;
    }
    public void sets3ConfigsList(List<InboundS3FileConfig> value){
       setVariableValue("s3ConfigsList", 1, value);
    }
  }

  /**
   * Row scope (depth 2) for the local configs table. The screen variables and actions stay
   * reachable through inheritance.
   */
  public static class IteratorEntryExpressionsImpl extends InboundConfigScreenExpressionsImpl implements IGosuClassObject 
  {
    static {
      Bootstrap.init();
    }
    public IteratorEntryExpressionsImpl( Object owner ) {
      super(owner, 2);
    }

    protected IteratorEntryExpressionsImpl( Object owner, int scopeDepth ) {
      super(owner, scopeDepth);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
    public InboundLocalFileConfig getlocalInboundConfig(){
      // Takes the element currently produced by the iterator at depth 2. A value that is already
      // an InboundLocalFileConfig, or is null, is cast directly; anything else is coerced to that
      // entity type.
      Object value = getIteratedValue(2);
      return !(value instanceof InboundLocalFileConfig) && value != null ? (InboundLocalFileConfig) TypeAsTransformer.coerceValue(value, TypeSystem.getByFullName("entity.InboundLocalFileConfig", "_default_"), RuntimeCoercer.instance()) : (InboundLocalFileConfig) value;
    }
    public Object validationExpression_31 (){
        InboundLocalFileConfig config = getlocalInboundConfig();
        // Passes the row's handler class name to InboundFileUtils.validateFileHandlerClass, or
        // null when there is no row, and returns whatever that validation yields.
        return InboundFileUtils.validateFileHandlerClass(config == null ? null : config.getFileHandlerClass());
    }
    public Object valueRoot_17 (){
        // The current row is the root object that this row's field values are read from and
        // written to.
        return getlocalInboundConfig();
    }
    public void defaultSetter_16 (Object __VALUE_TO_SET){
        // The setters call getlocalInboundConfig() without a null check, so they expect a current
        // row. A String is stored as is, null stays null, and any other value is turned into a
        // string by the coercion manager.
        getlocalInboundConfig().setName(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_20 (Object __VALUE_TO_SET){
        getlocalInboundConfig().setInputPath(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_24 (Object __VALUE_TO_SET){
        getlocalInboundConfig().setArchivePath(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_28 (Object __VALUE_TO_SET){
        // An Integer such as 500 is stored directly, while any other non‑null value, such as the
        // String "500", goes through the runtime coercer to Integer first. defaultSetter_38 does
        // the same for days till purge.
        getlocalInboundConfig().setChunkSize(!(__VALUE_TO_SET instanceof Integer) && __VALUE_TO_SET != null ? (Integer) TypeAsTransformer.coerceValue(__VALUE_TO_SET, TypeSystem.get(Integer.class), RuntimeCoercer.instance()) : (Integer) __VALUE_TO_SET);
    }
    public void defaultSetter_33 (Object __VALUE_TO_SET){
        getlocalInboundConfig().setFileHandlerClass(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_38 (Object __VALUE_TO_SET){
        getlocalInboundConfig().setDaysTillPurge(!(__VALUE_TO_SET instanceof Integer) && __VALUE_TO_SET != null ? (Integer) TypeAsTransformer.coerceValue(__VALUE_TO_SET, TypeSystem.get(Integer.class), RuntimeCoercer.instance()) : (Integer) __VALUE_TO_SET);
    }
    public String value_15 (){
        // The value getters read one field each from the current row and return null when there is
        // no row, unlike the setters.
        InboundLocalFileConfig config = getlocalInboundConfig();
        return config == null ? null : config.getName();
    }
    public Integer value_37 (){
        InboundLocalFileConfig config = getlocalInboundConfig();
        return config == null ? null : config.getDaysTillPurge();
    }
    public String value_32 (){
        InboundLocalFileConfig config = getlocalInboundConfig();
        return config == null ? null : config.getFileHandlerClass();
    }
    public String value_19 (){
        InboundLocalFileConfig config = getlocalInboundConfig();
        return config == null ? null : config.getInputPath();
    }
    public String value_23 (){
        InboundLocalFileConfig config = getlocalInboundConfig();
        return config == null ? null : config.getArchivePath();
    }
    public Integer value_27 (){
        InboundLocalFileConfig config = getlocalInboundConfig();
        return config == null ? null : config.getChunkSize();
    }
  }

  /**
   * Row scope for the S3 configs table. It is also at depth 2 and reads its entity from the
   * iterator at that depth, just as the local row scope does.
   */
  public static class IteratorEntry2ExpressionsImpl extends InboundConfigScreenExpressionsImpl implements IGosuClassObject 
  {
    static {
      Bootstrap.init();
    }
    public IteratorEntry2ExpressionsImpl( Object owner ) {
      super(owner, 2);
    }

    protected IteratorEntry2ExpressionsImpl( Object owner, int scopeDepth ) {
      super(owner, scopeDepth);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
    public InboundS3FileConfig gets3InboundConfig(){
      Object value = getIteratedValue(2);
      // Casts directly when the value is already an InboundS3FileConfig or null; otherwise coerces
      // it to that entity type.
      return !(value instanceof InboundS3FileConfig) && value != null ? (InboundS3FileConfig) TypeAsTransformer.coerceValue(value, TypeSystem.getByFullName("entity.InboundS3FileConfig", "_default_"), RuntimeCoercer.instance()) : (InboundS3FileConfig) value;
    }
    public Object validationExpression_86 (){
        InboundS3FileConfig config = gets3InboundConfig();
        // Uses the same handler class validation as the local rows, so both tables apply one rule
        // to that field.
        return InboundFileUtils.validateFileHandlerClass(config == null ? null : config.getFileHandlerClass());
    }
    public Object valueRoot_60 (){
        return gets3InboundConfig();
    }
    public void defaultSetter_59 (Object __VALUE_TO_SET){
        // The S3 string setters follow the same rule: Strings and null pass through, and other
        // values become strings through the coercion manager. They also assume a current row.
        gets3InboundConfig().setName(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_63 (Object __VALUE_TO_SET){
        gets3InboundConfig().setProfileName(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_67 (Object __VALUE_TO_SET){
        gets3InboundConfig().setInputS3Bucket(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_71 (Object __VALUE_TO_SET){
        gets3InboundConfig().setInputS3Prefix(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_75 (Object __VALUE_TO_SET){
        gets3InboundConfig().setArchiveS3Bucket(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_79 (Object __VALUE_TO_SET){
        gets3InboundConfig().setArchiveS3Prefix(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_83 (Object __VALUE_TO_SET){
        // Chunk size and, below it, days till purge take an Integer directly and coerce any other
        // non‑null value to Integer first.
        gets3InboundConfig().setChunkSize(!(__VALUE_TO_SET instanceof Integer) && __VALUE_TO_SET != null ? (Integer) TypeAsTransformer.coerceValue(__VALUE_TO_SET, TypeSystem.get(Integer.class), RuntimeCoercer.instance()) : (Integer) __VALUE_TO_SET);
    }
    public void defaultSetter_88 (Object __VALUE_TO_SET){
        gets3InboundConfig().setFileHandlerClass(!(__VALUE_TO_SET instanceof String) && __VALUE_TO_SET != null ? CommonServices.getCoercionManager().makeStringFrom(__VALUE_TO_SET) : (String) __VALUE_TO_SET);
    }
    public void defaultSetter_93 (Object __VALUE_TO_SET){
        gets3InboundConfig().setDaysTillPurge(!(__VALUE_TO_SET instanceof Integer) && __VALUE_TO_SET != null ? (Integer) TypeAsTransformer.coerceValue(__VALUE_TO_SET, TypeSystem.get(Integer.class), RuntimeCoercer.instance()) : (Integer) __VALUE_TO_SET);
    }
    public String value_58 (){
        // These getters mirror the setters field by field and return null when no row is current.
        InboundS3FileConfig config = gets3InboundConfig();
        return config == null ? null : config.getName();
    }
    public Integer value_92 (){
        InboundS3FileConfig config = gets3InboundConfig();
        return config == null ? null : config.getDaysTillPurge();
    }
    public String value_87 (){
        InboundS3FileConfig config = gets3InboundConfig();
        return config == null ? null : config.getFileHandlerClass();
    }
    public String value_66 (){
        InboundS3FileConfig config = gets3InboundConfig();
        return config == null ? null : config.getInputS3Bucket();
    }
    public String value_78 (){
        InboundS3FileConfig config = gets3InboundConfig();
        return config == null ? null : config.getArchiveS3Prefix();
    }
    public String value_62 (){
        InboundS3FileConfig config = gets3InboundConfig();
        return config == null ? null : config.getProfileName();
    }
    public String value_74 (){
        InboundS3FileConfig config = gets3InboundConfig();
        return config == null ? null : config.getArchiveS3Bucket();
    }
    public Integer value_82 (){
        InboundS3FileConfig config = gets3InboundConfig();
        return config == null ? null : config.getChunkSize();
    }
    public String value_70 (){
        InboundS3FileConfig config = gets3InboundConfig();
        return config == null ? null : config.getInputS3Prefix();
    }
  }
}
