/*
 * Abstract operations that CryptoCipher forwards each of its calls to: initialization, mode and
 * padding selection, streaming update and final steps, and size queries. Key wrapping, unwrapping
 * and key-size lookup have default bodies that always throw, so an engine supports them only by
 * overriding.
 */
package oracle.security.misc.avel;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public abstract class CipherEngine 
{
	/**
	 * Default refuses with InvalidKeyException; CryptoCipher.wrap reaches this without checking
	 * initialization.
	 */
	protected byte[] wrap(Key key) throws CipherDataException, InvalidKeyException
	{
		throw new InvalidKeyException("KeyWrap is not supported");
	}
	
	protected abstract int doFinalInto(byte ai[], int i, int j, byte ai1[], int k) throws ShortBufferException, CipherDataException, CryptoException;
	
	protected abstract int getBlockSize();
	
	protected abstract byte[] doFinal(byte ai[], int i, int j) throws CipherDataException, CryptoException;
	
	protected abstract int getOutputSize(int i);
	
	protected abstract void init(int i, Key key, Random random) throws Exception;
	
	protected abstract void setMode(String s) throws NoSuchAlgorithmException;
	
	protected abstract byte[] update(byte ai[], int i, int j);
	
	protected abstract byte[] getIV();
	
	/**
	 * Default refuses every key with InvalidKeyException.
	 */
	protected int getKeySize(Key key) throws InvalidKeyException
	{
		throw new InvalidKeyException("GetKeySize is not supported");
	}
	
	protected abstract void initWithParams(int i, Key key, CipherParams cipherparams, Random random) throws Exception;
	
	protected abstract void setPadding(String s) throws NoSuchPaddingException;
	
	protected abstract int updateInto(byte ai[], int i, int j, byte ai1[], int k) throws ShortBufferException;
	
	/**
	 * Default throws NoSuchAlgorithmException, unlike wrap, which throws InvalidKeyException.
	 */
	protected Key unwrap(byte ai[], String s, int i) throws InvalidKeyException, NoSuchAlgorithmException
	{
		throw new NoSuchAlgorithmException("KeyUnwrap is not supported");
	}
}
