/*
 * Gives code that expects a Function0 one of thirty library values, chosen by an int fixed at
 * construction; nothing is cached here, so every invoke calls the chosen static method again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Function0 whose result is picked by [kind]; each case returns the value of a static factory.
 */
public final class StaticValueProvider implements Function0 {
    /**
     * The only state; instances built with the same kind return from the same static method.
     */
    public final int kind;

    public StaticValueProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The result depends solely on kind since invoke takes no arguments; the returned object's
     * type varies from case to case, so callers must know which kind they hold before casting.
     */
    @Override
    public Object invoke() {
        // Cases 0 to 3 all call JsonElementSerializer, 8 and 9 LocalDateFormatKt, 20 and 21
        // MaterialThemeKt, 24 and 25 NavBackStackEntryImpl, and 27, 28 and the default
        // NavigationEventHandlerKt, so the kind, not the class, tells these apart.
        switch (kind) {
            case 0: return kotlinx.serialization.json.JsonElementSerializer.b();
            case 1: return kotlinx.serialization.json.JsonElementSerializer.c();
            case 2: return kotlinx.serialization.json.JsonElementSerializer.f();
            case 3: return kotlinx.serialization.json.JsonElementSerializer.e();
            case 4: return androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation.a();
            case 5: return androidx.activity.compose.LocalActivityResultRegistryOwner.a();
            case 6: return coil3.compose.LocalAsyncImageModelEqualityDelegateKt.a();
            case 7: return coil3.compose.LocalAsyncImagePreviewHandlerKt.a();
            case 8: return kotlinx.datetime.format.LocalDateFormatKt.d();
            case 9: return kotlinx.datetime.format.LocalDateFormatKt.a();
            case 10: return kotlinx.datetime.format.LocalDateTimeFormatKt.b();
            case 11: return androidx.activity.compose.LocalFullyDrawnReporterOwner.a();
            case 12: return androidx.lifecycle.compose.LocalLifecycleOwnerKt.a();
            case 13: return androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner.a();
            case 14: return androidx.activity.compose.LocalOnBackPressedDispatcherOwner.a();
            case 15: return androidx.compose.runtime.retain.LocalRetainedValuesStoreKt.b();
            case 16: return androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt.a();
            case 17: return kotlinx.datetime.format.LocalTimeFormatKt.e();
            case 18: return androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a();
            case 19: return androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt.a();
            case 20: return androidx.compose.material3.MaterialThemeKt.e();
            case 21: return androidx.compose.material3.MaterialThemeKt.c();
            case 22: return androidx.compose.material3.ModalBottomSheet_androidKt.a();
            case 23: return kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer.a();
            case 24: return androidx.navigation.internal.NavBackStackEntryImpl.c();
            case 25: return androidx.navigation.internal.NavBackStackEntryImpl.b();
            case 26: return androidx.compose.material3.NavigationBarKt.j();
            case 27: return androidx.navigationevent.compose.NavigationEventHandlerKt.f();
            case 28: return androidx.navigationevent.compose.NavigationEventHandlerKt.c();
            // Kind 29 and every value outside 0 to 28, negative included, return
            // NavigationEventHandlerKt.o.
            default: return androidx.navigationevent.compose.NavigationEventHandlerKt.o();
        }
    }
}
