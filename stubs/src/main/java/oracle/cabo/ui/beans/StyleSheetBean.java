// Stand-in for the UI framework's oracle.cabo.ui.beans.StyleSheetBean: links the plain style
// sheet of the web application.
package oracle.cabo.ui.beans;

public class StyleSheetBean extends BaseWebBean
{
  private static final StyleSheetBean s_instance = new StyleSheetBean();

  private StyleSheetBean()
  {
    super("link");
    setAttr("rel", "stylesheet");
    setAttr("type", "text/css");
    setAttr("href", "/oca/oca.css");
  }

  public static StyleSheetBean sharedInstance()
  {
    return s_instance;
  }
}
