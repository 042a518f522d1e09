// Stand-in for the toolkit's com.ixvetro.utils.InvalidInputException.
package com.ixvetro.utils;

/** Unchecked: input data that cannot be used. */
public class InvalidInputException extends IllegalArgumentException {

    public InvalidInputException(String msg) {
        super(msg);
    }
}
