// Stand-in for the UI framework's oracle.cabo.ui.beans.form.FormBean: a FORM element, named
// and identified by its name so that buttons elsewhere on the page can submit it.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;

public class FormBean extends BaseWebBean
{
  public FormBean()
  {
    super("form");
  }

  public FormBean(String name)
  {
    this();
    setName(name);
  }

  public String getName()
  {
    return (String) getAttr("name");
  }

  public void setName(String name)
  {
    setAttr("name", name);
    setAttr("id", name);
  }

  public void setMethod(String method)
  {
    setAttr("method", method);
  }

  public void setDestination(String destination)
  {
    setAttr("action", destination);
  }

  public void setOnSubmit(String script)
  {
    setAttr("onsubmit", script);
  }

  public void render(RenderingContext context)
  {
    String outer = context.getFormName();
    context.setFormName(getName());
    super.render(context);
    context.setFormName(outer);
  }
}
