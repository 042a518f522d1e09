// Stand-in for the UI framework's oracle.cabo.ui.UINode: a piece of a page that writes itself as HTML.
package oracle.cabo.ui;

public interface UINode
{
  void render(RenderingContext context);
}
