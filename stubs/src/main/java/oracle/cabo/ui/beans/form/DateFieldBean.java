// Stand-in for the UI framework's oracle.cabo.ui.beans.form.DateFieldBean: a text field holding
// a date, written in the pattern of its validater (else the default short date format).
package oracle.cabo.ui.beans.form;

import java.text.DateFormat;
import java.util.Date;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.validate.DateValidater;

public class DateFieldBean extends BaseWebBean
{
  private final Date m_date;

  public DateFieldBean(String name, Date date)
  {
    super("input");
    m_date = date;
    setAttr("type", "text");
    setAttr("name", name);
    setAttr("value", (date == null) ? "" : DateFormat.getDateInstance(DateFormat.SHORT).format(date));
  }

  public void setColumns(int columns)
  {
    setAttr("size", Integer.valueOf(columns));
  }

  public void setOnBlur(String script)
  {
    setAttr("onblur", script);
  }

  public static void setOnSubmitValidater(DateFieldBean bean, DateValidater validater)
  {
    if (bean.m_date != null)
      bean.setAttr("value", validater.getFormat().format(bean.m_date));
  }
}
