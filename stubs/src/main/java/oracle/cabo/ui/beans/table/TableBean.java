// Stand-in for the UI framework's oracle.cabo.ui.beans.table.TableBean: a data table. Each column
// child is written once per row of the table data; a hidden-field child gives one field per row.
// Inside a form, row controls post as "table:name:row", the row count as "table:length", the
// selected row as "table:selected"; the Previous/Next links post the 1-based first row as "value".
package oracle.cabo.ui.beans.table;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;

public class TableBean extends BaseWebBean
{
  public TableBean()
  {
    super("table");
    setAttr("class", "table");
  }

  public void setName(String name)
  {
    setAttr("_name", name);
  }

  public void setWidth(String width)
  {
    setAttr("width", width);
  }

  public void setSummary(String summary)
  {
    setAttr("summary", summary);
  }

  public void setAlternateText(String text)
  {
    setAttr("_alternateText", text);
  }

  public void setFormSubmitted(boolean submitted)
  {
    setAttr("_formSubmitted", Boolean.valueOf(submitted));
  }

  public void setColumnHeaderData(ArrayDataSet headers)
  {
    setAttr("_headerData", headers);
  }

  public void setColumnHeaderStamp(UINode stamp)
  {
    setNamed("headerStamp", stamp);
  }

  /** One format per column (TableStyle or null); columns beyond the list use the default. */
  public void setColumnFormats(ArrayDataSet formats)
  {
    setAttr("_formats", formats);
  }

  public void setTableData(ArrayDataSet data)
  {
    setAttr("_data", data);
  }

  public void setTableSelection(SingleSelectionBean selection)
  {
    setNamed("selection", selection);
  }

  public void setColumnFooter(AddTableRowBean footer)
  {
    setNamed("footer", footer);
  }

  public void setMinValue(int value)
  {
    setAttr("_min", Integer.valueOf(value));
  }

  public void setMaxValue(int value)
  {
    setAttr("_max", Integer.valueOf(value));
  }

  public void setBlockSize(int size)
  {
    setAttr("_blockSize", Integer.valueOf(size));
  }

  /** The 1-based index, among all rows, of the first row of the data. */
  public void setValue(int value)
  {
    setAttr("_value", Integer.valueOf(value));
  }

  public void render(RenderingContext context)
  {
    super.render(context);
    String name = (String) getAttr("_name");
    ArrayDataSet data = (ArrayDataSet) getAttr("_data");
    if (Boolean.TRUE.equals(getAttr("_formSubmitted")) && name != null)
      context.write("<input type=\"hidden\" name=\"" + RenderingContext.escape(name) + ":length\" value=\""
                    + ((data == null) ? 0 : data.getLength()) + "\">");
  }

  protected void renderContents(RenderingContext context)
  {
    String name = (String) getAttr("_name");
    ArrayDataSet data = (ArrayDataSet) getAttr("_data");
    ArrayDataSet headers = (ArrayDataSet) getAttr("_headerData");
    ArrayDataSet formats = (ArrayDataSet) getAttr("_formats");
    SingleSelectionBean selection = (SingleSelectionBean) getNamed("selection");
    int rows = (data == null) ? 0 : data.getLength();

    List<UINode> columns = new ArrayList<UINode>();
    List<UINode> hidden = new ArrayList<UINode>();
    for (UINode child : getChildren())
      (child instanceof FormValueBean ? hidden : columns).add(child);
    int span = columns.size() + (selection == null ? 0 : 1);

    String outerTable = context.getTableName();
    int outerRow = context.getRowIndex();
    DataObject outerData = context.getRowData();

    if (selection != null && rows > 0)
      spanRow(context, span, selection);
    renderPaging(context, span, name);

    context.write("<tr>");
    if (selection != null)
      context.write("<th>Select</th>");
    UINode stamp = getNamed("headerStamp");
    for (int c = 0; headers != null && c < headers.getLength(); c++)
    {
      context.setRow(null, c, headers.getItem(c));
      context.write("<th>");
      if (stamp != null)
        stamp.render(context);
      context.write("</th>");
    }
    context.write("</tr>");

    if (rows == 0)
      context.write("<tr><td colspan=\"" + span + "\">"
                    + RenderingContext.escape(getAttr("_alternateText")) + "</td></tr>");
    for (int r = 0; r < rows; r++)
    {
      context.setRow(name, r, data.getItem(r));
      context.write("<tr>");
      if (selection != null)
        context.write("<td><input type=\"radio\" name=\"" + RenderingContext.escape(name)
                      + ":selected\" value=\"" + r + "\""
                      + (r == selection.getSelectedIndex() ? " checked" : "") + "></td>");
      for (int c = 0; c < columns.size(); c++)
      {
        DataObject format = (formats != null && c < formats.getLength()) ? formats.getItem(c) : null;
        boolean noWrap = format != null
                         && Boolean.TRUE.equals(format.selectValue(context, "cellNoWrap"));
        context.write(noWrap ? "<td nowrap>" : "<td>");
        if (columns.get(c) != null)
          columns.get(c).render(context);
        context.write("</td>");
      }
      if (!hidden.isEmpty())
      {
        context.write("<td style=\"display:none\">");
        for (UINode field : hidden)
          field.render(context);
        context.write("</td>");
      }
      context.write("</tr>");
    }
    context.setRow(outerTable, outerRow, outerData);

    UINode footer = getNamed("footer");
    if (footer != null)
      spanRow(context, span, footer);
  }

  private static void spanRow(RenderingContext context, int span, UINode node)
  {
    context.write("<tr><td colspan=\"" + span + "\">");
    node.render(context);
    context.write("</td></tr>");
  }

  private void renderPaging(RenderingContext context, int span, String name)
  {
    Integer max = (Integer) getAttr("_max");
    Integer block = (Integer) getAttr("_blockSize");
    if (max == null || block == null || max.intValue() <= block.intValue())
      return;
    Integer minValue = (Integer) getAttr("_min");
    Integer startValue = (Integer) getAttr("_value");
    int min = (minValue == null) ? 1 : minValue.intValue();
    int start = (startValue == null) ? min : startValue.intValue();
    int end = Math.min(start + block.intValue() - 1, max.intValue());
    String form = context.getFormName();
    context.write("<tr><td colspan=\"" + span + "\" class=\"tablePaging\">");
    if (start > min)
      pageLink(context, form, name, Math.max(min, start - block.intValue()), block, "Previous");
    context.write(" " + start + "-" + end + " of " + max + " ");
    if (end < max.intValue())
      pageLink(context, form, name, end + 1, block, "Next");
    context.write("</td></tr>");
  }

  private static void pageLink(RenderingContext context, String form, String name,
                               int value, Integer size, String text)
  {
    context.write("<a href=\"#\" onclick=\"return tableGoto('" + RenderingContext.escape(jsString(String.valueOf(form)))
                  + "', '" + RenderingContext.escape(jsString(String.valueOf(name))) + "', " + value
                  + ", " + size + ");\">" + text + "</a>");
  }
}
