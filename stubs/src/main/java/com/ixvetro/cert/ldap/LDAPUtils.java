// Stand-in for the toolkit's com.ixvetro.cert.ldap.LDAPUtils: directory helpers over JNDI.
package com.ixvetro.cert.ldap;

import com.ixvetro.cert.X509;

import java.io.IOException;

import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

public class LDAPUtils {

    public LDAPUtils() {
    }

    /** Adds the certificate's DER as a userCertificate value of the entry named by its subject. */
    public static void addUserCert(X509 cert, DirContext ctx) throws IOException, NamingException {
        byte[] der = cert.getEncoded();
        if (der == null)
            throw new IOException("Certificate is not signed");
        ModificationItem[] mods = {
            new ModificationItem(DirContext.ADD_ATTRIBUTE,
                                 new BasicAttribute("userCertificate;binary", der)) };
        ctx.modifyAttributes(cert.getSubject().toString(), mods);
    }
}
