// Stand-in for the Tencent Map SDK class com.tencent.tencentmap.mapsdk.maps.MapView. The served
// 4.3.9.9 AAR renders through a native library that can't load here; this plain FrameLayout keeps one
// TencentMap (overlays, camera, settings, listeners), follows the lifecycle calls, and turns touches
// into what the SDK does with them: a one-finger drag pans the camera (when scroll gestures are on)
// and ends with onCameraChangeFinished; a tap on a marker goes to the marker-click listener.
// Beyond the SDK's members: getLifecycleState() reads back the last lifecycle call.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private static final float MARKER_HIT_RADIUS_DP = 24f;

    private final TencentMap map;
    private final int touchSlop;
    private String lifecycleState = "created";
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        map = new TencentMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
        lifecycleState = "started";
    }

    public void onResume() {
        lifecycleState = "resumed";
    }

    public void onPause() {
        lifecycleState = "paused";
    }

    public void onStop() {
        lifecycleState = "stopped";
    }

    public void onDestroy() {
        lifecycleState = "destroyed";
        map.destroy();
    }

    public String getLifecycleState() {
        return lifecycleState;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = map.getUiSettings().isScrollGesturesEnabled();
                }
                if (dragging) {
                    map.panBy(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.finishGesture();
                } else if (Math.hypot(x - downX, y - downY) <= touchSlop) {
                    map.tapAt(x, y, MARKER_HIT_RADIUS_DP * getResources().getDisplayMetrics().density);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.finishGesture();
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
