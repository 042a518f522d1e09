/*
 * Buffers input into fixed-size blocks and runs each one through an abstract per-block encrypt or
 * decrypt in CBC, CFB or ECB mode, padding or unpadding the final block. A caller picks mode and
 * padding with setMode and setPadding. initWithParams (or init) then stores the direction, lets
 * the subclass set keys and IV in initCipher, and has resetState seed the chain from the IV.
 * updateInto emits every complete block and keeps the remainder in buffer. doFinalInto flushes
 * that remainder with padding and resets the chain to the IV for the next message, and the buffer,
 * bufferedLen, chainBlock and prevCipher fields carry state between these calls.
 */
package oracle.security.misc.avel;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Subclasses supply getAlgorithmName, encryptBlock, decryptBlock and initCipher; in chained modes
 * initCipher must leave iv holding at least blockSize bytes, or resetState throws.
 */
abstract class BlockCipherCore extends CipherEngine
{    
	//current operating mode flag (CBC/ECB/CFB)
	private int mode = CBC_MODE;
	// initialization vector
	protected byte[] iv;
	// current operating mode define (ENCRYPT/DECRYPT)
	private int opMode;
	// indicate chaining is involved
	protected boolean chained = true;
	// buffer for the input data
	private byte[] buffer;
	// currently buffered data size
	private int bufferedLen;
	// previous block of cipher data
	private byte[] prevCipher;
	// data block for chaining purpose
	private byte[] chainBlock;
	// reference to random object
	protected Random random;

	// Cipher mode
	private static final int CBC_MODE = 0;
	private static final int ECB_MODE = 1;
	private static final int CFB_MODE = 2;

	/**
	 * Zero padding is the default until setPadding runs; the value picks the branches in padBlock,
	 * removePadding and the final-block logic of doFinalInto.
	 */
	private int padding = ZEROES_PADDING;
	private static final int NO_PADDING = 0;
	private static final int ZEROES_PADDING = 1;
	private static final int PKCS5_PADDING = 2;
	/**
	 * Pads with zeros like ZEROES_PADDING and appends one extra byte holding the pad length plus
	 * one, so decryption reads that byte instead of scanning for zeros.
	 */
	private static final int ORACLE_PADDING = 3;

	//block size in bytes
	protected int blockSize = 8;

	// reference to algorithmic parameters
	protected IvSpec ivSpec;


	/**
	 * Sizes the output with getOutputSize, which can be larger than the result (padding removed on
	 * decryption), lets doFinalInto fill it, then copies only the bytes produced; a
	 * ShortBufferException is rethrown as CipherDataException.
	 */
	protected byte[] doFinal(byte[] in, int inOfs, int inLen)
	throws CipherDataException, CryptoException
	{
		byte[] out = null;
		try
		{
			out = new byte[getOutputSize(inLen)];
			int len = doFinalInto(in, inOfs, inLen, out, 0);
			byte[] trimmedOut = new byte[len];
			System.arraycopy(out, 0, trimmedOut, 0, len);
			out = trimmedOut;
		}
		catch (ShortBufferException e)
		{
			throw new CipherDataException(e.toString());
		}
		return out;
	}

	protected int doFinalInto(byte[] in, int inOfs, int inLen,
			byte[] out, int outOfs) throws ShortBufferException,
				CipherDataException,
				CryptoException
	{
		// The bounds check is skipped for empty input so the no-argument doFinal, which passes a
		// null array with length zero, can still flush.
		if (inLen > 0 && (inOfs > in.length || inOfs + inLen > in.length || outOfs > out.length))
		{
			throw new ShortBufferException("Invalid input from the parameters");
		}
		// getOutputSize counts buffered bytes plus any pad block, so this check covers both the
		// update part and the final block.
		if (out.length - outOfs < getOutputSize(inLen))
		{
			throw new ShortBufferException("Output buffer is too short for this operation");
		}
		int outLen = 0;
		if (inLen > 0)
		{
			// Complete blocks go out first through updateInto; whatever is left sits in buffer for
			// the padding logic below.
			outLen = updateInto(in, inOfs, inLen, out, outOfs);
		}
		// Without padding, encryption can only finish on a block boundary, so a partial block left
		// over is an error.
		if (padding == NO_PADDING && bufferedLen > 0 && opMode == CryptoCipher.ENCRYPT_MODE)
		{
			throw new CipherDataException("Padding not required but the buffer still remains");
		}
		// With nothing buffered, zero padding, no padding and the length-byte padding need no
		// extra block, so the call only resets the chain; PKCS5 goes on to emit a full pad block.
		if (bufferedLen == 0 && (padding == ZEROES_PADDING || padding == NO_PADDING || padding == ORACLE_PADDING))
		{
			// OraclePadding marks an empty final block with a single byte
			if (padding == ORACLE_PADDING && opMode == CryptoCipher.ENCRYPT_MODE)
			{
				out[outOfs + outLen++] = 1;
			}
			resetState();
			return outLen;
		}
		if (opMode == CryptoCipher.ENCRYPT_MODE)
		{
			// Fills the rest of buffer with pad bytes and returns how many were added; 13 bytes of
			// input leave 5 buffered, so 3 pad bytes complete the block.
			int paddingLen = padBlock(buffer);
			// The padded block lands right after the bytes updateInto wrote.
			processBlock(buffer, mode, out, outOfs + outLen);
			if (padding == ORACLE_PADDING)
			{
				// trailing byte records the padding length plus one
				out[outOfs + outLen++ + blockSize] = (byte)(paddingLen + 1);
			}
			// Re-seeding the chain from the IV makes the next message start like the first;
			// without it CBC and CFB would continue from this message's last block.
			resetState();
			return outLen + blockSize;
		}
		// Decryption with the length byte: updateInto processed every full block, so exactly one
		// byte, the trailing length byte, must remain.
		if (padding == ORACLE_PADDING)
		{
			if (bufferedLen != 1)
			{
				throw new CipherDataException("Decrypted data length is not 1+ multiple of 8");
			}
			byte padByte = buffer[0];
			resetState();
			// That byte is pad length plus one, so 16 decrypted bytes with a trailing 4 give 16 +
			// 1 - 4 = 13, matching a 13-byte plaintext encrypted to 17 bytes.
			return outLen + 1 - padByte;
		}
		// For zero and PKCS5 padding updateInto holds back the last full block, so the buffer must
		// hold nothing or exactly one block.
		if (bufferedLen != 0 && bufferedLen != blockSize)
		{
			throw new CryptoException("Decrypted data length is not multiple of 8");
		}
		if (bufferedLen == 0)
		{
			return outLen;
		}
		// Decrypts the held-back block after the updateInto output; removePadding then inspects
		// the end of that combined region.
		processDecrypt(buffer, mode, out, outOfs + outLen);
		int totalLen = outLen + blockSize;
		if (totalLen > 0)
		{
			// The second argument is the end index of the written data within out, not a length
			// counted from zero.
			int removeLen = removePadding(out, outOfs + totalLen);
			resetState();
			return totalLen - removeLen;
		}
		return 0;
	}

	protected int getBlockSize()
	{
		return blockSize;
	}

	/**
	 * Matching is exact and case-sensitive; "ZeroesPadding" and "Zeroes" select the same mode, and
	 * any other name throws NoSuchPaddingException.
	 */
	protected void setPadding(String padMode)
	throws NoSuchPaddingException {
		if (padMode.equals("PKCS5Padding")) {
			padding = PKCS5_PADDING;
		} else if (padMode.equals("NoPadding")) {
			padding = NO_PADDING;
		} else if (padMode.equals("ZeroesPadding")) {
			padding = ZEROES_PADDING;
		} else if (padMode.equals("Zeroes")) {
			padding = ZEROES_PADDING;
		} else if (padMode.equals("OraclePadding")) {
		    padding = ORACLE_PADDING;
		} else {
			throw new NoSuchPaddingException("Padding " + padMode +
			" is unsupported");
		}
	}

    /**
     * ECB clears chained, so no IV is needed or used; CBC and CFB set it, which makes resetState
     * demand an IV and setOpMode refuse decryption without parameters.
     */
    protected void setMode(String modeName) throws NoSuchAlgorithmException {
        if (modeName.equals("CBC")) {
            mode = CBC_MODE;
            chained = true;
        } else if (modeName.equals("ECB")) {
            mode = ECB_MODE;
            chained = false;
        } else if (modeName.equals("CFB")) {
            mode = CFB_MODE;
            chained = true;
        } else {
            throw new NoSuchAlgorithmException("Mode " + modeName +
                " is unsupported");
        }
    }

	/**
	 * Buffered bytes are counted too. For encryption the total rounds up to the next block, adding
	 * a whole block when already aligned: 13 becomes 16 and 16 becomes 24, plus one for the
	 * length-byte padding. Decryption does no rounding, so the value is an upper bound.
	 */
	protected int getOutputSize(int inLen)
	{
		int estimatedOutSize = inLen + this.bufferedLen;
		if (opMode == CryptoCipher.ENCRYPT_MODE) {
			estimatedOutSize += (this.blockSize - (estimatedOutSize % this.blockSize));
            if (padding == ORACLE_PADDING) {
                estimatedOutSize++;
            }
		}
		return estimatedOutSize;
	}

	/**
	 * Returns a copy, so changes to the returned array do not reach the IV the chain is reset to;
	 * null until an IV is set.
	 */
	protected byte[] getIV()
	{
		if (this.iv == null)
			return null;
		else
		{
			byte[] cloneIV = new byte[iv.length];
			System.arraycopy(iv, 0, cloneIV, 0, iv.length);
			return cloneIV;
		}
	}

	/**
	 * Initializes without an IV specification, so chained decryption fails in setOpMode; every
	 * exception becomes an InvalidKeyException with a fixed message and the original cause is
	 * dropped.
	 */
	protected void init(int opmode, Key sKey, Random random)
	throws InvalidKeyException
	{
		try
		{
			ivSpec = null;
			// NO IV
			initWithParams(opmode, sKey, ivSpec, random);
		}
		catch (Exception e)
		{
			throw new InvalidKeyException("Algorithm Parameter needed for " +
			"this cipher");
		}
	}

    /**
     * setOpMode runs first because initCipher may draw a random IV from the stored random, and
     * resetState runs last because it copies the IV into the chain block.
     */
    protected void initWithParams(int opmode, Key key, CipherParams params,
        Random random) throws Exception {
        // A null params marks the no-IV case that setOpMode rejects for chained decryption.
        setOpMode(opmode, random, params == null);
        // CFB decrypts with encryptBlock too (see processDecrypt), so its key setup is always for
        // encryption; the other modes follow the operation direction.
        initCipher(key, (IvSpec)params, mode == CFB_MODE ? true : opMode == CryptoCipher.ENCRYPT_MODE);
        resetState();
    }

    protected abstract void initCipher(Key key, IvSpec iv, boolean encrypt)
        throws Exception;

	/**
	 * Same as updateInto but into a new array trimmed to the produced length; if updateInto throws
	 * ShortBufferException the trace is printed and null is returned.
	 */
	protected byte[] update(byte[] in, int inOfs, int inLen)
	{
		byte[] out = null;
		try
		{
			byte[] bOut = new byte[getOutputSize(inLen)];
			int size = updateInto(in, inOfs, inLen, bOut, 0);
			out = new byte[size];
			System.arraycopy(bOut, 0, out, 0, size);
		}
		catch (ShortBufferException e)
		{
			e.printStackTrace();
		}
		return out;
	}

	protected int updateInto(byte[] in, int inOfs, int inLen,
			byte[] out, int outOfs) throws ShortBufferException
	{
		// Empty input or a null array is a no-op, and nothing is buffered.
		if (inLen == 0 || in == null || out == null)
		{
			return 0;
		}
		if (inLen + inOfs > in.length || outOfs > out.length)
		{
			throw new ShortBufferException("Invalid input from the parameters");
		}
		if (out.length - outOfs < getOutputSize(inLen))
		{
			throw new ShortBufferException("Output buffer is too short for this operation");
		}
		// Input longer than one block is compared with the output of the previous call; if the
		// leading bytes match up to the shorter length, the call is refused.
		if (inLen > this.blockSize && isDoubleEncrypted(in, inOfs, inLen))
		{
			throw new ShortBufferException("Illegal operation - double encryption detected");
		}
		// Bytes buffered by earlier calls come first in the stream.
		int totalLen = inLen + bufferedLen;
		int minLen = this.blockSize;
		// when decrypting with padding, the last block is held back for doFinal
		if (opMode == CryptoCipher.DECRYPT_MODE && padding != NO_PADDING && padding != ORACLE_PADDING)
		{
			minLen++;
		}
		// Too little for a block (or, when holding back, for more than one), so the input is only
		// appended to buffer and nothing is output.
		if (totalLen < minLen)
		{
			System.arraycopy(in, inOfs, buffer, bufferedLen, inLen);
			bufferedLen += inLen;
			return 0;
		}
		// Joins buffer and new input so blocks can span call boundaries.
		byte[] data = new byte[totalLen];
		System.arraycopy(buffer, 0, data, 0, bufferedLen);
		System.arraycopy(in, inOfs, data, bufferedLen, inLen);
		int processed;
		// Walks every complete block; output offset equals data offset because buffered bytes were
		// never written out before.
		for (processed = 0; processed <= totalLen - this.blockSize; processed += this.blockSize)
		{
			byte[] block = new byte[this.blockSize];
			System.arraycopy(data, processed, block, 0, this.blockSize);
			// Cleared per block so that, if the loop returns early below, only the held-back block
			// counts as buffered.
			bufferedLen = 0;
			if (opMode == CryptoCipher.ENCRYPT_MODE)
			{
				processBlock(block, mode, out, outOfs + processed);
			}
			else
			{
				// Holds back the final block when the data ends exactly on a block boundary, so
				// doFinalInto can strip its padding; 16 bytes with nothing buffered output 8 and
				// keep 8, and prevCipher is left as it was.
				if (padding != NO_PADDING && padding != ORACLE_PADDING && totalLen == processed + this.blockSize)
				{
					System.arraycopy(data, processed, buffer, 0, this.blockSize);
					bufferedLen = this.blockSize;
					return processed;
				}
				processDecrypt(block, mode, out, outOfs + processed);
			}
		}
		// Records this call's output for the next isDoubleEncrypted check.
		prevCipher = new byte[processed];
		System.arraycopy(out, outOfs, prevCipher, 0, processed);
		// The tail past the last full block, 0 to blockSize-1 bytes, is kept for the next call; 20
		// bytes output 16 and keep 4.
		bufferedLen = totalLen % this.blockSize;
		if (bufferedLen > 0)
		{
			System.arraycopy(data, processed, buffer, 0, bufferedLen);
		}
		return processed;
	}

	// methods which the sub-class needs to implement to handle the block I/O
	protected abstract String getAlgorithmName();

	/**
	 * Encrypts one blockSize block from in into out; CFB also uses it when decrypting, to turn the
	 * chain block into key stream.
	 */
	protected abstract void encryptBlock(byte[] in, byte[] out);

	/**
	 * Decrypts one block from in into out; CBC copies in into the chain block afterwards, so in
	 * must be left unchanged.
	 */
	protected abstract void decryptBlock(byte[] in, byte[] out);

	//////////////////////////////////////////////////
	// Private Methods
    
    private void setOpMode(int mode, Random random, boolean noParams)
        throws Exception {
        // Only encrypt and decrypt are accepted; the wrap and other operation codes in
        // CryptoCipher are rejected here.
        if (mode != CryptoCipher.ENCRYPT_MODE && mode != CryptoCipher.DECRYPT_MODE) {
            throw new InvalidKeyException("operation is not supported");
        } else {
            opMode = mode;
        }
        // Kept for subclasses such as TripleDesCipher, which draw a random IV from it in
        // initCipher.
        this.random = random;
        
        // now do post checking for chained mode
        if (chained) {
            // Decrypting a chained mode needs the IV used for encryption, so a missing parameter
            // object is refused.
            if (noParams && mode == CryptoCipher.DECRYPT_MODE) {
                throw new Exception("Parameters is required for this mode");
            }

            // A null random is replaced only in chained modes, where an IV may have to be
            // generated; ECB keeps what was passed.
            if (random == null) {
                this.random = new SecureRandom();
            }
        }
    } 
    
    /**
     * Starts a fresh message: empty buffer and, in chained modes, a chain block copied from the
     * first blockSize bytes of iv; InternalError if no IV was set.
     */
    private void resetState() {

        buffer = new byte[blockSize];
        bufferedLen = 0;
        if (chained) {
            chainBlock = new byte[blockSize];
            if (iv == null) {
                throw new InternalError("IV is required but not initialized");
            } else {
                System.arraycopy(iv, 0, chainBlock, 0, blockSize);
            }
        }
    }

	/************* Private Functions *************/
	private boolean isDoubleEncrypted(byte[] buf, int offset, int bufLength)
	{
		// need to check for double encryption attempt
		int checkLen = bufLength;
		// Before the first completed updateInto there is nothing to compare.
		if (prevCipher == null)
		{
			// no previous cipher to check
			return false;
		}
		// Compares only as many bytes as both hold: a 16-byte previous output and a 24-byte input
		// compare 16 bytes.
		checkLen = (checkLen > prevCipher.length) ?
		prevCipher.length : bufLength;

		for (int i = 0; i < checkLen; i++)
		{
			if (prevCipher[i] != buf[offset + i])
				return false;
		}
		return true;
	}

	/**
	 * Encrypts one block. CBC XORs the chain into block in place and encrypts it into chainBlock,
	 * which then holds the ciphertext for the next block; CFB encrypts chainBlock to key stream
	 * and stores block XOR key stream back in chainBlock; ECB uses no chain. block is overwritten
	 * in CBC.
	 */
	private void processBlock(byte[] block, int mode, byte[] out, int outOfs)
	{
		byte[] tmp = new byte[blockSize];
		switch (mode)
		{
			case CBC_MODE:
				xorBlock(block, chainBlock, block, 0);
				encryptBlock(block, chainBlock);
				// copy the block into decrypted block
				System.arraycopy(chainBlock, 0, out, outOfs, blockSize);
				break;
			case CFB_MODE:
				encryptBlock(chainBlock, tmp);
				xorBlock(block, tmp, chainBlock, 0);
				System.arraycopy(chainBlock, 0, out, outOfs, blockSize);
				break;
			case ECB_MODE:
			default:
				encryptBlock(block, tmp);
				System.arraycopy(tmp, 0, out, outOfs, blockSize);
		}
	}

	/**
	 * Reverses processBlock. In CBC the XOR with chainBlock must happen before chainBlock takes
	 * the current ciphertext, or the previous block's value is lost; CFB regenerates the same key
	 * stream with encryptBlock and also chains on the ciphertext.
	 */
	private void processDecrypt(byte[] block, int mode, byte[] out, int outOfs)
	{
		byte[] tmp = new byte[blockSize];
		switch (mode)
		{
			case CBC_MODE:
				// decrypt the block
				decryptBlock(block, tmp);
				// xor with chaining Block
				xorBlock(chainBlock, tmp, out, outOfs);
				// copy the block into chain block
				System.arraycopy(block, 0, chainBlock, 0, blockSize);

				break;
			case CFB_MODE:
				encryptBlock(chainBlock, tmp);
				xorBlock(block, tmp, out, outOfs);
				System.arraycopy(block, 0, chainBlock, 0, blockSize);
				break;
			case ECB_MODE:
			default:
				decryptBlock(block, tmp);
				System.arraycopy(tmp, 0, out, outOfs, blockSize);
				break;
		}
	}

	/**
	 * Returns how many bytes to drop from the decrypted data ending at index length, after
	 * checking the pattern of the chosen padding.
	 */
	private int removePadding(byte[] pad, int length)
	throws CryptoException
	{
	    int removeLen = 0;

	    switch (padding)
	    {
	        case ZEROES_PADDING:
	            // a non-zero last byte means nothing to strip; otherwise
	            // count the trailing zero bytes
	            removeLen = pad[length - 1];
	            if (removeLen != 0)
	                return 0;
	            // Scans backward; a block ending in three zero bytes gives 3.
	            for (int i = length; i > 0; i--)
	            {
	                if (pad[i-1] == 0x00)
	                    removeLen++;
	                else
	                    break;
	            }
	            // At most blockSize-1 trailing zeros are accepted; a whole block of zeros is
	            // rejected.
	            if (removeLen >= blockSize)
	                throw new CryptoException("Invalid padding pattern");
	            break;

	        case PKCS5_PADDING:
	            // The last byte gives the pad length, which must be 1 to blockSize, and each of
	            // that many trailing bytes must equal it: ...03 03 03 removes 3.
	            removeLen = pad[length - 1];
	            if (removeLen < 1 || removeLen >  blockSize)
	                throw new CryptoException("Invalid padding - pad exceeds blocksize");
	            // check the end pattern
	            int start = (length - removeLen);
	            for (int i = 0; i < removeLen; i++)
	            {
	                if (pad[start+i] != removeLen)
	                    throw new CryptoException("Invalid pattern" +
	                    " in PKCS5Padding");
	            }
	            break;

	        case NO_PADDING:
                break;

	        default:
	            throw new CryptoException("Unsupported padding mode");
	    }
	    return removeLen;
	}

	/**
	 * Fills buffer from bufferedLen to its end and returns the pad length. Zero padding and any
	 * mode without its own case write zeros; PKCS5 writes the pad length into every pad byte, so 5
	 * buffered bytes get 03 03 03 and an empty buffer a whole block of 08; no padding writes
	 * nothing and returns 0.
	 */
	private int padBlock(byte[] in)
	{
		int paddingLen = 0;
		switch (padding)
		{
			case ZEROES_PADDING:
			default:
			// padding is needed for only the last buffered block
                paddingLen = (bufferedLen == 0 ? 0 : blockSize -
	                            bufferedLen);
				for (int i = 0; i < paddingLen; i++)
				{
					in[bufferedLen + i] = (byte)0x00;
				}
				break;

			case PKCS5_PADDING:
				paddingLen = blockSize - bufferedLen;
				for (int i = 0; i < paddingLen; i++)
				{
					in[bufferedLen + i] = (byte)paddingLen;
				}
				break;

            case NO_PADDING:
                break;

		}
		return paddingLen;
	}

    /**
     * XORs blockSize bytes of in and chain into out at outOfs; out may be the same array as in, as
     * CBC encryption uses it.
     */
    private void xorBlock(byte[] in, byte[] chain, byte[] out, int outOfs) {
        int i;
        for (i = 0; i < blockSize; i++) {
            out[i + outOfs] = (byte)(in[i] ^ chain[i]);
        }
    }


	public BlockCipherCore()
	{
        super();
	}
}
