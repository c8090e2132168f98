package app.norrivo;

import java.util.Objects;

/**
 * Immutable state of the encoding search.
 */
public final class EncodingState {
    public final EncodingStep encoding;

    /**
     * Current encoding mode.
     */
    public final int mode;
    /**
     * The number of bytes in the current run. 0 = no run running.
     */
    public final int run;
    /**
     * Total number of bits in this state.
     */
    public final int bitCost;

    public EncodingState(EncodingStep encoding, int mode, int run, int bitCost) {
        this.encoding = encoding;
        this.mode = mode;
        this.run = run;
        this.bitCost = bitCost;
    }

    public static final EncodingState INITIAL_STATE = new EncodingState (EncodingStep.TERMINAL, 0, 0, 0);

    /**
     * Adds one byte to the open run. In mode 2 or 4 it first pays the transition back to mode 0.
     */
    public EncodingState addSymbol(int index) {
        EncodingStep encoding = this.encoding;

        int mode = this.mode;
        int bitCost = this.bitCost;
        // Modes 2 and 4 switch back to mode 0 first
        if (mode == 4 || mode == 2) {
            // TRANSITIONS entries pack the bit cost in the high 16 bits and the code in the low
            // 16.
            int sh = WebContentHost.TRANSITIONS[mode][0];
            int cost = sh >> 16;
            encoding = encoding.extend(sh & 0xFFFF, cost);
            bitCost += cost;
            mode = 0;
        }

        // 8 bits per byte, plus header bits at run lengths 0, 31 and 62.
        int run = this.run;
        // 18 = 8 + a 10-bit header (5-bit marker and 5-bit length). At 62 the extra 1 bit turns
        // two 10-bit headers into one 21-bit header (5 + 16).
        int cost =
            run == 0 || run == 31 ? 18
                : run == 62 ? 9
                : 8;
        int length = run + 1;

        EncodingState state = new EncodingState(encoding, mode, length, bitCost + cost);
        // Close the run once it reaches its maximum length.

        return length == 2078 ? state.closeRun(index + 1) : state;
    }

    /**
     * `index` is one past the run's last byte, so the run starts at index - run. Its bits were
     * already counted in addSymbol, so bitCost is unchanged.
     */
    public EncodingState closeRun(int index) {
        var run = this.run;
        if (run == 0) return this;
        EncodingStep encoding = this.encoding;
        Objects.requireNonNull(encoding);
        encoding = new RunStep(encoding, index - run, run, 0); // RLE 0
        return new EncodingState(encoding, mode, 0, bitCost);
    }

    /**
     * @return whether this state can switch to the mode of {@code that} at no more than its bit cost
     */
    public boolean isCheaperThan(EncodingState that) {
        // Assume the cheapest approach to switch mode.
        var cost = this.bitCost + (WebContentHost.TRANSITIONS[this.mode][that.mode] >> 16);
        var rl = that.run;
        if (rl > 0) {
            // Assume an additional run start cost
            if (this.run == 0 || this.run > rl) cost += 10;
        }

        // A tie counts as cheaper.
        return cost <= that.bitCost;
    }

    public EncodingState switchMode(int newMode, int index) {
        int bitCost = this.bitCost;

        EncodingStep encoding = this.encoding;
        int currentMode = this.mode;
        if (newMode != currentMode) {
            // Mode transition
            int sh = WebContentHost.TRANSITIONS[currentMode][newMode];
            int cost = sh >> 16;
            encoding = encoding.extend(sh & 0xFFFF, cost);
            bitCost += cost;
        }

        // The index is 4 bits wide in mode 2, 5 bits otherwise.
        int cost = newMode == 2 ? 4 : 5;
        encoding = encoding.extend(index, cost);

        // The run resets without a RunStep, so an open run must be closed first or its bytes are
        // never written.
        return new EncodingState(encoding, newMode, 0, bitCost + cost);
    }

    /**
     * Writes a SHIFTS code at the current mode's width and then a 5-bit index. The mode stays the
     * same.
     */
    public EncodingState addBits(int mixIndex, int index) {
        EncodingStep encoding = this.encoding;
        int mode = this.mode;
        int cost = mode == 2 ? 4 : 5;
        encoding = encoding.extend(WebContentHost.SHIFTS[mode][mixIndex], cost);
        encoding = encoding.extend(index, 5);
        return new EncodingState(encoding, this.mode, 0, bitCost + cost + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", WebContentHost.MODE_NAMES[this.mode], this.bitCost, this.run);
    }
}
