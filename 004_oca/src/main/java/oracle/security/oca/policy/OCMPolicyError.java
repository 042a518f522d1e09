/*
 * Holds one policy problem reported by a plugin: the plugin name, a normalized severity and the
 * message text, all set together by setErrorType and read back through the getters.
 */
package oracle.security.oca.policy;

import oracle.security.oca.exception.OCMException;
import oracle.security.oca.exception.OCMRAPolicyMessageException;

/**
 * A policy error or warning reported by a plugin.
 *
 */


public class OCMPolicyError
{

   private String   m_pluginName;
   private String   m_errorType;
   private String   m_errorMessage;

    public String getPluginName()
    {
      return(m_pluginName);
    } 

    public String getErrorType()
    {
       return(m_errorType);
    }

    public String getErrorMessage()
    {
       return(m_errorMessage);
    }

    public void setErrorType(String pluginName,
                                   String errorType,
                                   String errorMessage)
                                   throws OCMException
    {
       // Severity matches case-insensitively and is stored as the constant, so "warning" becomes
       // WARNING. Any other value throws before a field changes.
       if(errorType.equalsIgnoreCase(OCMPolicyConstants.POLICY_ERROR))
       {
         m_errorType = OCMPolicyConstants.POLICY_ERROR;
       }
       else if(errorType.equalsIgnoreCase(OCMPolicyConstants.POLICY_WARNING))
       {
          m_errorType = OCMPolicyConstants.POLICY_WARNING;
       }
       else
       {
          // All other cases are wrong message types that should not be
          // considered.
          throw(new OCMRAPolicyMessageException());
       }
       m_pluginName = pluginName;
       m_errorMessage = errorMessage;
    }
}
