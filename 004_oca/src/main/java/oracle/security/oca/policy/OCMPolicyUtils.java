package oracle.security.oca.policy;

import com.ixvetro.cert.X500Name;

import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.exception.OCMRAPolicyException;
import oracle.security.oca.exception.OCMRAPolicyInvalidDNException;

/**
 * This class supports static utility methods needed for applying RA policy.
 */
public final class OCMPolicyUtils
{
  /*------------------------------------------------------------------
  // Private Methods
  //------------------------------------------------------------------*/
  
  private static Vector parseString( String predString )
  {
    // initially break the predicate string by "and"
    Vector vAnds = new Vector();
    // Splits a predicate such as `type == "client" and usage == "4"` into a flat vector of (field,
    // operator, value) triples: ["type","==","client","usage","==","4"]. Field names come back
    // lowercased, and so do all values except dn values. An empty string yields an empty vector.
    String _predString = predString;
    String lowerPredString = _predString.toLowerCase();
    int start    = 0;
    int end      = 0;
    int fullLen  = lowerPredString.length();
    
    while( start < fullLen )
    {
      // The search runs on the lowercased copy, so "AND" in any case also splits. Substrings are
      // cut from the original so that dn values keep their case.
      int secondAnd = lowerPredString.indexOf( "and", start );
      while( secondAnd != -1
          && lowerPredString.substring( start, secondAnd ).split( "\"", -1 ).length % 2 == 0 )
      {
        secondAnd = lowerPredString.indexOf( "and", secondAnd + 1 );
      }
      if( secondAnd != -1 )
        end = secondAnd;
      else
        end = fullLen+1;
      
      // drop the character before "and" and skip "and" plus the following one
      vAnds.addElement( _predString.substring( start, end-1 ) );
      // In the example, "and" is found at 17, so the clause is chars 0..15 and scanning resumes at
      // 21. The last clause uses end = fullLen + 1 so that end-1 reaches the end of the string.
      start = end + 4;
    }
    
    // now split the ands by == or !=
    Vector vParsed = new Vector();
    for( int i = 0; i < vAnds.size(); i++ )
    {
      int myQuote  = 0;
      String nameString     = null;
      String fieldName      = null;
      String separator      = null;
      String valueString    = null;
      String unConverted    = null;
      String unConvertedVal = null;
      unConverted = (String) vAnds.elementAt( i );
      unConvertedVal = unConverted.toLowerCase();
      // A clause without a double quote gives -1 here, and the substring call throws
      // StringIndexOutOfBoundsException.
      myQuote = unConvertedVal.indexOf( "\"" );
      nameString = unConvertedVal.substring(0, myQuote );
      nameString = nameString.trim();
      // The operator is taken as the last two characters before the first quote, after trimming.
      // What remains, trimmed again, is the field name.
      fieldName = nameString.substring( 0, nameString.length() - 2 );
      fieldName = fieldName.trim();
          // now get at the == or != part
      separator = nameString.substring
          ( nameString.length() - 2, nameString.length() );
      // The value is everything after the first quote; only one trailing quote is removed below.
      valueString = unConverted.substring( unConverted.indexOf( "\"" ) + 1 );
      valueString = valueString.trim();
      if( valueString.endsWith( "\"" ) )
      {
        valueString = valueString.substring( 0, valueString.length() - 1 );
      }

      // only dn values keep their original case
      if( ! fieldName.equals( "dn" ) )
      {
        valueString = valueString.toLowerCase();
      }
      
      // now put it all into a vector
      vParsed.addElement( fieldName );
      vParsed.addElement( separator );
      vParsed.addElement( valueString );
    }
    // now return the parsed predicate
    return vParsed;
  }
  
  /**
   * components holds alternating name and value entries. Returns "NAME=value," for every entry
   * whose name equals componentName exactly (case-sensitive), in input order, or "" if there is
   * none.
   */
  private static String addRDNComponent
      ( Vector components, String componentName, boolean isStrongMatch )
      throws OCMRAPolicyInvalidDNException
  {
    StringBuffer componentString = new StringBuffer();
    String componentValue = null;
    boolean containsComponent = false;
    
    for( int i = 0; i < components.size(); i=i+2 )
    {
      if( componentName.equals( (String) components.elementAt( i ) ) )
      {
        componentValue = (String) components.elementAt( i+1 );
        componentString.append
            ( componentName + "=" + componentValue + "," );
            containsComponent = true;
      }
    }
    // strongly validate the DN
    if( componentName.equalsIgnoreCase( "CN" ) )
    {
      // Only CN is mandatory, and only for a strong match; any other component may be absent.
      if( containsComponent == false && isStrongMatch == true )
      {
        throw new OCMRAPolicyInvalidDNException( "OCA_POLICY_INVALID_DN" );
      }
    }
    return componentString.toString();
  }
  
  /**
   * Reorders a comma-separated DN into the fixed order CN, Email, OU, O, L, ST, C, so the suffix
   * test in isPredicateMatched does not depend on input order. E.g. "C=c1,O=o1,CN=u1" becomes
   * "CN=u1,O=o1,C=c1". Components with any other name, or a name differing in case or spacing, are
   * dropped. If no known component remains, removing the trailing comma throws
   * StringIndexOutOfBoundsException.
   */
  static String correctDN( String prediateDN, boolean isStrongMatch )
      throws OCMRAPolicyInvalidDNException
  {
    int startAt = 0;
    int commaAt = 0;
    int length = prediateDN.length();
    Vector dnComponents = new Vector();
    StringBuffer correctedDN = new StringBuffer();
    
    while( startAt < length )
    {
      int cIndex = prediateDN.indexOf( "," , startAt );
      if( cIndex != -1 )
        commaAt = cIndex;
      else
        commaAt = length;
      
      // Each part is split at its first "="; a part without "=" throws
      // StringIndexOutOfBoundsException.
      String firstPart = prediateDN.substring( startAt, commaAt );
      int equalsAt = firstPart.indexOf( "=" );
      String componentName  = firstPart.substring( 0, equalsAt );
      String componentValue = firstPart.substring( equalsAt + 1 );
      dnComponents.addElement( componentName  );
      dnComponents.addElement( componentValue );
      startAt = commaAt + 1;
    }
    // now rebuild the DN in the correct order
    correctedDN.append( addRDNComponent
        ( dnComponents, "CN", isStrongMatch ) );
    correctedDN.append( addRDNComponent
        ( dnComponents, "Email", isStrongMatch ) );
    correctedDN.append( addRDNComponent
        ( dnComponents, "OU", isStrongMatch ) );
    correctedDN.append( addRDNComponent
        ( dnComponents, "O", isStrongMatch ) );
    correctedDN.append( addRDNComponent
        ( dnComponents, "L", isStrongMatch ) );
    correctedDN.append( addRDNComponent
        ( dnComponents, "ST", isStrongMatch ) );
    correctedDN.append( addRDNComponent
        ( dnComponents, "C", isStrongMatch ) );
    // Remove the trailing comma
    correctedDN.deleteCharAt( correctedDN.length()-1 );
    return correctedDN.toString();
  }

  /**
   * A "*" as the predicate value (s2) matches anything, including a null request value. Otherwise
   * a null s1 throws NullPointerException.
   */
  private static boolean isValueMatched( String s1, String s2 )
  {
    if( s2.equalsIgnoreCase( "*" ))
    {
      return true;
    }
    else
    {
      if( s1.equalsIgnoreCase( s2 ) )
      {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Returns null for any field other than type, usage or dn.
   */
  private static String policyRequestValue( OCAPolicyRequest p, String field )
  {
    String value = null;
    if( field.equals( "type" ) )
    {
      value = p.getCertType();
    }
    else if( field.equals( "usage" ) )
    {
      value = p.getCertUsage();
    }
    else if( field.equals( "dn" ) )
    {
      value = p.getDistinguishedName();
    }
    return value;
  }

  /*------------------------------------------------------------------
  // Public Methods
  //------------------------------------------------------------------*/

  /**
   * Check if two predicate expressions are literally identical.
   * If the expressions cannot be parsed, then the predicates are not considered
   * equal.
   *
   * @param predicateA The first predicate
   * @param predicateB The second predicate
   *
   * @return True if the predicates are identical otherwise false
   *
   * @exception Throws OCMException if the two predicates cannot be parsed
   */
  public static boolean checkPredicateEquality
      ( String predicateA, String predicateB ) throws OCMException
  {
    // Every clause of both predicates (field, operator and value together) becomes a map key, so
    // clause order and repeated clauses do not affect the result.
    TreeMap a = null;
    TreeMap b = null;
    boolean equal = false;
    try
    {
      a = new TreeMap();
      b = new TreeMap();
  		Vector pA = parseString( predicateA );
  		Vector pB = parseString( predicateB );
      
      // first load them in to the first map
      for( int i = 0; i < pA.size(); i += 3 )
      {
        a.put( (String) pA.elementAt( i ) + (String) pA.elementAt( i+1 ) + "\""
            + (String) pA.elementAt( i+2 ), new Integer( 0 ) );
      }
      for( int i = 0; i < pB.size(); i += 3 )
      {
        b.put( (String) pB.elementAt( i ) + (String) pB.elementAt( i+1 ) + "\""
            + (String) pB.elementAt( i+2 ), new Integer( 0 ) );
      }
      // The two sets of clauses are compared.
      if( a.equals( b ) )
      {
        equal = true;
      }
      else
      {
        equal = false;
      }
    }
    catch( Exception e )
    {
      // equal is still false here, so if the handler returns, an unparseable pair compares
      // unequal.
      String[] args = new String[]{ predicateA };
      OCMExceptionHandler.handler( 
          new OCMRAPolicyException( "OCA_POLICY_INVALID_PRED", args ) );
    }
    return equal;
  }

  /**
   * Check if a given predicate expression is valid. Validity is determined
   * based on the presence of the predicate type or DN, the standard
   * operators and predefined values for predicates of type usage.
   *
   * @param predicate The predicate expression to validate
   *
   * @return True if the predicate is valid otherwise false
   *
   * @exception Throws OCMException if the predicate is invalid
   */
  public static boolean isValidPredicate( String predicate )
      throws OCMException
  {
    Vector p = null;
    boolean valid = true;
    // for error handling
    String[] type = new String[1];
    String[] opr = new String[1];
    String[] usage = new String[1];
    try
    {
      try
      {
				p = parseString( predicate );
      }
      catch( Exception e )
      {
        String[] args = new String[]{ predicate };
        OCMExceptionHandler.handler( 
            new OCMRAPolicyException( "OCA_POLICY_INVALID_PRED", args ) );
      }
      // Each clause is checked in order: field and value first, then the operator. The first
      // failing check of the first bad clause is the one reported.
      for( int i = 0; i < p.size(); i+=3 )
      {
        type[0] = (String) p.elementAt( i );
        opr[0]  = (String) p.elementAt( i+1 );
        usage[0] = (String) p.elementAt( i+2 );
 
        // ensure valid predicate type
        if( type[0].equals( "type" ) )
        {
          // Values other than dn are already lowercased by parseString.
          if( ! (
               usage[0].equalsIgnoreCase( "client"  )
            || usage[0].equalsIgnoreCase( "server"  )
            || usage[0].equalsIgnoreCase( "*"       )
            || usage[0].equalsIgnoreCase( "ca"      )
          ) )
          {
            throw new OCMRAPolicyException
                ( "OCA_POLICY_INVALID_PRED_TYPE", usage );
          }
        }
        // ensure valid numeric usage value
        else if( type[0].equals( "usage" ) )
        {
          if( ! (
            usage[0].equalsIgnoreCase( "4" )
            || usage[0].equalsIgnoreCase( "1" )
            || usage[0].equalsIgnoreCase( "2" )
            || usage[0].equalsIgnoreCase( "8" )
            || usage[0].equalsIgnoreCase( "*" )
            // 9: cert signing
            || usage[0].equalsIgnoreCase( "9" )
            ) )
          {
            throw new OCMRAPolicyException
                ( "OCA_POLICY_INVALID_PRED_USAGE", usage );
          }
        }
        // ensure DN's are valid
        else if( type[0].equals( "dn" ) )
        {
          try
          {
            // "*" is accepted as a wildcard DN without being parsed.
            if( ! usage[0].equalsIgnoreCase("*") )
            {
              new X500Name( usage[0] );
            }
          }
          catch( Exception e )
          {
            throw new OCMRAPolicyException
                ( "OCA_POLICY_INVALID_DN", usage );
          }
        }
        else
        {
          // Any field other than type, usage or dn is rejected.
          throw new OCMRAPolicyException
              ( "OCA_POLICY_INVALID_PRED_TYPE", type );
        }
        // ensure valid Boolean operator
        if( opr[0].equals( "==" ) || opr[0].equals( "!=" ) )
          {}
        else
        {
          throw new OCMRAPolicyException( "OCA_POLICY_INVALID_OPERATOR", opr );
        }
      }
    }
    catch( Exception e )
    {
      OCMExceptionHandler.handler( e );
    }
    return valid;
  }
  
  /**
   * Determine if a predicate applies to a certificate request.
   * All "and"-joined clauses must match; an empty predicate does not match.
   * For predicate types:
   * <blockquote>
   * type or usage
   * <blockquote>
   * returns true if the certificate request matches the usage or type
   * specified in the predicate, or if the predicate value is '*'.
   * </blockquote>
   * DN
   * <blockquote>
   * Both distinguished names are put into a fixed component order; the
   * request's distinguished name must end with the predicate's one.
   * The request's distinguished name must contain a CN.
   * </blockquote>
   * 
   * @param p The certificate request object
   * @param predicate The predicate expression to test for
   * @see com.ixvetro.cert.X500Name
   */
  public static boolean isPredicateMatched
         ( OCAPolicyRequest p, String predicate ) throws OCMException
  {
    // Stays false for an empty predicate, since the loop body never runs.
    boolean valid = false;
    try
    {
      // Each clause overwrites valid, and the loop leaves at the first false, so the result is the
      // AND of all clauses.
      Vector parsedPredicate = parseString( predicate );
      
    outerLoop:
      for( int i = 0; i < parsedPredicate.size(); i += 3 )
      {
        String field    = (String) parsedPredicate.elementAt( i   );
        String operator = (String) parsedPredicate.elementAt( i+1 );
        String value    = (String) parsedPredicate.elementAt( i+2 ) ;
        
        // ensure valid predicate type
        if( field.equals( "type" ) )
        {
          // The value is validated even after earlier clauses matched. An invalid value goes to
          // the handler rather than giving false.
          if( ! (
               value.equalsIgnoreCase( "client"  )
            || value.equalsIgnoreCase( "server"  )
            || value.equalsIgnoreCase( "*"       )
            || value.equalsIgnoreCase( "ca"      )
          ) )
          {
            throw new OCMRAPolicyException("OCA_POLICY_INVALID_PRED_TYPE" );
          }
          String s1 = policyRequestValue( p, field );
          // Operators are not validated in this method; any operator other than "==" is treated as
          // "!=".
          if( operator.equals( "==" ) )
            valid = isValueMatched( s1, value );
          else // "!="
            valid = ! isValueMatched( s1, value );
        }
        // ensure valid numeric usage value
        else if( field.equals( "usage" ) )
        {
          if( ! (
            value.equalsIgnoreCase( "4" )
            || value.equalsIgnoreCase( "1" )
            || value.equalsIgnoreCase( "2" )
            || value.equalsIgnoreCase( "8" )
            || value.equalsIgnoreCase( "*" )
            // 9: cert signing
            || value.equalsIgnoreCase( "9" )
            ) )
          {
            throw new OCMRAPolicyException( "OCA_POLICY_INVALID_PRED_USAGE" );
          }
          String s1 = policyRequestValue( p, field );
          if( operator.equals( "==" ) )
            valid = isValueMatched( s1, value );
          else // "!="
            valid = ! isValueMatched( s1, value );
        }
        // predicate is user DN
        else if( field.equals( "dn" ) )
        {
          String predDNString = null;
          X500Name predDN = null;
          X500Name userDN = null;
          String userDNString = null;
          try
          {
            if( value.equalsIgnoreCase("*") )
            {
              // An empty predicate DN makes the pattern ".*". Then "==" matches every request DN
              // that can be corrected, and "!=" matches none.
              predDNString = "";
            }
            else
            {
              predDN = new X500Name( value );
              predDNString = predDN.toString();
              // Not a strong match, so a predicate DN may omit CN and name only upper components.
              predDNString = correctDN( predDNString, false );
            }
          }
          catch( Exception e )
          {
            throw new OCMRAPolicyInvalidDNException
                ("OCA_POLICY_INVALID_DN");
          }
          try
          {
            userDN = new X500Name( policyRequestValue( p, "dn" ) );
            userDNString = userDN.toString();
            // Strong match: a request DN without CN fails here and is reported as an invalid
            // predicate DN.
            userDNString = correctDN( userDNString, true );
          }
          catch( Exception e )
          {
            throw new OCMRAPolicyInvalidDNException
                ( "OCA_POLICY_INVALID_PRED_DN" );
          }
          // Checks to see if the user DN string ends with the predicate string
          String regex = ".*" + Pattern.quote( predDNString );
          Pattern pattern = Pattern.compile( regex );
          Matcher match = pattern.matcher( userDNString );
          if( operator.equals( "==" ) )
          {
            valid = match.matches();
          }
          else // "!="
          {
            valid = ! match.matches();
          }
        }
        // stop at the first clause that does not match
        if( valid == true )
        {
          continue outerLoop;
        }
        break outerLoop;
      }
    }
    catch( Exception e )
    {
      OCMExceptionHandler.handler( e );
    }
    return valid;
  }
  
  /**
   * Returns true if the string is in the array, case insensitive.
   */
  public static boolean stringBelongsToArray( String str, String[] array )
  {
    // An empty array gives false and null elements never match. A null str throws
    // NullPointerException when the array is non-empty.
    boolean valid = false;
    for( int i = 0; i < array.length; i++ )
    {
      if( str.equalsIgnoreCase( array[i] ) )
      {
        valid = true;
        break;
      }
    }
    return valid;
  }

  /**
   * Converts a usage name into its numeric policy code,
   * leaving any other value unmodified.
   */
  static String getPolicyCertUsage( String usage )
  {
    // SSLClient and SSLServer both map to "4", so getClientCertUsage needs the type to tell them
    // apart again. A null usage throws NullPointerException.
    String myCertUsage = usage;
    if( usage.equalsIgnoreCase( "SSLClient" ) )
    {
      myCertUsage = "4";
    }
    else if( usage.equalsIgnoreCase( "SSLServer" ) )
    {
      myCertUsage = "4";
    }
    else if( usage.equalsIgnoreCase( "codeSigning" ) )
    {
      myCertUsage = "8";
    }
    else if( usage.equalsIgnoreCase( "certSigning" ) )
    {
      myCertUsage = "9";
    }
    else if( usage.equalsIgnoreCase( "SMIMESigning" ) )
    {
      myCertUsage = "2";
    }
    else if( usage.equalsIgnoreCase( "SMIMEEncryption" ) )
    {
      myCertUsage = "1";
    }
    return myCertUsage;
  }
  
  /**
   * Converts an integer representation of the certificate usage
   * into a ixvetro client readable string.
   */
  public static String getClientCertUsage( String usage, String isCASigningCert )
  {
    // For "4", the second argument selects SSLServer only when it is "server"; any other value
    // gives SSLClient. A null second argument throws only when usage is "4". Codes not listed are
    // returned unchanged.
    String myCertUsage = usage;
    if( usage.equalsIgnoreCase( "4" ) )
    {
      if( isCASigningCert.equalsIgnoreCase("client") )
      {
        myCertUsage = "SSLClient";
      }
      else if( isCASigningCert.equalsIgnoreCase("server") )
      {
        myCertUsage = "SSLServer";
      }
      else
      {
        myCertUsage = "SSLClient";
      }
    }
    else if( usage.equalsIgnoreCase( "8" ) )
    {
      myCertUsage = "codeSigning";
    }
    else if( usage.equalsIgnoreCase( "9" ) )
    {
      myCertUsage = "certSigning";
    }
    else if( usage.equalsIgnoreCase( "2" ) )
    {
      myCertUsage = "SMIMESigning";
    }
    else if( usage.equalsIgnoreCase( "1" ) )
    {
      myCertUsage = "SMIMEEncryption";
    }
    return myCertUsage;
  }
}
