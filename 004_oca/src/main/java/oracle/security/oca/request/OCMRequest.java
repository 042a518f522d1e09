package oracle.security.oca.request;

import com.ixvetro.cert.CertificateRequest;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.exception.OCMRequestException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.util.OCMAdminTrace;

public class OCMRequest

{
    /**
     * Status codes are Integer objects compared by identity in setStatus, so always use these
     * constants rather than new values. Code 4 is not defined.
     */
    public static final Integer UNAUTHORIZED = new Integer(1);
      /**
         * Used internally. Signifies that the
         * Request was succesfully serviced.
         */
    public static final Integer SUCCESS = new Integer(2);
      /**
         * Used internally. Signifies that the
         * enrollment Request is in a pending
         * state and is awaiting Approval.
         */
    public static final Integer PENDING = new Integer(3);
      /**
         * Used internally. Signifies that the
         * enrollment Request was rejected in
         * the Approval stage.
         */
    public static final Integer REJECTED = new Integer(5);
      /**
         * Used internally. Signifies that the
         * Request could not be serviced fully.
         * Also this Status Code typically implies
         * that getError() method of this
         * OCMRequest Object will have the
         * relevant exception that was thrown by
         * OCMRequest object.
         */
    public static final Integer ERROR = new Integer(6);
      /**
         * Used internally. When Error Code
         * EXCEPTION is returned, it
         * implies that either OCMError would
         * not be supplied or OCMError would
         * exist and would contain a nested
         * exception.
         */
    public static final Integer EXCEPTION = new Integer(7);
      /**
         * Used internally. This is
         * specific to the pin based enrollment authentication model.
         */
    public static final Integer SSO_ENROLL = new Integer(8);
      /**
         * Used internally. It is returned when
         * a request to RADaemonInterface failed.
         */
    public static final Integer RA_ERROR = new Integer(9);
      /**
         * Used internally. It is returned when
         * the initialization of a config failed.
         */
    public static final Integer CONFIG_INIT_ERROR = new Integer(10);
      /**
         *  Used to indicate success of policy evaluation.
         */
    public static final int POLICY_SUCCESS = 1;

      /**
         *  Used to indicate success with warnings from policy evaluation.
         */
    public static final int POLICY_WARNING = 2;

      /**
         * Used to indicate failure of policy evaluation.
         */
    public static final int POLICY_ERROR = 3;

    /**
     * Trace level used for all messages this class logs itself.
     */
    public static final int LOG_USER = 20;

    /**
     * An identifier used to identify this class in the tracing log.
     */
    public static final String name = "OCMRequest";

    private OCMTracer mLogger = null;

    private OCMRequestId mRequestId;

    private Integer mStatus;

    private OCMBaseException mError;

    Object mResult;

    Hashtable mResults;

    private Vector mErrorDescr;

    private OCMIRequest mRequest;

    private String reason;

    private OCMRequestHttpParam mHttpParams;
    /**
         * Holds the HTTP request.
         */
    private HttpServletRequest mHttpReq;

    private HttpServletResponse mHttpResp;

    private ServletConfig mServletConfig;

    private ServletContext mServletContext;

    /**
       * Default constructor
       */
    public OCMRequest() {
        // Every constructor starts with status SUCCESS and request id "1"; the id is fixed, not
        // unique per request.
        mStatus = SUCCESS;
        mResults = new Hashtable();
        mRequestId = new OCMRequestId("1");
    }

    public OCMRequest(HttpServletRequest args, HttpServletResponse res,
                      Object servlet) {
        // Request id and results table must exist before setHttpReq runs, because setHttpReq
        // triggers initIRequest, which passes mRequestId into the IRequest it builds.
        mRequestId = new OCMRequestId("1");
        mStatus = SUCCESS;

        mResults = new Hashtable();
        setHttpReq(args);
        setHttpResp(res);
        setServlet(servlet);
    }

    /**
     * The logger is assigned before setParam because setParam hands it to the OCMRequestHttpParam
     * it creates.
     */
    public OCMRequest(OCMParam param, OCMTracer logger) {
        mLogger = logger;
        mRequestId = new OCMRequestId("1");
        mStatus = SUCCESS;
        mResults = new Hashtable();
        setParam(param);
    }

    public OCMRequest(OCMRequestHttpParam params) {
        mRequestId = new OCMRequestId("1");
        mStatus = SUCCESS;
        mResults = new Hashtable();
        setHttpParams(params);
    }

    private Object servlet;

    public void setHttpParams(OCMRequestHttpParam params) {

        String methodName = "setHttpParams";
        logEnter(methodName);

        // gets the request type and the subtype from
        // the given HttpParams and inits appropriate
        // IRequest.
        this.mHttpParams = params;

        initIRequest(params);

        logExit(methodName);
    }

    /**
     * Maps requestType/requestSubType, compared case-insensitively, to a concrete IRequest. If
     * either parameter is missing, or the pair matches nothing, mRequest keeps its earlier value
     * (null on a fresh object) and nothing is raised here; setIRequestStatus then throws
     * MissingRequestError.
     */
    public void initIRequest(OCMRequestHttpParam params) {

        String methodName = "initIRequest";
        logEnter(methodName);
        
        String reqSubType = params.getValueAsString("requestSubType", null);
        String reqType = params.getValueAsString("requestType", null);

		// Logged before the null checks so a missing type still shows up in the trace.
		log(OCMRequest.LOG_USER, methodName, "reqType " + reqType);

        if (reqSubType == null) {
            log(OCMRequest.LOG_USER, methodName, "reqSubType is null");
            return;
        }

        if (reqType == null) {
            log(OCMRequest.LOG_USER, methodName, "reqType is null");
            return;
        }
        log(OCMRequest.LOG_USER, methodName, "reqSubType " + reqSubType);

        // check for enrollment first
        if (reqType.equalsIgnoreCase("enrollment")) {
       
            // if its manual enrollment
            if (reqSubType.equalsIgnoreCase("manualRequestType")) {

                // Set an IRequest object
            
                setIRequest(new OCMManEnrollmentRequest(mRequestId));
            }

                       

            // if its self enrollment
            else if (reqSubType.equalsIgnoreCase("selfRequestType")) {

                // Set an IRequest object

                setIRequest(new OCMSelfEnrollmentRequest(mRequestId));
            } else if (reqSubType.equalsIgnoreCase("trustedAgentRequestType")) {

                // Set an IRequest object

                setIRequest(new OCMTAEnrollmentRequest(mRequestId));
            }
			else if (reqSubType.equalsIgnoreCase("adminRequestType")) 
			{

                // Set an IRequest object

				setIRequest(new OCMAdminEnrollmentRequest(mRequestId));
            }
        }

        // ok so its renewal
        if (reqType.equalsIgnoreCase("renewal")) {
            // For renewal only self and admin subtypes are recognised; manual or trusted-agent
            // renewal leaves no IRequest set.
            if (reqSubType.equalsIgnoreCase("selfRequestType")) {

                // Set an IRequest object

                setIRequest(new OCMSelfRenewRequest(mRequestId));
            }
			else if (reqSubType.equalsIgnoreCase("adminRequestType")) {

                // Set an IRequest object

				setIRequest(new OCMAdminRenewRequest(mRequestId));
            }

        }

        // a rejection
        if (reqType.equalsIgnoreCase("rejection")) {
            
			// it can only be an admin reject
			if (reqSubType.equalsIgnoreCase("adminReject")) {
                setIRequest(new OCMAdminRejectCertRequest(mRequestId));
            }
        }

        // a revoke request
        if (reqType.equalsIgnoreCase("revocation")) {
                        
			// These tests are independent ifs, not else-if; each subtype string matches at most
			// one branch, so only one IRequest is set per call.
			if (reqSubType.equalsIgnoreCase("manualRequestType")) {
                setIRequest(new OCMManRevokeRequest(mRequestId));
            }
			if (reqSubType.equalsIgnoreCase("selfRequestType")) {
                setIRequest(new OCMSelfRevokeRequest(mRequestId));
            }
			if (reqSubType.equalsIgnoreCase("trustedAgentRequestType")) {
                setIRequest(new OCMTARevokeRequest(mRequestId));
            }
			
			if (reqSubType.equalsIgnoreCase("adminUnrevoke")) {
                setIRequest(new OCMAdminUnrevokeRequest(mRequestId));
            }
			if (reqSubType.equalsIgnoreCase("adminRevoke")) {
                setIRequest(new OCMAdminRevokeRequest(mRequestId));
            }

        }

        // a retrieval request
        if (reqType.equalsIgnoreCase("retrieval")) {
        	
			log(OCMRequest.LOG_USER, methodName, "reqType Retrieval " + reqType);
            
            if (reqSubType.equalsIgnoreCase("getCAChain")) {
                setIRequest(new OCMCAChainRetrievalRequest(mRequestId));
            }else if (reqSubType.equalsIgnoreCase("userShowCRL")) {
                setIRequest(new OCMUserShowCRLRequest(mRequestId));
            }else if (reqSubType.equalsIgnoreCase("userImportCRL")) {
                setIRequest(new OCMUserImportCRLRequest(mRequestId));
            }else if (reqSubType.equalsIgnoreCase("userBinaryCRL")) {
                setIRequest(new OCMUserBinCRLRequest(mRequestId));
            }else if (reqSubType.equalsIgnoreCase("adminCRL")) {
                setIRequest(new OCMAdminCRLRetrievalRequest(mRequestId));
            }else if (reqSubType.equalsIgnoreCase("getCertificates")) {
                
				log(OCMRequest.LOG_USER, methodName, 
					"reqSubType CERTS_REQUEST  " + reqSubType);				
				setIRequest(new OCMCertsRetrievalRequest(mRequestId));
            }else if (reqSubType.equalsIgnoreCase("getCertificate")) {				

				log(OCMRequest.LOG_USER, methodName, 
					"reqSubType CERT_REQUEST " + reqSubType);				
				setIRequest(new OCMCertRetrievalRequest(mRequestId));
			} else if (reqSubType.equalsIgnoreCase("certDetail")){
					setIRequest(new OCMCertDetailRetrievalRequest(mRequestId));
			} else if (reqSubType.equalsIgnoreCase("adminCertifiates")){
					setIRequest(new OCMAdminCertsRetrievalRequest(mRequestId));
			} else if (reqSubType.equalsIgnoreCase("adminCertificate")){
                               setIRequest(new OCMAdminCertRetrievalRequest(mRequestId));
			} else if (reqSubType.equalsIgnoreCase("adminCertDetail")){
				       setIRequest(new OCMAdminCertDetailRetrievalRequest(mRequestId));
            }else if (reqSubType.equalsIgnoreCase("getCertificateRequest")) {
      		
				setIRequest(new OCMCertReqRetrievalRequest(mRequestId));
            }
			else if (reqSubType.equalsIgnoreCase("certReqs")) {
      		
				setIRequest(new OCMCertReqsRetrievalRequest(mRequestId));
            }
			else if (reqSubType.equalsIgnoreCase("certReqStatus")) {
      		
				// "certReqStatus" deliberately shares the same request class as
				// "getCertificateRequest"; two subtypes give one behaviour.
				setIRequest(new OCMCertReqRetrievalRequest(mRequestId));
            }
			else if (reqSubType.equalsIgnoreCase("certReqDetail")) {
      		
				setIRequest(new OCMCertReqDetailRetrievalRequest(mRequestId));
            }
			else if (reqSubType.equalsIgnoreCase("revokeReq")) {
					setIRequest(new OCMRevokeReqRetrievalRequest(mRequestId));
			}
            else if (reqSubType.equalsIgnoreCase("renewal")) {
				setIRequest(new OCMRenewReqRetrievalRequest(mRequestId));
            }
			else if (reqSubType.equalsIgnoreCase("importCertificate")) {
				setIRequest(new OCMImportCertRetrievalRequest(mRequestId));
			}
			else if (reqSubType.equalsIgnoreCase("adminCertReq")) {
				setIRequest(new OCMAdminCertReqRetrievalRequest(mRequestId));
			}
        }

        logExit(methodName);

    }

    public void setIRequest(OCMIRequest request) {
        mRequest = request;
    }

    public void setServlet(Object servlet) {
        this.servlet = servlet;
    }

    public Object getServlet() {
        return this.servlet;
    }

    /**
     * Associate a http request object.
     *
     * @param    arg The http request object.
     * @see oracle.security.oca.request.OCMRequestHttpParam
     */
    public void setHttpReq(HttpServletRequest arg) {
        // Assigning the request also reparses its parameters and replaces the IRequest, so calling
        // this twice discards the IRequest from the first call.
        mHttpReq = arg;
        setHttpParams(new OCMRequestHttpParam(mHttpReq));

    }

    /**
     * Wraps the plain parameters so the same type dispatch in initIRequest applies to non-HTTP
     * callers.
     */
    public void setParam(OCMParam arg) {
        OCMRequestHttpParam params = new OCMRequestHttpParam(arg, mLogger);

        setHttpParams(params);

    }

    /**
     * Associate a http response object.
     *
     * @param    res The http response object.
     * @see oracle.security.oca.request.OCMRequestHttpParam
     */
    public void setHttpResp(HttpServletResponse res) {
        mHttpResp = res;
    }

    /**
     * Associate a servlet configuration object.
     *
     * @param    config A servlet configuration object.
     */
    public void setServletConfig(ServletConfig config) {
        mServletConfig = config;
    }

    /**
     * Associate a servlet context object .
     *
     * @param    config It is an object referring to the Servlet
     * Environment and can be used through out the Servlet Engine.
     */
    public void setServletContext(ServletContext config) {
        mServletContext = config;
    }

    /**
     * Set the status of the OCMRequest.
     *
     * @param
     * istatus The status can be one of the Status values defined in
     * this class.
     *
     */
    public void setStatus(Integer istatus) {

        // Compares by reference, not equals(): only the shared constants defined here pass, so a
        // status built as new Integer(2) is rejected even though it equals SUCCESS. Keep callers
        // passing these constants.
        if (istatus != UNAUTHORIZED && istatus != SUCCESS
            && istatus != REJECTED && istatus != PENDING && istatus != ERROR
            && istatus != EXCEPTION && istatus != SSO_ENROLL
            && istatus != CONFIG_INIT_ERROR
            && istatus != RA_ERROR) {
            throw new IllegalArgumentException("Invalid status"
                                               + " to OCMRequest");
        }

        mStatus = istatus;
    }

    /**
     * Used internally to set the error of this object.
     *
     * @param exception The error that occurred while processing the request.
     */

    public void setError(OCMBaseException exception) {
        mError = exception;
    }

    /**
  	 * Sets the return results by an OCMRequest.
  	 * @param result The result object of an OCMRequest.
  	 */
  	public void setResult(Object result) {
   	   // The single-argument form stores under the key "Result" as well as in mResult, so
   	   // getResult("Result") returns it. Hashtable rejects null, so a null result throws
   	   // NullPointerException here.
   	   this.mResult = result;
     	mResults.put("Result", result);
   	}

    public void setResult(String key, Object result) {
        // Hashtable rejects a null key or value with NullPointerException; a repeated key
        // overwrites the earlier entry.
        mResults.put(key, result);
    }

    /**
     * @return   the parameters of the request.
     */

    public OCMRequestHttpParam getHttpParams() {
        return mHttpParams;
    }

    /**
     * Gets the HTTP request associated with
     * the oracle.security.oca.request.OCMRequest
     *
     * @return
     * the HTTP request.
     *
     */

    public HttpServletRequest getHttpReq() {
        return mHttpReq;
    }

    /**
     * Gets the HTTP Response associated with the
     * oracle.security.oca.request.OCMRequest
     *
     * @return                the HTTP response.
     */
    public HttpServletResponse getHttpResp() {
        return mHttpResp;
    }

    /**
     * Configuration object of the servlet.
     *
     * @return                the servlet configuration.
     */
    public ServletConfig getServletConfig() {
        return mServletConfig;
    }

    /**
     * The object referring to the Servlet
     * Environment.
     *
     * @return                the servlet context.
     */
    public ServletContext getServletContext() {
        return mServletContext;
    }

    /**
     * Used in OCMRequestHandler to get the IRequest from the
     * OCMRequest. This IRequest abstracts the type of the request to
     * be submitted for Processing and processed
     *
     * @return
     * mRequest  The IRequest executed.
     *
     */

    public OCMIRequest getIRequest() {
        return mRequest;
    }

    /**
     * Returns the status of the OCMRequest.
     *
     * @return
     * mStatus The status can be one of the Status values defined in
     * this class.
     */

    public Integer getStatus() {
        return mStatus;
    }

    /**
     * Used internally to return the error from the IRequest. Typically
     * the contents of this request would have the java exception at
     * the bottom.
     *
     * @return
     * mError
     *
     */

    public OCMBaseException getError() {
        return mError;
    }

    /**
     * Returns the results by an OCMRequest
     *
     * @param key The key of the result.
     * @return the result stored under the given key.
     */
    public Object getResult(String key) {
        return mResults.get(key);
    }

    /**
     * This function sets the admin config commands to the OCAAdminConfigRequest. This
     * will be used for Config Command implementation
     *
     * @param optionstr The name of the option.
     * @param option The value of the option.
     */

    public void setConfigCommand(String optionstr, Object option) {
        // Replaces any IRequest already set with a new admin-config request; calling it again
        // starts a fresh request and drops earlier options.
        OCAAdminConfigRequest preq = new OCAAdminConfigRequest(new OCMRequestId("1"));
        preq.set(optionstr, option);
        setIRequest(preq);
    }

    public void set(String optionstr, Object option) {
        // Without an IRequest the option is silently ignored; call setConfigCommand or
        // initIRequest first.
        if (mRequest != null)
            mRequest.set(optionstr, option); // Set in previously created IRequest

    }

    String userDN = null;

    public void setSsoUserDN(String userDN) {
        this.userDN = userDN;
    }

    public String getSsoUserDN() {
        return this.userDN;
    }

    /**
     * Starts as POLICY_SUCCESS, so a request never evaluated reports success.
     */
    private int m_policyResult = POLICY_SUCCESS;
    private Vector m_policyErrorVector = null;

    /**
         * Sets the policy checking result of the OCMRequest.
         *
         * @param  result The policy checking result supplied with the class
         */
    public void setPolicyResult(int result) {
        m_policyResult = result;
    }

    /**
         * Returns the policy evaluation of the OCMRequest. This is the public
         * interface which the application has to know only to know what
         * happened to the request.
         */

    public int getPolicyResult() {
        return this.m_policyResult;
    }

    /**
         * Sets the policy messages of the OCMRequest.
         *
         * @param   messages  The policy messages as a Vector of Strings
         */
    public void setPolicyMessages(Vector messages) {
        m_policyErrorVector = messages;
    }

    /**
         * Returns the policy messages of the OCMRequest.
         *
         * @return  The policy messages as a Vector of Strings
         */
    public Vector getPolicyMessages() {
        // Returns null, not an empty Vector, when no messages were set.
        if (m_policyErrorVector != null) {

            return m_policyErrorVector;
        } else {

            return null;
        }
    }

    /**
     * Maps the status of the IRequest to the status of this
     * OCMRequest.
     */

    public void setIRequestStatus() throws OCMBaseException{
       
        // Needs an IRequest; this is where an unrecognised type/subtype pair surfaces as
        // MissingRequestError.
        if (mRequest == null) {
           throw new OCMRequestException("MissingRequestError"); // Missing IRequest in OCMRequest
        }

        OCMRequestStatus status = mRequest.getRequestStatus();

        // Only COMPLETE, REJECTED and PENDING are mapped; any other IRequest status throws with
        // that status and the request id, leaving mStatus unchanged.
        if (status == OCMRequestStatus.COMPLETE) {
            mStatus = SUCCESS;
        } else if (status == OCMRequestStatus.REJECTED) {
            mStatus = REJECTED;
        } else if (status == OCMRequestStatus.PENDING) {
            mStatus = PENDING;
        } else {
            OCMRequestId rid = mRequest.getRequestId();            
            throw new OCMRequestException("UnexpReqStatusError", new Object[]{status, rid});
        }
    }

    // Common method for logging code
    public void log(int level, String method, String msg) {
        // Falls back to OCMAdminTrace when no tracer is registered in OCMContext, so logging works
        // before the context is set up; entry and exit are then written as plain
        // "Entering"/"Exiting" messages.
        if (OCMContext.getTracerInstance() != null)
        OCMContext.getTracerInstance().log(level, name, method, msg);
        else
        	OCMAdminTrace.write (name, method, msg);
    }

    // Common method for logging code
    public void logEnter(String method) {
        if (OCMContext.getTracerInstance() != null)
        OCMContext.getTracerInstance().entering(name, method);
        else
        	OCMAdminTrace.write (name, method, "Entering");
    }

    // Common method for logging code
    public void logExit(String method) {
        if (OCMContext.getTracerInstance() != null)
        OCMContext.getTracerInstance().exiting(name, method);
        else
        	OCMAdminTrace.write (name, method, "Exiting");
    }

	private CertificateRequest pkcs10 = null;
	public void setPkcs10(CertificateRequest req)
	{
				
		pkcs10 = req;
	}


	public CertificateRequest getPkcs10()
	{
		return pkcs10;
	}


		private OCMCertificateDatabaseEntry revCertDBEntry = null;
		public void setRevCertDBEntry(OCMCertificateDatabaseEntry revCertDBEntryArg)
		{
				
			revCertDBEntry = revCertDBEntryArg;
		}


		public OCMCertificateDatabaseEntry getRevCertDBEntry()
		{
			return revCertDBEntry;
		}



}
