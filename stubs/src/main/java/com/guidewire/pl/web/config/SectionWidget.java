// Stand-in of the host platform: the widget of a section, which hands the section its arguments.
package com.guidewire.pl.web.config;

import com.guidewire.pl.web.codegen.ScopeBase;

public class SectionWidget implements PCFElement
{
  private final ScopeBase section;
  private final Class<?> sectionClass;

  public SectionWidget(ScopeBase section, Class<?> sectionClass) {
    this.section = section;
    this.sectionClass = sectionClass;
  }

  /**
   * Keeps the arguments as the section's require values, named after the parameters of onEnter.
   */
  public void setVariables(boolean refresh, Object[] args) {
    section.setValues("require", sectionClass, "onEnter", args);
  }
}
