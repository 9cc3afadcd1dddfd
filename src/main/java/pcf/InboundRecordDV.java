/*
 * Sets an empty variable list on the section widget that belongs to this InboundRecordDV scope.
 * onEnter and refreshVariables take the same path. Each one looks up the widget through
 * SectionBase's static __widgetOf, passing this scope, this class and the value of SectionBase's
 * static SECTION_WIDGET_CLASS field, and then calls setVariables. The only difference between them
 * is the flag: false on enter and true on refresh. Any failure along the way is rethrown unchanged
 * through rethrow$.
 */
package pcf;

import com.guidewire.pl.web.codegen.ScopeBase;
import com.guidewire.pl.web.codegen.SectionBase;
import com.guidewire.pl.web.config.SectionWidget;

import gw.internal.gosu.ir.transform.AbstractElementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Passes variables to a group of subordinate widgets.
 */
public class InboundRecordDV extends SectionBase
  implements IGosuClassObject
{
  static
  {
    Bootstrap.init();
  }
  
  public InboundRecordDV() {}
  
  public void onEnter()
  {
    try {
      // __widgetOf is reached reflectively on SectionBase
      SectionWidget __widget = (SectionWidget) GosuRuntimeMethods.invokeMethod(SectionBase.class, "__widgetOf", new Class[] { ScopeBase.class, Class.class, Class.class }, null, new Object[] { this, InboundRecordDV.class, AbstractElementTransformer.getDeclaredField(SectionBase.class, "SECTION_WIDGET_CLASS").get(null) });
      // false marks the first binding, and refreshVariables passes true. The empty array means no
      // values are bound.
      __widget.setVariables(false, new Object[0]);
    } catch (Throwable undeclared$) {
      // The catch takes every Throwable, including checked reflection exceptions, and rethrows it
      // as it is rather than wrapping it.
      throw rethrow$(undeclared$);
    }
  }
  
  public void refreshVariables()
  {
    try {
      // Repeats the lookup from onEnter on each call, because the widget is never stored in a
      // field.
      SectionWidget __widget = (SectionWidget) GosuRuntimeMethods.invokeMethod(SectionBase.class, "__widgetOf", new Class[] { ScopeBase.class, Class.class, Class.class }, null, new Object[] { this, InboundRecordDV.class, AbstractElementTransformer.getDeclaredField(SectionBase.class, "SECTION_WIDGET_CLASS").get(null) });
      __widget.setVariables(true, new Object[0]);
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
    // RuntimeException return type lets callers write throw rethrow$(...) so that Java treats the
    // catch branch as ending there.
    throw (T) thrown;
  }
}
