/*
 * Holds either a Typeface with style 0, or no typeface with an int style code.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface typeface;
    public final int style;

    public TypefaceResult(int style) {
        this.typeface = null;
        this.style = style;
    }

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.style = 0;
    }
}
