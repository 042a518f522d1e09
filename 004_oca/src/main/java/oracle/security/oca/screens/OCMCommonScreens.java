/*
 * Builds the UIX page beans for the certificate screens that the user area and the admin area
 * share: the advanced search page, result and error messages, certificate details, certificate
 * request approval, and the renew and revoke confirmation pages. getTableDetails reads the
 * ACTION_TYPE parameter and hands off to one of the other builders, and most builders hand off to
 * getConfirmationMessage when the request status is an error. Each builder starts from a menu page
 * built by OCMMenuRender, reads HTTP parameters and the "Result" vector of the OCMIRequest, and
 * adds POST forms. Hidden fields in those forms (FORM_NAME, requestType, requestSubType,
 * ACTION_TYPE and others) tell the servlet what the next submit should do. The methods are static
 * and keep no fields, so every call builds a fresh tree of beans.
 */
package oracle.security.oca.screens;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.CertificateDatabaseEntry;
import com.ixvetro.crypto.RSAPublicKey;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.form.DateFieldBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.ResetButtonBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.ContentContainerBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageChoiceBean;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;
import oracle.cabo.ui.beans.message.MessageTextInputBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;
import oracle.cabo.ui.validate.DateValidater;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;


/**
 * This class contains methods which are common to User area and Admin area.
 * Since lot of screens in user area and Admin area are similar these are grouped together.
 */
public class OCMCommonScreens
{

/**
* This method renders various search options available to search for a Certificate or Certificate Request.
*/
public static PageLayoutBean getAdvancedSearchForm(PageLayoutBean pb, OCMRequest request, String srvName, 
							String destination, String userType, int destinationType)
{
	// Entering and exiting trace calls bracket the method; the exiting call runs only on a normal
	// return.
	OCMTrace.entering("OCMCommonScreens", "getAdvancedSearchForm");

	// The pb argument is not used as the base page; a fresh menu page is built from userType
	// instead.
	PageLayoutBean pageLayout = null;
    
	// userType must not be null because equals is called on it. "ADMIN" gets the admin menu and
	// any other value gets the user menu.
	if (userType.equals("ADMIN")){
		pageLayout = OCMMenuRender.getAdminMenu(destinationType, srvName, false, request);
	}
	else{
		pageLayout = OCMMenuRender.getUserMenu(destinationType, srvName, false, request);
	}

	// Display advanced search for Certificate Request status
	
	OCMTrace.admin("Creating layout for search on Certificate Request Status");
	
	// Each search section is its own 60% wide "light" container with its own header key, and each
	// holds exactly one form with its own Go button.
	ContentContainerBean containerBean = OCMPageUtils.getContainerBean("60%", "light", "OCAUIAdvSrchHeadCertReq");
	
	// The form name doubles as the target of the Go button below, so renaming the form without
	// renaming the button reference would leave the button submitting nothing.
	FormBean optRequestStatus = new FormBean("OCMAdvSearchReqStatus");
	TableLayoutBean optStatusItemTable = new TableLayoutBean();   
	optStatusItemTable.setWidth("100%");   
	
	// Create message choice list of Certificate Request status types
	
	MessageChoiceBean menuChoice = new MessageChoiceBean("certificateRequestStatus");    
	// The option values are status codes posted as certificateRequestStatus: "1" under the pending
	// label (preselected by the third argument), "4" under rejected and "5" under certified.
	menuChoice.addOption(new OptionBean(OCMStrings.getString("OCAUICertReqPending"), "1", true));
	menuChoice.addOption(new OptionBean(OCMStrings.getString("OCAUICertReqRejected"), "4"));
	menuChoice.addOption(new OptionBean(OCMStrings.getString("OCAUICertReqCertified"), "5"));
	  
	menuChoice.setPrompt(OCMStrings.getString("OCAUIAdvSearchCertReqStat"));
	
	// The second constructor argument is the form name, which binds this submit button to the
	// request status form.
	SubmitButtonBean button = new SubmitButtonBean(OCMStrings.getString("OCAUIButtonGo"), 
										optRequestStatus.getName());
	RowLayoutBean rowButtonLayout = new RowLayoutBean();
	
	// Two horizontal spacers and a 2 by 5 spacer cell push the Go button to the right of the row.
	rowButtonLayout.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
	rowButtonLayout.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
	rowButtonLayout.addIndexedChild(OCMPageUtils.getCellFormat("", new SpacerBean(2, 5)));
	rowButtonLayout.addIndexedChild(OCMPageUtils.getCellFormat("right",button));
	
	// Rows go into the table in display order: top margin, vertical spacer, the choice row, then
	// the button row.
	optStatusItemTable.addIndexedChild(OCMPageUtils.addTopMargin());
	RowLayoutBean rTextItemLayout = new RowLayoutBean();
	
	rTextItemLayout.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
	rTextItemLayout.addIndexedChild(OCMPageUtils.getCellFormat("",menuChoice));
	
	optStatusItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	optStatusItemTable.addIndexedChild(rTextItemLayout);			// Add message choice details
	optStatusItemTable.addIndexedChild(rowButtonLayout);			// Add go button
	
	optRequestStatus.addIndexedChild(optStatusItemTable);
	// These hidden fields make the Go button ask for certificate requests: SEARCH_FOR is
	// CERT_REQUEST, with a retrieval of subtype getCertificateRequest. FORM_NAME appends "FSearch"
	// to srvName, so srvName "FAInterf" posts "FAInterfFSearch".
	optRequestStatus.addIndexedChild(new FormValueBean("SEARCH_FOR", "CERT_REQUEST"));
	optRequestStatus.addIndexedChild(new FormValueBean("requestType","retrieval"));
	optRequestStatus.addIndexedChild(new FormValueBean("requestSubType","getCertificateRequest"));
	optRequestStatus.addIndexedChild(new FormValueBean("FORM_NAME",srvName+"FSearch"));
	// All search forms post to the same destination; only their hidden fields tell the searches
	// apart.
	optRequestStatus.setMethod("POST");    
	optRequestStatus.setDestination(destination);
	
	containerBean.addIndexedChild(optRequestStatus);

	// Display advanced search for Distinguished Name
	
	OCMTrace.admin("Creating layout for search on DN");
	
	ContentContainerBean containerBeanDN= OCMPageUtils.getContainerBean("60%", "light", "OCAUIAdvSrchHeadDN");
	
	FormBean formDistName = new FormBean("OCMAdvSearchDN");
	TableLayoutBean optDNItemTable = new TableLayoutBean();   
	optDNItemTable.setWidth("100%");   
	
	optDNItemTable.addIndexedChild(OCMPageUtils.addTopMargin());
	
	// This choice bean and the label bean below are single objects that are added to three forms
	// (DN, advanced DN and serial number range), so any change to them shows in all three
	// sections.
	MessageChoiceBean dNchoice = OCMPageUtils.getSearchChoice(userType);
  	
	MessageStyledTextBean stMsgSearchList = new MessageStyledTextBean("UserChoiceList"); 
	stMsgSearchList.setText(OCMStrings.getString("OCAUserSearchText"));
	
	// The short description gives the choice the same text as its visible label.
	dNchoice.setShortDesc(OCMStrings.getString("OCAUserSearchText"));
	
	RowLayoutBean rowSearchList= new RowLayoutBean();
	rowSearchList.addIndexedChild(OCMPageUtils.getCellFormat("right",stMsgSearchList));		
	rowSearchList.addIndexedChild(OCMPageUtils.getCellFormat("left",dNchoice));	
	optDNItemTable.addIndexedChild(rowSearchList);	
	
	optDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	
	// Each DN part is a text item whose field name (CN, EMAIL, OU, O, L, ST) becomes the posted
	// parameter, 30 columns wide and one row high, with no initial value and no tip.
	optDNItemTable.addIndexedChild(OCMPageUtils.addTextItemBean(new RowLayoutBean(),"CNName","OCAUserCN","CN",null,
		30, 1, false, false, false,null));
	optDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    
	optDNItemTable.addIndexedChild(OCMPageUtils.addTextItemBean(new RowLayoutBean(),"EmailName","OCAUITextDNEmail","EMAIL",null,
		30, 1, false, false, false,null));
	optDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    
	optDNItemTable.addIndexedChild(OCMPageUtils.addTextItemBean(new RowLayoutBean(),"OUName","OCAUITextDNOU","OU",null,
		30, 1, false, false, false,null));
	optDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    
	optDNItemTable.addIndexedChild(OCMPageUtils.addTextItemBean(new RowLayoutBean(),"OName","OCAUITextDNO","O",null,
		30, 1, false, false, false,null));
	optDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    
	optDNItemTable.addIndexedChild(OCMPageUtils.addTextItemBean(new RowLayoutBean(),"LName","OCAUITextDNL","L",null,
		30, 1, false, false, false,null));
	optDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    
	optDNItemTable.addIndexedChild(OCMPageUtils.addTextItemBean(new RowLayoutBean(),"STName","OCAUITextDNST","ST",null,
		30, 1, false, false, false,null));
	optDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    
	// The country choice is built by getCountryList with no preselected value, and gets the
	// country label as its short description.
	MessageChoiceBean countryList = OCMPageUtils.getCountryList(null, true);
	countryList.setShortDesc(OCMStrings.getString("OCAUITextDNC"));
    
	MessageStyledTextBean text = new MessageStyledTextBean("UserChoiceList");
	text.setText(OCMStrings.getString("OCAUITextDNC"));
    
	RowLayoutBean rowLayout8=new RowLayoutBean();
	rowLayout8.addIndexedChild(OCMPageUtils.getCellFormat("right",text));
	rowLayout8.addIndexedChild(OCMPageUtils.getCellFormat("left",countryList));
	optDNItemTable.addIndexedChild(rowLayout8);
	optDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());		
 	  
	SubmitButtonBean buttonDN = new SubmitButtonBean(OCMStrings.getString("OCAUIButtonGo"),
										formDistName.getName());
	RowLayoutBean rowButtonLayoutDN = new RowLayoutBean();
	
	// Unlike the status form, this button row is indented with left-margin spacers before the 2 by
	// 5 spacer and the right-aligned button.
	rowButtonLayoutDN.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rowButtonLayoutDN.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rowButtonLayoutDN.addIndexedChild(new SpacerBean(2,5));	
	rowButtonLayoutDN.addIndexedChild(OCMPageUtils.getCellFormat("right", buttonDN));
	
	optDNItemTable.addIndexedChild(rowButtonLayoutDN);			// Add go button
	
	formDistName.addIndexedChild(optDNItemTable);
	
	// Hidden parameters...
	
	formDistName.addIndexedChild(new FormValueBean("requestorID",""));	
	// requestorID, certificateRequestDN and requestSubType are posted empty from this form; only
	// FORM_NAME and requestType carry fixed values.
	formDistName.addIndexedChild(new FormValueBean("certificateRequestDN",""));		
	formDistName.addIndexedChild(new FormValueBean("FORM_NAME",srvName+"FSearch"));
	formDistName.addIndexedChild(new FormValueBean("requestType","retrieval"));
	formDistName.addIndexedChild(new FormValueBean("requestSubType",""));
	formDistName.setMethod("POST");    
	formDistName.setDestination(destination);
	
	containerBeanDN.addIndexedChild(formDistName);

	// Display advanced search for Advanced Distinguished Name
	
	OCMTrace.admin("Creating layout for search on Advanced DN");
	
	ContentContainerBean containerBeanAdvDN= OCMPageUtils.getContainerBean("60%", "light", "OCAUIAdvSrchHeadAdvDN");
	
	FormBean formBeanAdvDistName = new FormBean("OCMAdvSearchAdvDN");
	TableLayoutBean optAdvDNItemTable = new TableLayoutBean();   
	optAdvDNItemTable.setWidth("100%");   
	
	optAdvDNItemTable.addIndexedChild(OCMPageUtils.addTopMargin());
	
	RowLayoutBean rowAdvLayout7=new RowLayoutBean();
	rowAdvLayout7.addIndexedChild(OCMPageUtils.getCellFormat("right",stMsgSearchList));
	rowAdvLayout7.addIndexedChild(OCMPageUtils.getCellFormat("left",dNchoice));
	optAdvDNItemTable.addIndexedChild(rowAdvLayout7);
	optAdvDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    
	// The advanced DN is one 50-column, four-row text item posted under the field name
	// requestorID, with a tip key, so this form needs no separate requestorID hidden field.
	optAdvDNItemTable.addIndexedChild(OCMPageUtils.addTextItemBean(new RowLayoutBean(),"AdvDName","OCAUIAdvancedDN", "requestorID",
		null, 50, 4, false, true, false, "OCAUITextDNAdvTip"));
	optAdvDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
 	  
	SubmitButtonBean buttonAdvDN = new SubmitButtonBean(OCMStrings.getString("OCAUIButtonGo"),
										formBeanAdvDistName.getName());
	RowLayoutBean rowAdvButtonLayoutDN = new RowLayoutBean();
	
	rowAdvButtonLayoutDN.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rowAdvButtonLayoutDN.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rowAdvButtonLayoutDN.addIndexedChild(new SpacerBean(2,5));
	rowAdvButtonLayoutDN.addIndexedChild(OCMPageUtils.getCellFormat("right", buttonAdvDN));
	
	optAdvDNItemTable.addIndexedChild(rowAdvButtonLayoutDN);			// Add go button
	
	formBeanAdvDistName.addIndexedChild(optAdvDNItemTable);
	
	// Hidden parameters...
	
	formBeanAdvDistName.addIndexedChild(new FormValueBean("FORM_NAME",srvName+"FSearch"));	
	// As in the plain DN form, certificateRequestDN and requestSubType start empty.
	formBeanAdvDistName.addIndexedChild(new FormValueBean("certificateRequestDN",""));	
	formBeanAdvDistName.addIndexedChild(new FormValueBean("requestType","retrieval"));
	formBeanAdvDistName.addIndexedChild(new FormValueBean("requestSubType",""));
	formBeanAdvDistName.setMethod("POST");    
	formBeanAdvDistName.setDestination(destination);
	
	containerBeanAdvDN.addIndexedChild(formBeanAdvDistName);

	// Display advanced search for Serial Number Range
	
	OCMTrace.admin("Creating layout for search on Serial Number Range");
	
	// The serial number range section reuses the shared choice and label beans in its first row.
	ContentContainerBean containerBeanSerUffialNumberRange= OCMPageUtils.getContainerBean("60%", "light", "OCAUIAdvSrchHeadRange");
	
	FormBean SNRFormBean = new FormBean("OCMAdvSearchRange");
	TableLayoutBean optRangeDNItemTable = new TableLayoutBean();   
	optRangeDNItemTable.setWidth("100%");   
	
	optRangeDNItemTable.addIndexedChild(OCMPageUtils.addTopMargin());
	
	RowLayoutBean rowSNRLayout7=new RowLayoutBean();
	rowSNRLayout7.addIndexedChild(OCMPageUtils.getCellFormat("right",stMsgSearchList));
	rowSNRLayout7.addIndexedChild(OCMPageUtils.getCellFormat("left",dNchoice));
	optRangeDNItemTable.addIndexedChild(rowSNRLayout7);
	optRangeDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	
	// The lower and upper bounds are posted as fromSerialNo and toSerialNo, each 20 columns wide;
	// no range check is made on this page.
	optRangeDNItemTable.addIndexedChild(OCMPageUtils.addTextItemBean(new RowLayoutBean(),"LowReqIDText","OCAUISearchLowSlNum","fromSerialNo",null,
		20, 1, false, true, false, null));
	optRangeDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    
	optRangeDNItemTable.addIndexedChild(OCMPageUtils.addTextItemBean(new RowLayoutBean(),"HighReqIDText","OCAUISearchHighSlNum","toSerialNo",
		null, 20, 1, false, true, false,null));
	optRangeDNItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
    	  
	SubmitButtonBean buttonAdvRange = new SubmitButtonBean(OCMStrings.getString("OCAUIButtonGo"),
										SNRFormBean.getName());
	RowLayoutBean rowAdvButtonLayoutRangeDN = new RowLayoutBean();
						
	rowAdvButtonLayoutRangeDN.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rowAdvButtonLayoutRangeDN.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rowAdvButtonLayoutRangeDN.addIndexedChild(new SpacerBean(2,5));
	rowAdvButtonLayoutRangeDN.addIndexedChild(OCMPageUtils.getCellFormat("right", buttonAdvRange));
	
	optRangeDNItemTable.addIndexedChild(rowAdvButtonLayoutRangeDN);			// Add go button
	
	SNRFormBean.addIndexedChild(optRangeDNItemTable);
	
	// Hidden parameters...
		
	SNRFormBean.addIndexedChild(new FormValueBean("FORM_NAME",srvName+"FSearch"));
	SNRFormBean.addIndexedChild(new FormValueBean("requestType","retrieval"));
	SNRFormBean.addIndexedChild(new FormValueBean("requestSubType",""));
	SNRFormBean.setMethod("POST");    
	SNRFormBean.setDestination(destination);
	
	containerBeanSerUffialNumberRange.addIndexedChild(SNRFormBean);
	
	// Display advanced search for Certificate status
	
	ContentContainerBean containerBeanCertStatus= OCMPageUtils.getContainerBean("60%", "light", "OCAUIAdvSrchHeadCert");
	
	FormBean optCertStatus = new FormBean("OCMAdvSearchCertStatus");
	TableLayoutBean optCertStatusItemTable = new TableLayoutBean();   
	optCertStatusItemTable.setWidth("100%");   
		
	// Certificate status codes are posted as certificateStatus: "1" under the valid label
	// (preselected), "3" under revoked and "4" under expired.
	MessageChoiceBean menuCertChoice = new MessageChoiceBean("certificateStatus");    
	menuCertChoice.addOption(new OptionBean(OCMStrings.getString("OCAUICertValid"), "1", true));
	menuCertChoice.addOption(new OptionBean(OCMStrings.getString("OCAUICertReqRevoked"), "3"));
	menuCertChoice.addOption(new OptionBean(OCMStrings.getString("OCAUICertReqExpired"), "4"));
	  
	menuCertChoice.setPrompt(OCMStrings.getString("OCAUIAdvSearchCertStat"));
	
	SubmitButtonBean buttonCert = new SubmitButtonBean(OCMStrings.getString("OCAUIButtonGo"),
										optCertStatus.getName());
	RowLayoutBean rowCertButtonLayout = new RowLayoutBean();
	
	// Four left-margin spacers indent this button further than the button in the request status
	// section.
	rowCertButtonLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rowCertButtonLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rowCertButtonLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rowCertButtonLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rowCertButtonLayout.addIndexedChild(OCMPageUtils.getCellFormat("",new SpacerBean(2, 5)));
	rowCertButtonLayout.addIndexedChild(OCMPageUtils.getCellFormat("right",buttonCert));
	
	optCertStatusItemTable.addIndexedChild(OCMPageUtils.addTopMargin());
	RowLayoutBean rCertTextItemLayout = new RowLayoutBean();
	
	rCertTextItemLayout.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
	rCertTextItemLayout.addIndexedChild(OCMPageUtils.getCellFormat("",menuCertChoice));
	
	optCertStatusItemTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	optCertStatusItemTable.addIndexedChild(rCertTextItemLayout);			// Add message choice details
	optCertStatusItemTable.addIndexedChild(rowCertButtonLayout);			// Add go button
	optCertStatus.addIndexedChild(optCertStatusItemTable);
	// SEARCH_FOR CERT together with subtype getCertificates asks for certificates rather than
	// certificate requests.
	optCertStatus.addIndexedChild(new FormValueBean("SEARCH_FOR", "CERT"));
	optCertStatus.addIndexedChild(new FormValueBean("requestType","retrieval"));
	optCertStatus.addIndexedChild(new FormValueBean("requestSubType","getCertificates"));
	optCertStatus.addIndexedChild(new FormValueBean("FORM_NAME",srvName+"FSearch"));
	optCertStatus.setMethod("POST");    
	optCertStatus.setDestination(destination);
	
	containerBeanCertStatus.addIndexedChild(optCertStatus);
	
	// Each container is wrapped in a row that starts with a left-margin spacer, so all five
	// sections share the same indent.
	RowLayoutBean rReqStatusContainerLayout= new RowLayoutBean();
	rReqStatusContainerLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rReqStatusContainerLayout.addIndexedChild(containerBean);
	
	RowLayoutBean rCertDNContainerLayout= new RowLayoutBean();
	rCertDNContainerLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rCertDNContainerLayout.addIndexedChild(containerBeanDN);
	
	RowLayoutBean rCertADNContainerLayout= new RowLayoutBean();
	rCertADNContainerLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rCertADNContainerLayout.addIndexedChild(containerBeanAdvDN);
	
	RowLayoutBean rCertRangeContainerLayout= new RowLayoutBean();
	rCertRangeContainerLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rCertRangeContainerLayout.addIndexedChild(containerBeanSerUffialNumberRange);
	
	RowLayoutBean rCertStatusContainerLayout= new RowLayoutBean();
	rCertStatusContainerLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rCertStatusContainerLayout.addIndexedChild(containerBeanCertStatus);
	
	TableLayoutBean templateTable= new TableLayoutBean();
	templateTable.setWidth("100%");   
	
	// The bold inline style applies only to the "or" text that separates the sections.
	CSSStyle style = new CSSStyle();
	style.setProperty("font-weight","bold");
	
	MessageStyledTextBean text1 = new MessageStyledTextBean("AdvancedSearchOR");    
	text1.setText(OCMStrings.getString("OCAUIMesgOr"));
	text1.setInlineStyle(style); 
	
	// This single separator row bean is added to the template table up to three times below, once
	// between each pair of visible sections.
	RowLayoutBean rORMessageLayout = new RowLayoutBean();
	rORMessageLayout.addIndexedChild(OCMPageUtils.getLeftMarginSpacer());
	rORMessageLayout.addIndexedChild(OCMPageUtils.getCellFormat("left",text1));
	 
	// Certificate request search is only offered to administrators
	if(userType.equals("ADMIN"))
	{
		// Admins see the request status search first, followed by an "or" separator.
		templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		templateTable.addIndexedChild(rReqStatusContainerLayout);
		templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		templateTable.addIndexedChild(rORMessageLayout);
	}
	
	// The DN, advanced DN and serial number range sections are shown to every user type, separated
	// by "or"; a user therefore sees three sections and an admin sees five.
	templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	templateTable.addIndexedChild(rCertDNContainerLayout);
	
	templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	templateTable.addIndexedChild(rORMessageLayout);
		
	templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	templateTable.addIndexedChild(rCertADNContainerLayout);
	
	templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	templateTable.addIndexedChild(rORMessageLayout);
	
	templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	templateTable.addIndexedChild(rCertRangeContainerLayout);
	
	// The certificate status section and two trailing spacers are added for admins only.
	if(userType.equals("ADMIN"))
	{
		templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		templateTable.addIndexedChild(rORMessageLayout);
		
		templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		templateTable.addIndexedChild(rCertStatusContainerLayout);
		
		templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		templateTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	}
	
	// Cancel is a separate form that posts FORM_NAME set to srvName back to the same destination.
	FormBean cancelButton = new FormBean();
	cancelButton.setName("ButtonBeanFormCancel");
	cancelButton.addIndexedChild(new FormValueBean("FORM_NAME",srvName));

	// For an admin, Cancel also asks for certificate requests with status code "1", the same code
	// that is preselected in the request status choice above.
	if(userType.equals("ADMIN"))
	{
		cancelButton.addIndexedChild(new FormValueBean("requestType","retrieval"));
		cancelButton.addIndexedChild(new FormValueBean("requestSubType","getCertificateRequest"));
		cancelButton.addIndexedChild(new FormValueBean("certificateRequestStatus", "1"));
	}
	
	cancelButton.addIndexedChild(new SubmitButtonBean(OCMStrings.getString("OCAUIButtonCancel"), cancelButton.getName()));
	cancelButton.setDestination(destination);
	cancelButton.setMethod("POST");
	
	TableLayoutBean finalTable = new TableLayoutBean();
	
	// The title and the page status tip are fixed message keys and do not depend on userType.
	String titleKey = "OCAUserSearchAdvSearch";
	String reqTypeTextKey = "OCAUITipAdvancedScreen";
	
	pageLayout.setTitle(OCMStrings.getString(titleKey));
	MessageStyledTextBean headTip = new MessageStyledTextBean("headTip");    
	headTip.setText(OCMStrings.getString(reqTypeTextKey)); 
	
	pageLayout.setPageStatus(headTip);
			
	// The template table is wrapped in one row of a full-width final table, which becomes the page
	// content.
	RowLayoutBean scsucc = new RowLayoutBean();
	scsucc.addIndexedChild(templateTable);
	
	finalTable.addIndexedChild(scsucc);
	finalTable.setWidth("100%");   
	
	// The footer bar holds only the Cancel form; each Go button lives inside its own section.
	PageButtonBarBean	footerButtonBar = new PageButtonBarBean();
	footerButtonBar.addIndexedChild(cancelButton);
	
	pageLayout.addIndexedChild(finalTable);
	pageLayout.setContentFooter(footerButtonBar);
		
	OCMTrace.exiting("OCMCommonScreens", "getAdvancedSearchForm");
	return pageLayout;

	}

	/***
	 * Displays the result message of a task in the User area or Admin area, or the error
	 * message when the request failed.
	 */
	public static PageLayoutBean getConfirmationMessage(PageLayoutBean pb, OCMRequest request, String destination,
    						String srvName, String userType)
	{
		// Builds the page shown after an action completes or fails, picking the text from the
		// request status, the Result data and ACTION_TYPE.
		OCMTrace.entering("OCMCommonScreens", "getConfirmationMessage");
		PageLayoutBean pageLayout = null;

		// getFormDestination returns a pair: element 0 is an Integer menu type and element 1 is
		// the servlet path that the form posts to.
		Object[] array = OCMPageUtils.getFormDestination(srvName);
		int destinationType = ((Integer)array[0]).intValue();
		String destinationName = (String)array[1];
	    
		// This parameter contains action to perform. Like User clicks the button "Accept" or "Reject"
		String action = request.getHttpReq().getParameter("ACTION_TYPE");
		// applyPolicy is compared with "ON" below to decide whether to redisplay the certificate
		// request after a policy error.
		String apply = request.getHttpReq().getParameter("applyPolicy");
		String direct = request.getHttpReq().getParameter("direct");
        
		// Any non-blank "direct" parameter marks a direct call; it later makes OK close the window
		// instead of submitting.
		boolean isDirectProcess = false;
               
		if(direct!=null && direct.trim().length()>0){
			isDirectProcess = true;
		}
        
		OCMTrace.admin("Building Menu");

		// An admin without the web admin gets an empty menu with only the admin global buttons, an
		// admin with it gets the full admin menu, and any other userType gets the user menu.
		if (userType.equals("ADMIN") && !OCMContext.isWebadminAvailable()){
			pageLayout = OCMMenuRender.getEmptyMenu();
			pageLayout.setGlobalButtons(OCMMenuRender.getAdminGlobalButtons(srvName, action, false, request));
		}
		else if(userType.equals("ADMIN") && OCMContext.isWebadminAvailable()){
			pageLayout = OCMMenuRender.getAdminMenu(destinationType, srvName, false, request);
		}
		else{
			pageLayout = OCMMenuRender.getUserMenu(destinationType, srvName, false, request);
		}
	    
		String message = null;
        
		// The status is compared with the OCMRequest constants several times below to decide
		// between the info box and the error box.
		Integer status = request.getStatus();
		
		OCMIRequest iRequest = request.getIRequest();
		// The policy error type is read from the request by OCMPageUtils; the value "ERROR" is
		// tested just below.
		String errorType = OCMPageUtils.getPolicyErrorType(request);
		
		// A policy error with applyPolicy "ON" returns the certificate request details page at
		// once, so the admin can correct the posted values instead of seeing a message.
		if(errorType != null && errorType.equals("ERROR") && (apply != null && apply.equals("ON")) ){
			return OCMCommonScreens.getCertRequestDetails(pageLayout, request, destination, action);
		}            
        
		OCMTrace.admin("Checking if bootstrap result or others");
		
		// The message form is named after destination; the OK button below names the same form,
		// which is what makes it submit this form.
		FormBean form = new FormBean(destination);
		FormValueBean fb = new FormValueBean("FORM_NAME", srvName);
        
		// For unauthorized, RA error and error statuses, the message first comes from the "Result"
		// entry of the OCMRequest as a single string.
		if(status == OCMRequest.UNAUTHORIZED || status == OCMRequest.RA_ERROR || status == OCMRequest.ERROR)
		{
			message = (String)request.getResult("Result");
		}

		// messageArgs holds the parameter lines of an info message; only indexes 0 to 3 are filled
		// by the branches below.
		String[] messageArgs = new String[5];
		boolean hasMessageArgs = false;

		// With no message yet, the text is built from a vector of the internal request.
		if( message == null){
			Vector v = null;
			
			// For ERROR the vector comes from the "errors" entry, and otherwise from "Result".
			if (status == OCMRequest.ERROR){
				// On server error, the error objects are returned via a vector in "errors"
				v = (Vector) iRequest.get("errors");
			}
			else{
				v = (Vector) iRequest.get("Result");
			}
			
			// Every String element is appended in order with no separator and other element types
			// are skipped, so ["A", entry, "B"] gives "AB"; a null vector leaves the message null.
			if(v != null){
				for(int i = 0 ; i < v.size() ; i++){
					if(v.elementAt(i) instanceof String)
					{
						if(message == null)
							message = (String)v.elementAt(i);
						else
							message += (String)v.elementAt(i);		
					}
				}
			}
			// Action-specific texts are chosen only when the status is neither ERROR nor RA_ERROR,
			// and then ACTION_TYPE must not be null because equals is called on it.
			OCMTrace.admin("Adding message depending on action type");
			
			if (status != OCMRequest.ERROR && status != OCMRequest.RA_ERROR){
				// For manual enrollment, the collected text fills the first argument line and the
				// message becomes the fixed header text, with a second fixed line in
				// messageArgs[1].
				if(action.equals("MAN_AUTH_EN"))
				{
					String[] argsTemp = new String[1];
					argsTemp[0] = message;
		
					message = OCMStrings.getString("OCAUIFormCertReqID");
					messageArgs[0] = OCMStrings.getString("OCAUIFormCertReqID1", argsTemp);
					messageArgs[1] = OCMStrings.getString("OCAUIFormCertReqID2");
					
					hasMessageArgs = true; 
				}
				else if(action.equals("REVOKE"))
					message = OCMStrings.getString("OCAUIFormCertRevConf");
				else if(action.equals("RENEW"))
				{
					String[] argsTemp = new String[1];
					// Renew reads the new serial number from the first element of the Result
					// vector, which must be a CertificateDatabaseEntry.
					argsTemp[0] = ((CertificateDatabaseEntry)v.elementAt(0)).getSerialNo().toString();
					
					message = OCMStrings.getString("OCAUIFormCertRenewConf");
					messageArgs[0] = OCMStrings.getString("OCAUIFormCertRenewConf1", argsTemp);  
			    
					hasMessageArgs = true;
				}
				else if(action.equals("OCAUIActionApproveSubmit"))
				{
					String[] argsTemp = new String[1];
					argsTemp[0] = ((CertificateDatabaseEntry)v.elementAt(0)).getSerialNo().toString();
				
					message = OCMStrings.getString("OCAUIAdminAcceptCR");
					messageArgs[0] = OCMStrings.getString("OCAUIAdminAcceptCR1", argsTemp);
					// Approval shows the requestor's contact details parsed from the posted
					// ContactInformation after UTF-8 conversion; getContactInfo returns the parts
					// as an array.
					String[] text = OCMUtility.getContactInfo(new StringBuffer(
						OCMPageUtils.convertToUTF8(request.getHttpReq().getParameter(
								"ContactInformation"))).toString());
							
					String[] contactArray = {OCMStrings.getString("OCAUIPolName"),
										  OCMStrings.getString("OCAUITextContactMail"),
										  OCMStrings.getString("OCAUITextContactPhNum")};
					
					// Entry i of the parsed array goes to messageArgs[i+1] with the i-th label
					// (name, mail, phone). For example {"N", "", "P"} fills messageArgs[1] and
					// messageArgs[3] and leaves messageArgs[2] null.
					for(int temp = 1; temp <= text.length; temp++){
						if ((text[temp - 1]) != null && (text[temp - 1].length()) > 0)
							messageArgs[temp] = OCMUtility.addString(
								new String[] {OCMStrings.getString("OCAUIRequestor"), " ", 
										  contactArray[temp - 1], 
										  ":", 
										  text[temp - 1]});
					}
				
					hasMessageArgs = true;
				}
				else if(action.equals("OCAUIActionRejectSubmit"))
					message = OCMStrings.getString("OCAUIAdminRejectCR");
				else if(action.equals("OCACAUpdateCRL"))
					message = OCMStrings.getString("OCAUICRLUpdated");
			}
		}
		// The FORM_NAME hidden field is added only after the message is settled, so it comes
		// before any message table in the form.
		form.addIndexedChild(fb);
		TableLayoutBean infoTable = new TableLayoutBean();
		infoTable.setWidth("100%");
		infoTable.addIndexedChild(OCMPageUtils.addTopMargin());
		
		boolean messageAdded = false;
		OCMTrace.admin("Checing for Error status. Deciding on Type of error bean");
		
		// An info box is shown when the status is not an error kind, or when the message is still
		// null and the status is not ERROR. An error box is shown for any error kind with a
		// message. ERROR with no message shows nothing.
		if ((status != OCMRequest.ERROR && status != OCMRequest.UNAUTHORIZED && 
			status != OCMRequest.RA_ERROR ) || (message == null))
		{
			// This inner test is what keeps ERROR with a null message out of the info box.
			if (status != OCMRequest.ERROR)
			{
				if(hasMessageArgs)
					infoTable.addIndexedChild(OCMPageUtils.getErrorMessage("info", message, 
																	   messageArgs));
				else
					infoTable.addIndexedChild(OCMPageUtils.getErrorMessage("info", message));
				messageAdded = true;
			}
		}
		else
		{
			// The error box takes the plain message with no argument lines.
			infoTable.addIndexedChild(OCMPageUtils.getErrorMessage("error", message));
			messageAdded = true;
		}
		
		// The message table, with a spacer after it, goes into the form only when a box was
		// actually built.
		if (messageAdded){
			infoTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			form.addIndexedChild(infoTable);
		}
		OCMTrace.admin("Checking for policy errors");
		
		// getPolicyErrorRow returns null when there is nothing to warn about, and then no warning
		// table is added.
		RowLayoutBean paragraph = OCMPageUtils.getPolicyErrorRow(request);
		
		if (paragraph != null){
			TableLayoutBean warnTable = new TableLayoutBean();
			warnTable.setWidth("100%");
			
			// The top margin is added only when a message box sits above the warnings.
			if (messageAdded == true)
				warnTable.addIndexedChild(OCMPageUtils.addTopMargin());
			
			warnTable.addIndexedChild(paragraph);
		
			warnTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			
			form.addIndexedChild(warnTable); 
		}
		
		// Admins get the query fields that setQueryFields adds in mode 0, and its returned form
		// replaces the original.
		if(userType.equals("ADMIN"))
		{
			form= OCMPageUtils.setQueryFields(request, form,0);
		}
		
		String ssoUserDN = request.getSsoUserDN();
		// For menu type 2 with an SSO user, OK asks again for that user's certificates with status
		// code "1".
		if (destinationType == 2 && ssoUserDN != null){
			form.addIndexedChild(new FormValueBean("requestType","retrieval"));
			form.addIndexedChild(new FormValueBean("requestSubType","getCertificates"));
			form.addIndexedChild(new FormValueBean("requestorID",ssoUserDN));
			form.addIndexedChild(new FormValueBean("certificateStatus","1"));
		}
		
		// A plain user without an SSO identity gets the query fields instead.
		if(userType.equals("USER") && ssoUserDN == null)
		{
			form = OCMPageUtils.setQueryFields(request, form, 0);
		}
		
		form.setMethod("POST");
		// The form posts to the servlet path from getFormDestination; destination is used only as
		// the form name.
		form.setDestination(destinationName);
		pageLayout.addIndexedChild(form);
		
		PageButtonBarBean footerButtons =  new PageButtonBarBean();
		
		// The OK button is bound by name to the message form built above.
		SubmitButtonBean button = new SubmitButtonBean(OCMStrings.getString("OCAUIButtonOK"),
									destination);

		// In a direct call, OK closes the window and returns false, so the form is not submitted.
		if (isDirectProcess){
			button.setOnClick("javascript:window.close(); return false;");
		}

		footerButtons.addIndexedChild(button);
		pageLayout.setContentFooter(footerButtons);
		
		OCMTrace.exiting("OCMCommonScreens", "getConfirmationMessage");
		return pageLayout;
	}

/**
 * Depending on the action type, renders the certificate details, the certificate request details,
 * the revoke or renew confirmation, or the result message.
 */
	public static PageLayoutBean getTableDetails(PageLayoutBean pb, OCMRequest request, String destination, String userType)
	{
		// Routes the request by ACTION_TYPE to the matching page builder and returns pb unchanged
		// when no branch matches.
		OCMTrace.entering("OCMCommonScreens", "getTableDetails");
		PageLayoutBean pageLayout = pb;
		
		// DEST_FORM_NAME is passed on as the srvName of the confirmation builders.
		String destinationFormName = request.getHttpReq().getParameter("DEST_FORM_NAME");
			
		// ACTION_TYPE must be present, because the first test calls equals on it.
		String action = request.getHttpReq().getParameter("ACTION_TYPE");
		
		// The status is tested only after all of the action names in the third branch, so an
		// unauthorized or RA error with VIEW_DETAILS still goes to the certificate view, which
		// handles RA_ERROR itself.
		Integer status = request.getStatus();
		
		int oldServlet = 2;
		String anon = "/oca/anonServlet";
		
		OCMTrace.admin("Rendering Certificate / Certificate Request / Message");
		
		// Viewing details uses the five-argument builder with isUser false.
		if (action.equals("VIEW_DETAILS")) {
			pageLayout = getCertificateFromRequest(pb, request, destination, userType, false);
		}
		else if (action.equals("SSL_AUTH_EN") ||
				 action.equals("SSO_AUTH_EN")) {
			// SSL and SSO enrollments use the four-argument builder, with userType passed as its
			// type.
			pageLayout = getCertificateFromRequest(pb, request, destination, userType);
		}
		else if (action.equals("OCAUIActionRejectSubmit") ||
				 action.equals("OCAUIActionApproveSubmit") ||
				 action.equals("MAN_AUTH_EN") ||
				 action.equals("REVOKE") ||
				 action.equals("RENEW") || 
				 action.equals("OCACAUpdateCRL") ||
				 status == OCMRequest.UNAUTHORIZED || status == OCMRequest.RA_ERROR ) {
			// Finished actions, and unauthorized or RA error statuses, show the result message
			// page.
			pageLayout = getConfirmationMessage(pb, request, destination, destinationFormName, userType);
		}
		else if (action.equals("REVOKE_REQ")) {
			// REVOKE_REQ and RENEW_REQ show the confirmation forms, where the user picks a reason
			// or a validity before the real request is sent.
			pageLayout = getRevokeConfirmation(pb, request, destination, destinationFormName, userType);
		}
		else if (action.equals("RENEW_REQ")) {
			pageLayout = getRenewConfirmation(pb, request, destination, destinationFormName, userType);
		}
		else if (action.equals("APPROVE") ||
				 action.equals("REJECT")) {
			// APPROVE and REJECT show the certificate request page with the action passed through.
			pageLayout = getCertRequestDetails(pb, request, destination, action);
		}
		
		OCMTrace.exiting("OCMCommonScreens", "getTableDetails");
		return pageLayout;
	}

/**
 * Displays the details of the certificate found in the request result, with the buttons
 * to revoke, renew, import or download it.
 **/
public static PageLayoutBean getCertificateFromRequest(PageLayoutBean pb, OCMRequest request,
													String destination, String userType, boolean isUser)
{
	// Shows one certificate from the Result vector with the action buttons that fit its status,
	// the user type and the calling forms.
	OCMTrace.entering("OCMCommonScreens", "getCertificateFromRequest");
	
	PageLayoutBean pageLayout = pb;

	// DEST_FORM_NAME must not be null on the admin path, where equals is called on it, and it also
	// picks the destination on the user path.
	String destinationFormName = request.getHttpReq().getParameter("DEST_FORM_NAME");
	
	String anon = "/oca/anonServlet";
	
	String action = request.getHttpReq().getParameter("ACTION_TYPE");
	
	// As in the other builders, any non-blank "direct" parameter turns on direct mode.
	String direct = request.getHttpReq().getParameter("direct");
    
	boolean isDirectProcess = false;
           
	if(direct!=null && direct.trim().length()>0){
		isDirectProcess = true;
	}
	
	// destinationType stays 1 unless getFormDestination is consulted; it is later posted as
	// HEADER_LINK in the CA chain form.
	int destinationType = 1;
    
	// isSslSso is true only for the SSL and SSO enrollment actions; it hides the status and
	// signature algorithm rows and the Base64 sections, and selects the enrollment title.
	boolean isSslSso = ((action != null) && 
						(action.equals("SSL_AUTH_EN") || 
						 action.equals("SSO_AUTH_EN"))) ? true : false;
    
	OCMTrace.admin("Checking for Error. If error redirecting to method getConfirmationMessage");
	
	// ERROR and RA_ERROR go to the message page; UNAUTHORIZED is not tested here.
	if (request.getStatus() == OCMRequest.ERROR || request.getStatus() == OCMRequest.RA_ERROR){
		return getConfirmationMessage(pb, request, destination, destinationFormName, userType);
	}
	else {
		OCMTrace.admin("Not an Error. Building menu");
		
		String destinationName;
    	    
		// An admin coming from "FAInterf" uses that form's registered destination and menu type.
		if (userType.equals("ADMIN")){
			if (destinationFormName.equals("FAInterf")){
				Object[] array = OCMPageUtils.getFormDestination(destinationFormName);
				destinationType = ((Integer)array[0]).intValue();
				destinationName = (String)array[1];
				pageLayout = OCMMenuRender.getAdminMenu(destinationType, destinationFormName, false, request);
			}
			else{
				// Any other admin form gets menu type 3 and always posts to
				// "/oca/authUserServlet".
				pageLayout = OCMMenuRender.getAdminMenu(3, destinationFormName, false, request);
				destinationName = "/oca/authUserServlet";
			}
		}
		else{
			// A user's destination and menu type always come from getFormDestination.
			Object[] array = OCMPageUtils.getFormDestination(destinationFormName);
			destinationType = ((Integer)array[0]).intValue();
			destinationName = (String)array[1];
			// In direct mode the user menu is not built and pb is used as the page.
			if (!isDirectProcess){
				pageLayout = OCMMenuRender.getUserMenu(destinationType, destinationFormName, false, request);
			}
		}
		
		// The details form is only a container for the tables; each action button has its own form
		// in the footer.
		FormBean form = new FormBean();
		
		form.setName("CertificateDetails");
		
		TableLayoutBean ibFormTable = new TableLayoutBean();
		
		OCMIRequest iRequest = request.getIRequest();
		
		// messageArgs[0] carries the serial number into the certificate title.
		String[] messageArgs = new String[1];
		OCMTrace.admin("Fetching Certificate from OCMRequest 1");
		// The first element of the Result vector must be an OCMCertificateDatabaseEntry; an empty
		// vector makes elementAt throw.
		Vector certificateDetails = (Vector)iRequest.get("Result");
		
		OCMCertificateDatabaseEntry certificateDBEntry = (OCMCertificateDatabaseEntry)certificateDetails.elementAt(0);
				
		// The entry holds the parsed X509 certificate that all the detail rows below read from.
		X509 x509obj = certificateDBEntry.getCertificate();
		
		StringBuffer certSerialNoName = null;
		StringBuffer certSerialNo = null;
		
		// The serial label and value are filled only when the entry holds a certificate.
		if (x509obj != null){
			certSerialNoName = new StringBuffer(OCMStrings.getString("OCAUICertSlNumber"));
			certSerialNo = new StringBuffer(x509obj.getSerialNo().toString());
			messageArgs[0] = certSerialNo.toString();
		}
		
		// The encoder breaks lines every 76 characters. For example 1,000 DER bytes give 1,336
		// Base64 characters, written as 17 full lines and one 44-character line, with one more
		// line separator added at the end.
		java.util.Base64.Encoder base64obj= java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
		// The DER encoding is Base64 encoded for display and download. The MIME encoder inserts line
		// breaks.
		StringBuffer base64Cert= new StringBuffer(base64obj.encodeToString(x509obj.getEncoded()) + System.lineSeparator());
		
		// The PKCS#7 string is built for isUser and feeds both the PKCS#7 display and the import
		// form.
		String pkcs7Str = OCMFetchCertificateData.getPKCS7Str(x509obj, isUser);
		
		OCMFetchCertificateData.getCertChain();
		
		OCMTrace.admin("Adding Certificate Details to table layout");
		
		ibFormTable.setWidth("100%");	
		
		// One separator buffer is shared by every row, so it must not be modified.
		StringBuffer separator = new StringBuffer("  : ");
		RowLayoutBean row;
		
		TableLayoutBean rowTableLayout= new TableLayoutBean();
		
		// The normal title includes the serial number through messageArgs; SSL and SSO enrollments
		// get a fixed title and a tip in the page status instead.
		if (isSslSso == false){
			pageLayout.setTitle(OCMStrings.getString("OCAUIHeadCertificate",messageArgs));
		}
		else{
			/**
			* If SSL or SSO Enrollment, set Titles
			*/
			String titleKey = "OCAUIAuthUserCertDisplay";
			String reqTypeTextKey = "OCAUIAuthUserCertDisplayTip";
			
			pageLayout.setTitle(OCMStrings.getString(titleKey));
			MessageStyledTextBean headTip = new MessageStyledTextBean("headTip");    
			headTip.setText(OCMStrings.getString(reqTypeTextKey));    
		 
			pageLayout.setPageStatus(headTip);
		}
		
		/********************* Start : Create StatusBean *********************/
		ibFormTable.addIndexedChild(OCMPageUtils.addTopMargin());
		
		// Status, and the revocation reason when there is one, are shown only outside SSL and SSO
		// enrollment.
		if (isSslSso == false){
			row = new RowLayoutBean();
			
			StringBuffer certStatusName = new StringBuffer(OCMStrings.getString("OCAUIColHeadStatus"));
			// The status code string of the entry is used as a message key, so the displayed text
			// is localized.
			StringBuffer certStatus = new StringBuffer(OCMStrings.getString(certificateDBEntry.getStatus()
															.getStatusCodeString()));
			
			// Every detail row starts with a 28-pixel spacer cell so the labels line up under the
			// page content.
			row.addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
			row.addIndexedChild(OCMPageUtils.getCellFormat("left",
												OCMFetchCertificateData.getCertificateData(certStatusName, 0)));	
			row.addIndexedChild(OCMPageUtils.getCellFormat("left",
												OCMFetchCertificateData.getCertificateData(separator, 0)));
			row.addIndexedChild(OCMPageUtils.getCellFormat("left",
												OCMFetchCertificateData.getCertificateData(certStatus, 0)));
			rowTableLayout.addIndexedChild(row);
			
			// For revoked certificates, display the revocation reason.
			CRLReason crlReason = certificateDBEntry.getCRLReason();
			
			// The reason row appears only when the entry carries a CRL reason;
			// getRevocationReasonKey turns the reason into a message key.
			if(crlReason!=null)
			{
				OCMTrace.admin("OCMCommonScreens", "getCert", "CRLReason is: "+crlReason.toString());
				
				row = new RowLayoutBean(); 
				
				StringBuffer certRevReasonName = new StringBuffer(OCMStrings.getString("OCAUIColHeadRevReason"));
				StringBuffer certRevReason=new StringBuffer(OCMStrings.getString(OCMPageUtils.getRevocationReasonKey(crlReason)));
				
				OCMTrace.admin("OCMCommonScreens", "getCert", "CRLReason str is:"+certRevReason);
				
				row.addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
				row.addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certRevReasonName, 0)));	
				row.addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));  
				row.addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certRevReason, 0)));	
				rowTableLayout.addIndexedChild(row);
			}
		}
		/********************* End : Create Status Bean *********************/
	
		/********************** Start : Create Serial No Bean *****************/
	
		row = new RowLayoutBean();
		
		// The serial number row appears for every action, including SSL and SSO enrollment.
		row.addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(certSerialNoName, 0)));	
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(separator, 0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(certSerialNo, 0)));
		rowTableLayout.addIndexedChild(row);
		
		/********************** End : Create Serial No Bean *****************/
	
		/********************* Start : Create signature algorithm Bean *********************/
		
		if (isSslSso == false){
			// The signature algorithm row is shown only outside SSL and SSO enrollment and uses
			// getSigAlgString of the certificate.
			row = new RowLayoutBean();
			
			StringBuffer certIssuePubKeyAlgoName = new StringBuffer(OCMStrings.getString("OCAUICertSigAlgorithm"));
			StringBuffer certIssuePubKeyAlgo = new StringBuffer(x509obj.getSigAlgString());
			
			row.addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
			row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(certIssuePubKeyAlgoName, 0)));	
			row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(separator, 0)));
			row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(certIssuePubKeyAlgo, 0)));
			rowTableLayout.addIndexedChild(row);
		}	
		/********************* End : Create signature algorithm Bean *********************/
	
		/********************* Start : Certificate Usage Bean *********************/
	
		StringBuffer certUsage = null;
		// Any exception from reading or converting the certificate type is swallowed and leaves
		// certUsage null, so the "no usage" text is shown instead of an error.
		try
		{
			int certType = certificateDBEntry.getCertType();
			OCMTrace.admin("Cert type from certDB entry:"+certType);
			certUsage = new StringBuffer(OCMUtility.getCertType(certType));
		}catch(Exception e)
		{
		}
		
		row = new RowLayoutBean();
		// This fallback also covers the case where getCertType returns normally but the
		// StringBuffer was never set.
		if (certUsage == null)
			certUsage = new StringBuffer(OCMStrings.getString("OCAUINoCertificateUsage"));
		StringBuffer certUsageName = new StringBuffer(OCMStrings.getString("OCAAMsgUsage"));
		
		row.addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certUsageName, 0)));	
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certUsage, 0)));
		rowTableLayout.addIndexedChild(row);
	
		/********************* End : Certificate Usage Bean *********************/
	
		/********************* Start : Create Issuer Bean *********************/
		StringBuffer certIssuerName = new StringBuffer(OCMStrings.getString("OCAUICertIssuer"));
		// The issuer comes from the X509 certificate, while the subject below comes from the
		// database entry.
		StringBuffer certIssuer = new StringBuffer(x509obj.getIssuer().toString());
		
		row = new RowLayoutBean();
		row.addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
					    OCMFetchCertificateData.getCertificateData(certIssuerName, 0)));	
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
					    OCMFetchCertificateData.getCertificateData(separator, 0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
					    OCMFetchCertificateData.getCertificateData(certIssuer, 0)));
		rowTableLayout.addIndexedChild(row);
	
		/********************* End : Create Issuer Bean *********************/
	
		/********************** Start : Create Subject Bean *****************/
	
		StringBuffer certSubjectName = new StringBuffer(OCMStrings.getString("OCAUICertSubject"));		
		StringBuffer certSubject = new StringBuffer(certificateDBEntry.getSubject().toString());
		
		row = new RowLayoutBean();
		row.addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(certSubjectName, 0)));	
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(separator, 0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(certSubject, 0)));
		rowTableLayout.addIndexedChild(row);
	
		/********************** End : Create Subject Bean ***************/
	
		/********************** Start : Create Valid from Date Bean *****************/
		StringBuffer certValidFromName = new StringBuffer(OCMStrings.getString("OCAUIColHeadValidFrom"));
		// Both validity dates are formatted by OCMPageUtils.convertDate.
		StringBuffer certValidFrom = new StringBuffer(OCMPageUtils.convertDate(x509obj.getNotBeforeDate()));
		
		row = new RowLayoutBean();
		row.addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
				                        OCMFetchCertificateData.getCertificateData(certValidFromName, 0)));	
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(separator, 0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(certValidFrom, 0)));
		rowTableLayout.addIndexedChild(row);
	
		/********************** End : Create Valid from Date Bean ***************/
	
		/********************** Start : Create Valid To Date Bean *****************/
		StringBuffer certValidToName = new StringBuffer(OCMStrings.getString("OCAUIColHeanValidTo"));
		StringBuffer certValidTo = new StringBuffer(OCMPageUtils.convertDate(x509obj.getNotAfterDate()));
		
		row = new RowLayoutBean();
		row.addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(certValidToName, 0)));	
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(separator, 0)));
		row.addIndexedChild(OCMPageUtils.getCellFormat("left",
											OCMFetchCertificateData.getCertificateData(certValidTo, 0)));
		rowTableLayout.addIndexedChild(row);
	
		/********************** End : Create Valid To Date Bean ***************/
	
		RowLayoutBean rowLayoutBean;
		// All detail rows sit in one nested table inside a single row of the form table.
		rowLayoutBean = new RowLayoutBean();
		rowLayoutBean.addIndexedChild(rowTableLayout);
		
		ibFormTable.addIndexedChild(rowLayoutBean);
		
		// The download data is built from the Base64 text for every call, even when the download
		// button is not shown.
		String base64CertData = OCMFetchCertificateData.getBase64CertificateData(base64Cert, 0, 64, false).toString();
		
		// Don't display base64 values of the certificate for SSL or SSO user enrollment.
		if(isSslSso == false && !isUser)
		{
			OCMTrace.admin("Not SSO or SSL User Enrollment. Displaying Certificate details.");
		    
			/***************** Start : Creation of Base64Cert Bean ***************/
		    
			HeaderBean headerBean = OCMPageUtils.getHeaderBean(OCMStrings.getString("OCAUICertBase64Cert"),null);
			// The certificate text under this header is the Base64 form prepared by displayBASE64,
			// laid out with width 64.
			headerBean.addIndexedChild(OCMFetchCertificateData.getCertificateData(
										 OCMPageUtils.displayBASE64(base64Cert), 
										 0, 
										 64));
			
			RowLayoutBean rlb = new RowLayoutBean();
			rlb.addIndexedChild(headerBean);
			
			TableLayoutBean pkcs7andBase64 = new TableLayoutBean();
			pkcs7andBase64.addIndexedChild(rlb);
			
			// The PKCS#7 text gets its own header in the same table as the Base64 certificate.
			HeaderBean pkcs7HeaderBean = OCMPageUtils.getHeaderBean(OCMStrings.getString("OCAUICertBase64CertCA"),
													null);
			pkcs7HeaderBean.addIndexedChild(OCMFetchCertificateData.getCertificateData(
														OCMPageUtils.displayBASE64(pkcs7Str),
														0,
														64));
		    
			RowLayoutBean rlb1 = new RowLayoutBean();	
			rlb1.addIndexedChild(pkcs7HeaderBean);
			pkcs7andBase64.addIndexedChild(rlb1);
			
			RowLayoutBean rlb2 = new RowLayoutBean();	
			rlb2.addIndexedChild(pkcs7andBase64);
			
			ibFormTable.addIndexedChild(rlb2);
		}
		/***************** End : Creation of Base64Cert Bean ***************/
	
		OCMTrace.admin("Checking for Policy Warnings");
		
		// Policy warnings, when present, go into the form before the details table.
		RowLayoutBean paragraph = OCMPageUtils.getPolicyErrorRow(request);
		
		if (paragraph != null){
			TableLayoutBean warnTable = new TableLayoutBean();
			warnTable.setWidth("100%");
			warnTable.addIndexedChild(OCMPageUtils.addTopMargin());
			warnTable.addIndexedChild(paragraph);
			warnTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			
			form.addIndexedChild(warnTable);
		}
		
		// The details table goes after any warning table.
		form.addIndexedChild(ibFormTable);
		
		/**
		* If certificate is in Valid state then show a button bar with Revoke, Renew, Base64CertStr and Cancel button
		* If certificate is in Expired or Revoked state then show Base64CertStr and Cancel
		*/
		OCMTrace.admin("Adding page button bar depending on user type");
		
		FormBean revokeButton = null;
		
		// Revoke is offered only for status code 1 when neither destination nor DEST_FORM_NAME is
		// one of the listed form names. Renew and download use the same test, so the three buttons
		// appear or disappear together.
		if (certificateDBEntry.getStatus().getStatusCode() == 1 && 
			!destination.equals("FUDwnCACert") && 
			!destination.equals("FAWAdmEnSub") &&	
			!destination.equals("FUEnSSOSSLSub") && 
			!destination.equals("FUEnManAuthSub") &&
			!destinationFormName.equals("FUCertManAuth") &&
			!destinationFormName.equals("FUSrvCert") &&
			!destinationFormName.equals("FUSCACert")){

			revokeButton = new FormBean();
			
			revokeButton.setName("ButtonBeanFormRevoke");
			
			// The admin Revoke button posts FATabAct with REVOKE_REQ, so it first fetches the
			// certificate again and shows the revoke confirmation, with the current query fields
			// from mode 2 kept for the return trip.
			if(userType.equals("ADMIN"))
			{
				revokeButton.addIndexedChild(new FormValueBean("FORM_NAME","FATabAct"));
				revokeButton.addIndexedChild(new FormValueBean("DEST_FORM_NAME","FAInterf"));
				revokeButton.addIndexedChild(new FormValueBean("requestType","retrieval"));
				revokeButton.addIndexedChild(new FormValueBean("requestSubType","getCertificate"));
				revokeButton.addIndexedChild(new FormValueBean("ACTION_TYPE", "REVOKE_REQ"));
				revokeButton = OCMPageUtils.setQueryFields(request, revokeButton,2);
				revokeButton.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", "FAInterf"));
			}
			else
			{		
				// The user Revoke button also asks for REVOKE_REQ, but through FUTableAction and
				// with its own DEST_FORM_NAME and a certificate status of "1".
				revokeButton.addIndexedChild(new FormValueBean("FORM_NAME","FUTableAction"));
				revokeButton.addIndexedChild(new FormValueBean("DEST_FORM_NAME",destinationFormName));
				revokeButton.addIndexedChild(new FormValueBean("ACTION_TYPE", "REVOKE_REQ"));
				revokeButton.addIndexedChild(new FormValueBean("requestType","retrieval"));
				revokeButton.addIndexedChild(new FormValueBean("requestSubType","getCertificate"));
				revokeButton.addIndexedChild(new FormValueBean("certificateStatus","1"));
			}		
	
			// The serial number identifies which certificate the next request acts on.
			revokeButton.addIndexedChild(new FormValueBean("serialNo", x509obj.getSerialNo().toString()));
			
			// A fixed CRLReason value is posted; the reason is chosen on the confirmation page.
			revokeButton.addIndexedChild(new FormValueBean("CRLReason", "4"));
	
			String str = OCMStrings.getString("OCAUIButtonRevoke");
			SubmitButtonBean butt = new SubmitButtonBean(str, "ButtonBeanFormRevoke");
	 								  
			revokeButton.addIndexedChild(butt);
			
			revokeButton.setDestination(destinationName);
			revokeButton.setMethod("POST");
		}
		
		FormBean renewButton = null;
		// suppressDownload starts true and is cleared only inside the renew branch, which is what
		// ties the download button to the revoke and renew test.
		boolean suppressDownload = true;
		
		if (certificateDBEntry.getStatus().getStatusCode() == 1 && 
			!destination.equals("FUDwnCACert") && 
			!destination.equals("FAWAdmEnSub") &&
			!destination.equals("FUEnSSOSSLSub") && 
			!destination.equals("FUEnManAuthSub") &&
			!destinationFormName.equals("FUCertManAuth") &&
			!destinationFormName.equals("FUSrvCert") &&
			!destinationFormName.equals("FUSCACert")){
			
			suppressDownload = false;
			
			renewButton = new FormBean();
			
			renewButton.setName("ButtonBeanFormRenew");
			
			// The admin Renew button asks for RENEW_REQ, which shows the renew confirmation page
			// with its validity fields.
			if(userType.equals("ADMIN"))	{
				renewButton.addIndexedChild(new FormValueBean("FORM_NAME","FATabAct"));
				renewButton.addIndexedChild(new FormValueBean("DEST_FORM_NAME","FAInterf"));
				renewButton.addIndexedChild(new FormValueBean("requestType","retrieval"));
				renewButton.addIndexedChild(new FormValueBean("requestSubType","getCertificate"));
				renewButton.addIndexedChild(new FormValueBean("ACTION_TYPE", "RENEW_REQ"));
				renewButton = OCMPageUtils.setQueryFields(request, renewButton,2);
				renewButton.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", "FAInterf"));
			}
			else{
				// The user Renew button skips that confirmation: it posts RENEW as a renewal of
				// subtype selfRequestType with a fixed validity of 365 days.
				renewButton.addIndexedChild(new FormValueBean("FORM_NAME","FUTableAction"));
				renewButton.addIndexedChild(new FormValueBean("DEST_FORM_NAME",destinationFormName));
				renewButton.addIndexedChild(new FormValueBean("ACTION_TYPE", "RENEW"));
				renewButton.addIndexedChild(new FormValueBean("requestType", "renewal"));
				renewButton.addIndexedChild(new FormValueBean("requestSubType", "selfRequestType"));
				renewButton= OCMPageUtils.setQueryFields(request, renewButton,2);
				renewButton.addIndexedChild(new FormValueBean("certificateStatus","1"));
				renewButton.addIndexedChild(new FormValueBean("validity","365"));
			}
			// The serial number of the certificate to renew is posted for both user types.
			renewButton.addIndexedChild(new FormValueBean("serialNo", x509obj.getSerialNo().toString()));
	
			String str = OCMStrings.getString("OCAUIButtonRenew");
			
			renewButton.addIndexedChild(new SubmitButtonBean(str,"ButtonBeanFormRenew"));
			
			renewButton.setDestination(destinationName);
			renewButton.setMethod("POST");
		}
		
		// The OK form posts FORM_NAME set to DEST_FORM_NAME, which takes the user back to the
		// calling form.
		FormBean buttonBarInstance = new FormBean();
		buttonBarInstance.setName("ButtonBeanFormCancel");
		buttonBarInstance.addIndexedChild(new FormValueBean("FORM_NAME",destinationFormName));
		String okLabel = OCMStrings.getString("OCAUIButtonOK");
	
		// The form is named "ButtonBeanFormCancel", and the OK button is bound to that name.
		SubmitButtonBean okButton = new SubmitButtonBean(okLabel,"ButtonBeanFormCancel");
		buttonBarInstance.addIndexedChild(okButton);		
		String parametertype;
		parametertype= request.getHttpReq().getParameter("requestType");	
			
		// In direct mode OK closes the window; otherwise, after a retrieval, the query fields from
		// mode 0 are added so the return post carries them.
		if(isDirectProcess){
			okButton.setOnClick("javascript:window.close(); return false;");
		}else if(parametertype!=null && parametertype.equals("retrieval")){
			buttonBarInstance = OCMPageUtils.setQueryFields(request, buttonBarInstance,0);
		}
		
		// An SSO user carries no certificate or request details, so set them as hidden parameters.
		String ssoUserDN = request.getSsoUserDN();
		// With an SSO identity, a user's OK asks again for that user's certificates with status
		// "1", and an admin's OK asks for certificate requests with status "1".
		if (ssoUserDN != null){
			
			if(userType.equals("USER"))
			{
				buttonBarInstance.addIndexedChild(new FormValueBean("requestType","retrieval"));
				buttonBarInstance.addIndexedChild(new FormValueBean("requestSubType","getCertificates"));
				buttonBarInstance.addIndexedChild(new FormValueBean("requestorID",ssoUserDN));
				buttonBarInstance.addIndexedChild(new FormValueBean("certificateStatus","1"));
			}
			else
			{
				buttonBarInstance.addIndexedChild(new FormValueBean("requestType","retrieval"));
				buttonBarInstance.addIndexedChild(new FormValueBean("requestSubType","getCertificateRequest"));
				buttonBarInstance.addIndexedChild(new FormValueBean("certificateRequestStatus","1"));
			}
		}
		
		// The OK form posts to the same servlet path as the revoke and renew forms.
		buttonBarInstance.setDestination(destinationName);
		buttonBarInstance.setMethod("POST");
	
		/***** Start : Creating form for Import form *******/
		FormBean revokeBarInstance = new FormBean();
		// This form handles PKCS#7 import, even though its variable name refers to revoke.
		revokeBarInstance.setName("ButtonBeanFormImportPKCS7");
		revokeBarInstance.setMethod("POST");
		
		String importLabel = OCMStrings.getString("OCAUIButtonImportPKCS7");
		
		// With isUser the form only posts to "/oca/certImport"; otherwise it carries FORM_NAME,
		// the PKCS#7 text and requestType importCert to the usual destination.
		if (isUser) {
			revokeBarInstance.setDestination("/oca/certImport");
		}
		else {
			revokeBarInstance.setDestination(destinationName);
			revokeBarInstance.addIndexedChild(new FormValueBean("FORM_NAME", destinationFormName));
			revokeBarInstance.addIndexedChild(new FormValueBean("PKCS7", pkcs7Str));
			revokeBarInstance.addIndexedChild(new FormValueBean("requestType", "importCert"));
		}
		
		// With isUser, the import button is a plain button to "/oca/certImport" that does not send
		// the hidden fields.
		if(isUser)
		{
			revokeBarInstance.addIndexedChild(new ButtonBean(importLabel, "/oca/certImport"));
		}
		else if(OCMPageUtils.isBrowserMSIE(request))
		{
			ButtonBean importcert = new ButtonBean(importLabel);
			// For Internet Explorer, the PKCS#7 text is passed to ImportCertificate_OnClick inside
			// a single-quoted JavaScript string, so line separators are removed first; a raw line
			// break would end the script string literal.
			importcert.setOnClick("ImportCertificate_OnClick('" + pkcs7Str.replaceAll(System.getProperty("line.separator"), "") + "')");
			revokeBarInstance.addIndexedChild(importcert);
		}
		else
		{
			// Other browsers submit the import form and also send the SSO user DN as requestorID.
			revokeBarInstance.addIndexedChild(new SubmitButtonBean(importLabel,"ButtonBeanFormImportPKCS7"));
			revokeBarInstance.addIndexedChild(new FormValueBean("requestorID",request.getSsoUserDN()));
		}
		
		/***** End : Creating form for Import form *******/
		
		/** Start : Creating form for Download Certificate */
		
		FormBean downloadCertificate = new FormBean("OCMDownloadCertificate");
		
		downloadCertificate.setMethod("POST");
		String downLabel = OCMStrings.getString("OCAUIButtonDownloadCert");

		// Outside isUser, the download form posts the Base64 certificate as "Cert" with
		// requestType downloadCert.
		if (isUser == false){
			downloadCertificate.addIndexedChild(new FormValueBean("requestType","downloadCert"));
			downloadCertificate.addIndexedChild(new FormValueBean("Cert", base64CertData));
			downloadCertificate.addIndexedChild(new SubmitButtonBean(downLabel,
                                                                            downloadCertificate.getName()));
			downloadCertificate.setDestination(destinationName);
		}
		else{
			// With isUser, only the destination "/oca/certDownload" is set on the download form.
			downloadCertificate.setDestination("/oca/certDownload");
		}
	
		/** End : Creating form for Download Certificate */
		
		FormBean CACertificateInstance = null;
		
		// Only with isUser is a CA chain form added; it asks for getCAChain through FUDwnCACertAdv
		// and keeps the query fields.
		if (isUser == true){
			/** Start : Creating form for Download Advanced CA Certificate */
			CACertificateInstance = new FormBean();
			CACertificateInstance.setName("OCMDownCACertAdvanced");
			CACertificateInstance.setMethod("POST");
			CACertificateInstance.setDestination(destinationName);
			// HEADER_LINK carries the menu type found above, or 1 when getFormDestination was not
			// consulted.
			CACertificateInstance.addIndexedChild(new FormValueBean("HEADER_LINK",String.valueOf(destinationType)));
			CACertificateInstance.addIndexedChild(new FormValueBean("FORM_NAME","FUDwnCACertAdv"));
			CACertificateInstance.addIndexedChild(new FormValueBean("requestType","retrieval"));
			CACertificateInstance.addIndexedChild(new FormValueBean("requestSubType","getCAChain"));
			CACertificateInstance= OCMPageUtils.setQueryFields(request,CACertificateInstance,2);
			CACertificateInstance.addIndexedChild(new FormValueBean("DEST_FORM_NAME", destinationFormName));
			CACertificateInstance.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", destinationFormName));
			
			String advancedLabel = OCMStrings.getString("OCAUIButtonAdvancedCert");
				
			CACertificateInstance.addIndexedChild(new SubmitButtonBean(advancedLabel,
                                                                        CACertificateInstance.getName()));
			/** End : Creating form for Download Advanced CA Certificate */
		}
		
		// Footer order is Revoke, Renew, CA chain, Import, Download and OK, with a 10 by 10 spacer
		// before each item that follows another.
		PageButtonBarBean  buttonBar = new PageButtonBarBean();
	
		if (revokeButton != null){
			buttonBar.addIndexedChild(revokeButton);
		}
		
		if (renewButton != null){
			buttonBar.addIndexedChild(new SpacerBean(10, 10));
			buttonBar.addIndexedChild(renewButton);
		}
		
		if (CACertificateInstance != null){
			buttonBar.addIndexedChild(new SpacerBean(10, 10));
			buttonBar.addIndexedChild(CACertificateInstance);
		}
	
		// Import is always shown, while Download follows the renew condition through
		// suppressDownload.
		buttonBar.addIndexedChild(new SpacerBean(10, 10));
		buttonBar.addIndexedChild(revokeBarInstance);
		
		if(suppressDownload == false)
		{
			buttonBar.addIndexedChild(new SpacerBean(10, 10));
			buttonBar.addIndexedChild(downloadCertificate);
		}
		
		buttonBar.addIndexedChild(new SpacerBean(10, 10));
		buttonBar.addIndexedChild(buttonBarInstance);
		
		// The details form becomes the page body and the button bar its content footer.
		pageLayout.addIndexedChild(form);
		pageLayout.setContentFooter(buttonBar);
		
		OCMTrace.exiting("OCMCommonScreens", "getCertificateFromRequest");
		return pageLayout;
	}

}

/**
 * Displays the details of a certificate request. For a pending request being approved, the
 * administrator can edit the subject and validity and approve or reject it.
 */
public static PageLayoutBean getCertRequestDetails(PageLayoutBean pb, OCMRequest request, String destination, String action)
{
	// Shows a certificate request and, for a pending request being approved, fields to edit its
	// subject and validity before approving or rejecting it.
	OCMTrace.entering("OCMCommonScreens", "getCertRequestDetails");
	
	PageLayoutBean pageLayout = null;
	
	// DEST_FORM_NAME is used only in the URL of the OK button.
	String destinationFormName = request.getHttpReq().getParameter("DEST_FORM_NAME");
	
	String anon = "/oca/anonServlet";
	
	// status is a local copy that may be forced to ERROR below; it then selects posted parameters
	// over the database entry.
	Integer status = request.getStatus();
	
	// The policy error type and applyPolicy together decide whether this is a redisplay after a
	// failed approval.
	String errorType = OCMPageUtils.getPolicyErrorType(request);
	String apply = request.getHttpReq().getParameter("applyPolicy");
	String bootFlag = (String) request.getResult("Result");
	
	// This page always uses the admin menu with type 3 and posts to "/oca/authUserServlet".
	pageLayout = OCMMenuRender.getAdminMenu(3, destination, false, request); 
	String destinationName = "/oca/authUserServlet";
	
	// Despite its name, this form is the main form of the page. Every value shown is also stored
	// in it as a hidden field, so a redisplay after a policy error can rebuild the page from the
	// posted parameters alone.
	FormBean cancelButton = new FormBean();
	cancelButton.setName("CertificateRequestDetails");
	
	// The form table collects the warning, the checkbox, the contact details, the request details
	// and the editing sections in that order.
	TableLayoutBean ibFormTable = new TableLayoutBean();
	
	// The warning row is built only once and reused by the redisplay test below.
	RowLayoutBean paragraph = OCMPageUtils.getPolicyErrorRow(request);
	
	// Policy errors make the request be redisplayed from the posted form values
	if (paragraph != null && errorType != null && errorType.equals("ERROR") && 
			apply != null && apply.equals("ON")){
		
		// A policy error with applyPolicy "ON" shows the warning first and switches the page to
		// redisplay mode.
		TableLayoutBean warnTable = new TableLayoutBean();
		// Forcing ERROR makes every later branch read values such as statusCode, reqStatus,
		// certReqType, subjectDN and validity from the HTTP parameters instead of the Result
		// vector.
		status = OCMRequest.ERROR;
		
		warnTable.setWidth("100%");
		warnTable.addIndexedChild(paragraph);
		warnTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		
		ibFormTable.addIndexedChild(warnTable);
	}
	
	OCMCertReqDBEntry certReq = null;
	
	OCMIRequest iRequest = request.getIRequest();
	
	OCMTrace.admin("Fetching Certificate Request from OCMRequest");
	
	// The Result vector is read in both modes but used only outside redisplay mode.
	Vector v = (Vector) iRequest.get("Result");
    
	// certReq stays null in redisplay mode, and each later branch tests status before using it.
	if(status != OCMRequest.ERROR)
	{
		certReq  = (OCMCertReqDBEntry)v.elementAt(0);
	}

	ibFormTable.setWidth("100%");
	ibFormTable.addIndexedChild(OCMPageUtils.addTopMargin());
	
	TableLayoutBean rowTableLayout= new TableLayoutBean();
	
	StringBuffer separator = new StringBuffer("  : ");
	
	HeaderBean rti = OCMPageUtils.getHeaderBean(OCMStrings.getString("OCAUITHeadCertReqInfo"), null);
	
	/*****STATUS CODE*****/
	String temp;
	// The status code comes from the request or from the posted statusCode; a missing or
	// non-numeric posted value makes parseInt below throw NumberFormatException.
	if(status != OCMRequest.ERROR){
		temp = new Integer(certReq.getStatusCode()).toString();
		cancelButton.addIndexedChild(new FormValueBean("statusCode", temp));
	}else{
		// The posted statusCode is the hidden copy written when the page was first shown.
		temp = request.getHttpReq().getParameter("statusCode");
		cancelButton.addIndexedChild(new FormValueBean("statusCode", temp));
	}
	
	StringBuffer certContactInfoName;
	if(status != OCMRequest.ERROR){
		// The contact information is the request's raw authInfo string, later split by
		// getContactInfo.
		certContactInfoName = new StringBuffer(certReq.getAuthInfo());
		cancelButton.addIndexedChild(new FormValueBean("contactInfo", certReq.getAuthInfo()));
	}else{
		certContactInfoName = new StringBuffer(OCMPageUtils.convertToUTF8(request.getHttpReq().getParameter("contactInfo")));
		cancelButton.addIndexedChild(new FormValueBean("contactInfo", certContactInfoName.toString()));
	}
	
	StringBuffer addTxt =  null;
	if(status != OCMRequest.ERROR){
		// A comment is stored and shown only when it is non-empty; a posted comment is converted
		// to UTF-8 first.
		if(certReq.getComment() != null && certReq.getComment().length() > 0){
			addTxt =  new StringBuffer(certReq.getComment());
			cancelButton.addIndexedChild(new FormValueBean("addComment", certReq.getComment()));
		}
	}else{
		String comment = request.getHttpReq().getParameter("addComment");
		if(comment != null && (comment.length() > 0)){
			addTxt =  new StringBuffer(OCMPageUtils.convertToUTF8(comment));
			cancelButton.addIndexedChild(new FormValueBean("addComment", addTxt.toString()));
		}
	}
	
	// statVal decides the title, whether the editing sections appear, and which buttons go into
	// the footer.
	int statVal = Integer.parseInt(temp);

	// Status code 1 is a pending request
	if (statVal != 1){
		// A request that is not pending only gets the search title and read-only details.
		pageLayout.setTitle(OCMStrings.getString("OCAUserSearchCertReq"));
	}
	else if (!action.equals("APPROVE") && !action.equals("OCAUIActionApproveSubmit")){
		// A pending request with REJECT gets the rejection title; any other action that is not an
		// approval leaves the title unset.
		if (action.equals("REJECT")){
			pageLayout.setTitle(OCMStrings.getString("OCAUIHeadCertRequestRejection"));
		}
	}
	else{
		// A pending request being approved gets the policy checkbox, the contact details and,
		// further down, the subject and validity fields.
		TableLayoutBean tl = new TableLayoutBean();
		
		pageLayout.setTitle(OCMStrings.getString("OCAUIHeadCertRequestDetails"));
		
		MessageStyledTextBean reqTitle  = new MessageStyledTextBean("renew");    
		reqTitle.setText(OCMStrings.getString("OCAUIPageApproveRejCertReqTip"));
		pageLayout.setPageStatus(reqTitle);
		
		// The checkbox posts applyPolicy "ON", the value that the redisplay test checks.
		RowLayoutBean rbl = OCMPageUtils.addMessageCheckBoxBean("applyPolicy", "ON", "OCAUITPolicyEnableAprrove", 
										null, true);	
		
		tl.addIndexedChild(OCMPageUtils.getCellFormat(null, new SpacerBean(35,0)));
		tl.addIndexedChild(rbl);
			
		ibFormTable.addIndexedChild(tl);
		
		if (certContactInfoName != null){
			//Contact Information
			
			HeaderBean hb = OCMPageUtils.getHeaderBean(OCMStrings.getString("OCAUIHeadContactInfo"), null);
			
			// The contact string is split into parts that line up with the name, mail and phone
			// labels.
			String[] text1 = OCMUtility.getContactInfo(certContactInfoName.toString());
				
			String[] contactArray = {OCMStrings.getString("OCAUIPolName"),
									  OCMStrings.getString("OCAUITextContactMail"),
									  OCMStrings.getString("OCAUITextContactPhNum")};
									  
			// Rows are packed into temp1 with row12 counting the filled ones, and empty contact
			// parts are skipped, so the row index need not match the contact index.
			RowLayoutBean[] temp1 = new RowLayoutBean[10];
			
			int row12 = 0;
			for(int temp2 = 0; temp2 < text1.length; temp2++){
				if ((text1[temp2]) != null && (text1[temp2].length()) > 0){
					StringBuffer retval = new StringBuffer(contactArray[temp2]);
					
					temp1[row12] = new RowLayoutBean();
					temp1[row12].addIndexedChild(OCMPageUtils.getCellFormat("left",
								OCMFetchCertificateData.getCertificateData(retval, 0)));	
					temp1[row12].addIndexedChild(OCMPageUtils.getCellFormat("left",
								OCMFetchCertificateData.getCertificateData(separator, 0)));
					temp1[row12].addIndexedChild(OCMPageUtils.getCellFormat("left",
								OCMFetchCertificateData.getCertificateData(new StringBuffer(text1[temp2]), 0)));
					row12++;
				}
			}
				
			// A comment takes the next free slot; otherwise row12 is stepped back so the loop
			// below stops at the last filled row. Two contacts and a comment fill 0 to 2, two
			// contacts alone fill 0 to 1, and nothing at all makes row12 -1, so no row is added.
			if (addTxt != null){
				temp1[row12] = new RowLayoutBean();
				
				// Line breaks in the comment become "<BR>" so they show as separate lines on the
				// page.
				StringBuffer commentText = new StringBuffer(addTxt.toString().replaceAll("\n", "<BR>"));
				temp1[row12].addIndexedChild(OCMPageUtils.getCellFormat("left",
							OCMFetchCertificateData.getCertificateData(new StringBuffer(OCMStrings.getString("OCAUITextComments")), 0)));	
				temp1[row12].addIndexedChild(OCMPageUtils.getCellFormat("left",
							OCMFetchCertificateData.getCertificateData(separator, 0)));
				temp1[row12].addIndexedChild(OCMPageUtils.getCellFormat("left",
							OCMFetchCertificateData.getCertificateData(commentText, 0)));
			}else{
				row12 = row12 - 1;
			}
			
			TableLayoutBean tl1 = new TableLayoutBean();
			
			// The upper bound is inclusive because row12 was adjusted to the index of the last
			// filled row.
			for(int temp2 = 0; temp2 <= row12; temp2++){
				tl1.addIndexedChild(temp1[temp2]);
			}
			
			RowLayoutBean row2 = new RowLayoutBean();
			row2.addIndexedChild(tl1);

			hb.addIndexedChild(row2);
			
			ibFormTable.addIndexedChild(hb);
		}
		OCMPageUtils.getRowTableLayoutBean(rowTableLayout);
	}
	
	RowLayoutBean[] row = new RowLayoutBean[15];
	
	// The detail rows are filled in a fixed order: status, type, usage, number, subject, date,
	// algorithm and exponent in rows 0 to 7.
	StringBuffer certStatusName = new StringBuffer(OCMStrings.getString("OCAUIColHeadStatus"));
	StringBuffer certStatus;
	
	// The request status string is used as a message key in both modes, and its raw form is kept
	// in reqStatus.
	if(status != OCMRequest.ERROR){
		certStatus = new StringBuffer(OCMStrings.getString(certReq.getStatusCodeString()));
		cancelButton.addIndexedChild(new FormValueBean("reqStatus", certReq.getStatusCodeString()));
	}else{
		certStatus = new StringBuffer(OCMStrings.getString(request.getHttpReq()
													.getParameter("reqStatus")));
		cancelButton.addIndexedChild(new FormValueBean("reqStatus",
													   request.getHttpReq().getParameter("reqStatus")));
	}
	
	// Only rows 0 to 7 are created and used.
	for(int i = 0; i <= 7; i++)
		row[i] = new RowLayoutBean();
	
	row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certStatusName, 0)));	
	row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certStatus, 0)));
	
	/***** START : CERTIFICATE TYPE BEAN *****/
	
	StringBuffer certTypeName = new StringBuffer(OCMStrings.getString("OCAUITextCertRequestType"));
	StringBuffer certReqTypeValue = null;
	String certType;
	
	// certType must not be null, because the label choice below calls equals on it.
	if(status != OCMRequest.ERROR){
		certType = certReq.getCertType();
		cancelButton.addIndexedChild(new FormValueBean("certReqType", certType));
	}else{
		certType = request.getHttpReq().getParameter("certReqType");
		cancelButton.addIndexedChild(new FormValueBean("certReqType", certType));
	}
    
	// "client", "server" and "ca" map to their type labels; any other value leaves the value cell
	// with a null buffer.
	if (certType.equals("client"))
		certReqTypeValue = new StringBuffer(OCMStrings.getString("OCAClientCertType"));
	else if (certType.equals("server"))
		certReqTypeValue = new StringBuffer(OCMStrings.getString("OCAServerCertType"));
	else if (certType.equals("ca"))
		certReqTypeValue = new StringBuffer(OCMStrings.getString("OCACaCertType"));
	
	row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certTypeName, 0)));	
	row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certReqTypeValue, 0)));
	
	/***** END : CERTIFICATE TYPE BEAN *****/
    
	/***** START : CERTIFICATE USAGE BEAN *****/
	
	StringBuffer certUsageName = new StringBuffer(OCMStrings.getString("OCAUITextCertificateUsage"));
	String certUsage;
	
	if(status != OCMRequest.ERROR){
		certUsage = certReq.getCertUsage();
	}else{
		certUsage = request.getHttpReq().getParameter("certReqUsage");
	}
	
	// The label is made in two steps: getCertType combines the request type and usage, and its
	// result goes through getCertType again to give the usage text.
	StringBuffer usageType = new StringBuffer(OCMUtility.getCertType(OCMUtility.getCertType(certType, certUsage)));
	// String.valueOf turns a null usage into the text "null" in the hidden field.
	cancelButton.addIndexedChild(new FormValueBean("certReqUsage", String.valueOf(certUsage)));
	
	row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certUsageName, 0)));	
	row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(usageType, 0)));
	
	/***** END : CERTIFICATE USAGE BEAN *****/
	
	StringBuffer certSerialNoName = new StringBuffer(OCMStrings.getString("OCAUICertSlNumber"));
	StringBuffer certSerialNo;
	
	if(status != OCMRequest.ERROR){
		// The number shown under the serial number label is the ID of the request.
		certSerialNo = new StringBuffer(certReq.getID().toString());
		cancelButton.addIndexedChild(new FormValueBean("certSerialNo", certReq.getID().toString()));
	}else{
		certSerialNo = new StringBuffer(request.getHttpReq().getParameter("certSerialNo"));
		cancelButton.addIndexedChild(new FormValueBean("certSerialNo", certSerialNo.toString()));
	}

	row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certSerialNoName, 0)));	
	row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certSerialNo, 0)));
	
	StringBuffer certSubjectName = new StringBuffer(OCMStrings.getString("OCAUICertSubject"));
	StringBuffer certSubject;
	
	if(status != OCMRequest.ERROR){
		certSubject = new StringBuffer(certReq.getSubject().toString());
		cancelButton.addIndexedChild(new FormValueBean("certSubject", certReq.getSubject().toString()));
	}else{
		// In redisplay mode the subject comes from the editable subjectDN field, not from the
		// hidden certSubject copy.
		certSubject = new StringBuffer(OCMPageUtils.convertToUTF8(request.getHttpReq().getParameter("subjectDN")));
		cancelButton.addIndexedChild(new FormValueBean("certSubject", certSubject.toString()));
	}
	
	row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certSubjectName, 0)));	
	row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certSubject, 0)));
	
	StringBuffer certDateName = new StringBuffer(OCMStrings.getString("OCAUIColHeadRequestDate"));
	StringBuffer certDate;
	
	if(status != OCMRequest.ERROR){
		// The submit date is formatted once for display and once more for the hidden reqDate
		// field.
		certDate = new StringBuffer(OCMPageUtils.convertDate(certReq.getSubmitDate()));
		cancelButton.addIndexedChild(new FormValueBean("reqDate", OCMPageUtils.convertDate(certReq.getSubmitDate())));
	}else{
		certDate = new StringBuffer(OCMPageUtils.convertToUTF8(request.getHttpReq().getParameter("reqDate")));
		cancelButton.addIndexedChild(new FormValueBean("reqDate", certDate.toString()));
	}
	
	row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certDateName, 0)));	
	row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certDate, 0)));
	
	StringBuffer certAlgoName = new StringBuffer(OCMStrings.getString("OCAUICertAlgorithm"));
	StringBuffer algoValue;
	
	if(status != OCMRequest.ERROR){
		algoValue = new StringBuffer(certReq.getPublicKey().getAlgorithm());
		cancelButton.addIndexedChild(new FormValueBean("reqAlgo", certReq.getPublicKey().getAlgorithm()));
		// The requested validity is kept as validityVal, separate from the editable validity
		// field.
		cancelButton.addIndexedChild(new FormValueBean("validityVal", certReq.getValidity()));
	}else{
		algoValue = new StringBuffer(request.getHttpReq().getParameter("reqAlgo"));
		StringBuffer validityVal = new StringBuffer(request.getHttpReq().getParameter("validityVal"));
		cancelButton.addIndexedChild(new FormValueBean("reqAlgo", algoValue.toString()));
		cancelButton.addIndexedChild(new FormValueBean("validityVal", validityVal.toString()));							     
	}
	
	row[6].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certAlgoName, 0)));	
	row[6].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[6].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(algoValue, 0)));
	
	StringBuffer certExponentName = new StringBuffer(OCMStrings.getString("OCAUICertExponent"));
	StringBuffer expoValue;
	
	if(status != OCMRequest.ERROR){
		// The exponent requires an RSA public key; any other key type makes the cast throw
		// ClassCastException.
		expoValue = new StringBuffer(((RSAPublicKey)certReq.getPublicKey()).getExponent().toString());
		cancelButton.addIndexedChild(new FormValueBean("certExpo",
				((RSAPublicKey)certReq.getPublicKey()).getExponent().toString()));
	}else{
		expoValue = new StringBuffer(request.getHttpReq().getParameter("certExpo"));
		cancelButton.addIndexedChild(new FormValueBean("certExpo", expoValue.toString()));
	}
	
	row[7].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certExponentName, 0)));	
	row[7].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[7].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(expoValue, 0)));
	
	// The eight rows go under the request information header inside the form table.
	TableLayoutBean detailsTable = new TableLayoutBean();
	for(int i = 0; i <= 7; i++)
		detailsTable.addIndexedChild(row[i]);
	
	RowLayoutBean scsucc = new RowLayoutBean();
	scsucc.addIndexedChild(detailsTable);
	rti.addIndexedChild(scsucc);
	ibFormTable.addIndexedChild(rti);
	
	// The editing sections appear only for the approve actions on a pending request.
	if (action.equals("APPROVE") || action.equals("OCAUIActionApproveSubmit")){
		if (statVal == 1){
			// The begin date is now, and the end date is now plus the validity in days. For
			// example, a validity of 30 puts the end date 30 days later, rolling into the next
			// month when needed.
			Date date = new Date();
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
	
			
			// In redisplay mode the day count comes from the posted validity field, which must
			// parse as an integer.
			Calendar val = new GregorianCalendar();
			val.setTime(date);
			if(status != OCMRequest.ERROR)
				val.add(Calendar.DAY_OF_MONTH,Integer.parseInt(certReq.getValidity()));
			else
				val.add(Calendar.DAY_OF_MONTH,Integer.parseInt(request.getHttpReq().getParameter("validity")));
			
			RowLayoutBean subjectRow = new RowLayoutBean();
			
			HeaderBean dnheadBean = OCMPageUtils.getHeaderBean(OCMStrings.getString("OCAUITHeadSubject"), null);
			TableLayoutBean dntableBean = new TableLayoutBean();
			
			RowLayoutBean subjectItem;
			if(status != OCMRequest.ERROR){
				// The subject is an editable 70-column text item posted as subjectDN, which is the
				// value that redisplay mode reads back.
				subjectItem = OCMPageUtils.addTextItemBean(subjectRow,"requestorID","OCAUICertSubject",
								"subjectDN",certReq.getSubject().toString(),
								70, 1, false, false, false,true, null);
			}else{
				subjectItem = OCMPageUtils.addTextItemBean(subjectRow,
												"requestorID",
												"OCAUICertSubject",
												"subjectDN",
												OCMPageUtils.convertToUTF8(request.getHttpReq().getParameter("subjectDN")),
												70, 1, false, false, false,true, null);
			}
												
			dntableBean.addIndexedChild(subjectItem);
			dnheadBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(dntableBean));
			ibFormTable.addIndexedChild(dnheadBean);
			
			RowLayoutBean row1 = new RowLayoutBean();
			
			MessageStyledTextBean t = new MessageStyledTextBean ("ValText");
			t.setText(OCMStrings.getString("OCAUITextCertValidity"));
			// The validity box takes at most 8 characters and is checked by the validateValue
			// script with the main form's name when it loses focus.
			MessageTextInputBean valBox = new MessageTextInputBean("validity");
			valBox.setColumns(8);
			valBox.setMaximumLength(8);
			valBox.setShortDesc(OCMStrings.getString("OCAUITextCertValidity"));
			
			if(status != OCMRequest.ERROR)
				valBox.setText(certReq.getValidity());
			else
				valBox.setText(request.getHttpReq().getParameter("validity"));
		
			valBox.setRows(1);
		
			valBox.setOnBlur("javascript:validateValue('" + cancelButton.getName() + "')");
			
			// The short date pattern of the default locale is posted as dateFormat and used by the
			// validator of both date fields; the cast requires that DateFormat returns a
			// SimpleDateFormat.
			SimpleDateFormat dateFormatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT);
			cancelButton.addIndexedChild(new FormValueBean("dateFormat", 
			                                               dateFormatter.toLocalizedPattern()));
			
			CellFormatBean bean = OCMPageUtils.getCellFormat("right", t);
			bean.setWrappingDisabled(true);
			
			row1.addIndexedChild(bean);
			
			for (int i = 0; i < 2; i++)
				row1.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
			
			row1.addIndexedChild(OCMPageUtils.getCellFormat("left", valBox));
		
			MessageStyledTextBean time = new MessageStyledTextBean("OCAUIAutoGenDays");
			time.setText(OCMStrings.getString("OCAUIAutoGenDays"));
			row1.addIndexedChild(OCMPageUtils.getCellFormat("left", time));
		
			RowLayoutBean row2 = new RowLayoutBean(); 
			
			MessageStyledTextBean tool = new MessageStyledTextBean("ValidityTag");
			tool.setText(OCMStrings.getString("OCAUIColHeadValidFrom"));
			row2.addIndexedChild(OCMPageUtils.getCellFormat("right", tool));
			
			row2.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
			row2.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
		    
			// The begin date field starts at now.
			DateFieldBean beginDate = new DateFieldBean("beginDate",calendar.getTime());
			beginDate.setColumns(20);
			
			DateValidater validater = new DateValidater(dateFormatter.toLocalizedPattern());
			// Leaving the begin date runs changeEndDate on the main form, and leaving the end date
			// runs checkDate.
			beginDate.setOnBlur("javascript:changeEndDate('" + cancelButton.getName() + "')");
			
			DateFieldBean.setOnSubmitValidater(beginDate, validater);
			row2.addIndexedChild(beginDate);
					
			RowLayoutBean row3 = new RowLayoutBean();
				
			MessageStyledTextBean toolTo = new MessageStyledTextBean("ValidityTag");
			toolTo.setText(OCMStrings.getString("OCAUIColHeanValidTo"));
			row3.addIndexedChild(OCMPageUtils.getCellFormat("right", toolTo));
			
			row3.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
			row3.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
		       
			// The end date field starts at now plus the validity days computed above.
			DateFieldBean endDateField = new DateFieldBean("endDate",val.getTime());
			endDateField.setColumns(20);
			
			endDateField.setOnBlur("javascript:checkDate('" + cancelButton.getName() + "')");
				
			DateFieldBean.setOnSubmitValidater(endDateField, validater);
			row3.addIndexedChild(endDateField);
		
			TableLayoutBean pathTable = new TableLayoutBean();
			TableLayoutBean pathRowTable = new TableLayoutBean();
			TableLayoutBean validityBean = new TableLayoutBean();
			TableLayoutBean validityBean13 = new TableLayoutBean();
			validityBean.addIndexedChild(row1);
		
			validityBean13.addIndexedChild(row2);
			validityBean13.addIndexedChild(row3);
			
			RowLayoutBean path = null;
			
			// The certificate type is also posted as certType, which redisplay mode reads back.
			if(status != OCMRequest.ERROR){
				cancelButton.addIndexedChild(new FormValueBean("certType", certReq.getCertType()));
			}else{
				cancelButton.addIndexedChild(new FormValueBean("certType",
							request.getHttpReq().getParameter("certType")));
			}
			
			// The path length header is built every time but added to the page only when a path
			// field exists.
			HeaderBean pathHeader = OCMPageUtils.getHeaderBean(OCMStrings.getString("OCAUITextPathLength"), null);
			
			// Path length is only asked for certificate usage "9"
			if(certUsage.equals("9"))
				path = OCMPageUtils.addTextItemBean(new RowLayoutBean(), "PathLengthText", "OCAUITextPathLength",
						"pathLength", "0", 8, 1, false, false, false, true, "OCAUITipPathLength");
		
			// The path length field, default "0", exists only when the usage equals "9".
			if(path != null)
			{
				pathTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
				pathTable.addIndexedChild(path);
				OCMPageUtils.getRowTableLayoutBean(pathRowTable);
				pathHeader.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(pathTable));
				ibFormTable.addIndexedChild(pathHeader);
			}
		
			// The validity header holds the row with the validity box and the days text.
			RowLayoutBean validityRow = OCMPageUtils.getRowTableLayoutBean(validityBean);
			OCMPageUtils.getRowTableLayoutBean(validityBean13);
		
			HeaderBean headBean = OCMPageUtils.getHeaderBean(OCMStrings.getString("OCAUICertValidity"),null);
			headBean.addIndexedChild(validityRow);
			ibFormTable.addIndexedChild(headBean);
		}
	}
	
	ibFormTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	
	cancelButton.addIndexedChild(ibFormTable);
	// The main form posts FATabAct, with FAInterf as the form to return to.
	cancelButton.addIndexedChild(new FormValueBean("FORM_NAME", "FATabAct"));
	cancelButton.addIndexedChild(new FormValueBean("DEST_FORM_NAME", "FAInterf"));
	
	// The key details are sent in both modes; in redisplay mode the requestor ID is taken again
	// from the edited subjectDN.
	if(status != OCMRequest.ERROR){
		cancelButton.addIndexedChild(new FormValueBean("requestorID", certReq.getSubject().toString()));
		String keyAlgorithm = ((RSAPublicKey)certReq.getPublicKey()).getAlgorithm();
		cancelButton.addIndexedChild(new FormValueBean("keyAlgorithm", keyAlgorithm));
		// The key size in bits is the modulus length in bytes times 8, so a 256-byte modulus gives
		// 2048.
		int keySize = ((RSAPublicKey)certReq.getPublicKey()).modulusLength() * 8;
		cancelButton.addIndexedChild(new FormValueBean("keySize", String.valueOf(keySize)));
		cancelButton.addIndexedChild(new FormValueBean("certType", certReq.getCertType()));
		cancelButton.addIndexedChild(new FormValueBean("certUsage", certReq.getCertUsage()));
	}else{
		cancelButton.addIndexedChild(new FormValueBean("requestorID", request.getHttpReq().getParameter("subjectDN")));
		cancelButton.addIndexedChild(new FormValueBean("keyAlgorithm", request.getHttpReq().getParameter("keyAlgorithm")));
		cancelButton.addIndexedChild(new FormValueBean("keySize", request.getHttpReq().getParameter("keySize")));
		cancelButton.addIndexedChild(new FormValueBean("certType", request.getHttpReq().getParameter("certType")));
		cancelButton.addIndexedChild(new FormValueBean("certUsage", request.getHttpReq().getParameter("certUsage")));
	}
	
	// On first display requestType, requestSubType and ACTION_TYPE start empty; the Reject
	// button's script passes OCAUIActionRejectSubmit, rejection and adminReject to setRequestType.
	if(status != OCMRequest.ERROR){
		cancelButton.addIndexedChild(new FormValueBean("certificateRequestID", certReq.getID().toString()));
		cancelButton.addIndexedChild(new FormValueBean("ContactInformation", certReq.getAuthInfo()));
		cancelButton.addIndexedChild(new FormValueBean("requestType", ""));
		cancelButton.addIndexedChild(new FormValueBean("requestSubType", ""));
		cancelButton.addIndexedChild(new FormValueBean("ACTION_TYPE", ""));
	}else{
		cancelButton.addIndexedChild(new FormValueBean("certificateRequestID",
						request.getHttpReq().getParameter("certificateRequestID")));
		cancelButton.addIndexedChild(new FormValueBean("ContactInformation",
						OCMPageUtils.convertToUTF8(request.getHttpReq().getParameter("ContactInformation"))));
		// After a policy-error redisplay these fields are preset to an enrollment of subtype
		// adminRequestType with ACTION_TYPE APPROVE.
		cancelButton.addIndexedChild(new FormValueBean("requestType", "enrollment"));
		cancelButton.addIndexedChild(new FormValueBean("requestSubType", "adminRequestType"));
		cancelButton.addIndexedChild(new FormValueBean("ACTION_TYPE", "APPROVE"));
	}
	
	cancelButton.setDestination(destinationName);
	cancelButton.setMethod("POST");
	
	// Approve is a submit button bound to the main form by its name.
	SubmitButtonBean approve = new SubmitButtonBean(OCMStrings.getString("OCAUIButtonApprove"), cancelButton.getName());
	
	// Reject is a plain button; its script receives the main form name and the reject values, then
	// returns false so the browser does not submit on its own.
	ButtonBean rejectBean = new ButtonBean(OCMStrings.getString("OCAUIButtonReject"));
	rejectBean.setOnClick("javascript:setRequestType('" + cancelButton.getName() 
					  + "', '" + "OCAUIActionRejectSubmit" + 
					  "', '" + "rejection" + 
					  "','" + "adminReject" +
					  "'); return false;");
	
	// For a pending request, the query fields from mode 2 and QUERY_FORM_NAME FAInterf go into the
	// main form.
	if (statVal == 1){
		cancelButton = OCMPageUtils.setQueryFields(request,cancelButton,2);
		cancelButton.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", "FAInterf"));
	}
	
	// OK navigates by URL rather than by form: the servlet path, "?FORM_NAME=" with
	// DEST_FORM_NAME, then the query string of the request, such as
	// "/oca/authUserServlet?FORM_NAME=FAInterf" followed by that string.
	StringBuffer okDestination = new StringBuffer(destinationName).append("?FORM_NAME=").append(destinationFormName)
			.append(OCMPageUtils.getQueryString(request));
	ButtonBean okBean = new ButtonBean(OCMStrings.getString("OCAUIButtonOK"), okDestination.toString());
	
	PageButtonBarBean	button = new PageButtonBarBean();
	
	// A pending request gets Approve, Reject and OK in the footer; any other status gets only OK.
	if (statVal == 1){
		button.addIndexedChild(new SpacerBean(10,10));
		button.addIndexedChild(approve);
		button.addIndexedChild(new SpacerBean(10,10));
		button.addIndexedChild(rejectBean);
		button.addIndexedChild(new SpacerBean(10,10));
		button.addIndexedChild(okBean);
	}
	else{
		button.addIndexedChild(new SpacerBean(10,10));
		button.addIndexedChild(okBean);
	}
	
	pageLayout.addIndexedChild(cancelButton);
	pageLayout.setContentFooter(button);
	OCMTrace.exiting("OCMCommonScreens", "getCertRequestDetails");
	return pageLayout;
}

/**
 * Method to get the confirmation of Renew action
 */
public static PageLayoutBean getRenewConfirmation(PageLayoutBean pb, OCMRequest request, String destination,
										String srvName, String userType)
{
	// Shows a certificate's details with a proposed renewal validity and posts the renewal request
	// when it is confirmed.
	OCMTrace.entering("OCMCommonScreens", "getRenewConfirmation");
	PageLayoutBean pageLayout = null;
	
	Integer status = request.getStatus();
	
	// Error, RA error and unauthorized statuses go straight to the message page.
	if (status == OCMRequest.ERROR || status == OCMRequest.RA_ERROR || status == OCMRequest.UNAUTHORIZED){
		pageLayout = getConfirmationMessage(pb,request, destination, srvName,userType);
		return pageLayout;
	}
    
	// The servlet path and menu type come from the form registration of srvName.
	Object[] array = OCMPageUtils.getFormDestination(srvName);
    
	int destinationType = ((Integer)array[0]).intValue();
	String destinationName = (String)array[1];
	String param1 = request.getHttpReq().getParameter("ACTION_TYPE");
	
	OCMTrace.admin("Building Menu");
    
	// The menu follows userType in the same way as in the other builders.
	if(userType.equals("ADMIN")){
		pageLayout = OCMMenuRender.getAdminMenu(destinationType, srvName, false, request);
	}
	else{
		pageLayout = OCMMenuRender.getUserMenu(destinationType, srvName, false, request);
	}
    
	OCMIRequest iRequest = request.getIRequest();
	Vector sVector = (Vector)iRequest.get("Result");
	// The first element of the Result vector must be an OCMCertificateDatabaseEntry holding the
	// certificate to renew.
	OCMCertificateDatabaseEntry certificateDatabaseEntry = (OCMCertificateDatabaseEntry)sVector.elementAt(0);
    
	X509 x509V3ObjectTmp = certificateDatabaseEntry.getCertificate();
    
	// The same "now" is used for the remaining days, the begin date field and the proposed end
	// date.
	Date date = new Date();
	Calendar calendar = new GregorianCalendar();
	calendar.setTime(date);
        
	long now = date.getTime();
	
	// The proposed validity is the whole number of days left until the certificate expires.
	Date expiryDate = x509V3ObjectTmp.getNotAfterDate();
	Calendar endCalendar = new GregorianCalendar();
	
	// Proposed validity: the remaining lifetime in whole days
	long days = (expiryDate.getTime() - now) / 86400000L;
	// Integer division truncates toward zero, so 10.5 days left gives 10, 0.5 days after expiry
	// gives 0, and 1.5 days after expiry gives -1.
	Long convert = new Long(days);
	// The end date is now plus that many whole days, so it keeps the current time of day and can
	// fall up to a day before the real expiry.
	endCalendar.setTime(new Date(date.getTime() + days * 24L * 60L * 60L * 1000L));
		
	// The serial number string goes into the OK form, which is what selects the certificate to
	// renew.
	String serialNo = x509V3ObjectTmp.getSerialNo().toString();
        
	FormBean form = new FormBean(destination);
		
	// This title is replaced by the renew title set a few lines below.
	pageLayout.setTitle(OCMStrings.getString("OCAUIRevokeConfHeader"));
	pageLayout.setMessageType("confirmation");
		
	// The hidden values hValidity, hBeginVal and hEndVal give the proposed days, the current date
	// and the actual expiry; the dates use Date.toString, not the short date pattern.
	form.addIndexedChild(new FormValueBean("hValidity",convert.toString()));
	form.addIndexedChild(new FormValueBean("hBeginVal",date.toString()));
	form.addIndexedChild(new FormValueBean("hEndVal",expiryDate.toString()));
		
	TableLayoutBean ibFormTable = new TableLayoutBean();
	ibFormTable.setWidth("100%");
		
	pageLayout.setTitle(OCMStrings.getString("OCAUIColHeadRenew"));
	    
	MessageStyledTextBean renew  = new MessageStyledTextBean("renewCert");    
	renew.setText(OCMStrings.getString("OCAUITextRenewConfirm"));    
	pageLayout.setPageStatus(renew);
		
	StringBuffer separator = new StringBuffer("  : ");
	StringBuffer rtxt, rval;
	String temp;
	TableLayoutBean rowTableLayout= new TableLayoutBean();
	// Seven rows are filled in order: status, serial number, usage, issuer, subject, valid from
	// and valid to.
	RowLayoutBean row[] = new RowLayoutBean[7];
		
	for(int i = 0; i <= 6; i++)
		row[i] = new RowLayoutBean();
		
	temp = OCMStrings.getString("OCAUIColHeadStatus");
	rtxt = new StringBuffer(temp);
	
	// The status code string is looked up as a message key.
	temp = OCMStrings.getString(certificateDatabaseEntry.getStatus().getStatusCodeString());
	rval = new StringBuffer(temp);
		
	row[0].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	temp = OCMStrings.getString("OCAUICertSlNumber");
	rtxt = new StringBuffer(temp);
	    
	temp = x509V3ObjectTmp.getSerialNo().toString();
	rval = new StringBuffer(temp);
		
	row[1].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	// As on the details page, a failure while reading the certificate type falls back to the "no
	// usage" text.
	StringBuffer certUsage = null;
	try
	{
		int certType = certificateDatabaseEntry.getCertType();
		OCMTrace.admin("Cert type from certDB entry:"+certType);
		certUsage = new StringBuffer(OCMUtility.getCertType(certType));
	}catch(Exception e)
	{
	}
        
	if(certUsage == null)
		certUsage = new StringBuffer(OCMStrings.getString("OCAUINoCertificateUsage"));

	temp = OCMStrings.getString("OCAAMsgUsage");
	rtxt = new StringBuffer(temp);
		
	row[2].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certUsage, 0)));
					  							
	temp = OCMStrings.getString("OCAUICertIssuer");
	rtxt = new StringBuffer(temp);
	    
	temp = x509V3ObjectTmp.getIssuer().toString();
	rval = new StringBuffer(temp);
				
	row[3].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	temp = OCMStrings.getString("OCAUICertSubject");
	rtxt = new StringBuffer(temp);
	    
	temp = certificateDatabaseEntry.getSubject().toString();
	rval = new StringBuffer(temp);
				
	row[4].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	temp = OCMStrings.getString("OCAUIColHeadValidFrom");
	rtxt = new StringBuffer(temp);

	temp = OCMPageUtils.convertDate(x509V3ObjectTmp.getNotBeforeDate());
	rval = new StringBuffer(temp);
				
	row[5].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	temp = OCMStrings.getString("OCAUIColHeanValidTo");
	rtxt = new StringBuffer(temp);
    
	temp = OCMPageUtils.convertDate(x509V3ObjectTmp.getNotAfterDate());
	rval = new StringBuffer(temp);
		
	row[6].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[6].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[6].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[6].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	for(int i = 0; i <= 6; i++)
		rowTableLayout.addIndexedChild(row[i]);
					
	TableLayoutBean table1 = new TableLayoutBean();
	table1.addIndexedChild(rowTableLayout);
	    
	RowLayoutBean rowLayoutBean = new RowLayoutBean();
	rowLayoutBean.addIndexedChild(table1);
	    
	ibFormTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	ibFormTable.addIndexedChild(rowLayoutBean);
	    
	// The validity section has its own header under the details table.
	HeaderBean headBean = OCMPageUtils.getHeaderBean(OCMStrings.getString("OCAUIColHeadRenewValidity"), null);
	RowLayoutBean rowLayoutBean2= new RowLayoutBean();
	            
	MessageStyledTextBean t = new MessageStyledTextBean ("ValText");
	t.setText(OCMStrings.getString("OCAUITextCertValidity"));
	MessageTextInputBean valBox = new MessageTextInputBean("validity");
	valBox.setColumns(8);
	// The validity box accepts up to 8 characters and starts at the computed number of days left.
	valBox.setMaximumLength(8);
	valBox.setText(convert.toString());
	valBox.setRows(1);
		
	valBox.setShortDesc(OCMStrings.getString("OCAUITextCertValidity"));
	
	// The short date pattern of the default locale is posted as dateFormat and used to validate
	// both date fields.
	SimpleDateFormat dateFormatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT);
	form.addIndexedChild(new FormValueBean("dateFormat", 
												dateFormatter.toLocalizedPattern()));
		
	CellFormatBean bean = OCMPageUtils.getCellFormat("right", t);
	bean.setWrappingDisabled(true);
		
	rowLayoutBean2.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
	rowLayoutBean2.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
	rowLayoutBean2.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
	rowLayoutBean2.addIndexedChild(bean);
		
	rowLayoutBean2.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
	rowLayoutBean2.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
		
	rowLayoutBean2.addIndexedChild(OCMPageUtils.getCellFormat("left", valBox));
	
	MessageStyledTextBean   autoGenDays = new MessageStyledTextBean("OCAUIAutoGenDays");
	autoGenDays.setText(OCMStrings.getString("OCAUIAutoGenDays"));
		
	rowLayoutBean2.addIndexedChild(OCMPageUtils.getCellFormat("left", autoGenDays));
	RowLayoutBean row2 = new RowLayoutBean(); 
		
	MessageStyledTextBean tool = new MessageStyledTextBean("ValidityTag");
	tool.setText(OCMStrings.getString("OCAUIColHeadValidFrom"));
	row2.addIndexedChild(OCMPageUtils.getCellFormat("right", tool));
			
	row2.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
	row2.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
		    
	// The begin date field starts at now; leaving it runs changeEndDate on the details form.
	DateFieldBean beginDate = new DateFieldBean("beginDate",calendar.getTime());
	beginDate.setColumns(20);
			
	DateValidater validater = new DateValidater(dateFormatter.toLocalizedPattern());
	beginDate.setOnBlur("javascript:changeEndDate('" + form.getName() + "')");
	DateFieldBean.setOnSubmitValidater(beginDate, validater);
	row2.addIndexedChild(beginDate);
					
	RowLayoutBean row3 = new RowLayoutBean();
				
	MessageStyledTextBean toolTo = new MessageStyledTextBean("ValidityTag");
	toolTo.setText(OCMStrings.getString("OCAUIColHeanValidTo"));
	row3.addIndexedChild(OCMPageUtils.getCellFormat("right", toolTo));
			
	row3.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
	row3.addIndexedChild(OCMPageUtils.getItemHorizantalSpacer());
		       
	// The end date field starts at the computed end date and is checked by checkDate when it loses
	// focus.
	DateFieldBean endDate = new DateFieldBean("endDate",endCalendar.getTime());
	endDate.setColumns(20);
			
	endDate.setOnBlur("javascript:checkDate('" + form.getName() + "')");
	DateFieldBean.setOnSubmitValidater(endDate, validater);
		
	row3.addIndexedChild(endDate);
	
	TableLayoutBean linkBean = new TableLayoutBean();
	TableLayoutBean linkBean13 = new TableLayoutBean();
	linkBean.addIndexedChild(rowLayoutBean2);
	linkBean13.addIndexedChild(row2);
	linkBean13.addIndexedChild(row3);
			
	// Only the table with the validity box is placed under the validity header.
	headBean.addIndexedChild(OCMPageUtils.getRowTableLayoutBean(linkBean));
	RowLayoutBean headRow = new RowLayoutBean();
	headRow.addIndexedChild(headBean);
	    
	ibFormTable.addIndexedChild(headRow);
	    
	OCMTrace.admin("Checking for Error status. Deciding on Type of error bean");
		
	ibFormTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			
	// The details form, named destination, holds the validity inputs that the OK form's script
	// receives by name.
	form.addIndexedChild(ibFormTable);
	form.setMethod("POST");
	form.setDestination(destinationName);
		
	pageLayout.addIndexedChild(form);
		
	// The OK form asks for RENEW through FAWAdmCertRenewSub with subtype adminRequestType for
	// every user type, and returns to destination.
	FormBean formOk = new FormBean("OCMRenewOKCert");
		
	formOk.addIndexedChild(new FormValueBean("DEST_FORM_NAME", destination));
	formOk.addIndexedChild(new FormValueBean("ACTION_TYPE", "RENEW"));
	formOk.addIndexedChild(new FormValueBean("FORM_NAME", "FAWAdmCertRenewSub"));
	formOk.addIndexedChild(new FormValueBean("requestSubType", "adminRequestType"));
		
	// setQueryFields in mode 2 returns the form that all later fields and the OK button are added
	// to.
	FormBean formOkStyle = OCMPageUtils.setQueryFields(request, formOk,2);
		
	formOkStyle.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", srvName));
	formOkStyle.addIndexedChild(new FormValueBean("requestType", "renewal"));
	formOkStyle.addIndexedChild(new FormValueBean("serialNo", serialNo));
	formOkStyle.addIndexedChild(new FormValueBean("validity", ""));
		
	temp = OCMStrings.getString("OCAUIButtonOK");
	// The OK button is bound by name to the OK form.
	SubmitButtonBean okona = new SubmitButtonBean(temp,formOkStyle.getName());	
		
	// The validity field posted here starts empty; the submit handler passes both form names and
	// RENEW_REQ to validateValidity and returns false, which cancels the browser's own submit of
	// the form.
	formOkStyle.setOnSubmit("javascript:validateValidity('" + formOkStyle.getName() + "', '" + "RENEW_REQ"
						 	 + "', '" + form.getName() + "'); return false;");
								 
	formOkStyle.addIndexedChild(okona);
	formOkStyle.setMethod("POST");
	formOkStyle.setDestination(destinationName);	
		
	// For cancelling the renew request, add the following form to the page.
		
	FormBean formCancel = new FormBean("OCMCancelRenewCert");
	// Cancel posts FORM_NAME srvName; admins get the query fields from mode 0.
	temp = OCMStrings.getString("OCAUIButtonCancel");
		
	formCancel.addIndexedChild(new FormValueBean("FORM_NAME", srvName));
	// Users instead ask again for the certificates of their SSO identity, with the certificate
	// status that was posted.
	if(userType.equals("ADMIN"))
	{
		formCancel = OCMPageUtils.setQueryFields(request,formCancel,0);
	}
	else
	{
		formCancel.addIndexedChild(new FormValueBean("requestType", "retrieval"));
		formCancel.addIndexedChild(new FormValueBean("requestSubType", "getCertificates"));
		formCancel.addIndexedChild(new FormValueBean("certificateStatus",request.getHttpReq().getParameter(
											 "certificateStatus")));
		formCancel.addIndexedChild(new FormValueBean("requestorID", request.getSsoUserDN()));
	}
		
	SubmitButtonBean cancelona = new SubmitButtonBean(temp,formCancel.getName());
											
	formCancel.addIndexedChild(cancelona);
	formCancel.setMethod("POST");
	formCancel.setDestination(destinationName);
		
	// Reset has its own form but resets the details form by its name, restoring the proposed
	// validity and dates.
	FormBean formReset = new FormBean("OCMRenewOKReset");
		
	temp = OCMStrings.getString("OCAUIButtonReset");
	ResetButtonBean revokeRe = new ResetButtonBean(temp,form.getName());
	formReset.addIndexedChild(revokeRe);
		
	// Footer order is Reset, Cancel, OK.
	PageButtonBarBean serverButtonBar = new PageButtonBarBean();  
	    
	serverButtonBar.addIndexedChild(formReset);
	serverButtonBar.addIndexedChild(new SpacerBean(10,10));
	serverButtonBar.addIndexedChild(formCancel);
	serverButtonBar.addIndexedChild(new SpacerBean(10,10));
	serverButtonBar.addIndexedChild(formOkStyle);
		
	pageLayout.setContentFooter(serverButtonBar);
	
	OCMTrace.exiting("OCMCommonScreens", "getRenewConfirmation");
	return pageLayout;
}

/**
 * Method to get the confirmation of Revoke action, with the choice of the revocation reason
 */
public static PageLayoutBean getRevokeConfirmation(PageLayoutBean pb, OCMRequest request, String destination,
										 String srvName, String userType)
{
	// Shows a certificate's details with a choice of revocation reason and posts the revocation
	// when it is confirmed.
	OCMTrace.entering("OCMCommonScreens", "getRevokeConfirmation");
	PageLayoutBean pageLayout = null;
	String temp;
	
	Integer status = request.getStatus();
	
	// Error, RA error and unauthorized statuses go straight to the message page.
	if (status == OCMRequest.ERROR || status == OCMRequest.RA_ERROR || status == OCMRequest.UNAUTHORIZED){
		pageLayout = getConfirmationMessage(pb,request, destination, srvName,userType);
		return pageLayout;
	}
    
	// The servlet path and menu type come from the form registration of srvName.
	Object[] array = OCMPageUtils.getFormDestination(srvName);
    
	int destinationType = ((Integer)array[0]).intValue();
	String destinationName = (String)array[1];
	String param1 = request.getHttpReq().getParameter("ACTION_TYPE");
    
	OCMTrace.admin("Building Menu");
    
	if(userType.equals("ADMIN")){
		pageLayout = OCMMenuRender.getAdminMenu(destinationType, srvName, false, request);
	}
	else{
		pageLayout = OCMMenuRender.getUserMenu(destinationType, srvName, false, request);
	}
    
	OCMIRequest iRequest = request.getIRequest();
	Vector sVector = (Vector)iRequest.get("Result");

	// The first element of the Result vector must be a CertificateDatabaseEntry.
	CertificateDatabaseEntry certificateDTemp = (CertificateDatabaseEntry)sVector.elementAt(0);
	X509 x509V3ObjectTmp = certificateDTemp.getCertificate();
    
	// The serial number goes into the OK form to select the certificate to revoke.
	String serialNo = x509V3ObjectTmp.getSerialNo().toString();
	FormBean form = new FormBean(destination);
	
	OCMTrace.admin("Checking for Error status. Deciding on Type of error bean");
		
	// Both this title and the text in temp are replaced a few lines below; the final title is the
	// revoke certificate header.
	pageLayout.setTitle(OCMStrings.getString("OCAUIRevokeConfHeader"));
	pageLayout.setMessageType("confirmation");
	temp = OCMStrings.getString("OCAUITextRevokeConfirm");
	    
	TableLayoutBean ibFormTable = new TableLayoutBean();
	ibFormTable.setWidth("100%");
		
	pageLayout.setTitle(OCMStrings.getString("OCAUIRevokeCertHeader"));
	MessageStyledTextBean revoke  = new MessageStyledTextBean("revokeCert");    
	revoke.setText(OCMStrings.getString("OCAUITextRevokeConfirm"));    
	pageLayout.setPageStatus(revoke);
		
	TableLayoutBean detailsTable = new TableLayoutBean();
	StringBuffer separator = new StringBuffer("  : ");
	TableLayoutBean rowTableLayout= new TableLayoutBean();
	// Six rows are filled in order: status, serial number, key size, subject, valid from and valid
	// to.
	RowLayoutBean row[] = new RowLayoutBean[6];
		
	for(int i = 0; i <= 5; i++)
		row[i] = new RowLayoutBean();
		
	temp = OCMStrings.getString("OCAUIColHeadStatus");
	StringBuffer rtxt = new StringBuffer(temp);
	    
	// The status code string is looked up as a message key.
	temp = OCMStrings.getString(certificateDTemp.getStatus().getStatusCodeString());
	StringBuffer rval = new StringBuffer(temp);
		
	row[0].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	temp = OCMStrings.getString("OCAUICertSlNumber");
	rtxt = new StringBuffer(temp);
	    
	temp = x509V3ObjectTmp.getSerialNo().toString();
	rval = new StringBuffer(temp);
	   
	row[1].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	temp = OCMStrings.getString("OCAUICertKeySize");
	rtxt = new StringBuffer(temp);
	    
	// The key size is the RSA modulus length in bytes times 8; a non-RSA key makes the cast throw
	// ClassCastException.
	temp = ((new Integer(((RSAPublicKey)x509V3ObjectTmp.getPublicKey()).modulusLength()*8).toString()));
	rval = new StringBuffer(temp);	
		
	row[2].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	temp = OCMStrings.getString("OCAUICertSubject");
	rtxt = new StringBuffer(temp);
	    
	temp = certificateDTemp.getSubject().toString();
	rval = new StringBuffer(temp);
		
	row[3].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	temp = OCMStrings.getString("OCAUIColHeadValidFrom");
	rtxt = new StringBuffer(temp);

	temp = OCMPageUtils.convertDate(x509V3ObjectTmp.getNotBeforeDate());
	rval = new StringBuffer(temp);
		
	row[4].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	temp = OCMStrings.getString("OCAUIColHeanValidTo");
	rtxt = new StringBuffer(temp);
    
	temp = OCMPageUtils.convertDate(x509V3ObjectTmp.getNotAfterDate());
	rval = new StringBuffer(temp);
		
	row[5].addIndexedChild(OCMPageUtils.getCellFormat(null,new SpacerBean(28,0)));
	row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rtxt, 0)));	
	row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
	row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(rval, 0)));
		
	for(int i = 0; i <= 5; i++)
		rowTableLayout.addIndexedChild(row[i]);
					
	TableLayoutBean table1 = new TableLayoutBean();
	table1.addIndexedChild(rowTableLayout);
	    
	RowLayoutBean rowLayoutBean = new RowLayoutBean();
	rowLayoutBean.addIndexedChild(table1);
	    
	// A spacer comes before the details so they sit below the page status text.
	detailsTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
	detailsTable.addIndexedChild(rowLayoutBean);
	    
	// The reason section has its own header, placed after the details.
	String revokeReason = OCMStrings.getString("OCAUIColHeadRevReason");
		
	HeaderBean headBean = OCMPageUtils.getHeaderBean(revokeReason, null);
	TableLayoutBean innerTable = new TableLayoutBean();
	innerTable.setWidth("100%");
		
	// Each radio button is named CRLReason with the reason's numeric value as text; the first
	// option is preselected, and eight reasons are offered in fixed order.
	innerTable.addIndexedChild(OCMPageUtils.addRadioButtonBean("CRLReason", 
	                            (CRLReason.KEY_COMPROMISE.getValue())+"", 
	                            OCMStrings.getString(OCMPageUtils.getRevocationReasonKey(
	                            CRLReason.KEY_COMPROMISE)),true));
		
	innerTable.addIndexedChild(OCMPageUtils.addRadioButtonBean("CRLReason", 
	                            (CRLReason.AFFILIATION_CHANGE.getValue())+"", 
	                            OCMStrings.getString(OCMPageUtils.getRevocationReasonKey(
	                            CRLReason.AFFILIATION_CHANGE)),false));
		
	innerTable.addIndexedChild(OCMPageUtils.addRadioButtonBean("CRLReason", 
	                            (CRLReason.CA_COMPROMISE.getValue())+"", 
	                            OCMStrings.getString(OCMPageUtils.getRevocationReasonKey(
	                            CRLReason.CA_COMPROMISE)),false));
		
	innerTable.addIndexedChild(OCMPageUtils.addRadioButtonBean("CRLReason", 
	                            (CRLReason.CERTIFICATE_HOLD.getValue())+"", 
	                            OCMStrings.getString(OCMPageUtils.getRevocationReasonKey(
	                            CRLReason.CERTIFICATE_HOLD)),false));
		
	innerTable.addIndexedChild(OCMPageUtils.addRadioButtonBean("CRLReason", 
	                            (CRLReason.CESSATION_OF_OPERATION.getValue())+"", 
	                            OCMStrings.getString(OCMPageUtils.getRevocationReasonKey(
	                            CRLReason.CESSATION_OF_OPERATION)),false));
		
	innerTable.addIndexedChild(OCMPageUtils.addRadioButtonBean("CRLReason", 
	                            (CRLReason.REMOVE_FROM_CRL.getValue())+"", 
	                            OCMStrings.getString(OCMPageUtils.getRevocationReasonKey(
	                            CRLReason.REMOVE_FROM_CRL)),false));
		
	innerTable.addIndexedChild(OCMPageUtils.addRadioButtonBean("CRLReason", 
	                             (CRLReason.SUPERSEDED.getValue())+"", 
	                             OCMStrings.getString(OCMPageUtils.getRevocationReasonKey(
	                             CRLReason.SUPERSEDED)),false));		
		
	innerTable.addIndexedChild(OCMPageUtils.addRadioButtonBean("CRLReason", 
	                                 (CRLReason.UNSPECIFIED.getValue())+"", 
	                                 OCMStrings.getString(OCMPageUtils.getRevocationReasonKey(
	                                 CRLReason.UNSPECIFIED)),false));
		
	// The details row and the reason header row are added to the main form table in that order.
	RowLayoutBean row1 = new RowLayoutBean();
	row1.addIndexedChild(detailsTable);
	RowLayoutBean row2 = new RowLayoutBean();
	row2.addIndexedChild(innerTable);
	ibFormTable.addIndexedChild(row1);
		
	headBean.addIndexedChild(row2);
	RowLayoutBean headRow = new RowLayoutBean();
	headRow.addIndexedChild(headBean);
	ibFormTable.addIndexedChild(headRow);
		
	ibFormTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
		
	// The main form, named destination, holds the chosen reason; the OK form reads it by that
	// name.
	form.addIndexedChild(ibFormTable);
	form.setMethod("POST");
	form.setDestination(destinationName);
		
	pageLayout.addIndexedChild(form);
		
	// The OK form asks for REVOKE and returns to srvName.
	FormBean formOk = new FormBean("OCMRevokeCert");
	temp = OCMStrings.getString("OCAUIButtonOK");
		
	formOk.addIndexedChild(new FormValueBean("DEST_FORM_NAME", srvName));
	formOk.addIndexedChild(new FormValueBean("ACTION_TYPE", "REVOKE"));
		
	// Admins post FAWAdmCertRevokeSub with subtype adminRevoke and keep the query fields from mode
	// 2; users post FUTableAction with subtype selfRequestType.
	if(userType.equals("ADMIN"))
	{
		formOk.addIndexedChild(new FormValueBean("FORM_NAME", "FAWAdmCertRevokeSub"));
		formOk.addIndexedChild(new FormValueBean("requestSubType", "adminRevoke"));
		formOk = OCMPageUtils.setQueryFields(request,formOk,2);
		formOk.addIndexedChild(new FormValueBean("QUERY_FORM_NAME", srvName));
	}
	else
	{
		formOk.addIndexedChild(new FormValueBean("FORM_NAME", "FUTableAction"));
		formOk.addIndexedChild(new FormValueBean("requestSubType", "selfRequestType"));
	}
	// The requestType is revocation for every user type.
	formOk.addIndexedChild(new FormValueBean("requestType", "revocation"));
		
	// The posted certificate status is passed through so the return page can repeat the same
	// search.
	formOk.addIndexedChild(new FormValueBean("certificateStatus", request.getHttpReq().getParameter(
											 "certificateStatus")));
	formOk.addIndexedChild(new FormValueBean("serialNo", serialNo));		
	// Filled in by confirmRevokeSubmit with the reason selected in the main form
	formOk.addIndexedChild(new FormValueBean("CRLReason", ""));		
	// OK is a plain button: its script receives the OK form name and the main form name, then
	// returns false so the browser does not submit on its own.
	ButtonBean revokeRe = new ButtonBean(temp);
	revokeRe.setOnClick("javascript:confirmRevokeSubmit('" + formOk.getName() + "', '" + form.getName() + "'); return false; ");										
	formOk.addIndexedChild(revokeRe);
		
	formOk.setMethod("POST");
	formOk.setDestination(destinationName);
		
	// For cancelling the revoke request, add the following form to the page.
		
	FormBean formCancel = new FormBean("OCMCancelRevokeCert");
	temp = OCMStrings.getString("OCAUIButtonCancel");
		
	// Cancel posts FORM_NAME srvName; admins get the query fields from mode 0, and users ask again
	// for their own certificates.
	formCancel.addIndexedChild(new FormValueBean("FORM_NAME", srvName));
	if(userType.equals("ADMIN"))
	{
		formCancel = OCMPageUtils.setQueryFields(request,formCancel,0);
	}
	else{
		formCancel.addIndexedChild(new FormValueBean("requestType", "retrieval"));
		formCancel.addIndexedChild(new FormValueBean("requestSubType", "getCertificates"));
		formCancel.addIndexedChild(new FormValueBean("certificateStatus",request.getHttpReq().getParameter(
											 "certificateStatus")));
		formCancel.addIndexedChild(new FormValueBean("requestorID", request.getSsoUserDN()));
	}
		
	SubmitButtonBean cancelona = new SubmitButtonBean(temp,formCancel.getName());
	formCancel.addIndexedChild(cancelona);
	formCancel.setMethod("POST");
	formCancel.setDestination(destinationName);
	    
	// Footer order is Cancel, then OK.
	PageButtonBarBean serverButtonBar = new PageButtonBarBean();  
	serverButtonBar.addIndexedChild(formCancel);
	serverButtonBar.addIndexedChild(new SpacerBean(10,10));
	serverButtonBar.addIndexedChild(formOk);
		
	pageLayout.setContentFooter(serverButtonBar);
	
	OCMTrace.exiting("OCMCommonScreens", "getRevokeConfirmation");
	return pageLayout;
}

/**
 * Displays the certificate created by an SSL or SSO user enrollment.
 */
public static PageLayoutBean getCertificateFromRequest(PageLayoutBean pb, OCMRequest request,
													String destination, String type)
{
	// Shows the certificate created by an SSL or SSO enrollment, with OK and PKCS#7 import
	// buttons.
	OCMTrace.entering("OCMCommonScreens", "getCertificateFromRequest");
	
	PageLayoutBean pageLayout = pb;
	
	// DEST_FORM_NAME must not be null, because it is compared with equals and used as a form name.
	String destinationFormName = request.getHttpReq().getParameter("DEST_FORM_NAME");
	
	String anon = "/oca/anonServlet";
	// Imports post to "/oca/anonServlet" unless the admin branch below switches them to
	// "/oca/adminServlet".
	String importDestination = "/oca/anonServlet";
	String action = request.getHttpReq().getParameter("ACTION_TYPE");
	
	String direct = request.getHttpReq().getParameter("direct");
    
	boolean isDirectProcess = false;
           
	if(direct!=null && direct.trim().length()>0){
		isDirectProcess = true;
	}
	
	OCMTrace.admin("Checking for Error. If error redirecting to method getConfirmationMessage");
	
	// ERROR and RA_ERROR go to the message page; UNAUTHORIZED is not tested here.
	if (request.getStatus() == OCMRequest.ERROR || request.getStatus() == OCMRequest.RA_ERROR){
		return getConfirmationMessage(pb,request, destination, destinationFormName,type);
	}
	else {
		OCMTrace.admin("Not an Error. Building menu");
		
		String destinationName;
    	    
		// Only the two admin enrollment forms get an empty menu with admin global buttons; any
		// other admin form keeps pb as the page.
		if (type.equals("ADMIN")){
			if(destinationFormName.equals("FAWAdminEn")){
				pageLayout = OCMMenuRender.getEmptyMenu();
				pageLayout.setGlobalButtons(OCMMenuRender.getAdminGlobalButtons(destinationFormName, action, false, request));
			}
			else if(destinationFormName.equals("FAWAdmEnAdv")){
				pageLayout = OCMMenuRender.getEmptyMenu();
				pageLayout.setGlobalButtons(OCMMenuRender.getAdminGlobalButtons(destinationFormName, action, false, request));
			}
			
			// Every admin path posts OK to "/oca/admin".
			destinationName = "/oca/admin";
			importDestination = "/oca/adminServlet";
		}
		else{
			// A user's destination and menu type come from the registration of DEST_FORM_NAME.
			Object[] array = OCMPageUtils.getFormDestination(destinationFormName);
			int destinationType = ((Integer)array[0]).intValue();
			destinationName = (String)array[1];
			
			// Outside direct mode the normal user menu is used; in direct mode the SSO popup menu
			// is built on pb.
			if(!isDirectProcess){
				pageLayout = OCMMenuRender.getUserMenu(destinationType, destinationFormName, false, request);
			}
			else{
				pageLayout = OCMMenuRender.getSsoPopUpUserMenu(destinationType, destinationFormName, false, request,pb);
			}
		}
		
		// The details form holds only the warning table and the details table; the buttons are
		// separate forms.
		FormBean form = new FormBean();
		
		form.setName("CertificateDetails");
		
		TableLayoutBean ibFormTable = new TableLayoutBean();
		
		OCMIRequest iRequest = request.getIRequest();
		
		OCMTrace.admin("Fetching Certificate from OCMRequest 2");
		// The first element of the Result vector must be an OCMCertificateDatabaseEntry.
		Vector certificateDetails = (Vector)iRequest.get("Result");
		
		OCMCertificateDatabaseEntry certDBentry = (OCMCertificateDatabaseEntry)certificateDetails.elementAt(0);
		X509 x509obj = certDBentry.getCertificate();
		
		// The PKCS#7 string is always built with false here and is posted by the import form.
		String pkcs7Str = OCMFetchCertificateData.getPKCS7Str(x509obj, false);
		
		OCMTrace.admin("Adding Certificate Details to table layout");
		
		ibFormTable.setWidth("100%");	
		ibFormTable.addIndexedChild(OCMPageUtils.addTopMargin());
		
		String titleKey = "OCAUIAuthUserCertDisplay";
		String reqTypeTextKey = "OCAUIAuthUserCertDisplayTip";
			
		pageLayout.setTitle(OCMStrings.getString(titleKey));
		MessageStyledTextBean headTip = new MessageStyledTextBean("cert");    
		headTip.setText(OCMStrings.getString(reqTypeTextKey));    
		pageLayout.setPageStatus(headTip);
		
		StringBuffer separator = new StringBuffer("  : ");
		TableLayoutBean detailsTable = new TableLayoutBean();
		// Nine rows are filled in order: status, serial number, algorithm, issuer, usage, key
		// size, subject, valid from and valid to.
		RowLayoutBean row[] = new RowLayoutBean[9];
		
		for(int i = 0; i <= 8; i++)
			row[i] = new RowLayoutBean();
		
		StringBuffer certStatusName = new StringBuffer(OCMStrings.getString("OCAUIColHeadStatus"));
		// The status code string is looked up as a message key.
		StringBuffer certStatus = new StringBuffer(OCMStrings.getString(certDBentry.getStatus()
														.getStatusCodeString()));
		row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certStatusName, 0)));	
		row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
		row[0].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certStatus, 0)));
		
		StringBuffer certSerialNoName = new StringBuffer(OCMStrings.getString("OCAUICertSlNumber"));
		StringBuffer certSerialNo = new StringBuffer(x509obj.getSerialNo().toString());
		row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certSerialNoName, 0)));	
		row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
		row[1].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certSerialNo, 0)));
		
		StringBuffer certIssuePubKeyAlgoName = new StringBuffer(OCMStrings.getString("OCAUICertSigAlgorithm"));
		// The algorithm row shows the algorithm of the certificate's public key.
		StringBuffer certIssuePubKeyAlgo = new StringBuffer(x509obj.getPublicKey().getAlgorithm());
		row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certIssuePubKeyAlgoName, 0)));	
		row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
		row[2].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certIssuePubKeyAlgo, 0)));
		
		StringBuffer certIssuerName = new StringBuffer(OCMStrings.getString("OCAUICertIssuer"));
		StringBuffer certIssuer = new StringBuffer(x509obj.getIssuer().toString());
		row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
		                                OCMFetchCertificateData.getCertificateData(certIssuerName, 0)));	
		row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
		                                OCMFetchCertificateData.getCertificateData(separator, 0)));
		row[3].addIndexedChild(OCMPageUtils.getCellFormat("left",
		                                OCMFetchCertificateData.getCertificateData(certIssuer, 0)));
		
		// A failure while reading the certificate type falls back to the "no usage" text.
		StringBuffer certUsage = null;
		try
		{
			int certType = certDBentry.getCertType();
			OCMTrace.admin("Cert type from certDB entry:"+certType);
			certUsage = new StringBuffer(OCMUtility.getCertType(certType));
		}catch(Exception e)
		{
		}
		
		if (certUsage == null)
			certUsage = new StringBuffer(OCMStrings.getString("OCAUINoCertificateUsage"));
		StringBuffer certUsageName = new StringBuffer(OCMStrings.getString("OCAAMsgUsage"));
		row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certUsageName, 0)));	
		row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
		row[4].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certUsage, 0)));
		
		StringBuffer keySizeName = new StringBuffer(OCMStrings.getString("OCAUICertKeySize"));
		// The key size is the RSA modulus length in bytes times 8; a non-RSA key makes the cast
		// throw ClassCastException.
		StringBuffer keySize = new StringBuffer(new Integer(((RSAPublicKey)x509obj.getPublicKey())
				.modulusLength() * 8).toString());
		row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(keySizeName, 0)));	
		row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
		row[5].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(keySize, 0)));
		
		StringBuffer certSubjectName = new StringBuffer(OCMStrings.getString("OCAUICertSubject"));
		StringBuffer certSubject = new StringBuffer(certDBentry.getSubject().toString());
		// The subject cells are added without the left-aligned cell wrappers used by every other
		// row.
		row[6].addIndexedChild(OCMFetchCertificateData.getCertificateData(certSubjectName, 0));	
		row[6].addIndexedChild(OCMFetchCertificateData.getCertificateData(separator, 0));
		row[6].addIndexedChild(OCMFetchCertificateData.getCertificateData(certSubject, 0));
		
		StringBuffer certValidFromName = new StringBuffer(OCMStrings.getString("OCAUIColHeadValidFrom"));
		StringBuffer certValidFrom = new StringBuffer(OCMPageUtils.convertDate(x509obj.getNotBeforeDate()));
		row[7].addIndexedChild(OCMPageUtils.getCellFormat("left",
		                                OCMFetchCertificateData.getCertificateData(certValidFromName, 0)));	
		row[7].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(separator, 0)));
		row[7].addIndexedChild(OCMPageUtils.getCellFormat("left",
										OCMFetchCertificateData.getCertificateData(certValidFrom, 0)));
		
		StringBuffer certValidToName = new StringBuffer(OCMStrings.getString("OCAUIColHeanValidTo"));
		StringBuffer certValidTo = new StringBuffer(OCMPageUtils.convertDate(x509obj.getNotAfterDate()));
		row[8].addIndexedChild(OCMPageUtils.getCellFormat("left",
                                        OCMFetchCertificateData.getCertificateData(certValidToName, 0)));	
		row[8].addIndexedChild(OCMPageUtils.getCellFormat("left",
                                        OCMFetchCertificateData.getCertificateData(separator, 0)));
		row[8].addIndexedChild(OCMPageUtils.getCellFormat("left",
		                                OCMFetchCertificateData.getCertificateData(certValidTo, 0)));
		
		// The details are added without a leading spacer; the indent comes from the 32-pixel
		// spacer of the wrapping row.
		for(int i = 0; i <= 8; i++)
			detailsTable.addIndexedChild(row[i]);
		
		// In the SSO popup, optional configured header and footer templates surround the details
		RowLayoutBean popupHeader = null;
		// Both template rows stay null outside direct mode.
		RowLayoutBean popupFooter = null;
		
		if(isDirectProcess){
			// Template text comes from OCMContext by fixed names; a null or empty template adds no
			// row.
			String headerTemplate = OCMContext.getScreenTemplate("SSOPopupImportHeader");
			String footerTemplate = OCMContext.getScreenTemplate("SSOPopupImportFooter");
			
			// RawTextBean renders the template text as is, without escaping it.
			if(headerTemplate != null && headerTemplate.length() != 0){
				RawTextBean headerText = new RawTextBean(headerTemplate);
				popupHeader = new RowLayoutBean();
				popupHeader.addIndexedChild(headerText);
			}
			
			if(footerTemplate != null && footerTemplate.length() != 0){
				RawTextBean footerText = new RawTextBean(footerTemplate);
				popupFooter = new RowLayoutBean();
				popupFooter.addIndexedChild(footerText);
			}
		}
		
		// The details table is wrapped once more so the indent spacer and the details share one
		// row.
		TableLayoutBean detailsWrapper = new TableLayoutBean();
		detailsWrapper.addIndexedChild(detailsTable);
		
		RowLayoutBean rowLayoutBean = new RowLayoutBean();
		rowLayoutBean.addIndexedChild(OCMPageUtils.getCellFormat(null, new SpacerBean(32,0)));
		rowLayoutBean.addIndexedChild(detailsWrapper);
		
		// The popup header goes above the details and the popup footer below them.
		if(isDirectProcess && popupHeader != null){
			ibFormTable.addIndexedChild(popupHeader);
		}
		
		ibFormTable.addIndexedChild(rowLayoutBean);
		
		if(isDirectProcess && popupFooter != null){
			ibFormTable.addIndexedChild(popupFooter);
		}
		
		OCMTrace.admin("Checking for Policy Warnings");
		
		// Policy warnings, when present, go into the form before the details.
		RowLayoutBean paragraph = OCMPageUtils.getPolicyErrorRow(request);
		
		if (paragraph != null){
			TableLayoutBean warnTable = new TableLayoutBean();
			warnTable.setWidth("100%");
			warnTable.addIndexedChild(OCMPageUtils.addTopMargin());
			warnTable.addIndexedChild(paragraph);
			warnTable.addIndexedChild(OCMPageUtils.getItemVerticalSpacer());
			
			form.addIndexedChild(warnTable);
		}
		
		form.addIndexedChild(ibFormTable);
		
		OCMTrace.admin("Adding page button bar depending on user type");
		
		// The OK form is named "ButtonBeanFormOK", and the OK button is bound to that name.
		FormBean buttonBarInstance = new FormBean();
		buttonBarInstance.setName("ButtonBeanFormOK");
		
		String temp;
		// On the two admin enrollment forms the button reads as Admin Home and posts no FORM_NAME.
		if(type.equals("ADMIN") && (destinationFormName.equals("FAWAdminEn") || destinationFormName.equals("FAWAdmEnAdv"))){
			temp = OCMStrings.getString("OCAUIButtonAdminHome");
		}
		else{
			// Everywhere else, OK posts FORM_NAME set to DEST_FORM_NAME.
			buttonBarInstance.addIndexedChild(new FormValueBean("FORM_NAME",destinationFormName));
			temp = OCMStrings.getString("OCAUIButtonOK");
		}
		
		SubmitButtonBean okButton = new SubmitButtonBean(temp,"ButtonBeanFormOK");
		buttonBarInstance.addIndexedChild(okButton);		
		String parametertype;
		parametertype= request.getHttpReq().getParameter("requestType");	
			
		// In direct mode OK closes the window; after a retrieval it goes back in history instead
		// of submitting.
		if(isDirectProcess){
			okButton.setOnClick("javascript:window.close(); return false;");
		}else if(parametertype!=null && parametertype.equals("retrieval")){
			// For Internet Explorer, history.go(0) after going back reloads the previous page.
			if (OCMPageUtils.isBrowserMSIE(request)){
				okButton.setOnClick("javascript:history.back();history.go(0); return false;");
			}else{
				okButton.setOnClick("javascript:history.back(); return false;");
			}
		}
		
		// With an SSO identity, OK asks again for the user's certificates with status "1", or for
		// an admin, for certificate requests with status "1".
		String ssoUserDN = request.getSsoUserDN();
		
		if(ssoUserDN != null)
		{
			if(type.equals("USER"))
			{
				buttonBarInstance.addIndexedChild(new FormValueBean("requestType","retrieval"));
				buttonBarInstance.addIndexedChild(new FormValueBean("requestSubType","getCertificates"));
				buttonBarInstance.addIndexedChild(new FormValueBean("requestorID",ssoUserDN));
				buttonBarInstance.addIndexedChild(new FormValueBean("certificateStatus","1"));
			}
			else
			{
				buttonBarInstance.addIndexedChild(new FormValueBean("requestType","retrieval"));
				buttonBarInstance.addIndexedChild(new FormValueBean("requestSubType","getCertificateRequest"));
				buttonBarInstance.addIndexedChild(new FormValueBean("certificateRequestStatus","1"));
			}
		}
		
		buttonBarInstance.setDestination(destinationName);
		buttonBarInstance.setMethod("POST");
	
		/***** Start : Creating form for Import form *******/
		FormBean revokeBarInstance = new FormBean();
		revokeBarInstance.setName("ButtonBeanFormImportPKCS7");
		revokeBarInstance.setMethod("POST");
		// The import form posts to importDestination, which depends on the admin branch above.
		revokeBarInstance.setDestination(importDestination);
		revokeBarInstance.addIndexedChild(new FormValueBean("FORM_NAME", destinationFormName));
		// The PKCS#7 text and requestType importCert go with every import post.
		revokeBarInstance.addIndexedChild(new FormValueBean("PKCS7", pkcs7Str));
		revokeBarInstance.addIndexedChild(new FormValueBean("requestType", "importCert"));
		
		temp = OCMStrings.getString("OCAUIButtonImportPKCS7");
		
		// For Internet Explorer, the PKCS#7 text is passed to ImportCertificate_OnClick inside a
		// single-quoted JavaScript string with line separators removed, since a raw line break
		// would end the script string literal.
		if(OCMPageUtils.isBrowserMSIE(request))
		{
			ButtonBean importcert = new ButtonBean(temp);
			importcert.setOnClick("ImportCertificate_OnClick('" + pkcs7Str.replaceAll(System.getProperty("line.separator"), "") + "')");
			revokeBarInstance.addIndexedChild(importcert);
		}
		else
		{
			// Other browsers submit the import form and also send the SSO user DN as requestorID.
			revokeBarInstance.addIndexedChild(new SubmitButtonBean(temp,"ButtonBeanFormImportPKCS7"));
			revokeBarInstance.addIndexedChild(new FormValueBean("requestorID",request.getSsoUserDN()));
		}
		/***** End : Creating form for Import form *******/
		
		PageButtonBarBean  buttonBar = new PageButtonBarBean();
		// Footer order is OK, a 10 by 10 spacer, then Import.
		buttonBar.addIndexedChild(buttonBarInstance);
		buttonBar.addIndexedChild(new SpacerBean(10, 10));
		buttonBar.addIndexedChild(revokeBarInstance);
	
		// The details form becomes the page body and the button bar its content footer.
		pageLayout.addIndexedChild(form);
		pageLayout.setContentFooter(buttonBar);
		
		OCMTrace.exiting("OCMCommonScreens", "getCertificateFromRequest");
		return pageLayout;
	}

}

}
