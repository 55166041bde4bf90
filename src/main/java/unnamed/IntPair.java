/*
 * A mutable pair of ints; both fields start at zero until assigned.
 */
package unnamed;

public final class IntPair {
    public int first;
    public int second;
}
