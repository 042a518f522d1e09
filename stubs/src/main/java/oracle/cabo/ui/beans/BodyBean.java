// Stand-in for the UI framework's oracle.cabo.ui.beans.BodyBean: the page's BODY element.
package oracle.cabo.ui.beans;

public class BodyBean extends BaseWebBean
{
  public BodyBean()
  {
    super("body");
  }
}
