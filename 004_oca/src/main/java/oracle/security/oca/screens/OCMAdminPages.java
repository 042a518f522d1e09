/*
 * Builds the administrator screens of the certificate authority web UI as UIX bean trees and
 * writes them to the servlet response. renderMarlinScreen is the entry point: it prepares the
 * rendering context and HTML head, then calls getPageLayout, which reads the FORM_NAME request
 * parameter and dispatches to a private builder here or to a screen class elsewhere. Each page
 * embeds hidden FORM_NAME and DEST_FORM_NAME values so that submitting it names the next screen.
 * This forms chains such as welcome page, then enrollment form, then enrollment submit, and
 * certificate table, then Update CRL form, then CRL processing page, then table action. Bootstrap
 * and web-admin state from OCMContext decides whether the admin home, the welcome or enrollment
 * pages, or an error screen is shown. The only field is a constant label, so all per-request data
 * travels in the OCMRequest argument.
 */
package oracle.security.oca.screens;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.Locale;

import javax.servlet.Servlet;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ProcessingBean;
import oracle.cabo.ui.beans.StyleSheetBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.ResetButtonBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.ContentContainerBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMLog;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;

/**
 *
 * OCM Admin Pages deals with the various pages that are generated for the
 * Administrator
 *
 */
public class OCMAdminPages {
    
    /**
     * Class label passed to every OCMTrace and OCMLog call in this class, so trace entries can be
     * attributed to it.
     */
    private static final String CLASS_NAME = "OCMAdminPages";
    
    /**
     *
     * This function returns the Administrator page layout
     *
     * @param request the OCMRequest object containing the Request values from the client
     * @return PageLayoutBean containing the page for the given Request
     *
     */
    private static PageLayoutBean getPageLayout(OCMRequest request) {
        // Traces entry only; the matching exiting call is made at the end of the method, but the
        // early error returns skip it.
        OCMTrace.entering(CLASS_NAME, "getPageLayout");
        PageLayoutBean layout = new PageLayoutBean();
        layout.setChromeType("expanded");
        Connection    con = null;
        // FORM_NAME drives the whole dispatch; a null value means a first visit with no form
        // posted and is handled by the admin-menu branch.
        String formName = (request.getHttpReq()).getParameter("FORM_NAME");
        boolean error = false;
        // Obtains a database connection and releases it straight away; only whether obtaining it
        // succeeded is kept, in the error flag.
        try {
            con = OCMContext.getDBConnection();
        } catch (Exception e) {
            // The flag is consulted only after the admin-menu branch, so a null FORM_NAME or an
            // enrollment form still renders even when the database is unreachable.
            error = true;
        } finally {
            // Releases in finally so a connection obtained here is handed back even though nothing
            // uses it; a failure while releasing is logged and not rethrown, so it cannot stop
            // page building.
            try {
                if (con != null)
                    OCMContext.relDBConnection(con);
            } catch (Exception e) {
                OCMLog.error(CLASS_NAME, "getPageLayout", e.getMessage());
            }
        }
        // The null test must come first: every later branch calls formName.equals, which would
        // throw on null, and this branch is the only one that accepts null.
        if (formName == null || formName.equals("FAWAdminEn") || formName.equals("FAWAdmEnAdv")){
            OCMTrace.admin("Building Admin Menu Screen");
            if (!OCMContext.isInitialized()) {
                return renderAdminErrorScreen(OCMMenuRender.getEmptyMenu(), OCMStrings.getString("OCAUIBootStrapNotInit"), formName);
            }
            // Once a web administrator is available the admin home page is shown. Otherwise a null
            // FORM_NAME shows the welcome page, and the two enrollment form names show the
            // enrollment form.
            if (OCMContext.isWebadminAvailable()) {
                layout = getAdminHomePage(layout, request);
            } else {
                OCMTrace.admin("Building Web Admin Enroll form");
                if ( formName == null) {
                    layout = getAdminWelcomePage(layout, request);
                } else {
                    layout = getWebAdminEnroll(layout, request);
                }
            }
        } else if (error) {
            // Reached only for non-enrollment forms when the connection probe failed; every such
            // form gets the generic internal error screen instead of its handler.
            return renderAdminErrorScreen(OCMMenuRender.getEmptyMenu(), OCMStrings.getString("OCAAErrInternal"), formName);
        } else if (formName.equals("FAInterf")) {
            OCMTrace.admin("Building Admin Master Table Screen");
            // Both master-table routes pass "FAInterf" as the form name and true for searchResult,
            // so a plain table request and a search request build the same page; only the request
            // parameters differ.
            layout = adminDetailsPage(request, layout, formName, true);
        } else if (formName.equals("FAInterfFSearch")) {
            OCMTrace.admin("Building Admin Master Table with Search result");
            // FAInterfFSearch is the name adminDetailsPage writes back (formName plus "FSearch")
            // when it carries search criteria forward, so the search round trip comes back here.
            layout = adminDetailsPage(request, layout, "FAInterf", true);
        } else if (formName.equals("FAInterfFSearchAdv")) { // Advanced Search
            OCMTrace.admin("Building Advanced Search Screen");
            // The advanced search form is told to post to authUserServlet under the master table
            // form name "FAInterf".
            layout = OCMCommonScreens.getAdvancedSearchForm(layout, request, "FAInterf", 
                                                            "/oca/authUserServlet", "ADMIN", 3);
        } else if (formName.equals("FAWAdmEnSub")) {
            OCMTrace.admin("Building Web Admin Enroll Submit");
            // Target of the enrollment form built by getWebAdminEnroll, whose hidden FORM_NAME is
            // FAWAdmEnSub.
            layout = OCMCommonScreens.getCertificateFromRequest(layout, request, formName, "ADMIN");
        } else if (formName.equals("FATabAct")) {
            OCMTrace.admin("Building user feedback for Table action performed");
            // Target of the master table form and of the CRL processing page, both of which post
            // FORM_NAME FATabAct.
            layout = OCMCommonScreens.getTableDetails(layout, request, formName, "ADMIN");
        } else if (formName.equals("FAUpdCrl")) {
            // FAUpdCrl comes from the Update CRL button form in the master table footer;
            // FAUpdCrlProc comes from the form that getAdminUpdateCRL builds.
            layout = getAdminUpdateCRL(request, formName);
        } else if (formName.equals("FAUpdCrlProc")) {
            layout = getAdminUpdateCRLProcess(request, formName);
        } else if (formName.equals("FAWAdmCertRevokeSub")) {
            OCMTrace.admin("Building User feedback for Certificate Revoke by Web Admin");
            // Revoke and renew confirmations use the same builder and both name "FAInterf" as the
            // master table to return to.
            layout = OCMCommonScreens.getConfirmationMessage(layout, request, formName, "FAInterf", "ADMIN");
        } else if (formName.equals("FAWAdmCertRenewSub")) {
            OCMTrace.admin("Building User feedback for Certificate Renew by Web Admin");
            layout = OCMCommonScreens.getConfirmationMessage(layout, request, formName, "FAInterf", "ADMIN");
        } else if(formName.equals("OCAUIFormViewLogs")) {
            layout=OCAViewLogScreens.getConfigScreens(request);
        } else if(formName.equals("OCAUIFormConfigGeneral")) {
            // Every configuration form name in this run of branches goes to the same handler,
            // which receives only the request and not the form name.
            layout=OCAConfigScreens.getConfigScreens(request);
        } else if(formName.equals("OCAUIFormConfigNotify")) {
            layout=OCAConfigScreens.getConfigScreens(request);
        } else if(formName.equals("OCAUIFormConfigPolicy")) {
            layout=OCAConfigScreens.getConfigScreens(request);
        } else if (formName.equals("OCAUIFormConfPolOrder")) {
            layout=OCAConfigScreens.getConfigScreens(request);
        } else if (formName.equals("OCAUIFormConfPolEdit")) {
            layout=OCAConfigScreens.getConfigScreens(request);
        } else if (formName.equals("OCAUIFormConfPolDel")) {
            layout=OCAConfigScreens.getConfigScreens(request);
        } else if (formName.equals("OCAUIPredAnotherRow")) {
            layout=OCAConfigScreens.getConfigScreens(request);
        } else if (formName.equals("OCAUIFormConfPolAdd")) {
            layout=OCAConfigScreens.getConfigScreens(request);
        } else if (formName.equals("OCAUIFormConfPredDel")) {
            layout=OCAConfigScreens.getConfigScreens(request);
        } else if (formName.equals("OCAUIFormConfPredOrder")) {
            layout=OCAConfigScreens.getConfigScreens(request);
        } 
        // Applied to every layout that reaches this point, including those returned by the other
        // screen classes; the early error returns rely on renderAdminErrorScreen to do the same.
        layout.setCopyright(OCMPageUtils.getCopyRight());
        OCMTrace.exiting(CLASS_NAME, "getPageLayout");
        return layout;
    }
    
    /**
     *
     * Function for the Table in the Master window
     *
     * @param request OCMRequest object containing the request values
     * @return PageLayoutBean containing the table with rows displaying the requests.
     *
     */
    private static PageLayoutBean adminDetailsPage(OCMRequest request, 
    PageLayoutBean page, String formName, boolean searchResult) {
        // Builds the certificate manager master table, or an error page if the CA is not
        // bootstrapped or the request came back unauthorized or with an RA error.
        OCMTrace.entering(CLASS_NAME, "adminDetailsPage");
        // Bootstrap check: the error page that follows posts FORM_NAME OCAUIMenuAdmConfigManage to
        // /oca/admin when OK is pressed.
        if (!OCMContext.isInitialized()) {
            OCMTrace.admin("OCM Not bootstrapped. Generating Error Page");
            page = new PageLayoutBean();
            page = OCMMenuRender.getAdminMenu(3, formName, false, request);
            String msg[] = new String[1];
            msg[0] = OCMStrings.getString("OCAUIMenuAdmConfigManage");
            // The localized configuration manager label is substituted into the not-initialized
            // message through the argument array.
            String errorLabel = OCMStrings.getString("OCAUIBootStrapNotInit", msg);
            FormBean form = new FormBean(formName);
            TableLayoutBean headerTable = new TableLayoutBean();
            headerTable.setWidth("100%");
            headerTable.addIndexedChild(OCMPageUtils.addTopMargin());
            headerTable.addIndexedChild(OCMPageUtils.getErrorMessage("error", errorLabel));
            headerTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
            form.addIndexedChild(headerTable);
            form.addIndexedChild(new FormValueBean("FORM_NAME", "OCAUIMenuAdmConfigManage"));
            form.setMethod("POST");
            form.setDestination("/oca/admin");
            page.addIndexedChild(form);
            
            PageButtonBarBean pageFooter = new PageButtonBarBean();
            // The OK button submits the form named formName, which is the form built just above,
            // since FormBean(formName) gave it that name.
            SubmitButtonBean okButton = new SubmitButtonBean(OCMStrings.getString("OCAUIButtonOK"), formName );
            pageFooter.addIndexedChild(okButton);
            page.setContentFooter(pageFooter);
            return page;
        }
        
        SpacerBean spacer = new SpacerBean(10, 10);
        ButtonBean button;
        String query = new String();
        // Request status set earlier by request processing; the error branch is taken when it
        // equals either the UNAUTHORIZED or the RA_ERROR constant of OCMRequest.
        Integer status = request.getStatus();
        if (status == OCMRequest.UNAUTHORIZED || status == OCMRequest.RA_ERROR ) {
            OCMTrace.admin("Error : unauthorized or some othre errors.");
            // The message shown is whatever text the request stored under the "Result" key.
            String errMsg = (String) request.getResult("Result");
            page = new PageLayoutBean();
            page = OCMMenuRender.getAdminMenu(3, formName, false, request);
            page.addIndexedChild(OCMPageUtils.getErrorMessage("error", errMsg));
            PageButtonBarBean pageFooter = new PageButtonBarBean();
            button = new ButtonBean(OCMStrings.getString("OCAUIButtonOK"));
            // The OK button goes back one page in browser history and returns false so that the
            // button click itself does not navigate anywhere.
            button.setOnClick("javascript:history.back(); return false;");
            pageFooter.addIndexedChild(button);
            page.setContentFooter(pageFooter);
        } else {
            OCMTrace.admin("Admin BootStrapped. Building Admin Master Table");
            // SEARCH_FOR is trimmed, and a null or blank value falls back to CERT_REQUEST, so a
            // first visit lists issuance requests.
            String schForType =  request.getHttpReq().getParameter("SEARCH_FOR");
            if (schForType != null)
                schForType = schForType.trim();
            if ( schForType == null || schForType.length() < 1) {
                schForType = "CERT_REQUEST";
            }
            String requestType = null;
            
            // Maps the search kind to the request type the table renderer expects: CERT_REQUEST
            // gives ISSUANCE_REQUEST and REV_REQUEST gives REVOCATION_REQUEST. Any other value,
            // such as CERT, leaves requestType null.
            if (schForType.equals("CERT_REQUEST"))
                requestType = "ISSUANCE_REQUEST";
            else if (schForType.equals("REV_REQUEST"))
                requestType = "REVOCATION_REQUEST";
            
            page = OCMMenuRender.getAdminMenu(3, formName, true, request);
            FormBean form = new FormBean(formName);
            TableLayoutBean headerTable = new TableLayoutBean();
            headerTable.setWidth("100%");
            
            page.setTitle(OCMStrings.getString("OCAUIAdminTabText"));
            MessageStyledTextBean headerTip = new MessageStyledTextBean("adminSearch");
            headerTip.setText(OCMStrings.getString("OCAUICertManHeadTip"));
            
            page.setPageStatus(headerTip);
            
            headerTable.addIndexedChild(OCMPageUtils.addTopMargin());
            
            OCMTrace.admin("Checking if Search Result");
            
            // Both callers in this class pass true. With SEARCH_FOR equal to CERT the certificate
            // table is shown, otherwise the requests table for the mapped type; when searchResult
            // is false the requests table is always used.
            if (searchResult) {
                OCMTrace.admin("Search Result. Building Master table with search result");
                if (schForType.equals("CERT")) {
                    headerTable.addIndexedChild(
                    OCMTableRender.getCertificateTable(request, "ADMIN_REQUEST", formName, "ADMIN"));
                    
                } else {
                    headerTable.addIndexedChild(
                    OCMTableRender.getRequestsTable(request, requestType, formName, "ADMIN"));
                }
            } else {
                OCMTrace.admin("Not Search Result. Building Default Admin Master Table");
                headerTable.addIndexedChild(
                OCMTableRender.getRequestsTable(request, requestType, formName, "ADMIN"));
            }
            headerTable.addIndexedChild(OCMPageUtils.addTopMargin());
            
            form.addIndexedChild(headerTable);
            
            
            // The "requestType" parameter, not a requestor ID, decides the branch: "retrieval"
            // means the page was reached through a search, so the search criteria are echoed back
            // as hidden fields.
            String requestorID= request.getHttpReq().getParameter("requestType");
            boolean addRequestorID = true;
            // In the retrieval case FORM_NAME becomes formName plus "FSearch", for example
            // FAInterf becomes FAInterfFSearch, so the next post rebuilds this table with the same
            // search. SEARCH_FOR is added twice with the same value.
            if (requestorID != null && requestorID.equals("retrieval")) {
                addRequestorID = false;
                form.addIndexedChild(new FormValueBean("requestSubType", request.getHttpReq().getParameter("requestSubType")));
                form.addIndexedChild(new FormValueBean("requestType", request.getHttpReq().getParameter("requestType")));
                form.addIndexedChild(new FormValueBean("requestorID", request.getHttpReq().getParameter("requestorID")));
                form.addIndexedChild(new FormValueBean("certificateRequestDN", request.getHttpReq().getParameter("certificateRequestDN")));
                form.addIndexedChild(new FormValueBean("certificateRequestID", request.getHttpReq().getParameter("certificateRequestID")));
                form.addIndexedChild(new FormValueBean("SEARCH_FOR", request.getHttpReq().getParameter("SEARCH_FOR")));
                form.addIndexedChild(new FormValueBean("fromSerialNo", request.getHttpReq().getParameter("fromSerialNo")));
                form.addIndexedChild(new FormValueBean("toSerialNo", request.getHttpReq().getParameter("toSerialNo")));
                form.addIndexedChild(new FormValueBean("FORM_NAME", formName+"FSearch"));
                form.addIndexedChild(new FormValueBean("SEARCH_FOR", request.getHttpReq().getParameter("SEARCH_FOR")));
                form.addIndexedChild(new FormValueBean("certificateRequestStatus",request.getHttpReq().getParameter("certificateRequestStatus")));
                // certificateStatus is carried forward when non-empty and otherwise set to the
                // fixed value "1".
                String certificateStatus = request.getHttpReq().getParameter("certificateStatus");
                if (certificateStatus != null && certificateStatus.length() > 0) {
                    form.addIndexedChild(new FormValueBean("certificateStatus",certificateStatus));
                } else {
                    form.addIndexedChild(new FormValueBean("certificateStatus","1"));
                }
            } else {
                // Without a search the form posts as a table action (FATabAct) with empty
                // placeholders for the request type, sub type and requestor ID.
                form.addIndexedChild(new FormValueBean("FORM_NAME", "FATabAct"));
                form.addIndexedChild(new FormValueBean("requestSubType", null));
                form.addIndexedChild(new FormValueBean("requestType", null));
                form.addIndexedChild(new FormValueBean("requestorID", null));
            }
            
            // DEST_FORM_NAME names the table the follow-up screens return to.
            form.addIndexedChild(new FormValueBean("DEST_FORM_NAME", formName));
            form.addIndexedChild(new FormValueBean("ACTION_TYPE", null));
            form.addIndexedChild(new FormValueBean("serialNo", null));
            
            // The retrieval branch already echoed certificateRequestID, so an empty one is added
            // only in the non-search case to avoid a second field of the same name.
            if (addRequestorID)
                form.addIndexedChild(new FormValueBean("certificateRequestID", ""));
            // Fixed defaults for CRLReason and validity posted with every table action from this
            // page.
            form.addIndexedChild(new FormValueBean("CRLReason", "4"));
            form.addIndexedChild(new FormValueBean("validity", "365"));
            // Copies the current query fields into the form before QUERY_FORM_NAME is set, so
            // follow-up screens can rebuild this same table.
            form = OCMPageUtils.setQueryFields(request, form, 1);
            form.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", formName));
            form.setMethod("POST");
            form.setDestination("/oca/authUserServlet");
            
            
            OCMTrace.admin("Adding Page Buttons to Admin Master Table page");
            PageButtonBarBean pageFooter = new PageButtonBarBean();
            
            // The Update CRL button lives in a separate form in the footer. It posts FORM_NAME
            // FAUpdCrl, which getPageLayout routes to getAdminUpdateCRL, and it carries the same
            // query fields so that screen's Cancel can restore this table.
            FormBean updateCrlForm = new FormBean();
            updateCrlForm.setName("OCMUpdateCRL");
            updateCrlForm.setMethod("POST");
            updateCrlForm.setDestination("/oca/authUserServlet");
            updateCrlForm.addIndexedChild(new FormValueBean("DEST_FORM_NAME", formName));
            updateCrlForm.addIndexedChild(new FormValueBean("FORM_NAME", "FAUpdCrl"));
            updateCrlForm.addIndexedChild(
            new SubmitButtonBean(OCMStrings.getString("OCAUIButtonUpdateCRL"), "OCMUpdateCRL"));
            updateCrlForm = OCMPageUtils.setQueryFields(request, updateCrlForm, 1);
            updateCrlForm.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", formName));
            pageFooter.addIndexedChild(updateCrlForm);
            pageFooter.addIndexedChild(spacer);
            
            // The main form is added to the page body and the button bar becomes the content
            // footer, below the table.
            page.addIndexedChild(form);
            page.setContentFooter(pageFooter);
            OCMTrace.exiting(CLASS_NAME, "adminDetailsPage");
        }
        return page;
    }
    
    
    
    
    /**
     *
     * Renders the Web Admin Enrollment page
     *
     * @param request OCMRequest object containing the request from the client
     * @return PageLayoutBean containing the Web Admin Enrollment page
     *
     */
    private static PageLayoutBean getWebAdminEnroll(PageLayoutBean parent, OCMRequest request) {
        // Builds the web administrator enrollment form. It starts from the empty menu with admin
        // global buttons, so no admin menu tabs are shown before an administrator exists.
        OCMTrace.entering(CLASS_NAME, "getOLL_WEB_ADMIN)");
        FormBean form;
        SubmitButtonBean subButton;
        SpacerBean spacer = new SpacerBean(10, 10);
        String formName = (request.getHttpReq()).getParameter("FORM_NAME");
        String actionType = (request.getHttpReq()).getParameter("ACTION_TYPE");
        String userTip;
        String userAgent = ((request.getHttpReq()).getHeader("user-agent"));
        boolean advDN = false;
        
        OCMTrace.admin("Building Admin Menu");
        
        // This page object is what the method returns.
        PageLayoutBean page = OCMMenuRender.getEmptyMenu();
        page.setGlobalButtons(OCMMenuRender.getAdminGlobalButtons(formName, actionType, false, request));
        TableLayoutBean headerTable = new TableLayoutBean();
        headerTable.setWidth("100%");
        
        page.setTitle(OCMStrings.getString("OCAUIHeadEnrollWebAdmin"));
        OCMTrace.admin("Checking if Advanced DN or Normal DN");
        TableLayoutBean enrollTable = new TableLayoutBean();
        
        form = new FormBean();
        // The name set here is overridden in both branches below. The reset and submit buttons
        // later take form.getName(), so they must be created after this naming.
        form.setName(formName);
        
        // Plain DN entry for FAWAdminEn or a null name, with a link to FAWAdmEnAdv. FAWAdmEnAdv
        // switches on advanced DN entry and records it in advDN.
        if (formName == null || formName.equals("FAWAdminEn")){
            form.addIndexedChild(new FormValueBean("DEST_FORM_NAME", "FAWAdminEn"));
            form.setName("FAWAdminEn");
            enrollTable = OCMPageUtils.getDNInformation(enrollTable, form.getName(),
            "FAWAdmEnAdv", "/oca/adminServlet", false, true);
        }else if (formName.equals("FAWAdmEnAdv")){
            form.addIndexedChild(new FormValueBean("DEST_FORM_NAME", "FAWAdmEnAdv"));
            form.setName("FAWAdmEnAdv");
            enrollTable = OCMPageUtils.getDNInformation(enrollTable, form.getName(),
                                                        "FAWAdmEnAdv", "/oca/adminServlet", true, true);
            advDN = true;
        }
        
        enrollTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
        // Password section, followed below by certificate information with key size and validity
        // choices.
        enrollTable.addIndexedChild(OCMPageUtils.addHeaderBean("OCAUIHeadAdminPassword"));
        enrollTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
        userTip = ( "OCAUITextAdminPassword");
        enrollTable.addIndexedChild(OCMPageUtils.addTextItemBean("PasswordText", userTip,
        "adminPasswd", null, 30, 1, true, true, false, null));
        
        enrollTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
        enrollTable.addIndexedChild(OCMPageUtils.addHeaderBean("OCAUIHeadCertificateInfo"));
        // Key size control depends on the user-agent header. For Internet Explorer a different key
        // size widget is used, and hidden pkcs10Request (empty) and agent=MSIE fields are added.
        boolean ie = OCMPageUtils.isBrowserMSIE(userAgent);
        if (!ie) {
            enrollTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
            userTip = ("KeySizeTag");
            enrollTable.addIndexedChild(OCMPageUtils.getKeySize(userTip, "OCAUITextKeySize"));
        } else {
            enrollTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
            userTip = ("KeySizeTag");
            enrollTable.addIndexedChild(OCMPageUtils.getKeySizeIE(userTip, "OCAUITextKeySizeIE"));
            enrollTable.addIndexedChild(new FormValueBean("pkcs10Request", ""));
            enrollTable.addIndexedChild(new FormValueBean("agent", "MSIE"));
        }
        
        enrollTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
        userTip = ("ValidityTag");
        
        enrollTable.addIndexedChild(OCMPageUtils.addChoiceBean(userTip, "OCAUITextCertValidity",
        "validity", OCMPageUtils.getValidityPeriod()));
        
        // Wraps the enrollment table in a left-margin row, then in inner and outer tables, so the
        // content is indented inside a full-width layout. The same nesting is used in
        // getAdminUpdateCRL.
        RowLayoutBean innerRow = new RowLayoutBean();
        innerRow.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
        innerRow.addIndexedChild(OCMPageUtils.getCellFormat("left", enrollTable));
        TableLayoutBean innerTable = new TableLayoutBean();
        innerTable.addIndexedChild(innerRow);
        RowLayoutBean innerTableRow = new RowLayoutBean();
        innerTableRow.addIndexedChild(innerTable);
        headerTable.addIndexedChild(innerTableRow);
        TableLayoutBean outerTable = new TableLayoutBean();
        outerTable.setWidth("100%");
        RowLayoutBean outerRow = new RowLayoutBean();
        outerRow.addIndexedChild(headerTable);
        outerTable.addIndexedChild(outerRow);
        form.addIndexedChild(outerTable);
        // FAWAdmEnSub is routed by getPageLayout to the certificate builder. The hidden fields
        // mark this as an admin self-enrollment for a client certificate under WEBADMIN
        // authentication.
        form.addIndexedChild(new FormValueBean("FORM_NAME", "FAWAdmEnSub"));
        form.addIndexedChild(new FormValueBean("USER_TYPE", "ADMIN"));
        form.addIndexedChild(new FormValueBean("certType", "client"));
        form.addIndexedChild(new FormValueBean("certUsage", "7"));
        form.addIndexedChild(new FormValueBean("requestType", "enrollment"));
        form.addIndexedChild(new FormValueBean("requestSubType", "selfRequestType"));
        form.addIndexedChild(new FormValueBean("adminSelf", "enroll"));
        form.addIndexedChild(new FormValueBean("enrollAuthType", "WEBADMIN"));
        
        
        OCMTrace.admin("Adding Dummy information. To be removed later");
        form.addIndexedChild(new FormValueBean("requestorName","admin"));
        form.addIndexedChild(new FormValueBean("requestorEmail","admin"));
        form.addIndexedChild(new FormValueBean("requestorPhone","admin"));
        form.addIndexedChild(new FormValueBean("requestorComments","admin"));
        form.addIndexedChild(new FormValueBean("challengeString",""));
        // Advanced DN mode leaves out the empty requestorID field.
        if (!advDN) {
            form.addIndexedChild(new FormValueBean("requestorID",""));
        }
        form.setDestination("/oca/adminServlet");
        form.setMethod("POST");
        
        
        OCMTrace.admin("Building button bar for page");
        
        PageButtonBarBean pageFooter = new PageButtonBarBean();
        pageFooter.addIndexedChild(new ResetButtonBean(OCMStrings.getString("OCAUIButtonReset"), form.getName()));
        pageFooter.addIndexedChild(spacer);
        // Cancel, leading to /oca/admin, is offered only on the advanced form.
        if (formName != null && formName.equals("FAWAdmEnAdv")){
            pageFooter.addIndexedChild(new ButtonBean(OCMStrings.getString("OCAUIButtonCancel"), "/oca/admin"));
            pageFooter.addIndexedChild(spacer);
        }
        subButton = (new SubmitButtonBean(OCMStrings.getString("OCAUIButtonSubmit"), form.getName()));
        // The submit button is named ACTION_TYPE with value WEB_ADMIN_EN, so pressing it posts
        // that pair alongside the hidden fields.
        subButton.setName("ACTION_TYPE");
        subButton.setValue("WEB_ADMIN_EN");
        pageFooter.addIndexedChild(subButton);
        
        page.addIndexedChild(form);
        page.setContentFooter(pageFooter);
        
        // The tip text follows the same Internet Explorer test as the key size control.
        if (!ie)
            userTip = OCMStrings.getString("OCAUITextUserEnrollTip");
        else
            userTip = OCMStrings.getString("OCAUIIEAuthUserTip");
        page.addIndexedChild(new TipBean(userTip));
        
        OCMTrace.exiting(CLASS_NAME, "getWebAdminEnroll");
        return page;
    }
    
    
    /**
     * First step of a CRL update: a form asking for the next CRL date and signature algorithm,
     * which posts FAUpdCrlProc so getPageLayout calls getAdminUpdateCRLProcess.
     */
    private static PageLayoutBean getAdminUpdateCRL(OCMRequest request, String formName) {
        OCMTrace.entering(CLASS_NAME, "getAdminUpdateCRL");
        FormBean form;
        String userTip;
        PageLayoutBean page = OCMMenuRender.getAdminMenu(3, formName, false, request);
        form = new FormBean();
        form.setName(formName);
        TableLayoutBean headerTable = new TableLayoutBean();
        headerTable.setWidth("100%");
        page.setTitle(OCMStrings.getString("OCAUIHeadUpdateCRL"));
        
        TableLayoutBean enrollTable = new TableLayoutBean();
        
        enrollTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
        // Text field named crlValidity; its value is read back from the request by
        // getAdminUpdateCRLProcess.
        enrollTable.addIndexedChild(OCMPageUtils.addTextItemBean("crlValidityText", "OCAUITextCRLNextDate",
        "crlValidity", null, 5, 1,
        false, true, false, "OCAUITextCRLNextDateTip", true, true, 5, null));
        
        enrollTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
        userTip = ("AlgorithmTag");
        
        // Choice named CRLAlgorithm, also read back by the processing page.
        enrollTable.addIndexedChild(OCMPageUtils.addChoiceBean(userTip, "OCAUITextCRLAlgorithm",
        "CRLAlgorithm", OCMPageUtils.getSignatureAlgorithm()));
        
        RowLayoutBean innerRow = new RowLayoutBean();
        innerRow.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
        innerRow.addIndexedChild(OCMPageUtils.getCellFormat("left", enrollTable));
        TableLayoutBean innerTable = new TableLayoutBean();
        innerTable.addIndexedChild(innerRow);
        RowLayoutBean innerTableRow = new RowLayoutBean();
        innerTableRow.addIndexedChild(innerTable);
        headerTable.addIndexedChild(innerTableRow);
        TableLayoutBean outerTable = new TableLayoutBean();
        outerTable.setWidth("100%");
        RowLayoutBean outerRow = new RowLayoutBean();
        outerRow.addIndexedChild(headerTable);
        outerTable.addIndexedChild(outerRow);
        form.addIndexedChild(outerTable);
        form.addIndexedChild(new FormValueBean("FORM_NAME", "FAUpdCrlProc"));
        form.addIndexedChild(new FormValueBean("DEST_FORM_NAME", "FAUpdCrlProc"));
        form.addIndexedChild(new FormValueBean("USER_TYPE", "ADMIN"));
        
        // Carries the master table's query fields forward, with QUERY_FORM_NAME fixed to FAInterf,
        // so the flow can return to the same table view.
        form = OCMPageUtils.setQueryFields(request, form, 2);
        form.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", "FAInterf"));
        form.setMethod("POST");
        form.setDestination("/oca/authUserServlet");
        
        page.addIndexedChild(form);
        
        // Cancel URL: /oca/authUserServlet?FORM_NAME=FAInterf followed directly by whatever
        // getQueryString returns, which reopens the master table without submitting the form.
        StringBuffer urlBuffer = new StringBuffer("/oca/authUserServlet");
        urlBuffer.append("?").append("FORM_NAME=").append("FAInterf");
        urlBuffer.append(OCMPageUtils.getQueryString(request));
        
        String okLabel = OCMStrings.getString("OCAUIButtonOK");
        String cancelLabel = OCMStrings.getString("OCAUIButtonCancel");
        // OK submits this form by name. Its name is formName, which is FAUpdCrl when reached
        // through getPageLayout.
        SubmitButtonBean okButton = new SubmitButtonBean(okLabel, form.getName());
        ButtonBean cancelButton = new ButtonBean(cancelLabel, urlBuffer.toString());
        
        PageButtonBarBean pageFooter = new PageButtonBarBean();
        pageFooter.addIndexedChild(cancelButton);
        pageFooter.addIndexedChild(new SpacerBean(10, 10));
        pageFooter.addIndexedChild(okButton);
        page.setContentFooter(pageFooter);
        
        OCMTrace.exiting(CLASS_NAME, "getAdminUpdateCRL");
        return page;
    }
    
    
    
    /**
     * Second step of a CRL update: a progress page whose form repackages the chosen validity and
     * algorithm as a table action.
     */
    private static PageLayoutBean getAdminUpdateCRLProcess(OCMRequest request, String formName) {
        OCMTrace.entering(CLASS_NAME, "getAdminUpdateCRL");
        FormBean form;
        ButtonBean button;
        PageLayoutBean page = OCMMenuRender.getAdminMenu(3, formName, false, request);
        form = new FormBean();
        form.setName(formName);
        TableLayoutBean headerTable = new TableLayoutBean();
        headerTable.setWidth("100%");
        page.setTitle(OCMStrings.getString("OCAUIHeadUpdateCRL"));
        
        // The progress text appears as the page status above the content.
        MessageStyledTextBean headerTip = new MessageStyledTextBean("updateCRL");
        headerTip.setText(OCMStrings.getString("OCAUIButtonUpdateCRLProgress"));
        page.setPageStatus(headerTip);
        
        TableLayoutBean enrollTable = new TableLayoutBean();
        
        TableLayoutBean outerTable = new TableLayoutBean();
        outerTable.setWidth("100%");
        RowLayoutBean outerRow = new RowLayoutBean();
        outerRow.addIndexedChild(headerTable);
        outerTable.addIndexedChild(outerRow);
        form.addIndexedChild(outerTable);
        
        // FORM_NAME FATabAct with requestType retrieval, requestSubType adminCRL and ACTION_TYPE
        // OCACAUpdateCRL hands the actual CRL update to the table-action path in getPageLayout.
        form.addIndexedChild(new FormValueBean("FORM_NAME", "FATabAct"));
        form.addIndexedChild(new FormValueBean("DEST_FORM_NAME", "FAInterf"));
        form.addIndexedChild(new FormValueBean("requestType", "retrieval"));
        form.addIndexedChild(new FormValueBean("requestSubType", "adminCRL"));
        // Copies crlValidity and CRLAlgorithm from the submitted first-step form; if either is
        // absent the hidden value is built from null.
        form.addIndexedChild(new FormValueBean("crlValidity", (request.getHttpReq()).getParameter("crlValidity")));
        form.addIndexedChild(new FormValueBean("CRLAlgorithm", (request.getHttpReq()).getParameter("CRLAlgorithm")));
        form.addIndexedChild(new FormValueBean("ACTION_TYPE", "OCACAUpdateCRL"));
        form.addIndexedChild(new FormValueBean("USER_TYPE", "ADMIN"));
        
        form = OCMPageUtils.setQueryFields(request, form, 2);
        form.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", "FAInterf"));
        form.setMethod("POST");
        form.setDestination("/oca/authUserServlet");
        
        StringBuffer urlBuffer = new StringBuffer("/oca/authUserServlet");
        urlBuffer.append("?").append("FORM_NAME=").append("FAInterf");
        urlBuffer.append(OCMPageUtils.getQueryString(request));
        
        String cancelLabel = OCMStrings.getString("OCAUIButtonCancel");
        button = new ButtonBean(cancelLabel, urlBuffer.toString());
        
        // Processing indicator with a percent complete of -1 and destination authUserServlet. It
        // is placed inside the form so the hidden fields above go with it.
        ProcessingBean processBean = new ProcessingBean();
        processBean.setPercentComplete((short)(-1));
        processBean.setStyleClass( "OraProcessingStatusFixed" );
        processBean.setDestination("/oca/authUserServlet");
        
        PageButtonBarBean pageFooter = new PageButtonBarBean();
        pageFooter.addIndexedChild(button);
        
        form.addIndexedChild(processBean);
        page.addIndexedChild(form);
        // This page uses setPageButtons for its single Cancel button rather than a content footer.
        page.setPageButtons(pageFooter);
        
        OCMTrace.exiting(CLASS_NAME, "getAdminUpdateCRL");
        return page;
    }
    
    
    /**
     * Renders the administrator page into the servlet response
     *
     * @param servlet The OCMController Servlet
     * @param requestWrapper The OCMRequest holding the servlet request and response
     * @exception java.io.IOException
     */
    public static void renderMarlinScreen(Servlet servlet, OCMRequest requestWrapper ) throws IOException {
        OCMTrace.entering(CLASS_NAME, "renderMarlinScreen");
        // Content type is set before getWriter so the writer is created with UTF-8 encoding, as
        // the servlet API requires.
        requestWrapper.getHttpResp().setContentType("text/html; charset=UTF-8");
        PrintWriter out = requestWrapper.getHttpResp().getWriter();
        ServletRenderingContext context =
        new ServletRenderingContext(servlet,
        requestWrapper.getHttpReq(),
        requestWrapper.getHttpResp(),
        out,
        "text/html");
        // The locale mapper configuration must be installed before the translation locale is read
        // on the next line.
        context.setConfiguration( OCMPageUtils.setLocaleMapper(servlet) );
        Locale translationLocale =
        context.getLocaleContext().getTranslationLocale();
        StyleSheetBean stylebean = StyleSheetBean.sharedInstance();
        // The shared style sheet bean is rendered before the HTML tag is printed.
        stylebean.render( context );
        String lang = translationLocale.toString();
        
        // Turns a Java locale string into a hyphenated tag for the LANG attribute, for example
        // "en_US" becomes "en-US". A string beginning with an underscore is left unchanged.
        if ( lang.indexOf( "_" ) != 0 )
            lang = lang.replaceAll( "_", "-" );
        
        out.println("<HTML LANG=\"" + lang + "\">");
        
        OCMPageUtils.addNoScript(out);
        
        // Script output from OCMScreenScripts is written ahead of the body.
        OCMScreenScripts.getVBObject(requestWrapper, out);
        BodyBean body = new BodyBean();
        
        HTMLWebBean scripts = new HTMLWebBean("SCRIPT");
        
        // Validation and table proxy scripts are the first children of the body, so they come
        // before the page content.
        scripts.setAttributeValue(AttributeKey.getAttributeKey("SRC"),
        "/oca/ocm_validation_script.js");
        
        HTMLWebBean proxyScripts = new HTMLWebBean("SCRIPT");
        
        proxyScripts.setAttributeValue(AttributeKey.getAttributeKey("SRC"),
        "/uixi/jsLibs/TableProxy.js");
        
        
        body.addIndexedChild(scripts);
        body.addIndexedChild(proxyScripts);
        
        // The layout is built only now because the TITLE line below needs its title.
        PageLayoutBean layout = getPageLayout(requestWrapper);
        
        // Title is "OCAUITitle-<page title>" when the layout has a title, otherwise the bare
        // application title.
        if (layout.getTitle() != null)
            out.println("<TITLE>"+ OCMStrings.getString("OCAUITitle") + "-" + layout.getTitle() + "</TITLE>");
        else
            out.println("<TITLE>"+ OCMStrings.getString("OCAUITitle") + "</TITLE>");
        body.addIndexedChild(layout);
        body.setAttributeValue(AttributeKey.getAttributeKey("BGCOLOR"),"WHITE");
        // Renders the body and everything under it, including the layout, through the same context
        // and writer.
        body.render(context);
        // Screen scripts follow the body; after the closing HTML tag the writer is flushed and
        // closed, so nothing more can be written to this response.
        OCMScreenScripts.getScreenScripting(requestWrapper, out);
        out.println("</HTML>");
        out.flush();
        out.close();
        
        OCMTrace.exiting(CLASS_NAME, "renderMarlinScreen");
    }
    
    private static PageLayoutBean getAdminHomePage(PageLayoutBean page, OCMRequest request) {
        
        // The layout passed in is replaced by the admin menu page, so the chrome type set in
        // getPageLayout does not carry over here.
        page = OCMMenuRender.getAdminMenu(1, null, false,request);
        SpacerBean spacer = new SpacerBean(4, 4);
        RowLayoutBean rowSpacer = new RowLayoutBean();
        rowSpacer.addIndexedChild(spacer);
        
        // A single bullet image bean and a single spacer row are each added to several parents
        // below.
        ImageBean image = new ImageBean("/oca/images/bullet.gif");
        
        StyledTextBean text = new StyledTextBean("row1");
        text.setText(OCMStrings.getString("OCAUIAdminHomeText03"));
        
        StyledTextBean text1 = new StyledTextBean("row2");
        text1.setText(OCMStrings.getString("OCAUIAdminHomeText05"));
        
        StyledTextBean text2 = new StyledTextBean("row3");
        text2.setText(OCMStrings.getString("OCAUIAdminHomeTextConfigure"));
        
        StyledTextBean text3 = new StyledTextBean("rowLog");
        text3.setText(OCMStrings.getString("OCAUIAdminHomeText11"));
        
        // Four bulleted rows of home-page text, one text bean per row, are stacked in a table and
        // indented with the same left-margin wrapping used by the form pages.
        RowLayoutBean row = new RowLayoutBean();
        row.addIndexedChild(image);
        row.addIndexedChild(text);
        
        RowLayoutBean row1 = new RowLayoutBean();
        row1.addIndexedChild(image);
        row1.addIndexedChild(text1);
        
        RowLayoutBean row2 = new RowLayoutBean();
        row2.addIndexedChild(image);
        row2.addIndexedChild(text2);
        
        RowLayoutBean row3 = new RowLayoutBean();
        row3.addIndexedChild(image);
        row3.addIndexedChild(text3);
        
        ImageBean tutorialImage = new ImageBean("/oca/images/quicktutorial.gif");
        
        TableLayoutBean table = new TableLayoutBean();
        
        table.addIndexedChild(row);
        table.addIndexedChild(row1);
        table.addIndexedChild(row2);
        table.addIndexedChild(row3);
        
        RowLayoutBean innerRow = new RowLayoutBean();
        innerRow.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
        innerRow.addIndexedChild(OCMPageUtils.getCellFormat("left", table));
        TableLayoutBean innerTable = new TableLayoutBean();
        innerTable.addIndexedChild(innerRow);
        RowLayoutBean innerTableRow = new RowLayoutBean();
        innerTableRow.addIndexedChild(innerTable);
        
        
        HeaderBean box = new HeaderBean();
        box.setText(OCMStrings.getString("OCAUIAdminHomeText01"));
        box.setStyleClass("OraHeaderSubSub");
        
        // Main column order: header, top margin, intro text, spacer, bulleted list, top margin.
        page.addIndexedChild(box);
        page.addIndexedChild(OCMPageUtils.addTopMargin());
        page.addIndexedChild(OCMPageUtils.getStyledTextBean("OCAUIUserHomeText02", null));
        page.addIndexedChild(rowSpacer);
        
        
        page.addIndexedChild(innerTableRow);
        page.addIndexedChild(OCMPageUtils.addTopMargin());
        
        TableLayoutBean topTable = new TableLayoutBean();
        
        // A 300-wide side container holds the tutorial heading and three links, each followed by a
        // description.
        ContentContainerBean con = new ContentContainerBean();
        con.setWidth("300");
        RowLayoutBean topRow = new RowLayoutBean();
        
        
        StyledTextBean tutorialText = new StyledTextBean("OraHeaderSubSub");
        tutorialText.setText(OCMStrings.getString("OCAUITutorialTip"));
        
        topRow.addIndexedChild(tutorialImage);
        topRow.addIndexedChild(tutorialText);
        
        con.addIndexedChild(topRow);
        
        
        
        String configurationManger = OCMStrings.getString("OCAUIMenuAdmConfigManage");
        String certManager = OCMStrings.getString("OCAUIAdminTabText");
        String logs = OCMStrings.getString("OCAUIMenuAdmViewLogs");
        
        // Each link goes through /oca/sslRedirect with a FORM_NAME that getPageLayout handles: the
        // master table (FAInterf), notification configuration, and the log viewer.
        LinkBean cert = OCMPageUtils.createLinkBean(certManager, "/oca/sslRedirect?FORM_NAME=FAInterf");
        LinkBean config = OCMPageUtils.createLinkBean(configurationManger, "/oca/sslRedirect?FORM_NAME=OCAUIFormConfigNotify");
        LinkBean logOutput = OCMPageUtils.createLinkBean(logs, "/oca/sslRedirect?FORM_NAME=OCAUIFormViewLogs");
        
        StyledTextBean textCert = new StyledTextBean("row4");
        textCert.setText(OCMStrings.getString("OCAUIAdminHomeText06"));
        
        StyledTextBean textCert0 = new StyledTextBean("row5");
        textCert0.setText(OCMStrings.getString("OCAUIAdminHomeText07"));
        
        StyledTextBean textConf = new StyledTextBean("row6");
        textConf.setText(OCMStrings.getString("OCAUIAdminHomeText08"));
        
        StyledTextBean textConf0 = new StyledTextBean("row7");
        textConf0.setText(OCMStrings.getString("OCAUIAdminHomeText09"));
        
        
        
        
        con.addIndexedChild(textCert);
        con.addIndexedChild(rowSpacer);
        con.addIndexedChild(cert);
        con.addIndexedChild(textCert0);
        con.addIndexedChild(rowSpacer);
        con.addIndexedChild(config);
        con.addIndexedChild(textConf);
        con.addIndexedChild(rowSpacer);
        con.addIndexedChild(logOutput);
        con.addIndexedChild(textConf0);
        
        
        
        
        StackLayoutBean stackLayout = new StackLayoutBean();
        stackLayout.addIndexedChild(con);
        
        
        // The container is set as the page's end area beside the main content.
        page.setEnd(stackLayout);
        
        
        
        return page;
    }
    
    private static PageLayoutBean renderAdminErrorScreen(PageLayoutBean page, String msg, String formName) {
        FormBean form = new FormBean(formName);
        TableLayoutBean headerTable = new TableLayoutBean();
        headerTable.setWidth("100%");
        headerTable.addIndexedChild(OCMPageUtils.addTopMargin());
        headerTable.addIndexedChild(OCMPageUtils.getErrorMessage("error", msg));
        headerTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
        form.addIndexedChild(headerTable);
        form.setMethod("POST");
        page.addIndexedChild(form);
        page.setCopyright(OCMPageUtils.getCopyRight());
        return page;
    }
    
    /**
     * Shown on a first visit when no web administrator exists. The page is built from the empty
     * menu, and its link to /oca/adminServlet?FORM_NAME=FAWAdminEn leads to getWebAdminEnroll for
     * as long as no web administrator is available.
     */
    private static PageLayoutBean getAdminWelcomePage(PageLayoutBean page, OCMRequest request) {
        String msg;
        page = OCMMenuRender.getEmptyMenu();
        page.setTitle(OCMStrings.getString("OCAUIAdminWelcomeText01"));
        
        SpacerBean spacer = new SpacerBean(40, 40);
        RowLayoutBean rowSpacer = new RowLayoutBean();
        rowSpacer.addIndexedChild(spacer);
        
        
        StyledTextBean text = new StyledTextBean("row1");
        text.setText(OCMStrings.getString("OCAUIAdminWelcomeText02"));
        
        StyledTextBean text1 = new StyledTextBean("row2");
        msg = OCMStrings.getString("OCAUIAdminWelcomeText03");
        // The second line joins two localized strings with a single space between them.
        text1.setText(msg + " " +  OCMStrings.getString("OCAUIAdminWelcomeText04"));
        
        LinkBean link = new LinkBean(OCMStrings.getString("OCAUIWelcomeClick"), "/oca/adminServlet?FORM_NAME=FAWAdminEn");
        
        StyledTextBean text2 = new StyledTextBean("row3");
        text2.setText(OCMStrings.getString("OCAUIAdminWelcomeText05"));
        
        StyledTextBean text3 = new StyledTextBean("row4");
        text3.setText(OCMStrings.getString("OCAUIAdminWelcomeText06"));
        
        
        RowLayoutBean row = new RowLayoutBean();
        row.addIndexedChild(text);
        row.addIndexedChild(rowSpacer);
        
        RowLayoutBean row1 = new RowLayoutBean();
        row1.addIndexedChild(text1);
        row1.addIndexedChild(rowSpacer);
        
        RowLayoutBean row2 = new RowLayoutBean();
        row2.addIndexedChild(link);
        // The link sits on the same row as its explanatory text, with a small spacer between them.
        row2.addIndexedChild(new SpacerBean(8, 8));
        row2.addIndexedChild(text2);
        row2.addIndexedChild(rowSpacer);
        
        RowLayoutBean row3 = new RowLayoutBean();
        row3.addIndexedChild(text3);
        
        page.addIndexedChild(row);
        page.addIndexedChild(row1);
        page.addIndexedChild(row2);
        page.addIndexedChild(row3);
        
        return page;
    }
}
