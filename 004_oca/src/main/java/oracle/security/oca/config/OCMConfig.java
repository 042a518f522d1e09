package oracle.security.oca.config;

import java.io.File;

/**
 * Holds a configuration file reference. getConfig has an empty body, so nothing reads the file.
 */
public class OCMConfig
{

    private File filename = null;

    /**
     * OCMConfig constructor
     *
     * @param inputFile of type File
     */

    public OCMConfig(File inputFile)
    {
        filename = inputFile;
    }

    public void getConfig() {}
}
