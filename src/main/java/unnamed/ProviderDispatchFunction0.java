/*
 * Supplies zero-argument factories for many unrelated values, selected by a kind code. These
 * include boolean checks from the activity-embedding provider, saved-state and selection helpers,
 * component registries, session screen factories and material or text defaults. Only the kind is
 * stored, so each invoke calls the chosen static method afresh. Kinds 0 to 12 and 16 box a
 * primitive boolean with Boolean.valueOf, and the rest return the helper's object as is. Any kind
 * above 28, or any negative kind, reaches SurfaceKt.a.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import coil3.util.ServiceLoaderComponentRegistry;

import com.ixrilia.android.feature.session.SessionScreenKt;

import kotlin.jvm.functions.Function0;

public final class ProviderDispatchFunction0 implements Function0 {
    /**
     * This is the only state: no result is cached between calls, so every invoke repeats the
     * underlying call.
     */
    public final int kind;

    public ProviderDispatchFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 12 each call a different static check on
                // SafeActivityEmbeddingComponentProvider. Boolean.valueOf returns the shared
                // Boolean.TRUE or Boolean.FALSE, so the boxing allocates nothing.
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.r());
            }
            case 1: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.Y());
            }
            case 2: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.m());
            }
            case 3: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.X());
            }
            case 4: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.D());
            }
            case 5: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.q());
            }
            case 6: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.B());
            }
            case 7: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.h0());
            }
            case 8: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.J());
            }
            case 9: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.f());
            }
            case 10: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.v());
            }
            case 11: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.W());
            }
            case 12: {
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.a0());
            }
            case 13: {
                // Kinds 13 to 15 return the saved-state helpers' results without a cast, so
                // callers receive Object and must cast to what they expect.
                return SaveableStateHolderKt.a();
            }
            case 14: {
                return SaveableStateRegistryKt.a();
            }
            case 15: {
                return SavedStateRegistryImpl.b();
            }
            case 16: {
                // This is the only boolean outside the run of kinds 0 to 12, and it is boxed the
                // same way.
                return Boolean.valueOf(SearchBarDefaults.i());
            }
            case 17: {
                // Kinds 17 and 18 call the text selection container and registrar helpers.
                return SelectionContainerKt.e();
            }
            case 18: {
                return SelectionRegistrarKt.a();
            }
            case 19: {
                // Kinds 19 and 20 both call ServiceLoaderComponentRegistry, through two different
                // helpers.
                return ServiceLoaderComponentRegistry.b();
            }
            case 20: {
                return ServiceLoaderComponentRegistry.a();
            }
            case 21: {
                // Kinds 21 to 24 each return a factory result from SessionScreenKt, the only
                // app-feature code in this dispatcher.
                return SessionScreenKt.sessionStateFactory();
            }
            case 22: {
                return SessionScreenKt.sessionSelectionFactory();
            }
            case 23: {
                return SessionScreenKt.sessionInputFactory();
            }
            case 24: {
                return SessionScreenKt.sessionFlagFactory();
            }
            case 25: {
                // Kinds 25 to 28 and the default each call a helper on a different material or
                // text class.
                return ShapesKt.a();
            }
            case 26: {
                return ShortNavigationBarKt.a();
            }
            case 27: {
                return SnackbarHostKt.b();
            }
            case 28: {
                return SpanStyleKt.a();
            }
            default: {
                return SurfaceKt.a();
            }
        }
    }
}
