package oracle.security.oca.request;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.SPKAC;
import com.ixvetro.cert.X509;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;


/**
 * This class contains Request Http Parameter
 * needed in creating the OCMRequestInfo objects.
 */
public class OCMRequestHttpParam
    implements OCMIAttr
{
    ///////////////////////////////////////////////////////////////////////////
    // private data
    ///////////////////////////////////////////////////////////////////////////
    private Hashtable mParamTable = null;

    private OCMTracer mLogger = null;
    private String name = "OCMRequestHttpParam";

    public final static String CERT_NEW_REQUEST_HEADER =
        "-----BEGIN NEW CERTIFICATE REQUEST-----";

    public final static String CERT_NEW_REQUEST_END =
        "-----END NEW CERTIFICATE REQUEST----";

    public final static String CERT_REQUEST_HEADER =
        "-----BEGIN CERTIFICATE REQUEST-----";

    public final static String CERT_REQUEST_END =
        "-----END CERTIFICATE REQUEST----";

    public final static String CERT_RENEWAL_HEADER =
        "-----BEGIN RENEWAL CERTIFICATE REQUEST-----";

    public final static String CERT_RENEWAL_END =
        "-----END RENEWAL CERTIFICATE REQUEST-----";

    public final static String CERT_HEADER = "-----BEGIN CERTIFICATE-----";

    public final static String CERT_END = "-----END CERTIFICATE-----";

    public static final int LOG_USER = 20;   // for user context 

    public static final int LOG_ADMIN = 10;   // for admin context       
    public static final String className = "OCMRequestHttpParam";

    ///////////////////////////////////////////////////////////////////////////
    // public constructors
    ///////////////////////////////////////////////////////////////////////////

    /*
     This constructor adds parameters from servlet to the hashtable.
     */
    public OCMRequestHttpParam(HttpServletRequest req)
    {
        // Initialize parameter table
        mParamTable = new Hashtable();
        
        // The container may return null here, in which case the table stays empty.
        Enumeration parameters = req.getParameterNames();
        if (parameters != null)
        {
            while (parameters.hasMoreElements())
            {
                String parameterName = (String) parameters.nextElement();
                // Each value is re-read as UTF-8; a missing value is stored as the '\0' Character
                // marker by addStringValue.
                addStringValue(parameterName,
                    convertToUTF8(req.getParameter(parameterName)));
            }
        }       
    }
    /**
        Creates a <code>OCMRequestHttpParam</code> containing the values stored
        in the specified <code>OCMParam</code> instance. Doesn't copy the
        query string.

        @param request
            Request data for creating a <code>OCMRequestHttpParam</code>

        @param in_logger
            Tracer used by this instance
    */
    public OCMRequestHttpParam(OCMParam request, OCMTracer in_logger)
    {
        String      METHOD_NAME = "OCMRequestHttpParam";

        mLogger = in_logger;
        mParamTable = new Hashtable();

        // A null source yields an empty table rather than an error.
        if (request == null)
            return;
        
        // OCMParam is itself the enumeration of its entries
        Enumeration elements = request;        
                 
        while (elements.hasMoreElements())
        {
            OCMParamEntry param = (OCMParamEntry)elements.nextElement();
            // A null entry ends the copy; entries after it are not read.
            if (param == null)
                return;
                
            String paramName = param.getName();
            String paramValue = param.getValue();

            // A null value is stored as a '\0' Character so the key still exists in the table.
            if (paramValue == null)
                mParamTable.put(paramName, new Character('\0'));
            else
                mParamTable.put(paramName, convertToUTF8(paramValue));
        }
    }    
    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////
    /**
        Creates a <code>OCMRequestHttpParam</code> containing the values stored
        in the specified <code>OCMParam</code> instance. Doesn't copy the
        query string.

        @param params
            Request data for creating a <code>OCMRequestHttpParam</code>
    */    
    public OCMRequestHttpParam(OCMParam params)
    {
        final String      METHOD_NAME = "OCMRequestHttpParam(OCMParam params)";                
        
        mParamTable = new Hashtable();

        if (params == null)
            return;
        
        // OCMParam is itself the enumeration of its entries
        Enumeration elements = params;        
                 
        while (elements.hasMoreElements())
        {
            OCMParamEntry param = (OCMParamEntry)elements.nextElement();
            // A null entry ends the copy; entries after it are not read.
            if (param == null)
                return;
                
            String paramName = param.getName();
            String paramValue = param.getValue();

            // A null value is stored as a '\0' Character so the key still exists in the table.
            if (paramValue == null)
                mParamTable.put(paramName, new Character('\0'));
            else
                mParamTable.put(paramName, convertToUTF8(paramValue));
        }
    }

    /**
        Creates a OCMRequestHttpParam containing no values.
    */
    public OCMRequestHttpParam()
    {
        mParamTable = new Hashtable() ;
    }

    // ////////////////////////////////////////////////////////////////////////
    // implement OCMIAttr methods
    // ////////////////////////////////////////////////////////////////////////
    /**
        Checks the existence of the attribute with the specified name.

        @param name
                        Name of the attribute.

        @return Indicates whether the specified attribute exists.
    */
    public boolean isValuePresent( String name )
    {
        // True also for keys set to the '\0' marker, since only a null lookup counts as absent.
        return(mParamTable.get(name) != null);
    }

    /**
        Adds the name/value pair to the instance.

        @param name
                        Name of the attribute.

        @param value
                        String value to be set.

        @return the previous value of the specified key in this hashtable, or
            null if it did not have one.
    */
    public Object addStringValue( String name, String value )
    {
        // Hashtable rejects null values, so null is replaced by a '\0' Character marker.
        if(value == null)
        {    
            return mParamTable.put(name, new Character('\0'));
        }    
        else    
        {    
            return mParamTable.put(name, value);    
        }    
    }

    /**
        Gets the attribute value as a String.

        @param name
                        Name of the attribute.

        @return Attribute value as a String

        @exception OCMBaseException
                        The attribute does not exist.
    */
    public String getValueAsString( String name )
        throws OCMBaseException
    {
        if(mParamTable.get(name) != null)
        {
            // A key holding the '\0' Character marker or any other non-String value throws
            // ClassCastException here.
            return (String) mParamTable.get(name);
        }
        else
        {
            throw new OCMBaseException("attrNotFound1", name);
        }
    }

    /**
        Gets the attribute value as a String. Returns the default value
        specified when the attribute has no value.

        @param name
                        Name of the attribute.

        @param defaultStringValue
                        OCMDefault value to be returned when the attribute does 
                        not exist.

        @return Attribute value as a String
    */
    public String getValueAsString( String name, String defaultStringValue )
    {
        // The cast runs before the null check, so a non-String value throws ClassCastException
        // instead of returning the default.
        String valueString = (String) mParamTable.get(name);
        
        if(valueString != null)
        {
             return valueString;
        }   
        else
        {    
             return defaultStringValue;
        }
    }

    /**
        Gets the attribute value as an int.

        @param name
                        Name of the attribute.

        @return Attribute value as an int

        @exception OCMBaseException
                        The attribute does not exist.
    */
    public int getValueAsInt( String name )
        throws OCMBaseException
    {
        if(mParamTable.get(name) != null)
        {
            try
            {
                // A value that is not a decimal int propagates NumberFormatException to the
                // caller, unlike the defaulted overload.
                return new Integer((String) mParamTable.get(name)).intValue();
            }
            catch( NumberFormatException ex )
            {
                throw ex;
            }
        }
        else
        {
            throw new OCMBaseException("attrNotFound1", name);
        }
    }

    /**
        Gets the attribute value as an int. Returns the default value specified
        when the attribute has no value.

        @param name
                        Name of the attribute.

        @param defaultIntValue
                        OCMDefault value to be returned when the attribute does not 
                        exist.

        @return Attribute value as an int
    */
    public int getValueAsInt( String name, int defaultIntValue )
    {
        if(mParamTable.get(name) != null)
        {
            try
            {
                // Parse failures fall back to the default, so "abc" and an absent key give the
                // same result.
                return new Integer((String) mParamTable.get(name)).intValue();
            }
            catch( NumberFormatException ex )
            {
                return defaultIntValue;
            }
        }
        else
        {
            return defaultIntValue;
        }
    }

    /**
        Gets the attribute value as a BigInteger.

        @param name
                        Name of the attribute.

        @return Attribute value as a BigInteger.

        @exception OCMBaseException
                        The attribute does not exist.
    */
    public BigInteger getValueAsBigInteger(String name)
        throws OCMBaseException
    {
        String paramValue = (String) mParamTable.get(name);
        BigInteger bigIntegerValue = null;

        if (paramValue != null)
        {
            try
            {
                // Decimal is tried first, so "10" reads as ten and "ff" falls through to hex as
                // 255.
                bigIntegerValue = new BigInteger(
                    paramValue, 10); // Decimal value
            }
        
            catch( NumberFormatException ex )
            {           
                try
                {
                    bigIntegerValue = new BigInteger(
                        paramValue, 16); // HEX value           
                }
                catch( NumberFormatException ex1 )
                {           
                   
                    // Only input that is neither decimal nor hex reaches here, with the hex parse
                    // error attached.
                    throw new OCMBaseException("invalidAttrType2",
                                                       new Object[] { name, ex1 });
                }
            }
        }
        else
        {
            throw new OCMBaseException("attrNotFound1", name);
        }
        // End of if statement

        return bigIntegerValue;
    }

    /**
        Gets the attribute value as a BigInteger. Returns the default value
        specified when the request doesn't contain the specified parameter.

        @param name
                        Name of the attribute.

        @param defaultBigIntValue
                        OCMDefault value to be returned when the attribute does not 
                        exist.

        @return Attribute value as a BigInteger
    */
    public BigInteger getValueAsBigInteger( String name,
                                            BigInteger defaultBigIntValue )
    {
        try
        {        
            // Both a missing key and an unparsable value return the default.
            return(getValueAsBigInteger(name));
        }
        catch( OCMBaseException ex )
        {
            return defaultBigIntValue;
        }
    }
        
    /**
        Gets the key generation information object (a SPKAC) of the attribute.

        @param name
                        Name of the attribute.

        @param defaultSPKACValue
                        OCMDefault value to be returned when the attribute does not 
                        exist.

        @return the key generation information object (a SPKAC).

        @exception IOException
                        An I/O error occurred reading the attribute data.
    */
    public SPKAC getValueAsKeyGenInfo( String name,
                                       SPKAC defaultSPKACValue )
        throws OCMBaseException, IOException
    {
        if(mParamTable.get(name) != null)
        {             
            // The stored text is handed to the SPKAC constructor unchanged, without PEM
            // unwrapping.
            return new SPKAC( null , (String) mParamTable.get(name));            
        }
        else
        {
            return defaultSPKACValue;
        }
    }         

    /*
     Gets the PKCS10 Certificate Request of the attribute. 

     @param name
                     Name of the attribute.

     @return the PKCS10 object.

     @exception OCMBaseException
                     Something is wrong with reading the certificate request 
                     or unable to create a PKCS10 object from the certificate.

    */
    public CertificateRequest getValueAsRawPKCS10( String name )
        throws OCMBaseException
    {
        if(mParamTable.get(name) != null)
        {   
            // When enrolling certificate via Web interface, 
            // we should get header/tail
            String encodedCert = unwrap((String) mParamTable.get(name), false);            
            // Body text that unwrap could not read is reported as empty content.
            if(encodedCert == null)                
            {
                throw new OCMBaseException("invalidAttrValue2", new Object[] {name, "Empty Content"});                                
            }               
            
            try
            {
                return decodePKCS10(encodedCert);
            }
            catch(Exception ex)
            {
                // Any decoding or parsing failure is wrapped with the attribute name.
                throw new OCMBaseException("invalidAttrValue2", new Object[] {name, ex});
            }    
        }     
        else 
        {
            throw new OCMBaseException("attrNotFound1", name);
        }        
    }

     /*
     Gets the PKCS10 Certificate Request of the attribute. 
     If PKCS10 cannot be found, defaultValue is returned
     

     @param name
                     Name of the attribute.

     @param defaultValue
                     Default value to be returned.
                     
     @return the PKCS10 value.

     @exception OCMBaseException
                     An internal error occurred.

    */
    public CertificateRequest getValueAsRawPKCS10( String name, CertificateRequest defaultValue )
        throws OCMBaseException
    {
        if(mParamTable.get(name) != null)
        {   
            // When enrolling certificate via Web interface, 
            // we should get header/tail
            String encodedCert = unwrap((String) mParamTable.get(name), false);            
            if(encodedCert == null)                
            {
                return defaultValue;                                
            }               
            
            try
            {
                // Decoding failures are swallowed, so a malformed request returns the default like
                // an absent one.
                return decodePKCS10(encodedCert);
            }
            catch(Exception ex)
            {
                // Do nothing
            }    
        }     
        
        return defaultValue;            
    } 
            
    /*
     This method is to get certificate as a X509 object.
     If certificate cannot be found, defaultValue is returned.
    */
    public X509 getValueAsRawCert( String name, X509 defaultValue )
        throws OCMBaseException
    {
        
        if(mParamTable.get(name) != null)
        {   
            // When enrolling certificate via Web interface, 
            // we should get header/tail
            String encodedCert = unwrap((String) mParamTable.get(name), false);

            if(encodedCert == null)                
            {
                return defaultValue;                                
            }                     

            try
            {
                // Decoding failures are swallowed, so a malformed certificate returns the default
                // like an absent one.
                return decodeCert(encodedCert); 
            }
            catch(Exception ex)
            {
                // Do nothing
            }    
        }                   
        return defaultValue;       
    }    


    /*
     This method is to get revocation reason as CRLReason object.
     The revocation reason is stored as a String and converted
     through its integer value.
     If an unknown value is supplied, UNSPECIFIED is used as default.


     If revocation reason is found, return CRLReason 
    */
    public CRLReason getValueAsCRLReason( String name )
        throws OCMBaseException
    {
        // Throws if the revocation reason does not exist.
        int revReason = getValueAsInt(name);        

        // Set CertificateReason as UNSPECIFIED as default.
        CRLReason rtnValue = CRLReason.UNSPECIFIED;        
        
        try
        {
            // Value 7 and any value outside 1 to 8 fall through to UNSPECIFIED.
            switch(revReason)
            {
                case 1: 
                    {
                        rtnValue = CRLReason.KEY_COMPROMISE;
                        break;
                    } 
                case 2: 
                    {
                        rtnValue = CRLReason.CA_COMPROMISE;
                        break;
                    }     
                case 3: 
                    {
                        rtnValue = CRLReason.AFFILIATION_CHANGE;
                        break;
                    }
                case 4: 
                    {
                        rtnValue = CRLReason.SUPERSEDED;
                        break;
                    }
                case 5: 
                    {
                        rtnValue = CRLReason.CESSATION_OF_OPERATION;
                        break;
                    }
                case 6: 
                    {
                        rtnValue = CRLReason.CERTIFICATE_HOLD;
                        break;
                    }    
                case 8: 
                    {
                        rtnValue = CRLReason.REMOVE_FROM_CRL;
                        break;
                    }    
                default: 
                    {
                        rtnValue = CRLReason.UNSPECIFIED;
                        break;
                    }                                                                                 
            }      
        }            
        catch(Exception ex)     
        {        
            rtnValue = CRLReason.UNSPECIFIED;
        }
              

        return rtnValue;
    }
    ///////////////////////////////////////////////////////////////////////////////
    // Generic access to the parameter table
    ////////////////////////////////////////////////////////////////////////////////                
    /**
        This metod to set/replace Hashtable
        
        @param name 
                Name of the attribute.
                
        @param in_obj
                Value to be set.
     */           
    public void set(String name, Object in_obj)
    {                                                        
        // Stores any object, unlike addStringValue; a null value makes Hashtable throw
        // NullPointerException.
        mParamTable.put(name, in_obj);
    }
    /**
        This metod to find a certain param, using a key.
        
        @param name 
                Name of the attribute.   
                             
        @return Object
     */            
    public Object get(String name)
    {
        return mParamTable.get(name);       
    } 
    /**
        This metod to delete a certain param, using a key.
        
        @param in_name 
                Name of the attribute.   
    */   
    public void delete(String in_name)
    {                          
        mParamTable.remove(in_name);
    }    
    /**
        This metod is to return Enumeration which holds
        keys of Hashtable

        @return Enumeration which holds keys
     */                    
    public Enumeration getElements()
    {                                                     
        // Returns keys, not values, just as elements() does.
        return mParamTable.keys();
    }  
    /**
        This metod is to return Enumeration which holds
        keys of Hashtable

        @return Enumeration which holds keys
     */                        
    public Enumeration elements()
    {
        // Returns keys, not values, despite the method name.
        return mParamTable.keys();
    }    
   
    // To decode PEM formatted string, we add methods     
    private String  unwrap(String encodedPKCS10, boolean required)
        throws OCMBaseException    
    {            
        // Finds the first known PEM marker pair, strips the markers, then removes all whitespace
        // so the base64 body is one string.
        int startIndex = 0;
        int endIndex = 0;
        String header = null;
    

        if (header == null)
        {
            startIndex = encodedPKCS10.indexOf(CERT_NEW_REQUEST_HEADER);
            endIndex = encodedPKCS10.indexOf(CERT_NEW_REQUEST_END);
            // A header or a trailer alone is enough to choose this marker pair, so either index
            // may still be -1.
            if (startIndex != -1 || endIndex != -1)                            
            {
                header = CERT_NEW_REQUEST_HEADER;
            }
        } 
        
        if (header == null)
        {
            startIndex = encodedPKCS10.indexOf(CERT_REQUEST_HEADER);
            endIndex = encodedPKCS10.indexOf(CERT_REQUEST_END);
            if (startIndex != -1 || endIndex != -1)                            
            {
                header = CERT_REQUEST_HEADER;
            }
        }
        
        if (header == null)
        {
        	startIndex = encodedPKCS10.indexOf(CERT_RENEWAL_HEADER);
            endIndex = encodedPKCS10.indexOf(CERT_RENEWAL_END);
            if (startIndex != -1 || endIndex != -1)                            
                header = CERT_RENEWAL_HEADER;
        }
        
        if (header == null)
        {
            startIndex = encodedPKCS10.indexOf(CERT_HEADER);
            endIndex = encodedPKCS10.indexOf(CERT_END);
            if (startIndex != -1 || endIndex != -1)                            
            {
                header = CERT_HEADER;
            }
        }

        // Every caller passes false, so a missing header or trailer is not rejected here.
        if(startIndex == -1 && required)
        {
            throw new OCMBaseException("missingPkcs10Header"); 
        }
        if(endIndex == -1 && required)
        {
            throw new OCMBaseException("missingPkcs10Trailer");
        }
                
        // With no marker the whole input is kept as the body; with a marker, a missing trailer
        // gives endIndex -1 and substring throws.
        if (header != null)
        {
            encodedPKCS10 = encodedPKCS10.substring
                                    (startIndex + header.length(),
                                    endIndex);           
                         		
        }
		
		// Tabs, line breaks and spaces inside the base64 body are dropped before decoding.
		StringTokenizer st = new StringTokenizer(encodedPKCS10,"\t\r\n ");		
				
		StringBuffer buffer = new StringBuffer();
		while (st.hasMoreTokens())		
			buffer.append(st.nextToken());
        
		return buffer.toString();
    }  

    private CertificateRequest decodePKCS10(String encoded)
            throws IOException, SignatureException, NoSuchAlgorithmException     
    {
    	java.util.Base64.Decoder decoder = null;
        byte[] raw = null;
        CertificateRequest returnValue = null;

		try
		{
		
			decoder = java.util.Base64.getMimeDecoder();
			// The base64 body is decoded to DER bytes and then parsed as a PKCS#10 request.
			raw = decoder.decode(encoded);
			returnValue = new CertificateRequest(raw);			
		}
		catch(IOException ex)
		{
			throw ex;
		}		
        return returnValue;        
    }   
    
    private X509 decodeCert(String encoded)
            throws IOException, SignatureException, NoSuchAlgorithmException     
    {
        java.util.Base64.Decoder decoder = null;
        byte[] raw = null;        
        X509 returnValue = null;
		try                
		{            
			decoder = java.util.Base64.getMimeDecoder();
			// The base64 body is decoded to DER bytes and then parsed as an X.509 certificate.
			raw = decoder.decode(encoded);
			returnValue = new X509(raw); 
			
		}
		catch(IOException ex)
		{
			throw ex;
		}		
        return returnValue;        
    } 
    private String convertToUTF8(String text)
    {
    	String retString = null;
        try
    	{
            // Re-reads the characters as UTF-8 bytes; a null text throws NullPointerException
            // here.
            retString = new String(text.getBytes("ISO-8859-1"), "UTF-8");
        }
        catch(UnsupportedEncodingException ex) 
        {    
    	    // On failure the error is traced and null is returned.
    	    OCMTrace.admin("Conversion ERROR: " + ex.toString());           
    	}  
    	return retString;  
    }
}
// End of file
