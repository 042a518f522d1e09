/*
 * Policy plugin that accepts a request only when its key algorithm appears in the allowable values
 * of every parameter named algorithm in the rule configuration. Predicates are not consulted.
 */
package oracle.security.oca.policy.plugins;

import java.util.Vector;

import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.OCAPolicyRequest;
import oracle.security.oca.policy.OCMPolicyPlugin;
import oracle.security.oca.policy.OCMPolicyUtils;
import oracle.security.oca.policy.parameter.OCMPolicyParameter;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.util.OCMStrings;

public final class OCMPolicyKeyAlgorithmPlugin implements OCMPolicyPlugin {

    public OCMPolicyKeyAlgorithmPlugin() {
    }

    public boolean enforce(OCAPolicyRequest request, OCMRuleConfig config) throws OCMException {

        OCMTrace.entering();
        // With no algorithm parameter at all, the loop checks nothing and the request passes.
        Vector params = config.getParameters();

        for(int k=0; k<params.size(); k++) {
            OCMPolicyParameter param = (OCMPolicyParameter)params.elementAt(k);
            // Names are matched ignoring case. Each algorithm parameter is checked in turn, and
            // the first one that fails ends the loop.
            if( param.getParameterName().equalsIgnoreCase("algorithm")) {
                    // Membership is decided by OCMPolicyUtils.stringBelongsToArray against that
                    // parameter's allowables. On a miss, an error naming the key-algorithm
                    // parameter is recorded.
                    if( !OCMPolicyUtils.stringBelongsToArray(request.getKeyAlgorithm(), param.getAllowables()) ) {
                        request.setError("OCMPolicyKeyAlgorithmPlugin", "ERROR", "OCA_POLICY_ALLOWABLE_ERROR",
                                new Object[] {OCMStrings.getString("OCA_POLICY_PARAM_KEY_ALGO")});
                        return false;
                    }
            }
        }
        OCMTrace.exiting();
        // Reached only when every algorithm parameter accepted the request's algorithm.
        return true;
    }
}
