/*
 * A mutable, serializable box for one value; toString prints that value, or the text null while it
 * is unset.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        Object obj = this.value;
        return String.valueOf(obj);
    }
}
