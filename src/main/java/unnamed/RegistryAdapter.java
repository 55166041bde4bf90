/*
 * One adapter that plays several callback roles around a single untyped target: activity results,
 * image-loader event listeners, read-only properties, window insets and an int-and-string
 * callback. Each role casts target to the type it needs, so an instance works only through the
 * interface matching its target; the wrong one throws ClassCastException. Only the int-and-string
 * callback reads kind.
 */
package unnamed;

import android.view.View;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import coil3.EventListener;
import coil3.ImageLoader;
import coil3.request.ImageRequest;

import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;

import java.util.ArrayList;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class RegistryAdapter implements ActivityResultCallback, EventListener.Factory, ReadOnlyProperty,
        ny, com.tencent.gaya.foundation.internal.l.a {

    public final int kind;
    public final Object target;

    public RegistryAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void a(int type, String param) {
        // Kind 4 treats target as that same callback interface; every other kind treats it as an
        // init listener.
        switch (kind) {
            case 4:
                com.tencent.gaya.foundation.internal.l.a(
                    (com.tencent.gaya.foundation.internal.l.a) target, type, param
                );
                break;
            default:
                SDKCloudControl.InitListener listener;
                listener = (SDKCloudControl.InitListener) target;
                com.tencent.gaya.foundation.internal.l.a(listener, type, param);
                break;

        }
    }


    @Override
    public EventListener create(ImageRequest request) {
        return ImageLoader.Builder.a((EventListener) target, request);
    }


    @Override
    public Object getValue(Object obj, KProperty property) {
        return SavedStateHandleSaverKt.d(target, obj, property);
    }


    @Override
    public void onActivityResult(Object value) {
        ActivityResultRegistryKt.a((State) target, value);
    }


    @Override
    public ch0 onApplyWindowInsets(View view, ch0 windowInsets) {
        ViewOverlayHolder holder;
        ArrayList overlays;
        holder = (ViewOverlayHolder) target;
        overlays = holder.overlays;
        yg0 values = windowInsets.a;
        // 519 and 64 are inset type masks
        zr params = values.i(519);
        zr newTargetState = values.i(64);
        // nextState merges the i results for both masks and targetState the j results, each
        // through zr.b.
        zr nextState = zr.b(params, newTargetState);
        params = values.j(519);
        newTargetState = values.j(64);
        zr targetState = zr.b(params, newTargetState);

        // Controllers are updated only when either combined value differs from what the holder
        // stored, so repeated identical insets trigger no layout pass.
        if (!nextState.equals(holder.currentState) || !targetState.equals(holder.targetState)) {
            holder.currentState = nextState;
            holder.targetState = targetState;

            int len = overlays.size();
            // The walk runs from the last overlay to the first, setting both values before
            // applyLayout; the holder already holds the new values when each controller lays out.
            for (int i = len - 1; i >= 0; i--) {
                ItemGroupController c = (ItemGroupController) overlays.get(i);
                c.currentInsets = nextState;
                c.targetInsets = targetState;
                c.applyLayout();
            }
        }

        // The same insets object passed in is returned.
        return windowInsets;
    }
}
