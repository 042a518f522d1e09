/*
 * Builds the user-facing HTML pages of a certificate service and writes them to the servlet
 * response. renderMarlinScreen writes the page shell and then obtains the page content either from
 * getCRLErrorPage or from getPageLayout, which dispatches on the FORM_NAME request parameter to
 * one private builder. Each builder assembles a tree of layout, form, table and button-bar beans.
 * Builders also embed hidden FormValueBean fields such as FORM_NAME, DEST_FORM_NAME and
 * ACTION_TYPE, so a submitted page routes the next request back through the same dispatch. Request
 * data arrives through OCMRequest (HTTP parameters, a status code and result vectors), settings
 * come from OCMContext's XML utility, and all visible text comes from OCMStrings keys.
 */
package oracle.security.oca.screens;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.X509;
import com.ixvetro.utils.Utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.Servlet;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.RawTextBean;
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
import oracle.cabo.ui.beans.message.MessageChoiceBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMLog;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLUtility;


/**
 * Has no fields of its own; every method is static and receives all per-request state through its
 * OCMRequest argument, so the only public entry points are the renderMarlinScreen overloads and
 * getAdvancedCACertDetails.
 */
public class OCMUserPages {

	/**
	 * Adds the radio-button chooser for the authentication mode to pageLayout, wrapped in a form
	 * named formName, and returns the same layout object. Each option is created with the name
	 * FORM_NAME and one of the keys FUCertSSOAuth, FUCertSSLAuth or FUCertManAuth, each of which
	 * is also a branch of getPageLayout. The SSO and SSL options appear only when their admin
	 * setting is ON, while the manual option is always present.
	 */
	private static PageLayoutBean addAuthenticationType(
			PageLayoutBean pageLayout, String formName) {
		OCMTrace.entering("OCMUserPages", "addAuthenticationType");
		FormBean form;
		TableLayoutBean tableLayout;
		HeaderBean header;
		MessageStyledTextBean messageStyledText;
		TableLayoutBean tableLayout1;
		RowLayoutBean rowLayout;
		TableLayoutBean tableLayout2;
		RowLayoutBean rowLayout1;
		form = new FormBean(formName);
		tableLayout = new TableLayoutBean();
		header = new HeaderBean();
		header.setText(OCMStrings.getString("OCAUIHeadUserAuthType"));
		messageStyledText = new MessageStyledTextBean();
		messageStyledText.setText(OCMStrings.getString("OCAUITextUserAuthText"));
		header.addIndexedChild(messageStyledText);
		tableLayout.addIndexedChild(header);
		tableLayout
				.addIndexedChild(OCMPageUtils.addTopMargin());
		tableLayout1 = new TableLayoutBean();
		tableLayout1.setHAlign("left");
		String ssoText = OCMStrings.getString("OCAUserSSOAuthentication");
		String ssoKey = "FUCertSSOAuth";
		String ssoTipKey = "OCAUserSSOAuthenticationTip";
		String sslText = OCMStrings.getString("OCAUserSSLAuthentication");
		String sslKey = "FUCertSSLAuth";
		String sslTipKey = "OCAUserSSLAuthenticationTip";
		String manualText = OCMStrings.getString("OCAUserManualAuthentication");
		String manualKey = "FUCertManAuth";
		String manualTipKey = "OCAUserManualAuthenticationTip";
		// Two admin settings, ENABLE-SSO-USERS and ENABLE-SSL-USERS, decide which of the two
		// authenticated options are offered.
		OCMXMLUtility utility = OCMContext.getXMLUtility();
		// The setting must be non-null here, because equals is called on it; only the exact string
		// ON enables the option, so a value such as on or Yes leaves it disabled.
		String valueConfigInfo = utility.getAdminConfigInformation("ENABLE-SSO-USERS");
		boolean ssoEnabled = false;
		if (valueConfigInfo.equals("ON"))
			ssoEnabled = true;
		valueConfigInfo = utility.getAdminConfigInformation("ENABLE-SSL-USERS");
		boolean sslEnabled = false;
		if (valueConfigInfo.equals("ON"))
			sslEnabled = true;
		// The first enabled option is preselected; manual is the fallback
		boolean ssoSelected = false;
		if (ssoEnabled)
			ssoSelected = true;
		boolean sslSelected = false;
		// Worked cases: with SSO OFF and SSL ON, sslSelected is true and the other two are false;
		// with both ON, only SSO is preselected even though the SSL button is shown as well; with
		// both OFF, only the manual button is shown and it is selected.
		if (!ssoEnabled && sslEnabled)
			sslSelected = true;
		boolean manualSelected = false;
		if (!ssoEnabled && !sslEnabled)
			manualSelected = true;
		// The manual row is built here but appended only after the conditional rows, so on the
		// page it always comes after the SSO and SSL options.
		rowLayout = OCMPageUtils.addRadioButtonBean("FORM_NAME", manualKey, manualText,
				manualTipKey, manualSelected);
		if (ssoEnabled) {
			tableLayout1.addIndexedChild(OCMPageUtils.addRadioButtonBean("FORM_NAME",
					ssoKey, ssoText, ssoTipKey, ssoSelected));
			tableLayout1.addIndexedChild(OCMPageUtils
					.getItemVerticalSpacer());
		}
		if (sslEnabled) {
			tableLayout1.addIndexedChild(OCMPageUtils.addRadioButtonBean("FORM_NAME",
					sslKey, sslText, sslTipKey, sslSelected));
			tableLayout1.addIndexedChild(OCMPageUtils
					.getItemVerticalSpacer());
		}
		// The manual option goes last and has no spacer after it, so no trailing gap follows the
		// final option.
		tableLayout1.addIndexedChild(rowLayout);
		tableLayout2 = new TableLayoutBean();
		rowLayout1 = new RowLayoutBean();
		// Three left-margin spacers sit in front of the option table, which indents it further
		// than the single spacer that the other builders in this class use.
		rowLayout1
				.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
		rowLayout1
				.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
		rowLayout1
				.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
		rowLayout1.addIndexedChild(OCMPageUtils.getCellFormat("left",
				tableLayout1));
		tableLayout2.addIndexedChild(rowLayout1);
		tableLayout.addIndexedChild(tableLayout2);
		tableLayout.addIndexedChild(OCMPageUtils
				.getItemVerticalSpacer());
		// The empty requestType and requestSubType fields are submitted with the chosen option;
		// with an empty requestType, the listing builders take their non-retrieval branch and use
		// FUTableAction as the table's FORM_NAME.
		tableLayout.addIndexedChild(new FormValueBean("requestType", ""));
		tableLayout.addIndexedChild(new FormValueBean("requestSubType", ""));
		tableLayout.setHAlign("left");
		tableLayout.setWidth("100%");
		form.addIndexedChild(tableLayout);
		pageLayout.addIndexedChild(form);
		OCMTrace.exiting("OCMUserPages", "addAuthenticationType");
		return pageLayout;
	}

	private static PageLayoutBean getPageLayout(OCMRequest request) {
		OCMTrace.entering("OCMUserPages", "getPageLayout");
		PageLayoutBean pageLayout = new PageLayoutBean();
		pageLayout.setChromeType("expanded");
		// FORM_NAME may be absent: null selects the home page below, and it is also passed as the
		// form name of either error screen.
		String formName = request.getHttpReq().getParameter("FORM_NAME");
		Connection connection = null;
		String userAgent = request.getHttpReq().getHeader("user-agent");
		boolean dbError = false;
		// The finally block releases any connection that was obtained, so none is held while the
		// page is built; a failure on release is only logged, so dbError reflects only a failure
		// to acquire.
		try {
			connection = OCMContext.getDBConnection();
		} catch (Exception exception) {
			dbError = true;
		} finally {
			try {
				if (connection != null)
					OCMContext.relDBConnection(connection);
			} catch (Exception exception1) {
				OCMLog.error("OCMUserPages", "getPageLayout", exception1.getMessage());
			}
		} 

		// Initialization is checked before dbError, so an uninitialized context reports the
		// bootstrap message even when the connection also failed. Both error screens are drawn on
		// the empty menu rather than the user menu.
		if (!OCMContext.isInitialized())
			return renderAdminErrorScreen(OCMMenuRender.getEmptyMenu(),
							OCMStrings.getString("OCAUIBootStrapUserInit"), formName);

		if (dbError)
			return renderAdminErrorScreen(OCMMenuRender.getEmptyMenu(),
							OCMStrings.getString("OCAAErrInternal"), formName);

		// Listing forms and their FSearch variants map to the same builder with the base form
		// name; for example, FUCertManAuthFSearch renders as FUCertManAuth with searchable true,
		// so search results post back to the same listing. The SSO and SSL primary views pass
		// searchable false, so they show certificates whatever SEARCH_FOR says, while their
		// FSearch forms pass true.
		if (formName == null)
			pageLayout = getUserHomePage(pageLayout, request);
		else if (formName.equals("FUCertAuth")) {
			// The chooser is built on a fresh level-2 user menu rather than on pageLayout, and it
			// gets a submit button bar from addPageButtons as its footer.
			pageLayout = addAuthenticationType(OCMMenuRender.getUserMenu(2, formName, false, request), formName);
			pageLayout.setContentFooter(OCMPageUtils.addPageButtons("OCAUIButtonSubmit", formName));
		} else if (formName.equals("FUCertManAuth"))
			pageLayout = getUserMasterTables(pageLayout, request, formName, "FUManAuth", 2, false, true);
		else if (formName.equals("FUCertManAuthFSearch"))
			pageLayout = getUserMasterTables(pageLayout, request, "FUCertManAuth", "FUManAuth", 2, false, true);
		else if (formName.equals("FUCertManAuthFSearchAdv"))
			pageLayout = OCMCommonScreens.getAdvancedSearchForm(pageLayout, request, "FUCertManAuth", 
							"/oca/anonServlet", "USER", 2);
		else if (formName.equals("FUEnManAuth"))
			pageLayout = getUserEnrollManualAuth(request, formName, userAgent, pageLayout, false);
		else if (formName.equals("FUEnManAuthAdv"))
			pageLayout = getUserEnrollManualAuth(request, formName, userAgent, pageLayout, true);
		else if (formName.equals("FUCertSSOAuth"))
			pageLayout = getUserMasterTables(pageLayout, request, formName, "FUSSOAuth", 2, true, false);
		else if (formName.equals("FUCertSSOAuthFSearch"))
			pageLayout = getUserMasterTables(pageLayout, request, "FUCertSSOAuth", "FUSSOAuth", 2, false, true);
		else if (formName.equals("FUCertSSOAuthFSearchAdv"))
			pageLayout = OCMCommonScreens.getAdvancedSearchForm(pageLayout, request, "FUCertSSOAuth", 
							"/oca/authUserServlet", "USER", 2);
		else if (formName.equals("FUCertSSLAuth"))
			pageLayout = getUserMasterTables(pageLayout, request, formName, "FUSSLAuth", 2, true, false);
		else if (formName.equals("FUCertSSLAuthFSearch"))
			pageLayout = getUserMasterTables(pageLayout, request, "FUCertSSLAuth", "FUSSLAuth", 2, false, true);
		else if (formName.equals("FUCertSSLAuthFSearchAdv"))
			pageLayout = OCMCommonScreens.getAdvancedSearchForm(pageLayout, request, "FUCertSSLAuth", 
							"/oca/authUserServlet", "USER", 2);
		else if (formName.equals("FUEnSSLAuth"))
			pageLayout = getUserEnrollSSOAuth(formName, userAgent,
							pageLayout, request);
		else if (formName.equals("FUEnSSOAuth"))
			pageLayout = getUserEnrollSSOAuth(formName, userAgent,
							pageLayout, request);
		else if (formName.equals("FUSrvCert"))
			pageLayout = getServerSubCAMasterTables(pageLayout, request, formName, 3, true);
		else if (formName.equals("FUSrvCertFSearch"))
			pageLayout = getServerSubCAMasterTables(pageLayout, request, "FUSrvCert", 3, true);
		else if (formName.equals("FUSrvCertFSearchAdv"))
			pageLayout = OCMCommonScreens.getAdvancedSearchForm(pageLayout, request, "FUSrvCert", 
							"/oca/anonServlet", "USER", 3);
		else if (formName.equals("FSrvEn"))
			pageLayout = getServerSubCAEnroll(pageLayout, request, 3);
		else if (formName.equals("FUSCACert"))
			pageLayout = getServerSubCAMasterTables(pageLayout, request, formName, 4, true);
		else if (formName.equals("FUSCACertFSearch"))
			pageLayout = getServerSubCAMasterTables(pageLayout, request, "FUSCACert", 4, true);
		else if (formName.equals("FUSCACertFSearchAdv"))
			pageLayout = OCMCommonScreens.getAdvancedSearchForm(pageLayout, request, "FUSCACert", 
							"/oca/anonServlet", "USER", 4);
		else if (formName.equals("FSCAEn"))
			pageLayout = getServerSubCAEnroll(pageLayout, request, 4);
		else if (formName.equals("FUDwnCACert"))
			pageLayout = OCMCommonScreens.getCertificateFromRequest(pageLayout, request, formName, "USER", true);
		else if (formName.equals("FUDwnCRL"))
			pageLayout = getDownloadCRLPage(pageLayout, request, formName);
		else if (formName.equals("FUTableAction"))
			pageLayout = OCMCommonScreens.getTableDetails(pageLayout, request, formName, "USER");
		else if (formName.equals("FUEnManAuthSub"))
			pageLayout = OCMCommonScreens.getTableDetails(pageLayout, request, formName, "USER");
		else if (formName.equals("FUEnSSOSSLSub"))
			pageLayout = OCMCommonScreens.getTableDetails(pageLayout, request, formName, "USER");
		else if (formName.equals("FUDwnCACertAdv"))
			pageLayout = getAdvancedCACertDetails(pageLayout, request, 
							formName);
		else if (formName.equals("FAWAdmCertRenewSub")) {
			// The renewal confirmation passes formName both as the form name and as the
			// destination form name.
			OCMTrace.admin("Building User feedback for Certificate Renew by SSL/SSO user");
			pageLayout = OCMCommonScreens.getConfirmationMessage(pageLayout, request, 
							formName, formName, "USER");
		}
		pageLayout.setCopyright(OCMPageUtils.getCopyRight());
		OCMTrace.exiting("OCMUserPages", "getPageLayout");
		return pageLayout;
	}

	/**
	 * Builds the certificate listing page for one user authentication mode. authFormName
	 * (FUManAuth, FUSSLAuth or FUSSOAuth) fixes the servlet destination, request kind, enroll form
	 * and title. When the request status is UNAUTHORIZED or RA_ERROR, an error page with a Back
	 * button is returned instead. The form's hidden fields send table actions back as
	 * FUTableAction, or, during a retrieval, as formName plus FSearch so that the search stays on
	 * this listing.
	 */
	private static PageLayoutBean getUserMasterTables(PageLayoutBean pageLayout, 
			OCMRequest request, String formName, String authFormName, int level, boolean primaryView,
			boolean searchable) {
		OCMTrace.entering("OCMUserPages", "getUserMasterTables");
		// SEARCH_FOR is trimmed, and a missing or blank value becomes CERT; for example, " x "
		// becomes "x" and, when searchable is true, selects the requests table instead of the
		// certificates table.
		String searchFor = request.getHttpReq().getParameter("SEARCH_FOR");
		request.getHttpReq().getParameter("QUERY_FORM_NAME");
		if (searchFor != null)
			searchFor = searchFor.trim();
		if (searchFor == null || searchFor.length() < 1)
			searchFor = "CERT";
		Integer status = request.getStatus();
		if (status == OCMRequest.UNAUTHORIZED || status == OCMRequest.RA_ERROR) {
			OCMTrace.admin("Error : unauthorized or some ra errors.");
			// On error, the text to show is read from the request's Result entry and must be a
			// String; the OK button only goes back in browser history and sends no new request.
			String result = (String) request.getResult("Result");
			PageButtonBarBean pageButtonBarBean = null;
			ButtonBean buttonBean = null;
			PageLayoutBean pageLayoutBean2 = OCMMenuRender.getUserMenu(level, formName, false, request);
			pageLayoutBean2.addIndexedChild(OCMPageUtils.getErrorMessage("error", result));
			pageButtonBarBean = new PageButtonBarBean();
			buttonBean = new ButtonBean(OCMStrings.getString("OCAUIButtonOK"));
			buttonBean.setOnClick("javascript:history.back(); return false;");
			pageButtonBarBean.addIndexedChild(buttonBean);
			pageLayoutBean2.setContentFooter(pageButtonBarBean);
			return pageLayoutBean2;
		}
		String destination = null;
		String enrollFormName = null;
		String requestKind = null;
		boolean manualAuth = false;
		String titleKey = null;
		String tipKey = null;
		// Only manual mode sets manualAuth, which is passed to the menu and also enables the query
		// fields added further down; only manual mode has a head tip.
		if (authFormName.equals("FUManAuth")) {
			manualAuth = true;
			destination = "/oca/anonServlet";
			requestKind = "MANUAL_REQUEST";
			enrollFormName = "FUEnManAuth";
			titleKey = "OCAUserAuthManualHeader";
			tipKey = "OCAUIUserManAuthTip";
		} else if (authFormName.equals("FUSSLAuth")) {
			destination = "/oca/authUserServlet";
			requestKind = "SELF_REQUEST";
			enrollFormName = "FUEnSSLAuth";
			titleKey = "OCAUserAuthSSLHeader";
		} else if (authFormName.equals("FUSSOAuth")) {
			destination = "/oca/authUserServlet";
			requestKind = "SELF_REQUEST";
			enrollFormName = "FUEnSSOAuth";
			titleKey = "OCAUserAuthSSOHeader";
		}
		TableLayoutBean tableLayout = new TableLayoutBean();
		tableLayout.setWidth("100%");
		// The enroll button goes to the mode's enrollment form on its servlet, and its final flag
		// is true only for manual mode.
		if (authFormName.equals("FUManAuth"))
			tableLayout.addIndexedChild(OCMPageUtils.addEnrollButton(request, destination, enrollFormName, true));
		else
			tableLayout.addIndexedChild(OCMPageUtils.addEnrollButton(request, destination, enrollFormName, false));
		// The page is built on a new user menu at the given level; the pageLayout argument is not
		// used for the result.
		PageLayoutBean pageLayout2 = OCMMenuRender.getUserMenu(level, formName,
				manualAuth, request);
		pageLayout2.setTitle(OCMStrings.getString(titleKey));
		if (tipKey != null) {
			MessageStyledTextBean messageStyledText = 
											new MessageStyledTextBean("headTip");
			messageStyledText.setText(OCMStrings.getString(tipKey));
			pageLayout2.setPageStatus(messageStyledText);
		}
		pageLayout2.addIndexedChild(tableLayout);
		FormBean form = new FormBean(formName);
		TableLayoutBean tableLayout2 = new TableLayoutBean();
		tableLayout2.setWidth("100%");
		// Without searchable, the certificate table is always shown. With it, SEARCH_FOR CERT
		// shows certificates, which receive the request kind, and any other value shows requests,
		// which receive the destination servlet instead.
		if (searchable)
			if (searchFor.equals("CERT"))
				tableLayout2.addIndexedChild(OCMTableRender.getCertificateTable(request, requestKind, formName, "USER"));
			else
				tableLayout2.addIndexedChild(OCMTableRender.getRequestsTable(request,
								destination, formName, "USER"));
		else
			tableLayout2.addIndexedChild(OCMTableRender.getCertificateTable(request,
							requestKind, formName, "USER"));
		tableLayout2.addIndexedChild(OCMPageUtils.addTopMargin());
		form.addIndexedChild(tableLayout2);
		String requestType = request.getHttpReq().getParameter("requestType");
		// In retrieval mode, each incoming search parameter is echoed as a hidden field, and
		// FORM_NAME becomes formName plus FSearch. For example, FUCertSSLAuth becomes
		// FUCertSSLAuthFSearch, which getPageLayout routes back here with searchable true.
		if (requestType != null && requestType.equals("retrieval")) {
			form.addIndexedChild(new FormValueBean("certificateStatus",
							request.getHttpReq().getParameter("certificateStatus")));
			form.addIndexedChild(new FormValueBean("requestSubType",
							request.getHttpReq().getParameter("requestSubType")));
			form.addIndexedChild(new FormValueBean("requestType",
							request.getHttpReq().getParameter("requestType")));
			form.addIndexedChild(new FormValueBean("requestorID",
							request.getHttpReq().getParameter("requestorID")));
			form.addIndexedChild(new FormValueBean("certificateRequestDN",
							request.getHttpReq().getParameter("certificateRequestDN")));
			form.addIndexedChild(new FormValueBean("SEARCH_FOR",
							request.getHttpReq().getParameter("SEARCH_FOR")));
			form.addIndexedChild(new FormValueBean("fromSerialNo",
							request.getHttpReq().getParameter("fromSerialNo")));
			form.addIndexedChild(new FormValueBean("toSerialNo", request
							.getHttpReq().getParameter("toSerialNo")));
			form.addIndexedChild(new FormValueBean("FORM_NAME", formName + 
							"FSearch"));
		} else {
			// Outside retrieval, table actions post as FUTableAction, which getPageLayout hands to
			// the shared table-details screen; the request fields start out empty.
			form.addIndexedChild(new FormValueBean("FORM_NAME", 
							"FUTableAction"));
			form.addIndexedChild(new FormValueBean("requestSubType", null));
			form.addIndexedChild(new FormValueBean("requestType", null));
			form.addIndexedChild(new FormValueBean("requestorID", null));
		}
		// DEST_FORM_NAME records this listing as the page to return to, the same field that
		// getDownloadCRLPage reads; ACTION_TYPE and serialNo start empty, and CRLReason is preset
		// to 4.
		form.addIndexedChild(new FormValueBean("DEST_FORM_NAME", formName));
		form.addIndexedChild(new FormValueBean("ACTION_TYPE", null));
		form.addIndexedChild(new FormValueBean("serialNo", null));
		form.addIndexedChild(new FormValueBean("CRLReason", "4"));
		// Query fields are kept only for a manual listing that is in retrieval mode;
		// setQueryFields may return another form object, so its result replaces form.
		if (manualAuth && requestType != null && requestType.equals("retrieval")) {
			form = OCMPageUtils.setQueryFields(request, form, 1);
			form.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", formName));
		}
		form.setMethod("POST");
		form.setDestination(destination);
		// Passing showChangeAuth true gives every user listing a change-authentication button;
		// only the manual mode also gets the CA-certificate download button.
		PageButtonBarBean pageButtonBarBean = getUserPageButtons(request,
				destination, formName, authFormName, true);
		TipBean tipBean;
		// The manual listing shows the certificate-request tip, and the SSO and SSL listings show
		// the enrollment tip.
		if (authFormName.equals("FUManAuth"))
			tipBean = new TipBean(
							OCMStrings.getString("OCAUIPageCertReqTip"));
		else
			tipBean = new TipBean(
							OCMStrings.getString("OCAUIPageEnrollTip"));
		pageLayout2.addIndexedChild(form);
		pageLayout2.addIndexedChild(tipBean);
		pageLayout2.setContentFooter(pageButtonBarBean);
		OCMTrace.exiting("OCMUserPages", "getUserMasterTables");
		return pageLayout2;
	}

	/**
	 * Builds the manual-authentication enrollment form, covering DN, contact details, comments,
	 * key size, certificate usage and validity. The form posts to anonServlet as FUEnManAuthSub
	 * with ACTION_TYPE MAN_AUTH_EN, certType client and enrollAuthType MANUAL. Its Cancel button
	 * returns to the FUCertManAuth listing. The advanced flag is true only when FUEnManAuthAdv was
	 * requested.
	 */
	private static PageLayoutBean getUserEnrollManualAuth(
			OCMRequest request, String formName, String userAgent, PageLayoutBean pageLayout,
			boolean advanced) {
		OCMTrace.entering("OCMUserPages", "getUserEnrollManualAuth");
		String headTipKey = null;
		String tipKey = null;
		TipBean tipBean = null;
		PageLayoutBean pageLayout2 = OCMMenuRender.getUserMenu(2, formName,
				false, request);
		FormBean formBean = new FormBean();
		formBean.setName(formName);
		TableLayoutBean tableLayout = new TableLayoutBean();
		tableLayout.setWidth("100%");
		tableLayout.addIndexedChild(OCMPageUtils.addTopMargin());
		// The title and head-tip keys are fixed here, because this form exists only for manual
		// authentication.
		headTipKey = "OCAUserAuthManualFormHeader";
		tipKey = "OCAUITipUserEnrollMan";
		pageLayout2.setTitle(OCMStrings.getString(headTipKey));
		MessageStyledTextBean messageStyledText = new MessageStyledTextBean(
				"headTip");
		messageStyledText.setText(OCMStrings.getString(tipKey));
		pageLayout2.setPageStatus(messageStyledText);
		TableLayoutBean tableLayout2 = new TableLayoutBean();
		// getDNInformation receives FUEnManAuthAdv as the advanced form and anonServlet as its
		// servlet, and the advanced flag decides how it lays out the DN fields.
		tableLayout2 = OCMPageUtils.getDNInformation(tableLayout2,
				formName, "FUEnManAuthAdv", "/oca/anonServlet", advanced, true);
		tableLayout2 = OCMPageUtils.getContactInformation(tableLayout2);
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		tableLayout2
				.addIndexedChild(OCMPageUtils.addTextItemBean("CommentsText",
						"OCAUITextComments", "requestorComments", null, 60, 4,
						false, false, false, "OCAUITipTextComments", true,
						true, 600, null));
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		tableLayout2.addIndexedChild(OCMPageUtils
				.addHeaderBean("OCAUIHeadCertificateInfo"));
		// The key-size control depends on the user agent. When isBrowserMSIE reports true,
		// getKeySizeIE is used and hidden pkcs10Request (empty) and agent fields are added;
		// otherwise neither hidden field is present.
		if (!OCMPageUtils.isBrowserMSIE(userAgent)) {
			tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			tableLayout2.addIndexedChild(OCMPageUtils.getKeySize("KeySizeTag",
					"OCAUITextKeySize"));
		} else {
			tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			tableLayout2.addIndexedChild(OCMPageUtils.getKeySizeIE(
					"KeySizeTag", "OCAUITextKeySizeIE"));
			tableLayout2.addIndexedChild(new FormValueBean("pkcs10Request", ""));
			tableLayout2.addIndexedChild(new FormValueBean("agent", "MSIE"));
		}
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		// The usage list is preselected from the DEFAULT-CERT-USAGE admin setting.
		OCMXMLUtility xmlUtility = OCMContext.getXMLUtility();
		String defUsage = xmlUtility
				.getAdminConfigInformation("DEFAULT-CERT-USAGE");
		MessageChoiceBean certUsageList = OCMPageUtils.getCertUsageList(defUsage, false);
		tableLayout2.addIndexedChild(OCMPageUtils.addChoiceBean("CertUsageTag",
				"OCAUITextCertificateUsage", "certUsage", certUsageList));
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		// Unlike the SSO and SSL form, which fixes validity in a hidden field, this form lets the
		// user choose the validity period from a list.
		MessageChoiceBean validityPeriod = OCMPageUtils.getValidityPeriod();
		tableLayout2.addIndexedChild(OCMPageUtils.addChoiceBean("ValidityTag",
				"OCAUITextCertValidity", "validity", validityPeriod));
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		// The field table is indented by one left-margin spacer and then nested in table and row
		// layers; the outermost table is set to full width and is the only child added to the form
		// besides the hidden fields.
		RowLayoutBean rowLayout = new RowLayoutBean();
		rowLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
		rowLayout.addIndexedChild(OCMPageUtils.getCellFormat("left",
				tableLayout2));
		TableLayoutBean tableLayout3 = new TableLayoutBean();
		tableLayout3.addIndexedChild(rowLayout);
		RowLayoutBean rowLayout2 = new RowLayoutBean();
		rowLayout2.addIndexedChild(tableLayout3);
		tableLayout.addIndexedChild(rowLayout2);
		TableLayoutBean tableLayout4 = new TableLayoutBean();
		tableLayout4.setWidth("100%");
		RowLayoutBean rowLayout3 = new RowLayoutBean();
		rowLayout3.addIndexedChild(tableLayout);
		tableLayout4.addIndexedChild(rowLayout3);
		formBean.addIndexedChild(tableLayout4);
		// These hidden fields route the submission: FUEnManAuthSub goes to the shared
		// table-details screen, and DEST_FORM_NAME names the listing to return to.
		formBean.addIndexedChild(new FormValueBean("FORM_NAME",
				"FUEnManAuthSub"));
		formBean
				.addIndexedChild(new FormValueBean("DEST_FORM_NAME", "FUCertManAuth"));
		formBean.addIndexedChild(new FormValueBean("ACTION_TYPE",
				"MAN_AUTH_EN"));
		formBean.addIndexedChild(new FormValueBean("requestType", "enrollment"));
		formBean.addIndexedChild(new FormValueBean("requestSubType",
				"manualRequestType"));
		formBean.addIndexedChild(new FormValueBean("certType", "client"));
		formBean.addIndexedChild(new FormValueBean("enrollAuthType", "MANUAL"));
		// setQueryFields is applied with mode 2, and its returned form is used from here on, so
		// every later field, the destination and the method all go on formBean2.
		FormBean formBean2 = OCMPageUtils.setQueryFields(request, formBean, 2);
		formBean2.addIndexedChild(new FormValueBean("QUERY_FORM_NAME",
				"FUCertManAuth"));
		// In advanced mode, no blank requestorID field is added here.
		if (!advanced)
			formBean2.addIndexedChild(new FormValueBean("requestorID", ""));
		formBean2.setDestination("/oca/anonServlet");
		formBean2.setMethod("POST");
		// Cancel resolves to /oca/anonServlet?FORM_NAME=FUCertManAuth, with the saved query
		// appended only under the conditions checked in getEnrollPageButtons.
		PageButtonBarBean pageButtonBarBean = getEnrollPageButtons(request,
				formBean2.getName(), "/oca/anonServlet", "FUCertManAuth");
		pageLayout2.addIndexedChild(formBean2);
		pageLayout2.setContentFooter(pageButtonBarBean);
		String text = null;
		// The tip text follows the same user-agent test as the key-size control.
		if (!OCMPageUtils.isBrowserMSIE(userAgent))
			text = OCMStrings.getString("OCAUITextUserEnrollTip");
		else
			text = OCMStrings.getString("OCAUIIEEnrollTip");
		tipBean = new TipBean(text);
		pageLayout2.addIndexedChild(tipBean);
		OCMTrace.exiting("OCMUserPages", "getUserEnrollManualAuth");
		return pageLayout2;
	}

	/**
	 * Builds the self-enrollment form for an SSO or SSL user; the requestor DN comes from
	 * getSsoUserDN rather than from typed input. A non-blank direct parameter switches to popup
	 * mode. Popup mode uses the popup menu, drops the section headers, can add header and footer
	 * templates and makes Cancel close the window. The form posts as FUEnSSOSSLSub with certType
	 * client, and the contact fields are filled with fixed values.
	 */
	private static PageLayoutBean getUserEnrollSSOAuth(
			String formName, String userAgent, PageLayoutBean pageLayout,
			OCMRequest request) {
		OCMTrace.entering("OCMUserPages", "getUserEnrollSSOAuth");
		String headTipKey = null;
		String tipKey = null;
		TipBean tipBean = null;
		String destination = null;
		// The popup test trims the value, so a direct value made only of spaces counts as absent;
		// getEnrollPageButtons applies the same test, so the page and its buttons always agree.
		String direct = request.getHttpReq().getParameter("direct");
		boolean popup = false;
		if (direct != null && direct.trim().length() > 0)
			popup = true;
		PageLayoutBean pageLayout2;
		if (popup == false)
			pageLayout2 = OCMMenuRender.getUserMenu(2, formName,
					false, request);
		else
			pageLayout2 = OCMMenuRender
					.getSsoPopUpUserMenu(2, formName, false, request, null);
		FormBean formBean = new FormBean();
		formBean.setName(formName);
		TableLayoutBean tableLayout = new TableLayoutBean();
		tableLayout.setWidth("100%");
		tableLayout.addIndexedChild(OCMPageUtils.addTopMargin());
		String cancelFormName = null;
		String destFormName = null;
		String actionType = null;
		String authType = null;
		// The DN read here feeds the displayed field, the hidden requestorID field, the reversed
		// DN and the Cancel target.
		String remoteUser = request.getSsoUserDN();
		String hintKey = null;
		// getPageLayout calls this only with FUEnSSLAuth or FUEnSSOAuth, so exactly one of these
		// two branches runs.
		if (formName.equals("FUEnSSLAuth")) {
			headTipKey = "OCAUserAuthSSLFormHeader";
			tipKey = "OCAUITipUserEnrollSSL";
			destination = "/oca/authUserServlet";
			destFormName = "FUCertSSLAuth";
			// Cancel carries retrieval parameters after the form name. For example, with the DN
			// CN=u the value is
			// FUCertSSLAuth&requestType=retrieval&requestSubType=getCertificates&certificateStatus=1&requestorID=CN=u,
			// which getEnrollPageButtons appends after ?FORM_NAME=, so Cancel reopens the user's
			// own certificate list.
			if (remoteUser != null)
				cancelFormName = destFormName
						+ "&requestType=retrieval&requestSubType=getCertificates&certificateStatus=1&requestorID="
						+ remoteUser;
			actionType = "SSL_AUTH_EN";
			hintKey = "OCAUISSLAuthUserDNHint";
			authType = "SSL";
		} else if (formName.equals("FUEnSSOAuth")) {
			headTipKey = "OCAUserAuthSSOFormHeader";
			tipKey = "OCAUITipUserEnrollSSO";
			destination = "/oca/authUserServlet";
			destFormName = "FUCertSSOAuth";
			if (remoteUser != null)
				cancelFormName = destFormName
						+ "&requestType=retrieval&requestSubType=getCertificates&certificateStatus=1&requestorID="
						+ remoteUser;
			actionType = "SSO_AUTH_EN";
			authType = "SSO";
			hintKey = "OCAUISSOAuthUserDNHint";
		}
		TableLayoutBean tableLayout2 = new TableLayoutBean();
		pageLayout2.setTitle(OCMStrings.getString(headTipKey));
		MessageStyledTextBean messageStyledText = new MessageStyledTextBean(
				"headTip");
		messageStyledText.setText(OCMStrings.getString(tipKey));
		pageLayout2.setPageStatus(messageStyledText);
		// Outside popup mode, a top margin and a DN section header precede the DN field.
		if (popup == false) {
			tableLayout2.addIndexedChild(OCMPageUtils.addTopMargin());
			tableLayout2.addIndexedChild(OCMPageUtils
					.addHeaderBean("OCAUIHeadDNInfo"));
		}
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		// The DN is shown through the requestorIDDisplay field, while the value that is actually
		// submitted as requestorID comes from the hidden field added next.
		tableLayout2
				.addIndexedChild(OCMPageUtils.addTextItemBean("DNName",
						"OCAUIUserDN", "requestorIDDisplay", remoteUser, 60,
						1, false, false, true, hintKey));
		// requestorID carries the session DN and is never typed by the user.
		tableLayout2.addIndexedChild(new FormValueBean("requestorID",
				remoteUser));
		if (popup == false) {
			tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			tableLayout2.addIndexedChild(OCMPageUtils
					.addHeaderBean("OCAUIHeadCertificateInfo"));
		}
		if (!OCMPageUtils.isBrowserMSIE(userAgent)) {
			tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			tableLayout2.addIndexedChild(OCMPageUtils.getKeySize("KeySizeTag",
					"OCAUITextKeySize"));
		} else {
			tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			tableLayout2.addIndexedChild(OCMPageUtils.getKeySizeIE(
					"KeySizeTag", "OCAUITextKeySizeIE"));
			tableLayout2.addIndexedChild(new FormValueBean("pkcs10Request", ""));
			// Only the user-agent path that calls getKeySizeIE adds requestorIDr, which holds the
			// DN after OCMUtility.reverseDN with its flag set to true.
			String dn = OCMUtility.reverseDN(remoteUser, true);
			tableLayout2.addIndexedChild(new FormValueBean("requestorIDr", dn));
		}
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		OCMXMLUtility xmlUtility = OCMContext.getXMLUtility();
		String defUsage = xmlUtility
				.getAdminConfigInformation("DEFAULT-CERT-USAGE");
		MessageChoiceBean certUsageList = OCMPageUtils.getCertUsageList(defUsage, false);
		tableLayout2.addIndexedChild(OCMPageUtils.addChoiceBean("CertUsageTag",
				"OCAUITextCertificateUsage", "certUsage", certUsageList));
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		// Validity is fixed at 180 in a hidden field; unlike the manual form, this form has no
		// validity chooser.
		tableLayout2.addIndexedChild(new FormValueBean("validity", "180"));
		RowLayoutBean rowLayout = new RowLayoutBean();
		rowLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
		rowLayout.addIndexedChild(OCMPageUtils.getCellFormat("left",
				tableLayout2));
		TableLayoutBean tableLayout3 = new TableLayoutBean();
		tableLayout3.addIndexedChild(rowLayout);
		RowLayoutBean rowLayout2 = new RowLayoutBean();
		rowLayout2.addIndexedChild(tableLayout3);
		tableLayout.addIndexedChild(rowLayout2);
		TableLayoutBean tableLayout4 = new TableLayoutBean();
		tableLayout4.setWidth("100%");
		RowLayoutBean rowLayout3 = new RowLayoutBean();
		rowLayout3.addIndexedChild(tableLayout);
		// In popup mode, a non-empty SSOPopupEnrollHeader template is placed above the form
		// content and a non-empty SSOPopupEnrollFooter template below it; a missing or empty
		// template adds nothing.
		if (popup == true) {
			String template = OCMContext
					.getScreenTemplate("SSOPopupEnrollHeader");
			if (template != null && template.length() != 0) {
				RawTextBean rawText2 = new RawTextBean(template);
				RowLayoutBean rowLayout4 = new RowLayoutBean();
				rowLayout4.addIndexedChild(rawText2);
				tableLayout4.addIndexedChild(rowLayout4);
			}
		}
		tableLayout4.addIndexedChild(rowLayout3);
		// The footer template is added after the content row, so it renders below the form fields.
		if (popup == true) {
			String template = OCMContext
					.getScreenTemplate("SSOPopupEnrollFooter");
			if (template != null && template.length() != 0) {
				RawTextBean rawText2 = new RawTextBean(template);
				RowLayoutBean rowLayout4 = new RowLayoutBean();
				rowLayout4.addIndexedChild(rawText2);
				tableLayout4.addIndexedChild(rowLayout4);
			}
		}
		formBean.addIndexedChild(tableLayout4);
		// The routing fields match the manual form's, but with the FUEnSSOSSLSub submit form and
		// the mode's own action type and authType.
		formBean.addIndexedChild(new FormValueBean("FORM_NAME",
				"FUEnSSOSSLSub"));
		formBean.addIndexedChild(new FormValueBean("DEST_FORM_NAME", destFormName));
		formBean.addIndexedChild(new FormValueBean("ACTION_TYPE", actionType));
		formBean.addIndexedChild(new FormValueBean("certType", "client"));
		formBean
				.addIndexedChild(new FormValueBean("requestType", "enrollment"));
		formBean.addIndexedChild(new FormValueBean("requestSubType",
				"selfRequestType"));
		formBean.addIndexedChild(new FormValueBean("enrollAuthType", authType));
		// The contact and comment fields are filled with the fixed value sso, because this form
		// has no contact section to collect them.
		formBean.addIndexedChild(new FormValueBean("requestorName", "sso"));
		formBean.addIndexedChild(new FormValueBean("requestorEmail", "sso"));
		formBean.addIndexedChild(new FormValueBean("requestorPhone", "sso"));
		formBean
				.addIndexedChild(new FormValueBean("requestorComments", "sso"));
		formBean.addIndexedChild(new FormValueBean("challengeString", ""));
		// The direct value is echoed unchanged, so the submitted request carries the same popup
		// indicator that this page was built with.
		formBean.addIndexedChild(new FormValueBean("direct", request
				.getHttpReq().getParameter("direct")));
		formBean.setDestination(destination);
		// POST is set only outside popup mode; in popup mode the form keeps whatever method
		// FormBean uses by default.
		if (popup == false)
			formBean.setMethod("POST");
		// cancelFormName is the retrieval-parameter string built above and stays null when no SSO
		// DN is present.
		PageButtonBarBean pageButtonBarBean = getEnrollPageButtons(request,
				formBean.getName(), destination, cancelFormName);
		pageLayout2.addIndexedChild(formBean);
		pageLayout2.setContentFooter(pageButtonBarBean);
		String text = null;
		if (!OCMPageUtils.isBrowserMSIE(userAgent))
			text = OCMStrings.getString("OCAUITextUserEnrollTip");
		else
			text = OCMStrings.getString("OCAUIIEAuthUserTip");
		tipBean = new TipBean(text);
		pageLayout2.addIndexedChild(tipBean);
		OCMTrace.exiting("OCMUserPages", "getUserEnrollSSOAuth");
		return pageLayout2;
	}

	/**
	 * Builds the server (level 3) or sub-CA (level 4) certificate listing. Like
	 * getUserMasterTables, it shows certificates or requests, but it always uses anonServlet and
	 * the MANUAL_REQUEST kind and passes true as the menu's manual flag. The enroll button leads
	 * to FSCAEn for level 4 and to FSrvEn for any other level. Query fields are always kept, not
	 * only in retrieval mode, and the footer offers CA and CRL downloads without
	 * change-authentication.
	 */
	private static PageLayoutBean getServerSubCAMasterTables(
			PageLayoutBean pageLayout, OCMRequest request, String formName, int level,
			boolean searchable) {
		OCMTrace.entering("OCMUserPages", "getServerSubCAMasterTables");
		String searchFor = request.getHttpReq().getParameter("SEARCH_FOR");
		if (searchFor != null)
			searchFor = searchFor.trim();
		if (searchFor == null || searchFor.length() < 1)
			searchFor = "CERT";
		// UNAUTHORIZED or RA_ERROR gives the same error page and Back button as the user listings.
		Integer status = request.getStatus();
		if (status == OCMRequest.RA_ERROR
				|| status == OCMRequest.UNAUTHORIZED) {
			String result = (String) request.getResult("Result");
			PageLayoutBean pageLayoutBean2 = OCMMenuRender.getUserMenu(level, formName, false, request);
			pageLayoutBean2.addIndexedChild(OCMPageUtils.getErrorMessage("error", result));
			PageButtonBarBean pageButtonBarBean2 = new PageButtonBarBean();
			ButtonBean buttonBean = new ButtonBean(OCMStrings.getString("OCAUIButtonOK"));
			buttonBean.setOnClick("javascript:history.back(); return false;");
			pageButtonBarBean2.addIndexedChild(buttonBean);
			pageLayoutBean2.setContentFooter(pageButtonBarBean2);
			return pageLayoutBean2;
		}
		// A new menu at the requested level is the basis of the page, so the pageLayout argument
		// does not carry over.
		PageLayoutBean pageLayout2 = OCMMenuRender.getUserMenu(level, formName,
				true, request);
		TableLayoutBean tableLayout = new TableLayoutBean();
		tableLayout.setWidth("100%");
		tableLayout.addIndexedChild(OCMPageUtils.addTopMargin());
		String titleKey = null;
		String tipKey = null;
		// Level 4 selects the sub-CA title; any other level, in practice 3, selects the server
		// title. Both levels share one tip.
		titleKey = level == 4 ? "OCAUISubCACertificates" : "OCAUIServerCertificates";
		tipKey = "OCAUITipServerTableHeader";
		pageLayout2.setTitle(OCMStrings.getString(titleKey));
		MessageStyledTextBean messageStyledText = new MessageStyledTextBean(
				"headTip");
		messageStyledText.setText(OCMStrings.getString(tipKey));
		pageLayout2.setPageStatus(messageStyledText);
		// For example, level 3 puts an enroll button to FSrvEn on anonServlet, and getPageLayout
		// maps FSrvEn to getServerSubCAEnroll with level 3.
		tableLayout.addIndexedChild(OCMPageUtils.addEnrollButton(request,
				"/oca/anonServlet", level == 4 ? "FSCAEn" : "FSrvEn", true));
		pageLayout2.addIndexedChild(tableLayout);
		FormBean formBean = new FormBean(formName);
		TableLayoutBean tableLayout2 = new TableLayoutBean();
		tableLayout2.setWidth("100%");
		// As in the user listings, SEARCH_FOR CERT or a missing value shows certificates and any
		// other value shows requests, but only when searchable is true.
		if (searchable)
			if (searchFor.equals("CERT"))
				tableLayout2.addIndexedChild(OCMTableRender.getCertificateTable(request,
								"MANUAL_REQUEST", formName, "USER"));
			else
				tableLayout2.addIndexedChild(OCMTableRender.getRequestsTable(request,
								"/oca/anonServlet", formName, "USER"));
		else
			tableLayout2.addIndexedChild(OCMTableRender.getCertificateTable(request,
							"MANUAL_REQUEST", formName, "USER"));
		tableLayout2.addIndexedChild(OCMPageUtils.addTopMargin());
		formBean.addIndexedChild(tableLayout2);
		String requestType = request.getHttpReq().getParameter("requestType");
		// The retrieval echo matches the user listing's but omits certificateStatus; FORM_NAME
		// becomes, for example, FUSrvCertFSearch.
		if (requestType != null && requestType.equals("retrieval")) {
				formBean.addIndexedChild(new FormValueBean("requestSubType",
							request.getHttpReq().getParameter("requestSubType")));
				formBean.addIndexedChild(new FormValueBean("requestType", 
							request.getHttpReq().getParameter("requestType")));
				formBean.addIndexedChild(new FormValueBean("requestorID", 
							request.getHttpReq().getParameter("requestorID")));
				formBean.addIndexedChild(new FormValueBean("certificateRequestDN",
							request.getHttpReq().getParameter("certificateRequestDN")));
				formBean.addIndexedChild(new FormValueBean("SEARCH_FOR", 
							request.getHttpReq().getParameter("SEARCH_FOR")));
				formBean.addIndexedChild(new FormValueBean("fromSerialNo",
							request.getHttpReq().getParameter("fromSerialNo")));
				formBean.addIndexedChild(new FormValueBean("toSerialNo",
							request.getHttpReq().getParameter("toSerialNo")));
				formBean.addIndexedChild(new FormValueBean("FORM_NAME", 
							formName + "FSearch"));
		} else {
			formBean.addIndexedChild(new FormValueBean("FORM_NAME", 
							"FUTableAction"));
			formBean.addIndexedChild(new FormValueBean("requestSubType", 
							null));
			formBean.addIndexedChild(new FormValueBean("requestType", null));
			formBean.addIndexedChild(new FormValueBean("requestorID", null));
		}
		formBean.addIndexedChild(new FormValueBean("DEST_FORM_NAME", 
						formName));
		formBean.addIndexedChild(new FormValueBean("ACTION_TYPE", null));
		formBean.addIndexedChild(new FormValueBean("serialNo", null));
		// Unlike the user listings, the query fields and QUERY_FORM_NAME are added whether or not
		// the request is a retrieval.
		FormBean formBean2 = OCMPageUtils.setQueryFields(request, formBean, 1);
		formBean2.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", 
						formName));
		formBean2.setMethod("POST");
		formBean2
						.setDestination("/oca/anonServlet");
		// Passing FUManAuth with showChangeAuth false gives a footer of CA-certificate download,
		// then a spacer, then CRL download.
		PageButtonBarBean pageButtonBarBean = getUserPageButtons(request,
				"/oca/anonServlet", formName, "FUManAuth", false);
		TipBean tipBean = new TipBean(
						OCMStrings.getString("OCAUIPageCertReqTip"));
		pageLayout2.addIndexedChild(formBean2);
		pageLayout2.addIndexedChild(tipBean);
		pageLayout2.setContentFooter(pageButtonBarBean);
		OCMTrace.exiting("OCMUserPages", "getServerSubCAMasterTables");
		return pageLayout2;
	}

	/**
	 * Builds a listing page's footer. Each button is its own small POST form to destination,
	 * carrying FORM_NAME and DEST_FORM_NAME so that the target page can return to formName. The
	 * CA-certificate download exists only for FUManAuth, the CRL download is always present, and
	 * the change-authentication button appears only when showChangeAuth is set. Spacers are added
	 * only between buttons that are present.
	 */
	private static PageButtonBarBean getUserPageButtons(
			OCMRequest request, String destination, String formName, String authFormName,
			boolean showChangeAuth) {
		OCMTrace.entering("OCMUserPages", "getUserPageButtons");
		String requestType = request.getHttpReq().getParameter("requestType");
		FormBean formBean = null;
		String caCertLabel = null;
		// The CA download posts FUDwnCACert with requestSubType getCAChain, which getPageLayout
		// sends to the shared certificate-from-request screen.
		if (authFormName.equals("FUManAuth")) {
			formBean = new FormBean();
			formBean.setName("OCMDownloadCACert");
			formBean.setMethod("POST");
			formBean.setDestination(destination);
			formBean.addIndexedChild(new FormValueBean("DEST_FORM_NAME",
					formName));
			formBean.addIndexedChild(new FormValueBean("FORM_NAME", 
					"FUDwnCACert"));
			formBean.addIndexedChild(new FormValueBean("requestType", 
					"retrieval"));
			formBean.addIndexedChild(new FormValueBean("requestSubType",
					"getCAChain"));
			// During a retrieval, the current search is kept through setQueryFields and
			// QUERY_FORM_NAME, so the downloaded page can restore the listing.
			if (requestType != null && requestType.equals("retrieval")) {
				formBean = OCMPageUtils.setQueryFields(request, formBean, 1);
				formBean.addIndexedChild(new FormValueBean("QUERY_FORM_NAME",
						formName));
			}
			caCertLabel = OCMStrings.getString("OCAUIButtonDownloadCACert");
			formBean.addIndexedChild(new SubmitButtonBean(caCertLabel, formBean
					.getName()));
		}
		// The CRL button posts FUDwnCRL with requestSubType userShowCRL, which getPageLayout sends
		// to getDownloadCRLPage.
		FormBean formBean2 = new FormBean();
		formBean2.setName("OCMDownloadCRL");
		formBean2.setMethod("POST");
		formBean2.setDestination(destination);
		formBean2
				.addIndexedChild(new FormValueBean("DEST_FORM_NAME", formName));
		formBean2.addIndexedChild(new FormValueBean("FORM_NAME",
				"FUDwnCRL"));
		formBean2.addIndexedChild(new FormValueBean("requestType", "retrieval"));
		formBean2.addIndexedChild(new FormValueBean("requestSubType",
				"userShowCRL"));
		if (requestType != null && requestType.equals("retrieval")) {
			formBean2 = OCMPageUtils.setQueryFields(request, formBean2, 1);
			formBean2.addIndexedChild(new FormValueBean("QUERY_FORM_NAME",
					formName));
		}
		String crlLabel = OCMStrings.getString("OCAUIButtonDownLoadCRL");
		formBean2.addIndexedChild(new SubmitButtonBean(crlLabel, formBean2
				.getName()));
		FormBean formBean3 = null;
		// Change-authentication posts FUCertAuth, which brings the user back to the authentication
		// chooser with requestType changeAuth.
		if (showChangeAuth) {
			formBean3 = new FormBean();
			formBean3.setName("OCMDownloadChangeAuth");
			formBean3.setMethod("POST");
			formBean3.setDestination(destination);
			formBean3.addIndexedChild(new FormValueBean("DEST_FORM_NAME",
					formName));
			formBean3
					.addIndexedChild(new FormValueBean("FORM_NAME", "FUCertAuth"));
			formBean3
					.addIndexedChild(new FormValueBean("requestType", "changeAuth"));
			String changeAuthLabel = OCMStrings.getString("OCAUIButtonChangeAuth");
			formBean3.addIndexedChild(new SubmitButtonBean(changeAuthLabel, formBean3
					.getName()));
		}
		// Worked examples: FUSSOAuth with showChangeAuth true gives CRL, spacer, change-auth;
		// FUManAuth with false gives CA, spacer, CRL.
		PageButtonBarBean pageButtonBarBean = new PageButtonBarBean();
		if (formBean != null) {
			pageButtonBarBean.addIndexedChild(formBean);
			pageButtonBarBean.addIndexedChild(new SpacerBean(10, 10));
		}
		pageButtonBarBean.addIndexedChild(formBean2);
		if (showChangeAuth) {
			pageButtonBarBean.addIndexedChild(new SpacerBean(10, 10));
			pageButtonBarBean.addIndexedChild(formBean3);
		}
		OCMTrace.exiting("OCMUserPages", "getUserPageButtons");
		return pageButtonBarBean;
	}

	/**
	 * Builds the manual enrollment form for a server certificate (level 3) or a sub-CA certificate
	 * (level 4) from a pasted PKCS#10 request. Level 4 adds a path-length field defaulting to 0
	 * and a hidden certUsage of 9, while level 3 shows a usage list with 5 preselected. The form
	 * posts to anonServlet as FUEnManAuthSub with ACTION_TYPE MAN_AUTH_EN and certType server.
	 * Cancel returns to FUSrvCert or FUSCACert.
	 */
	private static PageLayoutBean getServerSubCAEnroll(PageLayoutBean pageLayout,
			OCMRequest request, int level) {
		OCMTrace.entering("OCMUserPages", "getServerSubCAEnroll");
		String destFormName = null;
		// The menu is keyed to the raw FORM_NAME parameter, which is FSrvEn or FSCAEn when this is
		// reached through getPageLayout.
		PageLayoutBean pageLayout2 = OCMMenuRender.getUserMenu(level, 
				request.getHttpReq().getParameter("FORM_NAME"), false,
				request);
		FormBean formBean = new FormBean();
		// The form is named after the enroll form, so the Reset and Submit buttons in
		// getEnrollPageButtons act on it by that name.
		if (level == 3) {
			formBean.setName("FSrvEn");
			destFormName = "FUSrvCert";
		} else if (level == 4) {
			formBean.setName("FSCAEn");
			destFormName = "FUSCACert";
		}
		TableLayoutBean tableLayout = new TableLayoutBean();
		tableLayout.setWidth("100%");
		tableLayout.addIndexedChild(OCMPageUtils.addTopMargin());
		String titleKey = null;
		String tipKey = null;
		// Only the server page sets a head tip; the sub-CA page sets just its title.
		if (level == 3) {
			titleKey = "OCAUIServerCertificates";
			tipKey = "OCAUserServerEnrollHeaderTip";
			pageLayout2.setTitle(OCMStrings.getString(titleKey));
			MessageStyledTextBean messageStyledText = new MessageStyledTextBean(
					"headTip");
			messageStyledText.setText(OCMStrings.getString(tipKey));
			pageLayout2.setPageStatus(messageStyledText);
		} else if (level == 4)
			pageLayout2.setTitle(OCMStrings.getString(
					"OCAUserSubCAEnrollHeader"));
		TableLayoutBean tableLayout2 = new TableLayoutBean();
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		tableLayout2.addIndexedChild(OCMPageUtils.addHeaderBean("OCAUserSearchCertReq"));
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		tableLayout2.addIndexedChild(OCMPageUtils.addTextItemBean("PKCS10Text",
						"OCAUITextPKCS10Req", "pkcs10Request", null, 65, 10, false,
						true, false, "OCAUITextPKCS10ReqTip"));
		// Only sub-CA enrollment asks for a path length, and it starts at 0.
		if (level == 4) {
			tableLayout2
					.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			tableLayout2.addIndexedChild(OCMPageUtils.addTextItemBean("PathText",
							"OCAUITextPathLength", "PathLength", "0", 30, 1,
							false, false, false, "OCAUITipPathLength"));
		}
		tableLayout2 = OCMPageUtils.getContactInformation(tableLayout2);
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		tableLayout2
				.addIndexedChild(OCMPageUtils.addTextItemBean("CommentsText",
						"OCAUITextComments", "requestorComments", null, 60, 6,
						false, false, false, "OCAUITipTextComments"));
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		tableLayout2.addIndexedChild(OCMPageUtils
				.addHeaderBean("OCAUIHeadCertificateInfo"));
		// For level 4, certUsage is added directly to the form as a hidden value instead of as a
		// visible chooser in the field table.
		if (level == 3) {
			tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			MessageChoiceBean certUsageList = OCMPageUtils.getCertUsageList("5", true);
			tableLayout2.addIndexedChild(OCMPageUtils.addChoiceBean(
					"CertUsageTag", "OCAUITextCertificateUsage", "certUsage",
					certUsageList));
		} else
			formBean.addIndexedChild(new FormValueBean("certUsage", "9"));
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		MessageChoiceBean validityPeriod = OCMPageUtils.getValidityPeriod();
		tableLayout2.addIndexedChild(OCMPageUtils.addChoiceBean(
				"ValidityTag", "OCAUITextCertValidity", "validity",
				validityPeriod));
		tableLayout2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		RowLayoutBean rowLayout = new RowLayoutBean();
		rowLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
		rowLayout.addIndexedChild(OCMPageUtils.getCellFormat("left", tableLayout2));
		TableLayoutBean tableLayout3 = new TableLayoutBean();
		tableLayout3.addIndexedChild(rowLayout);
		RowLayoutBean rowLayout2 = new RowLayoutBean();
		rowLayout2.addIndexedChild(tableLayout3);
		tableLayout.addIndexedChild(rowLayout2);
		TableLayoutBean tableLayout4 = new TableLayoutBean();
		tableLayout4.setWidth("100%");
		RowLayoutBean rowLayout3 = new RowLayoutBean();
		rowLayout3.addIndexedChild(tableLayout);
		tableLayout4.addIndexedChild(rowLayout3);
		// The same hidden routing fields as the manual user form are used, but certType is server
		// and DEST_FORM_NAME depends on the level.
		formBean.addIndexedChild(tableLayout4);
		formBean.addIndexedChild(new FormValueBean("FORM_NAME",
				"FUEnManAuthSub"));
		formBean
				.addIndexedChild(new FormValueBean("ACTION_TYPE", "MAN_AUTH_EN"));
		formBean.addIndexedChild(new FormValueBean("DEST_FORM_NAME",
				destFormName));
		formBean.addIndexedChild(new FormValueBean("requestType", "enrollment"));
		formBean.addIndexedChild(new FormValueBean("requestSubType",
				"manualRequestType"));
		formBean.addIndexedChild(new FormValueBean("certType", "server"));
		formBean.addIndexedChild(new FormValueBean("enrollAuthType", "MANUAL"));
		// setQueryFields with mode 2 supplies the form used for the rest of the method, and
		// QUERY_FORM_NAME names the listing to return to.
		FormBean formBean2 = OCMPageUtils.setQueryFields(request, formBean, 2);
		formBean2
				.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", destFormName));
		formBean2.setDestination("/oca/anonServlet");
		formBean2.setMethod("POST");
		// The name passed is that of the form returned by setQueryFields, so Reset and Submit act
		// on the form that is actually placed on the page.
		PageButtonBarBean pageButtonBarBean = getEnrollPageButtons(request,
				formBean2.getName(), "/oca/anonServlet", destFormName);
		pageLayout2.addIndexedChild(formBean2);
		pageLayout2.setContentFooter(pageButtonBarBean);
		OCMTrace.exiting("OCMUserPages", "getServerSubCAEnroll");
		return pageLayout2;
	}

	/**
	 * Builds the enrollment footer from Reset, Cancel and Submit separated by 10-by-10 spacers;
	 * Reset and Submit act on the form named formName. Cancel either navigates to destination with
	 * FORM_NAME set to destFormName or, in popup mode, closes the window.
	 */
	private static PageButtonBarBean getEnrollPageButtons(
			OCMRequest request, String formName, String destination, String destFormName) {
		OCMTrace.entering("OCMUserPages", "getEnrollPageButtons");
		PageButtonBarBean pageButtonBarBean = new PageButtonBarBean();
		pageButtonBarBean.addIndexedChild(new ResetButtonBean(OCMStrings
				.getString("OCAUIButtonReset"), formName));
		pageButtonBarBean.addIndexedChild(new SpacerBean(10, 10));
		// For example, anonServlet with FUCertManAuth gives
		// /oca/anonServlet?FORM_NAME=FUCertManAuth; destFormName is appended as given, so extra
		// parameters it contains become part of the URL.
		String cancelDestination = destination + "?FORM_NAME=" + destFormName;
		// QUERY_requestType is the saved search's request type, as carried in the query fields of
		// the previous page.
		String queryRequestType = request.getHttpReq().getParameter("QUERY_requestType");
		String direct = request.getHttpReq().getParameter("direct");
		boolean popup = false;
		// Same popup test as in getUserEnrollSSOAuth: a non-blank direct value after trimming.
		if (direct != null && direct.trim().length() > 0)
			popup = true;
		ButtonBean buttonBean = new ButtonBean(OCMStrings
				.getString("OCAUIButtonCancel"));
		// The saved query string is appended only when there is no SSO DN and the saved request
		// type is retrieval; SSO and SSL Cancel targets already carry their own retrieval
		// parameters.
		if (popup == false) {
			if (request.getSsoUserDN() == null && queryRequestType != null
					&& queryRequestType.equals("retrieval"))
				cancelDestination = cancelDestination + OCMPageUtils.getQueryString(request);
			buttonBean.setDestination(cancelDestination);
		} else
			buttonBean.setOnClick("javascript:window.close();");
		pageButtonBarBean.addIndexedChild(buttonBean);
		pageButtonBarBean.addIndexedChild(new SpacerBean(10, 10));
		pageButtonBarBean.addIndexedChild(new SubmitButtonBean(OCMStrings
				.getString("OCAUIButtonSubmit"), formName));
		OCMTrace.exiting("OCMUserPages", "getEnrollPageButtons");
		return pageButtonBarBean;
	}

	/**
	 * Shows the CRL for the listing named by DEST_FORM_NAME. On success, it lists the issuer and
	 * the last and next update dates in label, separator and value columns, followed by the
	 * entries from getCRLData. Its footer has four forms: OK back to the listing, browser import,
	 * binary download and base64 download. On an ERROR or RA_ERROR status, it shows the first
	 * entry of the errors vector with a Back button.
	 */
	private static PageLayoutBean getDownloadCRLPage(PageLayoutBean pageLayout,
			OCMRequest request, String formName) {
		OCMTrace.entering("OCMUserPages", "getDownloadCRLPage");
		// DEST_FORM_NAME is the listing that posted the CRL button; it picks the menu, the servlet
		// and the OK target.
		String destFormName = request.getHttpReq().getParameter("DEST_FORM_NAME");
		int menuLevel = 1;
		String destination = null;
		// getFormDestination returns a two-element array whose first element is the menu level as
		// an Integer and whose second is the servlet path as a String.
		Object[] formDestination = OCMPageUtils.getFormDestination(
				destFormName);
		menuLevel = ((Integer) formDestination[0]).intValue();
		destination = (String) formDestination[1];
		PageLayoutBean pageLayout2 = OCMMenuRender.getUserMenu(
				menuLevel, destFormName, false, request);
		FormBean formBean = new FormBean();
		formBean.setName(formName);
		TableLayoutBean tableLayout = new TableLayoutBean();
		CRL crl = null;
		OCMIRequest iRequest = request.getIRequest();
		Integer status = request.getStatus();
		String errorMessage = null;
		// Any status other than ERROR and RA_ERROR is treated as success, so the first element of
		// Result must be a CRL; on failure, the errors vector must hold at least one element.
		if (status != OCMRequest.ERROR
				&& status != OCMRequest.RA_ERROR) {
			crl = (CRL) ((Vector) iRequest
					.get("Result")).elementAt(0);
			new StringBuffer(Utils.toBase64(Utils
					.toBytes(crl)));
		} else {
			errorMessage = (String) ((Vector) iRequest.get("errors")).elementAt(0);
		}
		tableLayout.setWidth("100%");
		pageLayout2.setTitle(OCMStrings.getString("OCAUIHeadCRLListing"));
		tableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		TableLayoutBean labelTable = new TableLayoutBean();
		TableLayoutBean valueTable = new TableLayoutBean();
		TableLayoutBean separatorTable = new TableLayoutBean();
		// One separator buffer is reused for all three rows of the separator column.
		StringBuffer separator = new StringBuffer("  : ");
		// A null first Result element skips this block and leads to the error page with a null
		// message.
		if (crl != null) {
			labelTable.addIndexedChild(OCMFetchCertificateData.getCertificateData(
					new StringBuffer(OCMStrings.getString("OCAUICRLIssuer")), 0));
			valueTable.addIndexedChild(OCMFetchCertificateData.getCertificateData(
					new StringBuffer(crl.getIssuer().toString()), 0));
			separatorTable.addIndexedChild(OCMFetchCertificateData.getCertificateData(
					separator, 0));
			labelTable.addIndexedChild(OCMFetchCertificateData.getCertificateData(
					new StringBuffer(OCMStrings
							.getString("OCAUICRLLastUpdate")), 0));
			valueTable.addIndexedChild(OCMFetchCertificateData.getCertificateData(
					new StringBuffer(OCMPageUtils.convertDate(crl.getDate())),
					0));
			separatorTable.addIndexedChild(OCMFetchCertificateData.getCertificateData(
					separator, 0));
			labelTable.addIndexedChild(OCMFetchCertificateData.getCertificateData(
					new StringBuffer(OCMStrings
							.getString("OCAUICRLNextUpdate")), 0));
			valueTable.addIndexedChild(OCMFetchCertificateData.getCertificateData(
					new StringBuffer(OCMPageUtils.convertDate(crl.getNextDate())),
					0));
			separatorTable.addIndexedChild(OCMFetchCertificateData.getCertificateData(
					separator, 0));
			RowLayoutBean rowLayout = new RowLayoutBean();
			rowLayout.addIndexedChild(OCMPageUtils.getCellFormat("left",
					labelTable));
			rowLayout.addIndexedChild(OCMPageUtils.getCellFormat("left",
					separatorTable));
			rowLayout.addIndexedChild(OCMPageUtils.getCellFormat("left",
					valueTable));
			TableLayoutBean tableLayout4 = new TableLayoutBean();
			tableLayout4.addIndexedChild(rowLayout);
			RowLayoutBean rowLayout2 = new RowLayoutBean();
			rowLayout2.addIndexedChild(tableLayout4);
			tableLayout.addIndexedChild(rowLayout2);
			tableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			// This is the current request's requestType, so a retrieval keeps its search through
			// the query fields added further down.
			String requestType = request.getHttpReq().getParameter("requestType");
			request.getHttpReq().getParameter("requestSubType");
			tableLayout.addIndexedChild(OCMTableRender.getCRLData(request, crl));
			tableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			formBean.addIndexedChild(tableLayout);
			formBean.setMethod("POST");
			formBean.setDestination(destination);
			formBean.addIndexedChild(new FormValueBean("DEST_FORM_NAME",
					destFormName));
			formBean.addIndexedChild(new FormValueBean("FORM_NAME", "FUDwnCRL"));
			formBean.addIndexedChild(new FormValueBean("requestType", "retrieval"));
			formBean.addIndexedChild(new FormValueBean("requestSubType",
					"userShowCRL"));
			if (requestType != null && requestType.equals("retrieval")) {
				formBean = OCMPageUtils.setQueryFields(request, formBean, 1);
				formBean.addIndexedChild(new FormValueBean("QUERY_FORM_NAME",
						formName));
			}
			SubmitButtonBean submitButtonBean = null;
			// The OK form returns to the listing. For FUCertSSOAuth and FUCertSSLAuth, it rebuilds
			// a retrieval of the session user's certificates with certificateStatus 1; for other
			// listings, it restores the saved query with setQueryFields mode 0.
			FormBean formBean3 = new FormBean("OCMDownloadCRLCancel");
			formBean3
					.addIndexedChild(new FormValueBean("FORM_NAME", destFormName));
			String okLabel = OCMStrings.getString("OCAUIButtonOK");
			submitButtonBean = new SubmitButtonBean(okLabel, 
					formBean3.getName());
			// destFormName must not be null here, because equals is called on it.
			if (destFormName.equals("FUCertSSOAuth")
					|| destFormName.equals("FUCertSSLAuth")) {
				formBean3.addIndexedChild(new FormValueBean("requestType",
						"retrieval"));
				formBean3.addIndexedChild(new FormValueBean("requestSubType",
						"getCertificates"));
				formBean3.addIndexedChild(new FormValueBean("requestorID", 
						request.getSsoUserDN()));
				formBean3.addIndexedChild(new FormValueBean("certificateStatus", 
						"1"));
			} else
				formBean3 = OCMPageUtils.setQueryFields(request, formBean3, 0);
			formBean3.addIndexedChild(submitButtonBean);
			formBean3.setMethod("POST");
			formBean3.setDestination(destination);
			// The import and download forms post to fixed servlet paths, and their buttons carry
			// the same paths as their destinations.
			FormBean formBean4 = new FormBean("OCMImportCRL");
			String importLabel = OCMStrings.getString("OCAUICRLBrowserImport");
			formBean4.addIndexedChild(new ButtonBean(importLabel, "/oca/crlImport"));
			formBean4.setMethod("POST");
			formBean4.setDestination("/oca/crlImport");
			FormBean formBean5 = new FormBean("OCMDownloadCRL");
			String binaryLabel = OCMStrings.getString("OCAUICRLBinaryForm");
			formBean5.addIndexedChild(new ButtonBean(binaryLabel, "/oca/crlDownload"));
			formBean5.setMethod("POST");
			formBean5.setDestination("/oca/crlDownload");
			FormBean formBean6 = new FormBean("OCMDownloadBASE64CRL");
			String base64Label = OCMStrings.getString("OCAUICRLBASE64Form");
			formBean6
					.addIndexedChild(new ButtonBean(base64Label, "/oca/crlBaseDownload"));
			formBean6.setMethod("POST");
			formBean6.setDestination("/oca/crlBaseDownload");
			// Footer order: OK, import, binary download, base64 download, each separated by a
			// 10-by-10 spacer.
			PageButtonBarBean pageButtonBarBean = new PageButtonBarBean();
			pageButtonBarBean.addIndexedChild(formBean3);
			pageButtonBarBean.addIndexedChild(new SpacerBean(10, 10));
			pageButtonBarBean.addIndexedChild(formBean4);
			pageButtonBarBean.addIndexedChild(new SpacerBean(10, 10));
			pageButtonBarBean.addIndexedChild(formBean5);
			pageButtonBarBean.addIndexedChild(new SpacerBean(10, 10));
			pageButtonBarBean.addIndexedChild(formBean6);
			pageLayout2.addIndexedChild(formBean);
			pageLayout2.setContentFooter(pageButtonBarBean);
			OCMTrace.exiting("OCMUserPages", "getDownloadCRLPage");
			return pageLayout2;
		}
		// The error page is keyed to formName (FUDwnCRL) rather than to the listing, but it keeps
		// the listing's menu level.
		PageLayoutBean errorMenu = OCMMenuRender.getUserMenu(menuLevel,
				formName, false, request);
		errorMenu.addIndexedChild(OCMPageUtils.getErrorMessage("error",
				errorMessage));
		PageButtonBarBean pageButtonBarBean2 = new PageButtonBarBean();
		ButtonBean buttonBean = new ButtonBean(OCMStrings
				.getString("OCAUIButtonOK"));
		buttonBean.setOnClick("javascript:history.back(); return false;");
		pageButtonBarBean2.addIndexedChild(buttonBean);
		errorMenu.setContentFooter(pageButtonBarBean2);
		return errorMenu;
	}

	/**
	 * Builds the level-1 home page: a header, intro text, a bullet table, rows of import links
	 * (/oca/certImport and /oca/crlImport) and download links (/oca/certDownload and
	 * /oca/crlBaseDownload). A 275-wide tutorial box on the end side links to the user and server
	 * certificate listings. The pageLayout argument is replaced by a new menu.
	 */
	private static PageLayoutBean getUserHomePage(PageLayoutBean pageLayout, OCMRequest request) {
		PageLayoutBean pageLayout2 = OCMMenuRender.getUserMenu(1, null, false, request);
		SpacerBean spacerBean = new SpacerBean(4, 4);
		RowLayoutBean spacerRow = new RowLayoutBean();
		spacerRow.addIndexedChild(spacerBean);
		StyledTextBean homeText03 = new StyledTextBean("row1");
		homeText03.setText(OCMStrings.getString("OCAUIUserHomeText03"));
		StyledTextBean homeText04 = new StyledTextBean("row2");
		homeText04.setText(OCMStrings.getString("OCAUIUserHomeText04"));
		StyledTextBean homeText05 = new StyledTextBean("row3");
		homeText05.setText(OCMStrings.getString("OCAUIUserHomeText05"));
		StyledTextBean homeText13 = new StyledTextBean("row11");
		homeText13.setText(OCMStrings.getString("OCAUIUserHomeText13"));
		StyledTextBean homeText14 = new StyledTextBean("row12");
		homeText14.setText(OCMStrings.getString("OCAUIUserHomeText14"));
		StyledTextBean homeText15 = new StyledTextBean("row13");
		homeText15.setText(OCMStrings.getString("OCAUIUserHomeText15"));

		LinkBean certImportLink = new LinkBean(OCMStrings.getString("OCAUIUserHomeClick") + " ",
				"/oca/certImport");
		LinkBean crlImportLink = new LinkBean(OCMStrings.getString("OCAUIUserHomeClick") + " ",
				"/oca/crlImport");

		// One bullet ImageBean instance is added to every bullet row, and spacerRow is likewise
		// added in several places.
		ImageBean imageBean = new ImageBean("/oca/images/bullet.gif");
		RowLayoutBean text03Row = new RowLayoutBean();
		text03Row.addIndexedChild(imageBean);
		text03Row.addIndexedChild(homeText03);
		RowLayoutBean text04Row = new RowLayoutBean();
		text04Row.addIndexedChild(imageBean);
		text04Row.addIndexedChild(homeText04);
		RowLayoutBean text05Row = new RowLayoutBean();
		text05Row.addIndexedChild(imageBean);
		text05Row.addIndexedChild(homeText05);
		RowLayoutBean text15Row = new RowLayoutBean();
		text15Row.addIndexedChild(imageBean);
		text15Row.addIndexedChild(homeText15);
		RowLayoutBean certImportRow = new RowLayoutBean();
		certImportRow.addIndexedChild(imageBean);
		certImportRow.addIndexedChild(certImportLink);
		certImportRow.addIndexedChild(new SpacerBean(8, 8));
		certImportRow.addIndexedChild(homeText13);
		RowLayoutBean crlImportRow = new RowLayoutBean();
		crlImportRow.addIndexedChild(imageBean);
		crlImportRow.addIndexedChild(crlImportLink);
		crlImportRow.addIndexedChild(new SpacerBean(8, 8));
		crlImportRow.addIndexedChild(homeText14);
		ImageBean imageBean1 = new ImageBean("/oca/images/quicktutorial.gif");
		TableLayoutBean tableLayout = new TableLayoutBean();
		// The first bullet table shows text 15 before text 03.
		tableLayout.addIndexedChild(text15Row);
		tableLayout.addIndexedChild(text03Row);
		TableLayoutBean tableLayout2 = new TableLayoutBean();
		tableLayout2.addIndexedChild(certImportRow);
		tableLayout2.addIndexedChild(crlImportRow);
		RowLayoutBean row3 = new RowLayoutBean();
		row3.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
		row3.addIndexedChild(OCMPageUtils.getCellFormat("left", tableLayout));
		TableLayoutBean tableLayout3 = new TableLayoutBean();
		tableLayout3.addIndexedChild(row3);
		RowLayoutBean rowLayout3 = new RowLayoutBean();
		rowLayout3.addIndexedChild(tableLayout3);
		RowLayoutBean rowLayout4 = new RowLayoutBean();
		rowLayout4.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
		rowLayout4.addIndexedChild(OCMPageUtils.getCellFormat("left", tableLayout2));
		TableLayoutBean tableLayout4 = new TableLayoutBean();
		tableLayout4.addIndexedChild(rowLayout4);
		RowLayoutBean rowLayout6 = new RowLayoutBean();
		rowLayout6.addIndexedChild(tableLayout4);

		// The download links reuse the same click label as the import links and differ only in
		// their target paths.
		LinkBean certDownloadLink = new LinkBean(OCMStrings.getString("OCAUIUserHomeClick") + " ",
				"/oca/certDownload");
		LinkBean crlDownloadLink = new LinkBean(OCMStrings.getString("OCAUIUserHomeClick") + " ",
				"/oca/crlBaseDownload");

		StyledTextBean homeText09 = new StyledTextBean("row9");
		homeText09.setText(OCMStrings.getString("OCAUIUserHomeText09"));
		StyledTextBean homeText10 = new StyledTextBean("row10");
		homeText10.setText(OCMStrings.getString("OCAUIUserHomeText10"));

		RowLayoutBean row4 = new RowLayoutBean();
		row4.addIndexedChild(imageBean);
		row4.addIndexedChild(certDownloadLink);
		row4.addIndexedChild(new SpacerBean(8, 8));
		row4.addIndexedChild(homeText09);
		RowLayoutBean row5 = new RowLayoutBean();
		row5.addIndexedChild(imageBean);
		row5.addIndexedChild(crlDownloadLink);
		row5.addIndexedChild(new SpacerBean(8, 8));
		row5.addIndexedChild(homeText10);
		TableLayoutBean tableLayout6 = new TableLayoutBean();
		tableLayout6.addIndexedChild(row4);
		tableLayout6.addIndexedChild(row5);
		RowLayoutBean rowLayout7 = new RowLayoutBean();
		rowLayout7.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
		rowLayout7.addIndexedChild(OCMPageUtils.getCellFormat("left", tableLayout6));
		TableLayoutBean tableLayout7 = new TableLayoutBean();
		tableLayout7.addIndexedChild(rowLayout7);
		RowLayoutBean rowLayout8 = new RowLayoutBean();
		rowLayout8.addIndexedChild(tableLayout7);
		HeaderBean headerBean = new HeaderBean();
		headerBean.setText(OCMStrings.getString("OCAUIUserHomeText01"));
		headerBean.setStyleClass("OraHeaderSubSub");
		// The order of these calls is the vertical order on the page: header, margin, text 02,
		// spacer, bullet table, margin, import rows, spacer, margin, text 11, spacer, download
		// rows, margin.
		pageLayout2.addIndexedChild(headerBean);
		pageLayout2.addIndexedChild(OCMPageUtils.addTopMargin());
		pageLayout2.addIndexedChild(OCMPageUtils.getStyledTextBean("OCAUIUserHomeText02", null));
		pageLayout2.addIndexedChild(spacerRow);
		pageLayout2.addIndexedChild(rowLayout3);
		pageLayout2.addIndexedChild(OCMPageUtils.addTopMargin());
		pageLayout2.addIndexedChild(rowLayout6);
		pageLayout2.addIndexedChild(spacerRow);
		pageLayout2.addIndexedChild(OCMPageUtils.addTopMargin());
		pageLayout2.addIndexedChild(OCMPageUtils.getStyledTextBean("OCAUIUserHomeText11", null));
		pageLayout2.addIndexedChild(spacerRow);
		pageLayout2.addIndexedChild(rowLayout8);
		pageLayout2.addIndexedChild(OCMPageUtils.addTopMargin());

		// The tutorial links go through /oca/user with a FORM_NAME query parameter, which
		// getPageLayout dispatches: FUCertAuth opens the authentication chooser and FUSrvCert the
		// server listing.
		String userCertificatesText = OCMStrings.getString("OCAUIUserCertificates");
		String serverCertificatesText = OCMStrings.getString("OCAUIServerCertificates");
		LinkBean certificateLinkBean, serverCertificateLinkBean;
		certificateLinkBean = OCMPageUtils.createLinkBean(userCertificatesText, "/oca/user?FORM_NAME=FUCertAuth");
		serverCertificateLinkBean = OCMPageUtils.createLinkBean(serverCertificatesText, "/oca/user?FORM_NAME=FUSrvCert");
		// The tutorial box is set as the page end content, not added as an indexed child, so it
		// sits beside the main column instead of below it.
		ContentContainerBean contentContainerBean = new ContentContainerBean();
		contentContainerBean.setWidth("275");
		RowLayoutBean rowLayout9 = new RowLayoutBean();
		StyledTextBean styledText2 = new StyledTextBean("OraHeaderSubSub");
		styledText2.setText(OCMStrings.getString("OCAUITutorialTip"));
		rowLayout9.addIndexedChild(imageBean1);
		rowLayout9.addIndexedChild(styledText2);
		contentContainerBean.addIndexedChild(rowLayout9);
		StyledTextBean homeText06 = new StyledTextBean("row4");
		homeText06.setText(OCMStrings.getString("OCAUIUserHomeText06"));
		StyledTextBean homeText07 = new StyledTextBean("row5");
		homeText07.setText(OCMStrings.getString("OCAUIUserHomeText07"));
		StyledTextBean homeText08 = new StyledTextBean("row6");
		homeText08.setText(OCMStrings.getString("OCAUIUserHomeText08"));
		contentContainerBean.addIndexedChild(homeText06);
		contentContainerBean.addIndexedChild(spacerRow);
		contentContainerBean.addIndexedChild(certificateLinkBean);
		contentContainerBean.addIndexedChild(homeText07);
		contentContainerBean.addIndexedChild(spacerRow);
		contentContainerBean.addIndexedChild(serverCertificateLinkBean);
		contentContainerBean.addIndexedChild(homeText08);
		StackLayoutBean stackLayoutBean = new StackLayoutBean();
		stackLayoutBean.addIndexedChild(contentContainerBean);
		// setEnd takes a single bean, so the container is wrapped in a StackLayoutBean.
		pageLayout2.setEnd(stackLayoutBean);
		return pageLayout2;
	}

	/**
	 * Renders the normal page; the CRL error page is reached only through the three-argument
	 * overload with crlError true.
	 */
	public static void renderMarlinScreen(Servlet servlet, OCMRequest request) 
																	throws IOException {
		renderMarlinScreen(servlet, request, false);
	}

	/**
	 * Writes the whole HTML response in a fixed order: the stylesheet, the opening HTML tag with
	 * its language, the noscript block, the VB object, the title, then the body with two script
	 * tags and the page, and finally the screen scripts and the closing tag. crlError chooses
	 * getCRLErrorPage over getPageLayout. The writer is closed at the end, so callers cannot write
	 * more output.
	 */
	public static void renderMarlinScreen(Servlet servlet, 
								OCMRequest request, boolean crlError) throws IOException {
		OCMTrace.entering("OCMUserPages", "renderMarlinScreen");
		// The content type with its UTF-8 charset is set before getWriter, because the Servlet API
		// applies the character encoding only if it is set before the writer is obtained.
		request.getHttpResp().setContentType("text/html; charset=UTF-8");
		PrintWriter writer = request.getHttpResp().getWriter();
		ServletRenderingContext rc = new ServletRenderingContext(servlet,
				request.getHttpReq(), request.getHttpResp(), writer, "text/html");
		rc.setConfiguration(OCMPageUtils.setLocaleMapper(servlet));
		// The translation locale comes from the rendering context after the locale mapper has been
		// configured, so the call order matters.
		Locale locale = rc.getLocaleContext().getTranslationLocale();
		StyleSheetBean styleSheet = StyleSheetBean.sharedInstance();
		styleSheet.render(rc);
		// An underscore is turned into a hyphen; for example, en_US becomes en-US. A locale
		// without an underscore gives indexOf -1, and replaceAll then changes nothing.
		String s = locale.toString();
		if (s.indexOf("_") != 0)
			s = s.replaceAll("_", "-");
		writer.println("<HTML LANG=\"" + s + "\">");
		PageLayoutBean pageLayout2 = null;
		OCMPageUtils.addNoScript(writer);
		OCMScreenScripts.getVBObject(request, writer);
		BodyBean body = new BodyBean();
		HTMLWebBean script = null;
		// The validation script and the table-proxy script are loaded from fixed paths;
		// TableProxy.js is added first, so it appears first in the body.
		script = new HTMLWebBean("SCRIPT");
		script.setAttributeValue(AttributeKey.getAttributeKey("SRC"),
						"/oca/ocm_validation_script.js");
		HTMLWebBean script2 = null;
		script2 = new HTMLWebBean("SCRIPT");
		script2.setAttributeValue(AttributeKey.getAttributeKey("SRC"),
						"/uixi/jsLibs/TableProxy.js");
		body.addIndexedChild(script2);
		body.addIndexedChild(script);
		// The page must be built before the title is written, because the title text is read from
		// the page layout.
		if (crlError) {
			pageLayout2 = getCRLErrorPage(request);
		} else {
			pageLayout2 = getPageLayout(request);
		}
		// With a page title, the title is written as the OCAUITitle text, a hyphen, then the page
		// title; without one, only the OCAUITitle text is written.
		if (pageLayout2.getTitle() != null) {
			writer.println("<TITLE>" + OCMStrings.getString("OCAUITitle") + "-"
					+ pageLayout2.getTitle() + "</TITLE>");
		} else {
			writer.println("<TITLE>" + OCMStrings.getString("OCAUITitle")
					+ "</TITLE>");
		}
		body.addIndexedChild(pageLayout2);
		body.setAttributeValue(AttributeKey.getAttributeKey("BGCOLOR"),
				"WHITE");
		// The body is rendered last, after the head content printed directly to the writer.
		body.render(rc);
		// Screen scripts are written after the body and before the closing HTML tag.
		OCMScreenScripts.getScreenScripting(request, writer);
		writer.println("</HTML>");
		writer.flush();
		// Closing the writer ends the response, so nothing can be written after this method
		// returns.
		writer.close();
		OCMTrace.exiting("OCMUserPages", "renderMarlinScreen");
	}

	/**
	 * Shows one certificate in detail: its subject and issuer, its base64 encoding, the PKCS#7
	 * string from getPKCS7Str and, for each certificate in the chain, its subject, issuer and
	 * base64. The menu level comes from HEADER_LINK and the OK button returns to DEST_FORM_NAME.
	 * The first element of the Result vector must be an OCMCertificateDatabaseEntry.
	 */
	public static PageLayoutBean getAdvancedCACertDetails(
				PageLayoutBean pageLayout, OCMRequest request, String formName) {
		OCMTrace.entering("OCMCommonScreens", "getAdvancedCACertDetails");
		String destFormName = request.getHttpReq().getParameter("DEST_FORM_NAME");
		PageLayoutBean userMenu = null;
		Integer linkNumber = null;
		// HEADER_LINK must be a decimal integer string; a missing or non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		linkNumber = Integer.valueOf(request.getHttpReq().getParameter(
				"HEADER_LINK"));
		userMenu = OCMMenuRender.getUserMenu(linkNumber, destFormName, false, 
																		request);
		userMenu.setTitle(OCMStrings.getString("OCAUIHeadCertificateAdv"));
		TableLayoutBean tableLayout = new TableLayoutBean();
		tableLayout.setWidth("100%");
		OCMIRequest iRequest = request.getIRequest();
		OCMTrace.admin("Fetching Certificate from OCMRequest");
		X509 certificate = null;
		// Only the first Result entry is read, so any further entries are ignored.
		Vector results = (Vector) iRequest.get("Result");
		certificate = ((OCMCertificateDatabaseEntry) results.elementAt(0))
							.getCertificate();
		// The MIME encoder breaks lines at 76 characters using the platform separator, and one
		// more separator is appended. For example, 1000 DER bytes give 1336 base64 characters,
		// which is 17 full lines plus a 44-character line.
		java.util.Base64.Encoder bASE64Encoder = java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
		String encodedCert = bASE64Encoder.encodeToString(certificate.getEncoded()) + System.lineSeparator();
		// The encoded text is wrapped in a StringBuffer because displayBASE64 is called with it
		// below.
		StringBuffer base64CerStrings = new StringBuffer(encodedCert);
		// The second argument true is passed to getPKCS7Str, and its result is shown under the CA
		// base64 header.
		String base64CaStrings = 
									OCMFetchCertificateData.getPKCS7Str(certificate, true);
		Vector certChain = OCMFetchCertificateData.getCertChain();
		RowLayoutBean rowLayout;

		tableLayout.addIndexedChild(OCMPageUtils.addHorizantalLine());
		tableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		TableLayoutBean centerLayout = new TableLayoutBean();
		StringBuffer separator = new StringBuffer("  : ");
		StringBuffer label = null;
		StringBuffer value = null;

		RowLayoutBean subjectLayout;
		label = new StringBuffer(OCMStrings.getString("OCAUICertCADN"));
		value = new StringBuffer(OCMPageUtils.convertDNtoUTF8(
										certificate.getSubject()));
		subjectLayout = new RowLayoutBean();
		// A 28-wide spacer indents the subject and issuer rows; subject, separator and value form
		// one row per field.
		subjectLayout.addIndexedChild(OCMPageUtils.getCellFormat(null, 
										new SpacerBean(28, 0)));
		subjectLayout.addIndexedChild(OCMFetchCertificateData.getCertificateData(
										label, 0));
		subjectLayout.addIndexedChild(OCMFetchCertificateData.getCertificateData(
										separator, 0));
		subjectLayout.addIndexedChild(OCMFetchCertificateData.getCertificateData(
										value, 0));
		centerLayout.addIndexedChild(subjectLayout);
		label = new StringBuffer(OCMStrings.getString("OCAUICertIssuer"));
		value = new StringBuffer(certificate.getIssuer().toString());
		RowLayoutBean issuerLayout;
		issuerLayout = new RowLayoutBean();
		issuerLayout.addIndexedChild(OCMPageUtils.getCellFormat(null, 
												new SpacerBean(28, 0)));
		issuerLayout.addIndexedChild(OCMFetchCertificateData.getCertificateData(
												label, 0));
		issuerLayout.addIndexedChild(OCMFetchCertificateData.getCertificateData(
												separator, 0));
		issuerLayout.addIndexedChild(OCMFetchCertificateData.getCertificateData(
												value, 0));
		centerLayout.addIndexedChild(issuerLayout);
		RowLayoutBean layout = new RowLayoutBean();
		layout.addIndexedChild(centerLayout);
		tableLayout.addIndexedChild(layout);
		tableLayout.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		HeaderBean headerBean;
		RowLayoutBean rowLayout2;
		// The certificate block is rendered at width 64, and the PKCS#7 block below it at width
		// 70.
		headerBean = OCMPageUtils.getHeaderBean(
						OCMStrings.getString("OCAUICertBase64Cert"), null);
		headerBean.addIndexedChild(OCMFetchCertificateData.getCertificateData(
				OCMPageUtils.displayBASE64(base64CerStrings), 0, 64));
		headerBean.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		rowLayout2 = new RowLayoutBean();
		rowLayout2.addIndexedChild(headerBean);
		tableLayout.addIndexedChild(rowLayout2);
		RowLayoutBean rowLayout3;
		HeaderBean headerBean2;
		headerBean2 = OCMPageUtils.getHeaderBean(
						OCMStrings.getString("OCAUICertBase64CertCA"), null);
		headerBean2.addIndexedChild(OCMFetchCertificateData.getCertificateData(
				OCMPageUtils.displayBASE64(base64CaStrings), 0, 70));
		headerBean2.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		rowLayout3 = new RowLayoutBean();
		rowLayout3.addIndexedChild(headerBean2);
		tableLayout.addIndexedChild(rowLayout3);
		// The chain section appears only when getCertChain returns at least one certificate; its
		// header text is also added as the first line of data.
		if (certChain.size() > 0) {
			HeaderBean header;
			StringBuffer header2= new StringBuffer(OCMStrings.
												getString("OCAUICertBase64CertCAList"));
			header = OCMPageUtils.getHeaderBean(header2.toString(), null);
			header.addIndexedChild(OCMFetchCertificateData.
												getCertificateData(header2, 0));
			header.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			X509 cacert = null;
			java.util.Base64.Encoder bASE64Encoder2 = java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
			// Each chain certificate appends its subject line, issuer line and base64 block,
			// encoded in the same 76-character MIME form as above, to the single shared header
			// bean.
			for (int i = 0; i < certChain.size(); i++) {
				cacert = (X509) certChain.elementAt(i);
				String base64CaCertString = new StringBuffer(
						bASE64Encoder2.encodeToString(cacert.getEncoded()) + System.lineSeparator()).toString();
				StringBuffer subjectBuffer = new StringBuffer(OCMStrings.
												getString("OCAUICertCADN"));
				StringBuffer issuerBuffer = new StringBuffer(OCMStrings.
												getString("OCAUICertIssuer"));
				header.addIndexedChild(OCMFetchCertificateData.
								getCertificateData(subjectBuffer.append(OCMPageUtils.
												convertDNtoUTF8(cacert.getSubject())), 0));
				header.addIndexedChild(OCMFetchCertificateData.
								getCertificateData(issuerBuffer.append(cacert.getIssuer()), 0));
				header.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
				header.addIndexedChild(OCMFetchCertificateData.getCertificateData(
						OCMPageUtils.displayBASE64(base64CaCertString), 0, 64));
				header.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
				rowLayout = new RowLayoutBean();
				rowLayout.addIndexedChild(header);
				tableLayout.addIndexedChild(rowLayout);
			}
		}
		// The OK form restores the saved query with setQueryFields mode 0 and sets FORM_NAME to
		// DEST_FORM_NAME, so submitting it reopens the listing that led here.
		FormBean formBean = new FormBean();
		formBean.setName("OCMCACertAdvancedForm");
		String buttonLabel = OCMStrings.getString("OCAUIButtonOK");
		SubmitButtonBean button = new SubmitButtonBean(buttonLabel, formBean.getName());
		// The button was created with the original form's name before this call, so it depends on
		// the returned form keeping that name.
		FormBean formBean2 = OCMPageUtils.setQueryFields(request, formBean, 0);
		formBean2.addIndexedChild(new FormValueBean("FORM_NAME", destFormName));
		formBean2.addIndexedChild(button);
		PageButtonBarBean pageButtonBarBean;
		pageButtonBarBean = new PageButtonBarBean();
		pageButtonBarBean.addIndexedChild(formBean2);
		userMenu.addIndexedChild(tableLayout);
		userMenu.setContentFooter(pageButtonBarBean);
		OCMTrace.exiting("OCMCommonScreens", "getAdvancedCACertDetails");
		return userMenu;
	}

	private static PageLayoutBean renderAdminErrorScreen(
							PageLayoutBean pageLayout, String errorText, 
							String errFormName) {
		FormBean form = new FormBean(errFormName);
		TableLayoutBean table = new TableLayoutBean();
		table.setWidth("100%");
		table.addIndexedChild(OCMPageUtils.addTopMargin());
		table.addIndexedChild(OCMPageUtils.getErrorMessage("error", errorText));
		table.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		form.addIndexedChild(table);
		form.setMethod("POST");
		pageLayout.addIndexedChild(form);
		pageLayout.setCopyright(OCMPageUtils.getCopyRight());
		return pageLayout;
	}

	/**
	 * Builds the error page used when no CRL is available to download: the level-1 user menu, the
	 * OCANoCRLToDownload message and an OK button that goes back in browser history without a new
	 * request.
	 */
	private static PageLayoutBean getCRLErrorPage(OCMRequest request) {
		String str;
		str = null;
		str = OCMStrings.getString("OCANoCRLToDownload");
		PageLayoutBean pageLayout;
		pageLayout = OCMMenuRender.getUserMenu(1, null, false, request);
		pageLayout.addIndexedChild(OCMPageUtils.getErrorMessage("error", str));
		PageButtonBarBean buttonBarBean = null;
		buttonBarBean = new PageButtonBarBean();
		ButtonBean okButton = new ButtonBean(OCMStrings
				.getString("OCAUIButtonOK"));
		okButton.setOnClick("javascript:history.back(); return false;");
		buttonBarBean.addIndexedChild(okButton);
		pageLayout.setContentFooter(buttonBarBean);
		return pageLayout;
	}
}
