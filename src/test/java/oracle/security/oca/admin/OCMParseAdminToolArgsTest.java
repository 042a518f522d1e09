package oracle.security.oca.admin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OCMParseAdminToolArgsTest
{
  private static OCMDNInfo parse(String line) throws Exception
  {
    return new OCMParseAdminToolArgs(line.split(" ")).parseArgs();
  }

  @Test
  public void commandLinesBecomeCommandIndexAndKeys() throws Exception
  {
    OCMDNInfo log = parse("set -type log -mode admin -state on");
    assertEquals("7", log.getString("COMMAND_INDEX"));
    assertEquals("log", log.getString("LOG_TYPE"));
    assertEquals("admin", log.getString("LOG_MODE"));
    assertEquals("ON", log.getString("LOG_STATE"));

    OCMDNInfo passwd = parse("setpasswd -type DB");
    assertEquals("4", passwd.getString("COMMAND_INDEX"));
    assertEquals("DB", passwd.getString("USER"));

    OCMDNInfo subca = parse("importwallet -type subca");
    assertEquals("8", subca.getString("COMMAND_INDEX"));
    assertEquals("2", subca.getString("CERT_TYPE"));

    OCMDNInfo renew = parse("renewcert -type webadmin");
    assertEquals("13", renew.getString("COMMAND_INDEX"));
    assertEquals("7", renew.getString("CERT_TYPE"));
  }
}
