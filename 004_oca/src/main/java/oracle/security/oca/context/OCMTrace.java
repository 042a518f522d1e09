package oracle.security.oca.context;

import java.io.PrintWriter;
import java.io.StringWriter;

public class OCMTrace {

  /** 
   * Utility method to figure out the caller of this class. 
   * This uses an evil hack to print a stack trace, and get the current stack. 
   */
  private static String inferCaller() {
    try {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      new Exception("").printStackTrace(pw);
      pw.close();
      String traceString = sw.toString();
      // Find the first method call outside OCMTrace.
      int parenIndex = traceString.indexOf("(",
          traceString.indexOf("(", traceString.indexOf("(", traceString.lastIndexOf("oracle.security.oca.log.OCMTrace")) + 3) + 3);
      // In a frame like "at a.b.C.m(C.java:5)", the last dot before "(" splits class from method.
      int lastDot = traceString.lastIndexOf(".", parenIndex);
      int lastSpace = traceString.lastIndexOf(" ", lastDot);
      String className = traceString.substring(lastSpace+1, lastDot);
      String methodName = traceString.substring(lastDot+1, parenIndex);
      return className + "." + methodName;
    } catch (Exception e) {
      return "oracle.security.oca.log.OCMTrace";
    }
  }
    
  /**
   * These entry and exit hooks do nothing; callers may invoke them freely.
   */
  public static void entering() {
  }
  
  public static void entering(String sourceClass, String sourceMethod) {
  }
  
  public static void exiting() {
  }
  
  public static void exiting(String sourceClass, String sourceMethod) {
  }
  
  public static void admin(String sourceClass, String sourceMethod, String messageID, Object[] args) {
    try {
      // Every tracer call is wrapped so a missing or failing tracer never reaches the caller.
      OCMContext.getTracerInstance().admin(sourceClass, sourceMethod, messageID, args);
    } catch(Exception e) {}	// don't care, logging is fail safe
  }
  
  public static void admin(String sourceClass, String sourceMethod, String messageID) {
    try {
      OCMContext.getTracerInstance().admin(sourceClass, sourceMethod, messageID);
    } catch(Exception e) {}	// don't care, logging is fail safe
  }

  public static void user(String sourceClass, String sourceMethod, String messageID, Object[] args) {
    try {
      OCMContext.getTracerInstance().user(sourceClass, sourceMethod, messageID, args);
    } catch(Exception e) {}	// don't care, logging is fail safe
  }
  
  public static void user(String sourceClass, String sourceMethod, String messageID) {
    try {
      OCMContext.getTracerInstance().user(sourceClass, sourceMethod, messageID);
    } catch(Exception e) {}	// don't care, logging is fail safe
  }

  // abbreviated versions
  public static void admin(String messageID, Object[] args) {
    try {
      // The method name is passed as null because the inferred caller already holds
      // "class.method".
      OCMContext.getTracerInstance().admin(inferCaller(), null, messageID, args);
    } catch(Exception e) {}	// don't care, logging is fail safe
  }
  
  public static void admin(String messageID) {
    try {
      OCMContext.getTracerInstance().admin(inferCaller(), null, messageID);
    } catch(Exception e) {}	// don't care, logging is fail safe
  }

  public static void user(String messageID, Object[] args) {
    try {
      OCMContext.getTracerInstance().user(inferCaller(), null, messageID, args);
    } catch(Exception e) {}	// don't care, logging is fail safe
  }
  
  public static void user(String messageID) {
    try {
      OCMContext.getTracerInstance().user(inferCaller(), null, messageID);
    } catch(Exception e) {}	// don't care, logging is fail safe
  }
}
