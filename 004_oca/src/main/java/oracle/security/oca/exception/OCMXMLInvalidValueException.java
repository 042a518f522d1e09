/*
 * Reports an invalid XML value by message ID, with optional arguments formatted into the message
 * text.
 */
package oracle.security.oca.exception;

public class OCMXMLInvalidValueException extends OCMException{
    public OCMXMLInvalidValueException(String id) {
        super(id);
    }

    public OCMXMLInvalidValueException(String id, Object[] params) {
        super(id, params);
    }
}
