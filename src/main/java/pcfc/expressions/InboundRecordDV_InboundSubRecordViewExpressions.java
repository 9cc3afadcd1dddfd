/*
 * Shows one inbound sub record through an InboundSubRecordView. It holds two scope values: the
 * "subrecord" require value, and a "view" variable whose initial value is that sub record cast or
 * coerced to the view type. The line-number and content readers and the content setter all work on
 * the "view" variable, not on "subrecord". So they see whatever initialValue_0 or setview last
 * stored there.
 */
package pcfc.expressions;

import entity.InboundSubRecordView;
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
 * The outer class only reports its runtime type; the expressions are in the nested scope class.
 */
public class InboundRecordDV_InboundSubRecordViewExpressions implements IGosuClassObject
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

    protected InboundRecordDVExpressionsImpl (Object widget, int scopeDepth) {
      super(widget, scopeDepth);
    }

    // Writes the edited content back to the view
    public void defaultSetter_5 (Object value) {
      InboundSubRecordView view = getview();
      // Writes through the view variable. A non-String value is made into a string by the coercion
      // manager first, while a String or null goes in unchanged.
      view.setContent(!(value instanceof String) && value != null ? CommonServices.getCoercionManager().makeStringFrom(value) : (String) value);
    }

    // Initial value of the "view" variable: the sub record seen as a view
    public InboundSubRecordView initialValue_0 () {
      KeyableBean bean = getsubrecord();
      // A bean that is already a view is cast. A non-null bean of another type is coerced by the
      // runtime coercer. A null sub record yields a null view.
      return !(bean instanceof InboundSubRecordView) && bean != null
          ? (InboundSubRecordView) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundSubRecordView", "_default_"), RuntimeCoercer.instance())
          : (InboundSubRecordView) bean;
    }

    public Object valueRoot_2 () {
      // The root object is the view variable, so bound fields read the view rather than the raw
      // sub record.
      return getview();
    }

    public Integer value_1 () {
      InboundSubRecordView view = getview();
      // Gives null when the view variable is unset or null.
      return view == null ? null : view.getLineNumber();
    }

    public String value_4 () {
      InboundSubRecordView view = getview();
      return view == null ? null : view.getContent();
    }

    public KeyableBean getsubrecord () {
      Object requireValue = getRequireValue("subrecord", 0);
      return !(requireValue instanceof KeyableBean) && requireValue != null
          ? (KeyableBean) TypeAsTransformer.coerceValue(requireValue, TypeSystem.getByFullName("entity.KeyableBean", "_default_"), RuntimeCoercer.instance())
          : (KeyableBean) requireValue;
    }

    public void setsubrecord (KeyableBean value) {
      setRequireValue("subrecord", 0, value);
    }

    public InboundSubRecordView getview () {
      // Reads the "view" variable at depth 0, the same slot that setview writes.
      Object variableValue = getVariableValue("view", 0);
      // The stored object is coerced to the view type only when it is non-null and not one
      // already.
      return !(variableValue instanceof InboundSubRecordView) && variableValue != null
          ? (InboundSubRecordView) TypeAsTransformer.coerceValue(variableValue, TypeSystem.getByFullName("entity.InboundSubRecordView", "_default_"), RuntimeCoercer.instance())
          : (InboundSubRecordView) variableValue;
    }

    public void setview (InboundSubRecordView value) {
      setVariableValue("view", 0, value);
    }

    public IType getIntrinsicType () {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
