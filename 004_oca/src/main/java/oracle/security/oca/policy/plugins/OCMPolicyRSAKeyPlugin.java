/*
 * Policy plugin that keeps a request's key size within an inclusive range from minsize to maxsize.
 * Matching rule predicates supply the bounds. When none match, the rule parameters' defaults do.
 * Every matching predicate is checked, so a request must satisfy all of them.
 */
package oracle.security.oca.policy.plugins;

import java.util.Vector;

import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.OCAPolicyRequest;
import oracle.security.oca.policy.OCMPolicyPlugin;
import oracle.security.oca.policy.OCMPolicyUtils;
import oracle.security.oca.policy.parameter.OCMPolicyParameter;
import oracle.security.oca.policy.parameter.OCMPolicyPredicate;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.util.OCMStrings;

public final class OCMPolicyRSAKeyPlugin implements OCMPolicyPlugin {

    public OCMPolicyRSAKeyPlugin() {
    }

    /**
     * @param request Request being enforced.
     * @param config can contain the parameters maxsize and minsize
     */

    public boolean enforce(OCAPolicyRequest request, OCMRuleConfig config) throws OCMException {
        OCMTrace.entering();

        Vector params = config.getParameters();
        Vector preds  = config.getPredicates();

        OCMPolicyPredicate pred = null;
        boolean isPredicateMatched = false;

        // A null predicate list skips straight to default processing.
        if (preds != null) {
            for(int i=0; i<preds.size(); i++) {
                pred = (OCMPolicyPredicate) preds.elementAt(i);
                OCMTrace.admin("Expression : " + pred.getExpression());
                // There is no break after a match: later matching predicates are also evaluated,
                // and the first range violation rejects the request.
                if (OCMPolicyUtils.isPredicateMatched(request, pred.getExpression())) {
                    isPredicateMatched = true;


                    // Both values must parse as integers. A missing or non-numeric value throws
                    // out of enforce.
                    int maxSize = Integer.parseInt(pred.getPredicateValue("maxsize"));
                    int minSize = Integer.parseInt(pred.getPredicateValue("minsize"));
                    OCMTrace.admin("maxSize: " + maxSize);
                    OCMTrace.admin("minSize: " + minSize);

                    // Both ends are inclusive. For example, with minsize 1024 and maxsize 4096, a
                    // 2048-bit key passes and a 512-bit key is rejected.
                    if (request.getKeySize() < minSize || request.getKeySize() > maxSize) {
                        request.setError("OCMPolicyRSAKeyPlugin", "ERROR", "OCA_POLICY_ALLOWABLE_ERROR",
                                new Object[] {OCMStrings.getString("OCA_POLICY_PARAM_KEY_SIZE")});
                        return false;
                    }
                }
            } // end for
        } //end preds

        // If predicates match
        if(isPredicateMatched) {
            // At least one predicate matched and none rejected, so the default parameters are
            // ignored.
            return true;
        }
        //default defaults no predicates match
        OCMTrace.admin("Default processing in OCMPolicyRSAKeyPlugin");
        // Bounds absent from the parameters stay at 0. A missing maxsize therefore rejects any key
        // size above 0.
        OCMPolicyParameter param = null;
        int maxSize = 0;
        int minSize = 0;
        for(int k=0; k<params.size(); k++) {
            param = (OCMPolicyParameter)params.elementAt(k);
            if( param.getParameterName().equalsIgnoreCase("maxsize") ) {

                maxSize = Integer.parseInt(param.getDefaultValue());
            } else if( param.getParameterName().equalsIgnoreCase("minsize") ) {

                minSize = Integer.parseInt(param.getDefaultValue());
            }
        }

        // The same inclusive check as the predicate path, using the default bounds. A violation
        // records a key-size error.
        if (request.getKeySize() < minSize || request.getKeySize() > maxSize) {
            request.setError("OCMPolicyRSAKeyPlugin", "ERROR", "OCA_POLICY_ALLOWABLE_ERROR",
                    new Object[] {OCMStrings.getString("OCA_POLICY_PARAM_KEY_SIZE")});
            return false;
        }

        return true;
    }
}
