// Stand-in for the UI framework's oracle.cabo.ui.beans.layout.PageLayoutBean: the page frame
// (branding, global buttons, tabs, quick search, title, status, content beside an end column,
// footer buttons, copyright).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBarBean;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;
import oracle.cabo.ui.beans.nav.TabBarBean;

public class PageLayoutBean extends BaseWebBean
{
  public PageLayoutBean()
  {
    super("div");
    setAttr("class", "pageLayout");
  }

  public String getTitle()
  {
    return (String) getAttr("_title");
  }

  public void setTitle(String title)
  {
    setAttr("_title", title);
  }

  public void setChromeType(String chromeType)
  {
    setAttr("_chromeType", chromeType);
  }

  /** "confirmation", "error", ... : the kind of message the page shows. */
  public void setMessageType(String type)
  {
    setAttr("class", "pageLayout " + type);
  }

  public void setCorporateBranding(ImageBean image)
  {
    setNamed("corporateBranding", image);
  }

  public void setProductBranding(ImageBean image)
  {
    setNamed("productBranding", image);
  }

  public void setGlobalButtons(GlobalButtonBarBean buttons)
  {
    setNamed("globalButtons", buttons);
  }

  public void setTabs(TabBarBean tabs)
  {
    setNamed("tabs", tabs);
  }

  public void setPageHeader(GlobalHeaderBean header)
  {
    setNamed("pageHeader", header);
  }

  public void setQuickSearch(FormBean form)
  {
    setNamed("quickSearch", form);
  }

  public void setPageStatus(MessageStyledTextBean status)
  {
    setNamed("pageStatus", status);
  }

  public void setEnd(StackLayoutBean end)
  {
    setNamed("end", end);
  }

  public void setContentFooter(PageButtonBarBean footer)
  {
    setNamed("contentFooter", footer);
  }

  public void setPageButtons(PageButtonBarBean buttons)
  {
    setNamed("pageButtons", buttons);
  }

  public void setCopyright(TextNode copyright)
  {
    setNamed("copyright", copyright);
  }

  protected void renderContents(RenderingContext context)
  {
    context.write("<table width=\"100%\"><tr><td>");
    slot(context, "corporateBranding", null);
    slot(context, "productBranding", null);
    context.write("</td><td align=\"right\">");
    slot(context, "globalButtons", null);
    context.write("</td></tr></table>");
    slot(context, "tabs", null);
    slot(context, "pageHeader", null);
    slot(context, "quickSearch", "quickSearch");
    if (getTitle() != null)
      context.write("<h1>" + RenderingContext.escape(getTitle()) + "</h1>");
    slot(context, "pageStatus", "pageStatus");
    slot(context, "pageButtons", "pageButtons");
    context.write("<table width=\"100%\"><tr><td valign=\"top\">");
    renderChildren(context);
    context.write("</td>");
    if (getNamed("end") != null)
    {
      context.write("<td valign=\"top\">");
      slot(context, "end", null);
      context.write("</td>");
    }
    context.write("</tr></table>");
    slot(context, "contentFooter", "contentFooter");
    slot(context, "copyright", "copyright");
  }

  private void slot(RenderingContext context, String name, String styleClass)
  {
    UINode node = getNamed(name);
    if (node == null)
      return;
    if (styleClass != null)
      context.write("<div class=\"" + styleClass + "\">");
    node.render(context);
    if (styleClass != null)
      context.write("</div>");
  }
}
