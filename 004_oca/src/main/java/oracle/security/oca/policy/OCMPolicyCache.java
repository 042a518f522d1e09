/*
 * Builds a table of policy plugin instances, keyed by class name, from the rule configuration read
 * through the XML utility. setPolicyCache creates a fresh table and loads the enabled rules for
 * the request, revoke and renew operations in that order. getPluginObject then looks plugins up in
 * that table. setPolicyCache must run first, since the table starts out null.
 */
package oracle.security.oca.policy;

import java.util.Hashtable;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.xml.OCMXMLUtility;

public class OCMPolicyCache
{

   private Hashtable 	m_pluginTable = null;

   private void loadPluginClasses(OCMXMLUtility utility, String certOp) 
   throws OCMException 
   {
       OCMTrace.entering();
       try
       {
         
         // Rule names come back in configured order; null means the operation has no rules, so
         // nothing is loaded for it.
         String [] rulesOrder  = utility.getPolicyRuleOrder(certOp);
         // if no rules exist for this then return
       	 if(rulesOrder == null) 
       	 {
           return;
       	 }
       	 for(int ruleNos = 0; ruleNos < rulesOrder.length; ruleNos++)
       	 {
           OCMRuleConfig ruleConfig  
           = utility.getPolicyConfigInformation(rulesOrder[ruleNos]);
   	   // Disabled rules are skipped and never instantiated.
   	   if(ruleConfig.getRuleEnabled())
           {
            //Instantiate a plugin class
            Object pluginObject=null;
            // The class needs a public no-argument constructor. Any load or instantiation failure
            // ends the loop for this operation and goes to the handler below. A class named by
            // rules of several operations is stored once, the later instance replacing the
            // earlier.
            pluginObject = Class.forName(ruleConfig.getClassName()).newInstance();
            // An object implementing neither interface fails the cast with ClassCastException, so
            // it is never added to the table.
            if(pluginObject instanceof OCACustomPolicyPlugin)
            {
             OCACustomPolicyPlugin customPlugin = 
                                 (OCACustomPolicyPlugin)pluginObject;
            }
            else
            {
            	//Any other plugin must implement the internal plugin
            	//interface; the cast fails otherwise.
            	OCMPolicyPlugin tempPlugin = (OCMPolicyPlugin)pluginObject;
            }
            //Add the instantiated plugin object to the plugin table.
            m_pluginTable.put(ruleConfig.getClassName(), pluginObject);
           }
       	 }
      }
      catch(Exception ex)
      {
       OCMExceptionHandler.handler(ex);
      }
   }

    public void setPolicyCache(OCMXMLUtility utility) 
                        throws OCMException 
      {
       OCMTrace.entering();
       try
       {
          // A new table replaces any earlier one, so reloading drops plugins from the previous
          // configuration.
          m_pluginTable = new Hashtable();
          loadPluginClasses(utility, "RA.REQUEST");
          loadPluginClasses(utility, "RA.REVOKE");
          loadPluginClasses(utility, "RA.RENEW");
        }
        catch(Exception ex)
        {
          OCMExceptionHandler.handler(ex);
        }
        OCMTrace.exiting();
   }

   public Object getPluginObject(String pluginName)
   {
     // The key is the rule's class name, not the rule name; unknown names give null.
     return(m_pluginTable.get(pluginName));
   }

}
