// Stand-in for the Tencent Map SDK class com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor:
// a marker image, either a bitmap the app drew or the SDK's default pin in a hue.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /** The app's bitmap, or null for a default pin. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The default pin's hue in degrees; -1 when the descriptor holds a bitmap. */
    public float getHue() {
        return hue;
    }
}
