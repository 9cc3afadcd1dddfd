// Stand-in of the host platform: its input set with the search and reset buttons.
package pcf;

import com.guidewire.pl.web.codegen.SectionBase;
import com.guidewire.pl.web.config.SectionWidget;

public class SearchAndResetInputSet extends SectionBase
{
  public void onEnter() {
    ((SectionWidget) __widgetOf(this, SearchAndResetInputSet.class, SECTION_WIDGET_CLASS)).setVariables(false, new Object[0]);
  }

  public void refreshVariables() {
    ((SectionWidget) __widgetOf(this, SearchAndResetInputSet.class, SECTION_WIDGET_CLASS)).setVariables(true, new Object[0]);
  }
}
