package oracle.security.oca.policy;

/**
 * The base class for all policy/diagnostic messages at an enrollment/revocation
 * Trapping of these variable stringName on their occurrence is left to the 
 * consumer of the API at runtime explicitly for adding policy problem to the
 * policy problem vector.
 *
 * @see OCAPolicyRequest
 */

public interface OCAPolicyMessage
{
    /**
     * A mechanism to trap errors and warnings which occur during the
     * policy enforcement process by a user. The administrator should 
     * set this message whenever there is an appropriate check if
     * the keysize used in generating the current certificate request
     * adheres to the policy set by the admininstrator.
     */

    public static final String OCA_POLICY_INVALID_KEY_SIZE =
                    "OCA_POLICY_INVALID_KEY_SIZE";

    /**
     * A mechanism to trap errors and warnings which occur during the
     * policy enforcement process by a user. The administrator should 
     * set this message whenever there is an appropriate check if
     * maximum validity used in giving the expiry date of the certificate
     * does not exceed the maximum allowable validity as set by the admin.
     */

    public static final String OCA_POLICY_INVALID_VALIDITY =
                    "OCA_POLICY_INVALID_VALIDITY";

    /**
     * A mechanism to trap errors and warnings which occur during the
     * policy enforcement process by a user. The administrator should 
     * set this message whenever there is an appropriate check on the 
     * path length constraint of the certificate request.
     */

    public static final String OCA_POLICY_INVALID_PATH_LEN =
                    "OCA_POLICY_INVALID_PATH_LEN";

    /**
     * A mechanism to trap errors and warnings which occur during the
     * policy enforcement process by a user. The administrator should 
     * set this message whenever there is an appropriate check for
     * the requestor's certificate does exceed the allowed certificate
     * validity of the CA itself or of the 3rd party CA's requested by
     * the end user as trust-points.
     */

    public static final String OCA_POLICY_INVALID_VALIDITY_CA =
                    "OCA_POLICY_INVALID_VALIDITY_CA";

    /**
     * A mechanism to trap errors and warnings which occur during the
     * policy enforcement process by a user. The administrator should 
     * set this message whenever there is an appropriate check for
     * the certificate subject DN to exceed value defined by the 
     * administrator
     */

    public static final String OCA_POLICY_INVALID_DN =
                    "OCA_POLICY_INVALID_DN";

    /**
     * This policy messages are set only if the trustpoint verifying policies
     * are satisfied. Usually if the trustpoint to which the user desires to 
     * chain up, overrides the DN policy, then a separate message is set.
     */

    public static final String OCA_POLICY_DN_MATCH_TP = 
                    "OCA_POLICY_DN_MATCH_TP";

}
