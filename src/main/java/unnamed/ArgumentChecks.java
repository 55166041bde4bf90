/*
 * Static precondition guards: a negative int raises IllegalArgumentException and a null reference
 * raises NullPointerException, each carrying the caller's message.
 */
package unnamed;

public abstract class ArgumentChecks {
    public static void checkNonNegative(int i, String str) {
        if (i >= 0) {
            return;
        }
        throw new IllegalArgumentException(str);
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj != null) {
            return;
        }
        throw new NullPointerException(str);
    }
}
