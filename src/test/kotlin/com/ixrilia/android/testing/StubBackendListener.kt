package com.ixrilia.android.testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/** Registered with surefire: the stand-in backend runs before any test class loads the app's AppConfig. */
class StubBackendListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        StubBackend.start()
    }
}
