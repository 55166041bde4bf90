/*
 * Hosts a Tencent MapView inside Compose, forwards the host lifecycle to it, and redraws its
 * markers and camera whenever the inputs change. The TencentMap handle reaches mapState in one of
 * two ways: from the AndroidView update block, or from a per-frame poll. The marker effect waits
 * for that state. It then clears the overlays, re-adds every marker (optionally as a drawn pin
 * bitmap), rebuilds the marker lookup used for clicks, moves the camera and calls onMapReady.
 * Every coordinate goes through toTencentGcj02LatLng before it reaches the SDK.
 */
package com.ixrilia.android.core.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.ixrilia.android.shared.Coordinate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

import timber.log.Timber

@Composable
fun BirdTencentMap(
    center: Coordinate,
    markers: List<BirdMapMarker>,
    modifier: Modifier = Modifier,
    zoom: Float = DEFAULT_ZOOM,
    onMapReady: ((TencentMap) -> Unit)? = null,
    onMarkerClick: ((BirdMapMarker) -> Unit)? = null,
    camera: MapCamera? = null,
    useColoredMarkers: Boolean = false,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The view is remembered with no keys, so one MapView lives for the whole composition, even if
    // the context changes.
    val mapView = remember { MapView(context) }
    val mapState = remember { mutableStateOf<TencentMap?>(null) }
    val density = LocalDensity.current
    // Pixel sizes are recomputed only when density changes; for example, 32dp at density 2.0 gives
    // 64px.
    val markerSizePx = remember(density) { density.run { MARKER_SIZE_DP.dp.roundToPx() } }
    val triangleHeightPx = remember(density) { density.run { TRIANGLE_HEIGHT_DP.dp.roundToPx() } }
    val textSizePx = remember(density) { density.run { TEXT_SIZE_DP.dp.toPx() } }

    DisposableEffect(lifecycleOwner, mapView) {
        // These flags make each transition idempotent, so a repeated event or catch-up call never
        // reaches the MapView twice, and once destroyed is set, start and resume do nothing.
        var started = false
        var resumed = false
        var destroyed = false

        fun start() {
            if (!started && !destroyed) {
                mapView.onStart()
                started = true
            }
        }

        fun resume() {
            if (!resumed && !destroyed) {
                mapView.onResume()
                resumed = true
            }
        }

        fun pause() {
            if (resumed) {
                mapView.onPause()
                resumed = false
            }
        }

        fun stop() {
            if (started) {
                mapView.onStop()
                started = false
            }
        }

        // Pausing and stopping first means the MapView always gets onPause and onStop before
        // onDestroy, whether the ON_DESTROY event or disposal triggers it.
        fun destroy() {
            if (!destroyed) {
                pause()
                stop()
                mapView.onDestroy()
                destroyed = true
            }
        }

        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> start()
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_PAUSE -> pause()
                Lifecycle.Event.ON_STOP -> stop()
                Lifecycle.Event.ON_DESTROY -> destroy()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // Catch up with the lifecycle state the owner is already in.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // If addObserver has already delivered ON_START or ON_RESUME, the flags turn these
            // calls into no-ops.
            start()
        }
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            resume()
        }
        // Runs when the owner or view key changes or the composable leaves the composition. The
        // observer is removed first so no later event touches the destroyed view.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            destroy()
        }
    }

    // The update block can assign null while the map is not yet exposed; the poll below covers
    // that case.
    AndroidView(
        factory = { mapView },
        modifier = modifier,
        update = { mapState.value = it.map },
    )

    // Poll once per frame until the MapView exposes its TencentMap.
    LaunchedEffect(mapView) {
        // The map is checked before each frame wait, so a map that is already available is taken
        // at once. After 120 frames the poll only logs, and nothing is drawn unless the update
        // block later supplies the map.
        repeat(MAP_READY_FRAME_RETRY_COUNT) {
            val readyMap = mapView.map
            if (readyMap != null) {
                mapState.value = readyMap
                return@LaunchedEffect
            }
            withFrameNanos { }
        }
        Timber.w("Tencent MapView did not expose TencentMap after %s frames", MAP_READY_FRAME_RETRY_COUNT)
    }

    // The effect restarts when any key changes. The onMarkerClick and onMapReady lambdas are not
    // keys, so the ones captured at the last restart stay in use until another key changes.
    LaunchedEffect(mapState.value, center, markers, zoom, camera, useColoredMarkers) {
        val tencentMap = mapState.value ?: return@LaunchedEffect
        // Clearing first stops each rerun from stacking duplicate markers on top of the previous
        // set.
        tencentMap.clearAllOverlays()
        // The lookup is keyed by the SDK Marker that addMarker returns; a null return is skipped,
        // so that item can never be clicked.
        val markerLookup = markers.fold(mutableMapOf<Marker, BirdMapMarker>()) { markerMap, mapMarker ->
            val options = MarkerOptions(mapMarker.wgs84Coordinate.toTencentGcj02LatLng())
                .title(mapMarker.title)
            // Anchor (0.5, 1.0) places the bitmap's bottom centre, which is the triangle tip, on
            // the coordinate. Without colored markers, the SDK default icon is used.
            if (useColoredMarkers) {
                val markerColor = markerColor(mapMarker.observationCount)
                options.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        createMarkerBitmap(
                            speciesCount = mapMarker.speciesCount,
                            color = markerColor,
                            circleSizePx = markerSizePx,
                            triangleHeightPx = triangleHeightPx,
                            textSizePx = textSizePx,
                        ),
                    ),
                ).anchor(0.5f, 1.0f)
            }
            tencentMap.addMarker(options)?.let { marker ->
                markerMap[marker] = mapMarker
            }
            markerMap
        }
        // The listener reports the click as handled only when the marker is in the lookup.
        onMarkerClick?.let { clickHandler ->
            tencentMap.setOnMarkerClickListener { marker ->
                markerLookup[marker]?.let(clickHandler) != null
            }
        }
        // An explicit camera overrides center and zoom. FitBounds with no coordinates falls back
        // to them.
        when (camera) {
            is MapCamera.CenterZoom -> {
                tencentMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(camera.center.toTencentGcj02LatLng(), camera.zoom),
                )
            }
            is MapCamera.FitBounds -> {
                if (camera.coordinates.isNotEmpty()) {
                    fitCamera(tencentMap, camera.coordinates, camera.paddingFactor)
                } else {
                    tencentMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(center.toTencentGcj02LatLng(), zoom),
                    )
                }
            }
            null -> {
                tencentMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(center.toTencentGcj02LatLng(), zoom),
                )
            }
        }
        // Called after every run of this effect, not just the first.
        onMapReady?.invoke(tencentMap)
    }
}

/**
 * Builds a box around the midpoint of the extremes, scales each span by paddingFactor, and adds
 * 0.01 degrees so a single point still gives a non-empty box. For example, latitudes 30.0 and 30.2
 * with factor 1.5 give a span of 0.31, so the box runs from 29.945 to 30.255. The list must be
 * non-empty, because max() and min() throw on empty input.
 */
private fun fitCamera(
    tencentMap: TencentMap,
    coordinates: List<Coordinate>,
    paddingFactor: Double,
) {
    val latitudes = coordinates.map(Coordinate::latitude)
    val longitudes = coordinates.map(Coordinate::longitude)
    val centerLatitude = (latitudes.max() + latitudes.min()) / 2.0
    val centerLongitude = (longitudes.max() + longitudes.min()) / 2.0
    val latSpan = (latitudes.max() - latitudes.min()) * paddingFactor + 0.01
    val lonSpan = (longitudes.max() - longitudes.min()) * paddingFactor + 0.01
    val southwest = Coordinate(
        latitude = centerLatitude - latSpan / 2.0,
        longitude = centerLongitude - lonSpan / 2.0,
    ).toTencentGcj02LatLng()
    val northeast = Coordinate(
        latitude = centerLatitude + latSpan / 2.0,
        longitude = centerLongitude + lonSpan / 2.0,
    ).toTencentGcj02LatLng()
    tencentMap.moveCamera(
        CameraUpdateFactory.newLatLngBounds(LatLngBounds(southwest, northeast), 0),
    )
}

/**
 * Thresholds are inclusive lower bounds, checked from highest first: 999 takes the ≥100 colour,
 * 1000 takes the ≥1,000 colour, and 99 falls to the last one.
 */
private fun markerColor(observationCount: Int): Int = when {
    observationCount >= 10_000 -> 0xFFF44336.toInt()
    observationCount >= 1_000 -> 0xFFFF9800.toInt()
    observationCount >= 100 -> 0xFF2196F3.toInt()
    else -> 0xFF9E9E9E.toInt()
}

/**
 * The bitmap is one circle diameter wide and diameter plus triangle height tall; a 64px circle
 * with a 10px triangle gives 64x74.
 */
private fun createMarkerBitmap(
    speciesCount: Int,
    color: Int,
    circleSizePx: Int,
    triangleHeightPx: Int,
    textSizePx: Float,
): Bitmap {
    val size = circleSizePx.toFloat()
    val height = circleSizePx + triangleHeightPx
    val bitmap = Bitmap.createBitmap(circleSizePx, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    paint.apply {
        style = Paint.Style.FILL
        this.color = color
    }
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)

    // With size 64, the half base is 32/2 = 16, so the triangle's 32px base sits on the circle's
    // bottom edge and its tip reaches the last row.
    val halfBase = (size * 0.5f).toInt() / 2f
    val path = Path().apply {
        moveTo(size / 2f, height.toFloat())
        lineTo(size / 2f - halfBase, size)
        lineTo(size / 2f + halfBase, size)
        close()
    }
    canvas.drawPath(path, paint)

    paint.apply {
        this.color = Color.WHITE
        this.textSize = textSizePx
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
    }
    // Ascent is negative, so subtracting the mean of descent and ascent from the centre puts the
    // baseline where the glyphs appear vertically centred.
    val textY = size / 2f - (paint.descent() + paint.ascent()) / 2f
    canvas.drawText(speciesCount.toString(), size / 2f, textY, paint)
    return bitmap
}

/**
 * Frames polled for the map before giving up.
 */
private const val MAP_READY_FRAME_RETRY_COUNT = 120
private const val MARKER_SIZE_DP = 32
private const val TRIANGLE_HEIGHT_DP = 5
private const val TEXT_SIZE_DP = 11

/**
 * Used when no camera is given, and as the fallback for an empty FitBounds.
 */
const val DEFAULT_ZOOM = 14f
