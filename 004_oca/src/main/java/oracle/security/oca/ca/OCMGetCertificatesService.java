/*
 * Answers certificate lookup requests by reading HTTP parameters and running one of three
 * searches: by a DN substring, by an inclusive serial-number range, or by status. serviceRequest
 * picks the search in that order of priority. Each search either collects matching entries into a
 * Vector and hands it to the request through setResult, or puts messages into the Vector and calls
 * setError. Database failures in the DN and status searches are rethrown as OCMBaseException,
 * which serviceRequest turns into a false return. A search that ends through setError still lets
 * serviceRequest return true.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.CertificateStatus;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.database.DatabaseException;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.request.OCMCertsRetrievalRequest;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

public class OCMGetCertificatesService extends OCMBaseService 
{

    /**
     * Smallest serial number the range search accepts; a negative bound is rejected against it.
     */
    private final static BigInteger MIN_SERIAL_NO = new BigInteger("0");
    /**
     * Fallback passed to getValueAsBigInteger; being negative, it always fails the range check
     * against MIN_SERIAL_NO.
     */
    private final static BigInteger ERROR_SERIAL_NO = new BigInteger("-1"); 
    /**
     * Fallback for certificateStatus; being below zero, the DN search rejects it as out of range.
     */
    private final static int INVALID_CERT_STATUS = -1;
    /**
     * Highest accepted status code; in the DN search this code matches every entry whatever its
     * own status.
     */
    private final static int ALL_CERT_STATUS = 6;

    OCMGetCertificatesService(OCMCertificateServer ca)
    {
	super(ca);
	name="OCMGetCertificatesService";
    }
    
    /**
     * This method retrieves the OCMCertificateDatabaseEntry objects based on the request
     * 
     * @param ocmRequest The OCM request object
     *
     * @return boolean the status of the request
     *
     * @exception OCMBaseException master OCM exception
     */
    public boolean serviceRequest(OCMRequest ocmRequest) 
	throws OCMBaseException
    {
	String methodName = "serviceRequest"; 
	logEnter(methodName);
	
	OCMCertsRetrievalRequest iRequest = 
	    (OCMCertsRetrievalRequest)ocmRequest.getIRequest();

	OCMRequestHttpParam httpParam = ocmRequest.getHttpParams();
	    
	int certStatus =
	    httpParam.getValueAsInt("certificateStatus",
				    INVALID_CERT_STATUS);

	String dnString = httpParam.getValueAsString("requestorID",
							  null);
	String fromSerialNo = 
	    httpParam.getValueAsString("fromSerialNo", null);

	String toSerialNo = 
	    httpParam.getValueAsString("toSerialNo", null);

	if (dnString != null)
	    dnString = dnString.trim();
	    
	if (httpParam == null)
	    log(20, methodName, "httpParams null");
	
	try 
	{
	    // 1. userDn
	    if ((dnString != null) && (dnString.length() >= 1)) 
	    {
		// A requestorID that is non-empty after trimming wins, even when serial numbers or a
		// status are also given.
		getCertsByDNSubStr(iRequest, httpParam);
	    }
	    // 2. serial number
	    else if ((fromSerialNo !=null) || (toSerialNo != null) )
	    {
		// Reached when either bound is present; getCertsBySerialNoRange still needs both bounds
		// and reports an error otherwise.
		getCertsBySerialNoRange(iRequest, httpParam);
	    }
	    // 3. return everything with the specific status
	    else
	    {
		// With no DN and no bounds, the status search runs, and gets -1 when certificateStatus is
		// absent.
		getCertsByStatus(iRequest, httpParam);
	    }
	}
	catch (OCMBaseException e) 
	{
	     // The DN and status searches throw this after recording the database error with setError,
	     // so the caller sees false.
	     log(20, methodName, "Exception "+e.toString());
	     return false;	
	}

	logExit(methodName);

	// True is returned even when a search ended through setError, such as an empty result or a bad
	// range.
	return true;
    }

    /**
     * Reads requestorID again and normalises it by parsing it into an X500Name and printing it
     * back. It then fetches the entries containing that string and filters them by the form and
     * status parameters. Every error path puts a message into entries, calls setError and returns
     * without setResult.
     */
    protected void getCertsByDNSubStr(OCMIRequest iRequest, 
	                              OCMRequestHttpParam httpParam)
	throws OCMBaseException 
    {
	String methodName = "getCertsByDNSubStr"; 
	logEnter(methodName);

	String dnStr = httpParam.getValueAsString("requestorID",
						  null);
	if (dnStr != null)
	    dnStr = dnStr.trim();

	int statusCode = httpParam.getValueAsInt("certificateStatus", 
		                                 INVALID_CERT_STATUS);

	String statusString = 
	    httpParam.getValueAsString("certificateStatus", null);

	String  formName = 
	    httpParam.getValueAsString("FORM_NAME", null);

	boolean type = false;
	int userType = 0;
	// Forms whose names start with FUCertSSOAuth or FUCertSSLAuth turn on the type flag passed to
	// the database query. They also turn on the skipping of entries whose cert type is 13.
	if (formName != null) {
	   if (formName.startsWith("FUCertSSOAuth") || formName.startsWith("FUCertSSLAuth")) {
	      type = true;
	      userType = 1;
	   }
	}
	log(10, methodName, "form is-"+formName + " userType " + userType);
	Vector entries = new Vector();
	OCMCertificateDatabaseEntry certEntry = null;

	X500Name dn = null;
	String dnStrReplaced = null;

	log(20, methodName, 
	    "getCertsByDNSubStr dnStr "+dnStr);
	
	if (dnStr != null) 
	{
            int countCert = 0;

	    log(20, methodName, "getCertsByDNSubStr with DN "+dnStr);
	    try 
	    {
		// The database search uses dn.toString(), not the raw text, so the substring is matched in
		// the form X500Name prints.
		dn = OCMUtility.getX500Name(dnStr);
		dnStrReplaced = dn.toString();
	    }
	    catch (Exception e) 
	    {
		// A parse failure whose message contains IncorrectDnFormat gets the localised
		// OCAUIIncorrectDNFormat text; any other exception text is passed through as it is.
		if (e.toString().indexOf("IncorrectDnFormat", 0) != -1) 
		    entries.addElement(OCMStrings.getString
			               ("OCAUIIncorrectDNFormat"));
		else
		    entries.addElement("Exception "+e.toString());

		setError(iRequest, entries);
		return;
	    }

	    try 
	    {
		log(20, methodName, 
		    " try to retrieve certificates with the DN enter "+
		    dnStrReplaced);
		
		Enumeration certs = mCAServer.getCertEntriesContaining(dnStrReplaced,
						  true, type);
		
		// A null enumeration fails at once; an empty one reaches the same message later through
		// the countCert check.
		if (certs == null) 
		{
		    entries.addElement("No certificate for the DN "+dnStrReplaced);
		    setError(iRequest, entries);
		    return;
		}

		while (certs.hasMoreElements()) 
		{

		    log(20, methodName, 
			" try to retrieve certificate with the DN "+dnStrReplaced);
		    
		    certEntry= 
			(OCMCertificateDatabaseEntry) certs.nextElement();

		    // A null element aborts the whole search, and the matches gathered so far give way to
		    // the error.
		    if (certEntry == null) 
		    {
			log(20, methodName, "no certEntry with substring "+
			    dnStrReplaced);
			entries.addElement("no certEntry with substring "+
			    dnStrReplaced);
			setError(iRequest, entries);
			return;
		    }

		    log(20, methodName, "certStatus "+statusCode);
		    log(20, methodName, "certStatusStr "+statusString);

                    log(10, methodName, "form is-"+formName + " certType :" + certEntry.getCertUsage());
                    // Skipped entries are not counted, so a DN whose only matches are skipped ends
                    // in the 'No certificate' error.
                    if (userType == 1 && certEntry.getCertType() == 13) {

                        continue;
                    }

		    
		    // A blank or missing certificateStatus text adds every entry; statusCode is consulted
		    // only when the text is present.
		    if (statusString == null || (statusString.trim().length() <= 0)) 
		    {
			countCert ++;
			log(20, methodName,
			    "add result with all status");
			entries.addElement(certEntry);
		    }		    
		    else 
		    {
			// The 0..6 range is checked per entry, so when the DN matches nothing, an invalid
			// status yields 'No certificate' rather than 'Invalid certificate Status'.
			if ((statusCode > ALL_CERT_STATUS) || (statusCode <  0)) 
			{
			    statusCode = INVALID_CERT_STATUS;
			    entries.addElement("Invalid certificate Status");
			    setError(iRequest, entries);
			    return;
			}
			else 
			{
			    if (statusCode != INVALID_CERT_STATUS) 
			    {
				log(20, methodName, "certstatus from certEntry "+
				    certEntry.getStatus().getStatusCode());
				
				if (certEntry.getStatus().getStatusCode() == statusCode) 
				{
				    countCert ++;
				    entries.addElement(certEntry);
				}
				else 
				{
				    // Code 6 also accepts entries whose own code differs. For example, statusCode
				    // 6 with entries of status 0 and 3 keeps both, while statusCode 3 keeps only
				    // the second.
				    if (statusCode == 6) 
				    {
					countCert ++;
					entries.addElement(certEntry);
				    }
				}
			    }
			}
		    }
		}// while

		// countCert counts only added entries, so a search that filters everything away is
		// reported as an error, not as an empty result.
		if (countCert == 0)
		{
		    entries.addElement("No certificate for the DN "+dnStrReplaced);
		    setError(iRequest, entries);
		    return;
		}

	    }
	    catch (DatabaseException e) 
	    {
		log(20, methodName, "exception "+e.toString());
		entries.addElement(e.toString());
		setError(iRequest, entries); 
		throw new OCMBaseException(e.toString());
	    }
	    
	    // Reached only when at least one entry passed the filters.
	    setResult(iRequest, entries);
	}
	else 
	{
	    // Not reached through serviceRequest, which calls this search only for a non-empty
	    // requestorID.
	    String errorMessage=" Retrieve certificate with the DN null";
	    log(20, methodName, errorMessage);
	    entries.addElement(errorMessage);
	    setError(iRequest, entries);
	    return;		
	}
	     
	logExit(methodName);
    }


/**
 * Looks up every serial number from fromSerialNo to toSerialNo inclusive, with one database call
 * each, so the work grows with the width of the range. Both bounds must be present as strings;
 * their BigInteger forms are then checked for sign and order.
 */
protected void getCertsBySerialNoRange(OCMIRequest iRequest,
				       OCMRequestHttpParam httpParam)
    throws OCMBaseException 
    {
	String methodName = "getCertsByDNSubStr"; 
	logEnter(methodName);

	String fromSerialNoStr =  
	    httpParam.getValueAsString("fromSerialNo",
				       null);

	String toSerialNoStr =  
	    httpParam.getValueAsString("toSerialNo",
				       null);

	BigInteger fromSerialNo = 
	    httpParam.getValueAsBigInteger("fromSerialNo",
					   ERROR_SERIAL_NO);

	BigInteger toSerialNo = 
	    httpParam.getValueAsBigInteger("toSerialNo",
					   ERROR_SERIAL_NO);
	Vector entries = new Vector();

	OCMCertificateDatabaseEntry certEntry = null;
	
	if ((fromSerialNoStr != null) && (toSerialNoStr != null))
	{
	    log(20, methodName, "fromSerialNo "+fromSerialNo);
	    log(20, methodName, "toSerialNo "+toSerialNo);

	    // compareTo(...) == -1 means less than. For example, from 7 to 5 is rejected, while from 5
	    // to 5 queries only serial 5.
	    if ((fromSerialNo.compareTo(MIN_SERIAL_NO) == -1) || 
		(toSerialNo.compareTo(MIN_SERIAL_NO) == -1)   ||
		(toSerialNo.compareTo(fromSerialNo) == -1) ) 
	    {
		entries.addElement("Serial Number Range Error. "+
				   "Please input valid serial numbers");
		setError(iRequest, entries);
		return;
	    }


	    BigInteger serialNo = fromSerialNo;

	    while (serialNo.compareTo(toSerialNo) <= 0)
	    {
		try 
		{
		    certEntry = mCAServer.getOCMCertEntry(serialNo);
		    // Serial numbers with no entry are skipped without a message, so a range holding no
		    // certificates ends in setResult with an empty Vector.
		    if (certEntry != null) 
		    {
			log(20, methodName,"get cert "+
			    "with bi "+serialNo);
			entries.addElement(certEntry);
		    }
		}
		catch (DatabaseException e) 
		{
		    // Unlike the other searches, a database error here is recorded and returned rather
		    // than rethrown, so serviceRequest still returns true.
		    log(20, methodName, "Exception "+e.toString());
		    entries.addElement(e.toString());
		    setError(iRequest, entries);
		    return;
		}
		
		// Example: from 5 to 7 queries 5, 6 and 7, and the loop stops when serialNo reaches 8.
		serialNo = serialNo.add(new BigInteger("1"));
		    
	    } //while more serial numbers in the range

	    
	    setResult(iRequest, entries);
	}
	else 
	{
	    entries.addElement("Serial Number Range is null. "+
			       "Please input valid serial numbers");
	    
	    setError(iRequest, entries);
	    return;
	}
	
	logExit(methodName);
    }

/**
 * Fetches every entry with one status code and fails with a message when none is found.
 */
protected void getCertsByStatus(OCMIRequest iRequest,
				OCMRequestHttpParam httpParam) 
    throws OCMBaseException 
{
    String methodName = "getCertsByStatus"; 
    logEnter(methodName);
    
    int status = 
	httpParam.getValueAsInt("certificateStatus", 
		                INVALID_CERT_STATUS);

    // The status code becomes text through CertificateStatus, and that trimmed text is the key of
    // the non-expiry query.
    CertificateStatus certStatus = new CertificateStatus(status);
    String statusStr = certStatus.toString();
    if (statusStr != null) statusStr = statusStr.trim();

    Vector entries = new Vector();
    OCMCertificateDatabaseEntry certEntry = null;
    
    log(20, methodName, "getCertsByStatus status "+statusStr);

    if (statusStr == null) 
    {
	String errorMessage = " Retrieve certificate with the STATUS null";
	log(20, methodName, errorMessage);
	entries.addElement(errorMessage);
	setError(iRequest, entries);
	return;		
    }

    
    int countCert = 0;

    try 
    {
	log(20, methodName, 
	    " try to retrieve certificates with the status enter "+
	    statusStr);
	
	Enumeration certs = null;

	
	// status 4: expired certificates
	if (status ==  4) {
	    // Code 4 is served by a separate expiry query instead of the text-keyed status lookup.
	    certs = mCAServer.getExpiredCerts();
	}
	else {
	    certs = mCAServer.getCertsWithStatus(statusStr);
	}
	
	// A null enumeration leaves countCert at 0, so it ends in the same 'No certificate for the
	// STATUS' error as an empty one.
	if (certs != null) 
	{
	while (certs.hasMoreElements()) 
	{

	    log(20, methodName, 
		" try to retrieve certificate with the STATUS "+statusStr);
	    
	    certEntry= 
		(OCMCertificateDatabaseEntry)certs.nextElement();

	    if (certEntry == null) 
	    {
		log(20, methodName, "no certEntry with substring "+
		    statusStr);
		entries.addElement("no certEntry with substring "+
		    statusStr);
		setError(iRequest, entries);
		return;
	    }

	    countCert ++;
	    
	    entries.addElement(certEntry);
	    
	}// while
	}
	
	if (countCert == 0)
	{
	    entries.addElement("No certificate for the STATUS "+statusStr);
	    setError(iRequest, entries);
	    return;
	}
	    
    }
    catch (DatabaseException e) 
    {
	log(20, methodName, "exception "+e.toString());
	entries.addElement(e.toString());
	setError(iRequest, entries); 
	// Recorded with setError, then rethrown so that serviceRequest returns false.
	throw new OCMBaseException(e.toString());
    }
    
    setResult(iRequest, entries);
    logExit(methodName);

}

}
