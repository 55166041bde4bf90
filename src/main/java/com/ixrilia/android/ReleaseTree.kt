package com.ixrilia.android

import android.util.Log
import timber.log.Timber

/** Timber tree for release builds that logs only warnings and above through the native Log API. */
internal class ReleaseTree : Timber.Tree() {
    /**
     * Verbose, debug and info are dropped; a null tag falls back to "IxriLia".
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority >= Log.WARN) {
            Log.println(priority, tag ?: "IxriLia", message)
        }
    }
}
