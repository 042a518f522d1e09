// Stand-in for the UI framework's oracle.cabo.ui.AttributeKey: the name of an HTML attribute.
package oracle.cabo.ui;

public class AttributeKey
{
  private final String m_name;

  private AttributeKey(String name)
  {
    m_name = name;
  }

  public static AttributeKey getAttributeKey(String name)
  {
    return new AttributeKey(name);
  }

  public String getAttributeName()
  {
    return m_name;
  }
}
