// Stand-in for sherpa-onnx's streaming recognizer (com.k2fsa.sherpa.onnx.OnlineRecognizer): only the members the
// app calls. It checks that the model files exist, and transcribes the phrase a stream heard (see
// OnlineStream.speak) as the text it was said in.
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager

data class OnlineRecognizerResult(val text: String)

class OnlineRecognizer(
    assetManager: AssetManager? = null,
    val config: OnlineRecognizerConfig,
) {
    init {
        config.modelConfig.requireModelFiles()
    }

    fun createStream(): OnlineStream = OnlineStream()

    fun isReady(stream: OnlineStream): Boolean = stream.ready

    fun decode(stream: OnlineStream) {
        stream.ready = false
    }

    fun getResult(stream: OnlineStream): OnlineRecognizerResult =
        OnlineRecognizerResult(if (stream.ready) "" else stream.heard.orEmpty())
}
