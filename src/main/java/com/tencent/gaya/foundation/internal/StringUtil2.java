/*
 * String helpers: an exact membership test on an array and a length cap.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;

public class StringUtil2 {
    public static boolean containsString(String[] strings, String string) {
        // A null or empty target is never found, even if the array holds the same value; the array
        // itself must be non-null.
        if (string == null || string.isEmpty()) {
            return false;
        }

        for (String str : strings) {
            if (TextUtils.equals(str, string)) {
                return true;
            }
        }

        return false;
    }

    public static String truncate(String str) {
        if(str == null) {
            return "";
        }

        // Keeps at most 1024 chars: a 1500-char string returns its first 1024, and null becomes an
        // empty string.
        if(str.length() > 1024){
            return str.substring(0, 1024);
        }

        return str;
    }
}
