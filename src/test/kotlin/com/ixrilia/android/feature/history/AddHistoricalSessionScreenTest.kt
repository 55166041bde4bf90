package com.ixrilia.android.feature.history

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AddHistoricalSessionScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    private fun pick(query: String, species: String) {
        compose.onNodeWithText("添加鸟种").performClick()
        compose.onNode(hasSetTextAction() and hasText("搜索鸟种")).performTextInput(query)
        compose.waitForText(species)
        compose.onNodeWithText(species).performClick()
        compose.await { compose.onAllNodes(hasSetTextAction() and hasText(query)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aSessionAddedWithTwoSpeciesAppearsInHistory() {
        var saved by mutableStateOf(false)
        compose.show {
            if (!saved) AddHistoricalSessionScreen(onBack = {}, onSaved = { saved = true }) else HistoryScreen(onFavoriteClick = {})
        }
        pick("白头", "白头鹎")
        pick("麻", "麻雀")
        compose.onNodeWithText("保存").performClick()

        compose.waitForText("不记得了")
        compose.onNodeWithText("2 种 · 2 只", substring = true).assertExists()
    }

    @Test
    fun savingWithoutSpeciesEndsInTheFormsMessage() {
        lateinit var viewModel: AddHistoricalSessionViewModel
        compose.show {
            viewModel = hiltViewModel()
            AddHistoricalSessionScreen(onBack = {}, onSaved = {}, viewModel = viewModel)
        }
        compose.onNodeWithText("保存").assertIsNotEnabled()
        compose.runOnUiThread { viewModel.save() }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("请先添加鸟种"))
        compose.onNodeWithText("请先添加鸟种").assertIsDisplayed()
    }
}
