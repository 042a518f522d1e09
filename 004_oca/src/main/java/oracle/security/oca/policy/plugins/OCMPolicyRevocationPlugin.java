/*
 * Policy plugin that rejects a request whose certificate has already expired when the
 * allowExpiredCerts setting is false. Expiry is measured against the current time using the
 * request's notAfter date. The setting comes from the parameter's first allowable value, or from
 * its default value when it has no allowables.
 */
package oracle.security.oca.policy.plugins;

import java.util.Date;
import java.util.Vector;

import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.OCAPolicyRequest;
import oracle.security.oca.policy.OCMPolicyPlugin;
import oracle.security.oca.policy.parameter.OCMPolicyParameter;
import oracle.security.oca.policy.parameter.OCMRuleConfig;

public final class OCMPolicyRevocationPlugin implements OCMPolicyPlugin {

    public OCMPolicyRevocationPlugin() {
    }

    /**
     * @param request request being enforced
     * @param config rule configuration
     */

    public boolean enforce(OCAPolicyRequest request, OCMRuleConfig config) throws OCMException {
        Vector params = config.getParameters();
        OCMPolicyParameter param = null;
        for(int k=0; k<params.size(); k++) {
            param = (OCMPolicyParameter)params.elementAt(k);
            // Only parameters named allowExpiredCerts, in any case, are checked. Without one, the
            // request passes.
            if( param.getParameterName().equalsIgnoreCase("allowExpiredCerts") ) {
                String[] allowables = param.getAllowables();
                Date notAfterDate = request.getNotAfterDate();
                Date currentDate = new Date();
                boolean certificateExpired = false;
                OCMTrace.admin(" certificate validity date"+notAfterDate);
                OCMTrace.admin(" current date "+currentDate);
                // A notAfter date equal to the current instant already counts as expired.
                if(notAfterDate.compareTo(currentDate)<=0){
                    certificateExpired=true;
                }
                String allowExpiredCert = null;
                // The first allowable value takes precedence over the default value. Any other
                // allowables are ignored.
                if (allowables  == null) {
                    allowExpiredCert =  param.getDefaultValue();
                } else {
                    allowExpiredCert = allowables[0];
                }
                // Only the text false, in any case, blocks an expired certificate. Any other
                // value, and any certificate that has not expired, passes this check.
                if( certificateExpired &&
                        allowExpiredCert.equalsIgnoreCase("false") ) {
                    request.setError("OCMPolicyRevocationPlugin", "ERROR", "OCA_POLICY_CERT_REVOKE_ERROR");
                    return false;
                }
            }
        }
        // Reached when no allowExpiredCerts parameter blocked the request.
        return true;
    }
}
