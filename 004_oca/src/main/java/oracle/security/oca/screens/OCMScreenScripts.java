/*
 * Builds the client-side script that OCA web pages need, writing HTML script blocks straight to
 * the given PrintWriter. getScreenScripting is the entry point. It reads the FORM_NAME parameter
 * and writes a JavaScript table of localized error messages. For the matching screen it then
 * assembles a validateOCMForm function from addScriptHeader, a set of screen-specific checks,
 * addIEKeyGen and addScriptFooter, always in that order. Enrollment screens also get VBScript from
 * getVBScripting, which generates a PKCS#10 request through the Enroll1 or Enroll2 object that
 * getVBObject writes. Every screen that gets past the early returns ends with
 * getVBImportCertScript.
 */
package oracle.security.oca.screens;

import java.io.PrintWriter;
import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;

/**
 * Holds only static methods and keeps no state, so every call depends only on its request, writer
 * and screen id arguments.
 */
public class OCMScreenScripts {

    /**
     * Closes the function that addScriptHeader opened, with a final return true, and then closes
     * the script element. The submitForm it defines passes the form name, not the form element, to
     * validateOCMForm, and only then looks the element up and submits it. This is why the
     * generated checks receive a name string.
     */
    private static void addScriptFooter(PrintWriter pW) {
        pW.println(" return true; }");
        pW.println("function submitForm(form) {if (validateOCMForm(form)) { " +
            "form = document[form]; form.submit(); return true; } else { return false; } }");
        pW.println("</SCRIPT>");
    }

    /**
     * Opens a script element and a validateOCMForm function but closes neither, so each call must
     * be followed by addScriptFooter. Any checks must be written between the two calls.
     */
    private static void addScriptHeader(PrintWriter pW) {
        pW.println("<SCRIPT LANGUAGE=JAVASCRIPT>");
        pW.println("function validateOCMForm(form) { ");
    }

    /**
     * For requests that OCMPageUtils.isBrowserMSIE accepts, runs the VBScript Send_OnClick to fill
     * the hidden pkcs10Request field. It then returns from validateOCMForm, with false when the
     * field is still empty. Because both branches return, the footer's return true is never
     * reached on those browsers, and any check written after this call would not run. Callers
     * therefore place it last, just before addScriptFooter.
     */
    private static void addIEKeyGen(OCMRequest req, PrintWriter pW) {
        if(OCMPageUtils.isBrowserMSIE(req)) {
           pW.println(" Send_OnClick(); ");
           pW.println(" var uForm = document[form]; ");
           pW.println(" if (isNull(uForm.pkcs10Request.value)) ");
           pW.println("   return false; ");
           pW.println(" else ");
           pW.println("   return true; ");
      }
    }

    /**
     * Writes the VBScript that fills the key-provider list and builds the certificate request, but
     * only for browsers that isBrowserMSIE accepts. screenID is used as the form name in
     * document.<screenID>, so it must equal the name of the page's form.
     */
    public static void getVBScripting(OCMRequest req,
                                      PrintWriter pW,
                                      String screenID) {

        OCMTrace.entering("OCMScreenScripts", "getVBScripting");
        if(!OCMPageUtils.isBrowserMSIE(req))
             return;

        pW.println("<SCRIPT LANGUAGE=VBS>");
        pW.println("<!--");

        // A top-level statement, so the provider drop-down is filled when the browser runs this
        // block. It needs no user action.
        pW.println("GetOCMKeyCryptProviders");

        // Finds a usable enrollment object by calling enumProviders(0,0) on Enroll1 and then on
        // Enroll2 with errors suppressed. The first object whose call leaves err.Number at zero is
        // returned. If both calls fail, the result stays Null.
        pW.println("Function GetEnroll");
        pW.println("      On Error resume next");
        pW.println("      Dim Enroll");
        pW.println("      Set Enroll = Null");
        pW.println("      err.Number = 0");
        pW.println("      provider = Enroll1.enumProviders(0,0)");
        pW.println("      if err.Number = 0  then");
        pW.println("        Set Enroll = Enroll1");
        pW.println("      else");
        pW.println("        err.Number = 0");
        pW.println("        provider = Enroll2.enumProviders(0,0)");
        pW.println("        if err.Number = 0 then");
        pW.println("          Set Enroll = Enroll2");
        pW.println("        end if");
        pW.println("      end if");
        pW.println("    Set GetEnroll = Enroll");
        pW.println("End Function");


        // Adds each provider name to the OCMKeyCryptProvider select as an OPTION. i walks the
        // provider index, and j is the provider type stored as the option value. first and
        // cspAssigned pick the default selection: the strong provider name always takes it, and
        // each of the other two names takes it only if nothing was assigned earlier. For example,
        // with names X, Enhanced and Strong at indexes 0, 1 and 2, the selection moves 0, then 1,
        // then 2, and ends on Strong.
        pW.println("Function GetOCMKeyCryptProviders");
        pW.println("  Dim i, j");
        pW.println("  Dim providers()");
        pW.println("  i = 0");
        pW.println("  j = 1");
        pW.println("  Dim el");
        pW.println("  Dim tempVal");
        pW.println("  Dim first");
        pW.println("  Dim OCMForm");
        pW.println("  Set OCMForm = document."+screenID);
        pW.println("  On Error Resume Next");
        pW.println("  first = 0");
        pW.println("  cspAssigned = 0");
        pW.println("  Set Enroll = GetEnroll()");
        pW.println("  Do While True");
	// Resets tempVal before each call. If enumProviders fails under Resume Next, the value is then
	// empty and the loop ends, rather than re-adding the previous name forever.
	pW.println("    tempVal = \"\"");
        pW.println("    Enroll.providerType = j");
        pW.println("    tempVal = Enroll.enumProviders(i,0)");
        pW.println("    If Len(tempVal) = 0 Then");
        // j starts at 1, so this branch is not taken and the loop exits at the first empty
        // provider name.
        pW.println("      If j < 1 Then");
        pW.println("        j = j + 1");
        pW.println("        i = 0");
        pW.println("      Else");
        pW.println("        Exit Do");
        pW.println("      End If");
        pW.println("    Else");
        pW.println("      set el = document.createElement(\"OPTION\")");
        pW.println("      el.text = tempVal");
        // The option text and value are read back by Send_OnClick as providerName and
        // providerType, so both must stay in this form.
        pW.println("      el.value = j");
        pW.println("      OCMForm.OCMKeyCryptProvider.add(el)");
        pW.println("      If tempVal = \"Microsoft Strong Cryptographic Provider\" Then");
        pW.println("        first = i");
        pW.println("        cspAssigned = 1");
        pW.println("      End If");
        pW.println("      If tempVal = \"Microsoft Enhanced Cryptographic Provider v1.0\" Then");
        pW.println("        If cspAssigned = 0 Then");
        pW.println("          first = i");
        pW.println("          cspAssigned = 1");
        pW.println("        End If");
        pW.println("      End If");
        pW.println("      If tempVal = \"Microsoft Base Cryptographic Provider v1.0\" Then");
        pW.println("        If cspAssigned = 0 Then");
        pW.println("          first = i");
        pW.println("          cspAssigned = 1");
        pW.println("        End If");
        pW.println("      End If");
        pW.println("      If first = 0  Then");
        pW.println("        first = 1");
        pW.println("        OCMForm.OCMKeyCryptProvider.selectedIndex = 0");
        pW.println("      Else");
        pW.println("        OCMForm.OCMKeyCryptProvider.selectedIndex = first");
        pW.println("      End If");
        pW.println("      i = i + 1");
        pW.println("    End If");
        pW.println("  Loop");
        pW.println("End Function");
        pW.println("-->");
        pW.println("</SCRIPT>");
        pW.println("<SCRIPT LANGUAGE=VBS>");
        pW.println("<!--");

        // Generates a key pair and a PKCS#10 request for the provider the user selected, using the
        // requestor field as the subject name. The encoded request is written into the hidden
        // pkcs10Request field, which addIEKeyGen then tests for emptiness.
        pW.println("Sub Send_OnClick");
        pW.println("  Dim OCMForm");
        pW.println("  Dim szName");
        pW.println("  Dim keyOptions");
        pW.println("  Set OCMForm = document."+screenID);
        pW.println("  ' Contruct the DN of the user");

        // The SSL and SSO authenticated enrollment forms name their requestor field requestorIDr.
        // Every other screen uses requestorID.
        if(screenID.equals("FUEnSSLAuth") || screenID.equals("FUEnSSOAuth"))
                pW.println("  szName = OCMForm.requestorIDr.value");
        else
                pW.println("  szName = OCMForm.requestorID.value");

        pW.println("  On Error Resume Next");

        pW.println("  Set Enroll = GetEnroll()");
        pW.println("  Enroll.HashAlgorithm = \"MD5\"");
        pW.println("  Enroll.KeySpec = 1");

        pW.println("  ' Fetching the crypto provider selected");
        // Depends on GetOCMKeyCryptProviders having filled this list. The selected option supplies
        // both the provider type and the provider name.
        pW.println("  set keyOptions = OCMForm.all.OCMKeyCryptProvider.options");
        pW.println("  index = keyOptions.selectedIndex");
        pW.println("  Enroll.providerType = keyOptions(index).value");
        pW.println("  Enroll.providerName = keyOptions(index).text");

        pW.println("  Enroll.GenKeyFlags = 1");

        pW.println("  szCertReq = Enroll.createPKCS10(szName, \"1.3.6.1.5.5.7.3.2\")");
        // Err.Number must be copied before On Error Goto 0, because that statement clears it.
        pW.println("  theError = Err.Number");
        pW.println("  On Error Goto 0");
        pW.println("  'User Cancelled the generation. Hence Quit.");
        // An empty result with no error is treated as a cancelled generation. The sub leaves
        // without changing pkcs10Request, so the field keeps whatever value it already held.
        pW.println("  If (szCertReq = Empty AND theError = 0) Then");
        pW.println("    Exit Sub");
        pW.println("  End If");
        pW.println("  If (szCertReq = Empty OR theError < 0) Then");
        pW.println("    ' Encountered and error while key pair generation. The value of the error");
        pW.println("    ' is found in the variable 'theError' which we initialised above before");
        pW.println("    ' we performed the 'On Error Goto 0' which would have cleared it again.");
        // The vb_keys_error resource is inserted without surrounding quotes. It must therefore
        // already be a complete VBScript string expression.
        pW.println("    sz = "+OCMStrings.getString("vb_keys_error"));
        pW.println("    result = MsgBox(sz, 0, \"User Enrollment\") ");
        pW.println("  OCMForm.pkcs10Request.value = \"\" ");
        pW.println("    Exit Sub");
        pW.println("  End If");
        pW.println("  OCMForm.pkcs10Request.value = szCertReq");
        pW.println("  Exit Sub");
        pW.println("End Sub");
        pW.println("-->");
        pW.println("</SCRIPT>");

        OCMTrace.exiting("OCMScreenScripts", "getVBScripting");
    }


    /**
     * Runs the steps in order: an early exit when FORM_NAME is absent or an admin enrollment
     * screen is served by webadmin, then the error-message table, then at most one screen branch,
     * and finally the certificate import script.
     */
    public static void getScreenScripting(OCMRequest req, PrintWriter pW) {
        /**
         * Adds the client side verification routines for the screen
         * whose id is passed in the request.
         */

        OCMTrace.entering("OCMScreenScripts", "getScreenScripting");


        // The FORM_NAME parameter picks the branch below, and on several screens it is also passed
        // on as the form name for the VBScript.
        String screenID = req.getHttpReq().getParameter("FORM_NAME");

        req.getHttpReq().getHeader("user-agent");

        // When there is no screen id, the method returns whether or not OCMContext is initialized.
        // In that case nothing is written, not even the import script.
        if (screenID == null) {
          if(!OCMContext.isInitialized())
              return;
        }

        if (screenID == null) {
          return;
        }

        // When webadmin is available, these two admin enrollment screens return before anything is
        // written. This includes the import script. Their branches further down run only when
        // webadmin is not available.
        if ((screenID.equals("FAWAdminEn") || screenID.equals("FAWAdmEnAdv")) && OCMContext.isWebadminAvailable()) {
          return;
        }

        // The error-message table is written for every screen that gets past the early returns,
        // even screens that have no validator. Each value is placed inside a double-quoted
        // JavaScript literal, so each resource must be valid text in that position.
        pW.println("<SCRIPT LANGUAGE=JAVASCRIPT>");
        pW.println("var errMsgs ={};");

        pW.println("errMsgs[\"js_pathlen_number\"]=\""+OCMStrings.getString("js_pathlen_number")+"\";");
        pW.println("errMsgs[\"js_invalid_notbefore\"]=\""+OCMStrings.getString("js_invalid_notbefore")+"\";");
        pW.println("errMsgs[\"js_invalid_notafter\"]=\""+OCMStrings.getString("js_invalid_notafter")+"\";");
        pW.println("errMsgs[\"js_invalid_begindate\"]=\""+OCMStrings.getString("js_invalid_begindate")+"\";");
        pW.println("errMsgs[\"js_invalid_validity\"]=\""+OCMStrings.getString("js_invalid_validity")+"\";");
        pW.println("errMsgs[\"js_interval_number\"]=\""+OCMStrings.getString("js_interval_number")+"\";");
        pW.println("errMsgs[\"js_queue_number\"]=\""+OCMStrings.getString("js_queue_number")+"\";");
        pW.println("errMsgs[\"js_alert_integer\"]=\""+OCMStrings.getString("js_alert_integer")+"\";");
        pW.println("errMsgs[\"js_crlinterval_number\"]=\""+OCMStrings.getString("js_crlinterval_number")+"\";");
        pW.println("errMsgs[\"js_crlautovalidity_number\"]=\""+OCMStrings.getString("js_crlautovalidity_number")+"\";");
        pW.println("errMsgs[\"js_senderemail_length\"]=\""+OCMStrings.getString("js_senderemail_length")+"\";");
        pW.println("errMsgs[\"js_senderemail_format\"]=\""+OCMStrings.getString("js_senderemail_format")+"\";");
        pW.println("errMsgs[\"js_adminemail_length\"]=\""+OCMStrings.getString("js_adminemail_length")+"\";");
        pW.println("errMsgs[\"js_adminemail_format\"]=\""+OCMStrings.getString("js_adminemail_format")+"\";");
        pW.println("errMsgs[\"js_lsrlnumber_rule\"]=\""+OCMStrings.getString("js_lsrlnumber_rule")+"\";");
        pW.println("errMsgs[\"js_lsrlnumber_integer\"]=\""+OCMStrings.getString("js_lsrlnumber_integer")+"\";");
        pW.println("errMsgs[\"js_hsrlnumber_integer\"]=\""+OCMStrings.getString("js_hsrlnumber_integer")+"\";");
        pW.println("errMsgs[\"js_crlvalidity_number\"]=\""+OCMStrings.getString("js_crlvalidity_number")+"\";");
        pW.println("errMsgs[\"js_validity_number\"]=\""+OCMStrings.getString("js_validity_number")+"\";");
        pW.println("errMsgs[\"js_id_number\"]=\""+OCMStrings.getString("js_id_number")+"\";");
        pW.println("errMsgs[\"js_email_length\"]=\""+OCMStrings.getString("js_email_length")+"\";");
        pW.println("errMsgs[\"js_email_address\"]=\""+OCMStrings.getString("js_email_address")+"\";");
        pW.println("errMsgs[\"js_emailid_length\"]=\""+OCMStrings.getString("js_emailid_length")+"\";");
        pW.println("errMsgs[\"js_emailid_format\"]=\""+OCMStrings.getString("js_emailid_format")+"\";");
        pW.println("errMsgs[\"js_common_name\"]=\""+OCMStrings.getString("js_common_name")+"\";");
        pW.println("errMsgs[\"js_org_name\"]=\""+OCMStrings.getString("js_org_name")+"\";");
        pW.println("errMsgs[\"js_name\"]=\""+OCMStrings.getString("js_name")+"\";");
        pW.println("errMsgs[\"js_emailid_phone\"]=\""+OCMStrings.getString("js_emailid_phone")+"\";");
        pW.println("errMsgs[\"js_advanced_dn\"]=\""+OCMStrings.getString("js_advanced_dn")+"\";");
        pW.println("errMsgs[\"js_pkcs10_req\"]=\""+OCMStrings.getString("js_pkcs10_req")+"\";");
        pW.println("errMsgs[\"js_password\"]=\""+OCMStrings.getString("js_password")+"\";");
        pW.println("errMsgs[\"js_crlvalidity\"]=\""+OCMStrings.getString("js_crlvalidity")+"\";");
        pW.println("errMsgs[\"js_validity\"]=\""+OCMStrings.getString("js_validity")+"\";");
        pW.println("errMsgs[\"js_subj_name\"]=\""+OCMStrings.getString("js_subj_name")+"\";");
        pW.println("errMsgs[\"js_smtp_host\"]=\""+OCMStrings.getString("js_smtp_host")+"\";");
        pW.println("errMsgs[\"js_admin_name\"]=\""+OCMStrings.getString("js_admin_name")+"\";");
        pW.println("errMsgs[\"js_sender_email\"]=\""+OCMStrings.getString("js_sender_email")+"\";");
        pW.println("errMsgs[\"js_admin_email\"]=\""+OCMStrings.getString("js_admin_email")+"\";");
        pW.println("errMsgs[\"js_interval\"]=\""+OCMStrings.getString("js_interval")+"\";");
        pW.println("errMsgs[\"js_queue\"]=\""+OCMStrings.getString("js_queue")+"\";");
        pW.println("errMsgs[\"js_queue_pos\"]=\""+OCMStrings.getString("js_queue_pos")+"\";");
        pW.println("errMsgs[\"js_crl_autogen\"]=\""+OCMStrings.getString("js_crl_autogen")+"\";");
        pW.println("errMsgs[\"js_crl_autogen_validity\"]=\""+OCMStrings.getString("js_crl_autogen_validity")+"\";");
        pW.println("errMsgs[\"js_policy_name\"]=\""+OCMStrings.getString("js_policy_name")+"\";");
        pW.println("errMsgs[\"js_policy_desc\"]=\""+OCMStrings.getString("js_policy_desc")+"\";");
        pW.println("errMsgs[\"js_policy_class\"]=\""+OCMStrings.getString("js_policy_class")+"\";");
        pW.println("errMsgs[\"js_searchval_blank\"]=\""+OCMStrings.getString("js_searchval_blank")+"\";");
        pW.println("errMsgs[\"js_show_no_mesg_blank\"]=\""+OCMStrings.getString("js_show_no_mesg_blank")+"\";");
        pW.println("errMsgs[\"js_show_no_mesg_integer\"]=\""+OCMStrings.getString("js_show_no_mesg_integer")+"\";");
        pW.println("errMsgs[\"js_dn_attr_value\"]=\""+OCMStrings.getString("js_dn_attr_value")+"\";");
        pW.println("errMsgs[\"js_syncTaskInterval_number\"]=\""+OCMStrings.getString("js_syncTaskInterval_number")+"\";");
        pW.println("errMsgs[\"js_cert_allpendreq_error\"]=\""+OCMStrings.getString("js_cert_allpendreq_error")+"\";");
        pW.println("errMsgs[\"js_search_val_not_req\"]=\""+OCMStrings.getString("js_cert_allpendreq_error")+"\";");
        pW.println("errMsgs[\"js_alertInterval_invalid\"]=\""+OCMStrings.getString("js_alertInterval_invalid")+"\";");
        pW.println("errMsgs[\"js_alertInterval_required\"]=\""+OCMStrings.getString("js_alertInterval_required")+"\";");
        pW.println("errMsgs[\"js_crlAutoGen_invalid\"]=\""+OCMStrings.getString("js_crlAutoGen_invalid")+"\";");
        pW.println("errMsgs[\"js_crlAutoGen_required\"]=\""+OCMStrings.getString("js_crlAutoGen_required")+"\";");
        pW.println("errMsgs[\"js_syncDirTask_invalid\"]=\""+OCMStrings.getString("js_syncDirTask_invalid")+"\";");
        pW.println("errMsgs[\"js_syncDirTask_required\"]=\""+OCMStrings.getString("js_syncDirTask_required")+"\";");
        pW.println("errMsgs[\"js_dbpool_number\"]=\""+OCMStrings.getString("js_dbpool_number")+"\";");
        pW.println("errMsgs[\"js_pool_size\"]=\""+OCMStrings.getString("js_pool_size")+"\";");

        pW.println("</SCRIPT>");

        // At most one of the following branches runs. A screen id not listed here gets only the
        // message table and the import script.
        if (screenID.equals("FUCertAuth")) {

            addScriptHeader(pW);


            pW.println(" if (!setUserAuthType(form)) { return false; } " );

            addScriptFooter(pW);
        }
        else
        if (screenID.equals("FUEnManAuth")) {

            addScriptHeader(pW);

            pW.println(" if (!validateDN(form)) { return false; } " );
            pW.println(" if (!validateContactInfo(form)) { return false; } " );
            // Comes after the DN and contact checks, so key generation starts only once those
            // fields pass.
            addIEKeyGen(req, pW);
            addScriptFooter(pW);

            // Written after the footer as a separate script block, because addIEKeyGen calls the
            // Send_OnClick it defines.
            getVBScripting(req, pW, screenID);
        }
        else
        if (screenID.equals("FUEnManAuthAdv")) {

            addScriptHeader(pW);

            pW.println( " if (!validateAdvancedDN(form)) { return false; } ");
            pW.println( " if (!validateEmail(form)) { return false; } ");
            pW.println( " if (!validateContactInfo(form)) { return false; } ");
            addIEKeyGen(req, pW);
            addScriptFooter(pW);

            getVBScripting(req, pW, screenID);
        }
        else
        if (screenID.equals("FSrvEn")) {

            addScriptHeader(pW);

            pW.println( " if (!validatePKCS10(form)) { return false; } ");
            pW.println( " if (!validateEmail(form)) { return false; } ");

            pW.println( " if (!validateContactInfo(form)) { return false; } ");

            // Runs only after all three checks have passed, just before the footer's return true.
            pW.println(" assignCertType(form); ");
            addScriptFooter(pW);
        }
        else
        if (screenID.equals("FSCAEn")) {

            addScriptHeader(pW);

            pW.println( " if (!validatePKCS10(form)) { return false; } ");
            pW.println( " if (!validatePathLength(form)) { return false; } ");
            pW.println( " if (!validateContactInfo(form)) { return false; } ");

            addScriptFooter(pW);
        }
        else
        if (screenID.equals("FUEnSSLAuth")) {
            // On other browsers these screens get no validateOCMForm at all, and getVBScripting
            // writes nothing for them either.
            if (OCMPageUtils.isBrowserMSIE(req)) {
                addScriptHeader(pW);
                addIEKeyGen(req, pW);
                addScriptFooter(pW);
            }
            getVBScripting(req, pW, screenID);
        }
        else
        if (screenID.equals("FUEnSSOAuth")) {
            if (OCMPageUtils.isBrowserMSIE(req)) {
                addScriptHeader(pW);
                addIEKeyGen(req, pW);
                addScriptFooter(pW);
            }
            getVBScripting(req, pW, screenID);
        }
        else
        if (screenID.equals("FAWAdminEn")) {

            addScriptHeader(pW);
            pW.println( " if (!validateDN(form)) { return false; } ");
            pW.println( " if (!validateAdminPassword(form)) { return false; } ");
            addIEKeyGen(req, pW);
            addScriptFooter(pW);

            getVBScripting(req, pW, screenID);
        }
        else
        if (screenID.equals("FAWAdmEnAdv")) {

            addScriptHeader(pW);
            pW.println( " if (!validateAdvancedDN(form)) { return false; } ");
            pW.println( " if (!validateAdminPassword(form)) { return false; } ");
            addIEKeyGen(req, pW);
            addScriptFooter(pW);

            getVBScripting(req, pW, screenID);
        }
        else
        if (screenID.equals("FAWAdmRevoke")) {

            addScriptHeader(pW);
            pW.println( " if (!validateAdminPassword(form)) { return false; } ");
            addScriptFooter(pW);
        }
        else
        if (screenID.equals("FUCertManAuthFSearchAdv") ||
           screenID.equals("FUCertSSOAuthFSearchAdv") ||
           screenID.equals("FUCertSSLAuthFSearchAdv") ||
           screenID.equals("FUSrvCertFSearchAdv") ||
           screenID.equals("FUSCACertFSearchAdv") ||
           screenID.equals("FAInterfFSearchAdv")) {

            addScriptHeader(pW);
            pW.println(" if (!validateAdvancedSearch(form)) { return false; } ");
            addScriptFooter(pW);
        }
        else
        if (screenID.equals("FAUpdCrl")) {

            addScriptHeader(pW);
            pW.println(" if (!validateUpdateCRL(form)) { return false; } ");
            addScriptFooter(pW);
        }
        else
        if (screenID.equals("FATabAct")) {

            // The approval screen gets a validator only while a request is being approved, chosen
            // from the action, the request status and the policy reload parameters.
            String action = req.getHttpReq().getParameter("ACTION_TYPE");
            String reload = req.getHttpReq().getParameter("applyPolicy");
            String policyErrorType = OCMPageUtils.getPolicyErrorType(req);
            Integer statusType = req.getStatus();

            if (action != null &&
                ((action.equals("APPROVE")) || (action.equals("OCAUIActionApproveSubmit")))) {

                OCMCertReqDBEntry entry = null;
                String certType = null;
                // After an error or on submit, the certificate type comes back from the form
                // parameter. Otherwise it is read from the first entry of the Result list in the
                // internal request. That list must then be a non-empty Vector of
                // OCMCertReqDBEntry.
                if (statusType == OCMRequest.ERROR || action.equals("OCAUIActionApproveSubmit")) {
                    certType = req.getHttpReq().getParameter("certType");
                } else {
                    certType = ((OCMCertReqDBEntry)((Vector) req.getIRequest().get("Result")).
                        elementAt(0)).getCertType();
                }

                // The validator is written on the first APPROVE display, or when a submit failed
                // with a policy error of type ERROR and applyPolicy is ON. For example, a failed
                // OCAUIActionApproveSubmit with reload "ON" gets the script, but the same failure
                // with reload null writes nothing.
                if ((statusType == OCMRequest.ERROR && policyErrorType != null &&
                     policyErrorType.equals("ERROR") && reload != null && reload.equals("ON"))||
                     action.equals("APPROVE")) {

                    addScriptHeader(pW);
                    // Only CA certificates get the path-length check, and it runs before the
                    // validity check.
                    if (certType != null &&  certType.equals("ca")) {
                        pW.println(" if (!validatePathLength(form)) { return false; } ");
                    }
                    pW.println(" if (!validateValidity(form,\"OCAUIActionApproveSubmit\",form)) { return false; } ");
                    addScriptFooter(pW);
                }
            }
        }

        // Reached on every path that passed the early returns, whether or not a screen branch
        // matched.
        getVBImportCertScript(req, pW);

        OCMTrace.exiting("OCMScreenScripts", "getScreenScripting");
    }

    /**
     * Writes the two enrollment objects named Enroll1 and Enroll2, but only for browsers that
     * isBrowserMSIE accepts. GetEnroll in both VBScript blocks probes exactly these ids, so the
     * names must not change.
     */
    public static void getVBObject(OCMRequest req, PrintWriter pW) {
        OCMTrace.entering("OCMScreenScripts", "getVBObect");

        if (OCMPageUtils.isBrowserMSIE(req)) {
            pW.println("<OBJECT");
            pW.println("classid=\"clsid:127698e4-e730-4e5c-a2b1-21490a70c8a1\"");
            pW.println("CODEBASE=\"/xenroll.dll\"");
            pW.println("id=Enroll1>");
            pW.println("</OBJECT>");
            pW.println("<OBJECT");
            pW.println("classid=\"clsid:43F8F289-7A20-11D0-8F06-00C04FC295E1\"");
            pW.println("CODEBASE=\"/xenroll.dll\"");
            pW.println("id=Enroll2>");
            pW.println("</OBJECT>");
        }

        OCMTrace.exiting("OCMScreenScripts", "getVBObect");
    }

    /**
     * Writes a second GetEnroll and a sub that installs a PKCS#7 certificate response through the
     * enrollment object, for browsers that isBrowserMSIE accepts.
     */
    public static void getVBImportCertScript(OCMRequest req, PrintWriter pW) {

        OCMTrace.entering("OCMScreenScripts", "getVBImportCertScript");

        if(!OCMPageUtils.isBrowserMSIE(req))
            return;

        pW.println("<SCRIPT LANGUAGE=VBS>");
            pW.println("Function GetEnroll");
            pW.println("      On Error resume next");
            pW.println("      Dim Enroll");
            pW.println("      Set Enroll = Null");
            pW.println("      err.Number = 0");
            pW.println("      provider = Enroll1.enumProviders(0,0)");
            pW.println("      if err.Number = 0  then");
            pW.println("        Set Enroll = Enroll1");
            pW.println("      else");
            pW.println("        err.Number = 0");
            pW.println("        provider = Enroll2.enumProviders(0,0)");
            pW.println("        if err.Number = 0 then");
            pW.println("          Set Enroll = Enroll2");
            pW.println("        end if");
            pW.println("      end if");
            pW.println("    Set GetEnroll = Enroll");
            pW.println("End Function");

        // An empty pkcs7 argument shows the conversion message and returns before any import is
        // attempted.
        pW.println("   Sub ImportCertificate_OnClick(pkcs7)");
        pW.println("       On Error Resume Next");
        pW.println("  Set Enroll = GetEnroll()");
        pW.println("       'Convert the cert to PKCS7 format");
        pW.println("       If (IsEmpty(pkcs7) OR theError <> 0) Then");
        pW.println("          ret = MsgBox(\"Could not convert certificate to PKCS7 format.\", 0, \"Import Cert\")");
        pW.println("          Exit Sub");
        pW.println("       End If");
        pW.println("       'Import the PKCS7 object");
        // The first acceptPKCS7 call tries writing the certificate to the provider. If that call
        // fails, WriteCertToCSP is turned off. The error is then cleared and acceptPKCS7 runs
        // again in both cases, and only this second call decides which message appears.
        pW.println("       Enroll.DeleteRequestCert = FALSE");
        pW.println("       Enroll.WriteCertToCSP = true");
        pW.println("       Enroll.acceptPKCS7(pkcs7)");
        pW.println("       if err.number <> 0 then");
        pW.println("          Enroll.WriteCertToCSP = false");
        pW.println("       end if");
        pW.println("       err.clear");
        pW.println("       Enroll.acceptPKCS7(pkcs7)");
        pW.println("       if err.number = 0 then");
        // The OCAUIIECertImport resource is placed inside a double-quoted VBScript literal, so it
        // must not contain an unpaired double quote.
        pW.println("          MsgBox \""+ OCMStrings.getString("OCAUIIECertImport") +"\"");
        pW.println("       else");
        pW.println("          sz = \"Failed to import certificate. Check your browser repository. Please contact Administrator.\"");
        pW.println("          MsgBox sz");
        pW.println("       end if");
        pW.println("       Exit Sub");
        pW.println("   End Sub");
        pW.println("</SCRIPT>");

        OCMTrace.exiting("OCMScreenScripts", "getVBImportCertScript");
    }

}
