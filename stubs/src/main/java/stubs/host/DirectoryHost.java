// Stand-in for the directory server host: an UnboundID in-memory directory over LDAPS on
// localhost, schema checking off, the ";binary" attribute option stripped on writes, holding the
// cn=OracleContext entries the installer and the publisher use. On start it makes a fresh key and
// a self-signed certificate for the host name (and localhost) and writes the certificate to the
// trust store that clients name with oca.ssl.trustStore.
//
// Settings (system properties):
//   oca.ldap.host (localhost)          oca.ldap.port (6636, LDAPS)
//   oca.ldap.plainPort (0 = none; else a plain port and the entry that names the SSL port)
//   oca.ldap.adminDN (cn=orcladmin)    oca.ldap.adminPassword (required)
//   oca.ldap.baseDNs (c=US; more suffixes for user entries, separated by ';')
//   oca.ssl.trustStore (target/hosts/directory-trust.p12)  oca.ssl.trustStorePassword (changeit)
package stubs.host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedAddRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedModifyRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.AddRequest;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModifyRequest;
import com.unboundid.ldap.sdk.RDN;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class DirectoryHost
{
    static final String ORACLE_CONTEXT = "cn=OracleContext";

    public static void main(String[] args) throws Exception
    {
        String host = System.getProperty("oca.ldap.host", "localhost");
        int port = Integer.getInteger("oca.ldap.port", 6636);
        int plainPort = Integer.getInteger("oca.ldap.plainPort", 0);
        String adminDN = System.getProperty("oca.ldap.adminDN", "cn=orcladmin");
        String adminPassword = System.getProperty("oca.ldap.adminPassword");
        if (adminPassword == null || adminPassword.isEmpty())
            throw new IllegalArgumentException("set -Doca.ldap.adminPassword");
        String trustStore = System.getProperty("oca.ssl.trustStore", "target/hosts/directory-trust.p12");
        char[] storePassword = System.getProperty("oca.ssl.trustStorePassword", "changeit").toCharArray();

        List<String> bases = new ArrayList<>();
        bases.add(ORACLE_CONTEXT);
        if (plainPort > 0)
            bases.add("cn=subconfigsubentry");
        for (String b : System.getProperty("oca.ldap.baseDNs", "c=US").split(";"))
            if (!b.trim().isEmpty())
                bases.add(b.trim());

        InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig(bases.toArray(new String[0]));
        cfg.setSchema(null);
        cfg.addAdditionalBindCredentials(adminDN, adminPassword);
        cfg.addInMemoryOperationInterceptor(new BinaryOptionStripper());

        InetAddress address = InetAddress.getByName(host);
        List<InMemoryListenerConfig> listeners = new ArrayList<>();
        listeners.add(InMemoryListenerConfig.createLDAPSConfig("LDAPS", address, port,
            serverContext(host, trustStore, storePassword).getServerSocketFactory(), null));
        if (plainPort > 0)
            listeners.add(InMemoryListenerConfig.createLDAPConfig("LDAP", address, plainPort, null));
        cfg.setListenerConfigs(listeners);

        // The entries live only in this process's memory, so whatever the installer or the
        // publisher writes is gone when it stops, where a real directory server keeps its entries
        // across restarts.
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(cfg);
        for (String b : bases)
            server.add(baseEntry(b));
        server.add("dn: cn=Products," + ORACLE_CONTEXT, "objectClass: top", "objectClass: orclContainer", "cn: Products");
        server.add("dn: cn=PKI,cn=Products," + ORACLE_CONTEXT, "objectClass: top", "objectClass: orclContainer", "cn: PKI");
        server.add("dn: cn=OCA,cn=PKI,cn=Products," + ORACLE_CONTEXT, "objectClass: top", "objectClass: orclContainer", "cn: OCA");
        server.add("dn: cn=Validation,cn=PKI,cn=Products," + ORACLE_CONTEXT, "objectClass: top", "objectClass: orclContainer", "cn: Validation");
        server.add("dn: cn=CRLValidation,cn=Validation,cn=PKI,cn=Products," + ORACLE_CONTEXT,
                   "objectClass: top", "objectClass: orclContainer", "cn: CRLValidation");
        server.add("dn: cn=Groups," + ORACLE_CONTEXT, "objectClass: top", "objectClass: orclContainer", "cn: Groups");
        server.add("dn: cn=PKIAdmins,cn=Groups," + ORACLE_CONTEXT, "objectClass: top",
                   "objectClass: groupOfUniqueNames", "cn: PKIAdmins", "uniqueMember: " + adminDN);
        if (plainPort > 0) {
            server.add("dn: cn=osdldapd,cn=subconfigsubentry", "objectClass: top", "objectClass: orclContainer", "cn: osdldapd");
            server.add("dn: cn=configset1,cn=osdldapd,cn=subconfigsubentry", "objectClass: top",
                       "objectClass: orclConfigSet", "cn: configset1", "orclsslport: " + port);
        }

        server.startListening();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.shutDown(true)));
        System.out.println("directory stand-in: ldaps://" + host + ":" + port + "/"
                           + (plainPort > 0 ? " and ldap://" + host + ":" + plainPort + "/" : "")
                           + ", trust store " + new File(trustStore).getAbsolutePath());
    }

    /** The suffix entry itself, named by its own RDN values. */
    private static Entry baseEntry(String dn) throws Exception
    {
        Entry e = new Entry(dn);
        e.addAttribute("objectClass", "top", "extensibleObject");
        RDN rdn = new DN(dn).getRDN();
        for (int i = 0; i < rdn.getAttributeNames().length; i++)
            e.addAttribute(rdn.getAttributeNames()[i], rdn.getAttributeValues()[i]);
        return e;
    }

    /** A fresh RSA key and self-signed certificate for the host; the certificate also goes to the trust store. */
    private static SSLContext serverContext(String host, String trustStore, char[] storePassword) throws Exception
    {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        X500Name name = new X500Name("CN=" + host + ",O=OCA directory stand-in");
        List<GeneralName> sans = new ArrayList<>();
        sans.add(new GeneralName(GeneralName.dNSName, host));
        if (!host.equals("localhost"))
            sans.add(new GeneralName(GeneralName.dNSName, "localhost"));
        for (InetAddress a : InetAddress.getAllByName(host))
            sans.add(new GeneralName(GeneralName.iPAddress, a.getHostAddress()));
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now),
            new Date(now - 3600_000L), new Date(now + 3650L * 86400_000L), name, kp.getPublic());
        b.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(sans.toArray(new GeneralName[0])));
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(
            b.build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));

        // A new key pair and certificate are made on every start and this file is overwritten, so
        // a trust store copied from an earlier run no longer matches the server; a real directory
        // server keeps its certificate across restarts.
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("directory", cert);
        File f = new File(trustStore).getAbsoluteFile();
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            trust.store(out, storePassword);
        }

        char[] keyPassword = "directory".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("directory", kp.getPrivate(), keyPassword, new X509Certificate[] { cert });
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, keyPassword);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Stores "name;binary" values under "name", as directory server does. */
    static final class BinaryOptionStripper extends InMemoryOperationInterceptor
    {
        @Override
        public void processAddRequest(InMemoryInterceptedAddRequest request)
        {
            List<Attribute> attrs = new ArrayList<>();
            for (Attribute a : request.getRequest().getAttributes())
                attrs.add(strip(a));
            AddRequest add = new AddRequest(request.getRequest().getDN(), attrs,
                                            request.getRequest().getControls());
            request.setRequest(add);
        }

        @Override
        public void processModifyRequest(InMemoryInterceptedModifyRequest request)
        {
            List<Modification> mods = new ArrayList<>();
            for (Modification m : request.getRequest().getModifications())
                mods.add(new Modification(m.getModificationType(), stripName(m.getAttributeName()),
                                          m.getRawValues()));
            ModifyRequest mod = new ModifyRequest(request.getRequest().getDN(), mods,
                                                  request.getRequest().getControls());
            request.setRequest(mod);
        }

        private static Attribute strip(Attribute a)
        {
            return new Attribute(stripName(a.getName()), a.getRawValues());
        }

        private static String stripName(String name)
        {
            String[] parts = name.split(";");
            StringBuilder sb = new StringBuilder(parts[0]);
            for (int i = 1; i < parts.length; i++)
                if (!parts[i].equalsIgnoreCase("binary"))
                    sb.append(';').append(parts[i]);
            return sb.toString();
        }
    }
}
