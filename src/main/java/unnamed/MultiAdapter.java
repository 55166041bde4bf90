/*
 * Combines two separate roles: static helpers that build a message and throw, and an instance that
 * implements five library callback interfaces. Every helper throws and none returns normally. The
 * helpers that throw the checked IOException and EOFException route them through sneakyThrow, so
 * they need no throws clause. Of the instance methods, only invoke(double) reads kind. cancel,
 * getMillis, align and create each delegate to one fixed library method whatever kind holds.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.room.support.AutoCloser;

import coil3.EventListener;
import coil3.request.ImageRequest;

import java.io.EOFException;
import java.io.IOException;
import java.util.ConcurrentModificationException;

public final class MultiAdapter implements Arrangement.SpacingAlignmentCalculator, AutoCloser.Watch, CancellationHandle, DoubleFunction, EventListener.Factory {
    /**
     * Picks which ColorSpaces function invoke(double) delegates to. Values 15 to 19 each have
     * their own call, and every other value falls to ColorSpaces.d.
     */
    public final int kind;

    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwNewlineNotFound(long limit, Object content) {
        // The literal "\\n" puts a backslash and the letter n into the text, not a line break. For
        // example, limit 5 and content "abc" give \n not found: limit=5 content=abc followed by an
        // ellipsis character.
        String message = "\\n not found: limit=" + limit + " content=" + content + "\u2026";
        throw sneakyThrow(new EOFException(message));
    }

    public static void throwIllegalState(Object message) {
        // A null message fails in toString with NullPointerException before any
        // IllegalStateException is built.
        throw new IllegalStateException(message.toString());
    }

    /**
     * The prefix is the second parameter but is written first: value 42 with prefix "bad: " gives
     * "bad: 42". The other (value, prefix) helpers below use the same order.
     */
    public static void throwIllegalStateAppended(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalArgumentWithLong(String prefix, long number, Object suffix) {
        String message = new StringBuilder(prefix).append(number).append(suffix).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithRange(String prefix, long start, Object separator, long end) {
        // The parts are joined with no spaces added, so "range ", 3, "..", 7 gives "range 3..7".
        String message = new StringBuilder(prefix).append(start).append(separator).append(end).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithPair(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithChar(String prefix, Object first, Object second, Object third, int trailingChar) {
        // trailingChar is cast to char, so the int 41 appends ')' rather than the digits 41.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append((char) trailingChar)
                .toString());
    }

    public static void throwIllegalArgumentWithParts(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void throwNumberFormat(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        // NumberFormatException is a subclass of IllegalArgumentException, so a handler for either
        // type catches it.
        throw new NumberFormatException(message);
    }

    public static void throwIOException(String message) {
        // IOException is checked; sneakyThrow lets it leave this method without a throws clause,
        // so callers are not forced to catch it.
        throw sneakyThrow(new IOException(message));
    }

    public static void throwIllegalStateJoined(String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwEndOfFile() {
        throw sneakyThrow(new EOFException());
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentAppended(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateQuoted(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append('\'').toString());
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateConcatenated(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    @Override // androidx.compose.runtime.CancellationHandle
    public void cancel() {
        CancellationHandle.Companion.a();
    }

    @Override // androidx.room.support.AutoCloser.Watch
    public long getMillis() {
        return AutoCloser.a();
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        // For example, kind 17 calls ColorSpaces.f, while kind 0 or 20 reaches the default and
        // calls ColorSpaces.d.
        switch (this.kind) {
            case 15:
                return ColorSpaces.a(d);
            case 16:
                return ColorSpaces.e(d);
            case 17:
                return ColorSpaces.f(d);
            case 18:
                return ColorSpaces.c(d);
            case 19:
                return ColorSpaces.b(d);
            default:
                return ColorSpaces.d(d);
        }
    }

    @Override // androidx.compose.foundation.layout.Arrangement.SpacingAlignmentCalculator
    public int align(int space, LayoutDirection layoutDirection) {
        return Arrangement.e(space, layoutDirection);
    }

    @Override // coil3.EventListener.Factory
    public EventListener create(ImageRequest imageRequest) {
        return EventListener.Factory.a(imageRequest);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the throw sites T is inferred as RuntimeException, so the unchecked cast compiles.
        // Because of erasure, the cast does nothing at run time, and the exception passed in is
        // thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler sees the branch end there.
        throw (T) thrown;
    }
}
