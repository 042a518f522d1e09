// Stand-in for the sign-on server's registration tool ($ORACLE_HOME/sso/lib/ossoreg.jar): it takes
// the installer's arguments (-oracle_home_path, -site_name, -mod_osso_url, -config_mod_osso, -u,
// -virtualhost, -config_file) and writes the partner application's registration, the site name and
// the sign-on module's URL, to the -config_file as plain key=value lines. .ci/home builds the jar.
package stubs.host;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

public final class OssoReg
{
  public static void main(String[] args) throws IOException
  {
    Properties reg = new Properties();
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].equals("-virtualhost"))
        reg.setProperty("virtualhost", "true");
      else if (args[i].startsWith("-") && i + 1 < args.length)
        reg.setProperty(args[i].substring(1), args[++i]);
    }
    String file = reg.getProperty("config_file");
    if (file == null || reg.getProperty("site_name") == null || reg.getProperty("mod_osso_url") == null)
    {
      System.err.println("ossoreg: -site_name, -mod_osso_url and -config_file are required");
      System.exit(1);
    }
    try (OutputStream out = new FileOutputStream(file))
    {
      // Unlike ossoreg, nothing is registered with a sign-on server; every given argument is only
      // stored.
      reg.store(out, "sign-on partner registration");
    }
    System.out.println("Registered " + reg.getProperty("site_name") + " at " + reg.getProperty("mod_osso_url"));
  }
}
