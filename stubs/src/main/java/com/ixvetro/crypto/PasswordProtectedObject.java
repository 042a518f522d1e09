// Stand-in for the toolkit's com.ixvetro.crypto.PasswordProtectedObject.
package com.ixvetro.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A Serializable object kept encrypted under a password. encrypt() serializes the object and
 * encrypts it (PBKDF2-HMAC-SHA256 key, AES-GCM), so that only salt, nonce and ciphertext are
 * serialized with this object; decrypt() gives the object back and fails on a wrong password.
 */
public class PasswordProtectedObject implements Serializable {

    private static final int ITERATIONS = 100000;

    private transient Object content;

    private transient char[] password;

    private byte[] salt;

    private byte[] nonce;

    private byte[] ciphertext;

    public PasswordProtectedObject(Serializable content) {
        this.content = content;
    }

    public void setPassword(String password) {
        this.password = password.toCharArray();
    }

    private javax.crypto.Cipher cipher(int mode) throws GeneralSecurityException {
        KeySpec spec = new PBEKeySpec(password, salt, ITERATIONS, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        return c;
    }

    /** Encrypts the object under the password set. */
    public void encrypt() throws IOException {
        if (password == null || content == null)
            throw new IOException("password and object needed to encrypt");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(content);
        out.close();
        SecureRandom random = new SecureRandom();
        salt = new byte[16];
        nonce = new byte[12];
        random.nextBytes(salt);
        random.nextBytes(nonce);
        try {
            ciphertext = cipher(javax.crypto.Cipher.ENCRYPT_MODE).doFinal(bytes.toByteArray());
        } catch (GeneralSecurityException e) {
            throw new IOException("encryption failed: " + e);
        }
    }

    /** Decrypts with the password set; a wrong password gives an IOException. */
    public Object decrypt() throws IOException {
        if (ciphertext == null)
            return content;
        if (password == null)
            throw new IOException("no password set");
        byte[] plain;
        try {
            plain = cipher(javax.crypto.Cipher.DECRYPT_MODE).doFinal(ciphertext);
        } catch (GeneralSecurityException e) {
            throw new IOException("wrong password or damaged data");
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(plain))) {
            content = in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException("class of the protected object not found: " + e.getMessage());
        }
        return content;
    }
}
