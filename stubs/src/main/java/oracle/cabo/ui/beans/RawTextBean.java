// Stand-in for the UI framework's oracle.cabo.ui.beans.RawTextBean: HTML written as given.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.RenderingContext;

public class RawTextBean extends BaseWebBean
{
  private final String m_html;

  public RawTextBean(String html)
  {
    super(null);
    m_html = html;
  }

  protected void renderContents(RenderingContext context)
  {
    if (m_html != null)
      context.write(m_html);
  }
}
