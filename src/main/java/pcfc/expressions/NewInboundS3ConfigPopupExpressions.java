/*
 * Backs a popup for creating an inbound S3 file configuration held in the page variable
 * inboundFileConfig. Each value_N method reads one field of that entity, and the defaultSetter_N
 * with the next number writes a user-entered value back, coerced to the field's type; for example,
 * value_2 and defaultSetter_3 handle the name. Every access goes through getinboundFileConfig.
 * Readers return null while the variable is unset, but setters dereference it directly, so
 * initialValue_0 must fill it before any setter runs.
 */
package pcfc.expressions;

import entity.InboundS3FileConfig;

import gw.api.locale.DisplayKey;
import gw.api.web.ScopeBaseClass;
import gw.config.CommonServices;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import pcf.NewInboundS3ConfigPopup;
import pcf.api.Location;

public class NewInboundS3ConfigPopupExpressions implements IGosuClassObject
{
  static {
    // Runs on class load so the runtime is ready before any expression executes; the nested class
    // repeats it because it can be loaded on its own.
    Bootstrap.init();
  }

  public static class NewInboundS3ConfigPopupExpressionsImpl extends ScopeBaseClass implements IGosuClassObject
  {
    static {
      Bootstrap.init();
    }

    /**
     * Starts at scope depth 0; the protected overload lets a caller pass another depth through to
     * ScopeBaseClass.
     */
    public NewInboundS3ConfigPopupExpressionsImpl(Object widget) {
      super(widget, 0);
    }

    protected NewInboundS3ConfigPopupExpressionsImpl(Object widget, int scopeDepth) {
      super(widget, scopeDepth);
    }

    public static int __constructorIndex() {
      return 0;
    }

    /**
     * Strings and null pass through with a cast; any other value is turned into text by the
     * coercion manager before being stored as the input bucket.
     */
    public void defaultSetter_11(Object valueToSet) {
      getinboundFileConfig().setInputS3Bucket(valueToSet instanceof String || valueToSet == null ? (String) valueToSet : CommonServices.getCoercionManager().makeStringFrom(valueToSet));
    }

    public void defaultSetter_15(Object valueToSet) {
      getinboundFileConfig().setInputS3Prefix(valueToSet instanceof String || valueToSet == null ? (String) valueToSet : CommonServices.getCoercionManager().makeStringFrom(valueToSet));
    }

    public void defaultSetter_19(Object valueToSet) {
      getinboundFileConfig().setArchiveS3Bucket(valueToSet instanceof String || valueToSet == null ? (String) valueToSet : CommonServices.getCoercionManager().makeStringFrom(valueToSet));
    }

    public void defaultSetter_23(Object valueToSet) {
      getinboundFileConfig().setArchiveS3Prefix(valueToSet instanceof String || valueToSet == null ? (String) valueToSet : CommonServices.getCoercionManager().makeStringFrom(valueToSet));
    }

    /**
     * Integers and null pass through; other values are coerced to Integer by the runtime coercer
     * before becoming the chunk size.
     */
    public void defaultSetter_27(Object valueToSet) {
      getinboundFileConfig().setChunkSize(valueToSet instanceof Integer || valueToSet == null ? (Integer) valueToSet : (Integer) TypeAsTransformer.coerceValue(valueToSet, TypeSystem.get(Integer.class), RuntimeCoercer.instance()));
    }

    public void defaultSetter_3(Object valueToSet) {
      getinboundFileConfig().setName(valueToSet instanceof String || valueToSet == null ? (String) valueToSet : CommonServices.getCoercionManager().makeStringFrom(valueToSet));
    }

    public void defaultSetter_32(Object valueToSet) {
      getinboundFileConfig().setFileHandlerClass(valueToSet instanceof String || valueToSet == null ? (String) valueToSet : CommonServices.getCoercionManager().makeStringFrom(valueToSet));
    }

    /**
     * Same Integer coercion as defaultSetter_27, applied to the purge period.
     */
    public void defaultSetter_37(Object valueToSet) {
      getinboundFileConfig().setDaysTillPurge(valueToSet instanceof Integer || valueToSet == null ? (Integer) valueToSet : (Integer) TypeAsTransformer.coerceValue(valueToSet, TypeSystem.get(Integer.class), RuntimeCoercer.instance()));
    }

    public void defaultSetter_7(Object valueToSet) {
      getinboundFileConfig().setProfileName(valueToSet instanceof String || valueToSet == null ? (String) valueToSet : CommonServices.getCoercionManager().makeStringFrom(valueToSet));
    }

    /**
     * Supplies the new, unsaved entity the popup edits, which is what makes the unchecked setters
     * usable.
     */
    public InboundS3FileConfig initialValue_0() {
      return new entity.InboundS3FileConfig();
    }

    public Object label_1() {
      // Picks the confirm-button text by whether the current location has its own bundle: the
      // Button.Update key if so, otherwise Button.OK.
      return gw.api.util.LocationUtil.hasOwnBundle(getCurrentLocation()) ? DisplayKey.get("Button.Update") : DisplayKey.get("Button.OK");
    }

    /**
     * Delegates checking of the handler class name to InboundFileUtils, passing null when no
     * config is set.
     */
    public Object validationExpression_30() {
      InboundS3FileConfig config = getinboundFileConfig();
      return gw.inboundfile.InboundFileUtils.validateFileHandlerClass(config == null ? null : config.getFileHandlerClass());
    }

    /**
     * Gives the page the entity that field bindings resolve against.
     */
    public Object valueRoot_4() {
      return getinboundFileConfig();
    }

    public String value_10() {
      InboundS3FileConfig config = getinboundFileConfig();
      return config == null ? null : config.getInputS3Bucket();
    }

    public String value_14() {
      InboundS3FileConfig config = getinboundFileConfig();
      return config == null ? null : config.getInputS3Prefix();
    }

    public String value_18() {
      InboundS3FileConfig config = getinboundFileConfig();
      return config == null ? null : config.getArchiveS3Bucket();
    }

    public String value_2() {
      InboundS3FileConfig config = getinboundFileConfig();
      return config == null ? null : config.getName();
    }

    public String value_22() {
      InboundS3FileConfig config = getinboundFileConfig();
      return config == null ? null : config.getArchiveS3Prefix();
    }

    public Integer value_26() {
      InboundS3FileConfig config = getinboundFileConfig();
      return config == null ? null : config.getChunkSize();
    }

    public String value_31() {
      InboundS3FileConfig config = getinboundFileConfig();
      return config == null ? null : config.getFileHandlerClass();
    }

    public Integer value_36() {
      InboundS3FileConfig config = getinboundFileConfig();
      return config == null ? null : config.getDaysTillPurge();
    }

    public String value_6() {
      InboundS3FileConfig config = getinboundFileConfig();
      return config == null ? null : config.getProfileName();
    }

    @Override
    public NewInboundS3ConfigPopup getCurrentLocation() {
      // A null location or one that is already a NewInboundS3ConfigPopup is returned by a plain
      // cast; only another non-null type is coerced through the type system.
      Location location = super.getCurrentLocation();
      return (!(location instanceof NewInboundS3ConfigPopup) && location != null) ? (NewInboundS3ConfigPopup) TypeAsTransformer.coerceValue(location, TypeSystem.getByFullName("pcf.NewInboundS3ConfigPopup", "_default_"), RuntimeCoercer.instance()) : (NewInboundS3ConfigPopup) location;
    }

    public InboundS3FileConfig getinboundFileConfig() {
      // The page variable is read by name, so this string must match the one used in
      // setinboundFileConfig; values of another type are coerced to InboundS3FileConfig, while
      // null stays null.
      Object variableValue = getVariableValue("inboundFileConfig", 0);
      return (!(variableValue instanceof InboundS3FileConfig) && variableValue != null) ? (InboundS3FileConfig) TypeAsTransformer.coerceValue(variableValue, TypeSystem.getByFullName("entity.InboundS3FileConfig", "_default_"), RuntimeCoercer.instance()) : (InboundS3FileConfig) variableValue;
    }

    public void setinboundFileConfig(InboundS3FileConfig inboundFileConfig) {
      // Stores under the same name and index that getinboundFileConfig reads, so later value_N
      // calls see the new entity.
      setVariableValue("inboundFileConfig", 0, inboundFileConfig);
    }

    @Override
    public IType getIntrinsicType() {
      // Reports the runtime type of this scope object instead of a fixed one.
      return GosuRuntimeMethods.getType(this);
    }

  }


  /**
   * Same runtime type lookup as the nested class, here for the outer holder.
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
