// Stand-in for the UI framework's oracle.cabo.ui.data.ArrayDataSet: a list of rows.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public class ArrayDataSet
{
  private final DataObject[] m_items;

  public ArrayDataSet(DataObject[] items)
  {
    m_items = items;
  }

  /** One row per value, each holding its value under key. */
  public ArrayDataSet(final String[] values, final String key)
  {
    m_items = new DataObject[values.length];
    for (int i = 0; i < values.length; i++)
    {
      final String value = values[i];
      m_items[i] = new DataObject()
      {
        public Object selectValue(RenderingContext context, Object select)
        {
          return key.equals(select) ? value : null;
        }
      };
    }
  }

  public int getLength()
  {
    return m_items.length;
  }

  /** The row at index; a row may be null. */
  public DataObject getItem(int index)
  {
    return m_items[index];
  }
}
