/*
 * Holds one immutable set of color appearance parameters and builds a shared DEFAULT_PARAMS once,
 * in the static initializer. The initializer maps ConverterUtils' white point through its
 * adaptation matrix into three channel whites and derives a clamped adaptation degree, per-channel
 * gain factors, a luminance level and surround terms. It then compresses the adapted white into
 * channel responses.
 */
package unnamed;

public final class ColorAppearanceParams {
    public static final ColorAppearanceParams DEFAULT_PARAMS;
    public final float adaptingLuminance;
    public final float achromaticSignal;
    public final float baseLightness;
    public final float chromaticInduction;
    public final float discountingFactor;
    public final float surroundFactor;
    public final float[] adaptedRgb;
    public final float backgroundLuminance;
    public final float zNonlinear;
    public final float sqrtN;

    public ColorAppearanceParams(float adaptingLuminance, float achromaticSignal, float baseLightness, float chromaticInduction, float discountingFactor, float surroundFactor, float[] adaptedRgb, float backgroundLuminance, float zNonlinear, float sqrtN) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticSignal = achromaticSignal;
        this.baseLightness = baseLightness;
        this.chromaticInduction = chromaticInduction;
        this.discountingFactor = discountingFactor;
        this.surroundFactor = surroundFactor;
        this.adaptedRgb = adaptedRgb;
        this.backgroundLuminance = backgroundLuminance;
        this.zNonlinear = zNonlinear;
        this.sqrtN = sqrtN;
    }

    // Default parameters derived from the white point and the background luminance.
    static {
        float[] whitePoint = ConverterUtils.whitePoint;
        float luminance = (float) (ConverterUtils.backgroundY() * 63.66197723675813 / 100.0);
        float[][] matrix = ConverterUtils.adaptationMatrix;
        float whiteX = whitePoint[0];
        float[] redRow = matrix[0];
        float redPartial = redRow[0] * whiteX;
        float whiteY = whitePoint[1];
        float redPartial2 = redRow[1] * whiteY + redPartial;
        float whiteZ = whitePoint[2];
        float redWhite = redRow[2] * whiteZ + redPartial2;
        float[] greenRow = matrix[1];
        float greenPartial = greenRow[0] * whiteX;
        float greenPartial2 = greenRow[1] * whiteY + greenPartial;
        float greenWhite = greenRow[2] * whiteZ + greenPartial2;
        float[] blueRow = matrix[2];
        float bluePartial = whiteX * blueRow[0];
        float bluePartial2 = whiteY * blueRow[1] + bluePartial;
        float blueWhite = whiteZ * blueRow[2] + bluePartial2;
        float degree = (1.0f - (float) Math.exp((-luminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        double degreeValue = degree;
        if (degreeValue > 1.0d) {
            degree = 1.0f;
        } else if (degreeValue < 0.0d) {
            degree = 0.0f;
        }
        // Blends full normalisation of each channel white to 100 with no change, weighted by
        // degree: with degree 1 and redWhite 95, redFactor is 100/95 ≈ 1.053; with degree 0 every
        // factor is 1.
        float redFactor = 100.0f / redWhite * degree + 1.0f - degree;
        float greenFactor = 100.0f / greenWhite * degree + 1.0f - degree;
        float blueFactor = 100.0f / blueWhite * degree + 1.0f - degree;
        float[] rgbFactors = {redFactor, greenFactor, blueFactor};
        // k shrinks as luminance grows (luminance 10 gives k = 1/51), so k4 is near 0 and the
        // cube-root term dominates luminanceLevel.
        float k = 1.0f / (5.0f * luminance + 1.0f);
        float k4 = k * k * k * k;
        float k4Complement = 1.0f - k4;
        float luminanceLevel = 0.1f * k4Complement * k4Complement * (float) Math.cbrt(luminance * 5.0d) + k4 * luminance;
        float backgroundRatio = ConverterUtils.backgroundY() / whitePoint[1];
        double ratio = backgroundRatio;
        // With a background ratio of 0.2, sqrtRatio is about 0.447 + 1.48 = 1.927, and induction
        // is 0.725 / 0.2^0.2 ≈ 1.0.
        float sqrtRatio = (float) Math.sqrt(ratio) + 1.48f;
        float induction = 0.725f / (float) Math.pow(ratio, 0.2d);
        float[] adaptedComponents = {(float) Math.pow(rgbFactors[0] * luminanceLevel * redWhite / 100.0d, 0.42d),
                (float) Math.pow(rgbFactors[1] * luminanceLevel * greenWhite / 100.0d, 0.42d),
                (float) Math.pow(rgbFactors[2] * luminanceLevel * blueWhite / 100.0d, 0.42d)};
        float redComponent = adaptedComponents[0];
        float greenComponent = adaptedComponents[1];
        float blueComponent = adaptedComponents[2];
        // Compresses each adapted value x as 400x/(x+27.13), so x = 27.13 maps to 200 and any
        // positive x stays below 400.
        float[] responses = {redComponent * 400.0f / (redComponent + 27.13f), greenComponent * 400.0f / (greenComponent + 27.13f), 400.0f * blueComponent / (blueComponent + 27.13f)};
        float redGreenSum = responses[0] * 2.0f + responses[1];
        float achromatic = FloatOps.scaledMultiplyAdd(responses[2], 0.05f, redGreenSum, induction);
        // Values in positional order: adaptingLuminance receives backgroundRatio, achromaticSignal
        // the achromatic value, and baseLightness and chromaticInduction both receive induction.
        // backgroundLuminance receives luminanceLevel, zNonlinear its fourth root, and sqrtN
        // receives sqrtRatio.
        DEFAULT_PARAMS = new ColorAppearanceParams(backgroundRatio, achromatic, induction, induction, 0.69f, 1.0f, rgbFactors, luminanceLevel, (float) Math.pow(luminanceLevel, 0.25d), sqrtRatio);
    }
}
