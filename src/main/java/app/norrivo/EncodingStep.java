package app.norrivo;

import com.google.zxing.common.BitArray;

/**
 * Immutable linked list of encoding elements.
 */
public abstract class EncodingStep {
  /**
   * List head. prev is null and a zero-bit raw write, so it emits nothing.
   */
  public final static EncodingStep TERMINAL = new RunStep(null, 0, 0, 1);
  public final EncodingStep prev;

  /**
   * Appends write action at the end of the list.
   */
  public final EncodingStep extend(int offset, int length) {
    // `offset` is the value to write and `length` its bit count.
    return new RunStep(this, offset, length, 1);
  }

  public EncodingStep(EncodingStep prev) {
    this.prev = prev;
  }

  public abstract void write(BitArray writer, byte[] input);
}
