/*
 * Declares a single no-argument, no-result callback, onCancel, for implementers to fill in.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
