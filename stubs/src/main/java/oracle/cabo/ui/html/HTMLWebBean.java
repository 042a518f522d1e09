// Stand-in for the UI framework's oracle.cabo.ui.html.HTMLWebBean: any HTML element, with the
// attributes set on it.
package oracle.cabo.ui.html;

import oracle.cabo.ui.beans.BaseWebBean;

public class HTMLWebBean extends BaseWebBean
{
  public HTMLWebBean(String element)
  {
    super(element.toLowerCase());
  }
}
