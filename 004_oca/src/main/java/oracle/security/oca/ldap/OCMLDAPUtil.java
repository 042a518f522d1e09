/*
 * Updates certificate, CRL and password attributes of directory entries through JNDI, and builds
 * an SSL-configured LDAP context that uses a simple bind. Each update method reads or builds the
 * new attribute value, wraps it in ModificationItem objects and applies them in one
 * modifyAttributes call on the entry named by a distinguished name. The S/MIME methods pack the
 * user certificate and the CA certificate from OCMContext into a signed S/MIME structure.
 * removeSMIMECert rebuilds that value the same way addSMIMECert builds it, then removes it from
 * the attribute. Callers supply and own the DirContext, which getLdapContext can create.
 */
package oracle.security.oca.ldap;

import com.ixvetro.ASN1.ASN1Date;
import com.ixvetro.cert.CRL;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.ldap.LDAPUtils;
import com.ixvetro.smime.SmimeSigned;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Security;
import java.util.Hashtable;

import javax.mail.MessagingException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.ldap.InitialLdapContext;

import oracle.security.oca.context.OCMContext;

public class OCMLDAPUtil extends LDAPUtils
{
    /**
     * Public and not final, so reassigning it changes the attribute that both S/MIME methods read
     * and write.
     */
    public static String SMIMEAttrName = "userSMIMECertificate";

	/**
	 * Fetches only the named attribute of the entry, drops the value matching the certificate's
	 * encoded bytes, and replaces the whole attribute with the values that remain. If the entry
	 * lacks the attribute, attributes.get returns null and the remove call throws
	 * NullPointerException.
	 */
	public static void removeCert(X500Name name, X509 edcret, String attributeName, DirContext dtx )
		throws IOException,NamingException
	{
		ModificationItem moditem[] = new ModificationItem[1];
		String libraryAttrName[] = { attributeName };
		Attributes attributes = dtx.getAttributes(name.toString(), libraryAttrName );
		Attribute myAttrib = ( Attribute ) ( attributes.get( attributeName ) );
		// The certificate is matched by these encoded bytes, so the stored value must have been
		// written with the same encoding.
		byte encodedCert [] = Utils.toBytes(edcret);
		myAttrib.remove(encodedCert);
		// Write back the remaining values of the attribute
		moditem[0] = new ModificationItem( DirContext.REPLACE_ATTRIBUTE,  myAttrib);
		// In LDAP, replacing an attribute with no values deletes it, so removing the last
		// certificate removes the attribute from the entry.
		dtx.modifyAttributes( name.toString(), moditem );
	}

    /**
     * The entry is found by the certificate's subject name, and all of its attributes are fetched
     * because the attribute list is null. The value to delete is rebuilt exactly as addSMIMECert
     * builds it, and that byte array is removed from the attribute.
     */
    public static void removeSMIMECert(X509 userCert, DirContext directoryCtx)
    throws IOException,NamingException,MessagingException
    { 
		ModificationItem moditem[] = new ModificationItem[1];
        String userName = userCert.getSubject().toString();
        Attributes attributes = directoryCtx.getAttributes(userName, null );
        Attribute currSMIMECerts = (Attribute) (attributes.get(SMIMEAttrName));
        X509 signerCert = OCMContext.getCACert();
        SmimeSigned newSMIMECerts = new SmimeSigned ();
        newSMIMECerts.addCertificate(userCert);
        newSMIMECerts.addCertificate(signerCert);
        ByteArrayOutputStream smimeCertChain = new ByteArrayOutputStream();
        // This is the same call as in addSMIMECert, so the bytes built here follow the form that
        // method stored.
        newSMIMECerts.writeTo(smimeCertChain,newSMIMECerts.generateContentType(true));
        smimeCertChain.flush();
        byte cert[] = smimeCertChain.toByteArray();
        currSMIMECerts.remove(cert);

		// Write back the remaining values of the attribute
		moditem[0] = new ModificationItem( DirContext.REPLACE_ATTRIBUTE,  currSMIMECerts);
		directoryCtx.modifyAttributes( userName, moditem );
    }
    
	/**
	 * Replaces three attributes of the CRL entry in a single modify request: the encoded CRL, the
	 * issuer name as text, and the next-update time. Each one is a REPLACE, so any earlier values
	 * of these attributes are discarded.
	 */
	public static void updateOCACRL(X500Name leaf_dn, CRL crl, DirContext directoryCtx)
		throws IOException,NamingException
	{
        ModificationItem moditem[] = new ModificationItem[3];
        moditem[0] = new ModificationItem( DirContext.REPLACE_ATTRIBUTE,
                            new BasicAttribute("certificateRevocationList;binary",
                            Utils.toBytes(crl)));
        moditem[1] = new ModificationItem( DirContext.REPLACE_ATTRIBUTE,
                             new BasicAttribute("x509issuer",
                             crl.getIssuer().toString()));
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	    // The next-update date is ASN.1-encoded into the buffer, then stored as the String built
	    // from those bytes with the platform default charset.
	    new ASN1Date(crl.getNextDate()).output(baos);
        moditem[2] = new ModificationItem( DirContext.REPLACE_ATTRIBUTE,
        					new BasicAttribute("orclPKINextUpdate",
        					baos.toString()));
		directoryCtx.modifyAttributes(leaf_dn.toString(),moditem);
	}

	/**
	 * REPLACE_ATTRIBUTE sets the whole attribute, so every earlier userpassword value is replaced
	 * by pwd exactly as given.
	 */
	public static void changeOIDPassword(X500Name leaf_dn, String pwd, DirContext directoryCtx)
		throws NamingException
	{
        ModificationItem moditem[] = new ModificationItem[1];
        moditem[0] = new ModificationItem( DirContext.REPLACE_ATTRIBUTE,
                                            new BasicAttribute("userpassword",
                                            pwd));
        directoryCtx.modifyAttributes(leaf_dn.toString(),moditem);
	}

    public static InitialLdapContext getLdapContext(String host,
        String username, String password) throws NamingException
    {
        Hashtable hashtable = new Hashtable();
        hashtable.put("java.naming.factory.initial",
                "com.sun.jndi.ldap.LdapCtxFactory");
        hashtable.put("java.naming.provider.url", "ldap://" + host +
            "/");
        hashtable.put("java.naming.security.authentication",
                "simple");
        hashtable.put("java.naming.security.principal", username);
        hashtable.put("java.naming.security.credentials", password);
        hashtable.put("SSLSocketFactoryImplClass", "oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl");
        Security.setProperty("ssl.SocketFactory.provider", "oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl");
        hashtable.put("java.naming.ldap.factory.socket",
                                "oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl");
        hashtable.put("java.naming.security.protocol", "ssl");
        // The bind happens while the context is constructed, so bad credentials or an unreachable
        // host surface here as a NamingException.
        return new InitialLdapContext(hashtable, null);
    }

    /**
     * Packs userCert and the CA certificate into a signed S/MIME structure and adds the encoded
     * bytes as a new value on the entry named by the certificate subject. ADD_ATTRIBUTE keeps the
     * existing values of the attribute and adds this one.
     */
    public static void addSMIMECert(X509 userCert, DirContext directoryCtx)
    throws IOException,NamingException,MessagingException
    { 
        X509 signerCert = OCMContext.getCACert();
        SmimeSigned newSMIMECerts = new SmimeSigned();
        newSMIMECerts.addCertificate(userCert);
        newSMIMECerts.addCertificate(signerCert);
        ByteArrayOutputStream smimeCertChain = new ByteArrayOutputStream();
        newSMIMECerts.writeTo(smimeCertChain,newSMIMECerts.generateContentType(true));
        smimeCertChain.flush();
        byte cert[] = smimeCertChain.toByteArray();
        ModificationItem moditem[] = new ModificationItem[1];
        moditem[0] = new ModificationItem( DirContext.ADD_ATTRIBUTE,
        new BasicAttribute(SMIMEAttrName + ";binary", cert ));
        directoryCtx.modifyAttributes(userCert.getSubject().toString(),moditem);
    }
}
