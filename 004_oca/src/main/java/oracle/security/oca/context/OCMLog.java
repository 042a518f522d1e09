package oracle.security.oca.context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Class representing a message log.
 */
 
public class OCMLog
{

	/**
	 * Finds the class and method that called the logging method by parsing a fresh stack trace.
	 * Any parsing failure falls back to a fixed name, so logging never fails because of this
	 * lookup.
	 */
	private static String inferCaller()
	{
		try {
	
	            StringWriter stringWriter = new StringWriter();
	            PrintWriter printWriter = new PrintWriter (stringWriter);
	
	            // The message is empty, so the first line of the trace is just the exception class
	            // and every later "(" belongs to a stack frame.
	            new Exception("").printStackTrace (printWriter);
	            printWriter.close ();
	
	            String trace = stringWriter.toString ();
	
	            // Position of the symbol. The stack trace element information
	            // is enclosed between parentheses:
	            // java.lang.Exception
	            //    at fjw.log.JarLoggerFactory.getLogger(Unknown Source)
	            //    at fjw.log.JarLoggerFactory.getLogger(Unknown Source)
	            //    at mypackage.MyApplication.main(MyApplication.java:8)
	
	            // The third opening parenthesis in the stack trace
	            // contains the name of the class whose method has been called
	            int classParenthesisPosition =
	                trace.indexOf ("(",
	                               trace.indexOf ("(",
	                                              trace.indexOf ("(",
	                               				trace.lastIndexOf("oracle.security.oca.log.OCMLog"))
	                                              + 3)
	                               + 3);
	
	            // Position of the period separator to extract the class and method
	            // name.
	            int methodPeriodPosition =
	                trace.lastIndexOf (".", classParenthesisPosition);
	
	            // Position of the last space before the caller class name.
	            int classStartPosition = trace.lastIndexOf (" ", methodPeriodPosition) +1 ;



	            // For a frame "at a.b.C.m(C.java:8)", the last "." before "(" separates the class
	            // "a.b.C" from the method "m", and the class begins right after the space.
	            String callerClass =
	                trace.substring (classStartPosition, methodPeriodPosition);

	            String callerMethod =
	                trace.substring (methodPeriodPosition + 1,
	                                 classParenthesisPosition);

	            // Class and method are joined into one string, which is why the callers below pass
	            // null as the method name.
	            return callerClass +"."+callerMethod;
		}
		catch (Exception e )
		{
			return "oracle.security.oca.log.OCMLog";
		}
	}

  /**
   * Method to issue fatal log
   *
   * @param className Class name that issues the fatal 
   * @param methodName Method name that issues the fatal 
   * @param message message that user wants to specify for explaining this event
   * @param params array of parameters to the message (ie. "...{0}...{1}")
   */
  public static void fatal(String className,
                           String methodName,
                           String message,
                           Object[] params)
  {
      // Every logging method swallows any exception, including one from a missing logger instance,
      // so a logging failure never reaches the caller.
      try
      { 
        OCMContext.getLoggerInstance().fatal(className, methodName, message, params);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue fatal log
   *
   * @param className Class name that issues the fatal 
   * @param methodName Method name that issues the fatal 
   * @param message message that user wants to specify for explaining this event
   */
  public static void fatal(String className,
                           String methodName,
                           String message)
  {
      try
      { 
        OCMContext.getLoggerInstance().fatal(className, methodName, message);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue error log
   *
   * @param className Class name that issues the error 
   * @param methodName Method name that issues the error 
   * @param message message that user wants to specify for explaining this event
   * @param params array of parameters to the message (ie. "...{0}...{1}")
   */
  public static void error(String className,
                           String methodName,
                           String message,
                           Object[] params)
  {
      try
      { 
        OCMContext.getLoggerInstance().error(className, methodName, message, params);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue error log
   *
   * @param className Class name that issues the error 
   * @param methodName Method name that issues the error 
   * @param message message that user wants to specify for explaining this event
   */
  public static void error(String className,
                           String methodName,
                           String message)
  {
      try
      { 
        OCMContext.getLoggerInstance().error(className, methodName, message);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue warning log
   *
   * @param className Class name that issues the warning
   * @param methodName Method name that issues the warning
   * @param message message that user wants to specify for explaining this event
   * @param params array of parameters to the message (ie. "...{0}...{1}")
   */
  public static void warning(String className,
                           String methodName,
                           String message,
                           Object[] params)						 
  {
      try
      { 
        OCMContext.getLoggerInstance().warning(className, methodName, message, params);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }
 
  /**
   * Method to issue warning log
   *
   * @param className Class name that issues the warning
   * @param methodName Method name that issues the warning
   * @param message message that user wants to specify for explaining this event
   */
  public static void warning(String className,
                           String methodName,
                           String message)						 
  {
      try
      { 
        OCMContext.getLoggerInstance().warning(className, methodName, message);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue a log
   *
   * @param className Class name that issues the log 
   * @param methodName Method name that issues the log 
   * @param message message that user wants to specify for explaining this event
   * @param params array of parameters to the message (ie. "...{0}...{1}")
   */
  public static void info(String className,
                           String methodName,
                           String message,
                           Object[] params)
  {
      try
      { 
        OCMContext.getLoggerInstance().info(className, methodName, message, params);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue a log
   *
   * @param className Class name that issues the log 
   * @param methodName Method name that issues the log 
   * @param message message that user wants to specify for explaining this event
   */
  public static void info(String className,
                           String methodName,
                           String message)
  {
      try
      { 
        OCMContext.getLoggerInstance().info(className, methodName, message);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }
  /**
   * Method to issue fatal log
   *
   * @param message message that user wants to specify for explaining this event
   * @param params array of parameters to the message (ie. "...{0}...{1}")
   */
  public static void fatal(String message,Object[] params)
                           
  {
      try
      { 
        // The inferred caller string already holds both class and method, so the separate method
        // argument is null.
        OCMContext.getLoggerInstance().fatal(inferCaller(),null, message, params);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue fatal log
   *
   * @param message message that user wants to specify for explaining this event
   */
  public static void fatal(String message)
  {
      try
      { 
	// inferCaller runs inside the try, so its cost and any failure stay within the logging call.
	String t = inferCaller();
        OCMContext.getLoggerInstance().fatal(t ,null, message);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue error log
   *
   * @param message message that user wants to specify for explaining this event
   * @param params array of parameters to the message (ie. "...{0}...{1}")
   */
  public static void error(String message,
                           Object[] params)
  {
      try
      { 
	String t = inferCaller();
        OCMContext.getLoggerInstance().error(t,null, message, params);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue error log
   *
   * @param message message that user wants to specify for explaining this event
   */
  public static void error(String message)
  {
      try
      { 
	String t = inferCaller();
        OCMContext.getLoggerInstance().error(t,null, message);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue warning log
   *
   * @param message message that user wants to specify for explaining this event
   * @param params array of parameters to the message (ie. "...{0}...{1}")
   */
  public static void warning(String message,
                           Object[] params)						 
  {
      try
      { 
	String t = inferCaller();
        OCMContext.getLoggerInstance().warning(t,null, message, params);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }
 
  /**
   * Method to issue warning log
   *
   * @param message message that user wants to specify for explaining this event
   */
  public static void warning(String message)						 
  {
      try
      { 
	String t = inferCaller();
        OCMContext.getLoggerInstance().warning(t,null, message);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue a log
   *
   * @param message message that user wants to specify for explaining this event
   * @param params array of parameters to the message (ie. "...{0}...{1}")
   */
  public static void info(String message,Object[] params)
                           
  {
      try
      { 
	String t = inferCaller();
        OCMContext.getLoggerInstance().info(t,null, message, params);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }

  /**
   * Method to issue a log
   *
   * @param message message that user wants to specify for explaining this event
   */
  public static void info(String message)
  {
      try
      { 
	String t = inferCaller();
        OCMContext.getLoggerInstance().info(t,null, message);
      }
      catch(Exception e)
      {
        //we do not want to screw up just because log
        //fails... Log message is really just for
        //information, so ignore exceptions we get here
      }
  }
}
