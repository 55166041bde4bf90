package com.ixrilia.android.feature.home

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.ixrilia.android.MainActivity
import com.ixrilia.android.shared.ui.theme.IxriLiaTheme
import com.ixrilia.android.testing.StubBackend
import com.ixrilia.android.testing.TestDevice
import org.junit.rules.TestRule

/**
 * Put outside `createAndroidComposeRule<MainActivity>()`: the stand-in server runs and the privacy
 * consent is stored before MainActivity starts, as for a user who agreed on an earlier start.
 */
fun consentedApp(): TestRule = TestRule { base, _ ->
    object : org.junit.runners.model.Statement() {
        override fun evaluate() {
            StubBackend.start()
            TestDevice.agreePrivacy()
            base.evaluate()
        }
    }
}

/** Puts the screen under test in MainActivity's own ComposeView, in the app's theme. */
fun AndroidComposeTestRule<*, MainActivity>.showInApp(content: @Composable () -> Unit) {
    val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    runOnUiThread { view.setContent { IxriLiaTheme(content = content) } }
}
