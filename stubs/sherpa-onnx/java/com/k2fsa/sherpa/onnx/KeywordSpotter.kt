// Stand-in for sherpa-onnx's keyword spotter (com.k2fsa.sherpa.onnx.KeywordSpotter): only the members the app calls.
// Like the real one it reads the keywords file named in its config ("tokens… [:score] [#threshold] [@tag]" per
// line) and checks that the model files exist. Instead of an acoustic model it spots, in the phrase a stream heard
// (see OnlineStream.speak), the keyword whose tag (or token text, for a line without a tag) occurs there first,
// the longest one on a tie; the result's keyword is that tag, as the real spotter reports it.
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager
import java.io.File

data class KeywordSpotterResult(val keyword: String)

class KeywordSpotter(
    assetManager: AssetManager? = null,
    val config: KeywordSpotterConfig,
) {
    private val keywords: List<String>

    init {
        config.modelConfig.requireModelFiles()
        val file = File(config.keywordsFile)
        require(file.isFile) { "sherpa-onnx: keywords file not found: ${config.keywordsFile}" }
        keywords = file.readLines().mapNotNull { line ->
            val fields = line.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
            val tag = line.substringAfter('@', "").trim()
            when {
                tag.isNotEmpty() -> tag
                fields.isEmpty() -> null
                else -> fields.filterNot { it.startsWith(':') || it.startsWith('#') }.joinToString(" ")
            }
        }
    }

    fun createStream(): OnlineStream = OnlineStream()

    fun isReady(stream: OnlineStream): Boolean = stream.ready

    fun decode(stream: OnlineStream) {
        stream.ready = false
        val phrase = stream.heard ?: return
        val hit = keywords
            .filter { phrase.contains(it) }
            .minWithOrNull(compareBy<String> { phrase.indexOf(it) }.thenByDescending { it.length })
        stream.keyword = hit.orEmpty()
    }

    /** The keyword the last decode() spotted, reported once. */
    fun getResult(stream: OnlineStream): KeywordSpotterResult =
        KeywordSpotterResult(stream.keyword).also { stream.keyword = "" }
}
