// Stand-in for the toolkit's com.ixvetro.utils.InvalidFormatException.
package com.ixvetro.utils;

/** Unchecked: a string or encoding that does not have the expected form. */
public class InvalidFormatException extends IllegalArgumentException {

    public InvalidFormatException(String msg) {
        super(msg);
    }
}
