/*
 * Policy error that always uses the OCM_POLICY_PLUGIN_NOT_FOUND message ID.
 */
package oracle.security.oca.exception;

public class OCMRAPolicyPluginException  extends OCMRAPolicyException{
    public OCMRAPolicyPluginException() {
        super("OCM_POLICY_PLUGIN_NOT_FOUND");
    }
}
