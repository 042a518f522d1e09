// Stand-in for the toolkit's com.ixvetro.utils.Utils.
package com.ixvetro.utils;

import com.ixvetro.ASN1.ASN1Object;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

/** Static helpers: encodings, hex, base64, UTF-8 and dates. */
public class Utils {

    private Utils() {
    }

    /** The complete encoding of an object, as its output() writes it. */
    public static byte[] toBytes(ASN1Object o) {
        UnsyncByteArrayOutputStream out = new UnsyncByteArrayOutputStream();
        try {
            o.output(out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot encode " + o.getClass().getName() + ": " + e);
        }
        return out.toByteArray();
    }

    /** Reads a stream to its end; null for a null stream. */
    public static byte[] toBytes(InputStream in) throws IOException {
        if (in == null)
            return null;
        return in.readAllBytes();
    }

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX[(b[i] >> 4) & 0xf]);
            sb.append(HEX[b[i] & 0xf]);
        }
        return sb.toString();
    }

    /** Bad digits or an odd length give NumberFormatException. */
    public static byte[] fromHexString(String s) {
        if (s.length() % 2 != 0)
            throw new NumberFormatException("odd number of hex digits");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0)
                throw new NumberFormatException("bad hex digit in " + s);
            b[i] = (byte) ((hi << 4) | lo);
        }
        return b;
    }

    public static byte[] toUTF8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** Malformed UTF-8 gives an IOException. */
    public static String fromUTF8(byte[] b) throws IOException {
        return StandardCharsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(b)).toString();
    }

    /** Base64 on one line. */
    public static String toBase64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    /** Base64, line breaks and other non-alphabet characters ignored. */
    public static byte[] fromBase64(String s) {
        return Base64.getMimeDecoder().decode(s);
    }

    public static int hashBytes(ASN1Object o) {
        return Arrays.hashCode(toBytes(o));
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /** One char per byte, so different byte arrays give different strings. */
    public static String bytesToUnicode(byte[] b) {
        char[] c = new char[b.length];
        for (int i = 0; i < b.length; i++)
            c[i] = (char) (b[i] & 0xff);
        return new String(c);
    }

    /**
     * Local time as "yyyy-MM-dd HH:mm:ss", the form a database returns for a DATE column, or
     * "yyyy-MM-dd" without the time of day.
     */
    public static String formatDate(Date d, boolean withTime) {
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(d);
    }

    /**
     * Reads what formatDate writes and what a database returns for a date: "yyyy-MM-dd",
     * "yyyy-MM-dd HH:mm:ss" with or without fractional seconds (".0"), local time. Null gives null.
     */
    public static Date parseDate(String s) {
        if (s == null)
            return null;
        s = s.trim();
        if (s.indexOf(' ') < 0 && s.indexOf('T') < 0)
            return new Date(java.sql.Date.valueOf(s).getTime());
        return new Date(Timestamp.valueOf(s.replace('T', ' ')).getTime());
    }

    public static Date daysFrom(Date d, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }
}
