package app.common.grid.model.value;

public class BytePayload {
    public final int first;
    public final int second;

    public BytePayload(final int i, final int j) {
        first = i;
        second = j;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Also rejects null.
        if (!(obj instanceof BytePayload)) {
            return false;
        }
        final BytePayload bytepayload = (BytePayload)obj;
        return first == bytepayload.first && second == bytepayload.second;
    }

    @Override
    public final int hashCode() {
        // Swapped pairs collide: (3,5) and (5,3) both hash to 6, and equal fields always hash to
        // 0.
        return first ^ second;
    }

    @Override
    public final String toString() {
        return first + "(" + second + ")";
    }
}
