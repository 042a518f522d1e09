package oracle.security.oca.policy;

import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.parameter.OCMRuleConfig;

/**
 * This is the plugin interface that is used internally
 * to invoke the respective compliance methods.
 */

public interface OCMPolicyPlugin
{
 /**
    * Enforces the plugin's policy on the request using the given rule
    * configuration.
    */
   public boolean enforce(OCAPolicyRequest pRequest, OCMRuleConfig ruleConfig) throws OCMException;
}
