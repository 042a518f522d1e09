// Stand-in for the UI framework's oracle.cabo.ui.beans.message.InlineMessageBean: inline text.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.BaseWebBean;

public class InlineMessageBean extends BaseWebBean
{
  public InlineMessageBean(String text)
  {
    super("span");
    setAttr("_text", text);
  }
}
