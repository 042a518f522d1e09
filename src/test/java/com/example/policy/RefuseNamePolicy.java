package com.example.policy;

import oracle.security.oca.policy.OCACustomPolicyPlugin;
import oracle.security.oca.policy.OCAPolicyRequest;

/** A custom policy as a CA operator writes one, added on the policy page: no certificate for Mallory. */
public class RefuseNamePolicy implements OCACustomPolicyPlugin {

    public boolean enforce(OCAPolicyRequest request) {
        if (!"Mallory".equals(request.getCommonName()))
            return true;
        try {
            request.setError("RefuseNamePolicy", "ERROR", "Mallory may not have a certificate.");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return false;
    }
}
