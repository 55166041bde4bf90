/*
 * Tests importing a CBR report screenshot into history, one screenshot per test, each picked from
 * the 记录 tab's 导入分享图 action. pickInHistory copies the PNG from test resources into the activity's
 * cache. It then answers the app's ACTION_OPEN_DOCUMENT request with that file's URI through
 * Robolectric's shadow activity, so the screen receives it as a picked image. One test checks the
 * preview fields, the matched and unmatched species, and the saved history row. The other test
 * expects the parser's message for a screenshot that has no time.
 */
package com.ixrilia.android.feature.history

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.testing.waitForText
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A CBR report screenshot (made like core/cbr's: ImageMagick pango text of a report in 上海市浦东新区世纪公园)
 * picked in the app's History tab, read by the OCR stand-in, previewed and saved.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CbrImportPreviewScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    /** From the app's History tab: the image pick answered with a copy of [resource]. */
    private fun pickInHistory(resource: String) {
        // The copy is named after the last path segment, so both a bare name and a full classpath
        // path work as the file name.
        val png = File(compose.activity.cacheDir, resource.substringAfterLast('/'))
        // A name without a leading slash, such as "cbr-report-shanghai.png", resolves in this
        // class's package; "/com/…/cbr-report-no-time.png" resolves from the classpath root. !!
        // fails the test if the resource is missing.
        javaClass.getResourceAsStream(resource)!!.use { input -> png.outputStream().use { input.copyTo(it) } }
        compose.waitForText("记录")
        compose.onNodeWithText("记录").performClick()
        compose.waitForText("导入分享图")
        compose.onNodeWithText("导入分享图").performClick()
        val activity = shadowOf(compose.activity)
        // Drains the queue of activities started for a result and skips any other requests;
        // first() throws once the queue returns null without an open-document request.
        val pick = generateSequence { activity.nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        // Returns the file URI as the picker's OK result, the way a real document picker answers.
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
    }

    @Test
    fun aPickedScreenshotIsPreviewedAndSavedIntoHistory() {
        pickInHistory("cbr-report-shanghai.png")
        compose.waitForText("报告编号 7654321")
        // Label and value matched in one node means they must sit in the same merged semantics
        // node.
        compose.onNode(hasText("日期") and hasText("2024年6月8日")).assertExists()
        compose.onNode(hasText("开始时间") and hasText("06:40")).assertExists()
        compose.onNode(hasText("结束时间") and hasText("09:05")).assertExists()
        // The preview is one scrollable list; rows off screen are not composed, so each check
        // first scrolls to its row.
        val list = compose.onNode(hasScrollAction())
        list.performScrollToNode(hasText("报告地点：上海市浦东新区世纪公园"))
        // The place hint's search on the stand-in backend suggests (and selects) 世纪公园.
        compose.waitForText("世纪公园 · 上海", substring = true)
        list.performScrollToNode(hasText("已匹配鸟种 · 2 种"))
        list.performScrollToNode(hasText("Egretta garzetta"))
        compose.onNode(hasText("× 4") and hasAnySibling(hasText("Egretta garzetta"))).assertExists()
        list.performScrollToNode(hasText("Passer montanus"))
        compose.onNode(hasText("× 7") and hasAnySibling(hasText("Passer montanus"))).assertExists()
        list.performScrollToNode(hasText("未匹配 · 1 条"))
        // The unmatched Sitta europaea is still listed, but it is not counted among the matched
        // species.
        list.performScrollToNode(hasText("Sitta europaea"))
        compose.onNodeWithText("保存").assertIsEnabled().performClick()

        compose.waitForText("世纪公园")
        // Two matched species, 4 + 7 = 11 birds, and 06:40 to 09:05 = 2h 25m.
        compose.onNodeWithText("2 种 · 11 只 · 2h 25m").assertExists()
    }

    @Test
    fun aScreenshotWithoutTimeEndsInTheParsersMessage() {
        // Leading slash: this file comes from the core/cbr resources, not from this package.
        pickInHistory("/com/ixrilia/android/core/cbr/cbr-report-no-time.png")
        compose.waitForText("未识别到观测时间，请确认截图包含完整的 CBR 报告")
    }
}
