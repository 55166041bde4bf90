package unnamed;

import android.content.Context;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.LinkComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.retain.RetainKt;
import androidx.compose.runtime.retain.RetainedValueHolder;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.reflection.ReflectionUtils;

import com.ixrilia.android.MainActivity;
import com.ixrilia.android.core.network.dto.CarouselSpeciesDto;
import com.ixrilia.android.feature.explore.MyHotspotsScreenKt;
import com.ixrilia.android.feature.explore.MyHotspotsViewModel;
import com.ixrilia.android.feature.explore.VisitedHotspotSort;
import com.ixrilia.android.feature.home.HomeScreenKt;
import com.ixrilia.android.feature.home.HomeViewModel;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.session.SessionViewModel;
import com.ixrilia.android.shared.ui.component.SortSheetKt;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

/**
 * Packs one of thirty deferred zero-argument calls into a single Function0 class. The constructor
 * records which call to make through caseIndex, together with up to two captured objects. Later,
 * invoke switches on caseIndex, casts the captured objects to the types that call expects, and
 * returns its result unchanged. The callees include Compose layout and text, Material3 components,
 * navigation, serialization, HTTP/2 and screens of this app. Every creator of an instance must
 * therefore pair each index with the argument types its case reads.
 */
public final class FunctionDispatcher0 implements Function0 {
    /**
     * Selects the callee in invoke; values 0 to 28 each have their own case, and every other value
     * falls to the ToggleableAppBarItem call.
     */
    public final int caseIndex;
    /**
     * Cast in invoke to the first parameter type of the selected callee, so a mismatch surfaces
     * only when invoke runs, as a ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Shortcut for case 26: the function goes into secondArg and the value into firstArg, which
     * matches how case 26 reads them.
     */
    public FunctionDispatcher0(Function1 function1, Object value) {
        this.caseIndex = 26;
        this.secondArg = function1;
        this.firstArg = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Fields are only read, never changed, so repeated invoke calls repeat the same call with
        // the same objects.
        int caseIndex = this.caseIndex;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (caseIndex) {
            case 0:
                return HomeScreenKt.notifyCarouselSpeciesClick$onSpeciesClick$lambda$8((CarouselSpeciesDto) first, (Function1) second);
            case 1:
                return HomeScreenKt.openBackgroundLocationSettings$lambda$94$lambda$93((Context) first, (HomeViewModel) second);
            case 2:
                return Http2Connection.ReaderRunnable.c((Http2Connection) first, (Http2Stream) second);
            // Cases 2 and 3 both pass the connection first and differ only in the second argument,
            // which is an Http2Stream in case 2 and a ValueHolder from this package in case 3.
            case 3:
                return Http2Connection.ReaderRunnable.a((Http2Connection) first, (ValueHolder) second);
            // Cases 4 and 5 both take a SerialDescriptor first; the second argument is a Json
            // instance in case 4 and a JsonNamingStrategy in case 5.
            case 4:
                return JsonNamesMapKt.a((SerialDescriptor) first, (Json) second);
            case 5:
                return JsonNamesMapKt.b((SerialDescriptor) first, (JsonNamingStrategy) second);
            // Cases 6, 7 and 9 each pass a State first, together with the matching lazy grid,
            // pager or staggered grid state.
            case 6:
                return LazyGridItemProviderKt.b((State) first, (LazyGridState) second);
            case 7:
                return LazyLayoutPagerKt.d((State) first, (PagerState) second);
            case 8:
                return LazySaveableStateHolderKt.a((SaveableStateRegistry) first, (SaveableStateHolder) second);
            case 9:
                return LazyStaggeredGridItemProviderKt.a((State) first, (LazyStaggeredGridState) second);
            case 10:
                return LinkComposer.d((LinkComposer) first, (MovableContentStateReference) second);
            case 11:
                return MainActivity.AppContent$lambda$1$lambda$0((MainActivity) first, (MutableState) second);
            case 12:
                return MyHotspotsScreenKt.onSortSelected((MyHotspotsViewModel) first, (VisitedHotspotSort) second);
            case 13:
                return NavController.NavControllerNavigatorState.a((NavController.NavControllerNavigatorState) first, (NavBackStackEntry) second);
            case 14:
                return NavigationDrawerKt.c((DrawerState) first, (MutableFloatState) second);
            case 15:
                return NavigationDrawerKt.x((DrawerValue) first, (Function1) second);
            case 16:
                return NextFrameEndCallbackQueue.a((NextFrameEndCallbackQueue) first, (Function0) second);
            // The first argument is an IntValue, the mutable int holder of this package, so the
            // callee sees any write made to its value before invoke.
            case 17:
                return NumberSpanParserOperation.b((IntValue) first, (NumberSpanParserOperation) second);
            // Cases 18 and 23 both take a String first and the serializer instance second.
            case 18:
                return ObjectSerializer.a((String) first, (ObjectSerializer) second);
            case 19:
                return Recomposer.d((MutableScatterSet) first, (ControlledComposition) second);
            case 20:
                return ReflectionUtils.a((Class) first, (Method) second);
            case 21:
                return RetainKt.a((RetainedValueHolder) first, (RetainedValuesStore) second);
            // firstArg is passed without a cast, so an object of any type reaches the callee.
            case 22:
                return SafeWindowAreaComponentProvider.a(first, (SafeWindowAreaComponentProvider) second);
            case 23:
                return SealedClassSerializer.b((String) first, (SealedClassSerializer) second);
            case 24:
                return SelectionManager_androidKt.f((SelectionManager) first, (MutableState) second);
            case 25:
                return SessionScreenKt.SessionScreen$lambda$6$lambda$5$lambda$1$lambda$0((SessionViewModel) first, (Function0) second);
            // The only case that passes secondArg before firstArg: the function comes first and
            // the captured value second.
            case 26:
                return SortSheetKt.invokeSelection$lambda$3((Function1) second, first);
            case 27:
                return SwipeToDismissBoxKt.f((SwipeToDismissBoxValue) first, (Function1) second);
            case 28:
                return TextFieldSelectionManager_androidKt.k((TextFieldSelectionManager) first, (MutableState) second);
            // Reached by caseIndex 29 and by any other value outside 0 to 28, including negatives.
            default:
                return ToggleableAppBarItem.c((ToggleableAppBarItem) first, (AppBarMenuState) second);
        }
    }

    /**
     * General constructor that validates nothing, so a wrong index or argument type fails only
     * when invoke runs.
     */
    public FunctionDispatcher0(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.firstArg = first;
        this.secondArg = second;
    }
}
