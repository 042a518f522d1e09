// Stand-in for the toolkit's com.ixvetro.cert.PKCS7: a certs-only PKCS#7 SignedData (no signers)
// carrying certificates and CRLs in the order they were added, as the JDK's CertificateFactory
// reads it.
package com.ixvetro.cert;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLSet;
import org.bouncycastle.asn1.DLTaggedObject;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;

public class PKCS7 {

    private Vector m_certs = new Vector();
    private Vector m_crls = new Vector();

    public PKCS7() {
    }

    /** Reads a DER (or BER) PKCS#7 ContentInfo holding SignedData. */
    public PKCS7(InputStream in) throws IOException {
        SignedData sd;
        try {
            ContentInfo ci = ContentInfo.getInstance(
                ASN1Primitive.fromByteArray(BCBridge.readTLV(in)));
            if (!CMSObjectIdentifiers.signedData.equals(ci.getContentType()))
                throw new IOException("PKCS#7 content is not SignedData");
            sd = SignedData.getInstance(ci.getContent());
        } catch (IllegalArgumentException e) {
            throw new IOException("not a PKCS#7 structure: " + e.getMessage());
        }
        ASN1Set certs = sd.getCertificates();
        for (int i = 0; certs != null && i < certs.size(); i++)
            m_certs.addElement(new X509(certs.getObjectAt(i).toASN1Primitive().getEncoded("DER")));
        ASN1Set crls = sd.getCRLs();
        for (int i = 0; crls != null && i < crls.size(); i++)
            m_crls.addElement(new CRL(new ByteArrayInputStream(
                crls.getObjectAt(i).toASN1Primitive().getEncoded("DER"))));
    }

    public void addCertificate(X509 cert) {
        m_certs.addElement(cert);
    }

    public void addCRL(CRL crl) {
        m_crls.addElement(crl);
    }

    /** The certificates (X509) in their order in the structure. */
    public Vector getCertificates() {
        return m_certs;
    }

    public byte[] getEncoded() {
        try {
            ASN1EncodableVector certs = new ASN1EncodableVector();
            for (int i = 0; i < m_certs.size(); i++)
                certs.add(ASN1Primitive.fromByteArray(((X509) m_certs.elementAt(i)).getEncoded()));
            ASN1EncodableVector crls = new ASN1EncodableVector();
            for (int i = 0; i < m_crls.size(); i++)
                crls.add(ASN1Primitive.fromByteArray(((CRL) m_crls.elementAt(i)).getEncoded()));

            ASN1EncodableVector sd = new ASN1EncodableVector();
            sd.add(new ASN1Integer(1));
            sd.add(new DERSet());
            sd.add(new DERSequence(CMSObjectIdentifiers.data));
            if (certs.size() > 0)
                sd.add(new DLTaggedObject(false, 0, new DLSet(certs)));
            if (crls.size() > 0)
                sd.add(new DLTaggedObject(false, 1, new DLSet(crls)));
            sd.add(new DERSet());
            return new ContentInfo(CMSObjectIdentifiers.signedData, new DLSequence(sd))
                .getEncoded("DL");
        } catch (IOException e) {
            throw new IllegalStateException("cannot encode PKCS#7: " + e);
        }
    }
}
