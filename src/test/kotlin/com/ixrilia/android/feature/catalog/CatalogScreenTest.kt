/*
 * Puts CatalogScreen in MainActivity's ComposeView under IxriLiaTheme, after consentedApp has
 * prepared the app. It types a pinyin query and checks that the one match is listed, that it is
 * counted in the title, and that tapping it reports its id through onSpeciesSelected.
 */
package com.ixrilia.android.feature.catalog

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.feature.home.consentedApp
import com.ixrilia.android.shared.ui.theme.IxriLiaTheme
import com.ixrilia.android.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** No tap opens the catalog in this version: it is put in MainActivity's own ComposeView, in the app's theme. */
@RunWith(AndroidJUnit4::class)
class CatalogScreenTest {
    @get:Rule(order = 0) val app = consentedApp()
    /**
     * Order 1 places the activity rule inside consentedApp, so consent is stored before
     * MainActivity launches.
     */
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun searchFindsASpeciesByPinyinAndOpensIt() {
        var opened: String? = null
        val view = rule.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        rule.runOnUiThread { view.setContent { IxriLiaTheme { CatalogScreen(onBack = {}, onSpeciesSelected = { opened = it }) } } }
        // The screen's only text field is located by its set-text action. The query is pinyin
        // written without spaces.
        rule.onNode(hasSetTextAction()).performTextInput("baitoubei")
        // Waits for the result instead of asserting at once, since the list updates only after the
        // query is entered.
        rule.waitForText("白头鹎")
        // The title shows the match count, 1.
        rule.onNodeWithText("鸟种图鉴 · 1").assertExists()
        rule.onNodeWithText("白头鹎").performClick()
        // This is the same id as BULBUL in TestData, written out in full.
        assertEquals("f552b15b-ef39-5d05-8333-687d1358f1d5", opened)
    }
}
