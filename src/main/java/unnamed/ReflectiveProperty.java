/*
 * Reads the property by calling, with no arguments, the getter that the base class supplies.
 */
package unnamed;

public class ReflectiveProperty extends ReflectivePropertyBase {
    @Override
    public Object get() {
        return getGetter().call();
    }

    public ReflectiveProperty(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
