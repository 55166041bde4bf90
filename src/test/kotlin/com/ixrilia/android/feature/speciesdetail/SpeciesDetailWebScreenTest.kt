/*
 * Opens the bulbul's species page from 世纪公园's species list. It checks the page the WebView loads,
 * the favourite toggle, the JavaScript share bridge and the 记录 hand-off to the back-fill screen.
 * inCentralShanghai wraps the compose rule, and openCenturyPark reaches the hotspot. The WebView
 * is found by walking the activity's view tree, because it is a view, not a semantics node.
 */
package com.ixrilia.android.feature.speciesdetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.AppConfig
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.feature.explore.inCentralShanghai
import com.ixrilia.android.feature.explore.openCenturyPark
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The species page opened from a species row of a hotspot, as a user reaches it from the 探索 tab. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h900dp")
class SpeciesDetailWebScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules = inCentralShanghai(compose)

    /**
     * Depth-first: returns this view if it is a WebView, otherwise the first WebView found among
     * its children, or null.
     */
    private fun View.findWebView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findWebView() } }

    @Test
    fun pageShowsTheNamesFavoriteTogglesBridgeSharesAndLogHandsTheSpeciesOn() {
        compose.openCenturyPark()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("白头鹎"))
        compose.onNodeWithText("白头鹎").performClick()
        // Waits until the species page's WebView is attached to the window.
        compose.await { compose.activity.window.decorView.findWebView() != null }

        // The page the WebView loads, fetched as it would: the three names and the share control's bridge call.
        val webView = compose.activity.window.decorView.findWebView()!!
        // The shadow records the last URL the WebView loaded, which must be the configured web
        // base followed by the species id.
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals("${AppConfig.WEB_BASE_URL}/app/species/$BULBUL", url)
        // Fetching the URL directly reads the page the WebView would load; each part listed must
        // appear in it.
        val page = URL(url).readText()
        for (part in listOf("白头鹎", "Light-vented Bulbul", "Pycnonotus sinensis",
            "IxriLiaShare.postMessage(JSON.stringify({title: document.title, url: location.href}))")) {
            assertTrue(part, part in page)
        }

        compose.onNodeWithContentDescription("收藏").performClick()
        compose.await { compose.onAllNodes(hasContentDescription("取消收藏")).fetchSemanticsNodes().isNotEmpty() }

        // What the share control posts: the page's title (白头鹎) and its address.
        val bridge = shadowOf(webView).getJavascriptInterface(SHARE_BRIDGE_NAME) as IxriLiaShareBridge
        bridge.postMessage("""{"title":"白头鹎","url":"$url"}""")
        // Idling the main looper runs any work the bridge posted before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("白头鹎\n$url", send.getStringExtra(Intent.EXTRA_TEXT))

        compose.onNodeWithText("记录").performClick()
        compose.waitForText("补录观鸟")
        // The back-fill form is ready once its 保存 is enabled; the scientific name shows the
        // species was handed on.
        compose.await { compose.onAllNodes(hasText("保存") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Pycnonotus sinensis").assertExists()
    }
}
