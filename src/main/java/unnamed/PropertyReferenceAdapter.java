/*
 * Base for Kotlin single-receiver property references. It reports itself as its own reflected
 * form, forwards delegate and getter lookups to that reflected object, and makes invoking the
 * reference the same as reading the property from the given receiver.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class PropertyReferenceAdapter extends PropertyReferenceBase implements KProperty1 {
    public PropertyReferenceAdapter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public KCallable computeReflected() {
        // getClass on the singleton only forces a null check, and the reflected value returned is
        // always this instance.
        ClassReference2.INSTANCE.getClass();
        return this;
    }

    @Override // kotlin.reflect.KProperty1
    public Object getDelegate(Object obj) {
        return ((KProperty1) getReflected()).getDelegate(obj);
    }

    @Override // kotlin.reflect.KProperty1
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }
}
