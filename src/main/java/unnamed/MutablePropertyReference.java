/*
 * Adds the mutable-property interface to PropertyReferenceBase and passes its five constructor
 * arguments to the base unchanged.
 */
package unnamed;

import kotlin.reflect.KMutableProperty;

public abstract class MutablePropertyReference extends PropertyReferenceBase implements KMutableProperty {
    public MutablePropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    public MutablePropertyReference() {
    }
}
