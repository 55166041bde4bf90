/*
 * Runs text recognition on a bitmap through a native library, which is loaded and initialized
 * lazily on the first call. Every call moves onto one dedicated thread, so setup and recognition
 * never run in parallel, and the mutex guards the one-time setup. Recognized lines are joined with
 * newlines and passed through traditionalToSimplified. A failed init or a null result surfaces as
 * CbrImportError.OcrFailed.
 */
package com.ixrilia.android.core.ocr

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import com.ixrilia.android.core.cbr.CbrImportError
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NcnnOcrService @Inject constructor(@ApplicationContext private val context: Context) : OcrService {

    /**
     * A single thread means all native calls run one at a time on the same thread.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    // 防止并发调用导致 nativeInit 被重复触发
    private val initMutex = Mutex()
    // initialized 只在持有 initMutex 时读写
    private var initialized = false

    private external fun nativeInit(assetManager: AssetManager): Int
    private external fun nativeRecognize(bitmap: Bitmap): Array<String>?
    // 预留：释放 JNI 侧资源，当前未调用
    private external fun nativeRelease()

    override suspend fun recognizeText(bitmap: Bitmap): String =
        withContext(dispatcher) {
            initMutex.withLock {
                if (!initialized) {
                    System.loadLibrary("ixrilia_ocr")
                    val initStatus = nativeInit(context.assets)
                    if (initStatus != 0) {
                        // initialized stays false here, so the next call tries loading and init
                        // again.
                        throw CbrImportError.OcrFailed(RuntimeException("ncnn OCR init failed: $initStatus"))
                    }
                    initialized = true
                }
            }
            // Runs outside the lock but still on the single dispatcher thread, so recognitions
            // never overlap.
            val lines = nativeRecognize(bitmap)
                ?: throw CbrImportError.OcrFailed(RuntimeException("nativeRecognize returned null"))
            traditionalToSimplified(lines.joinToString("\n"))
        }
}
