/*
 * Supplier that returns a new ListHolder on every get call.
 */
package unnamed;

public final class InstanceSupplier implements Supplier {
    @Override
    public final Object get() {
        return new ListHolder();
    }
}
