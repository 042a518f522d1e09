/*
 * Message-ID based exception whose text is looked up in OCMStrings when getMessage is called, not
 * when the exception is built. The wrapping constructor stores another exception and hands
 * getMessage over to it. Otherwise the stored ID is resolved, and it is formatted with
 * MessageFormat when parameters were supplied.
 */
package oracle.security.oca.exception;

import java.text.MessageFormat;

import oracle.security.oca.util.OCMStrings;

public class OCMException extends Exception{

  private boolean m_tracingDone = false;
  private void writeToTrace() {
    // tracing is disabled
  }
  
  protected String m_sID;
  protected Object[] m_params;
  private boolean m_hasParams;
  private Exception m_exception;

  public OCMException(Exception exc) {
    m_exception = exc;
    writeToTrace();
  }

  public OCMException(String messageID) {
    m_sID = messageID;
    m_hasParams = false;
    writeToTrace();
  }

  public OCMException(String messageID, Object[] params) {
    m_sID = messageID;
    m_params = params;
    m_hasParams = true;
    writeToTrace();
  }

  public String getMessage() {
    if(m_exception != null) {
      // wrapper exception. we should return this message instead
      return m_exception.getMessage();
    } 
    // Lookup failures are caught only in the unparameterized branch, which falls back to the raw
    // ID; failures in the parameterized branch propagate to the caller.
    if (m_hasParams)
      return new MessageFormat(OCMStrings.getString(m_sID)).format(m_params);
    else {
      try {
        return OCMStrings.getString(m_sID);
      } catch(Exception e) {
        return m_sID;
      }
    }
  }

  public String getMessageID() {
    return m_sID;
  }

  public Exception getException() {
    return m_exception;
  }
}
