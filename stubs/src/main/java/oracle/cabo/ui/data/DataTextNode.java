// Stand-in for the UI framework's oracle.cabo.ui.data.DataTextNode: the escaped text that the
// row being written holds under a key.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class DataTextNode implements UINode
{
  private final Object m_key;

  public DataTextNode(String key)
  {
    m_key = key;
  }

  public DataTextNode(Integer key)
  {
    m_key = key;
  }

  public void render(RenderingContext context)
  {
    context.write(RenderingContext.escape(context.selectRowValue(m_key)));
  }
}
