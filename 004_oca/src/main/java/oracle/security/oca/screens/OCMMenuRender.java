package oracle.security.oca.screens;

import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageChoiceBean;
import oracle.cabo.ui.beans.message.MessageTextInputBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBarBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBean;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.TabBarBean;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;

/**
*
* <p>
* This Class renders the menu structures needed for the various pages.  Since most pages on the portal will use the
* menu structure by default,  as a convenience they are added to a PageLayoutBean by default
* 
* 
*/

public class OCMMenuRender {
  private static PageLayoutBean setCorporateBrandImage(PageLayoutBean p) {
    OCMTrace.entering("OCMMenuRender", "setCorporateBrandImage");

    ImageBean cBrand = new ImageBean("/oca/images/corporateBrand.gif", OCMStrings
        .getString("OCAUICorporateImageAlt"));
    p.setCorporateBranding(cBrand);

    OCMTrace.exiting("OCMMenuRender", "setCorporateBrandImage");
    return p;
  }

  private static PageLayoutBean setProductBrandImage(PageLayoutBean p) {
    OCMTrace.entering("OCMMenuRender", "setProductBrandImage");

    ImageBean pBrand = new ImageBean("/oca/images/productBrand.gif", OCMStrings
        .getString("OCAUITitle"));
    p.setProductBranding(pBrand);

    OCMTrace.exiting("OCMMenuRender", "setProductBrandImage");
    return p;
  }

  private static GlobalButtonBarBean getUserGlobalButtons(String formName, boolean showLogoff,
      boolean showPS, OCMRequest req) {
    OCMTrace.entering("OCMMenuRender", "getUserGlobalButtons");

    // The image paths are built from the ORACLE_HOME system property; when it is unset the path
    // starts with the text "null".
    String helpImgURL = System.getProperty("ORACLE_HOME")
        + "/j2ee/oca/applications/ocaapp/oca/images/help.gif";
    String certPsImgURL = System.getProperty("ORACLE_HOME")
        + "/j2ee/oca/applications/ocaapp/oca/images/cps.gif";

    String helpLabel = OCMStrings.getString("OCAUIGlobalHelpButton");
    String certPsLabel = OCMStrings.getString("OCAUIGlobalCPSButton");

    // The help link points at the topic for the current form, falling back to the user welcome
    // page.
    String topicVal = getTopicID(req, "USER");

    // this is the help button used on the user's console.
    String helpLinkDest = "javascript:showHelp(\"/oca/help/?topic=" + topicVal + "\");";
    GlobalButtonBean helpButton = new GlobalButtonBean(helpLabel, helpImgURL, helpLinkDest);

    // this is the certificate practice statement button used on the common console
    String certPSLinkDest = "javascript:showHelp(\"/oca/help?topic=ocaadmin_cs_practicestmt\");";
    GlobalButtonBean certPSButton = new GlobalButtonBean(certPsLabel, certPsImgURL, certPSLinkDest);

    // add the above buttons to a button bar bean for global buttons.
    GlobalButtonBarBean gbb = new GlobalButtonBarBean();

    // The practice statement button, when shown, comes before help; logoff, when shown, is always
    // last.
    if (showPS) {
      gbb.addIndexedChild(certPSButton);
    }
    gbb.addIndexedChild(helpButton);

    if (showLogoff) {
      String logoutImgURL = System.getProperty("ORACLE_HOME")
          + "/j2ee/oca/applications/ocaapp/oca/images/logout.gif";
      String logoutLabel = OCMStrings.getString("OCAUIButtonLogoff");
      String logoutDest = "/oca/ssoLogoff";
      GlobalButtonBean logoutButton = new GlobalButtonBean(logoutLabel, logoutImgURL, logoutDest);
      gbb.addIndexedChild(logoutButton);
    }

    OCMTrace.exiting("OCMMenuRender", "getUserGlobalButtons");
    return gbb;
  }

  // set the tab structure and add the top level tab menu.
  // The home and server certificate tabs point to the SSL port of the server.
  private static TabBarBean getUserTabLinks(int tabSelect, String formName, String destURL,
      String userDN, String serverName, boolean authToAdmin) {
    OCMTrace.entering("OCMMenuRender", "getUserTabLinks");

    String homeLinkText = OCMStrings.getString("OCAUIHome");
    String certLinkText = OCMStrings.getString("OCAUIUserCertificates");
    String srvLinkText = OCMStrings.getString("OCAUIServerCertificates");

    // The admin config value must parse as an int; a missing or non-numeric value throws
    // NumberFormatException and no tab bar is built. Both the home and server certificate tabs use
    // this port with https and the request's server name.
    int sslPort = Integer.parseInt(OCMContext.getXMLUtility().getAdminConfigInformation("SSL-SERVER-PORT"));
    String homeLinkDest = "https://" + serverName + ":" + sslPort + "/oca/user";
    String srvLinkDest = "https://" + serverName + ":" + sslPort + "/oca/user"
        + "?FORM_NAME=" + "FUSrvCert";

    LinkBean homeLinkBean = OCMPageUtils.createLinkBean(homeLinkText, homeLinkDest);
    LinkBean certLinkBean = null;
    String certLinkDest;
    // Unauthenticated users get a fixed link to the certificate authentication form, so destURL,
    // formName and userDN are ignored on this branch.
    if (!authToAdmin) {
      certLinkDest = "/oca/user?FORM_NAME=FUCertAuth";
      certLinkBean = OCMPageUtils.createLinkBean(certLinkText, certLinkDest);
    }
    else {
      certLinkDest = destURL + "?FORM_NAME=" + formName;
      // With a DN the link lists that user's certificates with status 1; without one it opens the
      // bare form.
      if (userDN != null) {
        // List certs for the user
        certLinkDest = certLinkDest + "&requestType=retrieval&requestSubType=getCertificates&certificateStatus=1&requestorID="
            + userDN;
      }

      certLinkBean = OCMPageUtils.createLinkBean(certLinkText, certLinkDest);
    }
    LinkBean srvLinkBean = OCMPageUtils.createLinkBean(srvLinkText, srvLinkDest);

    // set the selected link
    if (tabSelect == 1) {
      homeLinkBean.setSelected(true);
    }
    else if (tabSelect == 2) {
      certLinkBean.setSelected(true);
    }
    else if (tabSelect == 3) {
      srvLinkBean.setSelected(true);
    }

    // init the container for the links
    TabBarBean tabContainer = new TabBarBean();
    // Tabs always appear in home, certificates, server order regardless of which one is selected.
    tabContainer.addIndexedChild(homeLinkBean);
    tabContainer.addIndexedChild(certLinkBean);
    tabContainer.addIndexedChild(srvLinkBean);

    // return them.
    OCMTrace.exiting("OCMMenuRender", "getUserTabLinks");
    return tabContainer;
  }

  public static GlobalButtonBarBean getAdminGlobalButtons(String formName, String actType,
      boolean showSearchBar, OCMRequest req) {
    String helpImgURL = System.getProperty("ORACLE_HOME")
        + "/j2ee/oca/applications/ocaapp/oca/images/help.gif";
    String certPsImgURL = System.getProperty("ORACLE_HOME")
        + "/j2ee/oca/applications/ocaapp/oca/images/cps.gif";

    String helpLabel = OCMStrings.getString("OCAUIGlobalHelpButton");
    String certPsLabel = OCMStrings.getString("OCAUIGlobalCPSButton");
    String topicVal = getTopicID(req, "ADMIN");

    String helpLinkDest = "javascript:showHelp(\"/oca/help/?topic=" + topicVal + "\");";
    GlobalButtonBean helpButton = new GlobalButtonBean(helpLabel, helpImgURL, helpLinkDest);

    // this is the certificate practice statement button used on the common console
    String certPSLinkDest = "javascript:showHelp(\"/oca/help?topic=ocaadmin_cs_practicestmt\");";
    GlobalButtonBean certPSButton = new GlobalButtonBean(certPsLabel, certPsImgURL, certPSLinkDest);

    // add the above buttons to a button bar bean for global buttons.
    GlobalButtonBarBean gbb = new GlobalButtonBarBean();

    // Admin pages always show the practice statement button and help, never a logoff button;
    // formName, actType and showSearchBar are not used here.
    gbb.addIndexedChild(certPSButton);
    gbb.addIndexedChild(helpButton);

    OCMTrace.exiting("OCMMenuRender", "getAdminGlobalButtons");
    return gbb;
  }

  private static TabBarBean getAdminTabLinks(int tabSelect, String formName) {
    OCMTrace.entering("OCMMenuRender", "getAdminTabLinks");
    String homeLinkText = OCMStrings.getString("OCAUIHome");
    String configLinkText = OCMStrings.getString("OCAUIMenuAdmConfigManage");
    String caConnText = OCMStrings.getString("OCAUIAdminTabText");
    String viewLogsLabel = OCMStrings.getString("OCAUIMenuAdmViewLogs");

    String homeLinkDest = "/oca/admin";

    String configLinkDest = "/oca/sslRedirect?FORM_NAME=" + "OCAUIFormConfigNotify";

    String viewLogDest = "/oca/sslRedirect?FORM_NAME=" + "OCAUIFormViewLogs";

    String caConnDest = "/oca/sslRedirect?FORM_NAME=" + "FAInterf";

    LinkBean homeLinkBean = OCMPageUtils.createLinkBean(homeLinkText, homeLinkDest);
    LinkBean configLinkBean = OCMPageUtils.createLinkBean(configLinkText, configLinkDest);
    LinkBean caConnBean = OCMPageUtils.createLinkBean(caConnText, caConnDest);
    LinkBean viewLogsBean = OCMPageUtils.createLinkBean(viewLogsLabel, viewLogDest);

    // disable this tab until the context has been initialized.
    if (!OCMContext.isInitialized()) {
      caConnBean.setDisabled(true);
    }

    // tabSelect is 1 home, 2 configuration, 3 CA connection, 4 view logs; display order below
    // differs, with CA connection second.
    if (tabSelect == 1) {
      homeLinkBean.setSelected(true);
    }
    else if (tabSelect == 2) {
      configLinkBean.setSelected(true);
    }
    else if (tabSelect == 3) {
      caConnBean.setSelected(true);
    }
    else if (tabSelect == 4) {
      viewLogsBean.setSelected(true);
    }

    // init the container for our top level tabs
    TabBarBean tabContainer = new TabBarBean();
    tabContainer.addIndexedChild(homeLinkBean);
    tabContainer.addIndexedChild(caConnBean);
    tabContainer.addIndexedChild(configLinkBean);
    tabContainer.addIndexedChild(viewLogsBean);

    OCMTrace.exiting("OCMMenuRender", "getAdminTabLinks");
    return tabContainer;
  }

  private static PageLayoutBean addQuickLogSearchBar(PageLayoutBean layout, String formName,
      String destURL, OCMRequest oReq) {
    OCMTrace.entering("OCMMenuRender", "addQuickLogSearchBar");

    // main table
    FormBean form = new FormBean("OCMSearchLogForm");
    TableLayoutBean mainTable = new TableLayoutBean();
    TableLayoutBean searchTable = new TableLayoutBean();
    TableLayoutBean rightSearchTable = new TableLayoutBean();

    // add a new row to store the formvalue, and formvalue of the name of the form submitted
    mainTable.addIndexedChild(new RowLayoutBean());

    SpacerBean spacer = null;

    MessageChoiceBean searchOn = new MessageChoiceBean("SEARCH_ON");

    searchOn.addOption(new OptionBean(OCMStrings.getString("OCA_LOG_CLIENT_ADDRESS"),
        "OCA_LOG_CLIENT_ADDRESS", true));
    searchOn.addOption(new OptionBean(OCMStrings.getString("OCA_LOG_MESSAGE"),
        "OCA_LOG_MESSAGE"));
    // set the javascript to switch the form names and call the form name changing code
    searchOn.setOnChange("javascript:searchLogBarChanged('" + form.getName() + "'); return true;");
    searchOn.setPrompt(OCMStrings.getString("OCAUIWith"));

    MessageTextInputBean searchVal = new MessageTextInputBean("SEARCH_VALUE", null,
        20, 1);
    searchVal.setColumns(20);
    searchVal.setMaximumLength(25);
    searchVal.setPrompt(OCMStrings.getString("OCASearchBarSearchValue"));

    // search go button to submit the form
    SubmitButtonBean subButton = new SubmitButtonBean(OCMStrings.getString("OCAUIButtonGo"), form
        .getName());

    // row table for the search
    RowLayoutBean rowTable = new RowLayoutBean();
    // One spacer instance is added several times as the gap between every control in the row.
    spacer = new SpacerBean(10, 1);
    rowTable.addIndexedChild(spacer);
    rowTable.addIndexedChild(searchOn);
    rowTable.addIndexedChild(spacer);
    rowTable.addIndexedChild(searchVal);
    rowTable.addIndexedChild(spacer);
    rowTable.addIndexedChild(subButton);
    rowTable.addIndexedChild(spacer);

    searchTable.addIndexedChild(rowTable);

    // now need to align this row to the right side
    RowLayoutBean rowRightAlign = new RowLayoutBean();
    // The search row is nested in two tables so the right-aligned cell pushes the controls to the
    // right edge.
    rowRightAlign.addIndexedChild(OCMPageUtils.getCellFormat("right", searchTable));

    rightSearchTable.addIndexedChild(rowRightAlign);

    RowLayoutBean rowRightAlign2 = new RowLayoutBean();
    rowRightAlign2.addIndexedChild(rightSearchTable);

    // add to main table
    mainTable.addIndexedChild(rowRightAlign2);

    // table is now ready, now add the hidden form value
    mainTable.addIndexedChild(new FormValueBean("FORM_NAME", formName));

    // add table to form
    form.addIndexedChild(mainTable);

    // add searchOn Value here
    FormValueBean searchOnValue = new FormValueBean("searchOn", "");
    form.addIndexedChild(searchOnValue);

    // add search value here
    FormValueBean searchValueVal = new FormValueBean("searchVal", "");
    form.addIndexedChild(searchValueVal);

    // The command and log type fields fix the submission to a log view of ERROR entries unless the
    // client script changes them.
    FormValueBean searchCommand = new FormValueBean("command", "viewLogs");
    form.addIndexedChild(searchCommand);

    // set this to the default of ERROR
    FormValueBean searchLogType = new FormValueBean("SEARCH_LOG_TYPE", "ERROR");
    form.addIndexedChild(searchLogType);

    form.setMethod("POST");
    form.setDestination(destURL);

    // The handler returns false, so the browser never posts the form directly; the script does the
    // submission.
    form
        .setOnSubmit("javascript:searchLogSubmit('OCMSearchLogForm'); return false; ");

    layout.setQuickSearch(form);

    OCMTrace.exiting("OCMMenuRender", "addQuickLogSearchBar");
    return layout;
  }

  private static PageLayoutBean addQuickSearchBar(PageLayoutBean layout, String formName,
      String destURL, boolean isAdmin) {
    OCMTrace.entering("OCMMenuRender", "addQuickSearchBar");
    /*
     * The menu bar search bar layout looks like a table w/ two rows with cells in each row. The 1st row is where the search bar components live. The 2nd row is where the advanced search form key goes.
     */

    // main table
    FormBean form = new FormBean("OCMSearchForm");
    TableLayoutBean mainTable = new TableLayoutBean();

    // add a new row to store the formvalue, and formvalue of the name of the form submitted
    mainTable.addIndexedChild(new RowLayoutBean());

    SpacerBean spacer = null;

    MessageChoiceBean searchFor = new MessageChoiceBean("SEARCH_FOR");

    // The default choice depends on the console: users start on certificates by ID, admins on
    // certificate requests.
    searchFor.addOption(new OptionBean(OCMStrings.getString("OCAUserSearchCertificate"), "CERT", isAdmin == false));
    searchFor.addOption(new OptionBean(OCMStrings.getString("OCAUserSearchCertReq"), "CERT_REQUEST", isAdmin == true));
    searchFor.setPrompt(OCMStrings.getString("OCAUserSearchText"));
    searchFor.setOnChange("javascript:searchBarChanged('" + form.getName() + "'); return true;");

    MessageChoiceBean searchOn = new MessageChoiceBean("SEARCH_ON");

    searchOn.addOption(new OptionBean(OCMStrings.getString("OCAUserSearchID"), "ID", isAdmin == false));
    searchOn.addOption(new OptionBean(OCMStrings.getString("OCAUserCN"), "CN"));

    // Searching all pending requests is only offered on the admin console.
    if (isAdmin) {
        searchOn.addOption(new OptionBean(OCMStrings.getString("OCAUserSearchAllPendReq"), "ALL_PENDING_REQUESTS", isAdmin == true));
    }

    searchOn.setOnChange("javascript:searchBarChanged('" + form.getName() + "'); return true;");
    searchOn.setPrompt(OCMStrings.getString("OCASearchBarSearchOn"));

    MessageTextInputBean searchVal = new MessageTextInputBean("SEARCH_VALUE", null,
        20, 1);
    searchVal.setColumns(20);
    searchVal.setMaximumLength(25);
    searchVal.setPrompt(OCMStrings.getString("OCASearchBarSearchValue"));

    // search go button to submit the form
    SubmitButtonBean subButton = new SubmitButtonBean(OCMStrings.getString("OCAUIButtonGo"), form
        .getName());

    LinkBean advSearchLinkBean = null;
    // Both branches build the same link; the advanced search form key is always formName plus
    // "FSearchAdv".
    if (formName.indexOf("FA") != -1) {
      advSearchLinkBean = OCMPageUtils.createLinkBean(OCMStrings
          .getString("OCAUserSearchAdvSearch"), destURL + "?FORM_NAME="
          + formName + "FSearchAdv");
    }
    else {
      advSearchLinkBean = OCMPageUtils.createLinkBean(OCMStrings
          .getString("OCAUserSearchAdvSearch"), destURL + "?FORM_NAME="
          + formName + "FSearchAdv");
    }

    RowLayoutBean rowTable = new RowLayoutBean();
    spacer = new SpacerBean(10, 1);
    rowTable.addIndexedChild(spacer);
    rowTable.addIndexedChild(searchFor);
    rowTable.addIndexedChild(spacer);
    rowTable.addIndexedChild(searchOn);
    rowTable.addIndexedChild(spacer);
    rowTable.addIndexedChild(searchVal);
    rowTable.addIndexedChild(spacer);
    rowTable.addIndexedChild(subButton);
    rowTable.addIndexedChild(spacer);
    rowTable.addIndexedChild(advSearchLinkBean);

    // add to main table
    mainTable.addIndexedChild(rowTable);

    // we are currently at the end of the first row, add another row
    mainTable.addIndexedChild(new RowLayoutBean());

    // table is now ready, now add the hidden form value
    mainTable.addIndexedChild(new FormValueBean("FORM_NAME", formName
        + "FSearch"));

    // add table to form
    form.addIndexedChild(mainTable);

    FormValueBean reqType = new FormValueBean("requestType", "retrieval");
    form.addIndexedChild(reqType);

    // Admins search certificate requests and users search certificates, matching the default
    // choice above.
    FormValueBean reqSubType = null;
    if (isAdmin) {
      reqSubType = new FormValueBean("requestSubType", "getCertificateRequest");
    }
    else {
      reqSubType = new FormValueBean("requestSubType", "getCertificate");
    }
    form.addIndexedChild(reqSubType);

    // These hidden fields start empty and are filled by the client script from the visible
    // controls before submit.
    FormValueBean certRequestStatField = new FormValueBean("certificateRequestStatus", "");
    form.addIndexedChild(certRequestStatField);

    FormValueBean requestorIDField = new FormValueBean("requestorID", "");
    form.addIndexedChild(requestorIDField);

    FormValueBean serialNoField = new FormValueBean("serialNo", "");
    form.addIndexedChild(serialNoField);

    FormValueBean certReqIdField = new FormValueBean("certificateRequestID", "");
    form.addIndexedChild(certReqIdField);

    FormValueBean certReqDNField = new FormValueBean("certificateRequestDN", "");
    form.addIndexedChild(certReqDNField);

    form.setMethod("POST");
    form.setDestination(destURL);
    form
        .setOnSubmit("javascript:searchSubmit('OCMSearchForm'); return false; ");

    layout.setQuickSearch(form);

    OCMTrace.exiting("OCMMenuRender", "addQuickSearchBar");
    return layout;
  }

  public static PageLayoutBean getSsoPopUpUserMenu(int menuSelect, String formName,
      boolean userAuthenticated, OCMRequest req, PageLayoutBean layout) {
    OCMTrace.entering("OCMMenuRender", "getSsoPopupUserMenu");

    // The SSO popup gets only global buttons, without practice statement or logoff, and no tabs or
    // branding; an existing layout is reused as given.
    String formVal = req.getHttpReq().getParameter("FORM_NAME");

    if (layout == null) {
      layout = new PageLayoutBean();
      layout.setChromeType("expanded");
    }

    layout.setGlobalButtons(getUserGlobalButtons(formVal, false, false, req));
    OCMTrace.exiting("OCMMenuRender", "getSsoPopupUserMenu");
    return layout;
  }

  public static PageLayoutBean getUserMenu(int menuSelect, String formName,
      boolean userAuthenticated, OCMRequest req) {
    OCMTrace.entering("OCMMenuRender", "getUserMenu");

    String destURL = "/oca/user";
    String formKey = formName;
    String formVal = req.getHttpReq().getParameter("FORM_NAME");

    boolean showLogoff = false;

    // set the logoff button. user authenticated sso.
    String sessionType = (String)req.getHttpReq().getSession().
                    getAttribute("userType");
    String sessionUserDN = req.getSsoUserDN();
    // Logoff is shown only for an SSO session that also has an SSO user DN.
    if ( (sessionType != null && sessionType.equals("SSO"))  &&
    (sessionUserDN != null))
    {
      showLogoff = true;
    }
    else
    {
            showLogoff = false;
    }

    if (formKey != null) {
      // Enrollment form keys are mapped to their certificate form keys so tabs, destination and
      // search use the same key.
      if (formKey.equals("FUEnManAuth") ||
          ( formKey.equals("FUEnManAuthAdv") )) {
        formKey = "FUCertManAuth";
      }
      else if (formKey.equals("FUEnSSLAuth")) {
        formKey = "FUCertSSLAuth";
      }
      // This is a separate if, not an else-if; it cannot match after the keys above were remapped,
      // so the result is the same.
      if (formKey.equals("FUEnSSOAuth")) {
        formKey = "FUCertSSOAuth";
      }

      // Keys not listed here keep the default destination "/oca/user".
      if (formKey.equals("FUCertManAuth")) {
        // form the destination for servicing auth users by default
        destURL = "/oca/anonServlet";
      }
      else if (formKey.equals("FUCertSSOAuth")) {
        // form the destination for servicing sso auth users
        destURL = "/oca/authUserServlet";
      }
      else if (formKey.equals("FUCertSSLAuth")) {
        // form the destination for servicing ssl auth users
        destURL = "/oca/authUserServlet";
      }
      else if (formKey.equals("FUSrvCert")
          || formKey.equals("FUSCACert")) {
        destURL = "/oca/anonServlet";
      }

    }

    PageLayoutBean layout = new PageLayoutBean();

    layout.setChromeType("expanded");

    layout = setCorporateBrandImage(layout);
    layout = setProductBrandImage(layout);

    layout.setGlobalButtons(getUserGlobalButtons(formVal, showLogoff, true, req));

    String serverName = req.getHttpReq().getServerName();

    // Only the three authenticated certificate forms get the admin-style certificate tab; manual
    // auth passes no DN, so its link lists no certificates.
    if (formKey != null && (formKey.equals("FUCertManAuth") ||
        ( formKey.equals("FUCertSSLAuth") ) ||
        (formKey.equals("FUCertSSOAuth")))) {
      String userDN = null;
      if (formKey.equals("FUCertSSLAuth") ||
          formKey.equals("FUCertSSOAuth")){
        userDN = req.getSsoUserDN();
      }
      layout.setTabs(getUserTabLinks(menuSelect, formKey, destURL, userDN, serverName, true));
    }
    else {
      layout.setTabs(getUserTabLinks(menuSelect, formKey, destURL, null, serverName, false));
    }

    // The quick search bar is added only for authenticated users and always in user mode.
    if (userAuthenticated) {
      layout = addQuickSearchBar(layout, formKey, destURL, false);
    }
    OCMTrace.exiting("OCMMenuRender", "getUserMenu");
    return layout;
  }

  /**
   * This method sets the page header for all the config admin pages on the admin home tab.
   */
  private static GlobalHeaderBean getAdminPageHeaderLinks(OCMRequest req) {
    String formVal = req.getHttpReq().getParameter("FORM_NAME");

    String generalPageLabel = OCMStrings.getString("OCAUIConfigPageGeneral");
    String notifyPageLabel = OCMStrings.getString("OCAUIConfigPageNotify");
    String policyPageLabel = OCMStrings.getString("OCAUIConfigPagePolicy");

    LinkBean generalPageLink = new LinkBean(generalPageLabel, "/oca/config?FORM_NAME="
        + "OCAUIFormConfigGeneral");
    LinkBean notifyPageLink = new LinkBean(notifyPageLabel, "/oca/config?FORM_NAME="
        + "OCAUIFormConfigNotify");
    LinkBean policyPageLink = new LinkBean(policyPageLabel, "/oca/config?FORM_NAME="
        + "OCAUIFormConfigPolicy");

    GlobalHeaderBean ghb = new GlobalHeaderBean();
    // Links are added notify, general, policy, so the selected indices are 1, 2 and 3 in that
    // order.
    ghb.addLink(notifyPageLink);
    ghb.addLink(generalPageLink);
    ghb.addLink(policyPageLink);

    // formVal must be present; a request without FORM_NAME throws NullPointerException here.
    // Unknown form keys fall back to selecting the policy page.
    if (formVal.equals("OCAUIFormConfigGeneral")) {
      generalPageLink.setSelected(true);
      GlobalHeaderBean.setSelectedIndex(generalPageLink, 2);
    }
    else if (formVal.equals("OCAUIFormConfigNotify")) {
      notifyPageLink.setSelected(true);
      GlobalHeaderBean.setSelectedIndex(notifyPageLink, 1);
    }
    else if (formVal.equals("OCAUIFormConfigPolicy")) {
      policyPageLink.setSelected(true);
      GlobalHeaderBean.setSelectedIndex(policyPageLink, 3);
    }
    else {
      policyPageLink.setSelected(true);
      GlobalHeaderBean.setSelectedIndex(policyPageLink, 3);
    }
    return ghb;
  }

  /**
   * render the admin menu structures
   */
  public static PageLayoutBean getAdminMenu(int tabSelect, String currFormKey,
      boolean authToAdmin, OCMRequest req) {
    OCMTrace.entering("OCMMenuRender", "getAdminMenu");

    String formVal = req.getHttpReq().getParameter("FORM_NAME");
    String actionVal = req.getHttpReq().getParameter("ACTION_TYPE");

    // set up the Layout bean with the expanded style for viewing, etc.
    PageLayoutBean layout = new PageLayoutBean();
    layout.setChromeType("expanded");

    layout = setCorporateBrandImage(layout);
    layout = setProductBrandImage(layout);

    layout.setGlobalButtons(getAdminGlobalButtons(formVal, actionVal, true, req));

    layout.setTabs(getAdminTabLinks(tabSelect, currFormKey));

    // Only the configuration tab shows the config sub-page header.
    if (tabSelect == 2) {
      layout.setPageHeader(getAdminPageHeaderLinks(req));
    }

    // Admins get the log search bar on the view-logs tab and the request search bar on every other
    // tab; unauthorized admins get none.
    if (authToAdmin && tabSelect != 4) {
      layout = addQuickSearchBar(layout, currFormKey, "/oca/authUserServlet", true);
    }
    else if (authToAdmin && tabSelect == 4) {
      layout = addQuickLogSearchBar(layout, currFormKey, "/oca/config", req);
    }

    OCMTrace.exiting("OCMMenuRender", "getAdminMenu");
    return layout;
  }

  /**
   * render a menu with only the branding images
   */
  public static PageLayoutBean getEmptyMenu() {
    OCMTrace.entering("OCMMenuRender", "getEmptyMenu");

    // set up the Layout bean with the expanded style for viewing, etc.
    PageLayoutBean layout = new PageLayoutBean();
    layout.setChromeType("expanded");

    layout = setCorporateBrandImage(layout);
    layout = setProductBrandImage(layout);

    OCMTrace.exiting("OCMMenuRender", "getEmptyMenu");
    return layout;
  }

  private static String getTopicID(OCMRequest request, String topicScope) {
    String topicID = null;

    // A missing FORM_NAME means a home page, chosen by scope and, for admins, by whether web admin
    // is available.
    String form_key = request.getHttpParams().getValueAsString("FORM_NAME", null);
    // form_key is null if it is the admin or user home page
    if (form_key == null) {
      if (topicScope.equals("ADMIN")) {
        if (OCMContext.isWebadminAvailable()) {
          form_key = "ADMIN_HOME";
        }
        else {
          form_key = "OCA_WEB_ADMIN_ENROLL";
        }
      }
      else {
        form_key = "USER_HOME";
      }
    } 
    else if (form_key.equals("FATabAct")) {
        // the action_type is required to differentiate the tab action pages
      form_key = form_key 
               + request.getHttpParams().getValueAsString("ACTION_TYPE", null);
    }
    else if (form_key.equals("OCAUIFormConfPolEdit")) {
        // the ruleSelected is set so that the correct help topic is rendered
      form_key = form_key 
               + request.getHttpParams().getValueAsString("ruleSelected", null);
    }
   else if (form_key.equals("FUTableAction")) {
        // the action_type is required to differentiate the table action pages
      form_key = form_key 
               + request.getHttpParams().getValueAsString("ACTION_TYPE", null);
    }   
    // The lookup is case-insensitive and the first matching row wins.
    for (int i = 0; i < OCMPageConstants.OCA_OHW_HELP_TOPIC.length; i++) {
      if (OCMPageConstants.OCA_OHW_HELP_TOPIC[i][0].equalsIgnoreCase(form_key)) {
        topicID = OCMPageConstants.OCA_OHW_HELP_TOPIC[i][1];
        break;
      }

    }
    // An unmatched key falls back to the welcome topic for the console's scope, so a topic is
    // never null.
    if (topicID == null) {
      if (topicScope.equals("ADMIN")) {
        topicID = "ocaadmin_cs_welcome-pg";
      }
      else {
        topicID = "ocaee_cs_welcome-pg";
      }
    }

    return topicID;
  }
}
