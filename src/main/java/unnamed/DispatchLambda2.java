/*
 * Packs two stored values and a numeric selector into one single-argument function object, so many
 * unrelated callbacks from Compose, Room, OkHttp, window embedding and the app's screens and DAO
 * share this class. The constructor only stores the selector and both values. Each later invoke
 * switches on the selector, casts the stored pair and the incoming argument to the types that
 * branch expects, and returns whatever the chosen static method returns. Nothing is checked when
 * the object is built, so a mismatched selector and value pair only surfaces as a
 * ClassCastException on the first invoke.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.GestureConnection;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.ContentResolverForSecureTextField;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SelectedRangeInfo;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.indirect.IndirectPointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.spatial.RelativeLayoutBounds;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavHostController;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;

import com.ixrilia.android.core.data.database.dao.FavoriteDao_Impl;
import com.ixrilia.android.core.data.database.entity.FavoriteEntity;
import com.ixrilia.android.core.data.model.Species;
import com.ixrilia.android.core.map.DraggableMapKt;
import com.ixrilia.android.feature.catalog.CatalogScreenKt;
import com.ixrilia.android.feature.catalog.CatalogUiState;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionViewModel;
import com.ixrilia.android.feature.history.EditSessionScreenKt;
import com.ixrilia.android.feature.history.EditSessionUiState;
import com.ixrilia.android.feature.history.EditSessionViewModel;
import com.ixrilia.android.feature.session.SessionUiState;
import com.ixrilia.android.shared.ui.navigation.IxriLiaAppKt;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.internal.cache.DiskLruCache;

public final class DispatchLambda2 implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own target, and every other
     * value, negative ones included, reaches the final default branch.
     */
    public final int dispatchId;
    /**
     * Passed as the first argument of the chosen target, and its required type depends on
     * dispatchId: for example a MutableInteractionSource for 0 but a FavoriteDao_Impl for 26.
     */
    public final Object first;
    /**
     * Passed second. For case 27 this holds the DAO while the String sits in first, the reverse of
     * case 26's DAO-then-entity order, so callers must place the values to suit each case.
     */
    public final Object second;

    /**
     * Performs no validation; whether the id fits the pair of values is only tested when invoke
     * casts them.
     */
    public DispatchLambda2(int dispatchId, Object first, Object second) {
        this.dispatchId = dispatchId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming argument always goes last, after first and second, and the target's result
        // is returned unchanged. For example, new DispatchLambda2(26, dao,
        // entity).invoke(connection) becomes FavoriteDao_Impl.upsertEntity(dao, entity,
        // connection).
        switch (this.dispatchId) {
            // Cases 0, 11, 20 and 28 cast the call argument to Throwable or IOException, so the
            // caller must hand in an exception object or null, which a Java cast accepts.
            case 0:
                return AbstractClickableNode.c((MutableInteractionSource) this.first, (PressInteraction.Cancel) this.second, (Throwable) obj);
            case 1:
                // The Species arrives as the call argument, while the view model and a
                // MutableState are the stored pair.
                return AddHistoricalSessionScreenKt.selectSpecies((AddHistoricalSessionViewModel) this.first, (MutableState) this.second, (Species) obj);
            case 2:
                // The String and Object array are stored up front and applied to whichever
                // SupportSQLiteDatabase is passed at call time.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.f((String) this.first, (Object[]) this.second, (SupportSQLiteDatabase) obj);
            case 3:
                return AwaitFirstLayoutModifier.Node.a((AwaitFirstLayoutModifier.Node) this.first, (AwaitFirstLayoutModifier) this.second, (RelativeLayoutBounds) obj);
            case 4:
                return BasicSecureTextField_androidKt.a((ContentResolverForSecureTextField) this.first, (BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1) this.second, (DisposableEffectScope) obj);
            case 5:
                // Both the stored TextFieldValue and the incoming one reach the target, alongside
                // the stored Function1.
                return BasicTextFieldKt.x((TextFieldValue) this.first, (Function1) this.second, (TextFieldValue) obj);
            case 6:
                return BasicTooltipKt.e((CoroutineScope) this.first, (TooltipState) this.second, (FocusState) obj);
            case 7:
                // The incoming argument here is a String, combined with the stored session state
                // and NavHostController.
                return IxriLiaAppKt.navigateFromSession((SessionUiState) this.first, (NavHostController) this.second, (String) obj);
            case 8:
                // Cases 8 and 9 share a Brush and a ContentDrawScope argument, and differ only in
                // whether the first value is a Path or an Outline.Generic.
                return BorderModifierNode.a((Path) this.first, (Brush) this.second, (ContentDrawScope) obj);
            case 9:
                return BorderModifierNode.e((Outline.Generic) this.first, (Brush) this.second, (ContentDrawScope) obj);
            case 10:
                // Cases 10 and 19 both take a Float argument with a CoroutineScope as the first
                // value. The second value is a SheetState for 10 and an Animatable for 19.
                return BottomSheetScaffoldKt.i((CoroutineScope) this.first, (SheetState) this.second, (Float) obj);
            case 11:
                return BringIntoViewRequestPriorityQueue.a((BringIntoViewRequestPriorityQueue) this.first, (ContentInViewNode.Request) this.second, (Throwable) obj);
            case 12:
                // The LazyListScope arrives as the call argument, with the UI state and a
                // Function1 stored.
                return CatalogScreenKt.catalogListContent((CatalogUiState) this.first, (Function1) this.second, (LazyListScope) obj);
            case 13:
                // GestureConnectionRef here and _DraggableMap$touchInterceptor$1$1 in case 21
                // resolve from this package, as no import names them.
                return ClickableKt.a((IndirectPointerInputChange) this.first, (GestureConnectionRef) this.second, (GestureConnection) obj);
            case 14:
                return ClickableKt.f((PointerInputChange) this.first, (GestureConnectionRef) this.second, (GestureConnection) obj);
            case 15:
                return ContextMenuAreaKt.c((Function0) this.first, (ContextMenuState) this.second, (Offset) obj);
            case 16:
                return CoreTextFieldKt.m((LegacyTextFieldState) this.first, (Brush) this.second, (ContentDrawScope) obj);
            case 17:
                return CoreTextFieldSemanticsModifierNode.b((CoreTextFieldSemanticsModifierNode) this.first, (SemanticsPropertyReceiver) this.second, (AnnotatedString) obj);
            case 18:
                return DatePickerKt.A((SelectedRangeInfo) this.first, (DatePickerColors) this.second, (ContentDrawScope) obj);
            case 19:
                return DefaultModalWideNavigationRailOverride.c((CoroutineScope) this.first, (Animatable) this.second, (Float) obj);
            case 20:
                // The DiskLruCache and its Editor are both stored, with the IOException delivered
                // as the argument.
                return DiskLruCache.Editor.a((DiskLruCache) this.first, (DiskLruCache.Editor) this.second, (IOException) obj);
            case 21:
                return DraggableMapKt.captureTencentMap((MapView) this.first, (MutableState) this.second, (_DraggableMap$touchInterceptor$1$1) obj);
            case 22:
                // Two EditCommand values meet here: one stored in first and one passed as the
                // argument, with the EditProcessor between them.
                return EditProcessor.a((EditCommand) this.first, (EditProcessor) this.second, (EditCommand) obj);
            case 23:
                return EditSessionScreenKt.buildEditSessionList((EditSessionUiState) this.first, (EditSessionViewModel) this.second, (LazyListScope) obj);
            case 24:
                // The List argument is passed on raw; no element type is checked here.
                return EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.first, (EmbeddingCompat) this.second, (List) obj);
            case 25:
                return ExposedDropdownMenu_androidKt.b((View) this.first, (Function0) this.second, (DisposableEffectScope) obj);
            case 26:
                return FavoriteDao_Impl.upsertEntity((FavoriteDao_Impl) this.first, (FavoriteEntity) this.second, (SQLiteConnection) obj);
            case 27:
                // The order is swapped relative to case 26: the String comes first and the DAO
                // second.
                return FavoriteDao_Impl.findAnyFavorite((String) this.first, (FavoriteDao_Impl) this.second, (SQLiteConnection) obj);
            case 28:
                return FocusableNode.a((MutableInteractionSource) this.first, (Interaction) this.second, (Throwable) obj);
            default:
                // Reached for id 29 and any id not matched above. Here the call argument is cast
                // to Function1 rather than to a data value.
                return FontFamilyResolverImpl.c((FontFamilyResolverImpl) this.first, (TypefaceRequest) this.second, (Function1) obj);
        }
    }
}
