/*
 * Sends screen rendering to either the admin or the user page renderer and reads the serial number
 * a user selected. renderMarlinScreen picks admin pages when FORM_NAME contains "FA", or when
 * FORM_NAME is absent and USER_TYPE is present; every other request goes to user pages.
 * retrieveSerialNumber returns the SERIAL_NUMBER column of the selected row in the submitted
 * "OCMResultsTable" data set. renderOCAHelp hands off to OCMHelpRender.
 */
package oracle.security.oca.screens;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.Servlet;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.request.OCMRequest;

public class OCMRenderScreen
{
  public static void renderMarlinScreen(Servlet servlet, OCMRequest req)
                     throws IOException
  {
  
    OCMTrace.entering("OCMRenderScreen","renderMarlinScreen");
    String formName = req.getHttpReq().getParameter("FORM_NAME");
    // USER_TYPE is only checked for presence; its value is never read.
    String row = req.getHttpReq().getParameter("USER_TYPE");
    if (formName == null)
    {
      if (row == null)
        // check for the user render screens //
        OCMUserPages.renderMarlinScreen(servlet, req);
      else
        // check for the admin screens //
        OCMAdminPages.renderMarlinScreen(servlet, req);
    }
    else
    {
      // indexOf matches "FA" anywhere in the name, not only at the start, so a name like "XFAY"
      // also goes to the admin pages.
      if (formName.indexOf("FA") != -1)
          // check for the admin screens //
        OCMAdminPages.renderMarlinScreen(servlet, req);
      else
        // check for the user render screens //
        OCMUserPages.renderMarlinScreen(servlet, req);
    }
    
    OCMTrace.exiting("OCMRenderScreen","renderMarlinScreen");
  }

  public static String retrieveSerialNumber(Servlet servlet, OCMRequest req)
                       throws IOException
  {
    OCMTrace.entering("OCMRenderScreen","retrieveSerialNumber");
    String serialNum = null;

    // The writer is fetched only to build the rendering context that selectValue requires.
    PrintWriter writer = req.getHttpResp().getWriter();

    ServletRequestDataSet dataSet =
      new ServletRequestDataSet(req.getHttpReq(), "OCMResultsTable");

    // get the serial number
    ServletRenderingContext renderingContext = new ServletRenderingContext(servlet,
      req.getHttpReq(), req.getHttpResp(), writer, "text/html");

    String defaultKeyColumn = "SERIAL_NUMBER";
    // getSelectedIndex finds the row chosen with the table's single-selection control, and that
    // row's SERIAL_NUMBER value is cast to String.
    serialNum = (String) dataSet.getItem(
                  SingleSelectionBean.getSelectedIndex(dataSet))
                  .selectValue(renderingContext, defaultKeyColumn);
    OCMTrace.exiting("OCMRenderScreen","retrieveSerialNumber");
    return serialNum;
  }

  public static void renderOCAHelp(Servlet servlet, OCMRequest req)
                     throws IOException
  {
    OCMTrace.entering("OCMRenderScreen","renderOCAHelp");
    
    OCMHelpRender.renderMarlinScreen(servlet, req);
    
    OCMTrace.exiting("OCMRenderScreen","renderOCAHelp");
  }
}
