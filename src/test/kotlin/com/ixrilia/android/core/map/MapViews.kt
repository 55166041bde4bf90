package com.ixrilia.android.core.map

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.ixrilia.android.MainActivity
import com.tencent.tencentmap.mapsdk.maps.MapView
import org.robolectric.util.ReflectionHelpers

/** Every stand-in MapView in every window (activity and dialogs, e.g. a bottom sheet). */
fun attachedMapViews(): List<MapView> {
    val roots: List<View> = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")
    fun walk(view: View): List<MapView> = when (view) {
        is MapView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    return roots.flatMap(::walk)
}

/** MainActivity already set its own content: put the piece under test into its ComposeView. */
fun AndroidComposeTestRule<*, MainActivity>.show(content: @Composable () -> Unit) {
    runOnUiThread {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        root.setContent(content)
    }
    waitForIdle()
}
