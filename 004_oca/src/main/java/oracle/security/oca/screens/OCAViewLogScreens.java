/*
 * Builds the administrator's log viewing page. getConfigScreens reads FORM_NAME and, only for
 * "OCAUIFormViewLogs", calls getViewLogTable with menu item 4 and search turned on; any other name
 * gives back null. When the request status is UNAUTHORIZED or RA_ERROR, getViewLogTable returns an
 * error page whose OK button goes back in browser history. Otherwise it returns the admin menu
 * page holding a full-width container and a POST form aimed at /oca/config. The form's hidden
 * fields repeat the current sort and search parameters, so the next submit keeps the same view.
 */
package oracle.security.oca.screens;

import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;

public final class OCAViewLogScreens extends Object
{

  public static PageLayoutBean getConfigScreens(OCMRequest req)
  {
    String formName = req.getHttpReq().getParameter("FORM_NAME");
    PageLayoutBean returnScreen = null;

    // Any other form name leaves returnScreen null, and that null is what the caller receives.
    if (formName.equals("OCAUIFormViewLogs"))
    {
      // Search is switched on here, so the log table from OCMTableRender is placed in the form.
      returnScreen = getViewLogTable(returnScreen, req, "OCAUIFormViewLogs",
                                  4, false, true);
    }

    return returnScreen;
  }


  public static PageLayoutBean getViewLogTable(PageLayoutBean form,
                     OCMRequest req, String formName, int menuItem,
                     boolean isSuccess, boolean isSearch)
  {
    // Table container. Lets us set the table width
    TableLayoutBean container;
    String logType=req.getHttpReq().getParameter("SEARCH_LOG_TYPE");
    if (logType != null)
      logType=logType.trim();
    if ((logType == null) || (logType.length() < 1))
      logType=OCMStrings.getString("OCA_LOG_ERROR");

    String msg = new String();
    Integer status = req.getStatus();
    // An unauthorized or RA error status ends the method early. The page shows the request's
    // "Result" value as an error and has no form or log table.
    if (status==OCMRequest.UNAUTHORIZED || status==OCMRequest.RA_ERROR)
    {
      //Unauthorized
      msg=(String)req.getResult("Result");
      form = new PageLayoutBean();

      form=(PageLayoutBean)OCMMenuRender.getAdminMenu(menuItem,
                                             formName, true, req);
      form.addIndexedChild(OCMPageUtils.getErrorMessage("error", msg));
      /* main button bar */
      PageButtonBarBean buttonBar = new PageButtonBarBean();
      ButtonBean serialButton = new ButtonBean(
                                    OCMStrings.getString("OCAUIButtonOK"));
      // The OK button only steps back on the client, and the returned false keeps the click from
      // submitting anything.
      serialButton.setOnClick("javascript:history.back(); return false;");
      buttonBar.addIndexedChild(serialButton);
      form.setContentFooter(buttonBar);
      return (form);
    }

    // The form posts back under the same FORM_NAME, so the next submit reaches getConfigScreens
    // with the same form name.
    String destination = "/oca/config?FORM_NAME="+formName;

    // Input fields
    String ruleLen = null;
    String editFlag = null;
    int editLen = 0;

    FormBean resultsTable = null;
    FormBean queryForm = null;
    TableLayoutBean formTable = null;

    // The TableLayoutBean is invisible but lets us set the table width
    container = new TableLayoutBean();
    container.setWidth("100%");

    // Top margin
    container.addIndexedChild(OCMPageUtils.addTopMargin());

    // ------------------------- create the menu bar -------------------------
    PageLayoutBean menuPage = OCMMenuRender.getAdminMenu(menuItem,
                                                       formName,true,req);
    menuPage.setTitle(OCMStrings.getString("OCAUIMenuAdmViewLogs"));

    // add the TableLayoutBean to the page
    menuPage.addIndexedChild(container);

    // Table that contains the search table/edit table and suggest table.
    // We need to nest this table within the container table.
    resultsTable = new FormBean(formName);

    // <table width=100%>
    formTable = new TableLayoutBean();
    formTable.setWidth("100%");

    // <tr> Includes all of the boxes
    if (isSearch)
      formTable.addIndexedChild(OCMTableRender.getLogTable(req));

    //Print Bottom lines
    formTable.addIndexedChild(OCMPageUtils.addTopMargin());

    // formTable sits inside the FormBean, so the log table's controls are submitted together with
    // the hidden fields added below.
    resultsTable.addIndexedChild(formTable);

    // These hidden values echo the incoming request, so the next POST carries the same sort order
    // and search criteria.
    resultsTable.addIndexedChild(new FormValueBean("ORDER",
                                           req.getHttpReq().getParameter("ORDER")));
    resultsTable.addIndexedChild(new FormValueBean("SEARCH_LOG_TYPE",
                               req.getHttpReq().getParameter("SEARCH_LOG_TYPE")));
    // SEARCH_ON and SEARCH_VALUE are each written twice, under a lowercase and an uppercase field
    // name, both taken from the same request parameter.
    resultsTable.addIndexedChild(new FormValueBean("searchOn",
                                           req.getHttpReq().getParameter("SEARCH_ON")));
    resultsTable.addIndexedChild(new FormValueBean("SEARCH_ON",
                                           req.getHttpReq().getParameter("SEARCH_ON")));
    resultsTable.addIndexedChild(new FormValueBean("SEARCH_VALUE",
                                           req.getHttpReq().getParameter("SEARCH_VALUE")));
    resultsTable.addIndexedChild(new FormValueBean("searchVal",
                                           req.getHttpReq().getParameter("SEARCH_VALUE")));
    // Set the query fields
    resultsTable.addIndexedChild(new FormValueBean("FORM_NAME", formName));
    // The "viewLogs" command is sent with every submit of this form.
    resultsTable.addIndexedChild(new FormValueBean("command", "viewLogs"));
    // The page receives the bean returned by setQueryFields, not resultsTable itself, so the
    // method and destination must be set on that returned bean.
    queryForm = OCMPageUtils.setQueryFields(req,resultsTable, 1);
    queryForm.setMethod("POST");
    queryForm.setDestination(destination);
    menuPage.addIndexedChild(queryForm);

    return (menuPage);
  }

} // end OCAViewLogScreens
