package com.ixrilia.android.core.map

import android.os.SystemClock
import android.view.MotionEvent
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

/** A finger drag of (dx, dy) pixels from the middle of the map (its parent takes the touches). */
fun MapView.drag(dx: Float, dy: Float) {
    val view = parent as View
    val x = view.width / 2f
    val y = view.height / 2f
    val t = SystemClock.uptimeMillis()
    fun send(action: Int, fx: Float, fy: Float, dt: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, fx, fy, 0))
    send(MotionEvent.ACTION_DOWN, x, y, 0)
    for (step in 1..4) send(MotionEvent.ACTION_MOVE, x + dx * step / 4, y + dy * step / 4, step * 16L)
    send(MotionEvent.ACTION_UP, x + dx, y + dy, 80)
}
