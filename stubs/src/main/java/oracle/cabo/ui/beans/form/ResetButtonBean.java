// Stand-in for the UI framework's oracle.cabo.ui.beans.form.ResetButtonBean: resets the named form.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.BaseWebBean;

public class ResetButtonBean extends BaseWebBean
{
  public ResetButtonBean(String text, String formName)
  {
    super("button");
    setAttr("type", "reset");
    setAttr("form", formName);
    setAttr("_text", text);
  }
}
