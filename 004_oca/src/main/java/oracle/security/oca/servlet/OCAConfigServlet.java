/*
 * Serves the administrative configuration screens: a GET is handed to doPost, which wraps the
 * servlet request and response in an OCMRequest, checks that OCMContext is initialized and that
 * the caller is authorized, and, when actionType is "PROCESS", sends the "command" parameter to
 * one private handler. Each handler reads form fields and writes key/value settings or policy rule
 * changes through the OCAConfigUtility held in m_smiUtil. The handler then records its outcome as
 * a status and a result message on the OCMRequest, catching its own exceptions. Apart from the
 * early returns for an uninitialized context or a failed authorization, every request ends by
 * rendering the admin page from that OCMRequest. m_smiUtil is an instance field that is reloaded
 * from OCMContext on each request, so all requests served by this servlet instance share it.
 */
package oracle.security.oca.servlet;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.context.OCARaLog;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.exception.OCMRAPolicyException;
import oracle.security.oca.log.OCMLogRecord;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.policy.OCMPolicyUtils;
import oracle.security.oca.policy.parameter.OCMPolicyParameter;
import oracle.security.oca.policy.parameter.OCMPolicyPredicate;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.ra.OCMAuthor;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestStatus;
import oracle.security.oca.screens.OCMAdminPages;
import oracle.security.oca.screens.OCMRenderScreen;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xmlconfig.OCAConfigUtility;

/**
 * <h3>Description</h3>
 * <p>
 * This class contains doGet and doPost methods to perform different operations
 * appropriate to SMI administraitve actions.
 * </p>
 */

public class OCAConfigServlet extends HttpServlet {
    /**
     * SMI client utility object
     */
    private OCAConfigUtility m_smiUtil = null;

    /**
     * doGet
     * <p>
     * Delegates to doPost, which performs operations like adding & editing
     * policies, configuring SMTP Notification parameters and configuring
     * general SMI configurations.
     * </p>
     * 
     * @param request
     *            Http request object containing the request details
     * @param response
     *            Servlet response object to the end user
     * @throws ServletException
     * @throws IOException
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        // Now process the request
        doPost(request, response);
    }
    
    /**
     * doPost
     * <p>
     * Based on the parameters available in the requests this method performs
     * operations like adding & editing policies, configuring SMTP Notification
     * parameters and configuring general SMI configurations.
     * </p>
     * 
     * @param request
     *            Http request object containing the request details
     * @param response
     *            Servlet response object to the end user
     * @throws ServletException
     * @throws IOException
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        // The encoding has to be set before the first getParameter call; once the container has
        // parsed the parameters, the setting no longer changes how form values are decoded.
        request.setCharacterEncoding("UTF-8");
        OCMUtility.setThreadName(request);
        // ocmRequest is the single object handed to the handlers and the renderers: it carries the
        // raw HTTP request and response in, and the status and result message out.
        OCMRequest ocmRequest = new OCMRequest();
        // Put the HttpRequest and response as OCMAttributes into ocmRequest
        ocmRequest.setHttpReq(request);
        // The response is stored on ocmRequest so that the render calls, which receive only the
        // servlet and ocmRequest, can write the page.
        ocmRequest.setHttpResp(response);

        // Check whether OCM Context is initialized
        if (!OCMContext.isInitialized()) {
            // Display the screen to get DB details
            OCMRenderScreen.renderMarlinScreen(this, ocmRequest);
            // Returning here means no command runs against an uninitialized context, and the admin
            // page at the end is not rendered a second time after the database-details screen.
            return;
        }
        // Execute config steps
        try {
            String formName = (String) ocmRequest.getHttpReq().getParameter(
                    "FORM_NAME");
            // command picks the handler in the dispatch below; a null command runs no handler, and
            // the request only re-renders the page.
            String command = ocmRequest.getHttpReq().getParameter("command");

            // Unless actionType equals "PROCESS", no handler runs, even with a valid command.
            String actionType = ocmRequest.getHttpReq().getParameter(
                    "actionType");

            // The role check is skipped only when command equals the localized text of the cancel
            // button; every other request, including one with no command, goes through OCMAuthor.
            if (command == null
                    || !command.equals(OCMStrings
                            .getString("OCAUIButtonCancel"))) {
                // Without a command, authorization is checked against
                // "updateNotify" but no command is executed afterwards
                boolean noCommand = false;
                if (command == null) {
                    noCommand = true;
                    // With the substitute value, OCMAuthor checks a concrete command for a request
                    // that only displays a page.
                    command = "updateNotify";
                }
                // setting the OCMAttribute command for authorization checking.
                ocmRequest.setConfigCommand("command", command);
                // check whether the user has appropriate role
                if (!new OCMAuthor(ocmRequest).checkAuthorization()) {
                    // A failed check is written both to the tracer and to the error log, and then
                    // the admin page is rendered with ocmRequest as it stands.
                    OCMContext.getTracerInstance().log(10,
                            "OCAConfigServlet", "doPost",
                            "Authorization failed!");
                    OCARaLog.logError("doPost", ".OCAConfigServlet", OCMStrings
                            .getString("OCAUIErrorJaznAuthFailed"));
                    // Rendering and returning here skips loading the config utility and every
                    // handler, so an unauthorized request changes no settings.
                    OCMAdminPages.renderMarlinScreen(this, ocmRequest);
                    return;
                }
                if (noCommand) {
                    // Restoring null is needed: otherwise the substituted "updateNotify" would
                    // match the dispatch below and run updateNotifyConfig whenever actionType is
                    // "PROCESS".
                    command = null;
                }
            }

            // viewLogs runs before m_smiUtil is loaded and stores the log records on the internal
            // request. No dispatch branch matches "viewLogs", so the request then falls through to
            // rendering.
            if (command != null && command.equals("viewLogs")) {
                showLog(ocmRequest);
            }

            // Get the SMI client util object from the memory
            m_smiUtil = OCMContext.getConfigUtility();
            // Check whether the memory object exist or not
            if (m_smiUtil == null) {
                // Refresh the configuration file
                OCADBUtil raDBUtil = new OCADBUtil();

                // Get the latest memory object
                m_smiUtil = new OCAConfigUtility();
                // The new utility is stored in OCMContext, so later requests get it from
                // getConfigUtility and skip this block.
                OCMContext.setConfigUtility(m_smiUtil);

                // Delete the temporary config file and the config file
                raDBUtil
                        .deleteConfigFile(OCMUtility.createFilePath(OCMUtility.addString(new String[] {
                                OCMUtility.getOracleHome(),
                                OCMBaseMgrSR.OCA_CONF_TEMP_FILE })));
                // The no-argument call deletes the main config file; the call above deleted the
                // temporary file at a path built from getOracleHome() and OCA_CONF_TEMP_FILE.
                raDBUtil.deleteConfigFile();
            }

            // Perform the configuration activites that are based on the
            // parameters
            if (actionType != null && actionType.equals("PROCESS")
                    && command != null) {
                // Each command string maps to exactly one handler. A command that matches none,
                // such as "viewLogs", leaves the status on ocmRequest as it already was.
                if (command.equals("updateGeneral")) {
                    updateGeneralConfig(ocmRequest);
                } else if (command.equals("updateNotify")) {
                    updateNotifyConfig(ocmRequest);
                } else if (command.equals("ENABLE")
                        || command.equals("DISABLE")) {
                    // Both ENABLE and DISABLE go to one handler, which gets the command to decide
                    // the direction.
                    enablePolicy(ocmRequest, command);
                } else if (command.equals("RULE_REORD")) {
                    reorderRules(ocmRequest);
                } else if (command.equals("ADD_POL_ROW")) {
                    addPolicy(ocmRequest);
                } else if (command.equals("CUST_POL_EDIT")) {
                    editCustomPolicy(ocmRequest);
                } else if (command.equals("DELETE")) {
                    deletePolicy(ocmRequest);
                } else if (command.equals("DELETE_PRED")) {
                    deletePolicyPredicate(ocmRequest);
                } else if (command.equals("ADD_PRED_ROW")) {
                    // ADD_PRED_ROW goes to editPolicyParameters, which first updates the parameter
                    // defaults of the selected rule and then calls addPolicyPredicate to store the
                    // predicate rows.
                    editPolicyParameters(ocmRequest);
                } else if (command.equals("PRED_REORD")) {
                    reorderPolicyPredicates(ocmRequest);
                }
            }

        } catch (Exception e) {
            // The handlers catch their own exceptions, so this catch mainly receives failures from
            // the authorization check, the context lookup or the file deletion. Each is reported
            // as CONFIG_INIT_ERROR with the exception message, and the page is still rendered
            // below.
            ocmRequest.setStatus(OCMRequest.CONFIG_INIT_ERROR);
            ocmRequest.setResult(e.getMessage());
        }

        // Now render the HTML screen
        OCMAdminPages.renderMarlinScreen(this, ocmRequest);
    }

    /**
     * updateGeneralConfig
     * <p>
     * This method updates general SMI configuration information like
     * organization details, SSL mode etc.
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     */
    private void updateGeneralConfig(OCMRequest request) {
        // Each form field is written to one admin or LDAP config key. An absent or empty text
        // field is written as "*" rather than skipped, so clearing a field overwrites the stored
        // value. Checkbox fields become ON/OFF depending only on whether the parameter was
        // submitted at all. An exception stops the remaining writes and sets ERROR with its
        // message.
        try {
            // Update the parameters
            String orgName = request.getHttpReq().getParameter("OName");
            if (orgName != null && orgName.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("BASEDN-O", orgName);
            } else {
                m_smiUtil.writeAdminConfigInformation("BASEDN-O", "*");
            }

            String country = request.getHttpReq().getParameter("C");
            if (country != null && country.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("BASEDN-C", country);
            } else {
                m_smiUtil.writeAdminConfigInformation("BASEDN-C", "*");
            }
            String stateName = request.getHttpReq().getParameter("STName");
            if (stateName != null && stateName.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("BASEDN-ST", stateName);
            } else {
                m_smiUtil.writeAdminConfigInformation("BASEDN-ST", "*");
            }
            String localityName = request.getHttpReq().getParameter("LName");
            if (localityName != null && localityName.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("BASEDN-L", localityName);
            } else {
                m_smiUtil.writeAdminConfigInformation("BASEDN-L", "*");
            }
            // A browser sends no parameter for an unticked checkbox, so any submitted value, even
            // an empty one, counts as ticked.
            if (request.getHttpReq().getParameter("EnablePublish") == null) {
                m_smiUtil.writeLdapConfigInformation("LDAP-PUBLISH-CERT", "OFF");
            } else {
                m_smiUtil.writeLdapConfigInformation("LDAP-PUBLISH-CERT", "ON");
            }
            if (request.getHttpReq().getParameter("EnableSSL") == null) {
                // SSL mode is written to the LDAP configuration with the values NONE and
                // CONFIDENTIALITY rather than ON/OFF.
                m_smiUtil.writeLdapConfigInformation("LDAP-SSL-MODE", "NONE");
            } else {
                m_smiUtil.writeLdapConfigInformation("LDAP-SSL-MODE",
                        "CONFIDENTIALITY");
            }

            if (request.getHttpReq().getParameter("EnableSSLAuth") == null) {
                m_smiUtil.writeAdminConfigInformation("ENABLE-SSL-USERS", "OFF");
            } else {
                m_smiUtil.writeAdminConfigInformation("ENABLE-SSL-USERS", "ON");
            }

            if (request.getHttpReq().getParameter("EnableSSOAuth") == null) {
                m_smiUtil.writeAdminConfigInformation("ENABLE-SSO-USERS", "OFF");
            } else {
                m_smiUtil.writeAdminConfigInformation("ENABLE-SSO-USERS", "ON");
            }

            // One checkbox drives both OCM-LOG and ADMIN-LOG, so the two keys always hold the same
            // value after this call.
            if (request.getHttpReq().getParameter("EnableLog") == null) {
                m_smiUtil.writeAdminConfigInformation("OCM-LOG", "OFF");
                m_smiUtil.writeAdminConfigInformation("ADMIN-LOG", "OFF");
            } else {
                m_smiUtil.writeAdminConfigInformation("OCM-LOG", "ON");
                m_smiUtil.writeAdminConfigInformation("ADMIN-LOG", "ON");
            }

            // Likewise, EnableTrc sets OCM-TRACE and ADMIN-TRACE together.
            if (request.getHttpReq().getParameter("EnableTrc") == null) {
                m_smiUtil.writeAdminConfigInformation("OCM-TRACE", "OFF");
                m_smiUtil.writeAdminConfigInformation("ADMIN-TRACE", "OFF");
            } else {
                m_smiUtil.writeAdminConfigInformation("OCM-TRACE", "ON");
                m_smiUtil.writeAdminConfigInformation("ADMIN-TRACE", "ON");
            }
            String dbPoolSize = request.getHttpReq().getParameter("DBPoolSize");
            // For an empty pool size, the value currently stored is read back and written again,
            // so the setting stays as it was instead of becoming "*".
            if (dbPoolSize.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("DB-POOL-SIZE",
                        dbPoolSize);
            } else {
                m_smiUtil.writeAdminConfigInformation("DB-POOL-SIZE", m_smiUtil
                        .getAdminConfigInformation("DB-POOL-SIZE"));
            }
            String dbPoolScheme = request.getHttpReq().getParameter(
                    "DBPoolSchema");
            // The pool scheme follows the same rule: empty input rewrites the stored
            // DB-POOL-SCHEME unchanged.
            if (dbPoolScheme.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("DB-POOL-SCHEME",
                        dbPoolScheme);
            } else {
                m_smiUtil
                        .writeAdminConfigInformation("DB-POOL-SCHEME",
                                m_smiUtil
                                        .getAdminConfigInformation("DB-POOL-SCHEME"));
            }
            String defCertUsage = request.getHttpReq().getParameter(
                    "DefCertUsage");
            // Unlike the DN fields, an empty DefCertUsage or SubAltNameExt writes nothing, so the
            // previous value of the key stays.
            if (defCertUsage != null && defCertUsage.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("DEFAULT-CERT-USAGE",
                        defCertUsage);
            }
            String subAltNameExt = request.getHttpReq().getParameter(
                    "SubAltNameExt");
            if (subAltNameExt != null && subAltNameExt.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("SUB-ALT-NAME-EXT",
                        subAltNameExt);
            }
            // SUB-ALT-NAME-EXT-MUST becomes ON only when MustSaneCheck is submitted and
            // SubAltNameExt is non-empty. For example, a ticked box with a blank extension field
            // still writes OFF.
            if (request.getHttpReq().getParameter("MustSaneCheck") != null) {
                if (subAltNameExt.length() > 0) {
                    m_smiUtil.writeAdminConfigInformation(
                            "SUB-ALT-NAME-EXT-MUST", "ON");
                } else {
                    m_smiUtil.writeAdminConfigInformation(
                            "SUB-ALT-NAME-EXT-MUST", "OFF");
                }
            } else {
                m_smiUtil.writeAdminConfigInformation("SUB-ALT-NAME-EXT-MUST",
                        "OFF");
            }

            // Success is set only after every write above has returned; the result joins the
            // localized OCAAMsgXMLUpdated and OCAAMsgRestartOCA texts with a space.
            request.setStatus(OCMRequest.SUCCESS);
            request.setResult(new String(OCMStrings.getString("OCAAMsgXMLUpdated")
                    + " " + OCMStrings.getString("OCAAMsgRestartOCA")));
        } catch (Exception e) {
            request.setStatus(OCMRequest.ERROR);
            request.setResult(e.getMessage());
        }
    }

    /**
     * updateNotifyConfig
     * <p>
     * This method update the SMTP notification configuration.
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     */
    private void updateNotifyConfig(OCMRequest request) {
        // Writes the SMTP fields, the alert settings and three schedules (pending-request alert,
        // CRL auto-generation, LDAP sync). For each schedule, the start is given in hour/minute
        // fields and the interval in day/hour/minute fields, and both are stored as whole minutes.
        try {
            // Update the new changes
            String smtpHost = request.getHttpReq().getParameter("SMTPHost");
            String[] messageArgs = new String[1];
            boolean safeSmtpHost = true; // Check whether input SMTP notify
            // host is valid or not
            messageArgs[0] = smtpHost;
            // The host is resolved with a lookup. A failure sets ERROR with the
            // OCAUIInvalidSMTPHost text but does not stop the method: the host and every later
            // setting are still written, and safeSmtpHost=false keeps that ERROR from being
            // replaced by a success result at the end.
            try {
                // InetAddress.getByName returns a loopback address for a null or empty host, so a
                // missing host passes this check and is then stored as "*".
                InetAddress.getByName(smtpHost);
            } catch (Exception ue) {
                OCMException oce = new OCMException(OCMStrings.getString(
                        "OCAUIInvalidSMTPHost", messageArgs));
                request.setStatus(OCMRequest.ERROR);
                request.setResult(oce.getMessage());
                safeSmtpHost = false;
            }
            // An empty or missing host is stored as "*", as are the sender name, sender mail and
            // admin mail below.
            if (smtpHost != null && smtpHost.length() > 0) {
                m_smiUtil
                        .writeAdminConfigInformation("SMTP-HOST", smtpHost);
            } else {
                m_smiUtil.writeAdminConfigInformation("SMTP-HOST", "*");
            }
            String senderName = request.getHttpReq().getParameter("ServName");
            if (senderName != null && senderName.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("SMTP-SENDER-NAME",
                        senderName);
            } else {
                m_smiUtil.writeAdminConfigInformation("SMTP-SENDER-NAME", "*");
            }
            String senderMail = request.getHttpReq().getParameter("MailID");
            if (senderMail != null && senderMail.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("SMTP-SENDER-MAIL",
                        senderMail);
            } else {
                m_smiUtil.writeAdminConfigInformation("SMTP-SENDER-MAIL", "*");
            }
            String adminMail = request.getHttpReq()
                    .getParameter("AdminMailID");
            if (adminMail != null && adminMail.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("ADMIN-MAIL", adminMail);
            } else {
                m_smiUtil.writeAdminConfigInformation("ADMIN-MAIL", "*");
            }
            String alertStartHour = null;
            String alertStartMin = null;
            String alertDay = null;
            String alertHour = null;
            String alertMin = null;
            alertStartHour = request.getHttpReq().getParameter(
                    "alertIntervalStartHour");
            alertStartMin = request.getHttpReq().getParameter(
                    "alertIntervalStartMin");
            alertDay = request.getHttpReq().getParameter("alertIntervalDay");
            alertHour = request.getHttpReq().getParameter("alertIntervalHour");
            alertMin = request.getHttpReq().getParameter("alertIntervalMin");

            String alertStartTime = null;
            // The start time is minutes after midnight, hour*60+minute; for example, hour 2 and
            // minute 30 give 150. It is computed only when both fields were submitted.
            if ((alertStartHour != null) && (alertStartMin != null)) {
                alertStartTime = String.valueOf(((Long.parseLong(alertStartHour) * 60) + (Long
                        .parseLong(alertStartMin))));
            }
            // The interval in minutes is day*1440 + hour*60 + minute; for example, 1 day, 2 hours
            // and 15 minutes give 1575. Long.parseLong throws NumberFormatException on a missing
            // or non-numeric field, which jumps to the catch and sets ERROR; writes already made
            // in this method are not undone here.
            String alertInterval = String.valueOf(((Long.parseLong(alertDay) * 24 * 60)
                    + (Long.parseLong(alertHour) * 60) + Long
                    .parseLong(alertMin)));

            // Without both start fields, PENDING-REQUEST-STARTTIME is not written and keeps its
            // stored value.
            if (alertStartTime != null && alertStartTime.length() > 0) {
                m_smiUtil.writeAdminConfigInformation(
                        "PENDING-REQUEST-STARTTIME", alertStartTime);
            }

            if (alertInterval != null && alertInterval.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("ALERT-INTERVAL",
                        alertInterval);
            } else {
                m_smiUtil.writeAdminConfigInformation("ALERT-INTERVAL", "0");
            }
            String queueSize = request.getHttpReq().getParameter("QueueSize");
            // An empty or missing queue size is stored as "0".
            if (queueSize != null && queueSize.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("PENDING-QUEUE-SIZE",
                        queueSize);
            } else {
                m_smiUtil.writeAdminConfigInformation("PENDING-QUEUE-SIZE", "0");
            }
            String smimeSign = request.getHttpReq().getParameter("SMIMESign");
            // SMIMESign and TemplateEnable are stored as ON for any non-empty value and OFF
            // otherwise.
            if (smimeSign != null && smimeSign.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("SMIME-SIGNING", "ON");
            } else {
                m_smiUtil.writeAdminConfigInformation("SMIME-SIGNING", "OFF");
            }
            String templateEnable = request.getHttpReq().getParameter(
                    "TemplateEnable");
            if (templateEnable != null && templateEnable.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("USE-TEMPLATE", "ON");
            } else {
                m_smiUtil.writeAdminConfigInformation("USE-TEMPLATE", "OFF");
            }
            String enableAll = request.getHttpReq().getParameter("EnableAll");
            if (enableAll != null && enableAll.length() > 0) {
                // EnableAll is stored as the submitted text, not turned into ON; only an empty or
                // missing value is replaced with OFF.
                m_smiUtil.writeAdminConfigInformation("ALERT-ENABLE", enableAll);
            } else {
                m_smiUtil.writeAdminConfigInformation("ALERT-ENABLE", "OFF");
            }
            // The pending-request alert and CRL failure alert toggles use the presence check, so
            // an empty submitted value still writes ON.
            if (request.getHttpReq().getParameter("EnbPending") != null) {
                m_smiUtil.writeAdminConfigInformation("PENDING-REQUEST-ALERT",
                        "ON");
            } else {
                m_smiUtil.writeAdminConfigInformation("PENDING-REQUEST-ALERT",
                        "OFF");
            }

            if (request.getHttpReq().getParameter("EnbCRL") != null) {
                m_smiUtil.writeAdminConfigInformation(
                        "AUTO-CRLGEN-FAILURE-ALERT", "ON");
            } else {
                m_smiUtil.writeAdminConfigInformation(
                        "AUTO-CRLGEN-FAILURE-ALERT", "OFF");
            }

            // CRL auto-generation settings
            if (request.getHttpReq().getParameter("EnableAutoGen") != null) {
                // Turns CRL auto-generation on or off depending on whether the EnableAutoGen
                // parameter was submitted.
                m_smiUtil.writeAdminConfigInformation("ENABLE-CRL-AUTOGEN",
                        "ON");
            } else {
                m_smiUtil.writeAdminConfigInformation("ENABLE-CRL-AUTOGEN",
                        "OFF");
            }
            String crlStartHour = null;
            String crlStartMin = null;
            String crlIntervalDay = null;
            String crlIntervalHour = null;
            String crlIntervalMin = null;
            crlStartHour = request.getHttpReq().getParameter(
                    "crlAutogenStartHour");
            crlStartMin = request.getHttpReq().getParameter(
                    "crlAutogenStartMin");
            crlIntervalDay = request.getHttpReq().getParameter(
                    "AutoGenIntervalDay");
            crlIntervalHour = request.getHttpReq().getParameter(
                    "AutoGenIntervalHour");
            crlIntervalMin = request.getHttpReq().getParameter(
                    "AutoGenIntervalMin");
            String crlStartTime = null;
            // The CRL start time uses the same hour*60+minute rule; for example, 23:59 gives 1439.
            if ((crlStartHour != null) && (crlStartMin != null)) {
                crlStartTime = String.valueOf(((Long.parseLong(crlStartHour) * 60) + (Long
                        .parseLong(crlStartMin))));
            }
            // The CRL interval is converted like the alert interval, and missing fields raise
            // NumberFormatException in the same way.
            String crlInterval = String.valueOf(((Long.parseLong(crlIntervalDay) * 24 * 60)
                    + (Long.parseLong(crlIntervalHour) * 60) + Long
                    .parseLong(crlIntervalMin)));

            // Without both start fields, CRL-AUTOGEN-STARTTIME keeps its stored value.
            if (crlStartTime != null && crlStartTime.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("CRL-AUTOGEN-STARTTIME",
                        crlStartTime);
            }

            if (crlInterval != null && crlInterval.length() > 0) {
                m_smiUtil
                        .writeAdminConfigInformation("CRL-AUTOGEN-INTERVAL",
                                crlInterval);
            } else {
                m_smiUtil.writeAdminConfigInformation("CRL-AUTOGEN-INTERVAL",
                        "0");
            }
            String crlValidity = request.getHttpReq().getParameter(
                    "AutoGenValidity");

            // The validity value is stored as submitted, with "0" written when it is empty or
            // missing.
            if (crlValidity != null && crlValidity.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("CRL-AUTOGEN-VALIDITY",
                        crlValidity);
            } else {
                m_smiUtil.writeAdminConfigInformation("CRL-AUTOGEN-VALIDITY",
                        "0");
            }
            // LDAP synchronization task settings
            String syncLdapTask = request.getHttpParams().getValueAsString(
                    "SyncLDAPTask", null);
            // The LDAP sync fields are read through getHttpParams().getValueAsString with a null
            // default rather than getHttpReq().getParameter; any non-empty value turns the task
            // ON.
            if (syncLdapTask != null && syncLdapTask.length() > 0) {
                m_smiUtil.writeAdminConfigInformation("SYNC-LDAP-TASK", "ON");
            } else {
                m_smiUtil.writeAdminConfigInformation("SYNC-LDAP-TASK", "OFF");
            }

            String syncStartHour = null;
            String syncStartMin = null;
            String syncIntervalDay = null;
            String syncIntervalHour = null;
            String syncIntervalMin = null;
            syncStartHour = request.getHttpParams().getValueAsString(
                    "syncLDAPStartHour", null);
            syncStartMin = request.getHttpParams().getValueAsString(
                    "syncLDAPStartMin", null);
            syncIntervalDay = request.getHttpParams().getValueAsString(
                    "SyncLDAPIntervalDay", null);
            syncIntervalHour = request.getHttpParams().getValueAsString(
                    "SyncLDAPIntervalHour", null);
            syncIntervalMin = request.getHttpParams().getValueAsString(
                    "SyncLDAPIntervalMin", null);
            String syncStartTime = null;
            if ((syncStartHour != null) && (syncStartMin != null)) {
                // The sync start time uses the same hour*60+minute rule as the alert and CRL start
                // times.
                syncStartTime = String.valueOf(((Long.parseLong(syncStartHour) * 60) + (Long
                        .parseLong(syncStartMin))));
            }
            // The sync interval is day*1440 + hour*60 + minute; for example, 0 days, 6 hours and 0
            // minutes give 360.
            String syncInterval = String.valueOf(((Long
                    .parseLong(syncIntervalDay) * 24 * 60)
                    + (Long.parseLong(syncIntervalHour) * 60) + Long
                    .parseLong(syncIntervalMin)));

            // Without both sync start fields, SYNC-LDAP-TASK-STARTTIME is not written.
            if (syncStartTime != null && syncStartTime.length() > 0) {
                m_smiUtil.writeAdminConfigInformation(
                        "SYNC-LDAP-TASK-STARTTIME", syncStartTime);
            }

            if (syncInterval != null && syncInterval.length() > 0) {
                m_smiUtil.writeAdminConfigInformation(
                        "SYNC-LDAP-TASK-INTERVAL", syncInterval);
            } else {
                m_smiUtil.writeAdminConfigInformation(
                        "SYNC-LDAP-TASK-INTERVAL", "0");
            }

            // Report success only if the SMTP host was valid
            if (safeSmtpHost) {
                request.setStatus(OCMRequest.SUCCESS);
                request.setResult(new String(OCMStrings.getString("OCAAMsgXMLUpdated")
                        + " " + OCMStrings.getString("OCAAMsgRestartOCA")));
            }
        } catch (Exception e) {
            // Number-format errors from the interval parsing and failures from the utility writes
            // end up here and are reported with their own message.
            request.setStatus(OCMRequest.ERROR);
            request.setResult(e.getMessage());
        }
    }

    /**
     * enablePolicy
     * <p>
     * This method enables or disables the selected policy
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     * @param command
     *            Details of the command which decides whether to enable or
     *            disable the policy
     */
    private void enablePolicy(OCMRequest request, String command) {
        // messageArgs[0] is filled with the rule name, which is used by both the error and the
        // success messages.
        String[] messageArgs = new String[1];
        boolean success = true;
        boolean enable = true; // true to enable and false to disable
        try {
            String actionType = request.getHttpReq()
                    .getParameter("actionType");
            String selectedValue = request.getHttpReq().getParameter(
                    "ruleSelected");
            // The rule is looked up by the value of the ruleSelected form field.
            OCMRuleConfig rule = m_smiUtil.getPolicyConfiguration(selectedValue);
            messageArgs[0] = rule.getRuleName();
            if (command.equals("ENABLE")) {
                // Enabling a rule that is already enabled throws; the catch below turns this into
                // ERROR with the OCAUIErrRuleEnable text, and nothing is written.
                if (rule.getRuleEnabled()) {
                    throw new OCMException(OCMStrings.getString(
                            "OCAUIErrRuleEnable", messageArgs));
                }
                // The setter takes the string "TRUE" or "FALSE", while getRuleEnabled returns a
                // boolean.
                rule.setRuleEnabled("TRUE");
            } else if (command.equals("DISABLE")) {
                // Disabling a rule that is already disabled is rejected in the same way, with
                // OCAUIErrRuleDisable.
                if (!rule.getRuleEnabled()) {
                    throw new OCMException(OCMStrings.getString(
                            "OCAUIErrRuleDisable", messageArgs));
                }
                enable = false;
                rule.setRuleEnabled("FALSE");
            }
            // The rule is written back only when its state actually changed, because both
            // no-change cases throw before reaching this line.
            m_smiUtil.updatePolicyConfiguration(rule);
            request.setStatus(OCMRequest.SUCCESS);
            // doPost passes only ENABLE or DISABLE, so enable is false only after the DISABLE
            // branch.
            if (enable) {
                request.setResult(OCMStrings.getString("OCAUIMsgRuleEnable",
                        messageArgs));
            } else {
                request.setResult(OCMStrings.getString("OCAUIMsgRuleDisable",
                        messageArgs));
            }
        } catch (Exception e) {
            request.setStatus(OCMRequest.ERROR);
            request.setResult(e.getMessage());
        }
    }

    /**
     * reorderRules
     * <p>
     * This method reorders policies in the specified section
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     * 
     */

    private void reorderRules(OCMRequest request) {
        String[] messageArgs = new String[1];
        try {
            // The shuttle control posts rule names separated by ";", for example "A;B;C", which
            // becomes {"A","B","C"}. StringTokenizer drops empty tokens, so "A;;B" yields two
            // names.
            String orderString = request.getHttpReq().getParameter(
                    "theShuttle:leading:items");
            String policySection = request.getHttpReq().getParameter(
                    "OCAPolicySection");
            // The section title is a localized string whose key is "OCAUIPolSec" followed by the
            // section value; for example, section "X" uses the key "OCAUIPolSecX".
            messageArgs[0] = OCMStrings.getString("OCAUIPolSec"
                    + policySection);
            StringTokenizer st = new StringTokenizer(orderString, ";");
            // The array is sized from countTokens, so the loop below fills every slot exactly
            // once.
            String[] ruleNames = new String[st.countTokens()];
            int i = 0;
            // Find out the new sequence OCMPolicy objects in the policy section
            while (st.hasMoreElements()) {
                ruleNames[i] = (String) st.nextToken();
                i++;
            }
            // The utility receives the section and the complete new order of rule names.
            m_smiUtil.changePolicyRuleOrder(policySection, ruleNames);
            request.setStatus(OCMRequest.SUCCESS);
            request.setResult(OCMStrings.getString("OCAUIMsgRuleReorder",
                    messageArgs));
        } catch (Exception e) {
            // Unlike most handlers here, a failure reports the fixed OCAUIErrRuleReorder text
            // rather than the exception message.
            request.setStatus(OCMRequest.ERROR);
            request.setResult(OCMStrings.getString("OCAUIErrRuleReorder",
                    messageArgs));
        }
    }

    /**
     * addPolicy
     * <p>
     * This method adds a new custom policy to the specified section
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     * 
     */
    private void addPolicy(OCMRequest request) {
        // messageArgs is reused: first it holds the class name and package prefix for the error
        // texts, then the policy name and section title for the success text.
        String[] messageArgs = new String[2];
        try {
            String policySection = request.getHttpReq().getParameter(
                    "OCAPolicySection");
            String policyName = request.getHttpReq().getParameter("policyName");
            String policyDesc = request.getHttpReq().getParameter("policyDesc");
            String policyClass = request.getHttpReq().getParameter(
                    "policyClass");
            String policyEnable = request.getHttpReq().getParameter(
                    "POL_ENABLE");
            messageArgs[0] = policyClass;
            messageArgs[1] = "oracle.security.oca"; // OCA Package

            // Now check whether the specified class belong to OCA Package
            if (policyClass.indexOf(messageArgs[1]) >= 0) {
                throw new OCMException(OCMStrings.getString(
                        "OCAUIErrOCAPackageNotAllowed", messageArgs));
            }
            // Class.forName loads and initializes the named class, so its static initializers run
            // here. Any failure is reported as OCASMIClassNotAvailable with the class name.
            try {
                // See whether you can load the specified class
                Class cls = Class.forName(policyClass);
            } catch (Exception e) {
                throw new OCMException(OCMStrings.getString(
                        "OCASMIClassNotAvailable", messageArgs));
            }
            messageArgs[0] = policyName;
            messageArgs[1] = OCMStrings.getString("OCAUIPolSec" + policySection);
            // The enable flag is passed to the OCMRuleConfig constructor as the raw POL_ENABLE
            // form value, which is null when the field is absent.
            OCMRuleConfig rule = new OCMRuleConfig(policyName, policyDesc,
                    policyClass, policyEnable);
            // The new rule is added to the section given by OCAPolicySection; the success message
            // names the policy and the localized section title.
            m_smiUtil.addPolicyRuleConfiguration(policySection, rule);
            request.setStatus(OCMRequest.SUCCESS);
            request.setResult(OCMStrings.getString("OCAUIMsgRuleAdd",
                    messageArgs));
        } catch (Exception e) {
            request.setStatus(OCMRequest.ERROR);
            request.setResult(e.getMessage());
        }
    }

    /**
     * deletePolicy
     * <p>
     * This method deletes a custom policy
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     * 
     */
    private void deletePolicy(OCMRequest request) {
        String[] messageArgs = new String[2];
        try {
            String policyName = request.getHttpReq().getParameter(
                    "ruleSelected");
            messageArgs[0] = policyName;
            // The rule to remove is identified by the ruleSelected value; any failure message from
            // the utility is shown as is.
            m_smiUtil.deletePolicyRuleConfiguration(policyName);
            request.setStatus(OCMRequest.SUCCESS);
            request.setResult(OCMStrings.getString("OCAUIMsgRuleDel",
                    messageArgs));
        } catch (Exception e) {
            request.setStatus(OCMRequest.ERROR);
            request.setResult(e.getMessage());
        }
    }

    /**
     * editPolicyParameters
     * <p>
     * This method edits a policy parameters by adding a new predicate
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     * 
     */
    private void editPolicyParameters(OCMRequest request) {
        // Loads the selected rule and overwrites each parameter's default with the submitted
        // value. It then checks the values and hands the rule to addPolicyPredicate, which stores
        // the predicate rows and saves the rule. The final success text is set only if
        // addPolicyPredicate left neither ERROR nor EXCEPTION.
        String[] messageArgs = new String[2];
        try {
            String rule = request.getHttpReq().getParameter("ruleSelected");
            messageArgs[0] = rule;
            OCMRuleConfig rc = m_smiUtil.getPolicyConfiguration(rule);
            Vector _params = rc.getParameters();
            String[] paramVals = new String[5];
            String value = null;
            for (int i = 0; i < _params.size(); i++) {
                OCMPolicyParameter param = (OCMPolicyParameter) _params
                        .elementAt(i);
                value = request.getHttpReq().getParameter(
                        "OCAParamDetailsTable:"
                                + param.getParameterName() + ":0");
                // paramVals keeps the raw value in parameter order, and checkValidValues depends
                // on that position (0 upper bound, 1 lower bound, 2 default for ValidityRule).
                paramVals[i] = value;

                // These three parameters are checkboxes: an absent value becomes "FALSE" and any
                // submitted value becomes "TRUE". paramVals above still holds the value as it was
                // before this conversion.
                if (param.getParameterName().equalsIgnoreCase(
                        "allowExpiredCerts")
                        || param.getParameterName().equalsIgnoreCase(
                                "certWithSameCertUsageAllowed")
                        || param.getParameterName().equalsIgnoreCase(
                                "allowRenewal")) {
                    if (value == null) {
                        value = "FALSE";
                    } else {
                        value = "TRUE";
                    }
                }
                // The defaults are changed on the parameter objects inside the vector taken from
                // rc, and that same vector is set back on rc below.
                param.setDefaultValue(value);
            }
            // Now check whether parameters values are valid
            checkValidValues(rc.getRuleName(), paramVals);
            // Now add the above detail to OCMRuleConfig
            rc.setParameters(_params);
            addPolicyPredicate(rc, request);
            // Update the status result of OCMRequest
            Integer status = request.getStatus();
            // addPolicyPredicate sets EXCEPTION for rejected rows or duplicates and ERROR for
            // other failures; in those cases its message is kept instead of being replaced.
            if (status != OCMRequest.ERROR && status != OCMRequest.EXCEPTION) {
                request.setStatus(OCMRequest.SUCCESS);
                request.setResult(OCMStrings.getString("OCAUIMsgRuleEdit",
                        messageArgs));
            }
        } catch (Exception e) {
            request.setStatus(OCMRequest.ERROR);
            request.setResult(e.getMessage());
        }
    }

    /**
     * editCustomPolicy
     * <p>
     * This method edits a policy configuration settings
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     * 
     */
    private void editCustomPolicy(OCMRequest request) {
        // Applies the same loadability check as addPolicy but without the package restriction,
        // then replaces the rule's settings with the form values.
        String[] messageArgs = new String[1];
        try {
            String policyName = request.getHttpReq().getParameter("policyName");
            String policyDesc = request.getHttpReq().getParameter("policyDesc");
            String policyClass = request.getHttpReq().getParameter(
                    "policyClass");
            String policyEnable = request.getHttpReq().getParameter(
                    "POL_ENABLE");
            messageArgs[0] = policyName;
            try {
                // See whether you can load the specified class
                Class cls = Class.forName(policyClass);
            } catch (Exception e) {
                // For the error text, messageArgs[0] is switched from the policy name to the class
                // name that failed to load.
                messageArgs[0] = policyClass;
                throw new OCMException(OCMStrings.getString(
                        "OCASMIClassNotAvailable", messageArgs));
            }

            OCMRuleConfig rule = new OCMRuleConfig(policyName, policyDesc,
                    policyClass, policyEnable);
            // The rule passed in is a new OCMRuleConfig built only from the four form fields.
            m_smiUtil.editPolicyRuleConfiguration(rule);
            request.setStatus(OCMRequest.SUCCESS);
            request.setResult(OCMStrings.getString("OCAUIMsgEditCustom",
                    messageArgs));
        } catch (Exception e) {
            request.setStatus(OCMRequest.ERROR);
            request.setResult(e.getMessage());
        }
    }

    /**
     * deletePolicyPredicate
     * <p>
     * This method deletes a policy predicate
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     * 
     */
    private void deletePolicyPredicate(OCMRequest request) {
        String[] messageArgs = new String[2];
        try {
            String rule = request.getHttpReq().getParameter("ruleSelected");
            String selected = request.getHttpReq().getParameter(
                    "OCAPredicateDetailsTable:selected");
            // The selection is a zero-based index into the rule's predicate vector; for example,
            // "1" removes the second predicate. A non-numeric or out-of-range index is caught
            // below and reported with the fixed OCAUIErrDelPred text.
            int index = Integer.parseInt(selected);
            OCMRuleConfig rc = m_smiUtil.getPolicyConfiguration(rule);
            Vector predicates = rc.getPredicates();
            OCMPolicyPredicate pred = (OCMPolicyPredicate) predicates
                    .elementAt(index);
            // The expression is read before removal, so it can name the predicate in the message
            // and be passed to the utility.
            String pred_String = pred.getExpression();
            messageArgs[0] = pred_String;
            predicates.removeElementAt(index);
            rc.setPredicates(predicates);
            // The utility receives both the removed expression and the rule whose vector no longer
            // holds it.
            m_smiUtil.deletePolicyPredicate(pred_String, rc);

            request.setStatus(OCMRequest.SUCCESS);
            request.setResult(OCMStrings.getString("OCAUIMsgDelPred",
                    messageArgs));
        } catch (Exception e) {
            request.setStatus(OCMRequest.ERROR);
            request.setResult(OCMStrings.getString("OCAUIErrDelPred",
                    messageArgs));
        }
    }

    /**
     * addPolicyPredicate
     * <p>
     * This method edits a policy by adding new predicates
     * </p>
     * 
     * @param rc
     *            Rule configuration to which the predicates are added
     * @param request
     *            OCMRequest object containing all the configuration details
     * 
     */
    private void addPolicyPredicate(OCMRuleConfig rc, OCMRequest request) {
        // Reads predicate table rows from startValue-1 up to length-1, builds one predicate per
        // row, and checks each row. It replaces existing predicates by row index and appends the
        // rest, then looks for duplicates and saves the rule only when every row is valid and no
        // duplicate exists. Rejected rows are reported as EXCEPTION, with the "Error" result
        // listing their indexes separated by ";".
        String[] messageArgs = new String[2];
        try {
            String rule = (String) request.getHttpReq().getParameter(
                    "ruleSelected");
            // startValue is one-based, while the row index l is zero-based. For example,
            // startValue "3" and length "5" process rows 2, 3 and 4.
            String startValue = request.getHttpReq().getParameter("startValue");
            String length = request.getHttpReq().getParameter(
                    "OCAPredicateDetailsTable:length");
            Vector params = rc.getParameters();
            Vector predicates = (Vector) rc.getPredicates();

            Vector failurePredicates = new Vector(5);
            OCMPolicyPredicate predicate = null;
            // A rule with no predicates gets an empty vector, so new rows can be appended.
            if (predicates == null) {
                predicates = new Vector(5);
            }
            int predicateSize = 0;
            int valueCount = 0;
            if (predicates != null && predicates.size() != 0) {
                predicateSize = predicates.size();
            }
            if (params != null && params.size() != 0) {
                valueCount = params.size();
            }

            Vector predicateVector = new Vector();
            int paramIndex = 0;
            int flagIndex = 0;
            int mStartValue = 1;
            int mLength = 0;
            boolean paramsValid = true;
            // A blank startValue means processing starts from the first row.
            if (startValue.trim().length() <= 0) {
                mStartValue = 1;
            } else
                mStartValue = Integer.parseInt(startValue);

            // With no length field, mLength stays 0 and no rows are read; the duplicate check and
            // the save below still run on the existing predicates.
            if (length == null) {
                mLength = 0;
            } else {
                mLength = Integer.parseInt(length);
            }
            messageArgs[0] = rule;
            Vector excepVector = new Vector();
            String key = "Error";
            StringBuffer result = new StringBuffer();
            for (int l = mStartValue - 1; l < mLength; l++) {
                boolean flag = true;
                String predExpr = request.getHttpReq().getParameter(
                        "OCAPredicateDetailsTable:OCAPredExpr:"
                                + String.valueOf(l));
                // A submitted but blank expression aborts the whole call through the outer catch
                // as ERROR. An absent expression (null) passes this check.
                if (predExpr != null && predExpr.trim().length() <= 0) {
                    throw new OCMException(OCMStrings
                            .getString("OCAUIPredicateNull"));
                }
                String[][] pred_params = new String[params.size()][2];
                String[] storeParams = new String[5];
                for (int i = 0; i < valueCount; i++) {
                    OCMPolicyParameter param = (OCMPolicyParameter) params
                            .elementAt(i);
                    pred_params[i][0] = param.getParameterName();
                    // The value for parameter i in row l comes from
                    // "OCAPredicateDetailsTable:OCAPredValue<i+1>:<l>"; for example, parameter 0
                    // of row 2 is read from "...OCAPredValue1:2".
                    pred_params[i][1] = request.getHttpReq().getParameter(
                            "OCAPredicateDetailsTable:OCAPredValue"
                                    + String.valueOf(i + 1) + ":"
                                    + String.valueOf(l));
                    // storeParams keeps the raw values for checkValidValues, before the checkbox
                    // conversion below changes pred_params.
                    storeParams[i] = pred_params[i][1];

                    if (pred_params[i][0].equalsIgnoreCase("allowExpiredCerts")
                            || pred_params[i][0]
                                    .equalsIgnoreCase("certWithSameCertUsageAllowed")
                            || pred_params[i][0]
                                    .equalsIgnoreCase("allowRenewal")) {
                        // Checkbox parameters: an absent value becomes "FALSE" and any submitted
                        // value becomes "TRUE", as in editPolicyParameters.
                        if (pred_params[i][1] == null) {
                            pred_params[i][1] = "FALSE";
                        } else {
                            pred_params[i][1] = "TRUE";
                        }
                    }
                }
                // A rejected row does not stop the loop: its index is added to the result buffer
                // (for example, rows 2 and 4 give "2;4;"), and the error keeps the last message.
                // Only OCMRAPolicyException is caught here; a NumberFormatException from
                // checkValidValues reaches the outer catch as ERROR.
                try {
                    OCMPolicyUtils.isValidPredicate(predExpr);
                    // Now check whether parameters values are valid
                    checkValidValues(rc.getRuleName(), storeParams);
                } catch (OCMRAPolicyException oce) {
                    paramsValid = false;
                    excepVector.addElement(new Integer(l));
                    result = result.append(new Integer(l).toString()).append(
                            ";");
                    request.setResult(key, result);
                    request.setStatus(OCMRequest.EXCEPTION);
                    request.setError(new OCMBaseException(oce.getMessage()));
                }
                // The predicate is built and placed in the vector even for a rejected row;
                // paramsValid=false is what stops it from being saved.
                predicate = new OCMPolicyPredicate(predExpr, pred_params);
                // A row index below the original size replaces the predicate at that index, and
                // any other row is appended. For example, with 3 existing predicates, row 3
                // becomes the fourth.
                if (predicateSize > l) {
                    predicates.setElementAt(predicate, l);
                } else if (predicateSize <= l) {
                    predicates.addElement(predicate);
                }
            }
            // Now check whether duplicate predicate exist
            boolean duplicate = false;
            // Every predicate is compared with each later one. On a match, the later index j is
            // recorded and the inner loop stops, but the outer loop goes on, so several duplicates
            // can be listed; for example, expressions [a, b, a] record index 2.
            if (paramsValid) {
                for (int i = 0; i < predicates.size(); i++) {
                    OCMPolicyPredicate op = (OCMPolicyPredicate) predicates
                            .elementAt(i);
                    for (int j = i + 1; j < predicates.size(); j++) {
                        OCMPolicyPredicate op1 = (OCMPolicyPredicate) predicates
                                .elementAt(j);
                        if (OCMPolicyUtils.checkPredicateEquality(op
                                .getExpression(), op1.getExpression())) {
                            // The duplicate message uses a fresh one-element array holding the
                            // repeated expression.
                            messageArgs = new String[1];
                            messageArgs[0] = op.getExpression();
                            excepVector.addElement(new Integer(j));
                            result = result.append(new Integer(j).toString())
                                    .append(";");
                            request.setResult(key, result);
                            request.setStatus(OCMRequest.EXCEPTION);
                            request
                                    .setError(new OCMBaseException(OCMStrings
                                            .getString(
                                                    "OCAUIPredicateExists",
                                                    messageArgs)));
                            duplicate = true;
                            break;
                        }
                    }
                }
            }
            // Only if the parmas are valid update the table
            if (paramsValid && !duplicate) {
                // The rule is written only when every row was valid and no duplicate was found;
                // otherwise the EXCEPTION status set above stays.
                rc.setPredicates(predicates);
                m_smiUtil.updatePolicyConfiguration(rc);
                OCMRuleConfig rule1 = m_smiUtil
                        .getPolicyConfiguration(rule);
                // On success, messageArgs[0] still holds the rule name taken from ruleSelected.
                request.setStatus(OCMRequest.SUCCESS);
                request.setResult(OCMStrings.getString("OCAUIMsgRuleEdit",
                        messageArgs));
            }
        } catch (Exception e) {
            request.setStatus(OCMRequest.ERROR);
            request.setResult(e.getMessage());
        }
    }

    /**
     * reorderPolicyPredicates
     * <p>
     * This method reorders the predicates in a policy
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     * 
     */
    private void reorderPolicyPredicates(OCMRequest request) {
        String[] messageArgs = new String[2];
        try {
            // The shuttle posts predicate expressions separated by ";", in the new order.
            String orderString = request.getHttpReq().getParameter(
                    "theShuttle:leading:items");
            String policySection = request.getHttpReq().getParameter(
                    "OCAPolicySection");
            String selectedValue = request.getHttpReq().getParameter(
                    "ruleSelected");
            messageArgs[0] = OCMStrings.getString("OCAUIPolSec"
                    + policySection);
            StringTokenizer st = new StringTokenizer(orderString, ";");
            String[] values = new String[st.countTokens()];
            int i = 0;
            // Find out the new sequence OCMPolicyPredicate objects in the
            // selected rule
            while (st.hasMoreElements()) {
                values[i] = (String) st.nextToken();
                i++;
            }
            // The success message names the rule, not the section.
            messageArgs[0] = selectedValue;
            OCMRuleConfig rule = m_smiUtil.getPolicyConfiguration(selectedValue);
            Vector rulePredicates = rule.getPredicates();
            Vector newRulePredicates = new Vector();
            // Builds the new vector in shuttle order, matching expressions exactly; the labeled
            // continue takes only the first match for each shuttle value. For example, existing
            // [p, q, r] and shuttle "r;p" give [r, p]: a predicate missing from the shuttle list
            // is left out, and a shuttle value with no matching predicate is ignored.
            outerloop: for (int j = 0; j < values.length; j++) {
                for (int k = 0; k < rulePredicates.size(); k++) {
                    OCMPolicyPredicate predicate = (OCMPolicyPredicate) rulePredicates
                            .elementAt(k);
                    if (predicate.getExpression().equals(values[j])) {
                        newRulePredicates.addElement(predicate);
                        continue outerloop;
                    }
                }
            }
            // The rebuilt vector replaces the rule's predicates before the rule is written back.
            rule.setPredicates(newRulePredicates);
            m_smiUtil.updatePolicyConfiguration(rule);
            request.setStatus(OCMRequest.SUCCESS);
            request.setResult(OCMStrings.getString("OCAUIMsgPredReord",
                    messageArgs));
        } catch (Exception e) {
            request.setStatus(OCMRequest.ERROR);
            request.setResult(e.getMessage());
        }
    }

    /**
     * checkValidValues
     * <p>
     * This method detects whether parmaeters values are valid
     * </p>
     * 
     * @param ruleName
     *            Name of the rule whose parameters need to be checked
     * @param value
     *            Parameter values which need to be tested
     * 
     */
    private void checkValidValues(String ruleName, String[] value)
            throws OCMRAPolicyException {
        // For both rules, value[0] is the upper bound and value[1] the lower bound. For example,
        // {"365","30"} passes, while {"10","30"} throws OCAUIMaxMinValidity. Rules with other
        // names are not checked here.
        if (ruleName.equalsIgnoreCase("ValidityRule")
                || ruleName.equalsIgnoreCase("RSAKeyConstraints")) {
            if (Integer.parseInt(value[0]) < Integer.parseInt(value[1])) {

                throw new OCMRAPolicyException(OCMStrings
                        .getString("OCAUIMaxMinValidity"));
            }
        }

        // For ValidityRule, value[2] must also lie between value[1] and value[0], bounds included.
        // With upper 365 and lower 30, a default of 400 throws OCAUIValBetMaxMin, while 30 passes.
        // Integer.parseInt throws NumberFormatException on a missing or non-numeric value; that is
        // not an OCMRAPolicyException and goes to the caller's general catch.
        if (ruleName.equalsIgnoreCase("ValidityRule")) {
            // Compare whether the default validity lies between max and min
            // validity
            if (Integer.parseInt(value[2]) < Integer.parseInt(value[1])
                    || Integer.parseInt(value[2]) > Integer.parseInt(value[0])) {
                throw new OCMRAPolicyException(OCMStrings
                        .getString("OCAUIValBetMaxMin"));
            }

        }
    }

    /**
     * showLog
     * <p>
     * This method enables the administrator to view the log file
     * </p>
     * 
     * @param request
     *            OCMRequest object containing all the configuration details
     */
    private void showLog(OCMRequest request) throws OCMException {
        try {
            Enumeration logRecords = null;
            String logLevel = "ERROR";
            String filterValue = null;
            String filterAttribute = null;
            String searchVal = null;
            String sortOrder = null;
            boolean matching = false;
            if (logLevel != null) {
                // searchVal is passed to readLog as the search text; matching is set only when
                // searchOn equals OCA_LOG_CLIENT_ADDRESS, ignoring case.
                searchVal = request.getHttpReq().getParameter("searchVal");
                filterAttribute = request.getHttpReq().getParameter("searchOn");
                if (filterAttribute != null
                        && filterAttribute
                                .equalsIgnoreCase("OCA_LOG_CLIENT_ADDRESS")) {
                    matching = true;
                }
            }
            Vector result = new Vector();
            sortOrder = null;
            // Records are read at level "ERROR" in "DESC" order.
            logRecords = ((OCMContext.getLoggerInstance())
                    .readLog(logLevel, searchVal, "DESC", matching));
            OCMLogRecord logRecord = null;
            // A null enumeration leaves the internal request untouched; otherwise every record is
            // copied into the vector, and its status is set through setResult.
            if (logRecords != null) {
                while (logRecords.hasMoreElements()) {
                    logRecord = (OCMLogRecord) logRecords.nextElement();
                    result.addElement(logRecord);
                }
                setResult(request.getIRequest(), result);
            }
        } catch (Exception ee) {
            // Failures are passed to OCMExceptionHandler.handler, not recorded as a status on the
            // OCMRequest.
            OCMExceptionHandler.handler(ee);
        }
    }

    /**
     * setResult
     * <p>
     * This method sets the result of the request
     * </p>
     */
    private void setResult(OCMIRequest request, Vector result) {
        // The status is stored twice, as the "requestStatus" attribute and through
        // setRequestStatus. A null vector gives FAILED, an empty one gives INCOMPLETE with no
        // "Result" attribute, and a non-empty one gives COMPLETE with the vector under "Result".
        if (result == null) {
            request.setRequestStatus(OCMRequestStatus.FAILED);
            request.set("requestStatus", OCMRequestStatus.FAILED);
        } else {
            // If result set is not empty then set it to the request param
            if (result.size() > 0) {
                request.set("Result", result);
                request.set("requestStatus", OCMRequestStatus.COMPLETE);
                request.setRequestStatus(OCMRequestStatus.COMPLETE);
            } else {
                request.set("requestStatus", OCMRequestStatus.INCOMPLETE);
                request.setRequestStatus(OCMRequestStatus.INCOMPLETE);
            }
        }
    }
}
