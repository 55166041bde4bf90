/*
 * Streams microphone audio into a sherpa-onnx keyword spotter and reports the first keyword it
 * hears as a flow of recognition states. recognize() checks the permission, claims the shared
 * recording flag, opens an AudioRecord and gets a spotter that is built once under a mutex. It
 * then reads chunks of up to 8000 samples on the IO dispatcher until a keyword is found, the 15 s
 * timeout fires or stop() is called. If nothing was found, it feeds tail silence and flushes the
 * decoder, then emits NoSpeechDetected or a Final state carrying the species id looked up for the
 * keyword. stop() and the timeout only clear the flag and stop the recorder; the reading coroutine
 * releases the stream and the recorder and closes the flow.
 */
package com.ixrilia.android.core.voice

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import com.k2fsa.sherpa.onnx.FeatureConfig
import com.k2fsa.sherpa.onnx.KeywordSpotter
import com.k2fsa.sherpa.onnx.KeywordSpotterConfig
import com.k2fsa.sherpa.onnx.OnlineModelConfig
import com.k2fsa.sherpa.onnx.OnlineStream
import com.k2fsa.sherpa.onnx.OnlineTransducerModelConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 基于 sherpa-onnx KeywordSpotter 的关键词语音识别实现。
 *
 * 命中的关键词会被 [KwsKeywordProvider] 映射到对应的 species_id。
 */
class KwsVoiceRecognitionServiceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val modelFileProvider: KwsModelFileProvider,
    private val keywordProvider: KwsKeywordProvider
) : VoiceRecognitionService {

    /**
     * Lets only one recognition run at a time: compareAndSet claims it, and clearing it is how
     * stop() and the timeout tell the read loop to end.
     */
    private val recording = AtomicBoolean(false)
    private val spotterMutex = Mutex()

    private var spotter: KeywordSpotter? = null
    /**
     * Holds the recorder of the recognition in progress so that stop() can reach it.
     */
    private var activeAudioRecord: AudioRecord? = null

    override fun recognize(): Flow<VoiceRecognitionState> = callbackFlow {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            trySend(VoiceRecognitionState.Error(VoiceError.NotAuthorized))
            close()
            return@callbackFlow
        }
        // A second call made while a recognition is running gets NotAvailable and leaves the
        // running session alone.
        if (!recording.compareAndSet(false, true)) {
            trySend(VoiceRecognitionState.Error(VoiceError.NotAvailable))
            close()
            return@callbackFlow
        }

        val audioRecord = createAudioRecord()
        if (audioRecord == null) {
            // Each early exit after the claim clears the flag again, so a later call can start.
            recording.set(false)
            trySend(VoiceRecognitionState.Error(VoiceError.NotAvailable))
            close()
            return@callbackFlow
        }
        activeAudioRecord = audioRecord

        val spotter: KeywordSpotter
        try {
            // Any failure while preparing the model directory or building the spotter becomes
            // ModelInitFailed, after the flag and the recorder are undone.
            spotter = ensureSpotter(modelFileProvider.ensureModelDir())
        } catch (t: Throwable) {
            recording.set(false)
            activeAudioRecord = null
            audioRecord.release()
            trySend(
                VoiceRecognitionState.Error(VoiceError.ModelInitFailed)
            )
            close()
            return@callbackFlow
        }

        val stream = spotter.createStream()
        // The timeout goes through stop(), the same path as a user stop, so the loop still does
        // its tail flush and can still emit Final.
        val timeoutJob = launch {
            delay(RECOGNITION_TIMEOUT_MS)
            stop()
        }

        val readJob = launch(Dispatchers.IO) {
            val buffer = ShortArray(CHUNK_SAMPLES)
            var firstKeyword = ""
            var totalSamplesRead = 0
            // Set when stop() or the timeout ended the loop: the flag is already clear then and
            // may belong to the next recognition.
            var stoppedByFlag = false
            try {
                audioRecord.startRecording()

                // 开头填充少许静音。
                val paddingSamples = (SAMPLE_RATE * LEAD_PADDING_SEC).toInt()
                stream.acceptWaveform(FloatArray(paddingSamples), SAMPLE_RATE)

                while (recording.get() && isActive && firstKeyword.isEmpty()) {
                    val read = audioRecord.read(buffer, 0, buffer.size)
                    // read returns 0 or a negative error code when it has no data; the loop skips
                    // it and retries while the flag is still set.
                    if (read <= 0) continue
                    totalSamplesRead += read
                    val samples = FloatArray(read)
                    for (index in 0 until read) {
                        // Scales signed 16-bit PCM to the range [-1, 1): -32768 becomes -1.0 and
                        // 32767 becomes about 0.99997.
                        samples[index] = buffer[index] / PCM_16BIT_MAX
                    }
                    stream.acceptWaveform(samples, SAMPLE_RATE)
                    // The first hit sends Partial, and the non-empty keyword ends the loop.
                    val keyword = spotter.drainKeyword(stream)
                    if (keyword.isNotEmpty()) {
                        Timber.tag(LOG_TAG).d("命中(录音中): %s", keyword)
                        firstKeyword = keyword
                        trySend(VoiceRecognitionState.Partial(keyword))
                    }
                }

                // If the flag is already false here, stop() or the timeout cleared it, so the
                // finally block must not touch it, because a new recognize() may already have
                // claimed it.
                stoppedByFlag = !recording.get()

                // 录音结束后仍未命中时，追加尾部静音并 flush 解码器。
                if (firstKeyword.isEmpty()) {
                    // Adds one second (16000 samples) of silence, and inputFinished lets the
                    // decoder process the frames it still holds.
                    stream.acceptWaveform(FloatArray((SAMPLE_RATE * TAIL_PADDING_SEC).toInt()), SAMPLE_RATE)
                    stream.inputFinished()
                    firstKeyword = spotter.drainKeyword(stream)
                    if (firstKeyword.isNotEmpty()) {
                        Timber.tag(LOG_TAG).d("命中(尾部 flush): %s", firstKeyword)
                    }
                }

                if (firstKeyword.isBlank()) {
                    // For example, 24000 samples read are reported as 1.5 s.
                    val duration = totalSamplesRead / SAMPLE_RATE.toFloat()
                    Timber.tag(LOG_TAG).d("未命中关键词，录音 %.2fs (%d samples)", duration, totalSamplesRead)
                    trySend(
                        VoiceRecognitionState.Error(
                            VoiceError.NoSpeechDetected,
                            "录音 ${"%.1f".format(duration)}s"
                        )
                    )
                } else {
                    val speciesId = keywordProvider.lookupSpeciesId(firstKeyword)
                    trySend(VoiceRecognitionState.Final(text = firstKeyword, speciesId = speciesId))
                }
            } catch (e: SecurityException) {
                trySend(VoiceRecognitionState.Error(VoiceError.NotAuthorized))
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation ends the job instead of being reported
                // as NotAvailable.
                throw e
            } catch (t: Throwable) {
                trySend(VoiceRecognitionState.Error(VoiceError.NotAvailable))
            } finally {
                // Cleanup runs in this order: free the stream, cancel the timer, stop and release
                // the recorder, clear the flag if it is still ours, then close the flow, which
                // runs awaitClose.
                stream.release()
                timeoutJob.cancel()
                releaseAudioRecord(audioRecord)
                if (!stoppedByFlag) recording.set(false)
                close()
            }
        }

        // Runs when the collector cancels or the flow closes; stopping the recorder ends the
        // capture that a pending read is waiting on, so readJob can finish and run its cleanup.
        awaitClose {
            timeoutJob.cancel()
            stopAudioRecord(audioRecord)
            readJob.cancel()
        }
    }

    /**
     * Only signals the read loop; the flow stays open until the loop emits its result and closes
     * it.
     */
    override suspend fun stop() {
        recording.set(false)
        withContext(Dispatchers.IO) {
            activeAudioRecord?.let(::stopAudioRecord)
        }
    }

    /**
     * recognize() checks the permission before calling this, and a SecurityException here still
     * gives null.
     */
    @SuppressLint("MissingPermission")
    private fun createAudioRecord(): AudioRecord? {
        val minBufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        // getMinBufferSize returns a negative error code when the format is not supported.
        if (minBufferSize <= 0) return null
        // The byte size is the larger of twice the minimum and 16000 bytes (8000 samples × 2
        // bytes), so one full chunk fits.
        val bufferSize = maxOf(minBufferSize * BYTES_PER_SAMPLE, CHUNK_SAMPLES * BYTES_PER_SAMPLE)
        return try {
            // A recorder that is not initialised is released inside takeIf before null is
            // returned.
            AudioRecord(
                MediaRecorder.AudioSource.VOICE_RECOGNITION,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize
            ).takeIf { it.state == AudioRecord.STATE_INITIALIZED || run { it.release(); false } }
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * The mutex makes concurrent callers build only one spotter; later calls return the cached
     * one.
     */
    private suspend fun ensureSpotter(modelDir: File): KeywordSpotter = spotterMutex.withLock {
        spotter?.let { return@withLock it }
        val keywordsFile = keywordProvider.ensureKeywordsFile(modelDir)
        val config = spotterConfig(modelDir.absolutePath, keywordsFile.absolutePath)
        KeywordSpotter(assetManager = null, config = config).also { spotter = it }
    }

    /**
     * The model files must have these fixed names inside the model directory.
     */
    private fun spotterConfig(modelDir: String, keywordsFile: String): KeywordSpotterConfig {
        return KeywordSpotterConfig(
            featConfig = FeatureConfig(
                sampleRate = SAMPLE_RATE,
                featureDim = FEATURE_DIM
            ),
            modelConfig = OnlineModelConfig(
                transducer = OnlineTransducerModelConfig(
                    encoder = "$modelDir/encoder.int8.onnx",
                    decoder = "$modelDir/decoder.int8.onnx",
                    joiner = "$modelDir/joiner.int8.onnx"
                ),
                tokens = "$modelDir/tokens.txt",
                numThreads = 2,
                debug = false
            ),
            // 束搜索保留的最大活跃路径数。
            maxActivePaths = MAX_ACTIVE_PATHS,
            keywordsFile = keywordsFile,
            keywordsScore = KEYWORDS_SCORE,
            keywordsThreshold = KEYWORDS_THRESHOLD,
            numTrailingBlanks = NUM_TRAILING_BLANKS
        )
    }

    /**
     * Decodes while frames are ready and returns the first non-blank keyword, leaving any later
     * frames for the next call; returns an empty string when there is no hit.
     */
    private fun KeywordSpotter.drainKeyword(stream: OnlineStream): String {
        while (isReady(stream)) {
            decode(stream)
            val keyword = getResult(stream).keyword.trim()
            if (keyword.isNotEmpty()) {
                return keyword
            }
        }
        return ""
    }

    private fun stopAudioRecord(record: AudioRecord) {
        runCatching {
            // Stops only an active recorder; runCatching hides the exceptions a recorder that is
            // already released may throw.
            if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                record.stop()
            }
        }
    }

    private fun releaseAudioRecord(record: AudioRecord) {
        stopAudioRecord(record)
        runCatching { record.release() }
        // Clears the field only if it still points to this recorder, because a later recognition
        // may have set its own.
        if (activeAudioRecord === record) {
            activeAudioRecord = null
        }
    }

    private companion object {
        /**
         * Audio is 16 kHz mono, so a chunk of 8000 samples is half a second, and samples are
         * divided by 32768 to scale them.
         */
        const val SAMPLE_RATE = 16000
        const val CHUNK_SAMPLES = 8000
        const val BYTES_PER_SAMPLE = 2
        const val RECOGNITION_TIMEOUT_MS = 15_000L
        const val PCM_16BIT_MAX = 32768f
        const val FEATURE_DIM = 80
        const val MAX_ACTIVE_PATHS = 32
        const val KEYWORDS_SCORE = 3.0f
        const val KEYWORDS_THRESHOLD = 0.05f
        const val NUM_TRAILING_BLANKS = 4
        const val LEAD_PADDING_SEC = 0.5f
        const val TAIL_PADDING_SEC = 1.0f
        const val LOG_TAG = "KwsVoice"
    }
}
