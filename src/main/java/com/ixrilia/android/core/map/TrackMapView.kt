/*
 * Shows a GPS track on a Tencent MapView hosted inside Compose: the view is created once, its
 * lifecycle follows the host's lifecycle, and a frame-by-frame poll publishes its TencentMap into
 * shared state. A second effect, keyed on that state and the points, clears the map and redraws
 * the filtered track as a polyline with start and end markers. It then fits the camera to the
 * track's bounding box. The map must be published before anything is drawn, since the drawing
 * effect returns early while the state is null.
 */
package com.ixrilia.android.core.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixrilia.android.core.data.util.TrackMerger
import com.ixrilia.android.core.data.util.TrackPoint
import com.ixrilia.android.shared.Coordinate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import timber.log.Timber
import unnamed.SpanCalculator

private const val POLYLINE_COLOR = 0xFF2196F3.toInt()
private const val CURRENT_DOT_FILL_COLOR = 0xFF2196F3.toInt()
private const val CURRENT_DOT_STROKE_COLOR = 0xFFFFFFFF.toInt()
/**
 * The poll below waits at most this many frames for the map before giving up.
 */
private const val MAP_READY_FRAME_RETRY_COUNT = 120
private const val LOGO_POSITION_BOTTOM_LEFT = 0

/**
 * 腾讯地图轨迹渲染组件，负责地图生命周期绑定、轨迹折线绘制与相机自适应。
 */
@Composable
fun TrackMapView(
    points: List<TrackPoint>,
    modifier: Modifier = Modifier,
    interactive: Boolean = false
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val density = LocalDensity.current
    // Remembered so recomposition reuses one MapView; the AndroidView factory hands back this same
    // instance and never builds its own.
    val mapView = remember { MapView(context) }
    val mapState = remember { mutableStateOf<TencentMap?>(null) }
    // Kept across redraws so later point updates do not undo a pan or zoom the user made, except
    // on very short tracks.
    val cameraInitialized = remember { mutableStateOf(false) }
    val polylineWidthPx = with(density) { 3.dp.toPx() }
    // Built once from density-scaled sizes and reused for every redraw of the end marker.
    val currentDotBitmap = remember {
        createCurrentPositionBitmap(
            radiusPx = with(density) { 7.dp.toPx() }.toInt(),
            strokeWidthPx = with(density) { 2.dp.toPx() }.toInt()
        )
    }

    DisposableEffect(lifecycleOwner, mapView) {
        bindMapLifecycle(lifecycleOwner, mapView, this)
    }

    AndroidView(
        modifier = modifier,
        factory = { createMapView(mapView, it) },
        update = { bindMapToState(mapState, it) }
    )

    LaunchedEffect(mapView) {
        var attempts = 0
        // Checks for the map once per frame. When it appears, it is published and gestures are
        // set, either for pan and zoom or none, and the effect ends. After 120 misses, only a
        // warning is logged and mapState stays as the update callback left it.
        while (attempts < MAP_READY_FRAME_RETRY_COUNT) {
            val map = mapView.map
            if (map != null) {
                mapState.value = map
                map.uiSettings.apply {
                    if (interactive) {
                        setScrollGesturesEnabled(true)
                        setZoomGesturesEnabled(true)
                        setRotateGesturesEnabled(false)
                        setTiltGesturesEnabled(false)
                    } else {
                        setAllGesturesEnabled(false)
                    }
                    setCompassEnabled(false)
                    setScaleViewEnabled(false)
                    setLogoPosition(LOGO_POSITION_BOTTOM_LEFT)
                }
                return@LaunchedEffect
            }
            attempts += 1
            withFrameNanos { }
        }
        Timber.w("TrackMapView: TencentMap not ready after %s frames", MAP_READY_FRAME_RETRY_COUNT)
    }

    // Reruns when the map arrives or the list of points changes.
    LaunchedEffect(mapState.value, points) {
        val map = mapState.value ?: return@LaunchedEffect
        // Clearing first keeps repeated runs from stacking polylines and markers. If filtering
        // leaves no points, the map simply stays empty.
        map.clearAllOverlays()

        val cleaned = TrackMerger.filterOutliers(points)
        if (cleaned.isEmpty()) {
            return@LaunchedEffect
        }

        val mapPoints = cleaned.map { item ->
            Coordinate(item.latitude, item.longitude).toTencentGcj02LatLng()
        }

        map.addPolyline(
            PolylineOptions()
                .addAll(mapPoints)
                .color(POLYLINE_COLOR)
                .width(polylineWidthPx)
        )

        // The first point always gets a marker anchored at its bottom centre, so the pin's tip
        // sits on the start.
        map.addMarker(
            MarkerOptions(mapPoints.first())
                .icon(BitmapDescriptorFactory.defaultMarker(120f))
                .title("起点")
                .anchor(0.5f, 1f)
        )

        // A one-point track shows only the start marker. Longer tracks add the round dot, anchored
        // at its centre, on the last point.
        if (mapPoints.size > 1) {
            map.addMarker(
                MarkerOptions(mapPoints.last())
                    .icon(BitmapDescriptorFactory.fromBitmap(currentDotBitmap))
                    .title("当前")
                    .anchor(0.5f, 0.5f)
            )
        }

        // The camera is fitted on the first draw and on any draw with at most two cleaned points.
        // For example, growing from 2 to 3 points triggers no refit once the camera is
        // initialised.
        if (!cameraInitialized.value || cleaned.size <= 2) {
            fitCameraToTrack(map, cleaned)
            cameraInitialized.value = true
        }
    }
}

private fun createMapView(mapView: MapView, context: Context): MapView {
    // 返回已 remember 的 MapView 实例
    return mapView
}

private fun bindMapToState(
    mapState: MutableState<TencentMap?>,
    mapView: MapView
) {
    mapState.value = mapView.getMap()
}

/**
 * Forwards host lifecycle events to the MapView. The three flags keep each callback from running
 * twice in a row and stop any callback after onDestroy.
 */
internal fun bindMapLifecycle(
    lifecycleOwner: LifecycleOwner,
    mapView: MapView,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult = disposableEffectScope.run {
    var started = false
    var resumed = false
    var destroyed = false

    fun dispatchEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                if (!started && !destroyed) {
                    mapView.onStart()
                    started = true
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                if (!resumed && !destroyed) {
                    mapView.onResume()
                    resumed = true
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (resumed) {
                    mapView.onPause()
                    resumed = false
                }
            }

            Lifecycle.Event.ON_STOP -> {
                if (started) {
                    mapView.onStop()
                    started = false
                }
            }

            // Pauses and stops first if still needed, so the view always gets pause, stop, destroy
            // in that order, even when disposal comes while resumed.
            Lifecycle.Event.ON_DESTROY -> {
                if (!destroyed) {
                    if (resumed) {
                        mapView.onPause()
                        resumed = false
                    }
                    if (started) {
                        mapView.onStop()
                        started = false
                    }
                    mapView.onDestroy()
                    destroyed = true
                }
            }

            else -> Unit
        }
    }

    val observer = LifecycleEventObserver { _, event -> dispatchEvent(event) }
    lifecycleOwner.lifecycle.addObserver(observer)

    // Catches the view up to the owner's current state. If the observer already received these
    // events when it was added, the flags turn these calls into no-ops.
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        dispatchEvent(Lifecycle.Event.ON_START)
    }
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        dispatchEvent(Lifecycle.Event.ON_RESUME)
    }

    // The observer is removed before the destroy call so no later host event reaches a destroyed
    // view.
    onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
        dispatchEvent(Lifecycle.Event.ON_DESTROY)
    }
}

private fun fitCameraToTrack(map: TencentMap, points: List<TrackPoint>) {
    // With an empty list this returns at once, so the !! calls below never see a null minimum or
    // maximum.
    if (points.isEmpty()) return

    val latitudes = points.map { it.latitude }
    val longitudes = points.map { it.longitude }
    val minLatitude = latitudes.minOrNull()!!
    val maxLatitude = latitudes.maxOrNull()!!
    val minLongitude = longitudes.minOrNull()!!
    val maxLongitude = longitudes.maxOrNull()!!
    // Centre of the bounding box. For example, latitudes 30.0 to 30.2 give a centre of 30.1.
    val centerLatitude = (minLatitude + maxLatitude) / 2.0
    val centerLongitude = (minLongitude + maxLongitude) / 2.0
    val latitudeSpan = SpanCalculator.span(
        maxValue = maxLatitude,
        minValue = minLatitude,
        padding = 1.5,
        minimum = 0.005
    )
    val longitudeSpan = SpanCalculator.span(
        maxValue = maxLongitude,
        minValue = minLongitude,
        padding = 1.5,
        minimum = 0.005
    )

    // The bounds are the centre plus or minus half of each computed span, and moveCamera is given
    // zero edge padding.
    val southwest =
        Coordinate(centerLatitude - latitudeSpan / 2.0, centerLongitude - longitudeSpan / 2.0).toTencentGcj02LatLng()
    val northeast =
        Coordinate(centerLatitude + latitudeSpan / 2.0, centerLongitude + longitudeSpan / 2.0).toTencentGcj02LatLng()
    map.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds(southwest, northeast), 0))
}

private fun createCurrentPositionBitmap(radiusPx: Int, strokeWidthPx: Int): Bitmap {
    // Leaves room for the stroke around the circle. A radius of 7 px and a stroke of 2 px give an
    // 18×18 bitmap centred at 9.
    val size = (radiusPx + strokeWidthPx) * 2
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val center = size / 2f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.style = Paint.Style.FILL
    paint.color = CURRENT_DOT_FILL_COLOR
    canvas.drawCircle(center, center, radiusPx.toFloat(), paint)
    // The same circle is drawn again as an outline, so the stroke colour rings the filled dot.
    paint.style = Paint.Style.STROKE
    paint.color = CURRENT_DOT_STROKE_COLOR
    paint.strokeWidth = strokeWidthPx.toFloat()
    canvas.drawCircle(center, center, radiusPx.toFloat(), paint)
    return bitmap
}
