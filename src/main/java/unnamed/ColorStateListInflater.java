/*
 * Builds a ColorStateList from a selector XML resource. inflate advances to the first start tag
 * and hands off to parseSelector, which reads each direct item child. For each item it reads the
 * color, following a reference into a nested color state list when the value is not a plain color.
 * It also reads an alpha multiplier and an optional L* target; the target triggers a CAM16 search
 * for a color of that lightness near the original hue. Each item's other attributes form its state
 * spec. Colors and specs fill parallel arrays in document order, which become the list's
 * arguments.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.ixrilia.android.R;

import java.io.IOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {

    /**
     * One TypedValue per thread, created lazily in parseSelector and reused for every color
     * reference resolved on that thread, including nested inflation.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static ColorStateList inflate(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attr = Xml.asAttributeSet(xmlResourceParser);
        int type;
        // Skips text, comments and other events until the first start tag (2) or the document end
        // (1).
        while ((type = xmlResourceParser.next()) != 2 && type != 1){}
        if(type != 2){
            throw new XmlPullParserException("No start tag found");
        } else {
            return parseSelector(resources, xmlResourceParser, attr, theme);
        }
    }

    public static ColorStateList parseSelector(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        float alpha;
        float lstar = -1.0f;
        int type;

        String name = parser.getName();
        if(name.equals("selector")) {
            // Direct children of the selector sit at this depth; the selector's own end tag is
            // shallower and ends the loop, while deeper elements are skipped.
            int outerDepth = parser.getDepth() + 1;
            // Parallel arrays with room for 20 items, grown below as items are added.
            int[][] stateSpecs = new int[20][];
            int[] colorSpecs = new int[20];
            int specCount = 0;

            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                int depth = parser.getDepth();
                if (depth < outerDepth && type == XmlPullParser.END_TAG) {
                    break;
                }

                if (type != XmlPullParser.START_TAG || depth > outerDepth || !parser.getName().equals("item")) {
                    continue;
                }

                int baseColor = 0xFFFF00FF; // Magenta fallback

                // Read the item's color, alpha and lStar attributes
                TypedArray attrArray;
                // Without a theme, theme attribute references in the item cannot be resolved.
                if (theme == null) {
                    attrArray = resources.obtainAttributes(attrs, Styleables.colorStateListItem);
                } else {
                    attrArray = theme.obtainStyledAttributes(attrs, Styleables.colorStateListItem, 0, 0);
                }

                // Priority 1: android:color
                int colorResId = attrArray.getResourceId(0, -1);
                if (colorResId != -1) {
                    TypedValue tv = typedValueCache.get();
                    if (tv == null) {
                        tv = new TypedValue();
                        typedValueCache.set(tv);
                    }
                    // Resolves references so tv.type describes the final value, letting the check
                    // below tell a color from an XML resource.
                    resources.getValue(colorResId, tv, true);
                    if (tv.type < TypedValue.TYPE_FIRST_COLOR_INT || tv.type > TypedValue.TYPE_LAST_COLOR_INT) {
                        // Not a plain color value: try to inflate it as a nested color state list
                        try (XmlResourceParser nestedParser = resources.getXml(colorResId)) {
                            ColorStateList feature = ColorStateListInflater.inflate(resources, nestedParser, theme);
                            // A nested list contributes only its default color; on any failure
                            // getColor is retried with the magenta fallback.
                            baseColor = feature.getDefaultColor();
                        } catch (Exception e) {
                            baseColor = attrArray.getColor(0, 0xFFFF00FF);
                        }
                    } else {
                        // Direct color value resource
                        baseColor = attrArray.getColor(0, baseColor);
                    }
                } else {
                    baseColor = attrArray.getColor(0, baseColor);
                }

                //Priority 2: alpha
                if(attrArray.hasValue(1)) {
                    // Alpha at index 1 wins over index 3; with neither, the multiplier is 1.0,
                    // which leaves alpha unchanged.
                    alpha = attrArray.getFloat(1, 1.0f);
                } else if(attrArray.hasValue(3)) {
                    alpha = attrArray.getFloat(3, 1.0f);
                } else {
                    alpha = 1.0f;
                }

                //Priority 3: lStar, the platform attribute is only read on API 31+
                if(Build.VERSION.SDK_INT >= 31 && attrArray.hasValue(2)) {
                    // On API 31 and above index 2 is used when present; otherwise index 4 is read,
                    // defaulting to -1, which later counts as no L* target.
                    lstar = attrArray.getFloat(2, -1.0f);
                } else {
                    lstar = attrArray.getFloat(4, -1.0f);
                }

                // Recycled only after all indexed reads, since the TypedArray may not be used
                // afterwards.
                attrArray.recycle();

                // --- Parse attributes from the <item> element ---
                int attrCount = attrs.getAttributeCount();
                int[] currentAttrs = new int[attrCount];
                int attrIndex = 0;

                for (int i = 0; i < attrCount; i++) {
                    // Each remaining attribute becomes a state: a value of true gives the positive
                    // attribute resource id, false gives its negative.
                    int attrNameResId = attrs.getAttributeNameResource(i);

                    // Skip known color/alpha attributes that are not state specs
                    if (attrNameResId == android.R.attr.color ||
                            attrNameResId == android.R.attr.alpha ||
                            attrNameResId == R.attr.alpha ||
                            attrNameResId == R.attr.lStar) {
                        continue;
                    }

                    // Create state spec: positive if true, negative if false
                    boolean stateValue = attrs.getAttributeBooleanValue(i, false);
                    int specValue = stateValue ? attrNameResId : -attrNameResId;
                    currentAttrs[attrIndex++] = specValue;
                }

                // Trim the array to exact size
                int[] trimmedAttrs = StateSet.trimStateSet(currentAttrs, attrIndex);

                boolean alphaModified = true;

                // alphaModified ends true only when lstar lies in 0..100, that is, when an L*
                // target was given.
                if(!(lstar >= 0.0f && lstar <= 100.0f)) {
                    alphaModified = false;
                }

                // With alpha exactly 1.0 and no L* target the item's color is kept as read, its
                // own alpha included.
                if(alpha != 1.0f || alphaModified) {
                    int baseAlpha = Color.alpha(baseColor);
                    // Scales and rounds the existing alpha: 255 with a multiplier of 0.5 gives
                    // 127.5 + 0.5 = 128; the clamp keeps multipliers above 1 within 255.
                    int adjustedAlpha = (int) ((baseAlpha * alpha) + 0.5f);
                    int alphaMod = Math.max(0, Math.min(adjustedAlpha, 255));
                    lstarSearch:
                    if(alphaModified) {
                        Cam16Color la = Cam16Color.fromColor(baseColor);
                        float hue = la.hue;
                        float predictedMaxChroma = la.chroma;
                        CamViewingConditions cacParams = CamViewingConditions.DEFAULT;

                        // Near-gray colors (chroma below 1) and targets rounding to 0 or 100 skip
                        // the search and take the gray of that L* directly.
                        if (!(predictedMaxChroma < 1.0) && !(Math.round(lstar) <= 0.0) && !(Math.round(lstar) >= 100.0)) {
                            float clampedHue;
                            if (hue < 0.0f) {
                                clampedHue = 0.0f;
                            } else {
                                clampedHue = Math.min(360.0f, hue);
                            }
                            float predictedMinChroma = 0.0f;
                            float chroma = predictedMaxChroma;
                            boolean searchedChroma = true;
                            Cam16Color realColor = null;

                            // Bisect the chroma; for each chroma bisect J until the color reaches the target L*
                            while (Math.abs(predictedMinChroma - predictedMaxChroma) >= 0.4f) {
                                float foundLstar = 1000.0f;
                                float predictedMaxJ = 100.0f;
                                float predictedMinJ = 0.0f;
                                float foundDistance = 1000.0f;
                                Cam16Color predictedColor = null;
                                // Inner loop bisects J over 0..100 until the interval is at most
                                // 0.01, which takes 14 halvings, steering by comparing the
                                // rendered L* with the target.
                                while (Math.abs(predictedMinJ - predictedMaxJ) > 0.01f) {
                                    float testJ = (predictedMaxJ - predictedMinJ) / 2.0f + predictedMinJ;
                                    int contrast = Cam16Color.fromJch(testJ, chroma, clampedHue).viewed(CamViewingConditions.DEFAULT);

                                    float r = CamMath.linearized(Color.red(contrast));
                                    float g = CamMath.linearized(Color.green(contrast));
                                    float b = CamMath.linearized(Color.blue(contrast));
                                    // Relative luminance Y from the linearized channels, scaled to
                                    // 0..1, then CIE L* with its linear segment for very dark
                                    // values; Y of 1 gives 116 - 16 = 100.
                                    float fy = (((r * CamMath.SRGB_TO_XYZ[1][0]) +
                                            (g * CamMath.SRGB_TO_XYZ[1][1])) +
                                            (b * CamMath.SRGB_TO_XYZ[1][2])) / 100.0f;
                                    float l;
                                    if (fy <= 0.008856452f) {
                                        l = fy * 903.2963f;
                                    } else {
                                        l = (float) Math.cbrt(fy) * 116.0f - 16.0f;
                                    }

                                    float distanceToTarget = Math.abs(lstar - l);

                                    // Within 0.2 of the target, the rendered color is accepted
                                    // only if it still matches the requested hue. Its CAM16 values
                                    // are compared with those rebuilt at the clamped hue, and the
                                    // scaled distance must be at most 1.
                                    if (distanceToTarget < 0.2f) {
                                        Cam16Color contrastObject = Cam16Color.fromColor(contrast);
                                        Cam16Color calculatedColor = Cam16Color.fromJch(contrastObject.j, contrastObject.chroma, clampedHue);
                                        float deltaL = contrastObject.jStar - calculatedColor.jStar;
                                        float deltaA = contrastObject.aStar - calculatedColor.aStar;
                                        float deltaB = contrastObject.bStar - calculatedColor.bStar;
                                        float cDistance = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaL * deltaL)), 0.63) * 1.41);
                                        if (cDistance <= 1.0f) {
                                            foundDistance = cDistance;
                                            foundLstar = distanceToTarget;
                                            predictedColor = contrastObject;
                                        }
                                    }

                                    // Stops early only on an exact hit; otherwise the last
                                    // accepted candidate in this J search is kept.
                                    if (foundDistance == 0.0f && foundLstar == 0.0f) {
                                        break;
                                    }
                                    if (l < lstar) {
                                        predictedMinJ = testJ;
                                    } else {
                                        predictedMaxJ = testJ;
                                    }
                                }

                                if (searchedChroma) {
                                    if (predictedColor != null) {
                                        baseColor = predictedColor.viewed(cacParams);
                                        break lstarSearch;
                                    }
                                    chroma = (predictedMaxChroma - predictedMinChroma) / 2.0f + predictedMinChroma;
                                    searchedChroma = false;
                                } else {
                                    if (predictedColor == null) {
                                        predictedMaxChroma = chroma;
                                    } else {
                                        realColor = predictedColor;
                                        predictedMinChroma = chroma;
                                    }
                                    chroma = (predictedMaxChroma - predictedMinChroma) / 2.0f + predictedMinChroma;
                                }
                            }

                            // When no chroma step yielded an accepted color, the gray of the
                            // target L* is used.
                            if (realColor == null) {
                                baseColor = CamMath.intFromLstar(lstar);
                            } else {
                                baseColor = realColor.viewed(cacParams);
                            }
                        } else {
                            // Fall back to the color of that L*
                            baseColor = CamMath.intFromLstar(lstar);
                        }
                    }
                    // Keeps the RGB of the result and sets alpha from alphaMod: 0xFF336699 with
                    // alphaMod 128 becomes 0x80336699.
                    baseColor = 0xFFFFFF & baseColor | alphaMod << 24;
                }

                // Expand arrays if needed
                specCount++;
                // Grows both arrays when full: the 21st item doubles them from 20 to 40 slots, and
                // the copy keeps existing entries.
                if (specCount > colorSpecs.length) {
                    int newSize = specCount - 1 > 4 ? (specCount - 1) * 2 : 8;
                    colorSpecs = Arrays.copyOf(colorSpecs, newSize);
                }
                colorSpecs[specCount - 1] = baseColor;

                if (specCount > stateSpecs.length) {
                    int newSize = specCount - 1 > 4 ? (specCount - 1) * 2 : 8;
                    stateSpecs = Arrays.copyOf(stateSpecs, newSize);
                }
                stateSpecs[specCount - 1] = trimmedAttrs;
            }

            // Finalize arrays
            int[] finalColors = new int[specCount];
            int[][] finalStates = new int[specCount][];

            System.arraycopy(colorSpecs, 0, finalColors, 0, specCount);
            System.arraycopy(stateSpecs, 0, finalStates, 0, specCount);

            return new ColorStateList(finalStates, finalColors);
        }
        else {
            // Any root element other than selector is rejected with the parser's position in the
            // message.
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }

    }

}
