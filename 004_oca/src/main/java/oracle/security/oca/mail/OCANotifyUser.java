/*
 * Builds and sends notification mails for certificate-request events and admin alerts, driven by
 * admin settings read through OCMContext.getXMLUtility(). For user mails, process() checks the
 * held request's status and its requestType/requestSubType parameters, then hands off to the
 * accept, approve or reject builder; timer tasks call pendingRequestsAlert and crlFailureAlert
 * directly. Each path first checks isMailRequired(). It then takes its text either from a
 * localized server string or, when USE-TEMPLATE is ON, from a mail template whose #TOKEN#
 * placeholders replaceTokens fills. sendMail delivers the result.
 */
package oracle.security.oca.mail;

import com.ixvetro.cert.CertificateRequest;

import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLUtility;

public final class OCANotifyUser {

	/**
	 * Request whose parameters and results feed the user mails; process() and its builders
	 * dereference it, so it must be set through the constructor or setRequest first.
	 */
	private OCMRequest	m_oRequest;
	/**
	 * Created lazily by initTaskDBmanager, which only pendingRequestsAlert calls, and then reused
	 * for later counts.
	 */
	private OCATaskDBManager m_taskDBManager;

	public OCANotifyUser() {
		this(null);
	}

	public OCANotifyUser(OCMRequest oRequest) {
		m_oRequest = oRequest;
		m_taskDBManager = null;
	}

	public void setRequest(OCMRequest pRequest) {
		m_oRequest = pRequest;
	}

	private void initTaskDBmanager() {
		if(m_taskDBManager==null) {
			m_taskDBManager = new OCATaskDBManager();
		}
	}

	/**
	 * Scans for #...# pairs and replaces each pair that exactly equals a key in column 0 with its
	 * column-1 value; a null value becomes "------". Every mapping row needs a non-null key, since
	 * column 0 is dereferenced. Text without a "#" is returned unchanged.
	 */
	private String replaceTokens(String stringSubject,String mapping[][]) {

		String strMailSub = stringSubject;
		String strReplace;
		String strTemp;
		String strRetString[] = new String[3];
		int start = strMailSub.indexOf("#");

		if(start < 0) {
			return strMailSub;
		}

		int end = start;
		boolean flag = true;

		while(flag) {
			end = strMailSub.indexOf("#",start+1);
			if(end < 0) {
				break;
			}
			// The candidate token includes both '#' marks, so keys must be written as "#NAME#" and
			// not "NAME".
			strReplace = strMailSub.substring(start,end + 1);
			for(int j=0;j < mapping.length;j++) {
				if(mapping[j][0].equals(strReplace)) {
					String strMap = "------";
					if(mapping[j][1] != null) {
						strMap = mapping[j][1];
					}
					// The text is rebuilt from the prefix before the token, the value and the rest
					// after it, which lets the value differ in length from the token.
					strRetString[0] = strMailSub.substring(0,start);
					strRetString[1] = strMap;
					strRetString[2] = strMailSub.substring(end+1,strMailSub.length());
					strMailSub = OCMUtility.addString(strRetString);
					// Continue searching after the inserted value
					end = start + strMap.length();
					break;
				}
			}
			// When no key matched, end still points at the closing '#', so that same '#' becomes
			// the next start. An unknown "#X#" is left in place, and its closing mark may open the
			// next pair.
			start = strMailSub.indexOf("#",end);
			if(start < 0) {
				break;
			}
		}
		strTemp = strMailSub;
		return strTemp;
	}

	/**
	 * Both arguments must be non-null because equals is called on them; process() returns early on
	 * null before calling this.
	 */
	private int checkRequest(String strRequest,String strType) {
		// 0 - Don't care or request is not an intended one
		// 1 - User makes a manual request
		// 2 - Admin approves request
		// 3 - Admin rejects request

		int nRetVal = 0;
		if(strRequest.equals("enrollment")) {
			if(strType.equals("manualRequestType")) {
				nRetVal = 1;
			} else if(strType.equals("adminRequestType")) {
				nRetVal = 2;
			}
		} else if(strRequest.equals("rejection")) {
			if(strType.equals("adminReject")) {
				nRetVal = 3;
			}
		}

		return nRetVal;
	}

	/**
	 * A value of "*" for SMTP-HOST or SMTP-SENDER-MAIL counts as not configured, just like null.
	 */
	public boolean isMailRequired() {
		//Check for "ON" flag
		//SMTP-HOST and SMTP-SENDER-MAIL not empty, otherwise return false

		OCMXMLUtility xmlUtility = OCMContext.getXMLUtility();

		if(!(xmlUtility.getAdminConfigInformation("ALERT-ENABLE").equals("ON"))) {
			return false;
		}

		String strTemp = xmlUtility.getAdminConfigInformation("SMTP-HOST");
		if( strTemp==null || strTemp.equals("*")) {
			return false;
		}

		strTemp = xmlUtility.getAdminConfigInformation("SMTP-SENDER-MAIL");
		if(strTemp==null || strTemp.equals("*")) {
			return false;
		}

		return true;
	}

	/**
	 * Sender address, sender name and host come from admin settings; S/MIME signing is on only
	 * when SMIME-SIGNING equals "ON" exactly.
	 */
	private void sendMail(String strMailString,String strMailTo,String strMailToName,String strSubject) {
		// Send the mail using the configured SMTP settings.
		OCMXMLUtility xmlUtility = OCMContext.getXMLUtility();

		String strEmailSender = xmlUtility.getAdminConfigInformation("SMTP-SENDER-MAIL");
		String strSenderName = xmlUtility.getAdminConfigInformation("SMTP-SENDER-NAME");
		String strSMTPHost = xmlUtility.getAdminConfigInformation("SMTP-HOST");
		String strSMIMESigning = xmlUtility.getAdminConfigInformation("SMIME-SIGNING");
		boolean bSMIMESigning = false;
		if(strSMIMESigning.equals("ON")) {
			bSMIMESigning = true;
		}

		try {
			OCASendMail oSM = new OCASendMail(strMailString,strEmailSender,strMailTo,strSMTPHost,strSenderName,strMailToName,bSMIMESigning);
			// With a null subject, setSubject is simply not called.
			if(strSubject!=null) {
				oSM.setSubject(strSubject);
			}
			oSM.send();
		} catch (Exception ex) {
			OCMContext.getLoggerInstance().log(Integer.MIN_VALUE,"Error while sending mail.");
		}
	}

	public void process() {

		OCMXMLUtility xmlUtility = OCMContext.getXMLUtility();
		// Requests that ended in ERROR status never produce a mail, and this check comes before
		// any config is read.
		if(m_oRequest.getStatus() == OCMRequest.ERROR) {
			return;
		}

		//Check for "ON" flag
		if(!isMailRequired()) {
			return;
		}

		//Parse the request type
		OCMRequestHttpParam requestParams = (OCMRequestHttpParam)m_oRequest.getHttpParams();
		String strRequest = requestParams.getValueAsString("requestType",null);
		String strType = requestParams.getValueAsString("requestSubType",null);
		if(strRequest == null || strType == null) {
			return;
		}

		int nFlag =(this.checkRequest(strRequest,strType));

		if(nFlag == 0) {
			return;
		}

		// Only codes 1 to 3 reach here, since 0 has already returned.
		switch(nFlag) {
			case 1:
				manualCertificateRequest();
				break;
			case 2:
				approveCertificateRequest();
				break;
			case 3:
				rejectCertificateRequest();
				break;
		}
	}

	private void manualCertificateRequest() {
		// Get the values from the requestparams and construct a mail message
		// and send it to the user.
		String strCertificateRequestID = null;

		OCMRequestHttpParam requestParams = (OCMRequestHttpParam)m_oRequest.getHttpParams();

		String strMailTo = requestParams.getValueAsString("requestorEmail",null);
		if(strMailTo == null) {
			return;
		}

		String strRequestorName = requestParams.getValueAsString("requestorName",null);

		String strMailString = null;
		// The request ID is taken from the request's "Result" vector by joining its String
		// elements in order and skipping other types. When there is no vector, the ID stays null
		// and a template shows "------".
		Vector vResultRes = (Vector)m_oRequest.getIRequest().get("Result");
		if(vResultRes != null) {
			for(int j=0;j<vResultRes.size();j++){
			if(vResultRes.elementAt(j) instanceof String){
				String s = (String) vResultRes.elementAt(j);
				if(strMailString == null){
					strMailString = s;
				}else{
					strMailString = strMailString + s;
				}
			}
		}
			strCertificateRequestID = strMailString;
		}

		OCMXMLUtility xmlUtility = OCMContext.getXMLUtility();

		if(!xmlUtility.getAdminConfigInformation("USE-TEMPLATE").equals("ON")) {
			// Without templates, the mail is the localized "OCAMailRequestAcc" string with the
			// request ID as its argument.
			strMailString = OCMStrings.getServerString("OCAMailRequestAcc",new String[] { strCertificateRequestID });
		} else {
			strMailString = OCMContext.getMailTemplate("REQUEST-ACCEPT-NOTIFY");
			if(strMailString==null) {
				return;
			}
			// Row 1 (#SUBJECTDN#) is filled last, after the subject has been resolved below; all
			// five rows must have keys by the time replaceTokens runs.
			String strMapping[][] = new String[5][2];
			String strTemp = null;

			strMapping[0][0] = "#NAME#";
			strMapping[0][1] = strRequestorName;

			strMapping[2][0] = "#REQUESTID#";
			strMapping[2][1] = strCertificateRequestID;

			strMapping[3][0] = "#PHONE#";
			strTemp = requestParams.getValueAsString("requestorPhone",null);
			strMapping[3][1] = strTemp;

			strMapping[4][0] = "#EMAIL#";
			strMapping[4][1] = strMailTo;

			// The subject DN starts as the requestorID parameter.
			strTemp = requestParams.getValueAsString("requestorID",null);

			String strCertType = requestParams.getValueAsString("certType",null);
			// Only for "ca" or "server" certificates with no requestorID is the subject read from
			// the PKCS#10 request. A parse failure leaves it null, which then shows as "------".
			if(strCertType!=null &&
			   (strCertType.equals("ca") ||
			    strCertType.equals("server")) ) {
				if(strTemp ==null) {
					try {
						CertificateRequest pkcs10Req = requestParams.getValueAsRawPKCS10("pkcs10Request",null);
						if(pkcs10Req!=null) {
							strTemp = pkcs10Req.getSubject().toString();
						}
					} catch(Exception e) {
						strTemp=null;
					}
				}
			}

			strMapping[1][0] = "#SUBJECTDN#";
			strMapping[1][1] = strTemp;

			strMailString = replaceTokens(strMailString,strMapping);
		}

		String strSubject = OCMStrings.getServerString("OCAMailRequestAccSub");
		sendMail(strMailString,strMailTo,strRequestorName,strSubject);
	}

	/**
	 * When bDoCheck is false, the queue count is skipped, lPending stays 0, and the alert is sent
	 * unconditionally (subject to config). When it is true, the alert goes out only at or above
	 * the threshold.
	 */
	public void pendingRequestsAlert(boolean bDoCheck) {
		// Send the alert to admin about the number of pending requests in the queue.

		OCMXMLUtility xmlUtility = OCMContext.getXMLUtility();

		//Check for "ON" flag
		if(!isMailRequired()) {
			return;
		}

		String strPendingAlert = xmlUtility.getAdminConfigInformation("PENDING-REQUEST-ALERT");
		String strMaxPending = xmlUtility.getAdminConfigInformation("PENDING-QUEUE-SIZE");
		String strMailTo = xmlUtility.getAdminConfigInformation("ADMIN-MAIL");
		if(strMailTo.equals("*")) {
			strMailTo = "*";
		}
		// PENDING-REQUEST-ALERT set to "OFF" disables this alert even when mail is enabled.
		if( strPendingAlert.equals("OFF") || strMailTo==null) {
			return;
		}

		long lPending = 0;
		boolean bSendAlert = true;

		if(bDoCheck) {
			initTaskDBmanager();
			try{
				// A failure to count pending requests logs and aborts the alert rather than
				// sending a possibly wrong number.
				lPending = m_taskDBManager.getPendingCount();
			} catch(Exception e) {
				OCMContext.getLoggerInstance().log(Integer.MIN_VALUE,"Error fetching pending req count");
				return;
			}
			// PENDING-QUEUE-SIZE is parsed as a long. With "50", a count of 49 sends nothing,
			// while 50 or more sends the alert.
			if( lPending < Long.parseLong(strMaxPending)) {
				bSendAlert=false;
			}
		}

		if(!bSendAlert) {
			return;
		}

		String strMailString = null;
		String strSubject = null;
		String strName = null;
		String strNumReq = null;
		String strMapping[][] = null;

		String strUseTemplate = (OCMContext.getXMLUtility()).getAdminConfigInformation("USE-TEMPLATE");

		// The configured sender name is used both as #NAME# in the template and as the recipient
		// name passed to sendMail.
		strName = xmlUtility.getAdminConfigInformation("SMTP-SENDER-NAME");

		if(strUseTemplate.equals("ON")) {

				strMailString = OCMContext.getMailTemplate("PENDING-REQUEST-ALERT");
				if(strMailString==null) {
					return;
				}
				strMapping = new String[2][2];
				strMapping[0][0] = "#NAME#";
				strMapping[0][1] = strName;

				strMapping[1][0] = "#NUMBERREQUESTS#";
				strNumReq = String.valueOf(lPending);
				strMapping[1][1] = strNumReq;

				strMailString = replaceTokens(strMailString,strMapping);
		}else {
			strMailString = OCMStrings.getServerString("OCAMailRequestQueueAlert",new String[] { String.valueOf(lPending) });
		}
				strSubject = OCMStrings.getServerString("OCAMailRequestQueueAlertSub");

		sendMail(strMailString,strMailTo,strName,strSubject);
	}

	private void approveCertificateRequest() {
		// Notify the user that the request has been approved.
		String strCertificateRequestID = null;
		String strSerialNo = null;
		OCMRequestHttpParam requestParams = (OCMRequestHttpParam)m_oRequest.getHttpParams();

		// The recipient name, address and phone come from the ContactInformation parameter, split
		// by OCMUtility.getContactInfo; indexes 0, 1 and 2 are used as name, e-mail and phone. No
		// mail is sent without an address.
		strCertificateRequestID = requestParams.getValueAsString("certificateRequestID", null);

		String strContactInfo = requestParams.getValueAsString("ContactInformation",null);
		String[] strInfo = OCMUtility.getContactInfo(strContactInfo);

		String strMailTo = strInfo[1];
		if(strMailTo == null) {
			return;
		}
		String strRequestorName = strInfo[0];

		Vector vResultRes = (Vector)m_oRequest.getIRequest().get("Result");
		if(vResultRes != null) {
			// The serial number comes from the first element of the "Result" vector, which must be
			// an OCMCertificateDatabaseEntry here.
			OCMCertificateDatabaseEntry oEntry = (OCMCertificateDatabaseEntry)vResultRes.elementAt(0);
			strSerialNo = oEntry.getSerialNo().toString();
		}

		String strMailString = null;
		String strSubject = null;
		OCMXMLUtility xmlUtility = OCMContext.getXMLUtility();

		if(!xmlUtility.getAdminConfigInformation("USE-TEMPLATE").equals("ON")) {
			strMailString = OCMStrings.getServerString("OCAMailRequestApp",new String[] { strCertificateRequestID,strSerialNo } );
		} else {
			strMailString = OCMContext.getMailTemplate("REQUEST-APPROVE-NOTIFY");
			if(strMailString==null) {
				return;
			}
			String strMapping[][] = new String[8][2];
			String strValidity = null;
			String strOCAURL = null;

			strMapping[0][0] = "#NAME#";
			strMapping[0][1] = strRequestorName;

			if(vResultRes != null) {
				OCMCertificateDatabaseEntry oEntry = (OCMCertificateDatabaseEntry)vResultRes.elementAt(0);
				// strSubject temporarily holds the certificate subject DN for the template; it is
				// overwritten with the mail subject further down.
				strSubject = oEntry.getSubject().toString();
			}

			strMapping[1][0] = "#SUBJECTDN#";
			strMapping[1][1] = strSubject;

			strMapping[2][0] = "#REQUESTID#";
			strMapping[2][1] = strCertificateRequestID;

			strMapping[3][0] = "#SERIALNUM#";
			strMapping[3][1] = strSerialNo;

			strMapping[4][0] = "#PHONE#";
			strMapping[4][1] = strInfo[2];

			strMapping[5][0] = "#EMAIL#";
			strMapping[5][1] = strMailTo;

			strValidity = requestParams.getValueAsString("validity",null);

			strMapping[6][0] = "#VALIDITY#";
			strMapping[6][1] = strValidity;

			String strServletURI = "/oca/user";
			String strSSLServerPort = (OCMContext.getXMLUtility()).getAdminConfigInformation("SSL-SERVER-PORT");

			// The link in #OCAURL# is https, then the server name of the current HTTP request, a
			// colon, the SSL-SERVER-PORT setting and the path /oca/user.
			String requestData[] = new String[5];
			requestData[0] = "https://";
			requestData[1] = m_oRequest.getHttpReq().getServerName();
			requestData[2] = ":" ;
			requestData[3] = strSSLServerPort;
			requestData[4] = strServletURI;
			strOCAURL = OCMUtility.addString(requestData);

			strMapping[7][0] = "#OCAURL#";
			strMapping[7][1] = strOCAURL;

			strMailString = replaceTokens(strMailString,strMapping);
		}

			// This runs for both branches, so the mail subject always replaces the DN stored
			// above.
			strSubject = OCMStrings.getServerString("OCAMailRequestAppSub");
			sendMail(strMailString,strMailTo,strRequestorName,strSubject);
	}

	private void rejectCertificateRequest() {
		// Notify the user that the certificate request has been rejected.
		String strCertificateRequestID = null;

		OCMRequestHttpParam requestParams = (OCMRequestHttpParam)m_oRequest.getHttpParams();

		// Unlike approval, the subject DN here comes from the "subjectDN" request parameter rather
		// than from a database entry, because no certificate was issued.
		strCertificateRequestID = requestParams.getValueAsString("certificateRequestID",null);

		String strContactInfo = requestParams.getValueAsString("ContactInformation",null);
		String[] strInfo = OCMUtility.getContactInfo(strContactInfo);

		String strMailTo = strInfo[1];
		if(strMailTo == null) {
			return;
		}
		String strRequestorName = strInfo[0];

		String strMailString = null;
		String strSubject = null;

		if(!(OCMContext.getXMLUtility()).getAdminConfigInformation("USE-TEMPLATE").equals("ON")) {
			strMailString = OCMStrings.getServerString("OCAMailRequestRej",new String[] { strCertificateRequestID });
		} else {
			strMailString = OCMContext.getMailTemplate("REQUEST-REJECT-NOTIFY");
			if(strMailString==null) {
				return;
			}
			String strMapping[][] = new String[5][2];
			String strSubjectDN = null;
			String strValidity = null;

			strMapping[0][0] = "#NAME#";
			strMapping[0][1] = strRequestorName;

			strValidity = requestParams.getValueAsString("validity",null);
			strSubjectDN = requestParams.getValueAsString("subjectDN", null);

			strMapping[1][0] = "#SUBJECTDN#";
			strMapping[1][1] = strSubjectDN;

			strMapping[2][0] = "#REQUESTID#";
			strMapping[2][1] = strCertificateRequestID;

			strMapping[3][0] = "#PHONE#";
			strMapping[3][1] = strInfo[2];

			strMapping[4][0] = "#EMAIL#";
			strMapping[4][1] = strMailTo;

			strMailString = replaceTokens(strMailString,strMapping);
		}

			strSubject = OCMStrings.getServerString("OCAMailRequestRejSub");
			sendMail(strMailString,strMailTo,strRequestorName,strSubject);
	}

	public void crlFailureAlert() {
		// Send the alert to admin about CRL auto generation failure.

		OCMXMLUtility xmlUtility = OCMContext.getXMLUtility();

		//Check for "ON" flag
		if(!isMailRequired()) {
			return;
		}

		String strMailTo = null;
		String strName = null;

		// AUTO-CRLGEN-FAILURE-ALERT set to "OFF" turns off this alert; the recipient is
		// ADMIN-MAIL, which is read only just before sending.
		String strCRLFailureAlert = xmlUtility.getAdminConfigInformation("AUTO-CRLGEN-FAILURE-ALERT");
		if( strCRLFailureAlert.equals("OFF")) {
			return;
		}

		String strMailString = null;
		String strUseTemplate = xmlUtility.getAdminConfigInformation("USE-TEMPLATE");
		String strSubject = null;
		strName = xmlUtility.getAdminConfigInformation("SMTP-SENDER-NAME");
		if(strUseTemplate.equals("ON")) {
			strMailString = OCMContext.getMailTemplate("CRL-AUTOGEN-FAIL-ALERT");
			if(strMailString==null) {
				return;
			}
			String strMapping[][] = new String[1][2];
			strMapping[0][0] = "#NAME#";
			strMapping[0][1] = strName;

			strMailString = replaceTokens(strMailString,strMapping);

		}else {
			strMailString = OCMStrings.getServerString("OCAMailCRLAutoGenFail");
		}

		strSubject = OCMStrings.getServerString("OCAMailCRLAutoGenFailSub");
		strMailTo = xmlUtility.getAdminConfigInformation("ADMIN-MAIL");

		sendMail(strMailString,strMailTo,strName,strSubject);
	}
}
