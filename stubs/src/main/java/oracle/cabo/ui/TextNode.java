// Stand-in for the UI framework's oracle.cabo.ui.TextNode: plain text, escaped.
package oracle.cabo.ui;

public class TextNode implements UINode
{
  private final String m_text;

  public TextNode(String text)
  {
    m_text = text;
  }

  public void render(RenderingContext context)
  {
    context.write(RenderingContext.escape(m_text));
  }
}
