// Stand-in for the UI framework's oracle.cabo.ui.beans.form.ShuttleBean: a list whose order can
// be changed; the values post in their order, ";"-joined, as "theShuttle:leading:items".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.message.MessageListBean;

public class ShuttleBean extends BaseWebBean
{
  private static final String NAME = "theShuttle";

  public ShuttleBean()
  {
    super("div");
    setAttr("class", "shuttle");
    setAttr("id", NAME);
  }

  public void setLeading(MessageListBean list)
  {
    setNamed("leading", list);
  }

  /**
   * Writes only the leading list with reorder buttons; the framework's shuttle also has a trailing
   * list.
   */
  protected void renderContents(RenderingContext context)
  {
    MessageListBean list = (MessageListBean) getNamed("leading");
    String items = NAME + ":leading:items";
    context.write("<input type=\"hidden\" name=\"" + items + "\" id=\"" + items + "\" value=\""
                  + RenderingContext.escape(((ChoiceBean) list).joinValues(";")) + "\">");
    list.render(context);
    context.write("<button type=\"button\" onclick=\"shuttleMove('" + NAME + "', -1)\">Up</button>"
                  + "<button type=\"button\" onclick=\"shuttleMove('" + NAME + "', 1)\">Down</button>");
  }
}
