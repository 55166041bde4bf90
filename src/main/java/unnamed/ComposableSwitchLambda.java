/*
 * Packages one of twenty calls that take a Composer, plus a fallback, as a two-argument function
 * that Compose can invoke later with a Composer and an int of flags. The constructor stores up to
 * three arguments and a changed value. invoke reads kind, casts the stored arguments to the types
 * that branch expects, and forwards them followed by changed, the composer and the flags,
 * returning whatever the target returns. Nothing is checked when the lambda is built, so a
 * mismatch between kind and argument types shows up only as a ClassCastException at invocation.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.ixrilia.android.core.data.model.FavoriteSpecies;
import com.ixrilia.android.core.data.model.SpeciesListSort;
import com.ixrilia.android.feature.catalog.CatalogScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.DraftObservation;
import com.ixrilia.android.feature.history.FavoritesListScreenKt;
import com.ixrilia.android.feature.history.HistoryScreenKt;
import com.ixrilia.android.feature.history.LifeListItem;
import com.ixrilia.android.feature.history.LifeListScreenKt;
import com.ixrilia.android.feature.home.AboutScreenKt;
import com.ixrilia.android.shared.ui.component.OemAutoStartGuideDialogKt;
import com.ixrilia.android.shared.util.OemBrand;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * Each instance is built for one kind and makes that single call every time invoke runs; all
 * fields are final, so repeated invocations forward the same arguments and changed value.
 */
public final class ComposableSwitchLambda implements Function2 {
    // Selects which composable is recomposed.
    public final int kind;
    /**
     * Positional arguments whose expected types depend on kind; most branches pass them in arg1,
     * arg2, arg3 order, but kind 11 passes arg2 first.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Passed through untouched to every target as the int just before the composer; invoke never
     * alters it.
     */
    public final int changed;

    /**
     * Fixes kind at 11 and stores the label in arg2 and the first action in arg1, because the kind
     * 11 branch passes arg2 as the String first and arg1 second; for example new
     * ComposableSwitchLambda("Header", a, b, 0) later calls updateSectionHeader("Header", a, b, 0,
     * composer, flags).
     */
    public ComposableSwitchLambda(String label, Function0 firstAction, Function0 secondAction, int changed) {
        this.kind = 11;
        this.arg2 = label;
        this.arg1 = firstAction;
        this.arg3 = secondAction;
        this.changed = changed;
    }

    /**
     * The first int becomes changed and the second becomes kind; the three objects are stored as
     * given and checked against kind only when invoke casts them.
     */
    public ComposableSwitchLambda(int value, int kind, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changed = value;
    }

    /**
     * The flags object must be an Integer: each branch unboxes it, so null throws
     * NullPointerException and another boxed type throws ClassCastException; the Composer is cast
     * in the same way.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer;
        int flags;
        switch (this.kind) {
            case 19 : { 
                // Kinds 19 down to 12 all follow one pattern: arg1, arg2 and arg3 are cast and
                // passed in stored order.
                return TextLinkScope.h((TextLinkScope)this.arg1, (Object[])this.arg2, (Function1)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 18 : { 
                return SegmentedButtonKt.i((Function2)this.arg1, (Function2)this.arg2, (PaddingValues)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 17 : { 
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry)this.arg1, this.arg2, (Function2)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 16 : { 
                return OemAutoStartGuideDialogKt.recomposeDialog((OemBrand)this.arg1, (Function0)this.arg2, (Function0)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 15 : { 
                return NavBackStackEntryProviderKt.c((NavBackStackEntry)this.arg1, (SaveableStateHolder)this.arg2, (Function2)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 14 : { 
                return LifecycleEffectKt.f((LifecycleOwner)this.arg1, (LifecycleStartStopEffectScope)this.arg2, (Function1)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 13 : { 
                return LifecycleEffectKt.a((LifecycleOwner)this.arg1, (LifecycleResumePauseEffectScope)this.arg2, (Function1)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 12 : { 
                return LifeListScreenKt.invokeLifeListRow((LifeListItem)this.arg1, (Function0)this.arg2, (Function0)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 11 : { 
                composer = (Composer)composerArg;
                flags = (Integer)flagsArg;
                // Unlike its neighbours, this branch swaps arg1 and arg2 in the call, matching the
                // fields set by the four-argument constructor.
                return HistoryScreenKt.updateSectionHeader((String)this.arg2, (Function0)this.arg1, (Function0)this.arg3, this.changed, composer, flags);
            }
            case 10 : { 
                return FavoritesListScreenKt.updateFavoriteSpeciesRow((FavoriteSpecies)this.arg1, (Function0)this.arg2, (Function0)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 9 : { 
                return ExposedDropdownMenu_androidKt.a((View)this.arg1, (Density)this.arg2, (Function0)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 8 : { 
                return DefaultTextContextMenuDropdownProvider_androidKt.d((TextContextMenuSession)this.arg1, (TextContextMenuDataProvider)this.arg2, (Function0)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 7 : { 
                return CoreTextFieldKt.n((Modifier)this.arg1, (TextFieldSelectionManager)this.arg2, (Function2)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 6 : { 
                // arg2 and arg3 go through as plain Objects here, so only arg1 is checked by a
                // cast; kind 17 likewise passes arg2 uncast.
                return ComposableLambdaImpl.l((ComposableLambdaImpl)this.arg1, this.arg2, this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 5 : { 
                return CatalogScreenKt.updateSortSelector((SpeciesListSort)this.arg1, (Function1)this.arg2, (Function0)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 4 : { 
                composer = (Composer)composerArg;
                flags = (Integer)flagsArg;
                return CanvasKt.a((Modifier)this.arg1, (String)this.arg2, (Function1)this.arg3, this.changed, composer, flags);
            }
            case 3 : { 
                return BasicTextContextMenuProviderKt.f((ProvidableCompositionLocal)this.arg1, (Function5)this.arg2, (Function2)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 2 : { 
                return AndroidSelectionHandles_androidKt.c((OffsetProvider)this.arg1, (Alignment)this.arg2, (Function2)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 1 : { 
                return AddHistoricalSessionScreenKt.updateDraftObservationRow((DraftObservation)this.arg1, (Function0)this.arg2, (Function0)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
            }
            case 0 : { 
                composer = (Composer)composerArg;
                flags = (Integer)flagsArg;
                // Kind 0 expects an ImageVector and two Strings; a null String passes the cast,
                // since casting null never throws.
                return AboutScreenKt.introItemUpdate((ImageVector)this.arg1, (String)this.arg2, (String)this.arg3, this.changed, composer, flags);
            }
        }
        // Reached for every kind outside 0 to 19, including negative values; arg3 must then be a
        // Function3 rather than a Function2.
        return TimePickerDialogKt.c((Function2)this.arg1, (Function2)this.arg2, (Function3)this.arg3, this.changed, (Composer)composerArg, (int)flagsArg);
    }
}
