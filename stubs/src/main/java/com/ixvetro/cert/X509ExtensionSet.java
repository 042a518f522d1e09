// Stand-in for the toolkit's com.ixvetro.cert.X509ExtensionSet: the Extensions SEQUENCE of a
// certificate or request. Adding an extension of a type already present replaces it.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

public class X509ExtensionSet implements ASN1Object, Serializable {

    private static final long serialVersionUID = 1L;

    private Vector m_extensions = new Vector();

    public X509ExtensionSet() {
    }

    /** Reads a DER Extensions SEQUENCE. */
    public X509ExtensionSet(InputStream in) throws IOException {
        input(in);
    }

    static X509ExtensionSet fromBC(Extensions exts) {
        X509ExtensionSet set = new X509ExtensionSet();
        ASN1ObjectIdentifier[] oids = exts.getExtensionOIDs();
        for (int i = 0; i < oids.length; i++)
            set.m_extensions.addElement(X509Extension.fromBC(exts.getExtension(oids[i])));
        return set;
    }

    Extension[] toBCArray() {
        Extension[] all = new Extension[m_extensions.size()];
        for (int i = 0; i < all.length; i++)
            all[i] = ((X509Extension) m_extensions.elementAt(i)).toBC();
        return all;
    }

    Extensions toBC() {
        return new Extensions(toBCArray());
    }

    public void addExtension(X509Extension ext) {
        for (int i = 0; i < m_extensions.size(); i++) {
            if (((X509Extension) m_extensions.elementAt(i)).getOID().equals(ext.getOID())) {
                m_extensions.setElementAt(ext, i);
                return;
            }
        }
        m_extensions.addElement(ext);
    }

    /** The extension of the given type, or null when there is none. */
    public X509Extension getExtension(ASN1ObjectID type) {
        String oid = type.toStringCompact();
        for (int i = 0; i < m_extensions.size(); i++) {
            X509Extension e = (X509Extension) m_extensions.elementAt(i);
            if (e.getOID().equals(oid))
                return e;
        }
        return null;
    }

    public boolean hasExtension(ASN1ObjectID type) {
        return getExtension(type) != null;
    }

    public Vector getExtensions() {
        return m_extensions;
    }

    public int size() {
        return m_extensions.size();
    }

    private byte[] encode() {
        return BCBridge.der(toBC());
    }

    public int length() {
        return encode().length;
    }

    public void output(OutputStream out) throws IOException {
        out.write(encode());
    }

    public void input(InputStream in) throws IOException {
        try {
            m_extensions = fromBC(Extensions.getInstance(
                ASN1Primitive.fromByteArray(BCBridge.readTLV(in)))).m_extensions;
        } catch (IllegalArgumentException e) {
            throw new IOException("not an extension set: " + e.getMessage());
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        for (int i = 0; i < m_extensions.size(); i++) {
            if (i > 0)
                sb.append("; ");
            sb.append(m_extensions.elementAt(i));
        }
        return sb.append('}').toString();
    }
}
