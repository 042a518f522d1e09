/*
 * Decides whether one OCA web request may run its command, and records any refusal on the request
 * itself. The constructor pulls the HTTP request, the "command" value and the servlet out of the
 * wrapped OCMRequest. checkAuthorization then runs the revocation, self-command, CA-revocation and
 * self-request checks in that order, and only then asks the JAZN policy. Each failing check calls
 * setAuthErrorMesg, which marks the request UNAUTHORIZED and stores a localized message as its
 * result.
 */
package oracle.security.oca.ra;

import com.ixvetro.cert.CertificateRequest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.PermissionCollection;
import java.security.Principal;
import java.security.cert.X509Certificate;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.security.jazn.JAZNPermission;
import oracle.security.jazn.policy.JAZNPolicy;
import oracle.security.jazn.util.CertHash;
import oracle.security.oca.admin.OCMJaznUtil;
import oracle.security.oca.ca.OCMCAService;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.log.OCMLogger;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMPageUtils;
import oracle.security.oca.util.OCMStrings;

public final class OCMAuthor {
	private OCMRequest ocmReq  = null;
	private HttpServletRequest httpReq = null;
	private String  command    = null;
	private OCMCommonServlet servletObj = null;
	/**
	 * Set once in the constructor from the tracer's enabled flag; it guards only the trace calls
	 * that render subjects, certificates, hashes and permissions.
	 */
	boolean traceOn = false;
	OCMLogger trace = null;

	public OCMAuthor(OCMRequest ocmReq) {
		trace = OCMContext.getTracerInstance();
		if ((trace != null)&&(trace.isEnable())) traceOn = true;
		trace.entering("OCMAuthor", "constructor");
		this.ocmReq = ocmReq;
		this.httpReq = this.ocmReq.getHttpReq();
		// This command string is what each later check compares against, and it is also the name
		// of the permission JAZN is asked about.
		this.command = (String)this.ocmReq.getIRequest().get("command");
		trace.log(10, "OCMAuthor", "constructor", "Command in request is "+command);
		servletObj = (OCMCommonServlet)this.ocmReq.getServlet();
	}

	/**
	 * Returns true only when every check passes. Because of the else-if chain, the first failure
	 * stops the later checks, so only that failure's message is left on the request.
	 */
	public boolean checkAuthorization() {
		trace.entering("OCMAuthor", "checkAuthorization");
		boolean indicator = false;
		// Check revocation status first
		if(checkRevocation()==false) {
			indicator = false; 
		}else if(checkSelfCommand()==false){
			// Check self command next
			indicator = false;
		}else if(checkRevokingCACert()==false){
			// Check revoking CA certificate
			indicator = false;
		}else if(checkSelfRequest()==false) {
			indicator = false;
		}else {
			indicator = checkAuthorByJazn();	// Use Jazn policy
		}
		trace.exiting("OCMAuthor", "checkAuthorization");
		return indicator;
	}
	
	// Security enforcement to prevent self-cert user from requesting certificates using other's cert's DN
	private boolean checkSelfRequest() {
		boolean indicator =true;
		javax.servlet.http.HttpSession session = httpReq.getSession();
		String userType = (String)session.getAttribute("userType");
		String seladmin = (String)session.getAttribute("admin");
		
		// Applies only when the session has a "userType" but no "admin" attribute. It passes when
		// either DN is missing or requestorID is empty. Otherwise both values go through
		// OCMCommonServlet.hideSpace and must then be equal, case-sensitively.
		if((userType != null) && (seladmin == null)) {
			String ocaUser_DN = (String)session.getAttribute("SSODN");
			String requestorID = httpReq.getParameter("requestorID");
			if(requestorID != null) requestorID = OCMPageUtils.convertToUTF8(requestorID);
            trace.log(10, "OCMAuthor", "checkSelfRequest", "ocaUser_DN: "+ocaUser_DN);
            trace.log(10, "OCMAuthor", "checkSelfRequest", "requestorID: "+requestorID);
			
			if (  (requestorID == null)||
						(ocaUser_DN == null)||
						(requestorID.length()==0)) {
				return indicator;
            }
            String log_ocaUser_DN =  OCMCommonServlet.hideSpace(ocaUser_DN);
				String log_requestorID =  OCMCommonServlet.hideSpace(requestorID);
				trace.log(10, "OCMAuthor", "checkSelfRequest-hidespace", "ocaUser_DN: "+log_ocaUser_DN);
            trace.log(10, "OCMAuthor", "checkSelfRequest-hidespace", "requestorID: "+log_requestorID);
			
            if (! log_requestorID.equals(log_ocaUser_DN)) {
				indicator = false;
                setAuthErrorMesg(OCMStrings.getString("OCAUIErrorDNnotMatched"));
            }
		}
		return indicator;    
    }
	
	/**
	 * Builds a Subject that always holds OCAAnonymousRole. It adds OCANormalRole when the request
	 * carries an SSO user DN, and OCAWebAdminRole when the hash of the client certificate maps to
	 * a realm user. It then asks whether the policy's permissions for that subject imply a
	 * JAZNPermission named after the command. Any exception, including the one thrown for a denied
	 * permission, lands in the catch and yields false with the JAZN error message.
	 */
	private boolean checkAuthorByJazn() {
		trace.entering("OCMAuthor", "checkAuthorByJazn");
		boolean indicator = true;
		try {
			JAZNPolicy jaznPolicy = OCMJaznUtil.getJaznPolicy();
			JAZNPermission jaznPermission = new JAZNPermission(command);
			Subject subject = new Subject();

			Principal role = OCMJaznUtil.getRealmRolePrincipal("OCAAnonymousRole");

			subject.getPrincipals().add(role);

			if (ocmReq.getSsoUserDN() != null) {
				role = OCMJaznUtil.getRealmRolePrincipal("OCANormalRole");
				subject.getPrincipals().add(role);
			}

			if (traceOn) {
				trace.log(10, "OCMAuthor", "checkAuthorByJazn", "Subject:   "+subject.toString());
			}

			// The servlet container exposes the client certificate chain under this attribute;
			// only element 0, the client's own certificate, is used to look up an admin user.
			X509Certificate[] certs = (X509Certificate[])httpReq.getAttribute("javax.servlet.request.X509Certificate");
			X509Certificate userCert = null;
			if (certs != null) {                               
				userCert = certs[0]; 
			}
			
			if(userCert != null) {
				if (traceOn){  
					trace.log(10, "OCMAuthor", "checkAuthorByJazn", "cert is : "+userCert.toString());
				}
           
				CertHash ch = new CertHash();
				String hash = ch.getHash(userCert);
				if (traceOn){
					trace.log(10, "OCMAuthor", "checkAuthorByJazn", "hash is : "+hash);
				}

				Principal user = OCMJaznUtil.getRealmUserPrincipal(hash);

				if(user != null) {
					role = OCMJaznUtil.getRealmRolePrincipal("OCAWebAdminRole");
					trace.log(10, "OCMAuthor", "checkAuthorByJazn", "web admin role got : "+role.toString());
					subject.getPrincipals().add(role);
				}
			}

			if (traceOn) {
				trace.log(10, "OCMAuthor", "checkAuthorByJazn", "Subject(final):   "+subject.toString());
			}
			PermissionCollection perms = jaznPolicy.getPermissions(subject, null);

			if (traceOn) {
				trace.log(10, "OCMAuthor", "checkAuthorByJazn", "Permissions:   "+perms.toString());
			}
			if(!(perms.implies(jaznPermission))) {
				throw new Exception("OCA error: not valid jazn permission");
			}

			trace.log(10, "OCMAuthor", "checkAuthorByJazn", "Jazn authorization passed");
		} catch (Exception e) {
			if (traceOn) {
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
			}
			trace.log(10, "OCMAuthor", "checkAuthorByJazn", "Jazn authorization failed "+e.toString());
			setAuthErrorMesg(OCMStrings.getString("OCAUIErrorJaznAuthFailed"));
			indicator = false;
		}

		trace.exiting("OCMAuthor", "checkAuthorByJazn");
		return indicator;
	}

	/**
	 * Non-self commands pass at once, including any command sent with an "adminSelf" parameter. A
	 * self command needs a logged-in SSO DN and a DN taken from the request, and the two must
	 * match ignoring case. Each way of failing sets its own message.
	 */
	private boolean checkSelfCommand() {	
		trace.entering("OCMAuthor", "checkSelfCommand");
		boolean indicator = false;
		if(!isSelfCommand()){					   
			trace.log(10, "OCMAuthor", "checkSelfCommand", "Not a self command");
			indicator = true;
		}else {  
			String sessionDN = ocmReq.getSsoUserDN();
			String otherDN = getRequestingDN();
			if (sessionDN == null) {
				trace.log(10, "OCMAuthor", "checkSelfCommand", 
					"Error: User not logged in yet; User DN in session is null");
				setAuthErrorMesg(OCMStrings.getString("OCAUIErrorNotLogged"));	   
			} else if(otherDN == null){
				// A null DN also comes from a self revoke or renew of a type-13 entry, which
				// getRequestingDN refuses, so that case gets its own message.
				OCMCertificateDatabaseEntry entry = ocmReq.getRevCertDBEntry();
				if (entry != null && entry.getCertType() == 13) {
					setAuthErrorMesg(OCMStrings.getString("OCAUIErrorCACertNotAllowed"));
				} else {
					trace.log(10, "OCMAuthor", "checkSelfCommand", 
						"Error: No DN is the self service request");
					setAuthErrorMesg(OCMStrings.getString("OCAUIErrorNoDNinRequest"));  
				}		  		  
		    } else if(!(sessionDN.equalsIgnoreCase(otherDN))){
				trace.log(10, "OCMAuthor", "checkSelfCommand", 
					"Error: Self service user DN is not matched with the DN in the request"); 
				setAuthErrorMesg(OCMStrings.getString("OCAUIErrorDNnotMatched"));		
			} else{
				trace.log(10, "OCMAuthor", "checkSelfCommand", "Check self command passed");
				indicator = true;
			}
		}
		trace.exiting("OCMAuthor", "checkSelfCommand");
		return indicator;		
	}



	/**
	 * For self_request, the requestorID parameter is read only when subjectKeyGenInfo is present,
	 * and a PKCS#10 subject, when there is one, overrides it. For example, with both present, the
	 * PKCS#10 subject wins. For self_revoke and self_renew, the DN is the subject of the
	 * certificate being acted on, unless that entry has type 13. Other commands get null.
	 */
	private String getRequestingDN() {
		String otherDN = null; 
		if(command.equals("self_request")){	 
			String keyGen = (String)httpReq.getParameter("subjectKeyGenInfo");	
			CertificateRequest pkcs10 = ocmReq.getPkcs10();
			if(keyGen != null) {
				otherDN = httpReq.getParameter("requestorID");
				if(otherDN != null) otherDN = OCMPageUtils.convertToUTF8(otherDN);
				trace.log(10, "OCMAuthor", "getRequestingDN", "DN with SPAKC is "+otherDN);
			}
			if(pkcs10 != null){   				
				otherDN = pkcs10.getSubject().toString();
				trace.log(10, "OCMAuthor", "getRequestingDN", "DN in pkcs10 is "+otherDN);
			} 			
		} else if(command.equals("self_revoke") ||
				command.equals("self_renew")){
			if (ocmReq.getRevCertDBEntry().getCertType()==13) {
				trace.log(10, "OCMAuthor", "getRequestingDN", 
					"Error : Self-user cannot revoke CA signing cert");
			} else {
				otherDN = ocmReq.getRevCertDBEntry().getCertificate().getSubject().toString();     
				trace.log(10, "OCMAuthor", "getRequestingDN", 
					"DN in revoking cert is "+otherDN);		   
			}
		}
		
		if (otherDN == null) {
			trace.log(10, "OCMAuthor", "getRequestingDN", "Error : DN is null");
		}
		return otherDN;
	}

	/**
	 * Any non-null adminSelf parameter, even an empty one, makes the command count as not self.
	 */
	private boolean isSelfCommand() {
		String adminSelf = (String)httpReq.getParameter("adminSelf");
		if(adminSelf == null) return (this.command).startsWith("self_");
		else return false;
	}

	/**
	 * Each call overwrites the result, so a later failure's message replaces an earlier one on the
	 * same request.
	 */
	private void setAuthErrorMesg(String initMesg) {
		ocmReq.setStatus(OCMRequest.UNAUTHORIZED);
		ocmReq.setResult(initMesg);
	}

	/**
	 * Passes when there is no session, when the session is already marked checkedRevoked="yes", or
	 * when it holds no cCertSer. Otherwise it looks up the certificate by that serial. A valid
	 * status caches "yes" in the session, so later requests in the same session skip the lookup. A
	 * revoked status, any other status, or a missing entry each fails with its own message.
	 */
	private boolean checkRevocation() {
		boolean indicator = true;
		HttpSession session = httpReq.getSession(false);
		if(session == null) {
			// No session, so no revocation check is done.
		} else {
			String s = (String)session.getAttribute("checkedRevoked");

			if(s!=null && s.equals("yes")) {
				indicator = true;
			} else {
				BigInteger cCertSer =(BigInteger)
					(session.getAttribute("cCertSer"));
				if(cCertSer!=null) {
					OCMCertificateDatabaseEntry entry = null;
					OCMCAService caService = null;
					// Reuses the servlet's CA service when a servlet is attached, and otherwise
					// creates a new one just for this lookup.
					if (servletObj != null)
						caService = servletObj.getCAService();
					else caService = new OCMCAService();
					entry = new OCMGetCertBySerialNo(caService)
						.getCertDBEntry(cCertSer.toString());
					if (entry != null) {
						int status = entry.getStatus().getStatusCode();
						// 1 = valid, 3 = revoked
						if (status == 1) {
							indicator = true;
							session.setAttribute("checkedRevoked", "yes");
						} else {
							if (status == 3) {
								setAuthErrorMesg(
									OCMStrings.getString("OCAUIErrorCertRevoked")
								);
							} else {
								setAuthErrorMesg(
									OCMStrings.getString("OCAUIErrorCertInvalid")
								);
							}
							indicator = false;
						}
					} else {
						setAuthErrorMesg(
							OCMStrings.getString("OCAUIErrorUserCertNotExist")
						);
						indicator = false;
					}
				}
			}
		}
		return indicator;
	}
	
	/**
	 * Blocks only admin_revoke of a type-13 entry whose certificate equals the CA certificate held
	 * by OCMContext; every other request passes.
	 */
	private boolean checkRevokingCACert() {
		boolean indicator = true;
		if (command.equals("admin_revoke") && (ocmReq.getRevCertDBEntry().getCertType() == 13) &&
			(ocmReq.getRevCertDBEntry().getCertificate().equals(OCMContext.getCACert()))) {
			setAuthErrorMesg(OCMStrings.getString("OCAUIErrorCAcertRev"));
			indicator = false;
		}
		return indicator;
	}
}
