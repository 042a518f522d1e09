// Stand-in for the UI framework's oracle.cabo.ui.beans.ProcessingBean: a "processing" notice
// that, once the page has loaded, posts the form it sits in to its destination.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.RenderingContext;

public class ProcessingBean extends BaseWebBean
{
  public ProcessingBean()
  {
    super("div");
  }

  public void setDestination(String destination)
  {
    setAttr("_destination", destination);
  }

  /** A negative value means the progress is not known. */
  public void setPercentComplete(short percent)
  {
    setAttr("_percent", Short.valueOf(percent));
  }

  public void setStyleClass(String styleClass)
  {
    setAttr("class", styleClass);
  }

  protected void renderContents(RenderingContext context)
  {
    short percent = ((Short) getAttr("_percent")).shortValue();
    context.write(percent < 0 ? "Processing..." : "Processing... " + percent + "%");
    String form = context.getFormName();
    if (form == null)
      return;
    Object destination = getAttr("_destination");
    context.write("<script type=\"text/javascript\">window.addEventListener('load', function() {"
                  + " var f = document.forms['" + jsString(form) + "'];");
    if (destination != null)
      context.write(" f.action = '" + jsString(destination.toString()) + "';");
    context.write(" f.submit(); });</script>");
  }
}
