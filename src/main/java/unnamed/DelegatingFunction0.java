/*
 * Packs a no-argument callback from two captured objects and a kind code, so one class serves as
 * many distinct Function0 lambdas across screens, Compose internals, navigation, image loading and
 * serialization. invoke reads the kind and forwards both objects, cast to the types that branch
 * expects, to a single static helper, and returns that helper's result unchanged. Kinds 0 through
 * 28 each have their own branch, and any other value reaches GapComposer. The fields are final, so
 * repeated invokes call the same helper with the same objects.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.internal.AnimatedShapeKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import coil3.ComponentRegistry;
import coil3.fetch.Fetcher;
import coil3.network.DeDupeConcurrentRequestStrategy;

import com.ixrilia.android.core.data.model.SpeciesListSort;
import com.ixrilia.android.core.location.DeviceLocation;
import com.ixrilia.android.feature.catalog.CatalogScreenKt;
import com.ixrilia.android.feature.explore.CurrentCity;
import com.ixrilia.android.feature.explore.ExploreScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionViewModel;
import com.ixrilia.android.feature.history.ExportFormat;
import com.ixrilia.android.feature.history.ExportSheetKt;
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.serialization.internal.EnumSerializer;

public final class DelegatingFunction0 implements Function0 {
    /**
     * Selects the branch in invoke. A value outside 0 to 28 is not rejected but lands in the
     * default branch, so a wrong code builds a callback that casts its objects to the wrong types.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the other dispatch classes here, this constructor takes the kind first.
     */
    public DelegatingFunction0(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        // In most branches first is the leading argument and second the trailing one. Branches 7,
        // 26 and 27 reverse that order and pass second before first.
        switch (i) {
            case 0:
            {
                // Branches 0 to 2 call AddHistoricalSessionScreenKt. Each passes a Function1 or
                // the view model first, and a Function0, TimePickerState or MutableState second.
                return AddHistoricalSessionScreenKt.invokeWithProvidedValue((Function1) obj2, (Function0) obj);
            }
            case 1:
            {
                return AddHistoricalSessionScreenKt.onTimePicked((Function1) obj2, (TimePickerState) obj);
            }
            case 2:
            {
                return AddHistoricalSessionScreenKt.updateViewModelFromState((AddHistoricalSessionViewModel) obj2,
                        (MutableState) obj);
            }
            case 3:
            {
                // Second is passed as a plain Object here, so any type is accepted. The same holds
                // in branches 5 and 13.
                return AnchoredDraggableState.e((AnchoredDraggableState) obj2, obj);
            }
            case 4:
            {
                // ObjectHolder is a type from this package. It appears again in branch 28, paired
                // with a FocusableNode.
                return AndroidTextContextMenuToolbarProvider.a((ObjectHolder) obj2, (Function0) obj);
            }
            case 5:
            {
                // Branches 5, 6 and 16 all take a Channel as the first object, but each pairs it
                // with a different second type.
                return AnimateAsStateKt.a((Channel) obj2, obj);
            }
            case 6:
            {
                return AnimatedShapeKt.a((Channel) obj2, (RoundedCornerShape) obj);
            }
            case 7:
            {
                // First is cast to TextFieldValue but handed over as the second argument, after
                // the MutableState.
                TextFieldValue value = (TextFieldValue) obj2;
                return BasicTextFieldKt.s((MutableState) obj, value);
            }
            case 8:
            {
                return BasicTextKt.s((TextLinkScope) obj2, (AnnotatedString) obj);
            }
            case 9:
            {
                return BasicTooltipKt.c((CoroutineScope) obj2, (TooltipState) obj);
            }
            case 10:
            {
                // Branches 10, 23 and 24 each pair a Function1 with one value: a SpeciesListSort,
                // a CurrentCity or a DeviceLocation.
                return CatalogScreenKt.onSortSelected((Function1) obj2, (SpeciesListSort) obj);
            }
            case 11:
            {
                return ClickableAppBarItem.c((ClickableAppBarItem) obj2, (AppBarMenuState) obj);
            }
            case 12:
            {
                // This calls a static helper on the nested Builder class, passing a fetcher
                // factory with the KClass it serves.
                return ComponentRegistry.Builder.d((Fetcher.Factory) obj2, (KClass) obj);
            }
            case 13:
            {
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) obj2, obj);
            }
            case 14:
            {
                return CustomHotspotEditorKt.applyDeviceLocation((DeviceLocation) obj2, (MutableState) obj);
            }
            case 15:
            {
                // Branches 15 and 22 expect a String as the second object. In branch 27 the String
                // is the first object instead.
                return DeDupeConcurrentRequestStrategy.a((DeDupeConcurrentRequestStrategy) obj2, (String) obj);
            }
            case 16:
            {
                // Branches 16 to 18 all call DefaultModalWideNavigationRailOverride, each through
                // a different helper. They take a Channel or CoroutineScope first, and a scope
                // object or Animatable second.
                return DefaultModalWideNavigationRailOverride.f((Channel) obj2,
                        (ModalWideNavigationRailOverrideScope) obj);
            }
            case 17:
            {
                return DefaultModalWideNavigationRailOverride.g((CoroutineScope) obj2,
                        (ModalWideNavigationRailOverrideScope) obj);
            }
            case 18:
            {
                return DefaultModalWideNavigationRailOverride.e((CoroutineScope) obj2, (Animatable) obj);
            }
            case 19:
            {
                // Branches 19 and 20 both call the text context menu dropdown helpers, with a menu
                // item or data provider first.
                return DefaultTextContextMenuDropdownProvider_androidKt.k((TextContextMenuItem) obj2,
                        (TextContextMenuSession) obj);
            }
            case 20:
            {
                return DefaultTextContextMenuDropdownProvider_androidKt.e((TextContextMenuDataProvider) obj2,
                        (Function0) obj);
            }
            case 21:
            {
                return DialogHostKt.d((DialogNavigator) obj2, (NavBackStackEntry) obj);
            }
            case 22:
            {
                return EnumSerializer.a((EnumSerializer) obj2, (String) obj);
            }
            case 23:
            {
                return ExploreScreenKt.onCurrentCitySelected((Function1) obj2, (CurrentCity) obj);
            }
            case 24:
            {
                return ExploreScreenKt.onDeviceLocationSelected((Function1) obj2, (DeviceLocation) obj);
            }
            case 25:
            {
                // Branches 25 and 26 both call ExportSheetKt. Branch 25 passes an ExportFormat
                // with a MutableState, and branch 26 passes the MutableState before the Function1.
                return ExportSheetKt.onExportFormatSelected((ExportFormat) obj2, (MutableState) obj);
            }
            case 26:
            {
                Function1 function = (Function1) obj2;
                return ExportSheetKt.invokeWithStateValue((MutableState) obj, function);
            }
            case 27:
            {
                // Here first must be a String and second a MutableState, and the state is passed
                // first.
                String s = (String) obj2;
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.f((MutableState) obj, s);
            }
            case 28:
            {
                return FocusableNode.b((ObjectHolder) obj2, (FocusableNode) obj);
            }
            default:
            {
                // The default branch covers every kind above 28 as well as any negative value.
                return GapComposer.c((GapComposer) obj2, (MovableContentStateReference) obj);
            }
        }
    }
}
