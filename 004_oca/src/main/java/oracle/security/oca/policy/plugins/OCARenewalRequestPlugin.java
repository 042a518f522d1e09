/*
 * Policy plugin that decides whether a certificate renewal may go ahead by checking that the
 * current time falls within a window measured in days around the certificate's expiry date. The
 * first rule predicate whose expression matches the request supplies allowRenewal,
 * renewalNotBefore, renewalNotAfter and validityPeriod. When no predicate matches, the same
 * settings come from the rule parameters' default values. On the approving path, SSO and SSL
 * requests also have their validity period written into the request.
 */
package oracle.security.oca.policy.plugins;

import java.util.Date;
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

public final class OCARenewalRequestPlugin implements OCMPolicyPlugin {

    public OCARenewalRequestPlugin() {
    }

    /**
     * @param request request being enforced
     * @param config rule configuration
     */
    public boolean enforce(OCAPolicyRequest request, OCMRuleConfig config) throws OCMException {

        // Parameters are read only on the default path below, but they are fetched up front.
        // Predicates may be null, which sends the method straight to default processing.
        Vector params = config.getParameters();
        Vector preds  = config.getPredicates();
        OCMPolicyPredicate pred = null;

        boolean isPredicateMatched = false;

        if (preds != null) {
            for(int i=0; i<preds.size(); i++) {
                pred = (OCMPolicyPredicate) preds.elementAt(i);
                OCMTrace.admin("Predicate Expression : ");
                OCMTrace.admin(pred.getExpression());
                // Only the first matching predicate is acted on: each branch below either returns
                // or breaks, so later predicates are never evaluated.
                if (OCMPolicyUtils.isPredicateMatched(request, pred.getExpression())) {
                    OCMTrace.admin("Predicate matched in OCARenewalRequestPlugin");
                    OCMTrace.admin(pred.getExpression());
                    isPredicateMatched = true;

                    // Boolean.valueOf yields true only for the text true, in any case, so any
                    // other value denies renewal. That denial returns false without setting an
                    // error on the request.
                    boolean allowRenewal = Boolean.valueOf(pred.getPredicateValue("allowRenewal").toLowerCase()).booleanValue();
                    if( !allowRenewal ) {
                        return false;
                    }

                    // A non-numeric day count throws NumberFormatException, which is not caught
                    // here and leaves enforce.
                    int renewalNotBefore = Integer.parseInt(pred.getPredicateValue("renewalNotBefore"));
                    int renewalNotAfter =  Integer.parseInt(pred.getPredicateValue("renewalNotAfter") );
                    OCMTrace.admin("renewalNotBefore: " + renewalNotBefore);
                    OCMTrace.admin("renewalNotAfter: " + renewalNotAfter);

                    long certValidity = request.getNotAfterDate().getTime();
                    // The 24L literal keeps the arithmetic in long. For example, 30 days is
                    // 30*24*60*60*1000 = 2,592,000,000 ms, which would overflow an int.
                    long renBefore = renewalNotBefore * 24L * 60 * 60 * 1000;
                    long renAfter = renewalNotAfter * 24L * 60 * 60 * 1000;
                    // The window runs from expiry minus renewalNotBefore days to expiry plus
                    // renewalNotAfter days. For example, with values 30 and 10, a certificate
                    // expiring on day 100 may renew from day 70 through day 110. Both ends are
                    // inclusive, because only strictly before or strictly after is rejected.
                    Date after = new Date( certValidity - renBefore );
                    Date before = new Date( certValidity + renAfter );
                    Date curr = new Date();

                    // Reject if the current date is outside the renewal window
                    if( curr.before(after) || curr.after(before) ) {
                        // The error message is filled with the two day counts so that the caller
                        // can report the allowed window.
                        request.setError("OCARenewalRequestPlugin", "ERROR", OCMStrings.getString(
                                "OCA_POLICY_RENEWAL_REQUEST_PARAM", new String[] {String.valueOf(renewalNotBefore), String.valueOf(renewalNotAfter) } ) );
                        return false;
                    }

                    // Only SSO and SSL requests get the predicate's validity period. Any other
                    // auth type breaks out of the loop and is approved through the matched flag
                    // below.
                    if(request.getAuthType().equalsIgnoreCase("SSO") || request.getAuthType().equalsIgnoreCase("SSL"))
                    {
                        int validityPeriod = Integer.parseInt(pred.getPredicateValue("validityPeriod"));
                        try {

                            request.setValidityPeriod(validityPeriod);
                        } catch (Exception policyExcp) {
                            // A failure while setting the validity is passed to the shared
                            // handler, and the request is still approved if the handler returns.
                            OCMExceptionHandler.handler(policyExcp);
                        }
                        OCMTrace.admin("Setting validity for SSO / SSL Users.");
                        return true;
                    }
                    else
                        break;

                } //end matched pred
            } // end for
        } //end preds


        // If predicates match

        if (isPredicateMatched) {
            // Reached only after the break for auth types other than SSO and SSL, because every
            // other matched path has already returned.
            return true;
        }
        //default defaults no predicates match
        OCMTrace.admin("Default processing in OCARenewalRequestPlugin");
        // These initial values apply when a parameter is absent. A missing allowRenewal stays
        // false and rejects, and missing day counts of 0 shrink the window to the expiry instant
        // itself.
        OCMPolicyParameter param = null;
        boolean allowRenewal = false;
        int renewalNotBefore = 0;
        int renewalNotAfter = 0;
        int validityPeriod = 0;

        // Parameter names are compared ignoring case. If a name appears more than once, the last
        // occurrence wins.
        for(int k=0; k<params.size(); k++) {
            param = (OCMPolicyParameter)params.elementAt(k);
            if( param.getParameterName().equalsIgnoreCase("allowRenewal") ) {

                allowRenewal = Boolean.valueOf(param.getDefaultValue().toLowerCase()).booleanValue();
            } else if( param.getParameterName().equalsIgnoreCase("renewalNotAfter") ) {

                renewalNotAfter = Integer.parseInt(param.getDefaultValue());
            } else if( param.getParameterName().equalsIgnoreCase("renewalNotBefore") ) {

                renewalNotBefore = Integer.parseInt(param.getDefaultValue());
            } else if( param.getParameterName().equalsIgnoreCase("validityPeriod") ) {
                validityPeriod =  Integer.parseInt(param.getDefaultValue());
            }
        }

        // The default path also denies without recording an error.
        if( !allowRenewal ) {
            return false;
        }

        long certValidity = request.getNotAfterDate().getTime();
        long renBefore = renewalNotBefore * 24L * 60 * 60 * 1000;
        long renAfter = renewalNotAfter * 24L * 60 * 60 * 1000;
        Date after = new Date( certValidity - renBefore );
        Date before = new Date( certValidity + renAfter );
		Date curr = new Date();

        // Reject if the current date is outside the renewal window
		if( curr.before(after) || curr.after(before) ) {
            // The same window check and error as the predicate path, but using the default day
            // counts.
            request.setError("OCARenewalRequestPlugin", "ERROR", OCMStrings.getString(
                    "OCA_POLICY_RENEWAL_REQUEST_PARAM", new String[] {String.valueOf(renewalNotBefore), String.valueOf(renewalNotAfter) } ) );
            return false;
        }

        // SSO and SSL requests receive the default validityPeriod, which is 0 if that parameter is
        // absent.
        if(request.getAuthType().equalsIgnoreCase("SSO") || request.getAuthType().equalsIgnoreCase("SSL"))
        {
            try {
                request.setValidityPeriod(validityPeriod);
            } catch (Exception policyExcp) {
                OCMExceptionHandler.handler(policyExcp);
            }
            OCMTrace.admin("Setting default validity for SSO / SSL Users.");
            return true;
        }

        // Other auth types are approved without any change to their validity period.
        return true;
    }
}
