/*
 * Serves an administrator's request to issue a certificate from a stored certificate request.
 * serviceRequest checks the request subtype and reads the request id, a validity count and
 * optional begin and end dates from the HTTP parameters. When both dates are given, it parses
 * them, snaps a same-day start to the CA certificate's start, and checks the window against the CA
 * certificate with checkDates. It then loads the stored request, chooses its extension set, and
 * issues the certificate through issueCertificate. The outcome is recorded on the internal
 * request, either as an error message or as the database entry of the new certificate.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.database.DatabaseException;
import com.ixvetro.crypto.SignatureException;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;

/** OCMAdminIssueCertService is a service object used by
 *  the admin user to issue certificates.
 *
 */

public final class OCMAdminIssueCertService extends OCMBaseService {
  /**
   * The cert parameter table is built once, in the constructor, before any request is served.
   */
  public OCMAdminIssueCertService(OCMCertificateServer server) {
    super(server);
    name = "OCMAdminIssueCertService";
    certParams = new Hashtable();
    initCertParams(certParams);
  }

  /**
   * Checks the requested window against the CA certificate's notBefore and notAfter dates. Each
   * failing check overwrites emsg, so only the last failing check in this order is reported. For
   * example, a start after the end combined with an end past the CA end reports the
   * start-after-end message.
   */
  private boolean checkDates(Date validityStart, Date validityEnd,
      OCMIRequest iRequest) {
    String methodName = "checkDates";
    String emsg = null;
    Vector resultVector = new Vector();
    boolean result = true;

    X509 cacert = OCMContext.getCACert();
    Date CAValidityStart = cacert.getNotBeforeDate();
    Date CAValidityEnd = cacert.getNotAfterDate();
    if (validityStart.compareTo(CAValidityStart) < 0) {
      emsg = OCMStrings.getString("OCACAValStartCAStart");
    }

    // An end equal to the CA start is rejected, whereas a start equal to the CA start passes the
    // first check.
    if (validityEnd.compareTo(CAValidityStart) <= 0) {
      emsg = OCMStrings.getString("OCACAValEndCAStart");
    }

    if (validityStart.compareTo(CAValidityEnd) > 0) {
      emsg = OCMStrings.getString("OCACAValStartCAEnd");
    }

    if (validityEnd.compareTo(CAValidityEnd) > 0) {
      emsg = OCMStrings.getString("OCACAValEndCAEnd");
    }

    // A start equal to the end passes this check.
    if (validityStart.compareTo(validityEnd) > 0) {
      emsg = OCMStrings.getString("OCACAValStartValEnd");
    }

    if (emsg != null) {
      result = false;
      log(10, methodName, emsg);
      resultVector.addElement(emsg);
      setError(iRequest, resultVector);
      OCMContext.getLoggerInstance().fatal(
          OCMStrings.getString("OCALAdmIssueFailed"));
    }

    return result;
  }

  public boolean serviceRequest(OCMRequest request) throws OCMBaseException {
    String methodName = "serviceRequest";
    logEnter(methodName);
    OCMRequestHttpParam httpParams = request.getHttpParams();
    OCMIRequest iRequest = request.getIRequest();
    Vector resultVector = new Vector();

    // A missing parameter object is only logged here.
    if (httpParams == null) {
      log(20, methodName, " httpParams null");
    }

    String requestSubType = 
      httpParams.getValueAsString("requestSubType", null);
    log(20, methodName, "RequestSubType " + requestSubType);

    // The subtype must be "adminRequestType", compared case-insensitively; otherwise the request
    // is refused with an error.
    if (requestSubType == null || 
        !requestSubType.equalsIgnoreCase("adminRequestType"))
    {
      resultVector.addElement("OCMIssueCertService ->> serviceRequest call " +
        "setResult " + requestSubType);
      setError(iRequest, resultVector);
      return false;
    }

    String certReqId = httpParams.getValueAsString("certificateRequestID", null);

    // A missing validity parameter reads as 0.
    int validity = httpParams.getValueAsInt("validity", 0);

    String subject = httpParams.getValueAsString("subjectDN", null);

    String validityStart_s = 
      httpParams.getValueAsString("beginDate", null);

    String validityEnd_s = 
      httpParams.getValueAsString("endDate", null);
    Date validityStart = null;
    Date validityEnd = null; 
    X509 cert;

    log(10, methodName, "certReqId " + certReqId);
    log(10, methodName, "validity " + validity); 
    log(10, methodName, "validityStart " + validityStart_s);
    log(10, methodName, "validityEnd " + validityEnd_s);
    log(10, methodName, "subjectDN " + subject);
     
    /* Check the inputs */
    if (certReqId == null) {
      resultVector.addElement("Input errors, please retry");
      setError(iRequest, resultVector);
      return false;
    }

    // The request is refused here only when both dates are absent and validity is negative, so a
    // validity of 0 passes. If just one date is supplied, both Date values stay null and are
    // passed on as null.
    if (validityStart_s == null && validityEnd_s == null && validity < 0) {
      resultVector.addElement("Input errors, please retry");
      setError(iRequest, resultVector);
      return false;
    }

    if (validityStart_s != null && validityEnd_s != null) {
      /* user is entering dates */
      ParsePosition position = new ParsePosition(0);
      SimpleDateFormat df = (SimpleDateFormat)
                            DateFormat.getDateInstance(DateFormat.SHORT);
      // The SHORT date pattern follows the default locale. A string that does not parse yields
      // null and is rejected as an input error.
      validityStart = df.parse(validityStart_s, position);
      log(10, methodName, "startDate " + validityStart);
      // The first parse advanced the shared ParsePosition, so it must be reset. Without the reset,
      // the end string would be parsed from the offset where the start string ended.
      position.setIndex(0);
      validityEnd = df.parse(validityEnd_s, position);
      log(10, methodName, "EndDate " + validityEnd);
      if (validityStart == null || validityEnd == null) {
        resultVector.addElement("Input errors, please retry");
        setError(iRequest, resultVector);
        return false;
      }

      /* If the start date is before the CA certificate's start date but
         falls on the same day, use the CA certificate's start date
         instead. Only day, month and year are compared.
       */

      if (validityStart.before(OCMContext.getCACert().getNotBeforeDate()))
      {
        // Both calendars use the default time zone. For example, if the CA notBefore is 10:30 on a
        // given day and the entered start parses to midnight of that same day, the start is before
        // the CA start but the date, month and year match. The start is then moved to 10:30, which
        // lets checkDates accept it.
        Calendar d1 = Calendar.getInstance();
        d1.setTime(OCMContext.getCACert().getNotBeforeDate());
        Calendar d2 = Calendar.getInstance();
        d2.setTime(validityStart);
        if (d1.get(Calendar.DATE) == d2.get(Calendar.DATE))
        {
          if (d1.get(Calendar.MONTH) == d2.get(Calendar.MONTH))
          {
            if (d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR)) 
            {
              // same day month year
              validityStart = OCMContext.getCACert().getNotBeforeDate();
            }
          }
        }
      }

      // The window is checked against the CA certificate only when both dates were supplied.
      if (!checkDates(validityStart, validityEnd, iRequest)) {
        return false;
      }
    }

    try {
      OCMCertReqDBEntry certReq = (OCMCertReqDBEntry)
                                   mCAServer.getRequest(certReqId, true);

      X509ExtensionSet certReqExtSet = null;
      /* for cert usage "9" the extension set is built from the request
         instead of using the one stored with the request
       */
      if (certReq.getCertUsage().equals("9"))
      {
        // The extension set is rebuilt by getExtSet from the current request and the stored
        // request's subject.
        certReqExtSet = this.getExtSet(request, certReq.getSubject());
      }
      else 
      {
        certReqExtSet = certReq.getExtensions();
      }

      if (certReqExtSet == null)
        OCMTrace.admin("OCMAdminIssueCertService", "serviceRequest",
                     "ext set in request is null");
      else
        OCMTrace.admin("OCMAdminIssueCertService", "serviceRequest",
                     "ext set is:" + certReqExtSet.toString());

      cert = issueCertificate(certReqId, certReqExtSet, validity, 
                              subject, validityStart, validityEnd);

      // A null certificate from the server is treated as a failure of this request id.
      if (cert == null) {
        resultVector.addElement("Failed to issue certificate for" +
                                " request Id " + certReqId);
        setError(iRequest, resultVector);
        OCMContext.getLoggerInstance().fatal(
            OCMStrings.getString("OCALAdmIssueFailed") + certReqId);
        return false;
      }
      // The serial number of the new certificate is used to fetch its database entry, and that
      // entry becomes the result payload.
      BigInteger serialNo = cert.getSerialNo();
      OCMCertificateDatabaseEntry certEntry =
        mCAServer.getOCMCertEntry(serialNo);

      resultVector.addElement(certEntry);

      OCMContext.getLoggerInstance().info(
          OCMStrings.getString("OCALAdmIssue") + serialNo +
          OCMStrings.getString("OCALAdmForUser") + 
          certEntry.getSubject().toString());
    } catch (Exception e) {
      log(20, methodName, "Exception " + e.toString());
      OCMExceptionHandler.printStackTrace(e);
      String emsg = e.getMessage();
      // When the exception has no usable message, a message naming the request id is used instead.
      if (emsg == null || emsg.trim().length() == 0) {
        emsg = "Failed to get certificate request Id " + certReqId;
      }
      resultVector.addElement(emsg);
      setError(iRequest, resultVector);
      OCMContext.getLoggerInstance().fatal(
                     OCMStrings.getString("OCALAdmIssueFailed") + certReqId +
                     " " + e.toString());
      return false;
    }

    setResult(iRequest, resultVector);
    logExit(methodName);

    return true;
  }

  /**
   * Forwards all arguments unchanged to the certificate server. A null return leads serviceRequest
   * to report failure.
   */
  public X509 issueCertificate(String requestID,
                               X509ExtensionSet extensions,
                               int             validity,
                               String        subject,
                               Date validityStart,
                               Date validityEnd)
      throws SignatureException, DatabaseException {
    return mCAServer.issueCertificate(requestID, extensions, validity,
                                      subject, validityStart,
                                      validityEnd);

  }

}
