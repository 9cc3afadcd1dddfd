/*
 * Backs a popup that creates a local inbound file configuration. The "inboundFileConfig" variable
 * starts as a new InboundLocalFileConfig from initialValue_0. Six fields each pair a value_N
 * reader with a defaultSetter_N writer on that object: name, input path, archive path, chunk size,
 * file handler class and days till purge. The string fields are converted by the coercion manager,
 * and the integer fields by the runtime coercer. The file handler class is also checked by
 * InboundFileUtils.validateFileHandlerClass.
 */
package pcfc.expressions;

import entity.InboundLocalFileConfig;

import gw.api.locale.DisplayKey;
import gw.api.util.LocationUtil;
import gw.api.web.ScopeBaseClass;
import gw.config.CommonServices;
import gw.inboundfile.InboundFileUtils;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import pcf.NewInboundLocalConfigPopup;
import pcf.api.Location;

public class NewInboundLocalConfigPopupExpressions implements IGosuClassObject
{
  static {
    Bootstrap.init();
  }

  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }

  public static class NewInboundLocalConfigPopupExpressionsImpl extends ScopeBaseClass implements IGosuClassObject
  {
    static {
      Bootstrap.init();
    }

    public NewInboundLocalConfigPopupExpressionsImpl (Object widget) {
      super(widget, 0);
    }

    protected NewInboundLocalConfigPopupExpressionsImpl (Object widget, int scopeDepth) {
      super(widget, scopeDepth);
    }

    /**
     * The popup takes no arguments and has one entry form, at index 0.
     */
    public static int __constructorIndex () {return 0;}

    public void defaultSetter_11 (Object value) {
      // A String or null is stored as it is; another value is turned into a string by the coercion
      // manager. The name, input path and file handler class setters follow the same rule.
      getinboundFileConfig().setArchivePath(!(value instanceof String) && value != null ? CommonServices.getCoercionManager().makeStringFrom(value) : (String) value);
    }

    public void defaultSetter_15 (Object value) {
      // A non-Integer value is coerced to Integer by the runtime coercer; null passes through and
      // clears the chunk size.
      getinboundFileConfig().setChunkSize(!(value instanceof Integer) && value != null
          ? (Integer) TypeAsTransformer.coerceValue(value, TypeSystem.get(Integer.class), RuntimeCoercer.instance())
          : (Integer) value);
    }

    public void defaultSetter_20 (Object value) {
      getinboundFileConfig().setFileHandlerClass(!(value instanceof String) && value != null ? CommonServices.getCoercionManager().makeStringFrom(value) : (String) value);
    }

    public void defaultSetter_25 (Object value) {
      // Uses the same Integer coercion as the chunk size; null clears the days till purge.
      getinboundFileConfig().setDaysTillPurge(!(value instanceof Integer) && value != null
          ? (Integer) TypeAsTransformer.coerceValue(value, TypeSystem.get(Integer.class), RuntimeCoercer.instance())
          : (Integer) value);
    }

    public void defaultSetter_3 (Object value) {
      getinboundFileConfig().setName(!(value instanceof String) && value != null ? CommonServices.getCoercionManager().makeStringFrom(value) : (String) value);
    }

    public void defaultSetter_7 (Object value) {
      getinboundFileConfig().setInputPath(!(value instanceof String) && value != null ? CommonServices.getCoercionManager().makeStringFrom(value) : (String) value);
    }

    // Initial value of the "inboundFileConfig" variable: a fresh config
    public InboundLocalFileConfig initialValue_0 () {
      // Builds a new entity each time the variable is initialised; no values are copied from an
      // existing config.
      return new InboundLocalFileConfig();
    }

    public Object label_1 () {
      // Shows the Update label when the location has its own bundle, otherwise the OK label.
      return LocationUtil.hasOwnBundle(getCurrentLocation()) ? DisplayKey.get("Button.Update") : DisplayKey.get("Button.OK");
    }

    public Object validationExpression_18 () {
      InboundLocalFileConfig config = getinboundFileConfig();
      // Checks the stored handler class, the same value that value_19 shows and defaultSetter_20
      // writes, and returns the util's result as it is. A missing config passes null to the check.
      return InboundFileUtils.validateFileHandlerClass(config == null ? null : config.getFileHandlerClass());
    }

    public Object valueRoot_4 () {
      // Fields bind to the config object itself.
      return getinboundFileConfig();
    }

    public String value_10 () {
      InboundLocalFileConfig config = getinboundFileConfig();
      // Each value reader gives null when the config variable is unset, rather than reading a
      // field.
      return config == null ? null : config.getArchivePath();
    }

    public Integer value_14 () {
      InboundLocalFileConfig config = getinboundFileConfig();
      return config == null ? null : config.getChunkSize();
    }

    public String value_19 () {
      InboundLocalFileConfig config = getinboundFileConfig();
      return config == null ? null : config.getFileHandlerClass();
    }

    public String value_2 () {
      InboundLocalFileConfig config = getinboundFileConfig();
      return config == null ? null : config.getName();
    }

    public Integer value_24 () {
      InboundLocalFileConfig config = getinboundFileConfig();
      return config == null ? null : config.getDaysTillPurge();
    }

    public String value_6 () {
      InboundLocalFileConfig config = getinboundFileConfig();
      return config == null ? null : config.getInputPath();
    }

    @Override
    public NewInboundLocalConfigPopup getCurrentLocation () {
      Location location = super.getCurrentLocation();
      // The location is cast when it is already this popup type, coerced when it is non-null and
      // of another type, and null stays null.
      return !(location instanceof NewInboundLocalConfigPopup) && location != null
          ? (NewInboundLocalConfigPopup) TypeAsTransformer.coerceValue(location, TypeSystem.getByFullName("pcf.NewInboundLocalConfigPopup", "_default_"), RuntimeCoercer.instance())
          : (NewInboundLocalConfigPopup) location;
    }

    public InboundLocalFileConfig getinboundFileConfig () {
      Object variableValue = getVariableValue("inboundFileConfig", 0);
      // The variable is coerced to the config entity only when it is non-null and not one already.
      return !(variableValue instanceof InboundLocalFileConfig) && variableValue != null
          ? (InboundLocalFileConfig) TypeAsTransformer.coerceValue(variableValue, TypeSystem.getByFullName("entity.InboundLocalFileConfig", "_default_"), RuntimeCoercer.instance())
          : (InboundLocalFileConfig) variableValue;
    }

    public void setinboundFileConfig (InboundLocalFileConfig value) {
      // Uses the same "inboundFileConfig" slot at depth 0 that the getter reads, so a config set
      // here replaces the fresh one.
      setVariableValue("inboundFileConfig", 0, value);
    }

    public IType getIntrinsicType () {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
