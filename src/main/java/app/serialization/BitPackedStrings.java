/*
 * Rebuilds a byte array from an array of strings that stores bytes as chars, in either 8-bit or
 * 7-bit form.
 */
package app.serialization;

public class BitPackedStrings {

  static {
    String property = null;
    try {
      property = System.getProperty("kotlin.jvm.serialization.use8to7");
    } catch (SecurityException e) {
      // Use default
    }
    "true".equals(property);
  }

  /**
   * Decodes the strings into bytes. A leading '\0' marks strings whose chars are plain 8-bit
   * values; otherwise every char carries 7 bits that are packed back into bytes.
   */
  public static byte[] decodeBytes(String[] strings) {
    // With an empty array or an empty first string, no marker is read and the 7-bit path runs; an
    // empty array yields zero bytes.
    if (strings.length > 0 && !strings[0].isEmpty()) {
      char marker = strings[0].charAt(0);
      if (marker == '\0') {
        String[] stripped = stripLeadingMarker(strings);
        int size = 0;
        for (String string : stripped) {
          size += string.length();
        }
        byte[] eightBitBytes = new byte[size];
        int pos = 0;
        for (String string : stripped) {
          for (int charPos = 0; charPos < string.length(); charPos++) {
            // The cast keeps the low 8 bits of each char.
            eightBitBytes[pos++] = (byte) string.charAt(charPos);
          }
        }
        return eightBitBytes;
      }
      // This marker is only stripped; the chars are then decoded as 7-bit values.
      if (marker == '\uffff') {
        strings = stripLeadingMarker(strings);
      }
    }

    int size = 0;
    for (String string : strings) {
      size += string.length();
    }
    byte[] byteChars = new byte[size];
    int pos = 0;
    for (String string : strings) {
      for (int charPos = 0; charPos < string.length(); charPos++) {
        byteChars[pos++] = (byte) string.charAt(charPos);
      }
    }

    for (int index = 0; index < size; index++) {
      // Maps each char c to (c - 1) mod 128, so 1 becomes 0 and 0 becomes 127.
      byteChars[index] = (byte) ((byteChars[index] + 127) & 0x7f);
    }

    // Every 8 chars carry 56 bits, so they give 7 bytes, for example 16 chars give 14; leftover
    // bits are dropped.
    int resultSize = size * 7 / 8;
    byte[] decodedFrom7 = new byte[resultSize];
    int byteIndex = 0;
    int bitsInBuffer = 0;
    for (int index = 0; index < resultSize; index++) {
      // Example for 8 chars b0..b7: byte 0 is b0 plus the low bit of b1 shifted to bit 7, byte 1
      // is b1>>>1 plus the low 2 bits of b2, and so on.
      int low = (byteChars[byteIndex] & 0xff) >>> bitsInBuffer;
      byteIndex++;
      int high = byteChars[byteIndex] & ((1 << (bitsInBuffer + 1)) - 1);
      decodedFrom7[index] = (byte) (low + (high << (7 - bitsInBuffer)));
      // After byte 6 all 7 bits of the current char are used, so it is skipped and the cycle
      // restarts.
      if (bitsInBuffer == 6) {
        byteIndex++;
        bitsInBuffer = 0;
      } else {
        bitsInBuffer++;
      }
    }
    return decodedFrom7;
  }

  public static String[] stripLeadingMarker(String[] strings) {
    // Works on a copy so the caller's array is unchanged; it needs a non-empty array whose first
    // string is non-empty.
    String[] decoded = strings.clone();
    decoded[0] = decoded[0].substring(1);
    return decoded;
  }
}
