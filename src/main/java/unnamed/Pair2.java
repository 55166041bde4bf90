/*
 * Immutable pair of two nullable objects, with equality based on both members.
 */
package unnamed;

import java.util.Objects;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) obj;
        return Objects.equals(pair2.first, this.first) && Objects.equals(pair2.second, this.second);
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        // Nulls hash to 0 and the two hashes are XORed, so (a, b) and (b, a) share a hash, and a
        // pair of two equal members hashes to 0.
        int hash = first == null ? 0 : first.hashCode();
        Object second = this.second;
        return hash ^ (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
