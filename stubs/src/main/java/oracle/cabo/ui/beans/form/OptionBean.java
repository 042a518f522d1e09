// Stand-in for the UI framework's oracle.cabo.ui.beans.form.OptionBean: an OPTION of a choice.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;

public class OptionBean extends BaseWebBean
{
  public OptionBean(String text, String value)
  {
    this(text, value, false);
  }

  public OptionBean(String text, String value, boolean selected)
  {
    super("option");
    setAttr("value", value);
    setAttr("_text", text);
    setSelected(selected);
  }

  public void setSelected(boolean selected)
  {
    setAttr("selected", Boolean.valueOf(selected));
  }

  String getValue()
  {
    return (String) getAttr("value");
  }

  /** Writes the option, selected when its value is selectedValue (or, when that is null, as set). */
  void render(RenderingContext context, Object selectedValue)
  {
    Object value = getAttr("value");
    boolean selected = (selectedValue != null) ? selectedValue.toString().equals(value)
                                               : ((Boolean) getAttr("selected")).booleanValue();
    context.write("<option value=\"" + RenderingContext.escape(value) + "\""
                  + (selected ? " selected" : "") + ">"
                  + RenderingContext.escape(getAttr("_text")) + "</option>");
  }
}
