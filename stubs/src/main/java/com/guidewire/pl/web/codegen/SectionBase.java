// Stand-in of the host platform: the base of every section of a page.
package com.guidewire.pl.web.codegen;

import com.guidewire.pl.web.config.PCFElement;
import com.guidewire.pl.web.config.SectionWidget;

public abstract class SectionBase extends ScopeBase
{
  protected static final Class<?> SECTION_WIDGET_CLASS = SectionWidget.class;

  protected static PCFElement __widgetOf(ScopeBase section, Class<?> sectionClass, Class<?> widgetClass) {
    try {
      return (PCFElement) widgetClass.getConstructor(ScopeBase.class, Class.class).newInstance(section, sectionClass);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
