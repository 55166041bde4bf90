/*
 * Copies the model files listed in MODEL_FILES from the MODEL_DIR assets folder into a directory
 * of the same name under filesDir and returns that directory, doing all I/O on Dispatchers.IO.
 * Files that already exist with non-zero length are skipped.
 */
package com.ixrilia.android.core.voice

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SherpaModelFileProvider(private val context: Context) {
    suspend fun ensureModelDir(): File = withContext(Dispatchers.IO) {
        val targetDir = File(context.filesDir, MODEL_DIR)
        targetDir.mkdirs()

        // Copy each model file from the assets unless a non-empty copy already exists.
        MODEL_FILES.forEach { fileName ->
            val targetFile = File(targetDir, fileName)
            if (!targetFile.exists() || targetFile.length() == 0L) {
                // Copying into a .tmp file and renaming it afterwards keeps a half-copied file off
                // the real name, where the length check would accept it.
                val tempFile = File(targetDir, "$fileName.tmp")
                context.assets.open("$MODEL_DIR/$fileName").use { input ->
                    FileOutputStream(tempFile).use { output -> input.copyTo(output) }
                }
                tempFile.renameTo(targetFile)
            }
        }
        targetDir
    }

    private companion object {
        const val MODEL_DIR = "sherpa-zipformer-zh"
        val MODEL_FILES = listOf(
            "encoder-epoch-99-avg-1.int8.onnx",
            "decoder-epoch-99-avg-1.int8.onnx",
            "joiner-epoch-99-avg-1.int8.onnx",
            "tokens.txt",
        )
    }
}
