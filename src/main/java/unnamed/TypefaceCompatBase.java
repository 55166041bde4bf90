/*
 * Base for building Typefaces from a font family, from fetched font info or from a resource file.
 * Subclasses must implement those three, while the fallback variant throws unless a subclass
 * overrides it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypefaceCompatBase {
    public TypefaceCompatBase() {
        new ConcurrentHashMap<>();
    }

    public Typeface createFromFontInfoWithFallback(Context context, List fonts) {
        // Always throws in the base class, so only a subclass that overrides this method can serve
        // it, on API 29 and up as the message states.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromFontFamily(Context context, BmArray array, Resources resources);

    public abstract Typeface createFromFontInfo(Context context, FontFetchResult[] fonts);

    public abstract Typeface createFromResourceFile(Context context, Resources res, int id, String str);

}
