/*
 * Subclass of KeyedItemBinder that adds no behaviour; both constructors delegate to the
 * superclass.
 */
package unnamed;

public class ImageRequestDefaults
extends KeyedItemBinder {
    public ImageRequestDefaults() {
    }

    public ImageRequestDefaults(WindowInsetsCompat insets) {
        super(insets);
    }
}
