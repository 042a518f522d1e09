// Stand-in for the UI framework's oracle.cabo.ui.beans.message.MessageRadioButtonBean: a radio
// button of the group sharing its name, with its text and a tip.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.BaseWebBean;

public class MessageRadioButtonBean extends BaseWebBean
{
  public MessageRadioButtonBean()
  {
    super("input");
    setAttr("type", "radio");
  }

  public void setName(String name)
  {
    setAttr("name", name);
  }

  public void setValue(String value)
  {
    setAttr("value", value);
  }

  public void setSelected(boolean selected)
  {
    setAttr("checked", Boolean.valueOf(selected));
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
