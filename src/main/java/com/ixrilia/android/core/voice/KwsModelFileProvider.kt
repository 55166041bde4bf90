/*
 * Copies the keyword-spotting model files from bundled assets into a directory under the app's
 * files directory and returns that directory. ensureModelDir first compares a stored version
 * marker with MODEL_VERSION and empties the directory on a mismatch. It then extracts each listed
 * file that is missing or empty, and writes the marker last. All of this runs on the IO
 * dispatcher.
 */
package com.ixrilia.android.core.voice

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

import kotlin.io.copyTo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KwsModelFileProvider @Inject constructor(@ApplicationContext private val context: Context) {

    private companion object {
        const val MODEL_DIR = "sherpa-kws-zh"
        val MODEL_FILES = listOf("encoder.int8.onnx", "decoder.int8.onnx", "joiner.int8.onnx", "tokens.txt")
        // Model version tracking — delete stale files on version mismatch
        const val MODEL_VERSION = "kws-wenetspeech-3.3M-2024-01-01"
        const val VERSION_FILE = ".model_version"
    }

    suspend fun ensureModelDir(): File = withContext(Dispatchers.IO) {
        val targetDir = File(context.filesDir, MODEL_DIR)
        targetDir.mkdirs()

        // Check version; delete all files if version changed
        val versionFile = File(targetDir, VERSION_FILE)
        // A missing marker gives null, which never equals MODEL_VERSION, so a first install also
        // takes the wipe path.
        val currentVersion = if (versionFile.exists()) versionFile.readText().trim() else null
        if (currentVersion != MODEL_VERSION) {
            // The old marker is deleted here too. If listFiles returns null, nothing is removed.
            targetDir.listFiles()?.forEach { it.delete() }
        }

        MODEL_FILES.forEach { fileName ->
            val targetFile = File(targetDir, fileName)
            // A zero-length file counts as absent and is copied again.
            if (!targetFile.exists() || targetFile.length() == 0L) {
                context.assets.open("$MODEL_DIR/$fileName").use { input ->
                    FileOutputStream(targetFile).use { output -> input.copyTo(output) }
                }
            }
        }

        // Write version marker after successful extraction
        versionFile.writeText(MODEL_VERSION)
        targetDir
    }
}
