package oracle.security.oca.context;

import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.security.oca.exception.OCMException;
import oracle.security.oca.util.OCMAdminTrace;

/**
 *  Handler for OCM exception processing.
 */

public class OCMExceptionHandler
{
    /**
     *  Retrieve the exception if the the given excpetion was thrown by the fwk,
     *  otherwise null is returned.
     */
    public static Exception getException(Exception ex)
    {
        // Only an OCMException can carry a wrapped exception, so any other type gives null.
        Exception rootException = null;

        if (ex instanceof OCMException) {
            rootException = ((OCMException)ex).getException();
        }

        return(rootException);
    }

    /**
     *  Re-raise the exception to the caller.
     */
    public static void handler(Exception ex) throws OCMException
    {
        // The full stack trace is rendered to a string first so that the tracer and the admin
        // trace get the same text.
        StringWriter str = new StringWriter();
        PrintWriter strin = new PrintWriter(str);
        ex.printStackTrace(strin);
        /*
         **  Trace, as we handle the exception.
         */
        if (OCMContext.getTracerInstance() != null){
            OCMContext.getTracerInstance().log(10, "OCMExceptionHandler", 
                    "handler","Exception:" + str.toString());
        }else{
            OCMAdminTrace.write("OCMExceptionHandler", "handler","Exception:" + str.toString());
        }
        
        // An OCMException is rethrown unchanged so its message and wrapped cause are kept; any
        // other exception is wrapped so callers only ever see OCMException.
        if (ex instanceof OCMException) {
            throw (OCMException)ex;
        } else if (ex instanceof Exception) {
            throw new OCMException(ex);
        }
    }

    /**
     *  Re-raise the exception to the caller.
     */
    public static void handler(Exception ex, String msg) throws OCMException
    {
        StringWriter str = new StringWriter();
        PrintWriter strin = new PrintWriter(str);
        ex.printStackTrace(strin);
        
        /*
         **  Trace, as we handle the exception.
         */
        if (OCMContext.getTracerInstance() != null){
            OCMContext.getTracerInstance().log(10, "OCMExceptionHandler", 
                    "handler","Exception:" + str.toString());
        }else{
            OCMAdminTrace.write("OCMExceptionHandler", "handler","Exception:" + str.toString());
        }
        
        // Unlike the one-argument handler, a non-OCMException is replaced by a new OCMException
        // built from the given message alone.
        if (ex instanceof OCMException) {
            throw (OCMException)ex;
        } else {
            throw new OCMException(msg);
        }
    }

    /**
     *  Utility function to print stack trace of exceptions.
     */
    public static void printStackTrace(Exception ex)
    {
        // Logs the same way as handler but never throws, and it is still traced under the method
        // name "handler".
        StringWriter str = new StringWriter();
        PrintWriter strin = new PrintWriter(str);
        ex.printStackTrace(strin);
        
        /*
         **  Trace, as we handle the exception.
         */
        if (OCMContext.getTracerInstance() != null){
            OCMContext.getTracerInstance().log(10, "OCMExceptionHandler",
                    "handler","Exception:" + str.toString());
        }else{
            OCMAdminTrace.write("OCMExceptionHandler", "handler","Exception:" + str.toString());
        }
    }
}
