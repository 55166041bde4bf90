/*
 * Decodes JSON share messages from web content and passes valid payloads to onShare.
 */
package com.ixrilia.android.feature.speciesdetail

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import timber.log.Timber

internal class IxriLiaShareBridge(
    private val onShare: (NativeSharePayload) -> Unit,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(message: String) {
        val payload = runCatching {
            nativeShareJson.decodeFromString(NativeSharePayload.serializer(), message)
        }.getOrElse {
            Timber.w(it, "Invalid IxriLiaShare payload")
            // Messages that fail to decode are logged and dropped, so onShare is not called.
            return
        }

        // WebView calls interface methods off the main thread, so onShare is posted to the main
        // looper.
        mainHandler.post {
            onShare(payload)
        }
    }
}
