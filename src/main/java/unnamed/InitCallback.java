/*
 * Receives the outcome of an initialization: onInitialized on success, or onFailed with the cause.
 */
package unnamed;

public abstract class InitCallback {
    public abstract void onFailed(Throwable error);

    public abstract void onInitialized();
}
