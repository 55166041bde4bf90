/*
 * Exposes the ordinal of 22 android.graphics.BlendMode constants through static accessors, so
 * callers get each constant's position as a plain int that can be compared with another
 * BlendMode's ordinal().
 */
package unnamed;

import android.graphics.BlendMode;

/**
 * Has only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class BlendModeOrdinals {
    /**
     * An ordinal is the zero-based position of a constant in the enum declaration, so each result
     * follows the platform's ordering of BlendMode and is not a blend-equation code or a value of
     * any other API.
     */
    public static int clearOrdinal() {
        return BlendMode.CLEAR.ordinal();
    }

    public static int colorOrdinal() {
        return BlendMode.COLOR.ordinal();
    }

    public static int colorBurnOrdinal() {
        return BlendMode.COLOR_BURN.ordinal();
    }

    public static int colorDodgeOrdinal() {
        return BlendMode.COLOR_DODGE.ordinal();
    }

    public static int darkenOrdinal() {
        return BlendMode.DARKEN.ordinal();
    }

    public static int differenceOrdinal() {
        return BlendMode.DIFFERENCE.ordinal();
    }

    public static int dstOrdinal() {
        return BlendMode.DST.ordinal();
    }

    public static int dstOverOrdinal() {
        return BlendMode.DST_OVER.ordinal();
    }

    public static int exclusionOrdinal() {
        return BlendMode.EXCLUSION.ordinal();
    }

    public static int hardLightOrdinal() {
        return BlendMode.HARD_LIGHT.ordinal();
    }

    public static int hueOrdinal() {
        return BlendMode.HUE.ordinal();
    }

    public static int lightenOrdinal() {
        return BlendMode.LIGHTEN.ordinal();
    }

    public static int luminosityOrdinal() {
        return BlendMode.LUMINOSITY.ordinal();
    }

    public static int modulateOrdinal() {
        return BlendMode.MODULATE.ordinal();
    }

    public static int multiplyOrdinal() {
        return BlendMode.MULTIPLY.ordinal();
    }

    public static int overlayOrdinal() {
        return BlendMode.OVERLAY.ordinal();
    }

    public static int saturationOrdinal() {
        return BlendMode.SATURATION.ordinal();
    }

    public static int screenOrdinal() {
        return BlendMode.SCREEN.ordinal();
    }

    public static int softLightOrdinal() {
        return BlendMode.SOFT_LIGHT.ordinal();
    }

    public static int srcOrdinal() {
        return BlendMode.SRC.ordinal();
    }

    public static int srcInOrdinal() {
        return BlendMode.SRC_IN.ordinal();
    }

    /**
     * Like the others, this reads the value on every call instead of caching it, so it always
     * agrees with the BlendMode class loaded at run time.
     */
    public static int srcOverOrdinal() {
        return BlendMode.SRC_OVER.ordinal();
    }
}
