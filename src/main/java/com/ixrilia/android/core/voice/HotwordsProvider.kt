/*
 * Builds a newline-separated file of the species' Chinese common names from the bird database and
 * keeps it in filesDir. A sidecar version file records the database user version it was built
 * from. The files are regenerated only when the hotwords file is missing or the versions differ,
 * and the hotwords file is written before the version file.
 */
package com.ixrilia.android.core.voice

import android.content.Context
import androidx.room.withTransaction
import com.ixrilia.android.core.data.database.BirdsDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotwordsProvider(
    private val birdsDatabase: BirdsDatabase,
    private val context: Context,
) {
    suspend fun ensureHotwordsFile(): File = withContext(Dispatchers.IO) {
        val hotwordsFile = File(context.filesDir, HOTWORDS_FILE_NAME)
        val versionFile = File(context.filesDir, HOTWORDS_VERSION_FILE_NAME)
        val currentVersion = birdsDatabase.openHelper.readableDatabase.version

        // Reuse the existing file when it was generated for the current database version.
        if (hotwordsFile.exists() && readStoredVersion(versionFile) == currentVersion) {
            return@withContext hotwordsFile
        }

        val hotwords = birdsDatabase.withTransaction {
            birdsDatabase.openHelper.readableDatabase.query(
                """
                SELECT common_name_zh
                FROM species
                WHERE common_name_zh IS NOT NULL AND common_name_zh != ''
                ORDER BY common_name_zh
                """.trimIndent(),
            ).use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        // Names are trimmed and blanks dropped here, because a name of only spaces
                        // passes the SQL != '' test.
                        val name = cursor.getString(0)?.trim()
                        if (!name.isNullOrBlank()) add(name)
                    }
                }
            }
        }

        hotwordsFile.writeText(hotwords.joinToString(separator = "\n", postfix = "\n"))
        versionFile.writeText(currentVersion.toString())
        hotwordsFile
    }

    /**
     * The version file holds only the number, and removePrefix leaves such text unchanged. A
     * prefixed line is also read. Unparseable or empty content gives null and forces a rebuild.
     */
    private fun readStoredVersion(file: File): Int? =
        if (!file.exists()) null else file.useLines { lines ->
            lines.firstOrNull()
                ?.removePrefix("# birds_db_user_version=")
                ?.toIntOrNull()
        }

    private companion object {
        const val HOTWORDS_FILE_NAME = "hotwords_cn_v3.txt"
        const val HOTWORDS_VERSION_FILE_NAME = "hotwords_cn_v3.version"
    }
}
