package com.ixrilia.android.feature.home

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
