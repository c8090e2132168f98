/*
 * Parses a ZIP local file header incrementally from input chunks, first copying the 30-byte fixed
 * part and then the name and extra field into an internal buffer. read() is fed chunks until it
 * stops returning -1, and build() then produces the header and resets the reader for the next
 * entry.
 */
package app.download;

import java.util.Arrays;

public final class ZipEntryReader {

    public int bufferPos;
    public boolean skipData;
    public int entryEnd;
    public String name;
    public long compressedSize;
    public int compressionMethod;
    public int nameLength;
    public long signature;
    public byte[] buffer = new byte[4096];

    public ZipEntryReader() {
        reset();
    }

    // Returns the number of bytes consumed, or -1 while the header is still incomplete.
    public final int read(byte[] data, int offset, int length) {
        int filledSize = fill(30, data, offset, length);
        if (filledSize == -1) {
            return -1;
        }
        // signature stays -1 until the first 30 bytes are in, so the fixed fields are parsed once
        // per entry even across several read() calls.
        if (signature == -1L) {
            signature = com.google.android.play.core.assetpacks.h_2.c(buffer, 0);

            // local file header signature
            if (signature == 0x4034b50L) {
                skipData = false;
                // The offsets follow the ZIP local header layout: method at 8, compressed size at
                // 18, name and extra lengths at 26 and 28. For example, a 10-byte name and a
                // 4-byte extra field give entryEnd 44.
                compressedSize = com.google.android.play.core.assetpacks.h_2.c(buffer, 18);
                compressionMethod = com.google.android.play.core.assetpacks.h_2.a(buffer, 8);
                nameLength = com.google.android.play.core.assetpacks.h_2.a(buffer, 26);
                int extraLength = com.google.android.play.core.assetpacks.h_2.a(buffer, 28);
                entryEnd = 30 + nameLength + extraLength;

                int buffSize = buffer.length;
                // The buffer doubles until the whole header fits; for example, an entryEnd of 9000
                // grows it from 4096 to 8192 to 16384.
                if (buffSize < entryEnd) {
                    do {
                        buffSize += buffSize;
                    } while (buffSize < entryEnd);
                    buffer = Arrays.copyOf(buffer, buffSize);
                }
            } else {
                // For a skipped entry entryEnd stays 30, so only the fixed part is captured and no
                // name is read.
                skipData = true;
            }
        }

        int fillSize = fill(entryEnd, data, offset + filledSize, length - filledSize);
        if (fillSize == -1) {
            return -1;
        }
        filledSize += fillSize;

        if (!skipData && name == null) {
            // Decoded with the platform default charset.
            name = new String(buffer, 30, nameLength);
        }
        return filledSize;
    }

    /**
     * Copies at most n - bufferPos bytes. It returns -1 while fewer than n bytes are buffered,
     * which happens only after the whole chunk was copied, the count copied once n is reached, and
     * 0 if n was already reached.
     */
    public final int fill(final int n, byte[] data, int offset, int length) {
        if (bufferPos < n) {
            int count = Math.min(length, n - bufferPos);
            System.arraycopy(data, offset, buffer, bufferPos, count);
            bufferPos += count;
            if (bufferPos < n) {
                return -1;
            }
            return count;
        }

        return 0;
    }

    public final ZipEntryHeader build() {
        // An incomplete header is returned with its partial bytes and the fourth argument true,
        // and the reader keeps its state so further read() calls can continue.
        if (bufferPos < entryEnd) {
            return new ParsedZipEntryHeader(name, compressedSize, compressionMethod, true, skipData, Arrays.copyOf(buffer, bufferPos));
        }

        ParsedZipEntryHeader result = new ParsedZipEntryHeader(name, compressedSize, compressionMethod, false, skipData, Arrays.copyOf(buffer, entryEnd));
        reset();
        return result;
    }

    public final void reset() {
        name = null;
        compressedSize = -1;
        compressionMethod = -1;
        nameLength = -1;
        signature = -1;
        skipData = false;
        bufferPos = 0;
        entryEnd = 30;
    }

}
