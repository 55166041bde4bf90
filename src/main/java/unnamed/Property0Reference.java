/*
 * Gives a zero-argument property reference its KProperty0 behaviour. It returns itself as the
 * reflected object and answers delegate and getter lookups from whatever getReflected yields.
 * Invoking it as a function reads the property through get.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class Property0Reference extends PropertyReferenceBase implements KProperty0 {
    @Override
    public KCallable computeReflected() {
        // Null check on the shared reflection support instance.
        ReflectionSupport.instance.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        return ((KProperty0) getReflected()).getDelegate();
    }

    @Override
    public KProperty0.Getter getGetter() {
        return ((KProperty0) getReflected()).getGetter();
    }

    @Override
    public Object invoke() {
        return get();
    }

    public Property0Reference() {
    }

    public Property0Reference(Object owner, Class cls, String str, String str2, int i) {
        super(owner, cls, str, str2, i);
    }
}
