package com.ixrilia.android.core.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixrilia.android.shared.Coordinate
import com.ixrilia.android.shared.CoordinateTransform
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import timber.log.Timber

private const val MAP_READY_FRAME_RETRY_COUNT = 120

/**
 * A map the user pans under a fixed pin. [center] is WGS-84 and places the camera; every camera
 * move the user's finger started ends in [onManualMove] with the new centre in WGS-84. Moves the
 * code makes (a new [center] or [zoom]) are not reported; the recenter button counts as the user's.
 */
@Composable
fun DraggableMap(
    center: Coordinate,
    modifier: Modifier = Modifier,
    zoom: Float = DEFAULT_ZOOM,
    showRecenterButton: Boolean = false,
    onManualMove: (Coordinate) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val mapView = remember { MapView(context) }
    val mapState = remember { mutableStateOf<TencentMap?>(null) }
    val touchInterceptor = remember { MapTouchInterceptor(context, mapView) }
    val currentOnManualMove by rememberUpdatedState(onManualMove)
    // The recenter button goes back to where the map opened, however [center] follows the picks.
    val initialCenter = remember { center }

    DisposableEffect(lifecycleOwner, mapView) {
        bindMapLifecycle(lifecycleOwner, mapView, this)
    }

    Box(modifier = modifier) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { touchInterceptor },
            update = { captureTencentMap(mapView, mapState) },
        )
        if (showRecenterButton) {
            SmallFloatingActionButton(
                onClick = {
                    val map = mapState.value ?: return@SmallFloatingActionButton
                    touchInterceptor.userGesture = false
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(initialCenter.toTencentGcj02LatLng(), zoom))
                    currentOnManualMove(initialCenter)
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(12.dp),
            ) {
                Icon(Icons.Rounded.MyLocation, contentDescription = "回到初始位置")
            }
        }
    }

    LaunchedEffect(mapView) {
        repeat(MAP_READY_FRAME_RETRY_COUNT) {
            val readyMap = mapView.map
            if (readyMap != null) {
                mapState.value = readyMap
                return@LaunchedEffect
            }
            withFrameNanos { }
        }
        Timber.w("DraggableMap: TencentMap not ready after %s frames", MAP_READY_FRAME_RETRY_COUNT)
    }

    LaunchedEffect(mapState.value) {
        val map = mapState.value ?: return@LaunchedEffect
        map.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) = Unit

            // The map reports its target in GCJ-02; the app keeps WGS-84.
            override fun onCameraChangeFinished(position: CameraPosition) {
                if (!touchInterceptor.userGesture) return
                touchInterceptor.userGesture = false
                val target = Coordinate(position.target.latitude, position.target.longitude)
                currentOnManualMove(CoordinateTransform.gcj02ToWgs84(target))
            }
        })
    }

    LaunchedEffect(mapState.value, center, zoom) {
        val map = mapState.value ?: return@LaunchedEffect
        touchInterceptor.userGesture = false
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center.toTencentGcj02LatLng(), zoom))
    }
}

private fun captureTencentMap(mapView: MapView, mapState: MutableState<TencentMap?>) {
    mapState.value = mapView.map
}

/**
 * Holds the MapView and marks when a finger goes down on it, so the next finished camera move is
 * known as the user's. It also keeps the drag from the enclosing sheet or list, which would
 * otherwise take a vertical pan as their own scroll.
 */
@SuppressLint("ViewConstructor")
private class MapTouchInterceptor(context: Context, mapView: MapView) : FrameLayout(context) {
    var userGesture = false

    init {
        addView(mapView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            userGesture = true
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(event)
    }
}
