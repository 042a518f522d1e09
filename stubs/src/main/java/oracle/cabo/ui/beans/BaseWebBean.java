// Stand-in for the UI framework's oracle.cabo.ui.beans.BaseWebBean, and the common base of every
// bean in this stand-in: HTML attributes (some bound to a key of the table row being written),
// indexed and named children, and one render method that writes plain HTML.
package oracle.cabo.ui.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class BaseWebBean implements UINode
{
  private static final List<String> EMPTY_ELEMENTS =
    Arrays.asList("input", "img", "keygen", "link", "br");

  private final String m_element;
  // Attribute names starting with "_" are properties of the bean, not written on the element.
  private final Map<String, Object> m_attributes = new LinkedHashMap<String, Object>();
  private final Map<String, Object> m_bindings = new HashMap<String, Object>();
  private final List<UINode> m_children = new ArrayList<UINode>();
  private final Map<String, UINode> m_namedChildren = new HashMap<String, UINode>();

  protected BaseWebBean(String element)
  {
    m_element = element;
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    setAttr(key.getAttributeName().toLowerCase(), value);
  }

  public void addIndexedChild(UINode child)
  {
    m_children.add(child);
  }

  public void setShortDesc(String shortDesc)
  {
    setAttr("title", shortDesc);
  }

  protected void setAttr(String name, Object value)
  {
    m_attributes.put(name, value);
  }

  protected Object getAttr(String name)
  {
    return m_attributes.get(name);
  }

  /** In a table row, attribute name takes the row's value under key (when it has one). */
  protected void setBinding(String name, Object key)
  {
    if (!m_attributes.containsKey(name))
      m_attributes.put(name, null);
    m_bindings.put(name, key);
  }

  protected Object getValue(RenderingContext context, String name)
  {
    Object bound = context.selectRowValue(m_bindings.get(name));
    return (bound != null) ? bound : m_attributes.get(name);
  }

  protected void setNamed(String name, UINode child)
  {
    m_namedChildren.put(name, child);
  }

  protected UINode getNamed(String name)
  {
    return m_namedChildren.get(name);
  }

  protected List<UINode> getChildren()
  {
    return m_children;
  }

  /** The name a control posts under: "table:name:row" inside a table row. */
  protected static String postedName(RenderingContext context, Object name)
  {
    if (name == null || context.getTableName() == null)
      return (String) name;
    return context.getTableName() + ":" + name + ":" + context.getRowIndex();
  }

  public void render(RenderingContext context)
  {
    Object prompt = getAttr("_prompt");
    if (prompt != null)
      context.write("<label class=\"prompt\">" + RenderingContext.escape(prompt) + "</label> ");
    if (getAttr("_required") != null)
      context.write("<span class=\"required\">*</span>");
    if (m_element != null)
      writeStart(context, m_element);
    renderContents(context);
    if (m_element != null && !EMPTY_ELEMENTS.contains(m_element))
      context.write("</" + m_element + ">");
    Object tip = getAttr("_tip");
    if (tip != null)
      context.write(" <span class=\"tip\">" + RenderingContext.escape(tip) + "</span>");
  }

  /** Writes the start tag with the bean's attributes, less those named in skip. */
  protected void writeStart(RenderingContext context, String element, String... skip)
  {
    context.write("<" + element);
    for (String name : m_attributes.keySet())
    {
      if (name.startsWith("_") || Arrays.asList(skip).contains(name))
        continue;
      Object value = getValue(context, name);
      if (name.equals("name"))
        value = postedName(context, value);
      if (value instanceof Boolean)
      {
        if (((Boolean) value).booleanValue())
          context.write(" " + name);
      }
      else if (value != null)
        context.write(" " + name + "=\"" + RenderingContext.escape(value) + "\"");
    }
    context.write(">");
  }

  /** The escaped "_text" property, then the indexed children. */
  protected void renderContents(RenderingContext context)
  {
    Object text = getValue(context, "_text");
    if (text != null)
      context.write(RenderingContext.escape(text));
    renderChildren(context);
  }

  protected void renderChildren(RenderingContext context)
  {
    for (UINode child : m_children)
      if (child != null)
        child.render(context);
  }

  /** A string for a single-quoted JavaScript literal. */
  protected static String jsString(String s)
  {
    return s.replace("\\", "\\\\").replace("'", "\\'");
  }
}
