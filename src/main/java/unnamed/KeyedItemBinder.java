/*
 * Binds an item by turning its position into an id with ItemIdHelper.toId and passing that,
 * together with insets.e(), to BindingHelper.bind on the inherited target.
 */
package unnamed;

public class KeyedItemBinder extends BaseItemBinder {
    public KeyedItemBinder() {
        super();
    }

    public KeyedItemBinder(ch0 source) {
        super(source);
    }

    @Override
    public void bind(int position, zr insets) {
        BindingHelper.bind(this.target, ItemIdHelper.toId(position), insets.e());
    }
}
