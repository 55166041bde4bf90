package com.ixrilia.android.testing

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * waitUntil that also runs the main looper, where the view models' coroutines (and their delays)
 * continue, while it waits.
 */
fun AndroidComposeTestRule<*, *>.await(condition: () -> Boolean) {
    waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }
}

fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false) {
    await { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
}
