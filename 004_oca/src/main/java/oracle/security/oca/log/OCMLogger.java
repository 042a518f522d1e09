package oracle.security.oca.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Enumeration;

import oracle.security.oca.context.OCMExceptionHandler;

/** 
 * This class implement the APIs for client components to log messages. This class is only
 * a wrapper to internal log handlers.
 */
public class OCMLogger {
    
    private boolean m_logEnabled;
    private int m_logLevel;
    /**
     * Destination codes: 1 file, 2 database, 3 console; any other value with logging enabled
     * leaves the handler null.
     */
    private int m_logHandler = 1;
    private  OCMHandler m_ocmHandler = null;
   /** the corresponding components.  */

    public static int s_component;
   /** the default log file name  */
  
    public static String s_logFile = null;
 
   /** the sequence number  */
   
    public static  long s_sequenceNumber = 1;

    /** 
     * Constructor for initializing OCMLogger. A handler is only created
     * when logging is enabled.
     * @param component the corresponding component.
     * @param logDest the log destination. 1: file handler. 3: console handler.
     * @param logBase the log file name given by user.
     * @param enabled boolean value: true represent the log is enabled, otherwise not.
     * @param level the log level.
     */
    public OCMLogger(int component, int logDest, String logBase, 
                    boolean enabled, int level)
    {
        this.m_logHandler = logDest;
        this.m_logEnabled = enabled;
        this.m_logLevel   = level;        
        // These statics are shared by every logger, so the last constructed instance decides the
        // component and log file name.
        this.s_component  = component;
        this.s_logFile    = logBase;     

        //create handler only when logging is enabled
        if (enabled == true)
        {
            // With logging enabled and an unknown destination, m_ocmHandler stays null and the
            // first log call passing the level check throws NullPointerException.
            if (m_logHandler == 1)
            {              
               m_ocmHandler = new OCMFileHandler();
             
            }    
            else if(m_logHandler == 3)
            {
               m_ocmHandler = new OCMConsoleHandler();
            }           
        }
        
    }
    
    /** 
     * Constructor to only used for DBHandler.
     * @param enabled boolean value: true represent the log is enabled, otherwise not.
     * @param level the log level.
     * @throws SQLException 
     * @throws Exception 
     */
    public OCMLogger(boolean enabled, int level)  throws SQLException,Exception
    {
       // The database handler is created even when enabled is false, so readLog can work while
       // logging is off.
       m_logHandler = 2;
       this.m_logEnabled = enabled;
       this.m_logLevel = level;

       m_ocmHandler = new OCMDBHandler();
    }
    
    //logger is synchronized
    /** Log a LogRecord.
     * @param record the corresponding LogRecord object.
     */
    public synchronized void log(OCMLogRecord record)
    {
        //if log is disabled we should not log a record
        
        if (record.getLogLevel() < m_logLevel || m_logEnabled == false)
           {
              // Records below the threshold are dropped; equal levels pass, e.g. threshold 40
              // keeps info (40) and drops user (20).
              return;  // we don't want to log this message
            }
      
        if(m_logEnabled)
           {
               // Publishing happens under this logger's lock, so records from concurrent callers
               // reach the handler one at a time.
               m_ocmHandler.publish(record);
               
           }
     
    }

    /** Log a message, with no arguments.
     * @param level the corresponding log level.
     * @param sourceClass the name of the class that issued the logging
                                 request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     * @param msg The string message
     */
    public void log(int level, String sourceClass, String sourceMethod, 
                    String msg)
    {
        //check if log level is valid 

        if (level < m_logLevel || m_logEnabled == false)
        {
            return;  // we don't want to log this message
        }
        
        // The caller-supplied class and method names are used as given; no stack inspection
        // happens on this path.
        OCMLogRecord record = new OCMLogRecord(level, msg);
           
         /*
          * Set the class name and method name
          */
        record.setSourceClassName(sourceClass);
        record.setSourceMethodName(sourceMethod);
            
        log(record);
    }
    
    /**
     *  Log a message, with one or more object parameters.
     * @param level the corresponding log level.
     * @param sourceClass the name of the class that issued the logging
                                 request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     * @param msg The string message.
     * @param params Array of parameters to the message.
     */ 
    public void log(int level, String sourceClass, String sourceMethod,
            String msg, Object[] params) 
    {
            //check if log level is valid
            if(level<m_logLevel || m_logEnabled == false)
            {
                return ;//we don't want to log this message
            }
            
            OCMLogRecord record = new OCMLogRecord(level, msg);
            /*
            * Set the class name and method name
            */
            record.setSourceClassName(sourceClass);
            record.setSourceMethodName(sourceMethod);
            record.setParameters(params);
        
            log(record);   
    }

    /** This method is meant to log a method entry; it currently does nothing.
     * @param sourceClass the name of the class that issued the logging
                                 request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     */
    public void entering(String sourceClass, String sourceMethod)
    {
        //to be implemented.
    }

    /** This method is meant to log a method entry; it currently does nothing.
     */
    public void entering()
    {
        //to be implemented.
    }

    /** This method is meant to log a method exit; it currently does nothing.
     * @param sourceClass the name of the class that issued the logging
                                 request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     */
    public void exiting(String sourceClass, String sourceMethod)
    {
        //to be implemented.
    }

    /** This method is meant to log a method exit; it currently does nothing.
     */
    public void exiting()
    {
        //to be implemented.
    }
    
   /**
    *  Log a fatal message.
     * @param sourceClass the name of the class that issued the logging
                                 request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
    * @param msg The string message (or a key in the message catalog)
    * @param params String array of parameters to the message.
    */ 
    public void fatal(String sourceClass,String sourceMethod, String msg, Object[] params)
    {
        // set level
        int level = 70;
        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            // This early check skips only on level; the enabled flag is checked again inside log.
            return;
        }
        log(level, sourceClass, sourceMethod,msg, params);  
    }
    
    /**
     *  Log a fatal message.
     * @param sourceClass the name of the class that issued the logging
                                 request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     * @param msg The string message (or a key in the message catalog)
     */ 
     public void fatal(String sourceClass,String sourceMethod, String msg)
    {
        /**
         * set level to fatal 
         */
        int level = 70;

        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, sourceClass, sourceMethod,msg );  
     }     

  /**
   *  Log a error message.
   * @param sourceClass the name of the class that issued the logging
                                request.
    * @param sourceMethod the name of the method that issued the logging
                                 request.
   * @param msg The string message (or a key in the message catalog)
   * @param params String array of parameters to the message.
   */ 
    public void error(String sourceClass,String sourceMethod, String msg, Object[] params)
    {
        int level = 60;

        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, sourceClass, sourceMethod,msg,params );  
    }

    /**
   *  Log a error message.
   * @param sourceClass the name of the class that issued the logging
                                request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
   * @param msg The string message (or a key in the message catalog)
   */ 
    public void error(String sourceClass,String sourceMethod, String msg)
    {
        int level = 60;
        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, sourceClass, sourceMethod,msg );  
    }

    /**
   *  Log a warning message.
     * @param sourceClass the name of the class that issued the logging
                                request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.

   * @param msg The string message (or a key in the message catalog)
   * @param params String array of parameters to the message.
   */ 
    public void warning(String sourceClass,String sourceMethod, String msg, Object[] params)
    {
        int level = 50;
        if (level < m_logLevel)
        {
            return;
        }
        log(level, sourceClass, sourceMethod,msg, params);  
    }

 /**
   *  Log a warning message.
     * @param sourceClass the name of the class that issued the logging
                                request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
   * @param msg The string message (or a key in the message catalog)
   */ 
    public void warning(String sourceClass,String sourceMethod, String msg)
    {
         int level = 50;
         if (level < m_logLevel)
         {
             return;
         }
    
         log(level, sourceClass, sourceMethod,msg );  
    }

   /**
     *  Log a info message.
     * @param sourceClass the name of the class that issued the logging
                                request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     * @param msg The string message (or a key in the message catalog)
     * @param params String array of parameters to the message.
     */ 
    public void info(String sourceClass,String sourceMethod, String msg, Object[] params)
    {
        int level = 40;

        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, sourceClass, sourceMethod,msg, params);  
    }

     /**
     *  Log a info message.
     * @param sourceClass the name of the class that issued the logging
                                request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     * @param msg The string message (or a key in the message catalog)
     */ 
    public void info(String sourceClass,String sourceMethod, String msg)
    {
     
        //set to info log, or 40
       
        int level = 40;

        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, sourceClass, sourceMethod,msg );  
     }

    /**
     *  Log a user message.
     * @param sourceClass the name of the class that issued the logging
                                 request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     * @param msg The string message (or a key in the message catalog)
     * @param params String array of parameters to the message.
     */ 
    public void user(String sourceClass,String sourceMethod, String msg, Object[] params)
    {
        int level = 20;
        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, sourceClass, sourceMethod,msg, params);  
     }

   /**
     *  Log a user message.
      * @param sourceClass the name of the class that issued the logging
                                 request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     * @param msg The string message (or a key in the message catalog)
     */ 
    public void user(String sourceClass,String sourceMethod, String msg)
    {
           //set to user log, or 20      
           int level = 20;
     
           // Check if we actually need to do something.
           if (level < m_logLevel)
           {
               return;
           }
           log(level, sourceClass, sourceMethod,msg);  
    }

    /**
     *  Log a admin message.
     * @param sourceClass the name of the class that issued the logging
                                 request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     * @param msg The string message (or a key in the message catalog)
     * @param params String array of parameters to the message.
     */ 
    public void admin(String sourceClass,String sourceMethod, String msg, Object[] params)
    {
        int level = 10;
        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, sourceClass, sourceMethod,msg, params);  
    }

    /**
     *  Log a admin message.
      * @param sourceClass the name of the class that issued the logging
                                 request.
     * @param sourceMethod the name of the method that issued the logging
                                 request.
     * @param msg The string message (or a key in the message catalog)
     */ 
    public void admin(String sourceClass,String sourceMethod, String msg)
    {
           //set to admin log, or 10      
           
            int level = 10;
            
            // Check if we actually need to do something.
            if (level < m_logLevel)
            {
                return;
            }

           log(level, sourceClass, sourceMethod,msg);  
    }

    // Derives the calling class and method names from the current stack trace.
    private void inferCaller(OCMLogRecord record)
    {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw= new PrintWriter(sw);
            // A fresh exception captures the current stack so the caller can be read from its
            // printed trace.
            Exception ex= new Exception("");
            ex.printStackTrace(pw);
            pw.close();
            String stack=sw.toString();
            String reducingString = "oracle.security.oca.log.OCMLogger";
            // Search starts from the last frame of this class, i.e. the outermost logger call.
            int end = stack.lastIndexOf(reducingString);
            end = stack.indexOf("(", end);
            // The second "(" after that frame marks the end of the caller's frame line, skipping
            // the logger frame's own "(".
            end = stack.indexOf("(", end+3);
            int methodEnd= stack.lastIndexOf(".", end);
            // The text between the last space and last dot before "(" is the class; after the dot,
            // the method name.
            int nameEnd=stack.lastIndexOf(" ", methodEnd);
            record.setSourceClassName(stack.substring(nameEnd+1, methodEnd));
            record.setSourceMethodName(stack.substring(methodEnd+1, end));

        }
        catch(Exception e)
        {
            //Do nothing if fail to reflect
        }
    }

    /**
     *  Log a message, with no arguments , log levels.
     * @param level the corresponding log level.
     * @param msg The string message
     */
    public void log(int level, String msg)
    {
            // Check if we actually need to do something.
            if (level < m_logLevel || m_logEnabled==false)
            {
                return;
            }
            
            OCMLogRecord record = new OCMLogRecord(level, msg);
            // Caller names are only filled in here, on the overloads without explicit class and
            // method.
            inferCaller(record);
            log(record);
    }
    
    /**
     *  Log a message, with one or more object parameters.
     *  @param level the corresponding log level.
     * @param msg The string message.
     * @param params Array of parameters to the message.
     */ 
    public void log(int level, String msg, Object[] params) 
    {
            //check if log level is valid
            if(level<m_logLevel || m_logEnabled==false)
            {
                return ;//we don't want to log this message
            }
            
            OCMLogRecord record = new OCMLogRecord(level, msg);
            record.setParameters(params);
            inferCaller(record);
            log(record);   
    }

    public void fatal(String msg, Object[] params)
    {
        // set level
        int level = 70;
        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg, params);
    }

    public void fatal(String msg)
    {
        /**
         * set level to fatal 
         */
        int level = 70;

        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg );
    }

    public void error(String msg, Object[] params)
    {
        int level = 60;

        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg,params );
    }
     

    public void error(String msg)
    {
        int level = 60;
        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg );
    }

    public void warning(String msg, Object[] params)
    {
        int level = 50;
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg, params);
    }

    public void warning(String msg)
    {
        int level = 50;
        
        if (level < m_logLevel)
        {
            return;
        }
        
        log(level, msg );  
    }

    public void info(String msg, Object[] params)
    {
        int level = 40;

        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg, params);
    }

    public void info(String msg)
    {

        //set to info log, or 40

        int level = 40;

        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg );
    }

    public void user(String msg, Object[] params)
    {
        int level = 20;
        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg, params);
    }

    public void user(String msg)
    {
        //set to user log, or 20      
        int level = 20;

        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg);
    }

    public void admin(String msg, Object[] params)
    {
        int level = 10;
        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg, params);
    }

    public void admin(String msg)
    {
        //set to admin log, or 10      

        int level = 10;

        // Check if we actually need to do something.
        if (level < m_logLevel)
        {
            return;
        }
        log(level, msg);
    }

    /**
     * closes the handler.
     */
    public synchronized void close()
    {  
    	// The handler is null when logging was disabled at construction, so there is nothing to
    	// close.
    	if (m_ocmHandler != null)
    	{
	        //write footer
	        m_ocmHandler.close();
    	}
    }

    /**
     * Returns all entries containing key words
     * @param criteria1 key word1 of log entry.
     * @param criteria2 key word2 of log entry.
     * @param logLevel log level of log entry.
     * @param likeFlag like flag, e.g. TRUE or FALSE.
     * @return The list of log entries with detailed info containing criteria1.
     * @throws Exception 
     */
    public synchronized Enumeration readLog(String criteria1, String criteria2, String logLevel, boolean likeFlag) throws Exception
    {
        Enumeration result = null;
        try
        {
            if(m_ocmHandler != null) //OCMHandler.DBhandler
            {
               // Only a logger built with the database constructor may reach this cast; file or
               // console handlers throw ClassCastException, which goes to OCMExceptionHandler and
               // returns null.
               OCMDBHandler dbHandler = (OCMDBHandler)m_ocmHandler;
               if (criteria1 != null)
                  criteria1 = criteria1.trim();
               if (criteria2 != null)
                  criteria2 = criteria2.trim();
               result = dbHandler.getEntriesContaining(criteria1, criteria2, logLevel, likeFlag);
            }
        }
        catch(Exception e)
        {
           
            OCMExceptionHandler.handler(e);
        }
        // Null is returned when there is no handler or the query failed.
        return result;  
    }
    
    public boolean isEnable()
    {
        return m_logEnabled;
    }
}
