package oracle.security.oca.util;

/**
 * This class is the general debugger class used for debugging.
 */
public class OCMStdOutput 
{
    /**
     * Write the debug message to System.out.
     *
     * @param message
     */
    public static void out(String message)
    {
        // Output goes only to standard output.
        System.out.println(message);
    }
    
}
