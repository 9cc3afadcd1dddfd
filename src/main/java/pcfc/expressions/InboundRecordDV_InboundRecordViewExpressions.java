/*
 * Supplies the expressions for a detail view of an inbound record view. The required bean record,
 * at index 0, feeds initialValue_0, which narrows it to InboundRecordView. Field reads and the
 * content setter go through valueRoot_2, which returns the variable view (index 0) rather than the
 * bean, so they see whatever was last stored by setview. Reads return null when the view is
 * absent, and the line number falls back to 0.
 */
package pcfc.expressions;

public class InboundRecordDV_InboundRecordViewExpressions implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    manifold.internal.runtime.Bootstrap.init();
  }

  public gw.lang.reflect.IType getIntrinsicType () {return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);}

  public static class InboundRecordDVExpressionsImpl extends gw.api.web.ScopeBaseClass implements gw.lang.reflect.gs.IGosuClassObject{
    static {
      manifold.internal.runtime.Bootstrap.init();
    }

    public InboundRecordDVExpressionsImpl(java.lang.Object arg) {
      super(arg, 0);
    }

    protected InboundRecordDVExpressionsImpl(java.lang.Object arg, int depth) {
      super(arg, depth);
    }

    @Override
    public gw.lang.reflect.IType getIntrinsicType () {return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);}


    /**
     * A non-null bean of another type goes through the runtime coercer, and null stays null; this
     * method only reads the bean and stores nothing.
     */
    public entity.InboundRecordView initialValue_0() {
      entity.KeyableBean bean = getrecord();
      // The required bean is shown as an inbound record view
      return !(bean instanceof entity.InboundRecordView) && bean != null
          ? (entity.InboundRecordView) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(bean,
              gw.lang.reflect.TypeSystem.getByFullName("entity.InboundRecordView", "_default_"),
              gw.lang.parser.coercers.RuntimeCoercer.instance())
          : (entity.InboundRecordView) bean;
    }

    /**
     * Every field below reads the view variable, not the record bean.
     */
    public java.lang.Object valueRoot_2() {
      return getview();
    }

    /**
     * Falls back to 0 when either the view or its line number is null; for example, a view with no
     * line number shows 0.
     */
    public int  value_1 () {
      entity.InboundRecordView view = (entity.InboundRecordView) valueRoot_2();
      java.lang.Integer lineNumber = view == null ? null : view.getLineNumber();
      return lineNumber == null ? 0 : lineNumber.intValue();
    }

    /**
     * Here the update user is read directly as a String, while the record form reads a User and
     * shows its display name.
     */
    public java.lang.String  value_11 () {
      entity.InboundRecordView view = (entity.InboundRecordView) valueRoot_2();
      return view == null ? null : view.getUpdateUser();
    }

    public void verifyValueType_10 () {
      // Checks the value type at compile time only; does nothing at run time
      typekey.InboundRecordStatus valueTypeArg = null;
      typekey.InboundRecordStatus status = valueTypeArg;
    }

    public java.lang.String value_17 () {
      entity.InboundRecordView view = (entity.InboundRecordView) valueRoot_2();
      return view == null ? null : view.getContent();
    }

    /**
     * Writes content to the view, turning a non-String value into text with makeStringFrom; a view
     * must be stored first.
     */
    public void defaultSetter_18 (java.lang.Object VALUE) {
      ((entity.InboundRecordView)valueRoot_2()).setContent(!(VALUE instanceof java.lang.String) && VALUE != null
          ? gw.config.CommonServices.getCoercionManager().makeStringFrom(VALUE)
          : (java.lang.String) VALUE);
    }

    public java.lang.String  value_14 () {
      entity.InboundRecordView view = (entity.InboundRecordView) valueRoot_2();
      return view == null ? null : view.getErrorMessage();
    }

    public java.lang.String value_4 () {
      entity.InboundRecordView view = (entity.InboundRecordView) valueRoot_2();
      return view == null ? null : view.getConfig();
    }

    public typekey.InboundRecordStatus value_7 () {
      entity.InboundRecordView view = (entity.InboundRecordView) valueRoot_2();
      return view == null ? null : view.getStatus();
    }

    /**
     * Stores the bean as the required value named record at index 0, which getrecord and
     * initialValue_0 read.
     */
    public void setrecord(entity.KeyableBean __value) {
      super.setRequireValue("record", 0, __value);
    }

    /**
     * Coerces the required value to KeyableBean when it is some other non-null type.
     */
    public entity.KeyableBean getrecord() {
      java.lang.Object requireValue = super.getRequireValue("record", 0);
      return !(requireValue instanceof entity.KeyableBean) && requireValue != null
          ? (entity.KeyableBean) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(requireValue,
              gw.lang.reflect.TypeSystem.getByFullName("entity.KeyableBean", "_default_"),
              gw.lang.parser.coercers.RuntimeCoercer.instance())
          : (entity.KeyableBean) requireValue;
    }

    /**
     * Stores the view as a variable named view at index 0, which is separate from the required
     * value named record.
     */
    public void setview(entity.InboundRecordView __value) {
      super.setVariableValue("view", 0, __value);
    }

    /**
     * Reads the view variable and coerces a non-null value of another type to InboundRecordView;
     * valueRoot_2 returns this result.
     */
    public entity.InboundRecordView getview() {
      java.lang.Object variableValue = super.getVariableValue("view", 0);
      return !(variableValue instanceof entity.InboundRecordView) && variableValue != null
          ? (entity.InboundRecordView) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(variableValue,
              gw.lang.reflect.TypeSystem.getByFullName("entity.InboundRecordView", "_default_"),
              gw.lang.parser.coercers.RuntimeCoercer.instance())
          : (entity.InboundRecordView) variableValue;
    }

  }

}
