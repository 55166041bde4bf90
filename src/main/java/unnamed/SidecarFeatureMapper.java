/*
 * A stateless one-argument function that casts its input to SidecarDisplayFeature, passes it to
 * SidecarAdapter.d and returns that result.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper implements Function1 {
    @Override
    public final Object invoke(Object extensionFeature) {
        return SidecarAdapter.d((SidecarDisplayFeature) extensionFeature);
    }
}
