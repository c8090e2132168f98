/*
 * Bit-level helpers for a matrix code. One draws a finder pattern of concentric square rings into
 * a BitMatrix. One splits a bit stream into words and appends Reed-Solomon check words. One stuffs
 * bits so that no emitted word has its upper bits all set or all clear. addErrorCorrection picks a
 * Galois field by word size, packs the bits into words and encodes them in place. It then writes
 * the words out after the leading zeros needed to reach exactly capacity bits.
 */
package app.norrivo;

import bits.BitBuffer;
import bits.BitMatrix;
import galois.GaloisField;
import reedsolomon.ReedSolomonEncoder;

public final class BitCodecs {

    // Square rings on every second radius around the center, plus corner marks.
    public static void drawFinderPattern(BitMatrix m, int center, int size) {
        // r takes the values 0, 2, 4 and so on below size, so drawn rings alternate with unset
        // ones; at r = 0 the inner loop sets only the center cell.
        for (int r = 0; r < size; r += 2) {
            for (int i = center - r; i <= center + r; i++) {
                m.set(i, center - r); // top
                m.set(i, center + r); // bottom

                m.set(center - r, i); // left
                m.set(center + r, i); // right
            }
        }
        // The marks sit on radius size, outside every drawn ring: three cells at the top-left
        // corner, two at the top-right, and one on the right edge just above the bottom-right
        // corner.
        int r = size, x0 = center - r, y0 = center - r;
        m.set(x0, y0);
        m.set(x0 + 1, y0);
        m.set(x0, y0 + 1);

        m.set(center + r, y0);
        m.set(center + r, y0 + 1);
        m.set(center + r, center + r - 1);
    }

    public static final int[] CODE_LENGTHS = {
        4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
        12, 12, 12, 12, 12, 12, 12, 12, 12, 12,
    };

    /**
     * Splits the bits into words and adds Reed-Solomon check words.
     */
    public static BitBuffer addErrorCorrection(BitBuffer bb, int capacity, int blockSize) {
        // Integer division counts only whole words: 20 bits with blockSize 6 give 3 data words,
        // and the last 2 bits are not packed.
        int dataBlockCount = bb.bitCount / blockSize;
        GaloisField field;
        switch (blockSize) {
            case 4:
                field = GaloisField.FIELD_19_16;
                break;
            case 6:
                field = GaloisField.FIELD_67_64;
                break;
            case 8:
                field = GaloisField.FIELD_301_256;
                break;
            case 10:
                field = GaloisField.FIELD_1033_1024;
                break;
            case 12:
                field = GaloisField.FIELD_4201_4096;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + blockSize);
        }
        var math = new ReedSolomonEncoder(field);

        // Capacity fixes the total word count. For example, capacity 100 with blockSize 8 gives 12
        // words, leaving 12 - dataBlockCount for check words and 4 bits of padding.
        int eccBlockCount = capacity / blockSize;

        // Sized for all words so the encoder fills the slots after the data words, which are then
        // written out below.
        int[] data = new int[eccBlockCount];
        for (int i = 0; i < bb.bitCount / blockSize; i++) {
            for (int j = 0, r = 0; j < blockSize; j++) {
                // Bits are packed most significant first, so with blockSize 4 the bits 1,0,1,1
                // give 11.
                if (bb.getBit(i * blockSize + j)) r |= 1 << (blockSize - j - 1);
                data[i] = r;
            }
        }
        math.encode(data, eccBlockCount - dataBlockCount);

        bb = new BitBuffer();
        // Words alone cover capacity rounded down to a multiple of blockSize, so leading zeros
        // bring the output to exactly capacity bits.
        bb.appendBits(0, capacity % blockSize);
        for (int word : data) {
            bb.appendBits(word, blockSize);
        }
        return bb;
    }

    public static BitBuffer stuffBits(BitBuffer base, int wordSize) {
        BitBuffer bb = new BitBuffer();
        int nBits = base.bitCount;
        // For wordSize 6 the mask is 62, binary 111110, which selects every bit except the lowest.
        int mask = ((1 << wordSize) - 2);
        for (int i = 0; i < nBits; i += wordSize) {
            int x = 0;
            for (int j = 0; j < wordSize; j++) {
                // Positions past the end of the input read as ones, so a final partial word is
                // padded with 1 bits.
                if (i + j >= nBits || base.getBit(i + j)) x |= 1 << (wordSize - 1 - j);
            }
            int v = x & mask;
            // pad same
            if (v == mask) {
                bb.appendBits(v, wordSize);
                i--;
                continue;
            }
            // pad opposite
            if (v == 0) {
                // With the upper bits all zero, the lowest bit is forced to 1 and the same one-bit
                // step back applies; with wordSize 4, bits 0000 emit 0001 and consume three input
                // bits.
                bb.appendBits(x | 1, wordSize);
                i--;
                continue;
            }
            // otherwise copy
            bb.appendBits(x, wordSize);
        }
        return bb;
    }

}
