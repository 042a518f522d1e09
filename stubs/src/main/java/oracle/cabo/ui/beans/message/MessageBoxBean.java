// Stand-in for the UI framework's oracle.cabo.ui.beans.message.MessageBoxBean: an error,
// warning or information box.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.BaseWebBean;

public class MessageBoxBean extends BaseWebBean
{
  public MessageBoxBean()
  {
    super("div");
    setAttr("class", "messageBox");
  }

  public void setMessageType(String type)
  {
    setAttr("class", "messageBox " + type);
  }

  public void setMessage(String message)
  {
    setAttr("_text", message);
  }
}
