/*
 * Drives the voice recognition service from the Hilt graph, with OnlineStream.speak setting the
 * phrase the recognizer will hear. A phrase containing 麻雀 must end in a Final state with that word
 * and the sparrow's id. A phrase naming no species must end in NoSpeechDetected once stop is
 * called. Without RECORD_AUDIO, the flow must emit a single NotAuthorized error. Each recognize
 * flow is collected to completion, so it has to end on its own or after stop, and withTimeout
 * turns a hang into a failure.
 */
package com.ixrilia.android.core.voice

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.core.data.SPARROW
import com.ixrilia.android.core.data.appGraph
import com.k2fsa.sherpa.onnx.OnlineStream
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The bound recognizer (KWS over the sherpa-onnx stand-in), the keywords it writes from the species asset. */
@RunWith(AndroidJUnit4::class)
class KwsVoiceRecognitionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val service = EntryPointAccessors.fromApplication(app, VoiceEntryPoint::class.java).voiceRecognitionService()

    @Test
    fun aSpokenSpeciesNameEndsAsThatSpeciesId() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Only 麻雀 in this phrase is a keyword, so the other words add nothing to the final text.
        OnlineStream.speak("看到两只麻雀")
        val states = withTimeout(10_000) { service.recognize().toList() }
        assertEquals(VoiceRecognitionState.Final(text = "麻雀", speciesId = SPARROW), states.last())
        // The recognized word matches the catalogue's commonNameZh for the same id.
        assertEquals("麻雀", appGraph.speciesRepository().fetchById(SPARROW)?.commonNameZh)
    }

    @Test
    fun aPhraseNamingNoSpeciesEndsWithNoSpeechDetected() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        OnlineStream.speak("今天天气不错")
        // Collection runs in async so stop can be called while recognize is still running.
        // runBlocking has one thread, so the async body only starts when delay suspends.
        val states = async { service.recognize().toList() }
        delay(500)
        service.stop() // the mic is let go
        val last = withTimeout(10_000) { states.await() }.last()
        // The cast fails the test if the last state is not an Error.
        assertEquals(VoiceError.NoSpeechDetected, (last as VoiceRecognitionState.Error).cause)
    }

    @Test
    fun withoutMicrophonePermissionItReportsNotAuthorized() = runBlocking {
        val states = withTimeout(10_000) { service.recognize().toList() }
        // The whole flow is this single error, with no listening state before it.
        assertEquals(listOf(VoiceRecognitionState.Error(VoiceError.NotAuthorized)), states)
    }
}
