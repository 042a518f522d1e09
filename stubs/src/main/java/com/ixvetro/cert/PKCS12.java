// Stand-in for the toolkit's com.ixvetro.cert.PKCS12: a password-protected PKCS#12 (PFX) file of
// safes, over BouncyCastle's pkcs classes. Files it writes carry a SHA-1 HMAC and 3DES-encrypted
// keys and safes, and load in the JDK's PKCS12 KeyStore.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Utils;
import com.ixvetro.crypto.PrivateKeyPKCS8;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.InputDecryptorProvider;
import org.bouncycastle.operator.OutputEncryptor;
import org.bouncycastle.operator.bc.BcDefaultDigestProvider;
import org.bouncycastle.pkcs.PKCS12PfxPdu;
import org.bouncycastle.pkcs.PKCS12PfxPduBuilder;
import org.bouncycastle.pkcs.PKCS12SafeBag;
import org.bouncycastle.pkcs.PKCS12SafeBagFactory;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.PKCSException;
import org.bouncycastle.pkcs.bc.BcPKCS12MacCalculatorBuilder;
import org.bouncycastle.pkcs.bc.BcPKCS12MacCalculatorBuilderProvider;
import org.bouncycastle.pkcs.bc.BcPKCS12PBEOutputEncryptorBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEInputDecryptorProviderBuilder;

public class PKCS12 {

    private String m_password;
    private Vector m_authSafes = new Vector();

    public PKCS12() {
    }

    /** Reads a PFX, checking its MAC and decrypting its safes and keys with the password. */
    public PKCS12(String password, InputStream in) throws IOException {
        m_password = password;
        char[] pw = password.toCharArray();
        try {
            PKCS12PfxPdu pfx = new PKCS12PfxPdu(BCBridge.readTLV(in));
            if (pfx.hasMac() && !pfx.isMacValid(
                    new BcPKCS12MacCalculatorBuilderProvider(BcDefaultDigestProvider.INSTANCE), pw))
                throw new IOException("PKCS#12 integrity check failed: wrong password?");
            InputDecryptorProvider dec = new JcePKCSPBEInputDecryptorProviderBuilder()
                .setProvider(new BouncyCastleProvider()).build(pw);
            ContentInfo[] infos = pfx.getContentInfos();
            for (int i = 0; i < infos.length; i++) {
                boolean encrypted = infos[i].getContentType().equals(PKCSObjectIdentifiers.encryptedData);
                PKCS12Safe safe = new PKCS12Safe(this, encrypted ? PKCS12Safe.ENCRYPTED : 0);
                PKCS12SafeBag[] bags = encrypted ? new PKCS12SafeBagFactory(infos[i], dec).getSafeBags()
                    : new PKCS12SafeBagFactory(infos[i]).getSafeBags();
                for (int j = 0; j < bags.length; j++) {
                    PKCS12Bag bag = readBag(safe, bags[j], dec);
                    if (bag != null) {
                        bag.readAttributes(bags[j].getAttributes());
                        safe.addBag(bag);
                    }
                }
                m_authSafes.addElement(safe);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot read PKCS#12: " + e);
        }
    }

    /** The toolkit bag for a bag read from the file; null for a type it does not keep. */
    private static PKCS12Bag readBag(PKCS12Safe safe, PKCS12SafeBag bag, InputDecryptorProvider dec)
        throws Exception {
        ASN1ObjectIdentifier type = bag.getType();
        if (type.equals(PKCSObjectIdentifiers.certBag))
            return new PKCS12CertBag(safe, new X509(((X509CertificateHolder) bag.getBagValue()).getEncoded()));
        if (type.equals(PKCSObjectIdentifiers.pkcs8ShroudedKeyBag)) {
            PKCS8EncryptedPrivateKeyInfo info = (PKCS8EncryptedPrivateKeyInfo) bag.getBagValue();
            try {
                return new PKCS12KeyBag(safe, BCBridge.privateKey(info.decryptPrivateKeyInfo(dec)));
            } catch (PKCSException e) {
                return new PKCS12ShroudedKeyBag(new PrivateKeyPKCS8(info.getEncoded()));
            }
        }
        if (type.equals(PKCSObjectIdentifiers.keyBag))
            return new PKCS12KeyBag(safe, BCBridge.privateKey((PrivateKeyInfo) bag.getBagValue()));
        if (type.equals(PKCSObjectIdentifiers.secretBag)) {
            ASN1Sequence s = ASN1Sequence.getInstance(bag.toASN1Structure().getBagValue());
            ASN1Primitive v = ASN1TaggedObject.getInstance(s.getObjectAt(1)).getExplicitBaseObject()
                .toASN1Primitive();
            byte[] der = (v instanceof ASN1OctetString) ? ((ASN1OctetString) v).getOctets()
                : v.getEncoded("DER");
            return new PKCS12SecretBag(BCBridge.oid(ASN1ObjectIdentifier.getInstance(s.getObjectAt(0))),
                                       ASN1Utils.inputASN1Object(der));
        }
        return null;
    }

    /** The PBE-SHA1-3DES encryptor for keys and encrypted safes. */
    static OutputEncryptor encryptor(char[] password) {
        return new BcPKCS12PBEOutputEncryptorBuilder(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC,
                                                     CBCBlockCipher.newInstance(new DESedeEngine()))
            .setIterationCount(2048).build(password);
    }

    public void setPassword(String password) {
        m_password = password;
    }

    public String getPassword() {
        return m_password;
    }

    public void addAuthSafe(PKCS12Safe safe) {
        m_authSafes.addElement(safe);
    }

    /** The safes (PKCS12Safe) in file order. */
    public Vector getAuthSafes() {
        return m_authSafes;
    }

    public void output(OutputStream out) throws IOException {
        if (m_password == null)
            throw new IOException("PKCS#12 password is not set");
        char[] pw = m_password.toCharArray();
        try {
            PKCS12PfxPduBuilder b = new PKCS12PfxPduBuilder();
            for (int i = 0; i < m_authSafes.size(); i++) {
                PKCS12Safe safe = (PKCS12Safe) m_authSafes.elementAt(i);
                Vector bags = safe.getBags();
                PKCS12SafeBag[] bc = new PKCS12SafeBag[bags.size()];
                for (int j = 0; j < bc.length; j++)
                    bc[j] = new PKCS12SafeBag(((PKCS12Bag) bags.elementAt(j)).toBC(pw));
                if (safe.isEncrypted())
                    b.addEncryptedData(encryptor(safe.password().toCharArray()), bc);
                else
                    for (int j = 0; j < bc.length; j++)
                        b.addData(bc[j]);
            }
            out.write(b.build(new BcPKCS12MacCalculatorBuilder().setIterationCount(2048), pw)
                      .getEncoded("DER"));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot write PKCS#12: " + e);
        }
    }
}
