/*
 * Reads the configuration the way the server's start does. OCMXMLUtility must be initialized
 * before it gives admin settings, and a written setting must be visible to a second, newly
 * initialized instance. OCMXMLPolicy fetches the shipped policy document, then parses it into rule
 * orders per operation and per-rule configuration. The document is loaded by OCATestDB.policy once
 * before the tests.
 */
package oracle.security.oca.xml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.security.oca.policy.parameter.OCMPolicyParameter;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.util.OCATestDB;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The settings in oca_parameter_config and the shipped policy document in oca_config (OCA_XML),
 * read the way the server's start reads them.
 */
public class OCMXMLUtilityTest {

    @BeforeClass
    public static void load() throws Exception {
        // Replaces any stored OCA_XML with the shipped document, so the policy test sees known
        // rules.
        OCATestDB.policy();
    }

    @Test
    public void settingWrittenIsReadBack() throws Exception {
        OCMXMLUtility util = new OCMXMLUtility();
        util.initializeUtility();
        // The old value is restored in the finally block, so the test leaves the setting as it
        // found it.
        String old = util.getAdminConfigInformation("SMTP-SENDER-NAME");
        try {
            util.writeConfigInformation("SMTP-SENDER-NAME", "OCA Test");
            assertEquals("OCA Test", util.getAdminConfigInformation("SMTP-SENDER-NAME"));
            // A fresh instance proves the value reached the store and is not only held in the
            // first instance.
            OCMXMLUtility again = new OCMXMLUtility();
            again.initializeUtility();
            assertEquals("OCA Test", again.getAdminConfigInformation("SMTP-SENDER-NAME"));
        } finally {
            util.writeConfigInformation("SMTP-SENDER-NAME", old);
        }
    }

    @Test
    public void shippedPolicyParses() throws Exception {
        OCMXMLPolicy policy = new OCMXMLPolicy();
        // fetchInfo must run before parsePolicy, which works on what was fetched.
        policy.fetchInfo();
        policy.parsePolicy();
        // Rules run in this order for a request: algorithm, key size, validity, then uniqueness.
        assertArrayEquals(new String[] {"KeyAlgorithm", "RSAKeyConstraints", "ValidityRule", "UniqueCertificateConstraint"},
                          policy.getRuleOrder("RA.REQUEST"));
        assertArrayEquals(new String[] {"RevocationConstraintRule"}, policy.getRuleOrder("RA.REVOKE"));
        OCMRuleConfig rsa = policy.getConfigInformation("RSAKeyConstraints");
        assertTrue(rsa.getRuleEnabled());
        // The first parameter of the RSA rule is its maximum key size, defaulting to 4096.
        OCMPolicyParameter max = (OCMPolicyParameter) rsa.getParameters().get(0);
        assertEquals("maxsize", max.getParameterName());
        assertEquals("4096", max.getDefaultValue());
        assertEquals(1, rsa.getPredicates().size());
    }
}
