package app.util;

/**
 * The Base64 alphabet is not a contiguous range of characters; this class exists to unpack
 * that alphabet and derive a map for encoding/decoding. The alphabet:
 *
 * 1. The uppercase letters A-Z.
 * 2. The lowercase letters a-z.
 * 3. The numbers 0-9.
 * 4. The symbol '+'.
 * 5. The symbol '/'.
 */
public class Base64Alphabet {
    // The char alphabet
    public static final char[] alphabet = new char[64];

    // The decode table
    public static final byte[] decodeTable;

    static {
        char c;
        int outIndex = 0;
        // Character between A and Z, inclusive
        for (c = 'A'; c <= 'Z'; c++)
            alphabet[outIndex++] = c;

        // Character between a and z, inclusive
        for (c = 'a'; c <= 'z'; c++)
            alphabet[outIndex++] = c;

        // Character between 0 and 9, inclusive
        for (c = '0'; c <= '9'; c++)
            alphabet[outIndex++] = c;

        // After 26 uppercase letters, 26 lowercase letters and 10 digits, outIndex is 62. So '+'
        // maps to 62 and '/' to 63.
        alphabet[outIndex++] = '+';
        alphabet[outIndex++] = '/';

        // Prepare decode table
        decodeTable = new byte[128];
        int i;
        // Any byte outside the alphabet reads as 0xFF, which is -1 as a signed byte.
        for (i = 0; i < decodeTable.length; i++)
            decodeTable[i] = (byte) 0xFF;

        // Every alphabet char is below 128, so it indexes the table directly. For example, 'a'
        // stores 26.
        for (i = 0; i < alphabet.length; i++)
            decodeTable[alphabet[i]] = (byte) i;

    }

}
