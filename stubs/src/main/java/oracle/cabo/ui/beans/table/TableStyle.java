// Stand-in for the UI framework's oracle.cabo.ui.beans.table.TableStyle: whether a column wraps.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class TableStyle implements DataObject
{
  private static final TableStyle s_noWrap = new TableStyle(true);
  private static final TableStyle s_wrap = new TableStyle(false);

  private final boolean m_noWrap;

  private TableStyle(boolean noWrap)
  {
    m_noWrap = noWrap;
  }

  public static TableStyle getNoWrapFormat()
  {
    return s_noWrap;
  }

  public static TableStyle getDefaultWrapFormat()
  {
    return s_wrap;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return "cellNoWrap".equals(select) ? Boolean.valueOf(m_noWrap) : null;
  }
}
