// Stand-in for sherpa-onnx's OnlineStream (com.k2fsa.sherpa.onnx) together with the microphone in front of it.
// There is no microphone or speech engine here: what is "said" is handed in as text with OnlineStream.speak(phrase).
// The next stream that accepts audio hears that phrase; the stand-in engines (KeywordSpotter, OnlineRecognizer)
// then decode it from the stream.
package com.k2fsa.sherpa.onnx

import java.util.concurrent.atomic.AtomicReference

class OnlineStream internal constructor() {
    /** The phrase this stream heard, once it has accepted audio after a phrase was said. */
    internal var heard: String? = null
        private set
    /** True while a heard phrase waits for decode(). */
    internal var ready = false
    /** The keyword a KeywordSpotter spotted in it, until read. */
    internal var keyword = ""

    fun acceptWaveform(samples: FloatArray, sampleRate: Int) {
        if (heard == null) {
            heard = spoken.getAndSet(null)
            ready = heard != null
        }
    }

    /** The end of the audio: the stand-in engines decode what was heard either way. */
    fun inputFinished() = Unit

    fun release() {
        heard = null
        ready = false
    }

    companion object {
        private val spoken = AtomicReference<String?>(null)

        /** Says [phrase] into the microphone: the next stream that accepts audio hears it. */
        @JvmStatic
        fun speak(phrase: String) {
            spoken.set(phrase)
        }
    }
}
