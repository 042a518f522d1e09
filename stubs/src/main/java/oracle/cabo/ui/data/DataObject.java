// Stand-in for the UI framework's oracle.cabo.ui.data.DataObject: a row of values selected by key.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface DataObject
{
  Object selectValue(RenderingContext context, Object select);
}
