/*
 * Supplies the expressions for a detail view of one inbound record, taken from a required bean
 * named record at index 0. valueRoot_1 narrows that bean to InboundRecord, and each field getter
 * reads through it with a null check, while the content setter writes back through it. The
 * updater's display name is reached through a second root, valueRoot_11, which returns the
 * record's update user. The line number shows 0 when it is absent, and a status typekey check is
 * present that does nothing at run time.
 */
package pcfc.expressions;

public class InboundRecordDV_InboundRecordExpressions implements gw.lang.reflect.gs.IGosuClassObject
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
     * A non-null bean of another type goes through the runtime coercer; null stays null, and every
     * getter below relies on that.
     */
    public java.lang.Object valueRoot_1() {
      entity.KeyableBean bean = getrecord();
      // The required bean is shown as an inbound record
      return !(bean instanceof entity.InboundRecord) && bean != null
          ? (entity.InboundRecord) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(bean,
              gw.lang.reflect.TypeSystem.getByFullName("entity.InboundRecord", "_default_"),
              gw.lang.parser.coercers.RuntimeCoercer.instance())
          : (entity.InboundRecord) bean;
    }

    /**
     * Stores the bean under the name record at index 0, the same slot that getrecord reads.
     */
    public void setrecord(entity.KeyableBean __value) {
      super.setRequireValue("record", 0, __value);
    }

    /**
     * Coerces the required value to KeyableBean when it is some other non-null type; valueRoot_1
     * narrows the result further.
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
     * Falls back to 0 when either the record or its line number is null; for example, a record
     * with no line number shows 0, not blank.
     */
    public int  value_0 () {
      entity.InboundRecord record = (entity.InboundRecord) valueRoot_1();
      java.lang.Integer lineNumber = record == null ? null : record.getLineNumber();
      return lineNumber == null ? 0 : lineNumber.intValue();
    }

    /**
     * Root for the update-user field; it is null when there is no record.
     */
    public java.lang.Object valueRoot_11() {
      entity.InboundRecord record = (entity.InboundRecord) valueRoot_1();
      return record == null ? null : record.getUpdateUser();
    }

    /**
     * Shows the update user's display name, or null when either the record or its update user is
     * missing.
     */
    public java.lang.String  value_10 () {
      entity.User user = (entity.User) valueRoot_11();
      return user == null ? null : user.getDisplayName();
    }

    public void verifyValueType_9 () {
      // Checks the value type at compile time only; does nothing at run time
      typekey.InboundRecordStatus valueTypeArg = null;
      typekey.InboundRecordStatus status = valueTypeArg;
    }

    public java.lang.String value_16 () {
      entity.InboundRecord record = (entity.InboundRecord) valueRoot_1();
      return record == null ? null : record.getContent();
    }

    /**
     * Writes content back to the record, turning a non-String value into text with makeStringFrom;
     * a record must be present.
     */
    public void defaultSetter_17 (java.lang.Object VALUE) {
      ((entity.InboundRecord)valueRoot_1()).setContent(!(VALUE instanceof java.lang.String) && VALUE != null
          ? gw.config.CommonServices.getCoercionManager().makeStringFrom(VALUE)
          : (java.lang.String) VALUE);
    }

    public java.lang.String value_13 () {
      entity.InboundRecord record = (entity.InboundRecord) valueRoot_1();
      return record == null ? null : record.getErrorMessage();
    }

    public java.lang.String value_3 () {
      entity.InboundRecord record = (entity.InboundRecord) valueRoot_1();
      return record == null ? null : record.getConfig();
    }

    public typekey.InboundRecordStatus value_6 () {
      entity.InboundRecord record = (entity.InboundRecord) valueRoot_1();
      return record == null ? null : record.getStatus();
    }

  }

}
