// Stand-in for the Tencent Map SDK type com.tencent.tencentmap.mapsdk.maps.TencentMap (an interface
// there). The served 4.3.9.9 AAR draws through libtxmapengine.so, built for device ABIs only, so this
// plain stand-in keeps the overlays, camera, settings and listeners the app's map code sets, and moves
// the camera the way the SDK does (Web Mercator, 256-pixel tiles at zoom 0). Nothing is drawn.
// Beyond the SDK's members: getMarkers()/getPolylines() read back what the app added.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class TencentMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;
    private static final double TILE_SIZE = 256.0;

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    // The SDK opens on Beijing until the app moves the camera.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private boolean destroyed;
    private int nextId;

    TencentMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            camera = fit(update.bounds, update.padding);
        } else {
            camera = new CameraPosition(update.target, clampZoom(update.zoom), 0f, 0f);
        }
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinished(camera);
        }
    }

    /** Returns null once the map is destroyed, as the SDK does. */
    public Marker addMarker(MarkerOptions options) {
        if (destroyed) return null;
        Marker marker = new Marker("Marker" + nextId++, options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        if (destroyed) return null;
        Polyline polyline = new Polyline("Polyline" + nextId++, options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void clearAllOverlays() {
        markers.clear();
        polylines.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    void destroy() {
        destroyed = true;
        clearAllOverlays();
    }

    /** A finger moved by (dx, dy) pixels: the content follows it, so the target moves the other way. */
    void panBy(float dx, float dy) {
        double scale = worldSize(camera.zoom);
        double x = mercatorX(camera.target.longitude) * scale - dx;
        double y = Math.max(0, Math.min(scale, mercatorY(camera.target.latitude) * scale - dy));
        camera = new CameraPosition(new LatLng(latitudeOf(y / scale), longitudeOf(x / scale)), camera.zoom, 0f, 0f);
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
    }

    void finishGesture() {
        if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinished(camera);
    }

    /** A tap at (x, y) view pixels hits the top-most marker whose point lies within radius. */
    boolean tapAt(float x, float y, float radius) {
        double scale = worldSize(camera.zoom);
        double centerX = mercatorX(camera.target.longitude) * scale;
        double centerY = mercatorY(camera.target.latitude) * scale;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            double sx = mercatorX(marker.getPosition().longitude) * scale - centerX + view.getWidth() / 2.0;
            double sy = mercatorY(marker.getPosition().latitude) * scale - centerY + view.getHeight() / 2.0;
            if (Math.hypot(sx - x, sy - y) <= radius) {
                return markerClickListener != null && markerClickListener.onMarkerClick(marker);
            }
        }
        return false;
    }

    /** Centres the bounds and takes the largest zoom that shows them inside the padded view. */
    private CameraPosition fit(LatLngBounds bounds, int padding) {
        double west = mercatorX(bounds.southwest.longitude);
        double east = mercatorX(bounds.northeast.longitude);
        double north = mercatorY(bounds.northeast.latitude);
        double south = mercatorY(bounds.southwest.latitude);
        LatLng target = new LatLng(latitudeOf((north + south) / 2.0), longitudeOf((west + east) / 2.0));
        double width = view.getWidth() - 2.0 * padding;
        double height = view.getHeight() - 2.0 * padding;
        // Before layout the SDK has no size to fit into and keeps the zoom.
        if (width <= 0 || height <= 0) return new CameraPosition(target, camera.zoom, 0f, 0f);
        double base = TILE_SIZE * density();
        double zoomX = Math.log(width / (base * Math.max(Math.abs(east - west), 1e-12))) / Math.log(2);
        double zoomY = Math.log(height / (base * Math.max(Math.abs(south - north), 1e-12))) / Math.log(2);
        return new CameraPosition(target, clampZoom((float) Math.min(zoomX, zoomY)), 0f, 0f);
    }

    private float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private double worldSize(float zoom) {
        return TILE_SIZE * density() * Math.pow(2, zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitudeOf(double x) {
        return x * 360.0 - 180.0;
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
