/*
 * Receives lifecycle events and forwards each one, with its owner, to one of four handlers chosen
 * by kind. Kinds 0 to 2 go to map-view helpers, which take three MapCallback values and a MapView.
 * Any other kind goes to an ActivityResultRegistry handler. The two constructors share four
 * loosely typed fields, and each handler casts them back to the types it needs.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixrilia.android.core.map.BirdTencentMapKt;
import com.ixrilia.android.core.map.DraggableMapKt;
import com.ixrilia.android.core.map.TrackMapViewKt;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import java.io.Serializable;

public final class MapLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object source;
    /**
     * Typed Serializable so that it can hold either the String key or a MapCallback. The map
     * constructor compiles only because MapCallback is itself a Serializable type.
     */
    public final Serializable key;
    public final Object callback;
    public final Object target;

    /**
     * Always kind 3, which reaches the default branch. The contract goes into target and the
     * callback into callback.
     */
    public MapLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.kind = 3;
        this.source = registry;
        this.key = key;
        this.callback = callback;
        this.target = contract;
    }

    /**
     * The kind must be 0, 1 or 2. Any other value reaches the registry branch, whose casts expect
     * a registry and a String key.
     */
    public MapLifecycleObserver(MapCallback first, MapCallback second, MapView mapView, MapCallback third, int kind) {
        this.kind = kind;
        this.source = first;
        this.key = second;
        // The MapView goes into target and the third callback into callback. The map branches pass
        // source, key, target and callback, which restores this constructor's parameter order.
        this.target = mapView;
        this.callback = third;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                BirdTencentMapKt.onLifecycleEvent((MapCallback) this.source, (MapCallback) this.key, (MapView) this.target, (MapCallback) this.callback, owner, event);
                return;
            case 1:
                DraggableMapKt.onLifecycleEvent((MapCallback) this.source, (MapCallback) this.key, (MapView) this.target, (MapCallback) this.callback, owner, event);
                return;
            case 2:
                TrackMapViewKt.onLifecycleEvent((MapCallback) this.source, (MapCallback) this.key, (MapView) this.target, (MapCallback) this.callback, owner, event);
                return;
            default:
                // Gets the registry, key, callback and contract back from source, key, callback
                // and target, in that order.
                ActivityResultRegistry.b((ActivityResultRegistry) this.source, (String) this.key, (ActivityResultCallback) this.callback, (ActivityResultContract) this.target, owner, event);
        }
    }
}
