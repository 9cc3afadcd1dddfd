/*
 * Binds one KeyableBean, subrecord, as the only variable of the section widget for this
 * InboundRecordDV_InboundSubRecord scope. onEnter and refreshVariables take the same path. Each
 * one gets the widget from SectionBase's static __widgetOf, passing this scope, this class and the
 * value of SectionBase's static SECTION_WIDGET_CLASS field, and then calls setVariables with the
 * subrecord in a one-element array. The flag is false on enter and true on refresh. Any Throwable
 * is rethrown unchanged through rethrow$.
 */
package pcf;

import com.guidewire.pl.web.codegen.ScopeBase;
import com.guidewire.pl.web.codegen.SectionBase;
import com.guidewire.pl.web.config.SectionWidget;

import entity.KeyableBean;

import gw.internal.gosu.ir.transform.AbstractElementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Passes variables to a group of subordinate widgets.
 */
public class InboundRecordDV_InboundSubRecord extends SectionBase
  implements IGosuClassObject
{
  static
  {
    Bootstrap.init();
  }
  
  public InboundRecordDV_InboundSubRecord() {}
  
  public void onEnter(KeyableBean subrecord)
  {
    try {
      // __widgetOf is reached reflectively on SectionBase
      SectionWidget __widget = (SectionWidget) GosuRuntimeMethods.invokeMethod(SectionBase.class, "__widgetOf", new Class[] { ScopeBase.class, Class.class, Class.class }, null, new Object[] { this, InboundRecordDV_InboundSubRecord.class, AbstractElementTransformer.getDeclaredField(SectionBase.class, "SECTION_WIDGET_CLASS").get(null) });
      // A null subrecord is not checked here. It is passed on as the single array element.
      __widget.setVariables(false, new KeyableBean[] { subrecord });
    } catch (Throwable undeclared$) {
      // Reflection failures and checked exceptions leave here as they are, without being wrapped.
      throw rethrow$(undeclared$);
    }
  }
  
  public void refreshVariables(KeyableBean subrecord)
  {
    try {
      // The widget is looked up again on every refresh, because nothing is stored between calls.
      SectionWidget __widget = (SectionWidget) GosuRuntimeMethods.invokeMethod(SectionBase.class, "__widgetOf", new Class[] { ScopeBase.class, Class.class, Class.class }, null, new Object[] { this, InboundRecordDV_InboundSubRecord.class, AbstractElementTransformer.getDeclaredField(SectionBase.class, "SECTION_WIDGET_CLASS").get(null) });
      // true marks a refresh of the binding set in onEnter. The caller supplies the current
      // subrecord each time.
      __widget.setVariables(true, new KeyableBean[] { subrecord });
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The unchecked cast lets a checked throwable leave without a throws clause. The
    // RuntimeException return type lets callers write throw rethrow$(...).
    throw (T) thrown;
  }
}
