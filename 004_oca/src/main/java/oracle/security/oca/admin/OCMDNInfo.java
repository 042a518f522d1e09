package oracle.security.oca.admin;

import java.util.Hashtable;

/** 
 *This class is used to store the DN fields.
 */
public class OCMDNInfo
{
   /**
    * This maps DN field names to values. Entries are added only through addStringValue.
    */
   private Hashtable m_info = null;

   /**
   * Default constructor for DN Info.
   */
   public OCMDNInfo()
   {
      m_info = new Hashtable();
   }

   /**
   * Convinience method to add a string value for dn information.
   *
   * @param key dn field
   * @param val dn value
   */
   public Object addStringValue(String key, String val)
   {
      if(val == null)
         return m_info.put(key,new Character('\0'));
      else
         return m_info.put(key,val);
   }

   /**
   * Convinience method to get the string value for dn information.
   *
   * @param key dn field
   * @return dn value for the passed in field
   */
   public String getString(String key)
   {
      if(m_info.get(key) instanceof String)
         return (String)m_info.get(key);
      else
         return null;
   }
}
