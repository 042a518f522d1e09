package oracle.security.oca.mesg;

/**
 * English language resource file for the Certificate Manager UI.
 */
public class OCMMgrSR_en extends OCMMgrSR
{


}
