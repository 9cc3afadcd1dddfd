/*
 * Drives a popup that edits either an inbound record or an inbound sub record, held as a
 * KeyableBean in the "bean" variable. Static checks set visit permission and choose the title by
 * the bean's type. The "editable" variable is seeded from each type's isEditable enhancement. The
 * same bean is handed to each of four detail views on entry and on refresh, and mode_13 supplies
 * the bean's entity type name. A skip action is offered only for records in ERROR status outside
 * edit mode. Before commit, updateChanges sets the owning record back to PENDING whenever Content
 * was changed.
 */
package pcfc.expressions;

import com.guidewire.inboundfile.GWInboundRecordEnhancement;
import com.guidewire.inboundfile.GWInboundSubRecordEnhancement;

import entity.InboundRecord;
import entity.InboundSubRecord;
import entity.KeyableBean;

import gw.api.locale.DisplayKey;
import gw.api.util.LocationUtil;
import gw.api.web.ScopeBaseClass;
import gw.entity.IEntityType;
import gw.internal.gosu.ir.transform.expression.MemberAccessTransformer;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import pcf.InboundRecordDV_InboundRecord;
import pcf.InboundRecordDV_InboundRecordView;
import pcf.InboundRecordDV_InboundSubRecord;
import pcf.InboundRecordDV_InboundSubRecordView;
import pcf.InboundRecordPopup;
import pcf.api.Location;

import typekey.InboundRecordStatus;

public class InboundRecordPopupExpressions implements IGosuClassObject
{
  static {
    Bootstrap.init();
  }

  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }

  public static class InboundRecordPopupExpressionsImpl extends ScopeBaseClass implements IGosuClassObject
  {
    static {
      Bootstrap.init();
    }

    public InboundRecordPopupExpressionsImpl (Object widget) {
      super(widget, 0);
    }

    protected InboundRecordPopupExpressionsImpl (Object widget, int scopeDepth) {
      super(widget, scopeDepth);
    }

    /**
     * The popup has one entry form, so every bean maps to constructor index 0.
     */
    public static int __constructorIndex (KeyableBean bean) {return 0;}

    /**
     * Visiting depends only on the system permission to view inbound files.
     */
    public static Boolean canVisit_16 (KeyableBean bean) {
      return perm.System.isviewinboundfiles();
    }

    public static Object title_17 (KeyableBean bean) {
      // Only an InboundRecord gets the record title; a sub record, any other bean and null all get
      // the sub record title.
      return bean instanceof InboundRecord ? DisplayKey.get("InboundFile.Edit.Record.Title") : DisplayKey.get("InboundFile.Edit.Subrecord.Title");
    }

    // Marks the record as skipped and commits right away
    public void action_4 () {
      // Editing starts before the status change so that the commit just after saves it; the bean
      // is assumed to be an InboundRecord here.
      getCurrentLocation().startEditing();
      KeyableBean bean = getbean();
      (!(bean instanceof InboundRecord) && bean != null
          ? (InboundRecord) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundRecord", "_default_"), RuntimeCoercer.instance())
          : (InboundRecord) bean).setStatus(InboundRecordStatus.TC_SKIPPED);
      getCurrentLocation().commit();
    }

    // Only records in error can be skipped
    public Boolean available_2 () {
      boolean available;
      // A sub record or any other non-record bean never offers the skip action.
      if (getbean() instanceof InboundRecord) {
        KeyableBean bean = getbean();
        InboundRecord record = !(bean instanceof InboundRecord) && bean != null
            ? (InboundRecord) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundRecord", "_default_"), RuntimeCoercer.instance())
            : (InboundRecord) bean;
        InboundRecordStatus status = record == null ? null : record.getStatus();
        // The status is compared by identity and then by equals. A null record or null status
        // gives false, so for example a PENDING record cannot be skipped.
        available = status == InboundRecordStatus.TC_ERROR || (status != null && status.equals(InboundRecordStatus.TC_ERROR));
      } else {
        available = false;
      }
      return available;
    }

    public void beforeCommit_14 (Object pickedValue) {
      // Runs updateChanges just before the commit, so the status reset is saved in the same commit
      // as the edit.
      updateChanges();
    }

    public Boolean canEdit_15 () {
      // Editing depends only on the system permission to edit inbound files.
      return perm.System.iseditinboundfiles();
    }

    public void def_onEnter_11 (InboundRecordDV_InboundSubRecordView def) {
      // The four onEnter and refreshVariables hooks below all pass the same bean, whatever its
      // type, to their detail view.
      def.onEnter(getbean());
    }

    public void def_onEnter_5 (InboundRecordDV_InboundRecord def) {
      def.onEnter(getbean());
    }

    public void def_onEnter_7 (InboundRecordDV_InboundRecordView def) {
      def.onEnter(getbean());
    }

    public void def_onEnter_9 (InboundRecordDV_InboundSubRecord def) {
      def.onEnter(getbean());
    }

    public void def_refreshVariables_10 (InboundRecordDV_InboundSubRecord def) {
      def.refreshVariables(getbean());
    }

    public void def_refreshVariables_12 (InboundRecordDV_InboundSubRecordView def) {
      def.refreshVariables(getbean());
    }

    public void def_refreshVariables_6 (InboundRecordDV_InboundRecord def) {
      def.refreshVariables(getbean());
    }

    public void def_refreshVariables_8 (InboundRecordDV_InboundRecordView def) {
      def.refreshVariables(getbean());
    }

    // Initial value of the "editable" variable
    public boolean initialValue_0 () {
      boolean editable;
      // A record asks the record enhancement. Every other bean is treated as a sub record and, if
      // it is not one, sent through the runtime coercer.
      if (getbean() instanceof InboundRecord) {
        KeyableBean bean = getbean();
        InboundRecord record = !(bean instanceof InboundRecord) && bean != null
            ? (InboundRecord) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundRecord", "_default_"), RuntimeCoercer.instance())
            : (InboundRecord) bean;
        // A null bean raises NullPointerException here rather than giving false.
        if (record == null) {
          throw new NullPointerException();
        }
        editable = GWInboundRecordEnhancement.isEditable(record);
      } else {
        KeyableBean bean = getbean();
        InboundSubRecord subRecord = !(bean instanceof InboundSubRecord) && bean != null
            ? (InboundSubRecord) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundSubRecord", "_default_"), RuntimeCoercer.instance())
            : (InboundSubRecord) bean;
        if (subRecord == null) {
          throw new NullPointerException();
        }
        editable = GWInboundSubRecordEnhancement.isEditable(subRecord);
      }
      return editable;
    }

    public Object label_1 () {
      // Shows the Update label when the location has its own bundle, otherwise the OK label.
      return LocationUtil.hasOwnBundle(getCurrentLocation()) ? DisplayKey.get("Button.Update") : DisplayKey.get("Button.OK");
    }

    public Object mode_13 () {
      KeyableBean bean = getbean();
      // A null bean gives a null mode. Otherwise the mode is the relative name of the bean's
      // entity type, so a record and a sub record give different modes.
      IEntityType type = bean == null ? null : bean.getIntrinsicType();
      return type == null ? null : type.getRelativeName();
    }

    public Boolean visible_3 () {
      boolean visible;
      if (getbean() instanceof InboundRecord) {
        InboundRecordPopup currentLocation = getCurrentLocation();
        // A null location counts as not editing, so a record's button shows. Once the popup enters
        // edit mode, the button is hidden.
        visible = !(currentLocation == null ? false : currentLocation.isInEditMode());
      } else {
        visible = false;
      }
      return visible;
    }

    @Override
    public InboundRecordPopup getCurrentLocation () {
      Location location = super.getCurrentLocation();
      return !(location instanceof InboundRecordPopup) && location != null
          ? (InboundRecordPopup) TypeAsTransformer.coerceValue(location, TypeSystem.getByFullName("pcf.InboundRecordPopup", "_default_"), RuntimeCoercer.instance())
          : (InboundRecordPopup) location;
    }

    public KeyableBean getbean () {
      Object variableValue = getVariableValue("bean", 0);
      return !(variableValue instanceof KeyableBean) && variableValue != null
          ? (KeyableBean) TypeAsTransformer.coerceValue(variableValue, TypeSystem.getByFullName("entity.KeyableBean", "_default_"), RuntimeCoercer.instance())
          : (KeyableBean) variableValue;
    }

    public void setbean (KeyableBean value) {
      setVariableValue("bean", 0, value);
    }

    public boolean iseditable () {
      Object variableValue = getVariableValue("editable", 0);
      // The stored value is coerced to Boolean when it is non-null and not one already; an unset
      // variable reads as false below.
      Boolean editable = !(variableValue instanceof Boolean) && variableValue != null
          ? (Boolean) TypeAsTransformer.coerceValue(variableValue, TypeSystem.get(Boolean.class), RuntimeCoercer.instance())
          : (Boolean) variableValue;
      return editable == null ? false : editable.booleanValue();
    }

    public void seteditable (boolean value) {
      setVariableValue("editable", 0, value);
    }

    // Edited content puts the owning record back to pending
    public void updateChanges () {
      // Only a change to the Content field resets status; other edits leave the status as it was.
      if (getbean().isFieldChanged("Content")) {
        if (getbean() instanceof InboundRecord) {
          KeyableBean bean = getbean();
          (!(bean instanceof InboundRecord) && bean != null
              ? (InboundRecord) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundRecord", "_default_"), RuntimeCoercer.instance())
              : (InboundRecord) bean).setStatus(InboundRecordStatus.TC_PENDING);
        } else if (getbean() instanceof InboundSubRecord) {
          KeyableBean bean = getbean();
          InboundSubRecord subRecord = !(bean instanceof InboundSubRecord) && bean != null
              ? (InboundSubRecord) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.InboundSubRecord", "_default_"), RuntimeCoercer.instance())
              : (InboundSubRecord) bean;
          InboundRecord parentRecord;
          if (subRecord == null) {
            parentRecord = null;
          } else {
            // The sub record's own link to its parent record is used when it is set.
            InboundRecord inboundRecord = subRecord.getInboundRecord();
            parentRecord = inboundRecord == null
                ? (InboundRecord) MemberAccessTransformer.autoCreateEntityInstance(subRecord, "entity.InboundSubRecord", "InboundRecord")
                : inboundRecord;
          }
          // The parent record, not the sub record, is set to PENDING, since status is set on
          // records.
          parentRecord.setStatus(InboundRecordStatus.TC_PENDING);
        }
      }
    }

    public IType getIntrinsicType () {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
