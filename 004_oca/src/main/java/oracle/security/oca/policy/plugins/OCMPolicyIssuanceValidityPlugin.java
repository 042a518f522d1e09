/*
 * Policy plugin that governs a new certificate's validity period. For SSO and SSL requests it
 * assigns the configured validity period. For other auth types it rejects any requested period
 * outside the inclusive range from minvalidity to maxvalidity. Matching rule predicates supply
 * these values. When none match, the rule parameters' default values are used.
 */
package oracle.security.oca.policy.plugins;

import java.util.Vector;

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

public final class OCMPolicyIssuanceValidityPlugin implements OCMPolicyPlugin {

    public OCMPolicyIssuanceValidityPlugin() {
    }

    /**
     * @param request request being enforced
     * @param config rule configuration
     */
    public boolean enforce(OCAPolicyRequest request, OCMRuleConfig config) throws OCMException {

        OCMTrace.entering();

        // Parameters are fetched only later, on the default path, because matched predicates never
        // consult them.
        Vector preds  = config.getPredicates();

        OCMPolicyPredicate pred = null;
        boolean isPredicateMatched = false;

        if (preds != null) {
            for(int i=0; i<preds.size(); i++) {
                pred = (OCMPolicyPredicate) preds.elementAt(i);
                OCMTrace.admin("Expression : " + pred.getExpression());
                // Unlike the sibling plugins, a matching predicate that passes does not end the
                // loop: every matching predicate is checked, and any failure rejects.
                if (OCMPolicyUtils.isPredicateMatched(request, pred.getExpression())) {
                    isPredicateMatched = true;

                    // For SSO and SSL requests, the first matching predicate sets the validity and
                    // approves, with no range check.
                    if(request.getAuthType().equalsIgnoreCase("SSO") || request.getAuthType().equalsIgnoreCase("SSL"))
                    {
                        // The validityPeriod value must be numeric. Otherwise
                        // NumberFormatException leaves enforce uncaught.
                        int validityPeriod = Integer.parseInt(pred.getPredicateValue("validityPeriod"));
                        try {

                            request.setValidityPeriod(validityPeriod);
                        } catch (Exception policyExcp) {
                            OCMExceptionHandler.handler(policyExcp);
                        }
                        OCMTrace.admin("Setting default validity for SSO / SSL Users.");
                        return true;
                    } else {

                        // Predicate keys are maxvalidity and minvalidity in lower case, the same
                        // names the default path compares without regard to case.
                        int maxValidityPeriod = Integer.parseInt(pred.getPredicateValue("maxvalidity"));
                        int minValidityPeriod = Integer.parseInt(pred.getPredicateValue("minvalidity"));
                        OCMTrace.admin("maxValidity: " + maxValidityPeriod);
                        OCMTrace.admin("minValidity: " + minValidityPeriod);

                        // The bounds are inclusive. For example, with min 1 and max 365, a request
                        // for 365 passes and a request for 366 is rejected.
                        if (request.getValidityPeriod() < minValidityPeriod || request.getValidityPeriod() > maxValidityPeriod) {
                            // The error names the validity-period parameter, using a localized
                            // label, as the value that fell outside the allowed range.
                            request.setError("OCMPolicyIssuanceValidityPlugin", "ERROR", "OCA_POLICY_ALLOWABLE_ERROR",
                                    new Object[] {OCMStrings.getString("OCA_PARAM_VALIDITY_PERIOD")});
                            return false;
                        }
                    } // end else
                }
            } // end for
        } //end preds

        // If predicates match
        if(isPredicateMatched) {
            // Reached when every matching predicate accepted the range for a non-SSO, non-SSL
            // request.
            return true;
        }
        //default defaults no predicates match
        OCMTrace.admin("Default processing in OCMPolicyIssuanceValidityPlugin");

        Vector params = config.getParameters();
        OCMPolicyParameter param = null;
        // Absent parameters leave these at 0. Then non-SSO requests pass only with a period of
        // exactly 0, and SSO or SSL requests get a validity of 0.
        int defaultValidity = 0;
        int maxValidity = 0;
        int minValidity = 0;

        for(int k=0; k<params.size(); k++) {
            param = (OCMPolicyParameter)params.elementAt(k);
            if( param.getParameterName().equalsIgnoreCase("maxvalidity") ) {

                maxValidity = Integer.parseInt(param.getDefaultValue());
            } else if( param.getParameterName().equalsIgnoreCase("minvalidity") ) {

                minValidity = Integer.parseInt(param.getDefaultValue());
            } else if( param.getParameterName().equalsIgnoreCase("validityPeriod") ) {

                defaultValidity = Integer.parseInt(param.getDefaultValue());
            }
        }

        // SSO and SSL requests take the default validity, and their requested period is never
        // range-checked.
        if(request.getAuthType().equalsIgnoreCase("SSO") || request.getAuthType().equalsIgnoreCase("SSL"))
        {
            try {

                request.setValidityPeriod(defaultValidity);
            } catch (Exception policyExcp) {
                OCMExceptionHandler.handler(policyExcp);
            }
            OCMTrace.admin("Setting default validity for SSO / SSL Users.");
            return true;
        }

        // The same inclusive range test as the predicate path, now using the default bounds.
        if (request.getValidityPeriod() < minValidity || request.getValidityPeriod() > maxValidity) {
            request.setError("OCMPolicyIssuanceValidityPlugin", "ERROR", "OCA_POLICY_ALLOWABLE_ERROR",
                    new Object[] {OCMStrings.getString("OCA_PARAM_VALIDITY_PERIOD")});
            return false;
        }

        return true;
    }
}
