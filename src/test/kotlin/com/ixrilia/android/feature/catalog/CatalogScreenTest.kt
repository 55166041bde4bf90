package com.ixrilia.android.feature.catalog

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.feature.home.consentedApp
import com.ixrilia.android.feature.home.showInApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CatalogScreenTest {
    @get:Rule(order = 0) val app = consentedApp()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun searchFindsASpeciesByPinyinAndOpensIt() {
        var opened: String? = null
        rule.showInApp { CatalogScreen(onBack = {}, onSpeciesSelected = { opened = it }) }
        rule.onNode(hasSetTextAction()).performTextInput("baitoubei")
        rule.waitUntil(5_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("白头鹎")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("鸟种图鉴 · 1").assertExists()
        rule.onNodeWithText("白头鹎").performClick()
        assertEquals("f552b15b-ef39-5d05-8333-687d1358f1d5", opened)
    }
}
