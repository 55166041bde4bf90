/*
 * Reports a bitmap's memory size in bytes, using the allocation byte count above KitKat and the
 * plain byte count otherwise.
 */
package com.tencent.gaya.foundation.internal;

import android.graphics.Bitmap;

import com.tencent.bugly.common.utils.AndroidVersion;

public class BitmapSizeUtil {


    public static int getBitmapSize(Bitmap bitmap) {
        if (AndroidVersion.isOverKitKat()) {
            // kitkat
            return bitmap.getAllocationByteCount();
        } else {
            return bitmap.getByteCount();
        }
    }
}
