/*
 * Mutable int holder whose toString is just the decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class IntValue implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
