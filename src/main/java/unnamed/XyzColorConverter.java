/*
 * Converts a CIE XYZ color on a 0–100 scale to an Android color int: a linear matrix gives linear
 * sRGB, the sRGB transfer curve is applied, and each channel is rounded and clamped to 0–255
 * before Color.rgb packs them.
 */
package unnamed;

import android.graphics.Color;

public abstract class XyzColorConverter {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ThreadLocal<>();
    }

    public static int xyzToColor(double x, double y, double z) {
        double linearRed = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
        double linearGreen = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
        double linearBlue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
        // sRGB gamma compression
        double red = linearRed > 0.0031308 ? Math.pow(linearRed, 0.4166666666666667) * 1.055 - 0.055 : linearRed * 12.92;
        double green = linearGreen > 0.0031308 ? Math.pow(linearGreen, 0.4166666666666667) * 1.055 - 0.055 : linearGreen * 12.92;
        double blue = linearBlue > 0.0031308 ? Math.pow(linearBlue, 0.4166666666666667) * 1.055 - 0.055 : linearBlue * 12.92;
        // Clamping absorbs out-of-gamut input: x=y=z=0 gives 0 in every channel, while a channel
        // that reaches 1.2 after the curve rounds to 306 and is cut to 255.
        int redByte = (int) Math.round(red * 255.0);
        int clampedRed = redByte < 0 ? 0 : Math.min(redByte, 255);
        int greenByte = (int) Math.round(green * 255.0);
        int clampedGreen = greenByte < 0 ? 0 : Math.min(greenByte, 255);
        int blueByte = (int) Math.round(blue * 255.0);
        return Color.rgb(clampedRed, clampedGreen, blueByte >= 0 ? Math.min(blueByte, 255) : 0);
    }
}
