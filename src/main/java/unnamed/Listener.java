/*
 * Callback with a reset hook and an accept taking an int type and an untyped payload.
 */
package unnamed;

public interface Listener {
    void reset();

    void accept(int type, Object params);
}
