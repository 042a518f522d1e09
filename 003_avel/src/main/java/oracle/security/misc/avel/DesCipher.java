package oracle.security.misc.avel;

import java.security.InvalidKeyException;
import java.security.Key;

/**
 * DESCipher class. DES as in FIPS 46-3, on 8 byte blocks; modes and
 * padding come from BlockCipherCore. This class is for internal use only.
 */
class DesCipher extends BlockCipherCore
{
  private static final int ROUNDS = 16;

  // initial permutation (bit numbers count from 1 at the leftmost bit)
  private static final int[] IP = {
    58, 50, 42, 34, 26, 18, 10, 2,  60, 52, 44, 36, 28, 20, 12, 4,
    62, 54, 46, 38, 30, 22, 14, 6,  64, 56, 48, 40, 32, 24, 16, 8,
    57, 49, 41, 33, 25, 17,  9, 1,  59, 51, 43, 35, 27, 19, 11, 3,
    61, 53, 45, 37, 29, 21, 13, 5,  63, 55, 47, 39, 31, 23, 15, 7
  };

  // final permutation, the inverse of IP (filled in below)
  private static final int[] FP = new int[64];

  // permutation P of the cipher function
  private static final int[] P = {
    16,  7, 20, 21, 29, 12, 28, 17,   1, 15, 23, 26,  5, 18, 31, 10,
     2,  8, 24, 14, 32, 27,  3,  9,  19, 13, 30,  6, 22, 11,  4, 25
  };

  // permuted choice 1: 64 bit key -> C (28 bits) and D (28 bits)
  private static final int[] PC1 = {
    57, 49, 41, 33, 25, 17,  9,   1, 58, 50, 42, 34, 26, 18,
    10,  2, 59, 51, 43, 35, 27,  19, 11,  3, 60, 52, 44, 36,
    63, 55, 47, 39, 31, 23, 15,   7, 62, 54, 46, 38, 30, 22,
    14,  6, 61, 53, 45, 37, 29,  21, 13,  5, 28, 20, 12,  4
  };

  // permuted choice 2: C and D -> 48 bit round key
  private static final int[] PC2 = {
    14, 17, 11, 24,  1,  5,   3, 28, 15,  6, 21, 10,
    23, 19, 12,  4, 26,  8,  16,  7, 27, 20, 13,  2,
    41, 52, 31, 37, 47, 55,  30, 40, 51, 45, 33, 48,
    44, 49, 39, 56, 34, 53,  46, 42, 50, 36, 29, 32
  };

  // left shifts of C and D before each round
  private static final int[] SHIFTS = {
    1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1
  };

  // the eight S-boxes, each 4 rows of 16
  private static final int[][] S = {
    { 14,  4, 13,  1,  2, 15, 11,  8,  3, 10,  6, 12,  5,  9,  0,  7,
       0, 15,  7,  4, 14,  2, 13,  1, 10,  6, 12, 11,  9,  5,  3,  8,
       4,  1, 14,  8, 13,  6,  2, 11, 15, 12,  9,  7,  3, 10,  5,  0,
      15, 12,  8,  2,  4,  9,  1,  7,  5, 11,  3, 14, 10,  0,  6, 13 },
    { 15,  1,  8, 14,  6, 11,  3,  4,  9,  7,  2, 13, 12,  0,  5, 10,
       3, 13,  4,  7, 15,  2,  8, 14, 12,  0,  1, 10,  6,  9, 11,  5,
       0, 14,  7, 11, 10,  4, 13,  1,  5,  8, 12,  6,  9,  3,  2, 15,
      13,  8, 10,  1,  3, 15,  4,  2, 11,  6,  7, 12,  0,  5, 14,  9 },
    { 10,  0,  9, 14,  6,  3, 15,  5,  1, 13, 12,  7, 11,  4,  2,  8,
      13,  7,  0,  9,  3,  4,  6, 10,  2,  8,  5, 14, 12, 11, 15,  1,
      13,  6,  4,  9,  8, 15,  3,  0, 11,  1,  2, 12,  5, 10, 14,  7,
       1, 10, 13,  0,  6,  9,  8,  7,  4, 15, 14,  3, 11,  5,  2, 12 },
    {  7, 13, 14,  3,  0,  6,  9, 10,  1,  2,  8,  5, 11, 12,  4, 15,
      13,  8, 11,  5,  6, 15,  0,  3,  4,  7,  2, 12,  1, 10, 14,  9,
      10,  6,  9,  0, 12, 11,  7, 13, 15,  1,  3, 14,  5,  2,  8,  4,
       3, 15,  0,  6, 10,  1, 13,  8,  9,  4,  5, 11, 12,  7,  2, 14 },
    {  2, 12,  4,  1,  7, 10, 11,  6,  8,  5,  3, 15, 13,  0, 14,  9,
      14, 11,  2, 12,  4,  7, 13,  1,  5,  0, 15, 10,  3,  9,  8,  6,
       4,  2,  1, 11, 10, 13,  7,  8, 15,  9, 12,  5,  6,  3,  0, 14,
      11,  8, 12,  7,  1, 14,  2, 13,  6, 15,  0,  9, 10,  4,  5,  3 },
    { 12,  1, 10, 15,  9,  2,  6,  8,  0, 13,  3,  4, 14,  7,  5, 11,
      10, 15,  4,  2,  7, 12,  9,  5,  6,  1, 13, 14,  0, 11,  3,  8,
       9, 14, 15,  5,  2,  8, 12,  3,  7,  0,  4, 10,  1, 13, 11,  6,
       4,  3,  2, 12,  9,  5, 15, 10, 11, 14,  1,  7,  6,  0,  8, 13 },
    {  4, 11,  2, 14, 15,  0,  8, 13,  3, 12,  9,  7,  5, 10,  6,  1,
      13,  0, 11,  7,  4,  9,  1, 10, 14,  3,  5, 12,  2, 15,  8,  6,
       1,  4, 11, 13, 12,  3,  7, 14, 10, 15,  6,  8,  0,  5,  9,  2,
       6, 11, 13,  8,  1,  4, 10,  7,  9,  5,  0, 15, 14,  2,  3, 12 },
    { 13,  2,  8,  4,  6, 15, 11,  1, 10,  9,  3, 14,  5,  0, 12,  7,
       1, 15, 13,  8, 10,  3,  7,  4, 12,  5,  6, 11,  0, 14,  9,  2,
       7, 11,  4,  1,  9, 12, 14,  2,  0,  6, 10, 13, 15,  3,  5,  8,
       2,  1, 14,  7,  4, 10,  8, 13, 15, 12,  9,  0,  3,  5,  6, 11 }
  };

  // S-box j followed by P, looked up by the 6 bit S-box input
  private static final int[][] SP = new int[8][64];

  static
  {
    for (int i = 0; i < 64; i++) {
      // IP moves input bit IP[i] to output bit i+1, so FP moves it back: IP[0] = 58 gives FP[57] =
      // 1.
      FP[IP[i] - 1] = i + 1;
    }
    for (int j = 0; j < 8; j++) {
      for (int bits = 0; bits < 64; bits++) {
        // outer bits pick the row, inner four the column
        int row = ((bits >>> 4) & 2) | (bits & 1);
        // Bits 5 and 0 give the row and bits 4 to 1 the column: 33 (100001) gives row 3, column 0.
        int col = (bits >>> 1) & 0x0F;
        // Box j fills nibble j counted from the left: j = 0 shifts by 28, j = 7 by 0.
        long sOut = (long)S[j][row * 16 + col] << (28 - 4 * j);
        // P only moves bit positions, so applying it here per box lets cryptBlock OR the eight
        // words together.
        SP[j][bits] = (int)permute(sOut, 32, P);
      }
    }
  }

  /**
   * Made by initCipher for one direction; encryptBlock and decryptBlock both run whichever
   * direction it was made for.
   */
  private int[] keySchedule;

  public DesCipher()
  {
  }

  ///////////////////////////////////////////////////////////////
  //
  //                 DES PRIMITIVES (also used by TripleDesCipher)
  //
  ///////////////////////////////////////////////////////////////

  /**
   * Makes the 16 round keys of a DES key, each as the eight 6 bit
   * groups that meet the eight S-boxes. The decryption schedule holds
   * the same round keys in reverse order.
   */
  protected int[] makeKeySchedule(DesKey key, boolean encrypt)
  {
    // PC1 names no multiple of 8, so the low bit of each key byte never reaches the schedule.
    long cd = permute(toLong(key.getEncoded()), 64, PC1);
    // C is the top 28 of the 56 bits, D the low 28.
    int c = (int)(cd >>> 28) & 0x0FFFFFFF;
    int d = (int)cd & 0x0FFFFFFF;
    int[] schedule = new int[ROUNDS * 8];

    for (int round = 0; round < ROUNDS; round++) {
      // The shifts are cumulative and add up to 28, so C and D are back where they started after
      // round 16.
      c = rotate28(c, SHIFTS[round]);
      d = rotate28(d, SHIFTS[round]);
      long roundKey = permute(((long)c << 28) | d, 56, PC2);
      // Decryption puts round 0's key in slot 15, so cryptBlock always walks the schedule
      // forwards.
      int at = (encrypt ? round : ROUNDS - 1 - round) * 8;
      for (int j = 0; j < 8; j++) {
        // Group j is 6 bits starting at bit 42 - 6j from the bottom: j = 0 is the top 6 of the 48.
        schedule[at + j] = (int)(roundKey >>> (42 - 6 * j)) & 0x3F;
      }
    }
    return schedule;
  }

  /**
   * One DES pass over block[0..7], in place, with the given schedule.
   */
  protected void cryptBlock(byte[] block, int[] schedule)
  {
    long lr = permute(toLong(block), 64, IP);
    int left = (int)(lr >>> 32);
    int right = (int)lr;

    // The round count comes from the schedule length: 128 entries give 16 rounds.
    for (int at = 0; at < schedule.length; at += 8) {
      int f = 0;
      for (int j = 0; j < 8; j++) {
        // expansion E: the 6 bits of R from the bit before nibble j on
        int bits = Integer.rotateLeft(right, 4 * j - 1) >>> 26;
        f |= SP[j][bits ^ schedule[at + j]];
      }
      int next = left ^ f;
      left = right;
      right = next;
    }

    // the halves are not swapped after the last round
    long out = permute(((long)right << 32) | (left & 0xFFFFFFFFL), 64, FP);
    for (int i = 0; i < 8; i++) {
      // Big-endian, byte 0 taking the top 8 bits, matching toLong.
      block[i] = (byte)(out >>> (56 - 8 * i));
    }
  }

  ////////////////////////////////////////////////////////
  //
  //         Implementation of BlockCipherCore
  //
  ////////////////////////////////////////////////////////

  protected String getAlgorithmName()
  {
    return "DES";
  }

  protected void initCipher(Key key, IvSpec iv, boolean encrypt)
   throws Exception
  {
    if (chained) {
      // initialize the IV
      if (iv != null) {
        ivSpec = iv;
        this.iv = ivSpec.getIv();
      }
      // A given IV whose getIv() is null counts as absent and gets a random one of blockSize
      // bytes.
      if (iv == null || this.iv == null) {
        initRandomIv();
      }
    }

    byte[] rawKey = key.getEncoded();
    // At least 8 bytes are required; only the first 8 are used and any more are ignored.
    if (rawKey == null || rawKey.length < DesKey.KEY_LENGTH) {
      throw new InvalidKeyException("Invalid key length. DES requires 8 byte key");
    }
    keySchedule = makeKeySchedule(new DesKey(rawKey, 0, DesKey.KEY_LENGTH), encrypt);
  }

  protected void encryptBlock(byte[] inB, byte[] outB)
  {
    // cryptBlock works in place, so the block is copied first and inB is left unchanged.
    System.arraycopy(inB, 0, outB, 0, 8);
    cryptBlock(outB, keySchedule);
  }

  protected void decryptBlock(byte[] inB, byte[] outB)
  {
    System.arraycopy(inB, 0, outB, 0, 8);
    // Same pass as encryption: the reversed schedule built by initCipher is what makes it decrypt.
    cryptBlock(outB, keySchedule);
  }

  ///////////////////////////////////////////////////////////////
  //
  //                 PRIVATE METHODS
  //
  ///////////////////////////////////////////////////////////////

  private void initRandomIv()
  {
    iv = new byte[blockSize];
    random.nextBytes(iv);
    ivSpec = new IvSpec(iv);
  }

  private static long toLong(byte[] b)
  {
    long v = 0;
    for (int i = 0; i < 8; i++) {
      // Masking with 0xFF keeps a negative byte from sign-extending over the bits already shifted
      // in; b needs at least 8 bytes.
      v = (v << 8) | (b[i] & 0xFF);
    }
    return v;
  }

  // rotate a 28 bit half of the key left
  private static int rotate28(int half, int n)
  {
    // The mask drops the bits pushed above bit 27; n is 1 or 2 here.
    return ((half << n) | (half >>> (28 - n))) & 0x0FFFFFFF;
  }

  // bit i of the result (from the left) is bit table[i] of the inBits wide input
  private static long permute(long in, int inBits, int[] table)
  {
    long out = 0;
    for (int i = 0; i < table.length; i++) {
      // Table entries count from 1 at the leftmost of inBits, so an entry equal to inBits reads
      // the lowest bit.
      out = (out << 1) | ((in >>> (inBits - table[i])) & 1);
    }
    return out;
  }
}
