// Stand-in for the UI framework's oracle.cabo.ui.data.DictionaryData: a table row held in a map.
package oracle.cabo.ui.data;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;

public class DictionaryData implements DataObject
{
  private final Map<Object, Object> m_values = new HashMap<Object, Object>();

  public void put(Object key, Object value)
  {
    m_values.put(key, value);
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return m_values.get(select);
  }
}
