/*
 * Holds two fixed ints compared by value, so pairs can serve as hash keys.
 */
package app.common.grid.model.value;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(final int i, final int j) {
        first = i;
        second = j;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (!(obj instanceof IntPair)) {
            return false;
        }
        final IntPair other = (IntPair)obj;
        return first == other.first && second == other.second;
    }

    @Override
    public final int hashCode() {
        // XOR is symmetric, so (3, 5) and (5, 3) share a hash, and any (n, n) hashes to 0; equals
        // still tells these apart.
        return first ^ second;
    }

    @Override
    public final String toString() {
        // For example, the pair (3, 7) prints as 3(7).
        return first + "(" + second + ")";
    }
}
