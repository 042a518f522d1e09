/*
 * Policy plugin that enforces one active certificate per subject, certificate usage and
 * certificate type, unless the configuration allows duplicates. The certWithSameCertUsageAllowed
 * flag comes from the first matching rule predicate, or otherwise from the parameter default. When
 * duplicates are not allowed, checkDBForCert counts the existing rows in the certificate table,
 * and enforce approves only when none exist. A rejection records a localized error on the request.
 */
package oracle.security.oca.policy.plugins;

import com.ixvetro.cert.CertificateStatus;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.OCAPolicyRequest;
import oracle.security.oca.policy.OCMPolicyPlugin;
import oracle.security.oca.policy.OCMPolicyUtils;
import oracle.security.oca.policy.parameter.OCMPolicyParameter;
import oracle.security.oca.policy.parameter.OCMPolicyPredicate;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.util.OCMStrings;

public final class OCAUniqueCertificatePlugin implements OCMPolicyPlugin {

    public OCAUniqueCertificatePlugin() {
    }

    /**
     *
     * @param request OCAPolicyRequest
     * @param config OCMRuleConfig
     * @return boolean
     * @throws OCMException
     */
    public boolean enforce(OCAPolicyRequest request, OCMRuleConfig config) throws OCMException {

        // Predicates are tried first. Parameters are used only when no predicate matches or when
        // the predicate list is null.
        Vector params = config.getParameters();
        Vector preds  = config.getPredicates();
        OCMPolicyPredicate pred = null;
        boolean isPredicateMatched = false;

        if (preds != null) {
            for(int i=0; i<preds.size(); i++) {
                pred = (OCMPolicyPredicate) preds.elementAt(i);
                // The first predicate whose expression matches decides the outcome on its own:
                // every branch inside this block returns.
                if (OCMPolicyUtils.isPredicateMatched(request, pred.getExpression())) {
                    isPredicateMatched = true;
                    OCMTrace.admin("Predicate matched in OCAUniqueCertificatePlugin");
                    OCMTrace.admin(pred.getExpression());
                    boolean allowOnePerCertUsage = false;
                    // get predicate values
                    allowOnePerCertUsage = Boolean.valueOf(pred.getPredicateValue("certWithSameCertUsageAllowed").
                            toLowerCase()).booleanValue();
                    // When the flag is true, the database is not consulted and the request passes.
                    if(allowOnePerCertUsage)
                    {
                        OCMTrace.admin("Allow multiple certificates.");
                        return true;
                    }

                    // The request's distinguished name, usage and type become the lookup key. A
                    // false result means a matching certificate already exists.
                    boolean isValid = checkDBForCert(request.getDistinguishedName(), request.getCertUsage(), request.getCertType());

                    if(!isValid)
                    {
                        request.setError("OCAUniqueCertificatePlugin", "ERROR", OCMStrings.getString(
                                "OCA_POLICY_UNIQUE_CERT_ERROR"));
                    }
                    // Returns directly, so any later predicates are never considered.
                    return isValid;

                } //end matched pred
            } // end for
        } //end preds

        //	If predicates match
		if (isPredicateMatched){
			return true;
		}

        //default defaults no predicates match
        OCMTrace.admin("No predicates matched. Default processing in OCAUniqueCertificatePlugin");
        // If the parameter is missing, allowOnePerCertUsage stays false, and the uniqueness check
        // is enforced by default.
        OCMPolicyParameter param = null;
        boolean allowOnePerCertUsage = false;

        for(int k=0; k<params.size(); k++) {
            param = (OCMPolicyParameter)params.elementAt(k);
            if( param.getParameterName().equalsIgnoreCase("certWithSameCertUsageAllowed") ) {

                allowOnePerCertUsage = Boolean.valueOf(param.getDefaultValue().toLowerCase()).booleanValue();
            }
        }

        // The default path mirrors the predicate path: the flag short-circuits, otherwise the
        // database decides.
        if(allowOnePerCertUsage)
        {
            OCMTrace.admin("Allow multiple certificates.");
            return true;
        }
        boolean isValid = checkDBForCert(request.getDistinguishedName(), request.getCertUsage(), request.getCertType());

        if(!isValid)
        {
            request.setError("OCAUniqueCertificatePlugin", "ERROR", OCMStrings.getString(
                    "OCA_POLICY_UNIQUE_CERT_ERROR"));
        }
        return isValid;
    }

    /**
     * Returns true when no certificate matches the given subject, usage, type and the status
     * string built below, and false when at least one does. Each call borrows a pooled connection
     * and hands it back in the finally block.
     */
    private boolean checkDBForCert(String subj, String certUsage, String certType) throws OCMException
    {
        Connection conn = null;
        PreparedStatement psmt = null;
        ResultSet rs = null;
        try {

            // The status value bound into the query is the string form of a CertificateStatus
            // built from the constant 1. It must match how oc_status_code is stored, or the count
            // will always be zero.
            String valid = new CertificateStatus(1).toString();

            // COUNT(*) always returns exactly one row, even when nothing matches, so the single
            // rs.next() below is enough.
            String sql = "SELECT COUNT(*) CERT_COUNT FROM ocm_certificate WHERE "+
                    "oc_subject = ? AND oc_status_code = ? AND oc_cert_usage = ? AND oc_cert_type= ?";

            conn = OCMContext.getDBConnection();

            // Bind positions follow the placeholder order: subject, status, usage, type.
            psmt = conn.prepareStatement(sql);
            psmt.setString(1,subj);
            psmt.setString(2, valid);
            psmt.setString(3, certUsage);
            psmt.setString(4, certType);

            rs = psmt.executeQuery();
            rs.next();

            String cnt = rs.getString("CERT_COUNT");

            // For example, a count of 0 returns true (unique), while a count of 1 or more returns
            // false.
            if(Integer.parseInt(cnt) <= 0)
                return true;
            else
            {
                OCMTrace.admin("Certificates exist with the same DN");
                return false;
            }

        } catch (Exception e) {
            // Any failure, such as a connection, SQL or parse error, is logged at level 10 along
            // with its message, then passed to the shared exception handler.
            OCMContext.getLoggerInstance().log(10,
            "OCAUniqueCertificatePlugin: Exception while DB check");
            OCMContext.getLoggerInstance().log(10, e.getMessage());
            OCMExceptionHandler.handler(e);
        }
        finally {
            // The pooled connection is returned in every case. The statement and result set are
            // closed here first.
            try { if(rs != null) rs.close(); } catch (Exception ignore) {}
            try { if(psmt != null) psmt.close(); } catch (Exception ignore) {}
            // The connection goes back through relDBConnection rather than close, because it came
            // from OCMContext.getDBConnection.
            if(conn != null)
                OCMContext.relDBConnection(conn);
        }
        return true;
    }
}
