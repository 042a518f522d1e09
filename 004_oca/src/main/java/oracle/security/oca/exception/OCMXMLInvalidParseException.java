/*
 * Reports an XML parse failure by message ID, with optional arguments formatted into the message
 * text.
 */
package oracle.security.oca.exception;

public class OCMXMLInvalidParseException extends OCMException{
    public OCMXMLInvalidParseException(String id) {
        super(id);
    }

    public OCMXMLInvalidParseException(String id, Object[] params) {
        super(id,params);
    }

}
