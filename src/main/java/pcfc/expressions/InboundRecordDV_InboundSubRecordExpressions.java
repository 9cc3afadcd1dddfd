/*
 * Backs a detail view for one inbound sub record. It reads the "subrecord" require value at scope
 * depth 0 and casts or coerces it to InboundSubRecord. It then serves that object's line number
 * and content for display, and writes edited content back to it. Every accessor goes through
 * getsubrecord, so the value stored by setsubrecord (or by the host scope) must be in place before
 * any value or setter expression runs.
 */
package pcfc.expressions;

import entity.InboundSubRecord;
import entity.KeyableBean;

import gw.api.web.ScopeBaseClass;
import gw.config.CommonServices;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * The outer class only reports its own runtime type; the view's expressions live in the nested
 * scope class.
 */
public class InboundRecordDV_InboundSubRecordExpressions implements IGosuClassObject
{
  static {
    Bootstrap.init();
  }

  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }

  public static class InboundRecordDVExpressionsImpl extends ScopeBaseClass implements IGosuClassObject
  {
    static {
      Bootstrap.init();
    }

    public InboundRecordDVExpressionsImpl (Object widget) {
      super(widget, 0);
    }

    /**
     * Lets a subclass pass a scope depth other than the 0 that the public constructor uses.
     */
    protected InboundRecordDVExpressionsImpl (Object widget, int scopeDepth) {
      super(widget, scopeDepth);
    }

    // Writes the edited content back to the sub record
    public void defaultSetter_4 (Object value) {
      KeyableBean bean = getsubrecord();
      // An object that is already an InboundSubRecord is simply cast. A non-null object of another
      // type goes through the runtime coercer to the entity type. Null falls to the plain cast and
      // stays null.
      InboundSubRecord subRecord = !(bean instanceof InboundSubRecord) && bean != null
          ? (InboundSubRecord) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundSubRecord", "_default_"), RuntimeCoercer.instance())
          : (InboundSubRecord) bean;
      // A String or null is stored as it is; any other value is first turned into a string by the
      // coercion manager.
      subRecord.setContent(!(value instanceof String) && value != null ? CommonServices.getCoercionManager().makeStringFrom(value) : (String) value);
    }

    /**
     * Returns the same coerced sub record that value_0 and value_3 read from.
     */
    public Object valueRoot_1 () {
      KeyableBean bean = getsubrecord();
      return !(bean instanceof InboundSubRecord) && bean != null
          ? (InboundSubRecord) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundSubRecord", "_default_"), RuntimeCoercer.instance())
          : (InboundSubRecord) bean;
    }

    public Integer value_0 () {
      KeyableBean bean = getsubrecord();
      InboundSubRecord subRecord = !(bean instanceof InboundSubRecord) && bean != null
          ? (InboundSubRecord) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundSubRecord", "_default_"), RuntimeCoercer.instance())
          : (InboundSubRecord) bean;
      // A missing sub record gives null instead of a line number.
      return subRecord == null ? null : subRecord.getLineNumber();
    }

    public String value_3 () {
      KeyableBean bean = getsubrecord();
      InboundSubRecord subRecord = !(bean instanceof InboundSubRecord) && bean != null
          ? (InboundSubRecord) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundSubRecord", "_default_"), RuntimeCoercer.instance())
          : (InboundSubRecord) bean;
      return subRecord == null ? null : subRecord.getContent();
    }

    public KeyableBean getsubrecord () {
      // The name "subrecord" and depth 0 must match setsubrecord, since the two share this one
      // scope slot.
      Object requireValue = getRequireValue("subrecord", 0);
      // The value is coerced to KeyableBean only when it is non-null and not one already; null is
      // returned unchanged.
      return !(requireValue instanceof KeyableBean) && requireValue != null
          ? (KeyableBean) TypeAsTransformer.coerceValue(requireValue, TypeSystem.getByFullName("entity.KeyableBean", "_default_"), RuntimeCoercer.instance())
          : (KeyableBean) requireValue;
    }

    public void setsubrecord (KeyableBean value) {
      setRequireValue("subrecord", 0, value);
    }

    public IType getIntrinsicType () {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
