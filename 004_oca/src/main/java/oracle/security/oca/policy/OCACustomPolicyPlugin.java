package oracle.security.oca.policy;

/**
 * Custom Plugin Interface for all 3rd party plugins to implement
 */

public interface OCACustomPolicyPlugin
{
    /**
    * This method is invoked by each plugin. This method is invoked 
    * upon the basis of occurrence order in the xml file. If there 
    * is a violation for the policy enforced by a plugin, then the 
    * errors vector of the request object is appended with a new 
    * error or warning type, based on the flag set in the xml.
    */
    public boolean enforce(OCAPolicyRequest pluginRequest);
}
