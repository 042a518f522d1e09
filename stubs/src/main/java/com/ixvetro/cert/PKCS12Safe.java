// Stand-in for the toolkit's com.ixvetro.cert.PKCS12Safe: one SafeContents of a PKCS#12 file.
// Mode 3 (the mode the project asks for) writes the safe as password-encrypted data; the plain
// constructor writes it unencrypted.
package com.ixvetro.cert;

import java.util.Vector;

public class PKCS12Safe {

    /** The mode of a safe whose contents are encrypted with a password. */
    static final int ENCRYPTED = 3;

    private PKCS12 m_pfx;
    private int m_mode;
    private String m_password;
    private Vector m_bags = new Vector();

    public PKCS12Safe(PKCS12 pfx) {
        this(pfx, 0);
    }

    public PKCS12Safe(PKCS12 pfx, int mode) {
        m_pfx = pfx;
        m_mode = mode;
    }

    public void addBag(PKCS12Bag bag) {
        m_bags.addElement(bag);
    }

    /** The bags (PKCS12Bag) in file order. */
    public Vector getBags() {
        return m_bags;
    }

    public void setBags(Vector bags) {
        m_bags = bags;
    }

    /** The password that encrypts this safe; without one the PFX password does. */
    public void setPassword(String password) {
        m_password = password;
    }

    boolean isEncrypted() {
        return m_mode == ENCRYPTED;
    }

    String password() {
        return (m_password != null) ? m_password : m_pfx.getPassword();
    }
}
