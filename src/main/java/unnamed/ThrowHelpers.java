/*
 * Gathers static helpers that build an exception message and throw, so a call site can fail with a
 * single call. Most helpers use a StringBuilder to prefix a given message to one or more values,
 * with no separators. Every static method throws and none returns normally. The class also
 * implements ShouldPauseCallback and DoubleFunction, each by forwarding its single method to a
 * static target.
 */
package unnamed;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;

import java.io.IOException;
import java.util.NoSuchElementException;

import kotlin.KotlinNothingValueException;

public final class ThrowHelpers implements ShouldPauseCallback, DoubleFunction {
    public static void throwKotlinNothing() {
        throw new KotlinNothingValueException();
    }

    /**
     * The message comes first in the text even though it is the second parameter:
     * throwIllegalState(5, "Bad index: ") throws "Bad index: 5".
     */
    public static void throwIllegalState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    /**
     * Values are appended with no separator, so ("Missing ", "a", "b") gives "Missing ab".
     */
    public static void throwNoSuchElement(String message, Object value1, Object value2) {
        throw new NoSuchElementException(new StringBuilder(message).append(value1).append(value2).toString());
    }

    /**
     * Maximum 3 and minimum 7 give "Cannot coerce value to an empty range: maximum 3 is less than
     * minimum 7."
     */
    public static void throwEmptyRange(int maximum, int minimum) {
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
    }

    public static void throwIllegalStateInt(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    /**
     * sneakyThrow never returns, so the outer throw only satisfies the compiler, and callers need
     * not declare IOException. Arguments (10, 8) give "Content-Length (10) and stream length (8)
     * disagree".
     */
    public static void throwContentLengthMismatch(long length, int streamLength) {
        throw sneakyThrow(new IOException("Content-Length (" + length + ") and stream length (" + streamLength + ") disagree"));
    }

    /**
     * A null value fails with a NullPointerException from toString instead of the
     * IllegalArgumentException.
     */
    public static void throwIllegalArgument(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    /**
     * The message is the two values' string forms joined, with "null" standing in for a null
     * value, and the IOException escapes unchecked.
     */
    public static void throwIOException(Object value1, Object value2) {
        throw sneakyThrow(new IOException("" + value1 + value2));
    }

    public static void throwIllegalStateMessage(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwCustom(String message) {
        throw new MessageException(message);
    }

    public static void throwIllegalStateFormatted(String message, int value, Object value2) {
        throw new IllegalStateException(new StringBuilder(message).append(value).append(value2).toString());
    }

    public static void throwIllegalArgumentFormatted(String message, int value, Object value2, int value3, Object value4) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append(value2).append(value3).append(value4).toString());
    }

    /**
     * The int is narrowed to a char before appending, so it adds a single character; 41 adds ')'.
     */
    public static void throwIllegalArgumentChar(String text, Object value, int ch) {
        throw new IllegalArgumentException(new StringBuilder(text).append(value).append((char) ch).toString());
    }

    public static void throwIllegalArgumentConcat(String message, Object value1, Object value2) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value1).append(value2).toString());
    }

    public static void throwIllegalStateConcat(String message, Object value1, Object value2, Object value3) {
        throw new IllegalStateException(new StringBuilder(message).append(value1).append(value2).append(value3).toString());
    }

    public static void throwIllegalArgumentCharSuffix(String message, Object value1, Object value2, Object value3, int suffix) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value1).append(value2).append(value3).append((char) suffix).toString());
    }

    public static void throwIllegalStateConcat4(String message, Object value1, Object value2, Object value3, Object value4) {
        throw new IllegalStateException(new StringBuilder(message).append(value1).append(value2).append(value3).append(value4).toString());
    }

    /**
     * Appends to the caller's builder before throwing, so that builder stays changed afterwards.
     */
    public static void throwIndexOutOfBounds(StringBuilder builder, int value) {
        builder.append(value);
        throw new IndexOutOfBoundsException(builder.toString());
    }

    public static void throwIllegalArgumentBuilder(StringBuilder builder, Object value1, Object value2) {
        builder.append(value1);
        builder.append(value2);
        throw new IllegalArgumentException(builder.toString().toString());
    }

    /**
     * Wraps any Throwable, checked or unchecked, in a RuntimeException that keeps it as the cause.
     */
    public static void throwRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalStateIntSuffix(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgumentPair(Object value1, Object value2) {
        throw new IllegalArgumentException("" + value1 + value2);
    }

    public static void throwIllegalArgumentPrefix(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalStateBuilder(String message, Object value1, Object value2) {
        throw new IllegalStateException(new StringBuilder(message).append(value1).append(value2).toString());
    }

    public static void throwIllegalArgumentTriple(String message, Object value1, Object value2, Object value3) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value1).append(value2).append(value3).toString());
    }

    /**
     * Adds a trailing period, so ("x", "Unknown key ") gives "Unknown key x.".
     */
    public static void throwIllegalArgumentDotted(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append('.').toString());
    }

    public static void throwIllegalStatePair(String message, Object value1, Object value2) {
        throw new IllegalStateException(new StringBuilder(message).append(value1).append(value2).toString());
    }

    @Override
    public double invoke(double value) {
        // Forwards to Rgb.f and returns its result as this object's DoubleFunction behaviour.
        return Rgb.f(value);
    }

    @Override
    public boolean shouldPause() {
        // Forwards to LayoutNodeSubcompositionsState.a; the instance holds no state of its own.
        return LayoutNodeSubcompositionsState.a();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged, and
        // at call sites T is inferred as an unchecked type.
        throw (T) throwable;
    }
}
