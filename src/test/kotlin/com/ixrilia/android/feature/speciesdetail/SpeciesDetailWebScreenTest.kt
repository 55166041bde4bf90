package com.ixrilia.android.feature.speciesdetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.AppConfig
import com.ixrilia.android.feature.home.consentedApp
import com.ixrilia.android.feature.home.showInApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SpeciesDetailWebScreenTest {
    @get:Rule(order = 0) val app = consentedApp()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private fun View.findWebView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findWebView() } }

    @Test
    fun pageLoadsFavoriteTogglesBridgeSharesAndLogHandsTheSpeciesOn() {
        val bulbul = "f552b15b-ef39-5d05-8333-687d1358f1d5"
        var logged: String? = null
        rule.showInApp { SpeciesDetailWebScreen(speciesId = bulbul, onBack = {}, onLog = { logged = it }) }
        rule.waitUntil(5_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Pycnonotus sinensis")).fetchSemanticsNodes().isNotEmpty() }

        val webView = rule.activity.window.decorView.findWebView()!!
        assertEquals("${AppConfig.WEB_BASE_URL}/app/species/$bulbul", shadowOf(webView).lastLoadedUrl)

        rule.onNodeWithContentDescription("收藏").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasContentDescription("取消收藏")).fetchSemanticsNodes().isNotEmpty() }

        val bridge = shadowOf(webView).getJavascriptInterface(SHARE_BRIDGE_NAME) as IxriLiaShareBridge
        bridge.postMessage("""{"title":"白头鹎","url":"https://app.example/s/1","from":"page"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("白头鹎\nhttps://app.example/s/1", send.getStringExtra(Intent.EXTRA_TEXT))

        rule.onNodeWithText("记录").performClick()
        assertEquals(bulbul, logged)
    }
}
