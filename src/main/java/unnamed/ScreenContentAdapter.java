/*
 * Routes a (Composer, Integer) call to one of thirty branches, each calling a static composable
 * helper with two stored operands and an int. Construction fixes a selector along with store,
 * wrappedContent and changedFlags. invoke then casts the operands to the types the chosen branch
 * expects and forwards them with the composer and the unboxed Integer. For example, an instance
 * built with (species, onClick, 7, 2) and invoked with (composer, 0) calls
 * CatalogScreenKt.recomposeSpeciesItem(species, onClick, 7, composer, 0). Casts happen only inside
 * invoke, so a wrong operand type is not caught at construction but surfaces later as
 * ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.WideNavigationRailOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.ixrilia.android.core.data.model.HotspotRanking;
import com.ixrilia.android.core.data.model.Species;
import com.ixrilia.android.feature.catalog.CatalogScreenKt;
import com.ixrilia.android.feature.explore.HotspotDetailScreenKt;
import com.ixrilia.android.feature.history.HistoryScreenKt;
import com.ixrilia.android.feature.history.SessionListItem;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentAdapter implements Function2 {
    /**
     * Case selector fixed at construction. Values 0 to 28 each have their own branch, and any
     * other value, negative included, reaches the default NavigationItemKt.f call.
     */
    public final int $switching_field;
    /**
     * Forwarded unchanged as an int. Most branches pass it third, after both operands, but cases 5
     * and 25 pass it second.
     */
    public final int changedFlags;
    /**
     * First operand for most branches, typed only as Object. Its real type depends on the
     * selector, e.g. an AnnotatedString for case 0 or a DrawerState for case 28.
     */
    public final Object store;

    /**
     * Fixes the selector to 21 for the dialog-host branch. entries goes to wrappedContent and
     * dialogs to store, and case 21 passes them back with the list first and the collection
     * second.
     */
    public ScreenContentAdapter(int changedFlags, Collection dialogs, List entries) {
        this.$switching_field = 21;
        this.wrappedContent = entries;
        this.store = dialogs;
        this.changedFlags = changedFlags;
    }

    /**
     * Assigns the same three fields as the constructor below. The two differ only in whether
     * changedFlags or content comes second, so a call site picks the overload that matches its
     * argument order.
     */
    public ScreenContentAdapter(Object store, int changedFlags, Object content, int i) {
        this.$switching_field = i;
        this.store = store;
        this.changedFlags = changedFlags;
        this.wrappedContent = content;
    }

    /**
     * Second operand. As a final field, it must be assigned by every constructor, including the
     * one that fixes the selector to 21.
     */
    public final Object wrappedContent;

    public ScreenContentAdapter(Object store, Object content, int changedFlags, int i) {
        this.$switching_field = i;
        this.store = store;
        this.wrappedContent = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.$switching_field) {
            case 0:
                return AnnotatedStringResolveInlineContentKt.a((AnnotatedString) this.store, (List) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 1:
                return CanvasKt.c((Modifier) this.store, (Function1) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 2:
                return CatalogScreenKt.recomposeSpeciesItem((Species) this.store, (Function0) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 3:
                return ClickableAppBarItem.b((ClickableAppBarItem) this.store, (AppBarMenuState) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 4:
                // wrappedContent is passed as a plain Object here, with no cast, so any value is
                // accepted at this point.
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.store, this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 5:
                // Order differs from the usual pattern. store comes first as an Object array, then
                // changedFlags, then wrappedContent as the ComposableLambdaNImpl.
                return ComposableLambdaNImpl.a((Object[]) this.store, this.changedFlags, (ComposableLambdaNImpl) this.wrappedContent, (Composer) first, ((Integer) second).intValue());
            case 6:
                // Cases 6 to 8 pair store, holding a provided value, an array of them, or a
                // CompositionLocalContext, with a Function2 content in wrappedContent.
                return CompositionLocalKt.a((ProvidedValue) this.store, (Function2) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 7:
                return CompositionLocalKt.d((ProvidedValue[]) this.store, (Function2) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 8:
                return CompositionLocalKt.c((CompositionLocalContext) this.store, (Function2) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 9:
                return ContextMenuScope.b((ContextMenuScope) this.store, (ContextMenuColors) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 10:
                return CustomAppBarItem.a((CustomAppBarItem) this.store, (AppBarMenuState) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 11:
                return DatePickerKt.G((DatePickerColors) this.store, (CalendarModel) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 12:
                // From here, most branches call a static method on the store's own override class,
                // passing that object and its matching override scope from wrappedContent. Case 18
                // is the only text context menu branch among them.
                return DefaultBasicAlertDialogOverride.a((DefaultBasicAlertDialogOverride) this.store, (BasicAlertDialogOverrideScope) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 13:
                return DefaultModalWideNavigationRailOverride.b((DefaultModalWideNavigationRailOverride) this.store, (ModalWideNavigationRailOverrideScope) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 14:
                return DefaultNavigationBarOverride.a((DefaultNavigationBarOverride) this.store, (NavigationBarOverrideScope) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 15:
                return DefaultNavigationRailOverride.a((DefaultNavigationRailOverride) this.store, (NavigationRailOverrideScope) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 16:
                return DefaultShortNavigationBarOverride.a((DefaultShortNavigationBarOverride) this.store, (ShortNavigationBarOverrideScope) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 17:
                return DefaultSingleRowTopAppBarOverride.a((DefaultSingleRowTopAppBarOverride) this.store, (SingleRowTopAppBarOverrideScope) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 18:
                return DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) this.store, (TextContextMenuData) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 19:
                return DefaultTwoRowsTopAppBarOverride.b((DefaultTwoRowsTopAppBarOverride) this.store, (TwoRowsTopAppBarOverrideScope) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 20:
                return DefaultWideNavigationRailOverride.a((DefaultWideNavigationRailOverride) this.store, (WideNavigationRailOverrideScope) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 21:
                // Matches the selector-21 constructor: wrappedContent holds the list and store the
                // collection, passed in that order.
                return DialogHostKt.e((List) this.wrappedContent, (Collection) this.store, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 22:
                // Cases 22 to 24 call app screen helpers, each pairing an item model in store with
                // a Function0 in wrappedContent, or a String for case 24.
                return HistoryScreenKt.recomposeSessionListItem((SessionListItem) this.store, (Function0) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 23:
                return HotspotDetailScreenKt.recomposeRankingRow((HotspotRanking) this.store, (Function0) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 24:
                return HotspotDetailScreenKt.recomposeSpeciesRow((Species) this.store, (String) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 25:
                // Same reordered layout as case 5: changedFlags comes second, and wrappedContent
                // is passed uncast as the last operand.
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) this.store, this.changedFlags, this.wrappedContent, (Composer) first, ((Integer) second).intValue());
            case 26:
                // Cases 26 and 27 pair a RetainedValuesStore or a SaveableStateHolder with a
                // Function2 content.
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) this.store, (Function2) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 27:
                return NavBackStackEntryProviderKt.b((SaveableStateHolder) this.store, (Function2) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            case 28:
                return NavigationDrawerKt.C((DrawerState) this.store, (Function3) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
            // Reached for every selector outside 0 to 28. store must then be an InteractionSource
            // and wrappedContent a Shape.
            default:
                return NavigationItemKt.f((InteractionSource) this.store, (Shape) this.wrappedContent, this.changedFlags, (Composer) first, ((Integer) second).intValue());
        }
    }
}
