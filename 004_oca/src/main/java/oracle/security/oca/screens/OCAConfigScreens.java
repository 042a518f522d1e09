/*
 * Builds the UIX page trees for the admin console's configuration screens: the general settings,
 * the notification settings, the policy rule list, the rule and predicate reorder pages, the rule
 * editor with its parameter and predicate tables, and the custom policy form. getConfigScreens
 * reads the FORM_NAME parameter and the request status, then hands off to one private builder.
 * Every builder starts from OCMMenuRender.getAdminMenu with section index 2, reads settings
 * through the OCAConfigUtility held in OCMContext, and wraps its fields in POST forms. Those forms
 * carry hidden FORM_NAME, command and actionType values, so each submit comes back through
 * getConfigScreens to pick the next screen. Some branches put a freshly built utility into
 * OCMContext before rendering, and every later read in that request then goes through the new
 * instance.
 */
package oracle.security.oca.screens;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.ResetButtonBean;
import oracle.cabo.ui.beans.form.ShuttleBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageChoiceBean;
import oracle.cabo.ui.beans.message.MessageListBean;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;
import oracle.cabo.ui.beans.message.MessageTextInputBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;
import oracle.cabo.ui.beans.table.AddTableRowBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMLog;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.policy.parameter.OCMPolicyParameter;
import oracle.security.oca.policy.parameter.OCMPolicyPredicate;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLLdap;
import oracle.security.oca.xmlconfig.OCAConfigUtility;

/**
 * OCAConfigScreens is a utility class that
 * returns the OCM Config screens
 */
public final class OCAConfigScreens {

  /**
   * Returns the admin console screen depending on the 
   * formName
   *
   * @param request OCMRequest
   * @return PageLayoutBean ocaPageLayout
   */
  public static PageLayoutBean getConfigScreens(OCMRequest request) {
    OCMTrace.admin("OCMConfigScreens", "getConfigScreens", "Entering...");
    
    // The value chosen here is both the dispatch key below and the name each builder passes to
    // getAdminMenu and, on most screens, gives to its form.
    String formName = request.getHttpReq().getParameter("FORM_NAME");
    PageLayoutBean adminPageLayout = null;
    
    Integer status = request.getStatus();
    
    // An unauthorized request and a configuration start-up error both get the same error screen
    // and return at once, before any form name is compared and before any configuration is read.
    if (status == OCMRequest.UNAUTHORIZED) {
      adminPageLayout = getConfigErrorScreen(request, formName);
      return adminPageLayout;
    }
    
    if (status == OCMRequest.CONFIG_INIT_ERROR) {
      adminPageLayout = getConfigErrorScreen(request, formName);
      return adminPageLayout;
    }
    
    // The form names are matched exactly and case-sensitively. A name that matches no branch
    // leaves adminPageLayout null, and null is what the method returns.
    if (formName.equals("OCAUIFormConfigGeneral")) {
      adminPageLayout = getConfigGeneralScreen(request, formName);
    } else if (formName.equals("OCAUIFormConfigNotify")) {
      adminPageLayout = getConfigNotifyScreen(request, formName);
    } else if (formName.equals("OCAUIFormConfigPolicy")) {
      // The "Error" result is a StringBuffer of semicolon-separated predicate row indices, as
      // getPredicateDetails parses it. Its presence means the last predicate submit was rejected.
      StringBuffer exceptionStr = (StringBuffer) request.getResult("Error");
      String command = request.getHttpReq().getParameter("command");
      
      // Because && binds tighter than ||, this reads as "any recorded error text, or an ERROR
      // status with command ADD_PRED_ROW". In either case the rule editor is shown again so the
      // rejected entries can be corrected. Otherwise the policy list is shown.
      if (exceptionStr != null && exceptionStr.length() > 0
          || status == OCMRequest.ERROR && command.equals("ADD_PRED_ROW")) {
        
        adminPageLayout = getConfigPolicyViewOrEdit(request, formName);
        
      } else {
        try {
          // A new utility replaces the one in OCMContext, so the policy list below and every later
          // getConfigUtility call read through this instance. If construction throws, the message
          // is logged and the previous utility stays in place.
          OCAConfigUtility util = new OCAConfigUtility();
          OCMContext.setConfigUtility(util);
        } catch (Exception e) {
          OCMLog.error("OCAConfigScreens","getConfigGeneralScreen",
              e.getMessage());
        }
        adminPageLayout = getConfigPolicyScreen(request, formName);
      }
    } else if (formName.equals("OCAUIFormConfPolOrder")) {
      adminPageLayout = getRuleReorderScreen(request, formName);
    } else if (formName.equals("OCAUIFormConfPolEdit")) {
      adminPageLayout = getConfigPolicyViewOrEdit(request, formName);
    } else if (formName.equals("OCAUIFormConfPredDel")) {
      adminPageLayout = getConfigPolicyViewOrEdit(request, formName);
    } else if (formName.equals("OCAUIPredAnotherRow")) {
      adminPageLayout = getConfigPolicyViewOrEdit(request, formName);
    } else if (formName.equals("OCAUIFormConfPolAdd")) {
      
      // The custom policy add form posts its own FORM_NAME back, so the command and status decide
      // whether to leave the form or show it again.
      String command = request.getHttpReq().getParameter("command");
      // After a successful add or edit, the policy list is shown. An ERROR status shows the custom
      // form again, in edit mode only for CUST_POL_EDIT. Any other case, including a first visit
      // with no command from the list page's Add button, opens an empty add form.
      if (status != OCMRequest.ERROR 
          && command != null
          && (command.equals("ADD_POL_ROW") || command.equals("CUST_POL_EDIT"))) {
        adminPageLayout = getConfigPolicyScreen(request, formName);
      } else if (status == OCMRequest.ERROR
          && command != null 
          && command.equals("CUST_POL_EDIT")) {
        adminPageLayout = addOrEditCustomPolicyScreen(request, formName, true);
      } else if (status == OCMRequest.ERROR
          && command != null
          && command.equals("ADD_POL_ROW")){
        adminPageLayout = addOrEditCustomPolicyScreen(request, formName, false);
        
      } else {
        adminPageLayout = addOrEditCustomPolicyScreen(request, formName, false);
      }
      
      
    } else if (formName.equals("OCAUIFormConfPolDel")) {
      // After a rule delete, the policy list is rebuilt for the same section.
      adminPageLayout = getConfigPolicyScreen(request, formName);
    } else if (formName.equals("OCAUIFormConfPredOrder")) {
      try {
        // The utility is rebuilt before the predicate reorder page as well, so the predicate list
        // it shows comes from a fresh OCAConfigUtility instance.
        OCAConfigUtility util = new OCAConfigUtility();
        OCMContext.setConfigUtility(util);
      } catch (Exception e) {
        OCMLog.error("OCAConfigScreens","getConfigGeneralScreen",
            e.getMessage());
      }
      adminPageLayout = getPredicateReorder(request, formName);
    }
    
    return adminPageLayout;
  }
  
  
  /**
   * getConfigGeneralScreen returns the screen for 
   * General Config
   *
   * @param request OCMRequest
   * @param formName String
   * @return adminPageLayout PageLayoutBean
   */
  private static PageLayoutBean getConfigGeneralScreen(OCMRequest request,
      String formName) {
    OCMTrace.admin("OCMConfigScreens", "getConfigGeneralScreen", "Entering...");
    
    PageLayoutBean adminPageLayout;
    
    // Index 2 is the admin menu section passed by every screen in this class. actionTabSelected is
    // false throughout as well.
    int selectedSectionIndex = 2;
    boolean actionTabSelected = false;
    adminPageLayout = OCMMenuRender.getAdminMenu(selectedSectionIndex, formName,
        actionTabSelected, request);
    adminPageLayout.setTitle(OCMStrings.getString("OCAUIConfigPageGeneral"));
    TipBean configTip = null;

    // The tip variant depends on the shared utility's isConfigUpdated flag. This call runs before
    // the try block, so an exception from it is not logged here and reaches the caller instead.
    if (OCMContext.getConfigUtility().isConfigUpdated()) {
      configTip = new TipBean(OCMStrings.getString("OCAUIConfigUpdateTip"));
    } else {
      configTip = new TipBean(OCMStrings.getString("OCAUIConfigTip"));
    }
    adminPageLayout.addIndexedChild(configTip);
    try {

      // This table holds the top margin and, after a successful update, the info message. It is
      // only attached to the page when that message is added below.
      TableLayoutBean adminTableLayout = new TableLayoutBean();
      adminTableLayout.setWidth("100%");

      adminTableLayout.addIndexedChild(OCMPageUtils.addTopMargin());
      
      // status, cmd and actionType describe the request that led here. They are read only to
      // decide whether to show the post-update info message.
      Integer status = request.getStatus();
      String cmd = request.getHttpReq().getParameter("command");
      String actionType = request.getHttpReq().getParameter("actionType");
      String msg = (String) request.getResult("Result");

      // get configuration utility
      OCAConfigUtility ocaConfigUtility = OCMContext.getConfigUtility();

      FormBean configForm = new FormBean();
      configForm.setName(formName);
      
      TableLayoutBean genLayout = new TableLayoutBean();
      genLayout.setWidth("100%");

      // Notification message after update
      if (actionType != null && actionType.equals("PROCESS")
          && cmd != null
          && cmd.equals("updateGeneral")
          && status != OCMRequest.ERROR) {
        // The message appears only after a PROCESS request with command updateGeneral that did not
        // end in ERROR. An error status on this screen shows no message at all.
        RowLayoutBean rowLayout = new RowLayoutBean();
        adminTableLayout.addIndexedChild(OCMPageUtils.getErrorMessage(
            "info", msg, false));
        rowLayout.addIndexedChild(adminTableLayout);
        genLayout.addIndexedChild(rowLayout);
      }
      
      
      // Each section builder returns its own full-width table wrapped in a row. The order in which
      // the rows are added to genLayout below fixes the display order: publishing, SSL/SSO,
      // default certificate usage, subject alternative name, trace, DN, and last the database and
      // directory sections.
      RowLayoutBean dbLayout = new RowLayoutBean();
      dbLayout.addIndexedChild(getDbTableLayout(ocaConfigUtility));

      RowLayoutBean ldapLayout = new RowLayoutBean();
      ldapLayout.addIndexedChild(getLdapTableLayout(ocaConfigUtility));

      // Publishing, SSL/SSO settings
      RowLayoutBean pubLayout = new RowLayoutBean();
      pubLayout.addIndexedChild(getPublishTableLayout(ocaConfigUtility));

      RowLayoutBean sslLayout = new RowLayoutBean();
      sslLayout.addIndexedChild(getSSLTableLayout(ocaConfigUtility));

      RowLayoutBean defcertusageLayout = new RowLayoutBean();
      defcertusageLayout.addIndexedChild(getDefCertUsageTableLayout(ocaConfigUtility));

      RowLayoutBean subAltNameExtLayout = new RowLayoutBean();                  
      subAltNameExtLayout.addIndexedChild(getSubAltNameExtTableLayout(ocaConfigUtility));
      
      // Logging and trace settings
      RowLayoutBean traceLayout = new RowLayoutBean();
      traceLayout.addIndexedChild(getTraceTableLayout(ocaConfigUtility));

      RowLayoutBean dnLayout = new RowLayoutBean();
      dnLayout.addIndexedChild(getDNTableLayout(ocaConfigUtility));

      genLayout.addIndexedChild(pubLayout);
      genLayout.addIndexedChild(sslLayout);
      genLayout.addIndexedChild(defcertusageLayout);
      genLayout.addIndexedChild(subAltNameExtLayout);
      genLayout.addIndexedChild(traceLayout);
      genLayout.addIndexedChild(dnLayout);
      genLayout.addIndexedChild(dbLayout);
      genLayout.addIndexedChild(ldapLayout);

      // These hidden values send the submit back to this screen through getConfigScreens with
      // command updateGeneral and actionType PROCESS. Those are exactly the values the
      // info-message check above looks for on the next render.
      configForm.addIndexedChild(new FormValueBean("FORM_NAME", 
          "OCAUIFormConfigGeneral"));
      configForm.addIndexedChild(new FormValueBean("DEST_FORM_NAME", 
          configForm.getName()));
      configForm.addIndexedChild(new FormValueBean("command",
          "updateGeneral"));
      configForm.addIndexedChild(new FormValueBean("actionType",
          "PROCESS"));
      PageButtonBarBean buttonBarBean = new PageButtonBarBean();

      buttonBarBean.addIndexedChild(new ResetButtonBean(OCMStrings
          .getString("OCAUIButtonReset"), configForm.getName()));
      buttonBarBean.addIndexedChild(new SpacerBean(10, 10));
      // The pieces join to "/oca/config?FORM_NAME=OCAUIFormConfigNotify", so Cancel on the general
      // screen navigates to the notification screen.
      String[] paramsCancel = {"/oca/config", "?",
          "FORM_NAME", "=",
          "OCAUIFormConfigNotify" };
      String cancelURL = OCMUtility.addString(paramsCancel);
      buttonBarBean.addIndexedChild(new ButtonBean(OCMStrings
          .getString("OCAUIButtonCancel"), cancelURL));
      buttonBarBean.addIndexedChild(new SpacerBean(10, 10));

      SubmitButtonBean okButton = new SubmitButtonBean(OCMStrings
          .getString("OCAUIButtonOK"), configForm.getName());
      // The onSubmit string becomes "javascript:validateGeneralConfig('<form>'); return false;".
      // The returned false stops the browser's own submit, leaving submission to the client-side
      // validator.
      String[] parameters = {"javascript:validateGeneralConfig('",
          configForm.getName(), "'); return false;" };

      String onSubmitStr = OCMUtility.addString(parameters);

      configForm.setOnSubmit(onSubmitStr);

      buttonBarBean.addIndexedChild(okButton);
      // The form is posted, and the whole section tree goes inside it, so every field from the
      // section builders is submitted together.
      configForm.setMethod("POST");
      configForm.addIndexedChild(genLayout);
      adminPageLayout.addIndexedChild(configForm);
      adminPageLayout.setContentFooter(buttonBarBean);
    } catch (Exception e) {
      // The tip is already on the page, so a failure inside the try still returns a page with the
      // menu and tip, plus whatever parts were attached before the exception.
      OCMLog.error("OCAConfigScreens","getConfigGeneralScreen",
          e.getMessage());
    }
    return adminPageLayout;
  }


  /**
   * getDbTableLayout
   *
   * @return TableLayoutBean DB TableLayoutBean
   */
  private static TableLayoutBean getDbTableLayout(OCAConfigUtility ocaConfigUtility) {

    TableLayoutBean returnTableLayout = new TableLayoutBean();
    try {
      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUIHeadDbSet"), OCMStrings
          .getString("OCAUIHeadDbSetTip"));
      TableLayoutBean dbTable = new TableLayoutBean();
      dbTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
            
      // A fresh OCADBUtil supplies the connection URL shown read-only here. The pool size and pool
      // scheme come from the admin configuration instead.
      OCADBUtil ocaDBUtil = new OCADBUtil();      
      String dbConStr = ocaDBUtil.getURL();

          // i is the offset of the next unwritten character in the URL. It advances by one chunk
          // width per pass of the wrap loop.
          int i = 0;

          if (dbConStr != null) {
            // Break the connect string into lines of 45 characters
            StringBuffer tmpDbConStr = new StringBuffer(dbConStr);
            int length = tmpDbConStr.toString().length();
            // index is the fixed chunk width of 45 characters. length counts the characters still
            // unwritten.
            int index = 45;
            StringBuffer id = new StringBuffer();
            
            // Worked example for a 100-character URL: the first pass writes characters 0–44 and a
            // newline, leaving length 55 and i 45. The second writes 45–89 and a newline, leaving
            // length 10 and i 90. The loop then stops, and the tail 90–99 is appended without a
            // newline. A 90-character URL gives exactly two lines, because 45 is not greater than
            // 45.
            while(length > index) {
              String dbStrTmp = tmpDbConStr.substring(i, index+i);
              
              StringBuffer myID = new StringBuffer(dbStrTmp);
              myID.append("\n");
              id = id.append(myID.toString());
              length = length - index;
              i += index;
              
            }
            if(length > 0)
              id = id.append(tmpDbConStr.substring(i));
            
            // The connect-string field is added only when the URL is non-null. A null URL leaves
            // the section with just the pool size and pool scheme.
            dbTable.addIndexedChild(OCMPageUtils.addTextItemBean("DBConnectStr",
                "OCAUIDbConnectStr", "DB_STR", id
                    .toString(), 40, 10, false, false, true, null, false, true,
                0, null));
          }
          
          // The pool size is shown as stored, with no "*" replacement via checkAttribute, unlike
          // the DN and mail fields.
          String dbPoolSize = ocaConfigUtility.getAdminConfigInformation("DB-POOL-SIZE");
          dbTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          dbTable.addIndexedChild(OCMPageUtils.addTextItemBean("DBPoolSize",
              "OCAUIDBPoolSize", "DBPoolSize", dbPoolSize, 4, 1, false, false,
              false, null, false, true, 4, null));
         
          // The stored scheme name goes to getDBPoolSchemes, which builds the choice bean that
          // addChoiceBean then labels.
          String schemeSelected = ocaConfigUtility.getAdminConfigInformation("DB-POOL-SCHEME");

          
          MessageChoiceBean selectPoolScheme  =
              OCMPageUtils.getDBPoolSchemes(schemeSelected);
          dbTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          dbTable.addIndexedChild(OCMPageUtils.addChoiceBean("DBPoolSchema", 
              "OCAUIDBPoolScheme", "DBPoolSchema", false, selectPoolScheme));
          
          // The field table sits in a right-aligned cell, that cell in a row, the row in a table,
          // and that table in another row under the header. This is the same nesting that
          // getRowTableLayoutBean produces in the other sections, plus the right alignment.
          RowLayoutBean dbRowbean = new RowLayoutBean();
          dbRowbean.addIndexedChild(OCMPageUtils.getCellFormat("right", dbTable));
          TableLayoutBean dbRowObjBean = new TableLayoutBean();

          dbRowObjBean.addIndexedChild(dbRowbean);
          
          RowLayoutBean headerRowBean = new RowLayoutBean();
          headerRowBean.addIndexedChild(dbRowObjBean);
          
          headerBean.addIndexedChild(headerRowBean);
          
          returnTableLayout.addIndexedChild(headerBean);
    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getDbTableLayout",
          e.getMessage());
    }
    return returnTableLayout;
  }

  
  
  /**
   * getLdapTableLayout
   *
   * @return TableLayoutBean LDAP TableLayoutBean
   */
  private static TableLayoutBean getLdapTableLayout(OCAConfigUtility ocaConfigUtility) {

    TableLayoutBean returnTableLayout = new TableLayoutBean();
    try {
      // fetchInfo runs before getHostName and getPortNum, so the host and port shown are the ones
      // it loads. The agent value comes from the config utility's LDAP settings instead.
      OCMXMLLdap ocaXmlLdap = OCMContext.getXMLUtility().getXMLLdap();
      ocaXmlLdap.fetchInfo();
      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUIHeadLdapSet"), null);
      TableLayoutBean dbTable = new TableLayoutBean();
      dbTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      
      String dirHost = ocaXmlLdap.getHostName();
          String id = dirHost;

          dbTable.addIndexedChild(OCMPageUtils.addTextItemBean("DirHost",
              "OCAUIDirHost", "DIR_HOST", id, 30, 1, false, false, true,
              null, false, true, 0, null));
          
          String dirAgent = ocaConfigUtility.getLdapConfigInformation("LDAP-AGENT");
          dbTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          dbTable.addIndexedChild(OCMPageUtils.addTextItemBean("DirAgent",
              "OCAUIDirAgent", "DIR_AGENT", dirAgent, 60, 1, false, false,
              true, null, false, true, 0, null));
          
          // The numeric port is turned into its decimal string for the text field. For example,
          // 389 becomes "389".
          Integer dirPortInt = new Integer(ocaXmlLdap.getPortNum());
          String dirPort = dirPortInt.toString();
          dbTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          dbTable.addIndexedChild(OCMPageUtils.addTextItemBean("DirPort",
              "OCAUIDIRPort", "DIR-PORT", dirPort, 6, 1, false, false, true,
              null, false, true, 0, null));
          headerBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(dbTable));
          returnTableLayout.addIndexedChild(headerBean);
    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getDbTableLayout",
          e.getMessage());
    }
    return returnTableLayout;
  }
  
  
  /**
   * getTraceTableLayout
   *
   * @return TableLayoutBean Trace TableLayoutBean
   */
  private static TableLayoutBean getTraceTableLayout(OCAConfigUtility ocaConfigUtility) {

    TableLayoutBean returnTableLayout = new TableLayoutBean();
    try {
      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUITrace"), null);
      TableLayoutBean ldapTable = new TableLayoutBean();
      ldapTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      
          RowLayoutBean logRow = new RowLayoutBean();
          // The checkbox is ticked only when the stored value equals "ON" exactly. "on", "On" or
          // any other text leaves it clear. The same test is used for the trace flag and for most
          // on/off settings in this class.
          String logEnable = ocaConfigUtility.getAdminConfigInformation("OCM-LOG");
          boolean isChecked = false;
          if (logEnable.equals("ON")) isChecked = true;
          // A ticked box submits "ON", the same value the check above tests for, so saving and
          // reloading keeps the box in the same state.
          logRow.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("EnableLog",
              "ON", "OCAUILogEnable", null, isChecked));
          ldapTable.addIndexedChild(logRow);
          
          RowLayoutBean traceRow = new RowLayoutBean();
          String traceEnable = ocaConfigUtility.getAdminConfigInformation("OCM-TRACE");
          isChecked = false;
          if (traceEnable.equals("ON")) isChecked = true;
          traceRow.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("EnableTrc",
              "ON", "OCAUITraceEnable", null, isChecked));
          ldapTable.addIndexedChild(traceRow);
          headerBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(ldapTable));
         
          // A 5×5 spacer row is placed above the header to separate this section from the one
          // before it on the general screen.
          SpacerBean spacerBean = new SpacerBean(5,5);
          
          
          RowLayoutBean spacerRow = new RowLayoutBean();
          spacerRow.addIndexedChild(spacerBean);
          
          returnTableLayout.addIndexedChild(spacerRow);
          returnTableLayout.addIndexedChild(headerBean);
    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getTraceTableLayout",
          e.getMessage());
    }
    return returnTableLayout;
  }
  
  

  /**
   * getPublishTableLayout
   *
   * @return TableLayoutBean Publish TableLayoutBean
   */
  private static TableLayoutBean getPublishTableLayout(OCAConfigUtility ocaConfigUtility) {

    TableLayoutBean returnTableLayout = new TableLayoutBean();
    try {
      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUIHeadPublishing"), OCMStrings
          .getString("OCAUIPublishTip"));
      TableLayoutBean publishTable = new TableLayoutBean();
      publishTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      
          RowLayoutBean publishRow = new RowLayoutBean();
          String publish = ocaConfigUtility.getLdapConfigInformation("LDAP-PUBLISH-CERT");
          boolean isChecked = false;
          if (publish.equals("ON")) isChecked = true;
          publishRow.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("EnablePublish",
              "ON", "OCAUIPublishEnable", null, isChecked));
          publishTable.addIndexedChild(publishRow);
          
          RowLayoutBean sslRow = new RowLayoutBean();
          // The SSL box is ticked only for the stored mode "CONFIDENTIALITY", and ticking it
          // submits that same string. Any other stored mode shows the box clear.
          String ssl = ocaConfigUtility.getLdapConfigInformation("LDAP-SSL-MODE");
          isChecked = false;
          if (ssl.equals("CONFIDENTIALITY")) isChecked = true;
          sslRow.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("EnableSSL",
              "CONFIDENTIALITY", "OCAUISSLEnable", null, isChecked));
          publishTable.addIndexedChild(sslRow);
          headerBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(publishTable));
          
          SpacerBean spacerBean = new SpacerBean(5,5);
          
          
          RowLayoutBean spacerRow = new RowLayoutBean();
          spacerRow.addIndexedChild(spacerBean);
          
          returnTableLayout.addIndexedChild(spacerRow);
          
          returnTableLayout.addIndexedChild(headerBean);

    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getPublishTableLayout",
          e.getMessage());
    }
    return returnTableLayout;

  }


  /**
   * getSSLTableLayout
   *
   * @return TableLayoutBean SSL and SSO TableLayoutBean
   */
  private static TableLayoutBean getSSLTableLayout(OCAConfigUtility ocaConfigUtility) {

    TableLayoutBean returnTableLayout = new TableLayoutBean();
    try {
      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUIHeadSslSso"), OCMStrings
          .getString("OCAUISslSsoTip"));
      TableLayoutBean sslTable = new TableLayoutBean();
      sslTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      
          RowLayoutBean row = new RowLayoutBean();
          // SSL and SSO user authentication are two separate ON/OFF settings. The row variable is
          // reused for the second checkbox after the first row is attached.
          String ssl = ocaConfigUtility.getAdminConfigInformation("ENABLE-SSL-USERS");
          boolean isChecked = false;
          if (ssl.equals("ON")) isChecked = true;
          row.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("EnableSSLAuth",
              "ON", "OCAUISSLAuthEnable", null, isChecked));
          sslTable.addIndexedChild(row);
          
          row = new RowLayoutBean();
          String sso = ocaConfigUtility.getAdminConfigInformation("ENABLE-SSO-USERS");
          isChecked = false;
          if (sso.equals("ON")) isChecked = true;
          row.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("EnableSSOAuth",
              "ON", "OCAUISSOAuthEnable", null, isChecked));
          sslTable.addIndexedChild(row);
          
          headerBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(sslTable));
          
          SpacerBean spacerBean = new SpacerBean(5,5);
          
          
          RowLayoutBean spacerRow = new RowLayoutBean();
          spacerRow.addIndexedChild(spacerBean);
          
          returnTableLayout.addIndexedChild(spacerRow);
          
          returnTableLayout.addIndexedChild(headerBean);
      
    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getSSLTableLayout",
          e.getMessage());
    }
    return returnTableLayout;

  }


  /**
   * getDNTableLayout
   *
   * @return TableLayoutBean Distinguished Name TableLayoutBean
   */
  private static TableLayoutBean getDNTableLayout(OCAConfigUtility ocaConfigUtility) {
    TableLayoutBean returnTableLayout = new TableLayoutBean();

    try {

      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUIHeadDNComp"), OCMStrings.getString("OCAUIHeadDNTip"));
      TableLayoutBean dnlayout = new TableLayoutBean();

      dnlayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      
          // Each stored DN part goes through checkAttribute, so a stored "*" shows as an empty
          // field rather than as a literal asterisk.
          String org = ocaConfigUtility.getAdminConfigInformation("BASEDN-O");
          dnlayout.addIndexedChild(OCMPageUtils.addTextItemBean("OName",
              "OCAUITextDNO", "OName", checkAttribute(org), 30, 1, false, false,
              false, 200, null));
          
          dnlayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          String l = ocaConfigUtility.getAdminConfigInformation("BASEDN-L");
          dnlayout.addIndexedChild(OCMPageUtils.addTextItemBean("LName",
              "OCAUITextDNL", "LName", checkAttribute(l), 30, 1, false,
              false, false, 200, null));
          
          dnlayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          String st = ocaConfigUtility.getAdminConfigInformation("BASEDN-ST");
          dnlayout.addIndexedChild(OCMPageUtils.addTextItemBean("STName",
              "OCAUITextDNST", "STName", checkAttribute(st), 30, 1, false,
              false, false, 200, null));
          
          // The stored country value is handed to getCountryList, which builds the choice bean.
          // Unlike the text fields, it is not passed through checkAttribute.
          String c = ocaConfigUtility.getAdminConfigInformation("BASEDN-C");
          MessageChoiceBean selectCountry  =
              OCMPageUtils.getCountryList(c);
          dnlayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          dnlayout.addIndexedChild(OCMPageUtils.addChoiceBean("CName",
              "OCAUITextDNC", "C", false, selectCountry));
          headerBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(dnlayout));
          
          returnTableLayout.addIndexedChild(headerBean);

    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getDNTableLayout",
          e.getMessage());
    }
    return returnTableLayout;
  }

  /**
   * getDefCertUsageTableLayout
   *
   * @return TableLayoutBean Default Cert Usage TableLayoutBean
   */
  private static TableLayoutBean getDefCertUsageTableLayout(OCAConfigUtility ocaConfigUtility)
  {
    OCMTrace.admin("OCMConfigScreens","getDefCertUsageTableLayout","Entering...");
    TableLayoutBean returnTableLayout = new TableLayoutBean();

    try {

      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUIDefaultCertUsageHead"), OCMStrings.getString("OCAUIDefaultCertUsageTip"));
      TableLayoutBean defcertUsageLayout = new TableLayoutBean();

      defcertUsageLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      
          // The stored default usage goes to getCertUsageList to build the choice, and it is also
          // traced for diagnosis.
          String smiStr = ocaConfigUtility.getAdminConfigInformation("DEFAULT-CERT-USAGE");
          OCMTrace.admin("OCMConfigScreens","getDefCertUsageTableLayout","Default is:"+smiStr);
          MessageChoiceBean selectCertUsageList  =
              OCMPageUtils.getCertUsageList(smiStr,false);
          defcertUsageLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          defcertUsageLayout.addIndexedChild(OCMPageUtils.addChoiceBean("DefCertUsage",
              "OCAUIDefaultCertUsageLebel", "DefCertUsage", false, selectCertUsageList));
          
          headerBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(defcertUsageLayout));
          
          returnTableLayout.addIndexedChild(headerBean);
          
          OCMTrace.admin("OCMConfigScreens","getDefCertUsageTableLayout","Done");

    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getDefCertUsageTableLayout",
          e.getMessage());
    }
    return returnTableLayout;
  }
  
  
  /**
   * getSubAltNameExtTableLayout
   *
   * @return TableLayoutBean Subject Alt Name Extension TableLayoutBean
   */
  private static TableLayoutBean getSubAltNameExtTableLayout(OCAConfigUtility ocaConfigUtility)
  {
    OCMTrace.admin("OCMConfigScreens","getSubAltNameExtTableLayout","Entering...");
    TableLayoutBean returnTableLayout = new TableLayoutBean();

    try {

      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUISubAltNameExtHead"), OCMStrings.getString("OCAUISubAltNameExtTip"));
      TableLayoutBean subAltNameExtLayout = new TableLayoutBean();

      subAltNameExtLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      
          String smiStr = ocaConfigUtility.getAdminConfigInformation("SUB-ALT-NAME-EXT");
          OCMTrace.admin("OCMConfigScreens","getSubAltNameExtTableLayout","smiStr is:"+smiStr);
          MessageChoiceBean selectSubAltNameExtList  =
              OCMPageUtils.getSubAltNameList(smiStr,
                  OCMStrings.getString("OCAUISubAltNameExtValueTip"));
          subAltNameExtLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          // The choice is wrapped in a left-aligned cell, unlike the other sections, which add
          // their choice rows directly.
          subAltNameExtLayout.addIndexedChild(OCMPageUtils.getCellFormat("left",OCMPageUtils.addChoiceBean("SubAltNameExt",
              "OCAUISubAltNameExtValue", "SubAltNameExt", false, selectSubAltNameExtList)));
          
          OCMTrace.admin("OCMConfigScreens","getSubAltNameExtTableLayout","1");

          RowLayoutBean mustRow = new RowLayoutBean();
          // This setting is null-checked before the "ON" test, so an absent SUB-ALT-NAME-EXT-MUST
          // value simply leaves the box clear.
          String mustStr = ocaConfigUtility.getAdminConfigInformation("SUB-ALT-NAME-EXT-MUST");
          boolean isChecked = false;
          if(mustStr != null && mustStr.equals("ON")) isChecked = true;
          
          subAltNameExtLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          // The "mandatory" box submits "ON" and carries its own tip key, unlike the trace and SSL
          // boxes, which pass a null tip.
          mustRow.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("MustSaneCheck",
                            "ON", "OCAUIMandatory", "OCAUIMandatoryTip", isChecked));
          subAltNameExtLayout.addIndexedChild(mustRow);
          
          headerBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(subAltNameExtLayout));
          
          returnTableLayout.addIndexedChild(headerBean);
          
          OCMTrace.admin("OCMConfigScreens","getSubAltNameExtTableLayout","Done");

    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getSubAltNameExtTableLayout",
          e.getMessage());
    }
    return returnTableLayout;
  }

  /**
   * getConfigErrorScreen
   *
   * @param request OCMRequest
   * @param formName String
   * @return PageLayoutBean errorPageLayout
   */
  private static PageLayoutBean getConfigErrorScreen(OCMRequest request,
      String formName) {
    
    int selectedSectionIndex = 2;
    boolean actionTabSelected = false;
    PageLayoutBean errorPageLayout = OCMMenuRender.getAdminMenu(
        selectedSectionIndex, formName, actionTabSelected, request);
    // main table to hold the layout of the page
    FormBean errorForm = new FormBean(formName);

    TableLayoutBean pageTableLayout = new TableLayoutBean();
    pageTableLayout.setWidth("100%");
    pageTableLayout.addIndexedChild(OCMPageUtils.addTopMargin());
    String msg = (String) request.getResult("Result");

    pageTableLayout.addIndexedChild(OCMPageUtils.getErrorMessage(
        "error", msg, false));
    errorForm.addIndexedChild(pageTableLayout);
    errorForm.setMethod("POST");
    errorPageLayout.addIndexedChild(errorForm);
    errorPageLayout.setCopyright(OCMPageUtils.getCopyRight());

    return errorPageLayout;
  }
  

  /**
   * getConfigNotifyScreen
   *
   * @param request OCMRequest
   * @param formName String
   * @return PageLayoutBean adminPageLayout
   */
  private static PageLayoutBean getConfigNotifyScreen(OCMRequest request,
      String formName) {
    PageLayoutBean adminPageLayout;
    
    int selectedSectionIndex = 2;
    boolean actionTabSelected = false;
    adminPageLayout = OCMMenuRender.getAdminMenu(selectedSectionIndex,
        formName, actionTabSelected, request);
    adminPageLayout.setTitle(OCMStrings.getString("OCAUIConfigPageNotify"));
    
    // The tip choice repeats the one on the general screen. Here it is made before the try block,
    // so a failure while reading the flag is not caught by this method.
    TipBean configTip = null;
    if (OCMContext.getConfigUtility().isConfigUpdated()) {
      configTip = new TipBean(OCMStrings.getString("OCAUIConfigUpdateTip"));
    } else {
      configTip = new TipBean(OCMStrings.getString("OCAUIConfigTip"));
    }
    adminPageLayout.addIndexedChild(configTip);
    try {

      TableLayoutBean adminTableLayout = new TableLayoutBean();
      adminTableLayout.setWidth("100%");

      adminTableLayout.addIndexedChild(OCMPageUtils.addTopMargin());
      
      Integer status = request.getStatus();
      String cmd = request.getHttpReq().getParameter("command");
      String actionType = request.getHttpReq().getParameter("actionType");
      String msg = (String) request.getResult("Result");

      // get configuration utility
      OCAConfigUtility ocaConfigUtility = OCMContext.getConfigUtility();

      // The form is named after the incoming formName. The hidden FORM_NAME below is always
      // OCAUIFormConfigNotify.
      FormBean configForm = null;
      configForm = new FormBean();
      configForm.setName(formName);
      
      /* EMAIL DETAILS TABLE*/

      TableLayoutBean mailTableLayout = getMailTableLayout(ocaConfigUtility);

      /*ALERTS TABLE*/
      TableLayoutBean alertTableLayout = getAlertTableLayout(ocaConfigUtility);

      /*SCHEDULE JOB TABLE*/
      TableLayoutBean scheduleJobTableLayout =
          getScheduleTableLayout(ocaConfigUtility);

      // pageLayout collects the optional message row and then the mail, alert and schedule
      // sections, in that order.
      TableLayoutBean pageLayout = new TableLayoutBean();
      pageLayout.setWidth("100%");

      // Notification message after update
      if (actionType != null && actionType.equals("PROCESS")
          && cmd != null && cmd.equals("updateNotify")) {
        // Unlike the general screen, a finished updateNotify request always shows a message: info
        // when the status is not ERROR, and warning when it is. Other requests show none.
        RowLayoutBean rowLayout = new RowLayoutBean();
        rowLayout.addIndexedChild(adminTableLayout);
        if (status != OCMRequest.ERROR) {
          adminTableLayout.addIndexedChild(OCMPageUtils.getErrorMessage(
              "info", msg, false));
        } else {
          adminTableLayout.addIndexedChild(OCMPageUtils.getErrorMessage(
              "warning", msg, false));
        }
        
        pageLayout.addIndexedChild(rowLayout);
      }
      
      RowLayoutBean rowLayout = new RowLayoutBean();
      rowLayout.addIndexedChild(mailTableLayout);
      RowLayoutBean alertRowLayout = new RowLayoutBean();
      alertRowLayout.addIndexedChild(alertTableLayout);
      RowLayoutBean scheduleRowLayout = new RowLayoutBean();
      scheduleRowLayout.addIndexedChild(scheduleJobTableLayout);
      pageLayout.addIndexedChild(rowLayout);
      pageLayout.addIndexedChild(alertRowLayout);
      pageLayout.addIndexedChild(scheduleRowLayout);

      // These hidden values send a submit back here with command updateNotify and actionType
      // PROCESS. Those are the values the message check above tests on the next render.
      configForm.addIndexedChild(new FormValueBean("FORM_NAME",
          "OCAUIFormConfigNotify"));
      configForm.addIndexedChild(new FormValueBean("DEST_FORM_NAME",
          configForm.getName()));
      configForm.addIndexedChild(new FormValueBean("command",
          "updateNotify"));
      configForm.addIndexedChild(new FormValueBean("actionType",
          "PROCESS"));
      PageButtonBarBean buttonBarBean = new PageButtonBarBean();

      buttonBarBean.addIndexedChild(new ResetButtonBean(OCMStrings
          .getString("OCAUIButtonReset"), configForm.getName()));
      buttonBarBean.addIndexedChild(new SpacerBean(10, 10));
      // The cancel URL joins to "/oca/config?FORM_NAME=OCAUIFormConfigNotify", which reloads this
      // same screen.
      String[] paramsCancel = {"/oca/config",
          "?FORM_NAME=", "OCAUIFormConfigNotify" };
      String cancelURL = OCMUtility.addString(paramsCancel);
      buttonBarBean.addIndexedChild(new ButtonBean(OCMStrings
          .getString("OCAUIButtonCancel"), cancelURL));
      buttonBarBean.addIndexedChild(new SpacerBean(10, 10));

      SubmitButtonBean okButton = new SubmitButtonBean(OCMStrings
          .getString("OCAUIButtonOK"), configForm.getName());
      // The OK submit goes through the client-side validateNotifyConfig, and the returned false
      // leaves the actual submit to that script.
      String[] parameters = {"javascript:validateNotifyConfig('",
          configForm.getName(), "'); return false;" };

      String onSubmitStr = OCMUtility.addString(parameters);

      configForm.setOnSubmit(onSubmitStr);

      buttonBarBean.addIndexedChild(okButton);
      configForm.setMethod("POST");
      configForm.addIndexedChild(pageLayout);
      adminPageLayout.addIndexedChild(configForm);
      adminPageLayout.setContentFooter(buttonBarBean);

    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getConfigNotifyScreen",
          e.getMessage());
    }
    return adminPageLayout;
  }

  
  /**
   * getMailTableLayout
   *
   * @return TableLayoutBean Mail Details
   */
  private static TableLayoutBean getMailTableLayout(OCAConfigUtility ocaConfigUtility) {

    TableLayoutBean returnTableLayout = new TableLayoutBean();
    try {
      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUIHeadMailDetail"), OCMStrings
          .getString("OCAUIHeadMailDetailTip"));
      TableLayoutBean mailTableLayout = new TableLayoutBean();
      mailTableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      
          // The SMTP host is cleaned with checkAttribute, so a stored "*" appears as an empty
          // field.
          String smtpHostValue = ocaConfigUtility.getAdminConfigInformation("SMTP-HOST");
          mailTableLayout.addIndexedChild(OCMPageUtils.addTextItemBean("SMTPHost",
              "OCAUISMTPHost", "SMTPHost", checkAttribute(smtpHostValue), 30, 1, false,
              false, false, 800, null));
          
          mailTableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          String serName = ocaConfigUtility.getAdminConfigInformation("SMTP-SENDER-NAME");
          mailTableLayout.addIndexedChild(OCMPageUtils.addTextItemBean("ServName",
              "OCAUIOCAServName", "ServName", checkAttribute(serName), 30, 1, false, false,
              false, 200, "OCAUIOCAServNameTip"));
          
          // The sender address, and the admin address below, are passed through checkAttribute
          // before display. Each field carries its own tip key.
          String senderMail = ocaConfigUtility.getAdminConfigInformation("SMTP-SENDER-MAIL");
          senderMail = checkAttribute(senderMail);
          mailTableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          mailTableLayout.addIndexedChild(OCMPageUtils.addTextItemBean("MailID",
              "OCAUIMailID", "MailID", senderMail, 30, 1, false, false, false, 800, "OCAUIMailIDTip"));
          
          String adminMail = ocaConfigUtility.getAdminConfigInformation("ADMIN-MAIL");
          adminMail = checkAttribute(adminMail);
          mailTableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          mailTableLayout.addIndexedChild(OCMPageUtils.addTextItemBean("AdminMailID",
              "OCAUIAdminMailID", "AdminMailID", adminMail, 30, 1, false, false, false, 800, "OCAUIAdminMailIDTip"));
          
          // S/MIME signing is ticked only when the stored value is exactly "ON", and ticking it
          // submits "ON".
          String smime = ocaConfigUtility.getAdminConfigInformation("SMIME-SIGNING");
          boolean adminEnableReq = false;
          if (smime.equals("ON")) adminEnableReq = true;
          mailTableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          mailTableLayout.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("SMIMESign",
              "ON", "OCAUISmimeEnable", "OCAUISmimeTip", adminEnableReq));
          
          /*
           * Mail templates
           */
          String useTemplate = ocaConfigUtility.getAdminConfigInformation("USE-TEMPLATE");
          // The template folder is built as the Oracle home followed by "/oca/templates/email/",
          // then passed through createFilePath. It is given in a one-element array as an extra
          // argument to the template checkbox, next to its tip key.
          String path = OCMUtility.getOracleHome();
          String []pathValue = new String[1];
          String[] pathString = {path, "/oca/templates/email/"};
          path = OCMUtility.addString(pathString);
          path = OCMUtility.createFilePath(path);
          pathValue[0] = path;
          boolean templateEnable = false;
          // The template box follows the same rule as the other flags: it is checked only for the
          // exact stored value "ON".
          if (useTemplate.equals("ON")) templateEnable = true;
          mailTableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          mailTableLayout.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("TemplateEnable",
              "ON", "OCAUITemplateEnable", "OCAUITemplateTip", pathValue, templateEnable));
          
          headerBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(mailTableLayout));
          returnTableLayout.addIndexedChild(headerBean);
    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getMailTableLayout",
          e.getMessage());
    }
    return returnTableLayout;
  }

  /**
   * getAlertTableLayout
   *
   * @return TableLayoutBean Alerts TableLayoutBean
   */
  private static TableLayoutBean getAlertTableLayout(OCAConfigUtility ocaConfigUtility) {

    TableLayoutBean returnTableLayout = new TableLayoutBean();
    try {
      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUIHeadAlerts"),
          OCMStrings.getString("OCAUIHeadAlertTip"));
      TableLayoutBean alertTable = new TableLayoutBean();
      alertTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      
          RowLayoutBean row = new RowLayoutBean();
          // The master alert switch is a top-level row. The per-alert options below are indented
          // with a left-margin spacer.
          String adminEnable = ocaConfigUtility.getAdminConfigInformation("ALERT-ENABLE");
          boolean adminEnableReq = false;
          if (adminEnable.equals("ON")) adminEnableReq = true;
          row.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("EnableAll",
              "ON", "OCAUIEnableAll", null, adminEnableReq));
          alertTable.addIndexedChild(row);
          
          
          TableLayoutBean pendingReqAlertTableLayout = new TableLayoutBean();
          row = new RowLayoutBean();
          String penReqAlert = ocaConfigUtility.getAdminConfigInformation("PENDING-REQUEST-ALERT");
          boolean penReq = false;
          if (penReqAlert.equals("ON")) penReq = true;
          // The pending-request alert row is indented with a left-margin spacer so it reads as a
          // child of the master switch.
          RowLayoutBean reqRow = OCMPageUtils.addMessageCheckBoxBean("EnbPending",
              "ON", "OCAUIPendingReq", "OCAUIPendingReqTip", penReq);
          row.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
          row.addIndexedChild(reqRow);
          alertTable.addIndexedChild(row);
             
          
          // The queue size, the start time and the check interval share one table, which is placed
          // under the pending-request option with the same left margin.
          TableLayoutBean reqsizeTable = new TableLayoutBean();
          String queueSize = ocaConfigUtility.getAdminConfigInformation("PENDING-QUEUE-SIZE");
          reqsizeTable.addIndexedChild(OCMPageUtils.addTextItemBean("QueueSize",
              "OCAUIQueueSize", "QueueSize", queueSize, 6, 1, false, false,
              false, null, true, true, 5, null));
         
          // When a start time is stored, convertMins turns it into an array. Element 1 fills the
          // hour field and element 0 the minute field. With no stored value, the start-time row is
          // left out.
          String startTime = ocaConfigUtility.getAdminConfigInformation("PENDING-REQUEST-STARTTIME");
          
          if(startTime != null) {
            long[] timeArr = OCMPageUtils.convertMins(startTime);
            reqsizeTable.addIndexedChild(OCMPageUtils.getStartTimeRowFormat("alertIntervalStartHour",
                String.valueOf(timeArr[1]), "alertIntervalStartMin",
                String.valueOf(timeArr[0]), "OCAUIQueueCheckStartTime", true));
          }
          
          String interval = ocaConfigUtility.getAdminConfigInformation("ALERT-INTERVAL");
          
          
          // The interval uses three elements of the convertMins result: index 2 for days, 1 for
          // hours and 0 for minutes. The field names carry the alertInterval prefix.
          long[] intervalArr = OCMPageUtils.convertMins(interval);
          
          reqsizeTable.addIndexedChild(OCMPageUtils.getIntervalRowFormat(
              "alertIntervalDay", String.valueOf(intervalArr[2]),
              "alertIntervalHour", String.valueOf(intervalArr[1]),
              "alertIntervalMin", String.valueOf(intervalArr[0]),
              "OCAUIInterval", true));
          
          RowLayoutBean reqSizeBean = new RowLayoutBean();
          reqSizeBean.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
          reqSizeBean.addIndexedChild(OCMPageUtils.getCellFormat(null, reqsizeTable));
          alertTable.addIndexedChild(reqSizeBean);

          // The CRL auto-generation failure alert is also indented under the master switch. It has
          // no tip key.
          row = new RowLayoutBean();
          String crlFailAlert = ocaConfigUtility.getAdminConfigInformation("AUTO-CRLGEN-FAILURE-ALERT");
          boolean crlFail = false;
          if (crlFailAlert.equals("ON")) crlFail = true;
          RowLayoutBean crlRow = OCMPageUtils.addMessageCheckBoxBean("EnbCRL",
              "ON", "OCAUICRLFail", null, crlFail);
          row.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
          row.addIndexedChild(crlRow);
          alertTable.addIndexedChild(row);
          
          headerBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(alertTable));
          returnTableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          returnTableLayout.addIndexedChild(headerBean);
    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getAlertTableLayout",
          e.getMessage());
    }
    return returnTableLayout;
  }

  /**
   * getScheduleTableLayout method
   *
   * @return TableLayoutBean schedule TableLayoutBean
   */
  private static TableLayoutBean getScheduleTableLayout(OCAConfigUtility ocaConfigUtility) {
    TableLayoutBean returnTableLayout = new TableLayoutBean();
    try {
      returnTableLayout.setWidth("100%");

      HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings
          .getString("OCAUIScheduleJobHead"), OCMStrings
          .getString("OCAUIScheduleJobHeadTip"));
      TableLayoutBean scheduleTable = new TableLayoutBean();
      scheduleTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      
          TableLayoutBean crlJobTableLayout = new TableLayoutBean();
          RowLayoutBean row = new RowLayoutBean();
          // CRL auto-generation is enabled only for the exact stored value "ON". Its detail fields
          // follow in a separate row.
          String autoGen = ocaConfigUtility.getAdminConfigInformation("ENABLE-CRL-AUTOGEN");
          boolean adminEnableReq = false;
          if (autoGen.equals("ON")) adminEnableReq = true;
          crlJobTableLayout.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("EnableAutoGen",
              "ON", "OCAUIAutoGenEnable", null, adminEnableReq));
          row.addIndexedChild(crlJobTableLayout);
          scheduleTable.addIndexedChild(row);
         
          TableLayoutBean autoGenDetails = new TableLayoutBean();
          // The start time is shown only when stored, split with convertMins into hour (element 1)
          // and minute (element 0), exactly as in the alert section.
          String startTime = ocaConfigUtility.getAdminConfigInformation("CRL-AUTOGEN-STARTTIME");
          if(startTime != null) {
            long[] timeArr = OCMPageUtils.convertMins(startTime);
            
            autoGenDetails.addIndexedChild(OCMPageUtils.getStartTimeRowFormat(
                "crlAutogenStartHour", String.valueOf(timeArr[1]),
                "crlAutogenStartMin", String.valueOf(timeArr[0]),
                "OCAUICRLAutoGenStartTime", true));
          }
          
          // The interval is split into days, hours and minutes from elements 2, 1 and 0, under
          // AutoGenInterval field names.
          String autoGenInterval = ocaConfigUtility.getAdminConfigInformation("CRL-AUTOGEN-INTERVAL");
          long[] intervalArr = OCMPageUtils.convertMins(autoGenInterval);
          autoGenDetails.addIndexedChild(OCMPageUtils.getIntervalRowFormat(
              "AutoGenIntervalDay", String.valueOf(intervalArr[2]), "AutoGenIntervalHour",
              String.valueOf(intervalArr[1]), "AutoGenIntervalMin", String.valueOf(intervalArr[0]),
              "OCAUIAutoGenInterval", true));
          // Validity is a plain text field showing the stored value. It uses the OCAUIAutoGenDays
          // key as its trailing text argument.
          String validity = ocaConfigUtility.getAdminConfigInformation("CRL-AUTOGEN-VALIDITY");
          autoGenDetails.addIndexedChild(OCMPageUtils.addTextItemBean("AutoGenValidity",
              "OCAUIAutoGenValidity", "AutoGenValidity", validity, 6, 1, false, false,
              false, null, true, true, 5, "OCAUIAutoGenDays"));
          RowLayoutBean autoGenBean = new RowLayoutBean();
          autoGenBean.addIndexedChild(autoGenDetails);
          scheduleTable.addIndexedChild(autoGenBean);
          
          TableLayoutBean syncLDAPTableLayout = new TableLayoutBean();
          row = new RowLayoutBean();
          // The LDAP sync task reuses adminEnableReq, which is reset to false before the "ON" test
          // so the CRL setting cannot carry over.
          String syncLDAP = ocaConfigUtility.getAdminConfigInformation("SYNC-LDAP-TASK");
          adminEnableReq = false;
          if (syncLDAP.equals("ON")) adminEnableReq = true;
          syncLDAPTableLayout.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean("SyncLDAPTask",
              "ON", "OCAUISyncLDAPEnable", null, adminEnableReq));
          row.addIndexedChild(syncLDAPTableLayout);
          scheduleTable.addIndexedChild(row);
         
          TableLayoutBean syncDetails = new TableLayoutBean();
          // As in the CRL section, the start-time row appears only when a value is stored. The
          // interval row below is always added.
          String syncStartTime = ocaConfigUtility.getAdminConfigInformation("SYNC-LDAP-TASK-STARTTIME");
          if(syncStartTime != null) {
            long[] timeArr = OCMPageUtils.convertMins(syncStartTime);
          syncDetails.addIndexedChild(OCMPageUtils.getStartTimeRowFormat(
              "syncLDAPStartHour", String.valueOf(timeArr[1]),
              "syncLDAPStartMin", String.valueOf(timeArr[0]),
              "OCAUISyncDirStartTime", true));
          }
          
          String syncInterval = ocaConfigUtility.getAdminConfigInformation("SYNC-LDAP-TASK-INTERVAL");
          intervalArr = OCMPageUtils.convertMins(syncInterval);
          syncDetails.addIndexedChild(OCMPageUtils.getIntervalRowFormat(
              "SyncLDAPIntervalDay", String.valueOf(intervalArr[2]), "SyncLDAPIntervalHour",
              String.valueOf(intervalArr[1]), "SyncLDAPIntervalMin", String.valueOf(intervalArr[0]),
              "OCAUISyncLDAPInterval", true));

          RowLayoutBean syncLDAPRow = new RowLayoutBean();
          syncLDAPRow.addIndexedChild(syncDetails);
          scheduleTable.addIndexedChild(syncLDAPRow);
          
          headerBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(scheduleTable));
          returnTableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
          returnTableLayout.addIndexedChild(headerBean);
    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getScheduleTableLayout",
          e.getMessage());
    }
    return returnTableLayout;
  }

  
  /**
   * getPredicateReorder
   * Reorder the predicates
   * @param req OCMRequest
   * @param formName String
   * @return PageLayoutBean retPg
   */
  private static PageLayoutBean getPredicateReorder(OCMRequest req, 
      String formName) {
    
    PageLayoutBean retPg = null;
    
    int selectMenuIndex = 2;
    boolean actionSelected = false;
    retPg = OCMMenuRender.getAdminMenu(selectMenuIndex, formName,
        actionSelected, req);
    Integer status = req.getStatus();
    String msg = (String) req.getResult("Result");
    OCAConfigUtility ocaConfigUtilities = OCMContext.getConfigUtility();

    // The section and selected rule come from the request and are echoed into hidden fields, so
    // the rule editor can be rebuilt for the same rule after the reorder.
    String ruleNameFirst = req.getHttpReq().getParameter("OCAPolicySection");
    String ruleName = req.getHttpReq().getParameter("ruleSelected");
    String[] preArr = new String[1];
    preArr[0] = ruleName;
    // The heading is the OCAUIPreOrderList string with the rule name substituted. It serves as
    // both the page title and the list's short description.
    String reorderHead = OCMStrings.getString("OCAUIPreOrderList",preArr);
        
    // The form posts to /oca/config with FORM_NAME OCAUIFormConfPolEdit and command PRED_REORD, so
    // getConfigScreens renders the rule editor when this page is submitted.
    FormBean reorderForm = new FormBean("OCAPredReorderForm");
    reorderForm.setMethod("POST");
    reorderForm.setDestination("/oca/config");
    
    reorderForm.addIndexedChild(new FormValueBean("OCAPolicySection", ruleNameFirst));
    reorderForm.addIndexedChild(new FormValueBean("DEST_FORM_NAME", formName));
    reorderForm.addIndexedChild(new FormValueBean("ruleSelected", ruleName));
    reorderForm.addIndexedChild(new FormValueBean("FORM_NAME",
        "OCAUIFormConfPolEdit"));
    
    reorderForm.addIndexedChild(new FormValueBean("actionType", "SCREEN"));
    reorderForm.addIndexedChild(new FormValueBean("command", "PRED_REORD"));
    ShuttleBean shuttle = new ShuttleBean();
    OCMRuleConfig ruleConfig = ocaConfigUtilities.getPolicyConfiguration(ruleName);
    Vector preds = ruleConfig.getPredicates();
    // The predicate expressions are copied in their stored order. That order is the starting order
    // of the list the user rearranges.
    String[] arrEx = new String[preds.size()];
    for(int i=0; i<preds.size(); i++) {
      OCMPolicyPredicate predObj = 
        (OCMPolicyPredicate)preds.elementAt(i);
      arrEx[i] = predObj.getExpression();
    }
    int len = arrEx.length;
    MessageListBean label = new MessageListBean("ruleOrderList");
    label.setShortDesc(reorderHead);
    // The list allows multiple selection and shows 25 lines. Each option uses the expression as
    // both label and value, with nothing preselected.
    label.setMultiple(true);
    label.setSize(25);
    OptionBean option = null;
    for(int i=0; i<len; i++) {
      option = getOptionBean(arrEx[i], arrEx[i], null);
      label.addOption(option);
    }
    shuttle.setLeading(label);
    // OK joins to "javascript:reOrderListSubmit('OCAPredReorderForm','PROCESS');" and Cancel to
    // the same call with 'SCREEN'. Each string is used both as the button destination and as its
    // onClick.
    String [] paramsSubmit = {"javascript:reOrderListSubmit('",
        reorderForm.getName(), "','", "PROCESS","');"};
    String  onClickProcessAction= OCMUtility.addString(paramsSubmit);
    String [] paramscancel = {"javascript:reOrderListSubmit('",
        reorderForm.getName(), "','", "SCREEN","');"};
    String  onClickCancelAction= OCMUtility.addString(paramscancel);
    String actOneLabel = OCMStrings.getString("OCAUIButtonOK");
    String actTwoLabel = OCMStrings.getString("OCAUIButtonCancel");
    ButtonBean actionOneBean =
      new ButtonBean(actOneLabel, onClickProcessAction);
    ButtonBean actionTwoBean =
      new ButtonBean(actTwoLabel, onClickCancelAction);
    
    actionOneBean.setOnClick(onClickProcessAction);
    actionTwoBean.setOnClick(onClickCancelAction);
    
    // Cancel is added to the bar before OK, so it appears first. The bar is laid out as a
    // right-aligned row above the form, not as the page footer.
    PageButtonBarBean pageButtonBarBean = new PageButtonBarBean();
    pageButtonBarBean.addIndexedChild(actionTwoBean);
    pageButtonBarBean.addIndexedChild(actionOneBean);

    reorderForm.addIndexedChild(shuttle);

    TableLayoutBean pageTableLayout = new TableLayoutBean();
    pageTableLayout.setWidth("100%");
    
    
    String para1 = "";
   
    para1 = OCMStrings.getString("OCAUIPreOrderListTip");
    
    
    retPg.setTitle(reorderHead);
    MessageStyledTextBean messageText =
      new MessageStyledTextBean("policy");
    messageText.setText(para1);
    // The reorder tip is shown as the page status text under the title.
    retPg.setPageStatus(messageText);
    
    RowLayoutBean rowLayoutBean = new RowLayoutBean();
    rowLayoutBean.addIndexedChild(pageButtonBarBean);
    rowLayoutBean.setHAlign("right");
    
    RowLayoutBean rowLayoutBean1 = new RowLayoutBean();
    rowLayoutBean1.addIndexedChild(reorderForm);
    pageTableLayout.addIndexedChild(rowLayoutBean);
    pageTableLayout.addIndexedChild(rowLayoutBean1);

    retPg.addIndexedChild(pageTableLayout);
    
    return retPg;
  }
  
  /**
   * getParameterDetails
   * Return the Parameter details.
   * @param request
   * @return RowLayoutBean rsBean
   */
  private static RowLayoutBean getParameterDetails(OCMRequest request) {
    RowLayoutBean rsBean = new RowLayoutBean();

    String policySection = request.getHttpReq().getParameter("OCAPolicySection");
    String ruleName = request.getHttpReq().getParameter("ruleSelected");
    
    OCAConfigUtility ocaConfigUtility = OCMContext.getConfigUtility();
    OCMRuleConfig ruleConfig =
      ocaConfigUtility.getPolicyConfiguration(ruleName);
    
    // A rule with no parameters yields null rather than a table. getConfigPolicyViewOrEdit only
    // calls this after checking that the rule has parameters, so that caller never receives null.
    Vector parameterList = ruleConfig.getParameters();
    if(parameterList.size() == 0)
      return null;
    
    int sizeOfParam = parameterList.size();
    
    String paramName[] = null;
    String paramDispName[] = null;
    String defaultValue[] = null; 
    int valType[] = null;
    String allowables[][] = null;
    
    Integer[] predicateParamIndices = null;
    
    if(sizeOfParam > 0) {
      paramName = new String[sizeOfParam];
      paramDispName = new String[sizeOfParam];
      defaultValue = new String[sizeOfParam];
      
      valType = new int[sizeOfParam];
      allowables = new String[sizeOfParam][];
      predicateParamIndices = new Integer[sizeOfParam];
    }
    
    for(int i=0; i<sizeOfParam; i++) {
      OCMPolicyParameter param = (OCMPolicyParameter)parameterList.elementAt(i);
      // A parameter name is also looked up as a string key for its header label. validityPeriod
      // under RenewalRequestConstraint gets its own key. When the lookup throws, the raw name plus
      // the OCAUIMsgDefaultVal text is used instead.
      paramName[i] = param.getParameterName(); 
      
      try {
        
        if(ruleName.equals("RenewalRequestConstraint")
            && paramName[i].equals("validityPeriod")) 
          paramDispName[i] = OCMStrings.getString("OCAUIMsgRenewValidity");
        else
          paramDispName[i] = OCMStrings.getString(paramName[i]);
      } catch (Exception e) {
        paramDispName[i] = paramName[i] + " "
          + OCMStrings.getString("OCAUIMsgDefaultVal");
      }
      // Each parameter keeps its default value, value type and allowed values in parallel arrays.
      // Index i is the same parameter in every array.
      defaultValue[i] = param.getDefaultValue();
      valType[i] = param.getValueType();
      allowables[i] = param.getAllowables();
      
      // Integer(i) is the binding key for parameter i's field. The checkbox or choice built below
      // is bound to that key.
      predicateParamIndices[i] = new Integer(i);
    }
    
    // The display names become the column headers, one column per parameter, and are drawn through
    // the "text" key of each header entry.
    ArrayDataSet arrayData = new ArrayDataSet(paramDispName, "text");
    String nullparamDetailsText = "No Parameters for this rule";
    TableBean paramTableBean = new TableBean();
    paramTableBean.setName("OCAParamDetailsTable");
    paramTableBean.setWidth("100%");
    paramTableBean.setFormSubmitted(true);
    
    
    paramTableBean.setAlternateText(nullparamDetailsText);
    paramTableBean.setColumnHeaderData(arrayData);
    paramTableBean.setColumnHeaderStamp(new DataTextNode("text"));
    paramTableBean.setSummary(OCMStrings.getString("OCAUIParamDetails"));

    // The table data is a single DictionaryData with no entries. That gives the table exactly one
    // row, and each column in it is one of the parameter fields added below.
    DictionaryData row = new DictionaryData();
    for(int i=0; i<sizeOfParam; i++) {
      String allowableArray[] = allowables[i];
      UINode beanField = null;
      // getParamAllowables builds a checkbox for value type 3 and a choice of the allowed values
      // otherwise. Both are named after the parameter.
      beanField = getParamAllowables(allowables[i], defaultValue[i], 
          paramName[i], valType[i]);
      // A checkbox binds its text, and a choice its selection, to the parameter's index key. The
      // display name is then set as the field's short description.
      if(beanField instanceof CheckBoxBean)
        ((CheckBoxBean)beanField).setTextBinding(predicateParamIndices[i]);
      else if(beanField instanceof ChoiceBean)
        ((ChoiceBean)beanField).setSelectionBinding(predicateParamIndices[i]);
      
      ((BaseWebBean)beanField).setShortDesc(paramDispName[i]);
      paramTableBean.addIndexedChild(beanField);
    }
    
    DictionaryData[] data = new DictionaryData[1];
    data[0] = row;
    
    paramTableBean.setTableData(new ArrayDataSet(data));
    
    rsBean.addIndexedChild(paramTableBean);
    
    return rsBean;
  }
  
  /**
   * getPredicateExpressionItem
   * Return the predicate entries as text fields
   * @param curChild SwitcherBean
   * @param rIndex int
   * @param colIndex int
   * @param predExpression String
   * @param indexObj Integer
   * @param errorGenerated boolean
   * @param shortDescription String
   */
  private static void getPredicateExpressionItem(SwitcherBean curChild, int rIndex, 
      int colIndex, String predExpression, Integer indexObj, 
      boolean errorGenerated, String shortDescription) {
    // Every expression field has the same name, OCAPredExpr. getPredicateDetails reads a rejected
    // entry back from the request as "OCAPredicateDetailsTable:OCAPredExpr:<row>".
    MessageTextInputBean textInput = new MessageTextInputBean("OCAPredExpr");
    textInput.setShortDesc(shortDescription);
    textInput.setTextBinding(indexObj);
    if(predExpression != null)
      textInput.setText(predExpression);
    if(errorGenerated)
      textInput.setMessageType("error");
    
    // getPredicateDetails passes the column as rIndex and the row as colIndex. The child name is
    // therefore "textInput" + row + column; row 2 of column 0 becomes "textInput20", the same name
    // the table data stores for that cell.
    String name = "textInput"+ colIndex;
    curChild.setNamedChild(name+rIndex, textInput);

  }
  /**
   * getPredicateParamDetails
   * Return the predicate parameter value entries as rows
   * @param curChild SwitcherBean
   * @param rIndex int
   * @param colIndex int
   * @param valType int 
   * @param allowables String[]
   * @param defaultValue String
   * @param indexObj Integer
   * @param shortDescription String
   */
  private static void getPredicateParamDetails(SwitcherBean curChild,
      int rIndex, int colIndex, int valType, 
      String[] allowables, String defaultValue, Integer indexObj, String shortDescription) {
    UINode beanField = null;
    String baseName = "cBean";
    
    // Value type 3 renders a checkbox that submits "TRUE" and is ticked when the default is
    // "TRUE". Every other type renders a choice of the allowed values, with the option equal to
    // the default preselected.
    if(valType == 3) {
      CheckBoxBean cBean = new CheckBoxBean("OCAPredValue"+rIndex);
      cBean.setValue("TRUE");
      if(defaultValue.equals("TRUE"))
        cBean.setChecked(true);
      cBean.setTextBinding(indexObj);
      beanField = cBean;
    } else {
      ChoiceBean cBean = new ChoiceBean("OCAPredValue"+rIndex);
      for(int i=0; i<allowables.length; i++) {
        cBean.addOption(getOptionBean(allowables[i], allowables[i],
            defaultValue));
      }
      cBean.setSelectionBinding(indexObj);
      beanField = cBean;
    }
    ((BaseWebBean)beanField).setShortDesc(shortDescription);
    
    // As with the expression field, the child name is "cBean" + row + column, so row 1 of column 3
    // becomes "cBean13", matching the key the data rows give for that cell.
    String name = baseName+ colIndex;
    curChild.setNamedChild(name+rIndex, beanField);
   
  }
  /**
   * addPredicatePrevNext
   * Sets up the paging of the predicate table.
   * @param request OCMRequest
   * @param tableBean TableBean
   * @param sizeOfModifiedPredicates int
   * @param sizeOfPredicates int
   * @return int[] first and last row shown
   */
  private static int[] addPredicatePrevNext(OCMRequest request, 
      TableBean tableBean,
      int sizeOfModifiedPredicates,
      int sizeOfPredicates) {
    // The "value" request parameter holds the one-based first row of the page being shown. Blank
    // or absent, paging starts at row 1.
    String activeStart = request.getHttpReq().getParameter("value");
    if(activeStart != null)
      activeStart = activeStart.trim();
    int startVal = 1;
    if(activeStart != null && activeStart.length() > 0)
      startVal = Integer.parseInt(activeStart);
    // A page holds 25 rows, and endVal is clamped to the row count. For example, a start of 26
    // with 30 rows gives 26–30, a start of 1 with 10 rows gives 1–10, and 0 rows gives {1, 0},
    // which is an empty page.
    int endVal = startVal + 25 -1 ;
    
    if(endVal >= sizeOfModifiedPredicates)
      endVal = sizeOfModifiedPredicates;
    
    
    
    // The table's paging range and block size are set only when there is at least one row. With
    // zero rows the table keeps its default paging state.
    if(sizeOfModifiedPredicates > 0) {
      tableBean.setMinValue(1);
      tableBean.setMaxValue(sizeOfModifiedPredicates );
      tableBean.setBlockSize(25);
      tableBean.setValue(startVal);
    }
    
    return new int[]{startVal, endVal};
  }
  /**
   * getPredicateDetails
   * Return the predicate table.
   * @param request OCMRequest
   * @param configForm FormBean
   * @return RowLayoutBean rsBean
   */
  private static RowLayoutBean getPredicateDetails(OCMRequest request, 
      FormBean configForm) {
    RowLayoutBean rsBean = new RowLayoutBean();
    String curPageForm = configForm.getName();
    boolean errorGenerated = false;
    
    
    
    String policySection = request.getHttpReq().getParameter("OCAPolicySection");
    String ruleName = request.getHttpReq().getParameter("ruleSelected");
    
    OCAConfigUtility ocaConfigUtility = OCMContext.getConfigUtility();
    OCMRuleConfig ruleConfig =
      ocaConfigUtility.getPolicyConfiguration(ruleName);
    // Either list may be null. Each count then stays 0, so a rule with no predicates and no
    // parameters still gets a one-column table.
    Vector predicateList = ruleConfig.getPredicates();
    Vector parameterList = ruleConfig.getParameters();
    int sizeOfPredicates = 0;
    if(predicateList != null)
      sizeOfPredicates = predicateList.size();
    int originalNumberOfPredicates = sizeOfPredicates;
    
    
    int sizeOfParam = 0;
    if(parameterList != null)
      sizeOfParam = parameterList.size();
        
    // Column 0 holds the predicate expression, and column k holds parameter k-1. For example, two
    // parameters give three columns.
    int colSize = sizeOfParam+1;
    String colString[] = new String[colSize];
    String colName[] = new String[colSize];
    Integer[] predicateParamIndices = new Integer[colSize];
    
    for(int i=0; i<colSize; i++) {
      
      String colNameString = null;
      String val = null;
      if(i == 0) {
        val = OCMStrings.getString("OCAUIPredExpression");
        colNameString = "predicateExpr";
      } else {
        try {
          // Header labels follow the same lookup as in getParameterDetails, with validityPeriod
          // under RenewalRequestConstraint given its own key. When the lookup throws, the raw
          // parameter name plus the OCAUIMsgValue text is used.
          val = ((OCMPolicyParameter)parameterList.elementAt(i-1)).getParameterName();
          if(ruleName.equals("RenewalRequestConstraint")
              && val.equals("validityPeriod")) 
            val = OCMStrings.getString("OCAUIMsgRenewValidity");
          else
            val = OCMStrings.getString(val);
        } catch (Exception e) {
          val = val + " " +
            OCMStrings.getString("OCAUIMsgValue");
        }
        colNameString = ((OCMPolicyParameter)parameterList.elementAt(i-1)).getParameterName();
      }
      colName[i] = val;
      // Integer(i) is the per-column binding key. predicateSelected later binds to key 0, the
      // expression column.
      predicateParamIndices[i] = new Integer(i);
      colString[i] = colNameString;
    }
    
    // tempVal is the number of rows to show. It equals the stored predicate count unless an
    // add-row request asks for one more.
    int tempVal = originalNumberOfPredicates; 
    
    /*
     * If we are coming from Add Row Command then we have to 
     * render the number of rows so as to display a blank row
     */
    String addrow = request.getHttpReq().getParameter("FORM_NAME");
    // OCAUIPredAnotherRow is the hidden FORM_NAME that getConfigPolicyViewOrEdit puts on this
    // form, so a plain submit of the editor ends here with one blank row added. For example, 3
    // predicates become 4 rows.
    if(addrow.equals("OCAUIPredAnotherRow")) {
      /*
       * We have to display another Row
       * when addrow Button is clicked.
       * change the Predicate size by 1
       */
      tempVal = sizeOfPredicates+1;
    }
    
    ArrayDataSet arrayData = new ArrayDataSet(colName, "text");
    String nullPredicateDetailsText = OCMStrings.getString("OCAUINoPredicates");
    TableBean predicateTableBean = new TableBean();
    predicateTableBean.setName("OCAPredicateDetailsTable");
    predicateTableBean.setWidth("100%");
    predicateTableBean.setFormSubmitted(true);
    
    predicateTableBean.setAlternateText(nullPredicateDetailsText);
    predicateTableBean.setColumnHeaderData(arrayData);
    predicateTableBean.setColumnHeaderStamp(new DataTextNode("text"));
    predicateTableBean.setSummary(OCMStrings.getString("OCAUIPredDetails"));
    // Paging is computed over tempVal, so the extra blank row counts toward the 25-row page.
    int[] minMaxValues = 
        addPredicatePrevNext(request, predicateTableBean, tempVal, originalNumberOfPredicates);
    
    int startIndex = minMaxValues[0];
    int endIndex = minMaxValues[1];
  
    /*
     * If the exceptionString is not null; then we have errors
     * in the entries
     */
    StringBuffer errorGeneratedList = (StringBuffer) request.getResult("Error");
    int sizeOfErrors = 0;
    String listOfErrors[] = null;
    int indexCount = 0;
    // Error indices arrive semicolon-separated. For example, "0;2" yields the two tokens "0" and
    // "2".
    if(errorGeneratedList != null && errorGeneratedList.toString().length() != 0) {
      StringTokenizer st = new StringTokenizer(errorGeneratedList.toString(), ";");
      sizeOfErrors = st.countTokens();
      listOfErrors = new String[sizeOfErrors];
      while(st.hasMoreElements()) {
        listOfErrors[indexCount++] = st.nextToken();
      }      
    }
    // 9999 is a sentinel that no row index on a 25-row page can equal, so no row counts as
    // rejected until a token matches.
    int errorIndexGenerated = 9999;
    for(int i=0; i<colSize; i++) {
      SwitcherBean curChild = new SwitcherBean();
      // The outer loop builds one SwitcherBean per column. The inner loop adds that column's cell
      // for every row on the current page, with j counting rows from the first row shown.
      for(int j=0; j<(endIndex - startIndex+1); j++) {
        // The absolute row is startIndex-1+j. When a row was added, the blank one is absolute row
        // tempVal-1. For example, with 3 stored predicates and an add request, tempVal is 4, and
        // row j=3 on the first page gets an empty expression.
        String predExpression = null;
        errorGenerated = false;
        if(i == 0) {
          /*
           * Row for text entries: These are the entries
           * for predicate expressions
           *
           * If the currently added row is the last one
           * (the one added by addrow button)
           * keep the text field empty.
           */
          
          if((startIndex-1+j) == tempVal-1 && originalNumberOfPredicates != tempVal)
            predExpression = null;
          else {
            
            /*
             * This is for error indicators ...
             */
            if(listOfErrors != null && sizeOfErrors != 0) {
              // Error tokens are semicolon-separated row indices. Every token is compared with
              // the row index j. A token that is not a number throws NumberFormatException here.
              for(int k=0; k<sizeOfErrors; k++) {
                if(Integer.parseInt(listOfErrors[k]) == j)
                  errorIndexGenerated = j;
              }
            }
            
            // Only a row named by an error token shows the submitted text, read back
            // from the request, and is marked as an error. Other rows show the stored expression.
            if(errorIndexGenerated == j) {
              StringBuffer name = new StringBuffer();
              name.append("OCAPredicateDetailsTable")
                  .append(":").append("OCAPredExpr")
                  .append(":").append(j);
              predExpression = request.getHttpReq().getParameter(name.toString());
              errorGenerated = true;
            }
            
            /*
             * This is for error indicators ...
             */
            if(!errorGenerated)
              predExpression = ((OCMPolicyPredicate)predicateList.elementAt(startIndex-1+j)).getExpression();
          }
          
          /*
           * Pass error indicator if this entry has an error
           */
          if(!errorGenerated)
            getPredicateExpressionItem(curChild, i, j, predExpression, predicateParamIndices[i], false, colName[i]);
          else
            getPredicateExpressionItem(curChild, i, j, predExpression, predicateParamIndices[i], true, colName[i]);
        } else {
          /*
           * Get the name, value pair.
           */
          int valType = 1;
          String[] allowables = null;
          String parameter = null;
          String defaultValue = null;
          /*
           * If the currently added row is the last one
           * (the one added by addrow button)
           * the value should be obtained from the recent active
           * parameters list.(in the case of Text Box)
           */
          if((startIndex-1+j) == tempVal-1 && originalNumberOfPredicates != tempVal) {
            /*
             * Get the param Values
             */
            OCMPolicyParameter ocmPolicyParameter = (OCMPolicyParameter)
            parameterList.elementAt(i-1);
            
            // A new blank row has no stored predicate, so its value fields take the type, allowed
            // values and default from the parameter definition itself.
            valType = ocmPolicyParameter.getValueType();
            allowables = ocmPolicyParameter.getAllowables();
            parameter = ocmPolicyParameter.getParameterName();

            if(errorGenerated) {
              StringBuffer nameBuf = new StringBuffer();
              nameBuf.append("OCAPredicateDetailsTable")
                .append(":").append("OCAPredValue")
                .append(j).append(":").append(i);
              defaultValue = request.getHttpReq().getParameter(nameBuf.toString());
            } else
              defaultValue = ocmPolicyParameter.getDefaultValue();
            
          } else {
            /*
             * Get the param Values
             */
            OCMPolicyParameter ocmPolicyParameter = (OCMPolicyParameter)
            parameterList.elementAt(i-1);
            // Stored rows take each parameter's value from the predicate by parameter name, which
            // then preselects or ticks the matching field.
            OCMPolicyPredicate predicate = (OCMPolicyPredicate)
            predicateList.elementAt(startIndex-1+j);
            
            valType = ocmPolicyParameter.getValueType();
            allowables = ocmPolicyParameter.getAllowables();
            parameter = ocmPolicyParameter.getParameterName();
            
            if(errorGenerated) {
              StringBuffer nameBuf = new StringBuffer();
              nameBuf.append("OCAPredicateDetailsTable")
                .append(":").append("OCAPredValue")
                .append(j).append(":").append(i);
              defaultValue = request.getHttpReq().getParameter(nameBuf.toString());
            } else
              defaultValue = predicate.getPredicateValue(parameter);
          }
          // i (the column) and j (the row) are passed in that order. The callee's name "cBean" +
          // colIndex + rIndex therefore comes out as row then column.
          getPredicateParamDetails(curChild, i, j, valType, allowables,  
              defaultValue, predicateParamIndices[i], colName[i]);
        }
      }
      // Each column's switcher picks its child by the row's "columnChild<i>" value. That is how
      // one bean per column can show a different named field in every row.
      curChild.setChildNameBinding("columnChild"+i);
      predicateTableBean.addIndexedChild(curChild);
    }
    
    // One data row per row on the page. With a start of 1 and 4 rows to show, four rows are built.
    DictionaryData[] data = new DictionaryData[endIndex - startIndex+1];
    
    for(int i=0; i<(endIndex - startIndex+1); i++) {
      DictionaryData row = new DictionaryData();
      SwitcherBean columnChild = new SwitcherBean();
      for(int j=0; j<colSize; j++) {
        String curName = null;
        String baseName = null;
        if(j == 0)
          baseName = "textInput"; 
        else
          baseName = "cBean";
        // The key is baseName + row + column. For example, row 2 maps "columnChild0" to
        // "textInput20" and "columnChild1" to "cBean21", the names given to the fields above.
        curName = baseName+i;
        curName = curName + j;
        
        row.put("columnChild"+j, curName);
      } 
      data[i] = row;
    }
    
    predicateTableBean.setTableData(new ArrayDataSet(data));
    
    /*
     * Set the selected value to a field for reference anywhere
     */
    FormValueBean predicateSelected = new FormValueBean("predicateSelected");
    predicateSelected.setValueBinding(predicateParamIndices[0]);
    predicateTableBean.addIndexedChild(predicateSelected);
    
    // This adds the selection column with its Delete button and an add-row footer to the same
    // table.
    getPredicateSingleSelection(request, predicateTableBean, configForm);
   
    rsBean.addIndexedChild(predicateTableBean);
    
    return rsBean;
  }
  /**
   * getPredicateSingleSelection
   *
   * @param request OCMRequest
   * @param tableBeanLayout TableBean
   * @param configForm FormBean
   */
  private static void getPredicateSingleSelection(
      OCMRequest request, TableBean tableBeanLayout,
      FormBean configForm) {

    String selectText = OCMStrings
        .getString("OCAUIPredSelect");
    String formName = configForm.getName();
    SingleSelectionBean singleSelectionBox = new SingleSelectionBean();
    
        
        // The first row starts selected, so Delete always has a predicate to act on when the table
        // has rows.
        singleSelectionBox.setSelectedIndex(0);

        singleSelectionBox.setShortDesc(selectText);
        
        String fValue = OCMStrings.getString("OCAUIButtonPolDelete");
        SubmitButtonBean delButton = new SubmitButtonBean(fValue, formName);
        // The delete script is called as submitFromPredicate(form, 'DELETE_PRED',
        // 'OCAUIFormConfPredDel', 'PROCESS'). Its OCAUIFormConfPredDel form name leads back to the
        // rule editor through getConfigScreens.
        String [] params1 = {"javascript:submitFromPredicate('",
            formName, "','", "DELETE_PRED",
            "','", "OCAUIFormConfPredDel","','",
            "PROCESS","'); return false;"};
        String onDeleteAction = OCMUtility.addString(params1);
        delButton.setOnClick(onDeleteAction);
        singleSelectionBox.addIndexedChild(delButton);
        tableBeanLayout.setTableSelection(singleSelectionBox);
        
        AddTableRowBean addTableRowBean = new AddTableRowBean();
        // The footer offers to add one row at a time.
        addTableRowBean.setRows(1);
        tableBeanLayout.setColumnFooter(addTableRowBean);
  }

  /**
   * getConfigPolicyViewOrEdit
   *
   * @param request OCMRequest
   * @param formName String
   * @return PageLayoutBean adminPageLayout
   */
  private static PageLayoutBean getConfigPolicyViewOrEdit(OCMRequest request, String formName) {
    
    Integer status = request.getStatus();
    String msg = (String) request.getResult("Result");
    
    FormBean formFormEditPol = new FormBean("OCAEditPolPredForm");
    formFormEditPol.setMethod("POST");
    formFormEditPol.setDestination("/oca/config");
    
    String ruleName = request.getHttpReq().getParameter("ruleSelected");
    String ruleNameFirst = request.getHttpReq().getParameter("OCAPolicySection");
    
    OCAConfigUtility ocaConfigUtility = OCMContext.getConfigUtility();
    OCMRuleConfig ruleConfig =
      ocaConfigUtility.getPolicyConfiguration(ruleName);
    Vector parameterList =null;
    Vector predicateList = null;
    String descString = null;
      // A rule name that has no configuration leaves every list and the description null.
      if(ruleConfig != null) {
      parameterList = ruleConfig.getParameters();
      predicateList = ruleConfig.getPredicates();
      descString = ruleConfig.getRuleDescription(); 
    }
    
    int sizeOfPredicates = 0;
    if(predicateList != null && predicateList.size() != 0)
      sizeOfPredicates = predicateList.size();
    String[] ruleNameArr = new String[1];
    ruleNameArr[0] = ruleName;
    // The test reduces to "parameterList is non-null and non-empty". A missing rule configuration
    // also falls to the else branch, which opens the custom policy screen in edit mode.
    int numParam = 0;
    // Rules without parameters are custom rules
    if (parameterList != null && (parameterList == null
        || parameterList.size() != 0))
      numParam = parameterList.size();
    else
      return addOrEditCustomPolicyScreen(request, formName, true);
    
    PageLayoutBean adminPageLayout = OCMMenuRender.getAdminMenu(2, formName, false, request);
    
    TipBean configTip = null;
    if (OCMContext.getConfigUtility().isConfigUpdated()) {
      configTip = new TipBean(OCMStrings.getString("OCAUIConfigUpdateTip"));
    } else {
      configTip = new TipBean(OCMStrings.getString("OCAUIConfigTip"));
    }
    
    // The title substitutes the rule name. The rule description is itself a string key, and the
    // looked-up text becomes the page status.
    adminPageLayout.setTitle(OCMStrings.getString("OCAUIRuleEdit",ruleNameArr));
    MessageStyledTextBean messageStyledText =
      new MessageStyledTextBean("editpolicy");
    messageStyledText.setText(OCMStrings.getString(descString));
    adminPageLayout.setPageStatus(messageStyledText);
    adminPageLayout.addIndexedChild(configTip);
    
    String paramTitle = null;
    String predicateTitle = null;
    String logoLabel = null;
    String headerText = "";
    
    
    // The five known rule names get their own header tip keys. Three of them also append a
    // parenthesised label to both section headings. Any other rule uses the generic tip keys and
    // no extra label.
    if(ruleName.equals("RSAKeyConstraints")) {
      paramTitle = "RSAKeyConstraintsParamHead";
      predicateTitle = "RSAKeyConstraintsPredHead";
      logoLabel = OCMStrings.getString("OCA_POLICY_PARAM_KEY_SIZE");
      headerText = " (" + logoLabel + ")";
    } else if(ruleName.equals("ValidityRule")) {
      paramTitle = "ValidityRuleParamHead";
      predicateTitle = "ValidityRulePredHead";
      logoLabel = OCMStrings.getString("OCA_PARAM_VALIDITY_PERIOD");
      headerText = " (" + logoLabel + ")";
    } else if(ruleName.equals("RevocationConstraintRule")) {
      paramTitle = "RevocationConstraintRuleParamHead";
      predicateTitle = "OCAUIPredDetailsTip";
      logoLabel = OCMStrings.getString("allowExpiredCerts");
      headerText = " (" + logoLabel + ")";
    } else if(ruleName.equals("RenewalRequestConstraint")) {
      paramTitle = "RenewalRequestConstraintParamHead";
      predicateTitle = "RenewalRequestConstraintPredHead";
      logoLabel = null;
    } else if(ruleName.equals("UniqueCertificateConstraint")) {
      paramTitle = "UniqueCertificateConstraintParamHead";
      predicateTitle = "OCAUIPredDetailsTip";
      logoLabel = null;
    } else {
      paramTitle = "OCAUIParamDetailsTip";
      predicateTitle = "OCAUIPredDetailsTip";
    }
    
    HeaderBean parameterHead = OCMPageUtils.getHeaderBean(
        OCMStrings.getString("OCAUIParamDetails")+headerText, OCMStrings.getString(paramTitle));
    HeaderBean predicateHead = OCMPageUtils.getHeaderBean(
        OCMStrings.getString("OCAUIPredDetails") + headerText, OCMStrings.getString(predicateTitle));
    // Both headers are set to size 1 so they nest as sub-headers under the page title.
    parameterHead.setSize(1);
    predicateHead.setSize(1);
    TableLayoutBean tableBean = new TableLayoutBean();
    tableBean.setWidth("100%");
    /*
     * Get the Parameter Details
     */
    RowLayoutBean parameterDetails = new RowLayoutBean();
    RowLayoutBean paramRowBean = null;
    
    // The parameter table goes under the parameter header. It has exactly one row of fields, one
    // field per parameter.
    paramRowBean = getParameterDetails(request);
    
    parameterHead.addIndexedChild(paramRowBean);
    parameterDetails.addIndexedChild(parameterHead);
    
    RowLayoutBean predicateDetails = new RowLayoutBean();
    RowLayoutBean reorderBean = null;
    
      // The reorder button is shown only when there is more than one predicate
      if(sizeOfPredicates > 1) {
      reorderBean = new RowLayoutBean();
      reorderBean.setHAlign("right");
      reorderBean.setWidth("100%");
      // The reorder button calls submitFromPredicate(form, 'PRED_REORD', 'OCAUIFormConfPredOrder',
      // 'SCREEN'), which leads through getConfigScreens to the predicate reorder page.
      SubmitButtonBean reorderButton =
        new SubmitButtonBean(OCMStrings.getString("OCAUIButtonPolReOrder"), formFormEditPol.getName());
      String [] paramsSubmit = {"javascript:submitFromPredicate('",
          formFormEditPol.getName(), "','", "PRED_REORD",
          "','", "OCAUIFormConfPredOrder", 
          "','", "SCREEN","'); return false;"};
      String onReOrderAction = OCMUtility.addString(paramsSubmit);
          
      reorderButton.setOnClick(onReOrderAction);
      reorderBean.addIndexedChild(reorderButton);
    }
    // The predicate table is built after the reorder button, but the button is attached to the
    // predicate header only later, so it sits below the table.
    paramRowBean = getPredicateDetails(request, formFormEditPol);
    predicateHead.addIndexedChild(paramRowBean);
    
    // Despite its name, command holds the actionType parameter, and type holds the command
    // parameter.
    String command = request.getHttpReq().getParameter("actionType");
    String type = request.getHttpReq().getParameter("command");
    
    boolean errorFixed = true;
    RowLayoutBean row = new RowLayoutBean();
    row.setWidth("100%");
    // Only a PROCESS request shows a message. SUCCESS shows the result as info, ERROR shows it as
    // an error, and EXCEPTION shows the message of the request's stored error. Any other status
    // adds just a spacer.
    if(command != null
        && command.equals("PROCESS")) {
        if(status == OCMRequest.SUCCESS) {
        row.addIndexedChild(OCMPageUtils.getErrorMessage(
              "info", msg, false));
          tableBean.addIndexedChild(row);
      } else if(status == OCMRequest.ERROR) {
        row.addIndexedChild(OCMPageUtils.getErrorMessage(
          "error", msg, false));
        tableBean.addIndexedChild(row);
        } else if(status == OCMRequest.EXCEPTION) {
          row.addIndexedChild(OCMPageUtils.getErrorMessage(
          "error",
          request.getError().getMessage(), false));
          tableBean.addIndexedChild(row);
        }
        tableBean.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
      }
      
    RowLayoutBean itemVerticalSpacer = 
        OCMPageUtils.getItemVerticalSpacer();
    // The same spacer bean instance is added several times as a separator between the message,
    // parameter and predicate sections.
    tableBean.addIndexedChild(itemVerticalSpacer);

    tableBean.addIndexedChild(parameterDetails);
    tableBean.addIndexedChild(itemVerticalSpacer);
    /* 
     * Add the ReOrder Predicate button at the bottom
     * of the Predicate section
     */ 
    tableBean.addIndexedChild(itemVerticalSpacer);
    if(reorderBean != null) {
      predicateHead.addIndexedChild(reorderBean);
    }
    predicateDetails.addIndexedChild(predicateHead);
    tableBean.addIndexedChild(predicateDetails);
    
    tableBean.addIndexedChild(itemVerticalSpacer);
    
    // The current paging start is carried forward as the hidden startValue.
    String firstVal = request.getHttpReq().getParameter("value");
    
    formFormEditPol.addIndexedChild(tableBean);
    formFormEditPol.addIndexedChild(new FormValueBean("OCAPolicySection", ruleNameFirst));
    formFormEditPol.addIndexedChild(new FormValueBean("DEST_FORM_NAME", formName));
    formFormEditPol.addIndexedChild(new FormValueBean("actionType", "SCREEN"));
    formFormEditPol.addIndexedChild(new FormValueBean("ruleSelected", ruleName));
    // These hidden defaults mean a submit that no script changes comes back as OCAUIPredAnotherRow
    // with ADD_PRED_ROW. getConfigScreens then rebuilds this screen, and getPredicateDetails adds
    // one blank row.
    formFormEditPol.addIndexedChild(new FormValueBean("command", "ADD_PRED_ROW"));
    formFormEditPol.addIndexedChild(new FormValueBean("FORM_NAME",
        "OCAUIPredAnotherRow"));
    // predicateSelected starts empty. A second predicateSelected field, bound to the expression
    // column, is added inside the predicate table.
    formFormEditPol.addIndexedChild(new FormValueBean("startValue", firstVal));
    
    /*
     * Set the selected value to a field
     */
    formFormEditPol.addIndexedChild(new FormValueBean("predicateSelected", null));
    
    adminPageLayout.addIndexedChild(formFormEditPol);
    // The page footer comes from addPolicyDetailsPageButtons and holds the Cancel-labelled and OK
    // buttons with their scripts.
    addPolicyDetailsPageButtons(adminPageLayout, formFormEditPol);
    return adminPageLayout;
  }
  
  /**
   * addPolicyDetailsPageButtons
   *
   * @param adminPageLayout PageLayoutBean
   * @param form FormBean
   */
  private static void addPolicyDetailsPageButtons(PageLayoutBean adminPageLayout,
      FormBean form) {
    String formName = form.getName();
    // The reset button is named cancel, while the submit button named save carries the Cancel
    // label. The names do not match the labels.
    ResetButtonBean cancel = new ResetButtonBean(
        OCMStrings.getString("OCAUIButtonReset"), formName);
    SubmitButtonBean save = new SubmitButtonBean(
    OCMStrings.getString("OCAUIButtonCancel"), formName);
    
    SubmitButtonBean apply = new SubmitButtonBean(
        OCMStrings.getString("OCAUIButtonPolApply"), formName);
    
    SubmitButtonBean done = new SubmitButtonBean(
        OCMStrings.getString("OCAUIButtonOK"), formName);
    SpacerBean spacerBean = new SpacerBean(5, 5);
    // The Cancel-labelled script passes the form, the localised Cancel text, SCREEN and
    // OCAUIFormConfigPolicy to polDetailsSubmit. That form name leads to the policy list.
    String [] params1 = {"javascript:polDetailsSubmit('", formName, 
        "','", OCMStrings.getString("OCAUIButtonCancel"), "','", 
        "SCREEN", "','","OCAUIFormConfigPolicy","'); return false;"};
    String cancelAction = OCMUtility.addString(params1);

    // OK passes ADD_PRED_ROW, PROCESS and OCAUIFormConfigPolicy. When the save is rejected,
    // getConfigScreens sees the error text or ERROR status with ADD_PRED_ROW and shows this editor
    // again instead of the list.
    String [] params = {"javascript:polDetailsSubmit('", formName, 
        "','", "ADD_PRED_ROW", "','", 
        "PROCESS", "','", "OCAUIFormConfigPolicy", "'); return false;"};
    String doneAction = OCMUtility.addString(params);
    
    // The apply script differs from OK only in its target form name, OCAUIFormConfPolEdit, which
    // renders the editor again instead of the list.
    String [] paramsApply = {"javascript:polDetailsSubmit('", formName, 
        "','", "ADD_PRED_ROW", "','", 
        "PROCESS", "','", "OCAUIFormConfPolEdit", "'); return false;"};
    String applyAction = OCMUtility.addString(paramsApply);

    apply.setOnClick(applyAction);
    save.setOnClick(cancelAction);
    done.setOnClick(doneAction);
    
    PageButtonBarBean pageButtonBarBean = new PageButtonBarBean();
    pageButtonBarBean.addIndexedChild(save);
    pageButtonBarBean.addIndexedChild(spacerBean);
    // The bar holds the Cancel-labelled submit, a 5×5 spacer and OK. It becomes the page's content
    // footer.
    pageButtonBarBean.addIndexedChild(done);
    adminPageLayout.setContentFooter(pageButtonBarBean);
  }
  
  /**
   * getRuleReorderScreen
   * This is the Re-Order order page.
   * 
   * @param request OCMRequest
   * @param formName String
   * @return PageLayoutBean adminPageLayout
   */
  private static PageLayoutBean getRuleReorderScreen(OCMRequest request,
      String formName) {
    
    PageLayoutBean adminPageLayout = 
        OCMMenuRender.getAdminMenu(2, formName, false, request);
    
    OCAConfigUtility ocaConfigUtilities = OCMContext.getConfigUtility();
    
    String policySection = request.getHttpReq().getParameter("OCAPolicySection");
    // Without a section parameter, the request section RA.REQUEST is used, the same default as on
    // the policy list and the custom form.
    if(policySection == null) policySection = "RA.REQUEST";
    
    String[] preArr = new String[1];
    // The section label is looked up with the key "OCAUIPolSec" + section, for example
    // "OCAUIPolSecRA.REVOKE", and substituted into the reorder heading.
    preArr[0] = OCMStrings.getString("OCAUIPolSec" + policySection);
    String reorderHead = OCMStrings.getString
        ("OCAUITextPolReorderHead", preArr);
    FormBean reorderForm = new FormBean("OCAPolRuleReorderForm");
    reorderForm.setMethod("POST");
    reorderForm.setDestination("/oca/config");
    
    reorderForm.addIndexedChild(new FormValueBean("OCAPolicySection", policySection));
    // The form returns to the policy list with command RULE_REORD, keeping the section, so the
    // list is rebuilt in the new order.
    reorderForm.addIndexedChild(new FormValueBean("FORM_NAME",
        "OCAUIFormConfigPolicy"));
    
    reorderForm.addIndexedChild(new FormValueBean("actionType", "SCREEN"));
    reorderForm.addIndexedChild(new FormValueBean("command", "RULE_REORD"));
    ShuttleBean shuttle = new ShuttleBean();
    
    String [] arrValue = null; 
    
    try {
      // getPolicyRuleOrder gives the rule names of the section in their current order. A failure
      // is logged and arrValue stays null.
      arrValue = ocaConfigUtilities.getPolicyRuleOrder(policySection);
    }
    catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getRuleReorderScreen",
          e.getMessage());
    }
    
    int len = arrValue.length;
    MessageListBean label = new MessageListBean("ruleOrderList");
    label.setShortDesc(reorderHead);
    label.setMultiple(true);
    label.setSize(25);
    OptionBean option = null;
    // Each rule name is both the label and the value of its option, and none is preselected. The
    // list allows multiple selection and shows 25 lines.
    for(int i=0; i<len; i++) {
      option = getOptionBean(arrValue[i], arrValue[i], null);
      label.addOption(option);
    }
    shuttle.setLeading(label);
    // As on the predicate reorder page, OK and Cancel both call reOrderListSubmit with the form
    // name, passing PROCESS or SCREEN respectively.
    String [] paramsSubmit = {"javascript:reOrderListSubmit('",
        reorderForm.getName(), "','",
        "PROCESS","');"};
    String  onClickProcessAction= OCMUtility.addString(paramsSubmit);
    String [] paramscancel = {"javascript:reOrderListSubmit('",
        reorderForm.getName(), "','",
        "SCREEN","');"};
    String  onClickCancelAction= OCMUtility.addString(paramscancel);
    String actOneLabel = OCMStrings.getString("OCAUIButtonOK");
    String actTwoLabel = OCMStrings.getString("OCAUIButtonCancel");
    ButtonBean actionOneBean =
      new ButtonBean(actOneLabel, onClickProcessAction);
    ButtonBean actionTwoBean =
      new ButtonBean(actTwoLabel, onClickCancelAction);
    
    actionOneBean.setOnClick(onClickProcessAction);
    actionTwoBean.setOnClick(onClickCancelAction);
    
    PageButtonBarBean pageButtonBarBean = new PageButtonBarBean();
    pageButtonBarBean.addIndexedChild(actionTwoBean);
    pageButtonBarBean.addIndexedChild(actionOneBean);

    reorderForm.addIndexedChild(shuttle);
    
    TableLayoutBean pageTableLayout = new TableLayoutBean();
    pageTableLayout.setWidth("100%");
    
    String paraVal = OCMStrings.getString("OCAUIReorderTip");
    String msgText = paraVal;
    
    adminPageLayout.setTitle(reorderHead);
  
    MessageStyledTextBean messageText =
      new MessageStyledTextBean("policy");
    messageText.setText(msgText);
    adminPageLayout.setPageStatus(messageText);
    
    RowLayoutBean rowLayoutBean = new RowLayoutBean();
    rowLayoutBean.addIndexedChild(pageButtonBarBean);
    rowLayoutBean.setHAlign("right");
    
    RowLayoutBean rowLayoutBean1 = new RowLayoutBean();
    rowLayoutBean1.addIndexedChild(reorderForm);
    pageTableLayout.addIndexedChild(rowLayoutBean);
    pageTableLayout.addIndexedChild(rowLayoutBean1);
    
    adminPageLayout.addIndexedChild(pageTableLayout);
    
    return adminPageLayout;
    
  }
  
  /**
   * getConfigPolicyScreen
   *
   * @param request OCMRequest
   * @param formName String
   * @return PageLayoutBean adminPageLayout
   */
  private static PageLayoutBean getConfigPolicyScreen(OCMRequest request,
      String formName) {
    PageLayoutBean adminPageLayout = OCMMenuRender.getAdminMenu(2, formName, false, request);
    adminPageLayout.setTitle(OCMStrings.getString("OCAUIPolicyRuleHead"));
    MessageStyledTextBean messageText =
      new MessageStyledTextBean("policy");
    messageText.setText(OCMStrings.getString("OCAUIPolicyRuleHeadTip"));
    adminPageLayout.setPageStatus(messageText);
    
    TipBean configTip = null;
    if (OCMContext.getConfigUtility().isConfigUpdated()) {
      configTip = new TipBean(OCMStrings.getString("OCAUIConfigUpdateTip"));
    } else {
      configTip = new TipBean(OCMStrings.getString("OCAUIConfigTip"));
    }
    adminPageLayout.addIndexedChild(configTip);
    
    FormBean polSectionsForm = null;

    TableLayoutBean adminTableLayout = new TableLayoutBean();
    adminTableLayout.setWidth("100%");
    
    Integer status = request.getStatus();
    String msg = (String) request.getResult("Result");
    String policySection = request.getHttpReq().getParameter("OCAPolicySection");
    
    // RA.REQUEST is the default section. The choice from getPolicySections preselects whichever
    // section ends up here.
    if(policySection == null) policySection = "RA.REQUEST";
    OCAConfigUtility ocaConfigUtilities = OCMContext.getConfigUtility();
    String[] arrValue = null;
    String policySec[] = new String[1];
    policySec[0] = OCMStrings.getString("OCAUIPolSec" + policySection);
    boolean checkReorderFlag = true;
    try {
      arrValue = ocaConfigUtilities.getPolicyRuleOrder(policySection);
    } catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getConfigPolicyScreen",
          e.getMessage());
    }
    // The reorder form is placed only when the section has at least two rules, since a single rule
    // has nothing to reorder.
    if(arrValue.length <= 1)
      checkReorderFlag = false;
    
    // The section form resubmits with the current FORM_NAME and actionType SCREEN whenever the
    // section choice changes, rebuilding this list for the chosen section.
    polSectionsForm = new FormBean("OCAPolicySectionsForm");
    polSectionsForm.setMethod("POST");
    polSectionsForm.setDestination("/oca/config");
    TableLayoutBean policySectionTableLayout = new TableLayoutBean();
    RowLayoutBean polSecRow = getPolicySections(request, 
        polSectionsForm.getName(), policySection);
    
    policySectionTableLayout.addIndexedChild(polSecRow);
    
    TableLayoutBean policySectionLayout = new TableLayoutBean();
    policySectionLayout.setWidth("100%");
    polSectionsForm.addIndexedChild(policySectionTableLayout);
    polSectionsForm.addIndexedChild(policySectionLayout);
    
    polSectionsForm.addIndexedChild(new FormValueBean("FORM_NAME", formName));
    
    polSectionsForm.addIndexedChild(
        new FormValueBean("actionType", "SCREEN"));
    
    String addLabel = OCMStrings.getString("OCAUIButtonPolAdd");
    String reorderLabel = OCMStrings.getString("OCAUIButtonPolReOrder");
    
    FormBean addPolForm = null; 
    // Add posts OCAUIFormConfPolAdd with actionType SCREEN and no command. In getConfigScreens
    // that reaches the final else branch and opens an empty custom policy form.
    addPolForm = new FormBean("OCAADDPolicyForm");
    addPolForm.setMethod("POST");
    addPolForm.setDestination("/oca/config");
    addPolForm.addIndexedChild(new SubmitButtonBean(addLabel,
        addPolForm.getName()));
    addPolForm.addIndexedChild(new FormValueBean("FORM_NAME",
        "OCAUIFormConfPolAdd"));
    
    addPolForm.addIndexedChild(new FormValueBean("OCAPolicySection", policySection));
    
    addPolForm.addIndexedChild(new FormValueBean("actionType", "SCREEN"));
    
    FormBean reorderPolForm = null; 
    // Reorder posts OCAUIFormConfPolOrder with the section, which getConfigScreens sends to
    // getRuleReorderScreen.
    reorderPolForm = new FormBean("OCAOrderPolicyForm");
    reorderPolForm.setMethod("POST");
    reorderPolForm.setDestination("/oca/config");
    reorderPolForm.addIndexedChild(new SubmitButtonBean(reorderLabel,
        reorderPolForm.getName()));
    reorderPolForm.addIndexedChild(new FormValueBean("FORM_NAME",
        "OCAUIFormConfPolOrder"));

    reorderPolForm.addIndexedChild(new FormValueBean("OCAPolicySection", policySection));
    
    reorderPolForm.addIndexedChild(new FormValueBean("actionType", "SCREEN"));
    
    
    TableLayoutBean polActionTableLayout = new TableLayoutBean();
    polActionTableLayout.setWidth("50%");
    polActionTableLayout.setHAlign("right");
    RowLayoutBean polActionRow = new RowLayoutBean();
    // The action row is a 70% empty cell followed by two right-aligned 15% cells, reorder then
    // add, inside a half-width table aligned right.
    CellFormatBean addPolCellFormatBean = new CellFormatBean();
    CellFormatBean reOrderPolCellFormatBean = new CellFormatBean();
    CellFormatBean tempCellFormatBean = new CellFormatBean();
    addPolCellFormatBean.setWidth("15%");
    addPolCellFormatBean.setHAlign("right");
    reOrderPolCellFormatBean.setWidth("15%");
    reOrderPolCellFormatBean.setHAlign("right");
    tempCellFormatBean.setWidth("70%");
    
    addPolCellFormatBean.addIndexedChild(addPolForm);
    
    if(checkReorderFlag) {
      reOrderPolCellFormatBean.addIndexedChild(reorderPolForm);
    }
    polActionRow.addIndexedChild(tempCellFormatBean);
    polActionRow.addIndexedChild(reOrderPolCellFormatBean);
    polActionRow.addIndexedChild(addPolCellFormatBean);
    polActionRow.setHAlign("right");
    polActionTableLayout.addIndexedChild(polActionRow);
    
    RowLayoutBean polActionRowBean = new RowLayoutBean();
    polActionRowBean.addIndexedChild(polActionTableLayout);
    
    /* configForm is the form holding the policy Rules table */
    FormBean configForm = null; 
    configForm = new FormBean("OCAPolicyRuleForm");
    configForm.setMethod("POST");
    configForm.setDestination("/oca/config");
    // The rule table, its hidden fields and its selection buttons all live inside configForm, so
    // the row selection is posted with the clicked action.
    addPolicyRuleTable(request, configForm, policySection);
    RowLayoutBean policyRuleTableBean = new RowLayoutBean();
    TableLayoutBean policyRuleTableLayoutBean = new TableLayoutBean();
    policyRuleTableLayoutBean.setWidth("100%");
    
    RowLayoutBean polRuleRow = new RowLayoutBean();
    polRuleRow.addIndexedChild(configForm);
    
    policyRuleTableLayoutBean.addIndexedChild(polRuleRow);
    policyRuleTableBean.addIndexedChild(policyRuleTableLayoutBean);
    
    TableLayoutBean finalLayoutBean = new TableLayoutBean();
    finalLayoutBean.setWidth("100%");
    
    // For this form name nothing is added, as the method returns immediately in every case shown.
    addDeleteConfirmation(request, formName, adminPageLayout);
    
    String actionType = request.getHttpReq().getParameter("actionType");
    
    RowLayoutBean row = new RowLayoutBean();
    row.setWidth("100%");
    // After any PROCESS request, the "Result" text is shown as info unless the status is ERROR, in
    // which case it is shown as an error.
    if(actionType != null
        && actionType.equals("PROCESS")) {
      if(status != OCMRequest.ERROR)  {
          row.addIndexedChild(OCMPageUtils.getErrorMessage(
            "info", msg, false));
        finalLayoutBean.addIndexedChild(row);
      } else {
          row.addIndexedChild(OCMPageUtils.getErrorMessage(
          "error", msg, false));
        finalLayoutBean.addIndexedChild(row);
      }
    }
    
    finalLayoutBean.addIndexedChild(polActionRowBean);
    finalLayoutBean.addIndexedChild(policyRuleTableBean);
    
    // The section selector form goes first. The message, action buttons and rule table follow in
    // one full-width layout.
    adminPageLayout.addIndexedChild(polSectionsForm);
    adminPageLayout.addIndexedChild(finalLayoutBean);
    return adminPageLayout;
  }
  
  /**
   * getPolicySections
   *
   * @param request OCMRequest
   * @param formName String
   * @param policySection String
   * @return RowLayout polSecRow with data
   */
  private static RowLayoutBean getPolicySections(OCMRequest request,
      String formName, String policySection) {

    // The three policy sections are fixed. Each label is looked up with the key "OCAUIPolSec" +
    // section value, and the option whose value equals policySection is preselected.
    String ra = OCMStrings.getString("OCAUIPolSecRA.REQUEST");
    String rb = OCMStrings.getString("OCAUIPolSecRA.REVOKE");
    String rc = OCMStrings.getString("OCAUIPolSecRA.RENEW");
    String ravalue = "RA.REQUEST";
    String rbvalue = "RA.REVOKE";
    String rcvalue = "RA.RENEW";

    String val[] = { ra, rb, rc };
    OptionBean choiceAOption =  getOptionBean(val[0], ravalue, policySection);
    OptionBean choiceBOption =  getOptionBean(val[1], rbvalue, policySection);
    OptionBean choiceCOption =  getOptionBean(val[2], rcvalue, policySection);
    
    String selectPolSec = OCMStrings.getString("OCAUITextPolOperations");
    MessageChoiceBean polChoice = new MessageChoiceBean("OCAPolicySection");
    polChoice.addOption(choiceAOption);
    polChoice.addOption(choiceBOption);
    polChoice.addOption(choiceCOption);
    polChoice.setPrompt(selectPolSec);
    StringBuffer sbuf = new StringBuffer();
    // The onChange script becomes "javascript:document.OCAPolicySectionsForm.submit();" for the
    // list page, so picking a section posts its form at once.
    sbuf.append("javascript:document.").append(formName).append(".submit();");
    String onChangeStr = sbuf.toString();
    polChoice.setOnChange(onChangeStr);
    RowLayoutBean polSecRow = new RowLayoutBean();
    polSecRow.addIndexedChild(OCMPageUtils.getCellFormat("left", polChoice));
    
    return polSecRow;
  }
  
  /**
   * getOptionBean method
   *
   * @param labelText String
   * @param labelValue String
   * @param selectedPolSec String
   * @return OptionBean optBean
   */
  private static OptionBean 
  getOptionBean(String labelText, String labelValue, String selectedPolSec) {
    OptionBean optBean = null;
    
    boolean selected = false;
    // The selection is matched against the value, not the label. A null selected value leaves the
    // option unselected, so getOptionBean(x, x, null) never preselects.
    if (selectedPolSec != null && labelValue.equals(selectedPolSec))
      selected = true;
    
    optBean = new OptionBean(labelText, labelValue, selected);
    
    return optBean;
  }

  /**
   * addPolicyRuleTable
   *
   * @param request OCMRequest
   * @param configForm FormBean
   * @param policySection String
   */
  private static void  
  addPolicyRuleTable(OCMRequest request, FormBean configForm, 
      String policySection) {
    
    OCAConfigUtility ocaConfigUtility = OCMContext.getConfigUtility();
    String sTemp = OCMStrings.getString("OCAUIPolTableHead1");
    String sTemp1 = OCMStrings.getString("OCAUIPolTableHead2");
    String sTemp7 = OCMStrings.getString("OCAUIColHeadStatus");
    String sTemp2 = OCMStrings.getString("OCAUIPolTableHead3");
    String columnData[] = {sTemp, sTemp1, sTemp7, sTemp2 };
    
    // The Integer keys 0–3 bind the rule name, rule type, enabled status and description columns.
    // Each DataTextNode child reads the row entry under its key.
    Integer[] predicateParamIndices = 
      new Integer[] {new Integer(0),new Integer(1),new Integer(2), 
        new Integer(3)};
    
    String ocaRule = OCMStrings.getString("OCAUIOCAPolicyRule");
    String customRule = OCMStrings.getString("OCAUICustomPolicyRule");
    
    // DEST_FORM_NAME repeats the incoming FORM_NAME. actionType, ruleSelected and command start
    // empty and are meant to be set by policyRuleSubmit when a button is clicked.
    String formName = request.getHttpReq().getParameter("FORM_NAME");
    configForm.addIndexedChild(
        new FormValueBean("OCAPolicySection", policySection));
    
    configForm.addIndexedChild(
        new FormValueBean("DEST_FORM_NAME", formName));
    
    configForm.addIndexedChild(
        new FormValueBean("actionType", null));
    
    configForm.addIndexedChild(
        new FormValueBean("ruleSelected", null));
    
    configForm.addIndexedChild(
        new FormValueBean("command", null));
    
    configForm.addIndexedChild(new FormValueBean("FORM_NAME",
        "OCAUIFormConfigPolicy"));
    
    
    ArrayDataSet arrayData = new ArrayDataSet(columnData, "text");
    String name = OCMStrings.getString("OCAUIPolTableNoRules");
    TableBean policyTableBean = new TableBean();
    policyTableBean.setName("OCAPolicyRulesTable");
    policyTableBean.setWidth("100%");
    policyTableBean.setFormSubmitted(true);
    
    policyTableBean.setAlternateText(name);
    policyTableBean.setColumnHeaderData(arrayData);
    policyTableBean.setColumnHeaderStamp(new DataTextNode("text"));
    policyTableBean.setSummary(OCMStrings.getString("OCAUIPolicyRuleHead"));
    
    for (int i = 0; i < 4 ; i++) {
      policyTableBean.addIndexedChild(new DataTextNode(predicateParamIndices[i]));
    }
    
    
    String[] arrValue = null; 
    
    try {
    arrValue = ocaConfigUtility.getPolicyRuleOrder(policySection);
    }
    catch (Exception e) {
      OCMLog.error("OCAConfigScreens","getConfigPolicyScreen",
          e.getMessage());
    }
    
    // Paging follows the same rule as addPredicatePrevNext: a one-based start from "value", blocks
    // of 25, and the end clamped to the rule count.
    String activeStart = request.getHttpReq().getParameter("value");
    
    if(activeStart != null)
      activeStart = activeStart.trim();
    
    int startVal = 1;
    if(activeStart != null && activeStart.length() > 0)
      startVal = Integer.parseInt(activeStart);
    int endVal = startVal + 25 -1 ;
    
    if(endVal >= arrValue.length)
      endVal = arrValue.length;
    DictionaryData[] data = null;
    
    DictionaryData row = null;
    // The data array and paging are set only when the section has rules. With none, data stays
    // null, no table data is set, and the alternate text applies.
    if(arrValue.length > 0) {
      data = new DictionaryData[endVal - startVal+1];
      policyTableBean.setMinValue(1);
      policyTableBean.setMaxValue(arrValue.length);
      policyTableBean.setBlockSize(25);
      policyTableBean.setValue(startVal);
    }
    
    int counter = 1;
    
    // i walks the absolute rule positions of the page, while counter fills the page-relative
    // array. For example, a start of 26 with 30 rules gives i from 25 to 29 and data slots 0 to 4.
    for(int i=startVal-1; i<endVal; i++) {
      /*
       * Set the Policy Rule Table Bean
       */
      row = new DictionaryData();
      row.put(predicateParamIndices[0], arrValue[i]);
      OCMRuleConfig ruleConfig =
        ocaConfigUtility.getPolicyConfiguration(arrValue[i]);
      String option = customRule;
      String desc = null;
      // A rule without parameters is listed as custom, with its description shown as stored. A
      // rule with parameters is an OCA rule, whose description is a string key looked up for
      // display.
      if(ruleConfig != null) {
        if(ruleConfig.getParameters() == null 
            || ruleConfig.getParameters().size() == 0) {
          desc = ruleConfig.getRuleDescription();
        } else {
          option = ocaRule;
          desc = OCMStrings.getString(ruleConfig.getRuleDescription());
        }
        
        String status = null;
        if(ruleConfig.getRuleEnabled())
          status = OCMStrings.getString("OCAUIRuleEnabled");
        else
          status = OCMStrings.getString("OCAUIRuleDisabled");
        
        row.put(predicateParamIndices[1], option);
        row.put(predicateParamIndices[2], status);
        
        row.put(predicateParamIndices[3], desc);
        
        // A rule whose configuration is missing leaves its data slot unset, although counter still
        // advances past it.
        data[counter-1] = row;
        
      }
      counter++;
    }
    if(data != null)
      policyTableBean.setTableData(new ArrayDataSet(data));
    
    String selectPolicySection = 
      OCMStrings.getString("OCAUITextSelectBarPolicy");
    SingleSelectionBean singleSelectionBox = new SingleSelectionBean();
    // The first row starts selected, so Edit, Enable, Disable and Delete always have a rule to act
    // on when the table has rows.
    singleSelectionBox.setSelectedIndex(0);
    singleSelectionBox.setShortDesc(selectPolicySection);
    
    String fValue1 = OCMStrings.getString("OCAUIButtonPolDelete");
    String editUserImage = OCMStrings.getString("OCAUIButtonPolEdit");
    String enableUserImage = OCMStrings.getString("OCAUIButtonPolEnable");
    String disableUserImage = OCMStrings.getString("OCAUIButtonPolDisable");

    SubmitButtonBean delButton = new SubmitButtonBean(fValue1, configForm.getName());
    SubmitButtonBean editButton = new SubmitButtonBean(editUserImage, configForm.getName());
    SubmitButtonBean enableButton = new SubmitButtonBean(enableUserImage, configForm.getName());
    SubmitButtonBean disableButton = new SubmitButtonBean(disableUserImage, configForm.getName());
    // Delete and Enable/Disable run as PROCESS. Delete targets OCAUIFormConfPolDel, which returns
    // to this list; Enable and Disable target OCAUIFormConfigPolicy. Edit opens the rule editor
    // through OCAUIFormConfPolEdit as SCREEN.
    setOnClickForButton(delButton, "DELETE", 
        configForm.getName(), "PROCESS", "OCAUIFormConfPolDel");

    setOnClickForButton(editButton, "EDIT", 
        configForm.getName(), "SCREEN", "OCAUIFormConfPolEdit");

    setOnClickForButton(enableButton, "ENABLE", 
        configForm.getName(), "PROCESS", "OCAUIFormConfigPolicy");
    
    setOnClickForButton(disableButton, "DISABLE", 
        configForm.getName(), "PROCESS", "OCAUIFormConfigPolicy");
            
    // One spacer bean is reused between every pair of buttons in the selection bar.
    SpacerBean spacerBean = new SpacerBean(5,5);    
    
    singleSelectionBox.addIndexedChild(spacerBean);
    singleSelectionBox.addIndexedChild(editButton);
    singleSelectionBox.addIndexedChild(spacerBean);
    singleSelectionBox.addIndexedChild(enableButton);
    singleSelectionBox.addIndexedChild(spacerBean);
    singleSelectionBox.addIndexedChild(disableButton);
    singleSelectionBox.addIndexedChild(spacerBean);
    singleSelectionBox.addIndexedChild(delButton);

    policyTableBean.setTableSelection(singleSelectionBox);
    
    configForm.addIndexedChild(policyTableBean);
    // policyRule is bound to key 0, so each row posts its rule name under that field.
    FormValueBean policyRule = new FormValueBean("policyRule");
    policyRule.setValueBinding(predicateParamIndices[0]);
    policyTableBean.addIndexedChild(policyRule);
  }
  /**
   * setOnClickForButton
   * 
   * @param bean Submit Button
   * @param ruleName String
   * @param formName String
   * @param actionName String
   * @param destForm String
   */
  private static void setOnClickForButton(SubmitButtonBean bean, String ruleName, 
      String formName, String actionName, String destForm) {
    // For example, the edit button gets "javascript:policyRuleSubmit('OCAPolicyRuleForm', 'EDIT',
    // 'OCAUIFormConfPolEdit', 'SCREEN'); return false; ". The returned false stops the button's
    // own submit.
    String [] params = {"javascript:policyRuleSubmit('", formName, "', '", 
        ruleName, "', '", destForm, "', '", actionName, "'); return false; "};
    bean.setOnClick(OCMUtility.addString(params));
  }
  /**
   * addDeleteConfirmation
   * Adds nothing to the page; returns at once for every form.
   * @param request
   * @param formName
   * @param adminPageLayout
   */
  private static void addDeleteConfirmation(OCMRequest request, String formName,
      PageLayoutBean adminPageLayout) {
    if(!formName.equals("OCAUIFormConfPolDel")) return;
    
  }
  
  /**
   * getParamAllowables
   *
   * @param allowables
   * @param defaultValue
   * @param fieldName
   * @param valType
   * @return UINode field
   */
  private static UINode  
  getParamAllowables(String[] allowables, String defaultValue,  
      String fieldName, int valType) {
    UINode field = null;
    
    // This mirrors getPredicateParamDetails. Type 3 gives a "TRUE" checkbox, ticked for a "TRUE"
    // default, and any other type gives a choice of the allowed values with the default
    // preselected. Here the field is named after the parameter rather than the row.
    if(valType == 3) {
      CheckBoxBean cBean = new CheckBoxBean(fieldName);
      cBean.setValue("TRUE");
      if(defaultValue.equals("TRUE"))
        cBean.setChecked(true);
      field = cBean;
    } else {
      ChoiceBean cBean = new ChoiceBean(fieldName);
      for(int i=0; i<allowables.length; i++) {
        cBean.addOption(getOptionBean(allowables[i], allowables[i], defaultValue));
      }
      field = cBean;
    }
    return field;
    
  }
  
  /**
   * Replaces the "*" placeholder value with an empty string
   *
   * @param str String
   * @return String
   */
  private static String checkAttribute(String str) {
    String temp = null;
    // For example, "*" becomes "" and "mail.host" is returned unchanged. An empty string also
    // comes back as it is.
    if(str.equals("*")) 
      temp = "";
    else
      temp = str;
    
    return temp;
  }
  
  
  
  /**
   * Add Custom Policy Screen

   * @param request OCMRequest
   * @param formName String
   * @param isEdit boolean
   * @return PageLayoutBean adminPageLayout
   */
  private static PageLayoutBean addOrEditCustomPolicyScreen(OCMRequest request,
      String formName, boolean isEdit) {
    
    PageLayoutBean adminPageLayout;
    
    int selectedSectionIndex = 2;
    boolean actionTabSelected = false;
    adminPageLayout = OCMMenuRender.getAdminMenu(selectedSectionIndex,
        formName, actionTabSelected, request);
    
    // The section is used for the tip heading and echoed as a hidden field, with RA.REQUEST
    // substituted later when it is absent.
    String policySection = request.getHttpReq().getParameter("OCAPolicySection");

    TableLayoutBean adminTableLayout = new TableLayoutBean();
    adminTableLayout.setWidth("100%");
    
    adminTableLayout.addIndexedChild(OCMPageUtils.addTopMargin());

    FormBean configForm = null;
    Integer status = request.getStatus();
    String cmd = request.getHttpReq().getParameter("command");
    String msg = (String) request.getResult("Result");

    configForm = new FormBean();
    String policyName = null;
    String definedDescription = null;
    String definedClassName = null;
    // A new policy starts enabled. In edit mode this is replaced by the stored enabled flag.
    boolean isChecked = true;
    String[] arr = new String[1];
    arr[0] = OCMStrings.getString("OCAUIPolSec"+policySection);
    configForm.setName(formName);
    TableLayoutBean layoutBean = new TableLayoutBean();
    TableLayoutBean tableLayout = new TableLayoutBean();
    
    TipBean configTip = null;
    if (OCMContext.getConfigUtility().isConfigUpdated()) {
      configTip = new TipBean(OCMStrings.getString("OCAUIConfigUpdateTip"));
    } else {
      configTip = new TipBean(OCMStrings.getString("OCAUIConfigTip"));
    }

    // Only add mode shows an editable name field. In edit mode the name travels as the hidden
    // policyName field instead.
    if(!isEdit) { 
      tableLayout.setWidth("100%");
      tableLayout.addIndexedChild(OCMPageUtils.addTopMargin());

      adminPageLayout.setTitle(OCMStrings.getString("OCAUIPolAddDetails"));
            
      MessageStyledTextBean mbean = new MessageStyledTextBean("addpolicy");
      mbean.setText(OCMStrings.getString("OCAUIAddCustPolTip",arr));
      adminPageLayout.setPageStatus(mbean);
      
      layoutBean.addIndexedChild(OCMPageUtils.addTextItemBean("policyName",
          "OCAUIPolName", "policyName", null, 30, 1, false, true, false, 0,
          null));
    } else {
      // The name comes from ruleSelected when arriving from the list. After a rejected edit it
      // comes from the hidden policyName field this form posts.
      policyName = request.getHttpReq().getParameter("ruleSelected");
      if(policyName == null)
        policyName = request.getHttpReq().getParameter("policyName");
      String ruleName = policyName;
      String[] ruleNameArr = new String[1];
      ruleNameArr[0] = ruleName;
      // In edit mode the heading is added as a plain text node rather than through setTitle.
      adminPageLayout.addIndexedChild(
          new TextNode(OCMStrings.getString("OCAUIRuleEdit",ruleNameArr)));
      
      MessageStyledTextBean mbean = new MessageStyledTextBean("editpolicy");
      
      OCMRuleConfig ruleConfig =
        OCMContext.getConfigUtility().getPolicyConfiguration(ruleName);
      
      definedDescription = ruleConfig.getRuleDescription();
      mbean.setText(definedDescription);
      adminPageLayout.setPageStatus(mbean);
      
      definedClassName = ruleConfig.getClassName();
      isChecked = ruleConfig.getRuleEnabled();
    }
    
    adminPageLayout.addIndexedChild(configTip);
    
    /*
     * The description and the policy class.
     */
    layoutBean.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    // The description and class fields show the stored values in edit mode and start empty in add
    // mode, where both stay null.
    layoutBean.addIndexedChild(OCMPageUtils.addTextItemBean("policyDesc",
        "OCAUIPolTableHead3", "policyDesc", definedDescription, 60, 1, false,
        true, false, 0, null));
    layoutBean.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    layoutBean.addIndexedChild(OCMPageUtils.addTextItemBean("policyClass",
        "OCAUIPolClass", "policyClass", definedClassName, 60, 1, false,
        true, false, 0, null));
    layoutBean.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());

    // The enable checkbox submits "TRUE" when ticked, and its starting state comes from isChecked.
    layoutBean.addIndexedChild(OCMPageUtils.addMessageCheckBoxBean(
                  "POL_ENABLE", "TRUE",
                  "OCAUIPolEnable", null, isChecked));
    /*
     * End - The description and the policy class.
     */
    RowLayoutBean currentRow = new RowLayoutBean();
    currentRow.addIndexedChild(OCMPageUtils.getCellFormat("left", layoutBean));
    
    TableLayoutBean contentTableLayout = new TableLayoutBean();
    contentTableLayout.addIndexedChild(currentRow);
    RowLayoutBean bReadRow = new RowLayoutBean();
    bReadRow.addIndexedChild(contentTableLayout);
    tableLayout.addIndexedChild(bReadRow);
    
    
    TableLayoutBean finalLayoutBean = new TableLayoutBean();
    finalLayoutBean.setWidth("100%");
    
    if(cmd != null && (cmd.equals("CUST_POL_EDIT")
        || cmd.equals("ADD_POL_ROW"))
        && status == OCMRequest.ERROR) {
      // The error message appears only when an add or custom edit command came back with ERROR. It
      // is placed above the form fields.
      RowLayoutBean row = new RowLayoutBean();
      adminTableLayout.addIndexedChild(OCMPageUtils.getErrorMessage(
            "error", msg, false));
      row.addIndexedChild(adminTableLayout);
      finalLayoutBean.addIndexedChild(row);
      finalLayoutBean.addIndexedChild(
          OCMPageUtils.getItemVerticalSpacer());
    }
    
    
    /*
     * Set the form name, policy section, action type, command and the values 
     * required
     */
    configForm.addIndexedChild(new FormValueBean("FORM_NAME",
        "OCAUIFormConfPolAdd"));
    
    RowLayoutBean formrow = new RowLayoutBean();
    formrow.addIndexedChild(tableLayout);
    finalLayoutBean.addIndexedChild(formrow);
    
    if(policySection == null) policySection = "RA.REQUEST";
    configForm.addIndexedChild(
        new FormValueBean("OCAPolicySection", policySection));
    
    configForm.addIndexedChild(
        new FormValueBean("actionType", "PROCESS"));
    
    
    // The command tells the next request whether this was an add or an edit. getConfigScreens
    // tests these same two values to choose its next screen.
    if(!isEdit) {
      configForm.addIndexedChild(new FormValueBean("command", "ADD_POL_ROW"));
    } else {
      configForm.addIndexedChild(new FormValueBean("command", "CUST_POL_EDIT"));
      configForm.addIndexedChild(new FormValueBean("policyName",
          policyName));
    }
                
    
    configForm.addIndexedChild(
        new FormValueBean("actionType", "PROCESS"));
    PageButtonBarBean buttonBarBean = new PageButtonBarBean();

    // Cancel goes straight to the policy list through a GET URL, without submitting the form.
    buttonBarBean.addIndexedChild(new ButtonBean(OCMStrings
            .getString("OCAUIButtonCancel"), "/oca/config?FORM_NAME=OCAUIFormConfigPolicy"));
    buttonBarBean.addIndexedChild(new SpacerBean(10, 10));
    SubmitButtonBean okButton = new SubmitButtonBean(OCMStrings
          .getString("OCAUIButtonOK"), configForm.getName());
    
    // The submit runs validateCustomPolicy for this form, and the returned false leaves the actual
    // post to that script.
    String val2 = "javascript:validateCustomPolicy('";
    String[] parameters = { val2, configForm.getName(), "'); return false;" };
    String onSubmitStr = OCMUtility.addString(parameters);
    configForm.setOnSubmit(onSubmitStr);
    buttonBarBean.addIndexedChild(okButton);
    configForm.setMethod("POST");
    configForm.addIndexedChild(finalLayoutBean);
    adminPageLayout.addIndexedChild(configForm);
    layoutBean.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    adminPageLayout.setContentFooter(buttonBarBean);
    return adminPageLayout;
  }

}
