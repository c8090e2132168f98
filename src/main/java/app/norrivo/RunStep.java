/*
 * Node of the encoding list that either copies a run of input bytes or writes a fixed bit value. A
 * kind-0 node writes run headers and then the bytes from offset through offset + length - 1, 8
 * bits each. Any other kind writes offset as a length-bit value.
 */
package app.norrivo;

import com.google.zxing.common.BitArray;

public final class RunStep extends EncodingStep {
    /**
     * Stored as short, so offsets or lengths above 32767 wrap when they are narrowed.
     */
    public final short offset;
    public final short length;
    public final int kind; // 0 - byte run, otherwise raw bits

    public RunStep(EncodingStep prev, int offset, int length, int kind) {
        super(prev);
        this.kind = kind;
        // Both branches store the same narrowed values, so kind only changes what write and
        // toString do.
        switch (kind) {
            case 1:
                this.offset = (short) offset;
                this.length = (short) length;
                break;
            default:
                this.offset = (short) offset;
                this.length = (short) length;
                break;
        }
    }

    @Override
    public void write(BitArray writer, byte[] input) {
        switch (kind) {
            case 0:
                for (int i = 0; i < length; i++) {
                    // Run header before the first byte, and again at byte 31 for runs up to 62 bytes
                    if (i == 0 || i == 31 && length <= 62) {
                        writer.appendBits(31, 5);
                        if (length > 62) {
                            writer.appendBits(length - 31, 16);
                        } else if (i == 0) {
                            writer.appendBits(Math.min(length, 31), 5);
                        } else {
                            writer.appendBits(length - 31, 5);
                        }
                    }
                    // appendBits takes an int, so a negative byte is sign-extended, but only its
                    // low 8 bits are written.
                    writer.appendBits(input[offset + i], 8);
                }
                break;
            default:
                writer.appendBits(offset, length);
                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Prints the inclusive range of input indexes, so offset 3 with length 4 gives
                // <3::6>.
                String format = "<" + offset + "::" + (offset + length - 1) + ">";
                return format;
            default:
                // Low bits of offset as a binary string zero-padded to length
                int v = offset & (1 << length) - 1 | 1 << length | 1 << length;
                return "<" + Integer.toBinaryString(v).substring(1) + ">";
        }
    }
}
