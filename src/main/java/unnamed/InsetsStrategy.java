/*
 * Acts as a small strategy object for four Compose interfaces: text inclusion, visual
 * transformation, and window inset width and height. It chooses its behavior by an integer kind,
 * and it also gathers static helpers that build a message and throw. Each interface method
 * switches on kind and delegates to a static function, and the five shared constants carry kinds 8
 * through 12. The throw helpers never return normally, so callers can place them wherever a branch
 * must end.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHeightCalculator;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.foundation.layout.WindowInsetsWidthCalculator;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.io.IOException;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class InsetsStrategy implements TextInclusionStrategy, VisualTransformation, WindowInsetsWidthCalculator, WindowInsetsHeightCalculator {
    /**
     * With kind 8, the width calculate takes its default branch and calls d, because only kind 25
     * selects c.
     */
    public static final InsetsStrategy WIDTH_CALCULATOR = new InsetsStrategy(8);
    /**
     * With kind 9, the height calculate takes its default branch and calls a, because only kind 27
     * selects b.
     */
    public static final InsetsStrategy HEIGHT_CALCULATOR = new InsetsStrategy(9);
    /**
     * Kinds 10 to 12, like 8 and 9, are neither 5 nor 6, so isIncluded calls b for all five shared
     * constants.
     */
    public static final InsetsStrategy CENTER_STRATEGY = new InsetsStrategy(10);
    public static final InsetsStrategy OVERLAP_STRATEGY = new InsetsStrategy(11);
    public static final InsetsStrategy CONTAINED_STRATEGY = new InsetsStrategy(12);
    public final int kind;

    public InsetsStrategy(int i) {
        this.kind = i;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    // Throws the checked IOException without declaring it.
    public static void sneakyThrowIoException(int value, String prefix) {
        try {
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            // The generic sneakyThrow lets the compiler infer an unchecked exception type, and
            // erasure removes the cast at run time. The original IOException therefore escapes
            // unchanged while the method needs no throws clause, and the outer throw is never
            // reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The message order is prefix, first, middle, last, then ").". For example, prefix "a", first
     * 3, middle "-" and last 7 give "a3-7).".
     */
    public static void throwIndexOutOfBounds(Object middle, int first, int last, String prefix) {
        throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(first).append(middle).append(last).append(").")
                .toString());
    }

    /**
     * Unlike sneakyThrowIoException, this method declares IOException, so callers must catch or
     * declare it.
     */
    public static void throwIoException(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, int value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(value).toString());
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth)
                .toString());
    }

    public static void throwRuntime(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    /**
     * Appends value to the caller's builder, which stays modified, and throws with the builder's
     * whole text.
     */
    public static void throwIllegalArgument(StringBuilder builder, int value) {
        builder.append(value);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * suffix is appended as a single char, so 93 adds "]" rather than the digits 93.
     */
    public static void throwIndexOutOfBounds(StringBuilder builder, int value, int suffix) {
        builder.append(value);
        builder.append((char) suffix);
        throw new IndexOutOfBoundsException(builder.toString());
    }

    /**
     * For a builder holding "x" and a minimum of 3, the message becomes "x is less than minimum
     * 3.".
     */
    public static void throwLessThanMinimum(StringBuilder builder, Object minimum) {
        builder.append(" is less than minimum ");
        builder.append(minimum);
        builder.append('.');
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalArgument(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    @Override // androidx.compose.foundation.layout.WindowInsetsHeightCalculator
    public int calculate(WindowInsets windowInsets, Density density) {
        switch (this.kind) {
            case 27:
                return WindowInsetsSizeKt.b(windowInsets, density);
            default:
                return WindowInsetsSizeKt.a(windowInsets, density);
        }
    }

    @Override // androidx.compose.foundation.layout.WindowInsetsWidthCalculator
    public int calculate(WindowInsets windowInsets, LayoutDirection layoutDirection, Density density) {
        switch (this.kind) {
            case 25:
                return WindowInsetsSizeKt.c(windowInsets, layoutDirection, density);
            default:
                return WindowInsetsSizeKt.d(windowInsets, layoutDirection, density);
        }
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public TransformedText filter(AnnotatedString annotatedString) {
        return VisualTransformation.Companion.a(annotatedString);
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public boolean isIncluded(Rect rect, Rect rect2) {
        switch (this.kind) {
            case 5:
                return TextInclusionStrategy.Companion.c(rect, rect2);
            case 6:
                return TextInclusionStrategy.Companion.a(rect, rect2);
            default:
                return TextInclusionStrategy.Companion.b(rect, rect2);
        }
    }

    /**
     * The unchecked cast to T is erased, so the throw rethrows the original object with its own
     * type and stack trace. The declared return type lets callers write throw sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
