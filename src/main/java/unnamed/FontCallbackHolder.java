/*
 * HolderBase subclass that adds a single mutable FontCallback field, which starts out null.
 */
package unnamed;

public final class FontCallbackHolder extends HolderBase {
    public FontCallback callback;
}
