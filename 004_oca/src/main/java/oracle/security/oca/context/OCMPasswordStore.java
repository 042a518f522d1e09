/*
 * Keeps per-user passwords and one certificate in a password-protected PKCS12 file under
 * ORACLE_HOME, each entry a bag whose friendly name is the user name. Operations open the store
 * through decryptPasswordStore, which caches the decoded PKCS12 in m_clearPKCS12. They find bags
 * with getUserBag, edit the first auth safe, and write the whole PKCS12 back over the file. For
 * "ocmadmin" and "rootca" the store password is itself the password, and changing it also
 * re-encrypts the CA signing key kept in configuration data. Changing the "oca" password also runs
 * an ALTER USER statement through a database connection taken from OCMContext; failures are traced
 * and rethrown as OCMException by OCMExceptionHandler.handler.
 */
package oracle.security.oca.context;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1String;
import com.ixvetro.cert.PKCS12;
import com.ixvetro.cert.PKCS12Bag;
import com.ixvetro.cert.PKCS12CertBag;
import com.ixvetro.cert.PKCS12Safe;
import com.ixvetro.cert.PKCS12SecretBag;
import com.ixvetro.cert.PKIX;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.HashtablePrivateKeyDatabase;
import com.ixvetro.crypto.PasswordProtectedObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.security.oca.exception.OCMException;
import oracle.security.oca.exception.OCMPasswordStoreException;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMConstants;
import oracle.security.oca.util.OCMStdOutput;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

/**
 *  Password store kept in a password protected PKCS12 file.
 */

public class OCMPasswordStore
{

	/**
	 * File that every change is written back to; decryptPasswordStore reads the same path but
	 * rebuilds it from OCMConstants.s_ORACLE_HOME instead of using this field.
	 */
	private File m_pkcs12File;
	/**
	 * Replaced when the "ocmadmin" or "rootca" password changes, so later operations on the store
	 * use the new value.
	 */
	private String m_pkcs12Passwd;

	/**
	 * Decoded store, filled by the first decryptPasswordStore call and shared by every later
	 * method, so an edit made by one method is seen by the next without rereading the file;
	 * addWebAdminCert resets it to null.
	 */
	private PKCS12 m_clearPKCS12 = null;
	private static String name ="OCMPasswordStore";    

	/**
	 * Reads ORACLE_HOME from the system property only if OCMConstants.s_ORACLE_HOME is still null,
	 * and that shared value then fixes where the store lives. An existing store file is not opened
	 * here, so a wrong password shows up only at the first decryptPasswordStore.
	 */
	public OCMPasswordStore(String password)
		throws IOException,Exception
	{
		if ( OCMConstants.s_ORACLE_HOME == null ){
			OCMConstants.s_ORACLE_HOME =  System.getProperty("ORACLE_HOME");
		}
		
		m_pkcs12File= new File( OCMConstants.s_ORACLE_HOME + OCMUtility.createFilePath(OCMBaseMgrSR.PASSWD_STORE_FILE) );
		File f = new File(OCMConstants.s_ORACLE_HOME + OCMUtility.createFilePath(OCMBaseMgrSR.OCA_PASSWD_STORE_PATH));
		
		m_pkcs12Passwd = password;

		if ( f.exists() == false || m_pkcs12File.exists() == false){
			// mkdirs returns false when the directory already exists, so the second test still
			// lets a missing file be created inside an existing directory; if createNewFile
			// returns false, nothing is written.
			if (f.mkdirs() || m_pkcs12File.exists()==false){
				if (m_pkcs12File.createNewFile()){
					PKCS12 pkcs12 = new PKCS12();
					pkcs12.setPassword(m_pkcs12Passwd);
					// This first safe is the one that later methods fetch as auth safe 0 and add
					// bags to.
					pkcs12.addAuthSafe(new PKCS12Safe((PKCS12)pkcs12, 3));
					pkcs12.output(getOutputStream(m_pkcs12File));
				}
			}
		}
    }

	/**
	 *  Method to add a user and generated password to the passwd store
	 *
	 *  @param  userName  The user name to store.
	 *  @param  passwd    The generated password to store.
	 */
	public void addUserNamePassword(String userName, String passwd)
		throws OCMException
	{

        OCMTrace.entering(name, "addUserNamePassword");
		try {
			
            // Only names accepted by isValidOCMUser may be stored. "ocmadmin" and "rootca" are
            // refused next because their password is the store password itself, not a bag.
            if ( !isValidOCMUser(userName) ){
                throw new OCMPasswordStoreException( userName + OCMStrings.getString("OCAErrNotPrivUser")) ;
			}

			if ( userName.equalsIgnoreCase("ocmadmin") || userName.equalsIgnoreCase("rootca")){
				throw new OCMPasswordStoreException( userName + OCMStrings.getString("OCAAErrNoAddUser")) ;
			}
			
			ASN1String entryValue = new ASN1String(passwd,22);

            PKCS12 pkcs12 = decryptPasswordStore(); 
			PKCS12Bag pkcsBag = getUserBag(pkcs12,userName);

			PKCS12Safe pkcs12Safe= (PKCS12Safe) pkcs12.getAuthSafes().elementAt(0);

			// Lookup is case-insensitive across all safes, so "OCA" counts as a duplicate of an
			// existing "oca" entry.
			if ( pkcsBag != null ){
				throw new OCMPasswordStoreException( OCMStrings.getString("OCAAErrPasswdExists", new String[]{userName} ));
			}else{
				addBag(pkcs12Safe, entryValue, userName);
			}

			// The new bag is already in the cached object, so getPassword sees it without
			// rereading the file.
			pkcs12.output(getOutputStream(m_pkcs12File));

        } catch ( Exception e){
            OCMExceptionHandler.handler(e);
        }
        OCMTrace.exiting(name, "addUserNamePassword");
    }
    /**
     *  Method to retrieve the password for the specified user from the store.
     *
     *  @param  userName  The user name for which password is requested.
     *  @return The specified user's password.
     */
    public String getPassword(String userName)
        throws OCMException
    {
        String password = null;

        OCMTrace.entering(name, "getPassword");
        OCMTrace.entering(name, userName);
        
		try {
						
            PKCS12 pkcs12 = decryptPasswordStore(); 
        
        	OCMTrace.entering(name, userName);
        	
			// These two names need no bag; the password that opened the store is returned as
			// theirs.
			if ( userName.equalsIgnoreCase("ocmadmin") || userName.equalsIgnoreCase("rootca")){
					return pkcs12.getPassword();
			}

        	// If the bag with this name is a certificate bag, for example "webadmin" after
        	// addWebAdminCert, this cast throws, and handler wraps the error in an OCMException.
        	PKCS12SecretBag pkcsBag = (PKCS12SecretBag) getUserBag(pkcs12,userName);

			if ( pkcsBag == null ){
				throw new OCMPasswordStoreException( OCMStrings.getString("OCAAErrEntryNotExists", new Object[]{userName} ));
			}else{
				// found the user 
        		OCMTrace.entering(name, "pkcsBag not null");
				password = extractPassword(pkcsBag.getSecretValue());
			}
			OCMTrace.exiting(name, "getPassword");
        } catch(Exception e) {
            OCMExceptionHandler.handler( e);
        }
        return password;
    }

    /**
     *  Method to store the new password for the passed user and
     *  change the password in the database.
     *
     *  @param  userName  The user name for which the password changed.
     *  @param  passwd    The new password.
     */
					
    public void changePassword(String userName, String passwd, boolean out)
        throws OCMException
    {
        try {

        OCMTrace.entering(name, "changePassword");
        
		PKCS12 pkcs12 = decryptPasswordStore();
    	
		// The CA signing key is re-encrypted first, using the old store password still held by the
		// cached object. Only then do the safes and the store switch to the new password, so a
		// failure in changeCASignPassword leaves the store under its old password.
		if ( userName.equalsIgnoreCase("ocmadmin") || userName.equalsIgnoreCase("rootca") ){
            changeCASignPassword(passwd);
			m_pkcs12Passwd = passwd;
			
			// Every auth safe and the outer PKCS12 get the new password, so the file written at
			// the end opens only with it.
			Vector pkcs12Safes = pkcs12.getAuthSafes();
			for (int i=0;i<pkcs12Safes.size();i++){
				PKCS12Safe	pkcs12Safe = (PKCS12Safe)pkcs12Safes.elementAt(i);
					pkcs12Safe.setPassword(m_pkcs12Passwd);
			}
			pkcs12.setPassword(m_pkcs12Passwd);
		} else if ( userName.equalsIgnoreCase("oca"))  {	

			String oldOCAPasswd = getPassword("oca");	

			OCMTrace.entering(name, "changePassword in DB");

			// the password is quoted in the statement, so it must not contain a double quote
			if ( passwd != null && passwd.indexOf('"') >= 0 ){
				throw new OCMPasswordStoreException( OCMStrings.getString("OCAAMsgError"));
			}
			String sqlCmd = "alter user oca identified by \"" + passwd + "\"";
			// The database change runs before the store is written, so if it fails the stored
			// "oca" password stays as it was.
			executeSQLCmd(sqlCmd,oldOCAPasswd);

		} 

		// Only these four names have their secret bag overwritten, and only if the bag already
		// exists. For other names the file is rewritten unchanged apart from a store password
		// change made above.
		if ( userName.equalsIgnoreCase("oca") || 
			 userName.equalsIgnoreCase("ocm_ldap_admin") ||
			 userName.equalsIgnoreCase("casmime") ||
			 userName.equalsIgnoreCase("cassl")) {
			PKCS12SecretBag pkcsBag = (PKCS12SecretBag) getUserBag(pkcs12,userName);
			if ( pkcsBag != null ){
				ASN1String s = new ASN1String(passwd, 22);
				pkcsBag.setSecretValue(s);
			}
		}

		 pkcs12.output(getOutputStream(m_pkcs12File));

		 // When out is true, a confirmation message is also written to standard output.
		 if (out == true){
			OCMStdOutput.out(OCMStrings.getString("OCAAMsgPasswdChange"));
		 }

        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
        OCMTrace.exiting(name, "changePassword");
    }

    /**
     *  Method to store the web agent cert. 
     *
     *  @param  webCert The web agent cert.
     */
    public synchronized void addWebAdminCert(X509 webCert)
        throws OCMException
    {
        try {

        OCMTrace.entering(name, "addWebAdminCert");
        
        if ( webCert == null ){
            throw new OCMPasswordStoreException( OCMStrings.getString("OCAAErrWebNoCert"));
        }

        PKCS12 pkcs12 = decryptPasswordStore();
		PKCS12Safe pkcs12Safe= (PKCS12Safe) pkcs12.getAuthSafes().elementAt(0);
        PKCS12Bag pkcsBag = getUserBag(pkcs12,"webadmin");
        ASN1String entryValue = new ASN1String("webadmin",22);
	    
		if ( pkcsBag != null ){
            throw new OCMPasswordStoreException( OCMStrings.getString("OCAAErrWebAdminAdd"));
		}else{
		   	PKCS12CertBag bag = new PKCS12CertBag(pkcs12Safe, webCert);
			bag.setFriendlyName("webadmin");
  		   	pkcs12Safe.addBag(bag);
		}

		pkcs12.output(getOutputStream(m_pkcs12File));
        // Clearing the cache makes the next decryptPasswordStore reread the file just written.
        m_clearPKCS12 = null;

        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
        OCMTrace.exiting(name, "addWebAdminCert");
    }

    /**
     * Puts a new password on every auth safe and on the outer object of a caller-supplied PKCS12,
     * then writes it to walletPath; the password store and its cache are not touched.
     */
    public void changeSSLWalletPassword(String walletPath,String passwd,PKCS12 pkcs12)
		throws OCMException
	{
        try { 
			OCMTrace.entering(name, "changeCASSLWalletPassword");
			Vector pkcs12Safes = pkcs12.getAuthSafes();	
			for (int i=0;i<pkcs12Safes.size();i++){
				PKCS12Safe	pkcs12Safe = (PKCS12Safe)pkcs12Safes.elementAt(i);
					pkcs12Safe.setPassword(passwd);
			}
			pkcs12.setPassword(passwd);

			pkcs12.output(getOutputStream(walletPath));
			OCMTrace.exiting(name, "changeCASSLWalletPassword");
		}catch (Exception e){
            OCMExceptionHandler.handler(e);
        }
	}

    /**
     *  Method to remove the website certificate.
     */
	public void resetWebAdmin()
		throws OCMException
	{
        try { 
        OCMTrace.entering(name, "resetWebAdmin");
		int numCertBags = 0;
		PKCS12 pkcs12 = decryptPasswordStore();
		PKCS12Safe pkcs12Safe= (PKCS12Safe) pkcs12.getAuthSafes().elementAt(0);

	   	Vector bags = 	pkcs12Safe.getBags();
		int bagSize = bags.size();
		Vector delObj = new Vector();

		for (int i=0;i< bagSize;i++){
			PKCS12Bag pkcsBag = (PKCS12Bag)bags.elementAt(i);
			String fName = pkcsBag.getFriendlyName();
			if (( pkcsBag instanceof PKCS12CertBag )) {
				numCertBags = 1;
				delObj.addElement(new Integer(i));
			} 
		}

		
		if (numCertBags != 1){
            throw new OCMPasswordStoreException(OCMStrings.getString("OCAAMsgError") 
												+ ":" + OCMStrings.getString("OCAAErrWebAdminRem"));
		}else{
			// Indices were collected in ascending order and are removed from the last one down, so
			// removals do not shift the indices still waiting; for example, 1 and 3 are removed as
			// 3, then 1.
			for (int dd=delObj.size()-1;dd>=0;dd--){
				Integer idx = (Integer) delObj.elementAt(dd);
				bags.removeElementAt(idx);
			}
			pkcs12Safe.setBags(bags);
			pkcs12.output(getOutputStream(m_pkcs12File));
		}

        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
        OCMTrace.exiting(name, "resetWebAdmin");
    }

    /**
     *  Method to retrieve the web agent cert.
     *
     *  @return The web agent cert.
     */
    public X509 getWebAdminCert()
        throws OCMException
    {

        PKCS12 pkcs12 = decryptPasswordStore();
		PKCS12Safe pkcs12Safe= (PKCS12Safe) pkcs12.getAuthSafes().elementAt(0);

	   	Vector bags = 	pkcs12Safe.getBags();
		int bagSize = bags.size();

		for (int i=0;i< bagSize;i++){
			PKCS12Bag pkcsBag = (PKCS12Bag)bags.elementAt(i);
			String fName = pkcsBag.getFriendlyName();
			if (( pkcsBag instanceof PKCS12CertBag ) && fName.equals("webadmin")){
				return ((PKCS12CertBag)pkcsBag).getCert();
			}
		}
		return null;
    }

    /**
     *  Method to change the ocadmin password. 
     *
     *  @param  passwd The new password.
     */
	private void changeCASignPassword(String passwd)
		throws OCMException
	{
		try {

		OCMTrace.entering(name, "changeCASignPassword");

		String ocmadminPassword = decryptPasswordStore().getPassword();

		OCADBUtil mgr = new OCADBUtil();

   	    InputStream caKeyStream = (InputStream) mgr.getConfigData("CA_KEY") ;

   	    ObjectInputStream is = new  ObjectInputStream(caKeyStream);

   	    PasswordProtectedObject no= (PasswordProtectedObject) is.readObject();
		no.setPassword(ocmadminPassword);

		HashtablePrivateKeyDatabase  pks = (HashtablePrivateKeyDatabase) no.decrypt(); 
   	 
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
   	 	ObjectOutputStream os = new  ObjectOutputStream(baos);

   	 	PasswordProtectedObject nno = new PasswordProtectedObject(pks);
    	nno.setPassword(passwd);
			
    	nno.encrypt();
    	os.writeObject(nno);
    	os.flush();
		
		mgr.updateConfigData("CA_KEY",new ByteArrayInputStream(baos.toByteArray()));

		OCMTrace.exiting(name, "changeCASignPassword");
		
		} catch (Exception e) {
        	OCMExceptionHandler.handler(e);
        }
	}

	/**
	 *  Method to change casmime wallet password.
	 *
	 *  @param passwd The new password.
	 */
	public void changeCASMIMEPassword(String passwd)
		throws OCMException
	{
		try {

		OCMTrace.entering(name, "changeCASMIMEPassword");
		
		OCADBUtil mgr = new OCADBUtil();
	
		ByteArrayInputStream caSMIMEStream = (ByteArrayInputStream)mgr.getConfigData("CA_SMIME_WALLET");
	
		String smimePassword = getPassword("casmime");

		PKCS12 pkcs12 = new PKCS12(smimePassword,caSMIMEStream);
			
		ByteArrayOutputStream pkcsOutput = new ByteArrayOutputStream();

		
		Vector pkcs12Safes = pkcs12.getAuthSafes();
		for (int i=0;i<pkcs12Safes.size();i++){
			PKCS12Safe	pkcs12Safe = (PKCS12Safe)pkcs12Safes.elementAt(i);
				pkcs12Safe.setPassword(passwd);
		}
		pkcs12.setPassword(passwd);
			
		pkcs12.output(pkcsOutput);
			
		mgr.updateConfigData("CA_SMIME_WALLET",new ByteArrayInputStream(pkcsOutput.toByteArray()));

		OCMTrace.exiting(name, "changeCASMIMEPassword");
		
		} catch (Exception e) {
        	OCMExceptionHandler.handler(e);
        }
	}

	/**
	 *  Method to open the password store file and cache its decrypted content.
	 */


	public PKCS12 decryptPasswordStore()
		throws OCMException
    {
        	// Once filled, the cache is returned even if the file has changed on disk since.
        	if ( m_clearPKCS12 != null ){
            	return m_clearPKCS12;
        	}	
		try 
		{
			m_clearPKCS12 = new PKCS12(m_pkcs12Passwd,
									   getInputStream(OCMConstants.s_ORACLE_HOME+
                                       OCMUtility.createFilePath(OCMBaseMgrSR.PASSWD_STORE_FILE)) );
		}catch ( Exception e){

			// Any failure here, such as a missing file or a wrong password, becomes one
			// decryption-failure message, and the original exception is not passed on.
			OCMExceptionHandler.handler(new OCMPasswordStoreException( OCMStrings.getString("OCAAMsgError")
															   			+ ":" + OCMStrings.getString("OCAAErrDecFail")));
		}
		return m_clearPKCS12;
    }
	
	/**
	 * Builds a secret bag under the common-name attribute id with userName as its friendly name.
	 * It only changes the safe in memory, so the caller must write the store afterwards.
	 */
	private void addBag(PKCS12Safe pkcs12Safe, ASN1String entryValue, String userName)
		throws OCMException
	{
		PKCS12SecretBag secretBag;
        OCMTrace.entering(name, "addBag");
		try {
			secretBag= new PKCS12SecretBag(pkcs12Safe,PKIX.id_at_commonName,entryValue);
			secretBag.setFriendlyName(userName);
			pkcs12Safe.addBag(secretBag);
		} catch (Exception e) {
			OCMExceptionHandler.handler(e);
		}
        OCMTrace.exiting(name, "addBag");
	}

	private String extractPassword(ASN1Object asn1PasswdObj)
	{
		OCMTrace.entering(name, "extractPassword");
		
 		// The value at the end of the ASN1 text is kept, starting at the first occurrence of its
 		// closing character, so it may contain spaces. When it is longer than one character, its
 		// first and last characters are removed; for example, "'x 1'" becomes "x 1".
 		String signStr = new String(asn1PasswdObj.toString());
         // The last whitespace-separated token is found first; its final character is then taken
         // as the closing character of the value.
         StringTokenizer st = new StringTokenizer(signStr.toString());
		String password = null;
        while(st.hasMoreTokens()){
         		password = (String)st.nextElement();
		}

		if ( password.length() > 0 ){
			char quote = password.charAt(password.length()-1);
			String trimmed = signStr.trim();
			int start = trimmed.indexOf(quote);
			// When the closing character occurs only as the text's last character, start fails
			// this bound and the last token is kept as it is.
			if ( start >= 0 && start < trimmed.length()-1 ){
				password = trimmed.substring(start);
			}
		}

		if ( password.length() > 1 ){
			password = password.substring(1,password.length()-1);
		}

		OCMTrace.exiting(name, "extractPassword");
		return password;
	}
						
	/**
	 * Walks every safe and every bag in order and returns the first bag whose friendly name
	 * matches userName, ignoring case; returns null when none matches.
	 */
	private PKCS12Bag getUserBag(PKCS12 pkcs12,String userName)
	{
        
		OCMTrace.entering(name, "getUserBag");
		
		int numNotAdd = 0;
		Vector pkcs12Safes = pkcs12.getAuthSafes();
		int safeSize = pkcs12Safes.size();
         	for (int safeCount=0;safeCount< safeSize;safeCount++){

             PKCS12Safe pkcs12Safe= (PKCS12Safe) pkcs12Safes.elementAt(safeCount);
             Vector bags = pkcs12Safe.getBags();
             int bagSize = bags.size();
             for (int bagCount=0;bagCount< bagSize;bagCount++){
                 PKCS12Bag firstPkcsBag = (PKCS12Bag) bags.elementAt(bagCount);
                 String fName = firstPkcsBag.getFriendlyName();
                 if (fName.equalsIgnoreCase(userName)){
                     return firstPkcsBag;
                 }
             }
         	}
		OCMTrace.exiting(name, "getUserBag");
		return null;
	}

	/**
	 * Case-insensitive check against a fixed list of nine names. Within this class,
	 * addUserNamePassword is its only caller.
	 */
	public boolean isValidOCMUser(String userName) {
		return (userName.equalsIgnoreCase("ocmadmin") || userName.equalsIgnoreCase("oca") ||
		userName.equalsIgnoreCase("rootca") ||
        userName.equalsIgnoreCase("webadmin") ||
        userName.equalsIgnoreCase("ocm_ldap_admin") ||
		userName.equalsIgnoreCase("casmime") ||
        userName.equalsIgnoreCase("ocakey") ||
        userName.equalsIgnoreCase("OCAAMsgLDAPSSLDN") ||
		userName.equalsIgnoreCase("cassl"))
           ;
	}

	/**
	 * Returns true when any bag in any safe is named "webadmin", ignoring case, whatever the bag's
	 * type.
	 */
	public boolean isWebAdminExisting()
		throws OCMException
	{
        try { 
		
		PKCS12 pkcs12 = decryptPasswordStore();
		PKCS12Bag pkcsBag = (PKCS12Bag) getUserBag(pkcs12,"webadmin");
		OCMTrace.exiting(name, "isWebAdminExisting");
		if ( pkcsBag != null ){
			return true;
		}else{
			return false;
		}
		}catch( Exception e){
            OCMExceptionHandler.handler(e);
        }
		return true;
	}
	
	/**
	 * Opens the file for reading; handler rethrows any failure as an OCMException, so callers
	 * never receive null.
	 */
	private FileInputStream getInputStream(String flName)
		throws OCMException
	{
		FileInputStream s = null;
		
		try {

			s = new FileInputStream(flName);
		}catch (Exception e){
			OCMExceptionHandler.handler(e);
		}
		return s;
	}

	/**
	 * Opens the file for writing and truncates it; a failure is rethrown as an OCMException rather
	 * than returning null.
	 */
	private FileOutputStream getOutputStream(String flName)
		throws OCMException
	{
		FileOutputStream s = null;
		try {		
			s = new FileOutputStream(flName);
		}catch (Exception e){
			OCMExceptionHandler.handler(e);
		}
		return s;
	}
	/**
	 * Same as the String overload, but takes a File.
	 */
	private FileOutputStream getOutputStream(File oStream)
		throws OCMException
	{
		FileOutputStream s = null;
		try {		
			s = new FileOutputStream(oStream);
		}catch (Exception e){
			OCMExceptionHandler.handler(e);
		}
		return s;
	}
	/**
	 * Runs one statement on a connection taken from OCMContext. The finally block hands the
	 * connection back through relDBConnection1 whenever one was obtained, even after a failure.
	 */
	private static void executeSQLCmd(String sqlCmd,String dbPassword)
		throws OCMException
	{
        Connection conn = null;
        try {
            conn = OCMContext.getDBConnection();
			conn.createStatement().execute(sqlCmd);
			conn.close();
        }catch(Exception e){
			OCMExceptionHandler.handler(e);
		}finally{
            if ( conn != null ){
                OCMContext.relDBConnection1(conn);
            }
        }
	}
}
