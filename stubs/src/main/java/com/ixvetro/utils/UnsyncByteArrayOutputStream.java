// Stand-in for the toolkit's com.ixvetro.utils.UnsyncByteArrayOutputStream.
package com.ixvetro.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/** A byte array output stream without synchronization. */
public class UnsyncByteArrayOutputStream extends OutputStream {

    private byte[] buf = new byte[64];

    private int count = 0;

    public UnsyncByteArrayOutputStream() {
    }

    private void ensure(int n) {
        if (count + n > buf.length)
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, count + n));
    }

    public void write(int b) throws IOException {
        ensure(1);
        buf[count++] = (byte) b;
    }

    public void write(byte[] b, int off, int len) throws IOException {
        ensure(len);
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buf, count);
    }

    public int size() {
        return count;
    }
}
