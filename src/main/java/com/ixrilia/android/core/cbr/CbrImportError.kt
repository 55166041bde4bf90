package com.ixrilia.android.core.cbr

/**
 * Why a CBR import failed. The message is shown to the user as it is.
 */
sealed class CbrImportError(message: String, cause: Throwable? = null) : Exception(message, cause) {
    class OcrFailed(cause: Throwable? = null) : CbrImportError("无法识别图片中的文字", cause)
    class ParseFailedNoTime : CbrImportError("未识别到观测时间，请确认截图包含完整的 CBR 报告")
    class ParseFailedNoSpecies : CbrImportError("未识别到鸟种记录，请确认截图包含物种列表")
}
