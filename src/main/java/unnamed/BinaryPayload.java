/*
 * Holds an int id, a byte array stored as passed in, and a boolean flag.
 */
package unnamed;

public final class BinaryPayload {
    public final int id;
    public final byte[] data;
    public final boolean hasPayload;

    public BinaryPayload(int id, byte[] bytes, boolean isTieBreaker) {
        this.id = id;
        this.data = bytes;
        this.hasPayload = isTieBreaker;
    }
}
