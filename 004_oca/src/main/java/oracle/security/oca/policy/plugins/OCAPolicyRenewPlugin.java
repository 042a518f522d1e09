/*
 * Policy plugin whose enforce accepts every request, whatever the request or rule configuration
 * holds, so a rule bound to it never rejects anything and never records an error.
 */
package oracle.security.oca.policy.plugins;

import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.OCAPolicyRequest;
import oracle.security.oca.policy.OCMPolicyPlugin;
import oracle.security.oca.policy.parameter.OCMRuleConfig;

public final class OCAPolicyRenewPlugin implements OCMPolicyPlugin {

  public OCAPolicyRenewPlugin() {
  }

  /**
   * @param request request being enforced
   * @param config rule configuration
   */
  public boolean enforce(OCAPolicyRequest request, OCMRuleConfig config) throws OCMException {
        // Always allowed.
        return true;
    }

}
