/*
 * A single-method contract that turns one value into another, so it can be supplied as a lambda.
 */
package unnamed;

public interface ValueConverter {
    Object convert(Object value);
}
