// Stand-in for the toolkit's com.ixvetro.utils.Streamable.
package com.ixvetro.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An object that reads itself from and writes itself to a byte stream.
 * length() is the number of bytes output() writes.
 */
public interface Streamable {

    int length();

    void input(InputStream in) throws IOException;

    void output(OutputStream out) throws IOException;
}
