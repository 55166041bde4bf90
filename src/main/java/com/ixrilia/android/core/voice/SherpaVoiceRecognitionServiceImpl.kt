package com.ixrilia.android.core.voice

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import com.k2fsa.sherpa.onnx.FeatureConfig
import com.k2fsa.sherpa.onnx.HomophoneReplacerConfig
import com.k2fsa.sherpa.onnx.OnlineCtcFstDecoderConfig
import com.k2fsa.sherpa.onnx.OnlineLMConfig
import com.k2fsa.sherpa.onnx.OnlineModelConfig
import com.k2fsa.sherpa.onnx.OnlineRecognizer
import com.k2fsa.sherpa.onnx.OnlineRecognizerConfig
import com.k2fsa.sherpa.onnx.OnlineTransducerModelConfig
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Sherpa-onnx streaming zipformer voice recognition service.
 *
 * Uses AudioRecord directly for microphone capture.
 */
class SherpaVoiceRecognitionServiceImpl(
    private val context: Context,
    private val hotwordsProvider: HotwordsProvider,
    private val modelFileProvider: SherpaModelFileProvider
) : VoiceRecognitionService {

    private val recording = AtomicBoolean(false)

    private var activeAudioRecord: AudioRecord? = null

    private val recognizerMutex = Mutex()

    private var recognizer: OnlineRecognizer? = null

    /**
     * Creates an [AudioRecord] configured for 16kHz mono 16-bit PCM.
     *
     * @return A stopped [AudioRecord], or null when the microphone cannot be opened.
     */
    private fun createAudioRecord(): AudioRecord? {
        val minBufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        if (minBufferSize <= 0) return null
        // The buffer size is in bytes: at least twice the platform minimum and at least 16000
        // bytes. With a 1280-byte minimum this gives max(2560, 16000) = 16000 bytes, which is 8000
        // samples, the size of one chunk read.
        val bufferSize = maxOf(minBufferSize * 2, CHUNK_SAMPLES * BYTES_PER_SAMPLE)
        return try {
            @Suppress("MissingPermission")
            AudioRecord(
                MediaRecorder.AudioSource.VOICE_RECOGNITION,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize
            ).takeIf { it.state == AudioRecord.STATE_INITIALIZED || run { it.release(); false } }
        } catch (_: IllegalArgumentException) {
            null
        } catch (_: SecurityException) {
            null
        }
    }

    /**
     * Returns the cached [OnlineRecognizer], creating it on first access.
     *
     * The mutex keeps concurrent recording attempts from creating
     * duplicate recognizers.
     *
     * @param modelDir Directory containing extracted sherpa-onnx model files.
     * @param hotwordsFile Hotwords file passed to the recognizer.
     * @return A reusable [OnlineRecognizer].
     */
    private suspend fun recognizer(
        modelDir: File,
        hotwordsFile: File
    ): OnlineRecognizer {
        recognizerMutex.withLock {
            // Once a recognizer is cached, later calls return it and ignore modelDir and
            // hotwordsFile, so hotwords are read only when it is first created.
            recognizer?.let { return it }

            val config = recognizerConfig(
                modelDir = modelDir.absolutePath,
                hotwordsFile = hotwordsFile.absolutePath
            )
            return OnlineRecognizer(config = config).also { recognizer = it }
        }
    }

    /**
     * Builds the sherpa-onnx recognizer configuration.
     *
     * The model is a streaming zipformer transducer (encoder + decoder +
     * joiner, all int8) decoded with `cjkchar` modeling units.
     *
     * @param modelDir Directory containing extracted model assets.
     * @param hotwordsFile File whose lines become sherpa-onnx hotwords.
     * @return Recognizer configuration with enabled endpointing and hotwords.
     */
    private fun recognizerConfig(
        modelDir: String,
        hotwordsFile: String
    ): OnlineRecognizerConfig {
        return OnlineRecognizerConfig(
            featConfig = FeatureConfig(
                sampleRate = SAMPLE_RATE,
                featureDim = FEATURE_DIM
            ),
            modelConfig = OnlineModelConfig(
                transducer = OnlineTransducerModelConfig(
                    encoder = "$modelDir/encoder-epoch-99-avg-1.int8.onnx",
                    decoder = "$modelDir/decoder-epoch-99-avg-1.int8.onnx",
                    joiner = "$modelDir/joiner-epoch-99-avg-1.int8.onnx"
                ),
                tokens = "$modelDir/tokens.txt",
                numThreads = 2,
                debug = false,
                modelType = "zipformer",
                modelingUnit = "cjkchar"
            ),
            lmConfig = OnlineLMConfig(),
            ctcFstDecoderConfig = OnlineCtcFstDecoderConfig(),
            hr = HomophoneReplacerConfig(),
            enableEndpoint = true,
            decodingMethod = "modified_beam_search",
            maxActivePaths = 4,
            hotwordsFile = hotwordsFile,
            hotwordsScore = HOTWORDS_SCORE
        )
    }

    /**
     * Maps bundled sherpa-onnx zipformer behavior to shared voice events.
     *
     * @return Cold flow that emits partial hypotheses, one final result, or an error.
     */
    override fun recognize(): Flow<VoiceRecognitionState> = callbackFlow {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            trySend(VoiceRecognitionState.Error(VoiceError.NotAuthorized))
            close()
            return@callbackFlow
        }

        // Only one session may hold the microphone at a time; a second collector gets NotAvailable
        // and leaves the running session untouched.
        if (!recording.compareAndSet(false, true)) {
            trySend(VoiceRecognitionState.Error(VoiceError.NotAvailable))
            close()
            return@callbackFlow
        }

        // From here on the flag is already set, so every early return below must clear it again.
        val audioRecord = createAudioRecord()
        if (audioRecord == null) {
            recording.set(false)
            trySend(VoiceRecognitionState.Error(VoiceError.NotAvailable))
            close()
            return@callbackFlow
        }
        activeAudioRecord = audioRecord

        // Failures from preparing the model or hotwords files also end up here and are reported as
        // ModelInitFailed after the recorder is released.
        val recognizer = runCatching {
            recognizer(
                hotwordsFile = hotwordsProvider.ensureHotwordsFile(),
                modelDir = modelFileProvider.ensureModelDir()
            )
        }.getOrElse {
            recording.set(false)
            activeAudioRecord = null
            audioRecord.release()
            trySend(VoiceRecognitionState.Error(VoiceError.ModelInitFailed))
            close()
            return@callbackFlow
        }

        val stream = recognizer.createStream()

        // Timeout: auto-stop after 5 seconds
        val timeoutJob = launch {
            delay(RECOGNITION_TIMEOUT_MS)
            // The timeout calls stop() instead of cancelling, so the loop still finishes and emits
            // a Final result.
            stop()
        }

        val shortBuffer = ShortArray(CHUNK_SAMPLES)
        var lastText = ""
        var anySpeech = false
        val loopExited = AtomicBoolean(false)

        val recordJob = launch(Dispatchers.IO) {
            try {
                audioRecord.startRecording()
                // The loop ends when the flag is cleared by stop(), by the timeout or by
                // awaitClose.
                while (recording.get()) {
                    val samplesRead = audioRecord.read(shortBuffer, 0, CHUNK_SAMPLES)
                    if (samplesRead > 0) {
                        // Convert short[] to float[] normalized to [-1, 1]
                        val floatBuffer = FloatArray(samplesRead) { i ->
                            shortBuffer[i].toFloat() / PCM_16BIT_MAX
                        }
                        stream.acceptWaveform(floatBuffer, SAMPLE_RATE)
                        // Decode every ready frame before reading the hypothesis, or the partial
                        // text lags behind the audio.
                        while (recognizer.isReady(stream)) {
                            recognizer.decode(stream)
                        }
                        val partial = recognizer.getResult(stream).text.trim()
                        // A partial is emitted only when its text changes, so repeated identical
                        // hypotheses send nothing.
                        if (partial.isNotEmpty() && partial != lastText) {
                            anySpeech = true
                            lastText = partial
                            trySend(VoiceRecognitionState.Partial(partial))
                        }
                    }
                }

                loopExited.set(true)
                // Recording stopped - signal end of audio
                stream.inputFinished()
                // Drain remaining decoding
                while (recognizer.isReady(stream)) {
                    recognizer.decode(stream)
                }
                val finalText = recognizer.getResult(stream).text.trim()
                // If the final text is blank, the last partial is used instead.
                val result = finalText.ifBlank { lastText }
                if (result.isNotBlank()) {
                    trySend(VoiceRecognitionState.Final(result))
                } else if (!anySpeech) {
                    // No speech detected at all
                    trySend(VoiceRecognitionState.Error(VoiceError.NoSpeechDetected))
                }
            } catch (_: SecurityException) {
                trySend(VoiceRecognitionState.Error(VoiceError.NotAuthorized))
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (_: Throwable) {
                trySend(VoiceRecognitionState.Error(VoiceError.NotAvailable))
            } finally {
                stream.release()
                timeoutJob.cancel()
                releaseAudioRecord(audioRecord)
                // When the loop did not end on its own, the flag is cleared only after the
                // recorder is released, so a new session cannot open the microphone while this one
                // still holds it.
                if (!loopExited.get()) recording.set(false)
                close()
            }
        }

        // When the collector goes away, clearing the flag and stopping the recorder lets the read
        // loop exit; its finally block then releases everything.
        awaitClose {
            timeoutJob.cancel()
            if (!loopExited.get()) recording.set(false)
            stopAudioRecord(audioRecord)
            recordJob.cancel()
        }
    }

    /**
     * stop() does not cancel the flow. The read loop sees the cleared flag and then emits the
     * final result itself.
     */
    override suspend fun stop() {
        recording.set(false)
        withContext(Dispatchers.IO) {
            activeAudioRecord?.let { stopAudioRecord(it) }
        }
    }

    private fun stopAudioRecord(audioRecord: AudioRecord) {
        runCatching {
            // Stopping is skipped unless the recorder is recording, and runCatching swallows any
            // exception from stop().
            if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop()
            }
        }
    }

    private fun releaseAudioRecord(audioRecord: AudioRecord) {
        stopAudioRecord(audioRecord)
        runCatching { audioRecord.release() }
        // The field is cleared only when it still points to this session's recorder.
        if (activeAudioRecord === audioRecord) activeAudioRecord = null
    }

    private companion object {
        const val SAMPLE_RATE = 16_000
        const val FEATURE_DIM = 80
        const val BYTES_PER_SAMPLE = 2 // 16-bit PCM
        const val CHUNK_SAMPLES = SAMPLE_RATE / 2 // 500ms
        const val PCM_16BIT_MAX = 32768f
        const val RECOGNITION_TIMEOUT_MS = 5000L // Auto-stop after 5 seconds
        const val HOTWORDS_SCORE = 2.0f
    }
}
