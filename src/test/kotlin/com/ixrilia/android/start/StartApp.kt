/*
 * Starts the app the way a launcher would, under Robolectric with native graphics, and records
 * what the user would see. The stub backend is started first, then the manifest's launcher
 * activity is launched. show prints every text on the screen and saves a PNG, once for the first
 * screen and once after tapping the consent button. show waits for Compose to go idle before it
 * reads the semantics tree or draws the window, so each snapshot reflects a settled screen.
 */
package com.ixrilia.android.start

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.testing.StubBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (tools/start.sh), not a test: launches the app's launcher activity from the
 * manifest as Android would, prints the text of the first screen and saves it as a PNG.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * An empty compose rule starts no activity itself; it finds the Compose content of whatever
     * activity ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        println("stub backend: ${StubBackend.start()}")
        val context = ApplicationProvider.getApplicationContext<Context>()
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity for
        // the package, so the run fails here.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<android.app.Activity>(launch).use { scenario ->
            scenario.onActivity { println("started ${it.javaClass.name} in ${it.application.javaClass.name}") }
            show(scenario, "first screen", "target/start/first-screen.png")
            // Then as a user: agree to the privacy policy and look at what the app shows next.
            compose.onNodeWithText("同意并继续").performClick()
            compose.waitForIdle()
            // The sleep lets work that waitForIdle does not wait for, such as other threads, run
            // for two seconds; the second waitForIdle then lets the UI settle on what that work
            // posted.
            Thread.sleep(2000)
            compose.waitForIdle()
            show(scenario, "after agreeing", "target/start/after-agreeing.png")
        }
    }

    private fun show(scenario: ActivityScenario<android.app.Activity>, title: String, png: String) {
        compose.waitForIdle()
        println("---- $title ----")
        // The unmerged tree keeps each text node separate instead of merging children into their
        // parent.
        printTexts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("----------------------")
        val out = File(png)
        out.parentFile.mkdirs()
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // createBitmap throws if the decor view has not been laid out and its width or height
            // is zero.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, so the quality argument of 100 has no effect.
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("screenshot: ${out.absolutePath}")
    }

    /**
     * Walks the tree depth first, parents before children; editable text is bracketed to tell
     * input fields from labels.
     */
    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("[${it.text}]") }
        node.children.forEach { printTexts(it) }
    }
}
