// Stand-in for the UI framework's oracle.cabo.ui.beans.message.MessageCheckBoxBean: a check box
// with its text and a tip.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.form.CheckBoxBean;

public class MessageCheckBoxBean extends CheckBoxBean
{
  public MessageCheckBoxBean()
  {
    super(null);
  }

  public void setName(String name)
  {
    setAttr("name", name);
  }

  public void setText(String text)
  {
    setAttr("_text", text);
  }

  public void setTip(String tip)
  {
    setAttr("_tip", tip);
  }
}
