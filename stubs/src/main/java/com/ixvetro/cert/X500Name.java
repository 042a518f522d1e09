// Stand-in for the toolkit's com.ixvetro.cert.X500Name: a distinguished name made of the
// toolkit's X500RDN components. Components are kept in string order (most specific first, as in
// "CN=a,O=b,C=US"); the DER form writes them in the reverse order, as X.501 wants. The string
// form joins the RDN strings with ',' and parses back to an equal name.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1String;
import com.ixvetro.utils.InvalidFormatException;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Sequence;

public class X500Name implements ASN1Object, Serializable {

    private static final long serialVersionUID = 1L;

    private transient Vector m_rdns = new Vector();

    public X500Name() {
    }

    /**
     * Parses a DN string such as "CN=Test,O=Acme,C=US". RDNs are separated by an unescaped ',' or
     * ';' outside quotes. A malformed DN throws InvalidFormatException.
     */
    public X500Name(String dn) {
        StringBuffer sb = new StringBuffer();
        boolean inQuote = false;
        for (int i = 0; i < dn.length(); i++) {
            char c = dn.charAt(i);
            if (c == '\\' && i + 1 < dn.length()) {
                sb.append(c).append(dn.charAt(++i));
                continue;
            }
            if (c == '"')
                inQuote = !inQuote;
            if ((c == ',' || c == ';') && !inQuote) {
                addParsed(sb.toString());
                sb.setLength(0);
            } else
                sb.append(c);
        }
        if (sb.toString().trim().length() > 0 || m_rdns.size() > 0)
            addParsed(sb.toString());
    }

    private void addParsed(String rdn) {
        if (rdn.trim().length() == 0)
            throw new InvalidFormatException("Empty RDN in distinguished name");
        m_rdns.addElement(new X500RDN(rdn.trim()));
    }

    /** Reads a DER Name (SEQUENCE OF RDN). */
    static X500Name fromDER(byte[] der) throws IOException {
        X500Name n = new X500Name();
        n.input(new ByteArrayInputStream(der));
        return n;
    }

    public int size() {
        return m_rdns.size();
    }

    public X500RDN componentAt(int i) {
        return (X500RDN) m_rdns.elementAt(i);
    }

    /** Appends an RDN at the end of the string form. */
    public void addComponent(X500RDN rdn) {
        m_rdns.addElement(rdn);
    }

    /** The value of the first RDN (in string order) holding the type, or null. */
    public ASN1Object getAttributeValue(ASN1ObjectID type) {
        for (int i = 0; i < m_rdns.size(); i++) {
            ASN1Object v = componentAt(i).getValue(type);
            if (v != null)
                return v;
        }
        return null;
    }

    /** The value for an attribute name such as "CN", "C", "DC" or "Email", or null. */
    public ASN1Object getAttributeValue(String name) {
        ASN1ObjectID type = X500RDN.attributeType(name);
        return (type == null) ? null : getAttributeValue(type);
    }

    private String stringValue(ASN1ObjectID type) {
        ASN1Object v = getAttributeValue(type);
        return (v instanceof ASN1String) ? ((ASN1String) v).getValue() : null;
    }

    public String getCommonName() {
        return stringValue(PKIX.id_at_commonName);
    }

    public String getCountryName() {
        return stringValue(PKIX.id_at_countryName);
    }

    public String getEmail() {
        return stringValue(PKIX.emailAddress);
    }

    public String getLocalityName() {
        return stringValue(PKIX.id_at_localityName);
    }

    public String getOrgUnitName() {
        return stringValue(PKIX.id_at_organizationalUnitName);
    }

    public String getOrganizationName() {
        return stringValue(PKIX.id_at_organizationName);
    }

    public String getStateName() {
        return stringValue(PKIX.id_at_stateOrProvinceName);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < m_rdns.size(); i++) {
            if (i > 0)
                sb.append(',');
            sb.append(componentAt(i).toString());
        }
        return sb.toString();
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof X500Name))
            return false;
        X500Name other = (X500Name) o;
        if (other.size() != size())
            return false;
        for (int i = 0; i < size(); i++)
            if (!componentAt(i).equals(other.componentAt(i)))
                return false;
        return true;
    }

    /** Ignores case and white space, as X500RDN.equals does for PrintableStrings. */
    public int hashCode() {
        return toString().toLowerCase().replaceAll("\\s", "").hashCode();
    }

    byte[] encode() {
        byte[][] parts = new byte[m_rdns.size()][];
        for (int i = 0; i < parts.length; i++)
            parts[i] = Utils.toBytes(componentAt(parts.length - 1 - i));
        return BCBridge.wrap(0x30, parts);
    }

    public int length() {
        return encode().length;
    }

    public void output(OutputStream out) throws IOException {
        out.write(encode());
    }

    public void input(InputStream in) throws IOException {
        ASN1Sequence seq = BCBridge.readSequence(in, "not a distinguished name");
        Vector v = new Vector();
        for (int i = seq.size() - 1; i >= 0; i--)
            v.addElement(new X500RDN(new ByteArrayInputStream(
                seq.getObjectAt(i).toASN1Primitive().getEncoded())));
        m_rdns = v;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(encode());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        m_rdns = new Vector();
        input(new ByteArrayInputStream((byte[]) in.readObject()));
    }
}
