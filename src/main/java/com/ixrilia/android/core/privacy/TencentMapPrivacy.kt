/*
 * Records the user's privacy consent with the Tencent map SDK through reflection, then starts the
 * SDK. Any lookup or invoke failure, including the class being absent, is only logged as a warning
 * and never thrown.
 */
package com.ixrilia.android.core.privacy

import android.content.Context
import timber.log.Timber

object TencentMapPrivacy {
    fun setAgreed(context: Context) {
        runCatching {
            val applicationContext = context.applicationContext
            val initializer = Class.forName("com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer")
            val setAgreePrivacy = initializer.getMethod(
                "setAgreePrivacy",
                Context::class.java,
                Boolean::class.javaPrimitiveType!!
            )
            // All three methods are looked up before any is invoked, so a missing method means
            // none of them is called.
            val start = initializer.getMethod(
                "start",
                Context::class.java
            )
            val getAgreePrivacy = initializer.getMethod("getAgreePrivacy")
            // These are static methods, so the receiver is null, and consent is set before start
            // is invoked.
            setAgreePrivacy.invoke(null, applicationContext, true)
            start.invoke(null, applicationContext)
            // The result is only logged, never checked.
            val sdkReady = getAgreePrivacy.invoke(null)
            Timber.i("Tencent map privacy initialized, sdkReady=%s", sdkReady)
        }.onFailure { error ->
            Timber.w(error, "Tencent map privacy initialization failed")
        }
    }
}
