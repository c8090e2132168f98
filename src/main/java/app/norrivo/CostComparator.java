package app.norrivo;

import java.util.Comparator;

/**
 * Orders encoding states by ascending bit cost.
 */
public class CostComparator implements Comparator<EncodingState> {
    public CostComparator(WebContentHost host) {}

    @Override
    public int compare(EncodingState s1, EncodingState s2) {
        // Lower cost sorts first. This holds only while the difference of two costs fits in an
        // int.
        return s1.bitCost - s2.bitCost;
    }
}
