/*
 * Packs thirty different two-argument callbacks into one Function2 class. The constructor stores a
 * captured object and a variant number, and invoke casts that object and both arguments to the
 * types the chosen static target expects, then returns that target's result. Many variants receive
 * a Composer and an Integer, the pair a composable lambda receives, so several app screen
 * functions are reached through here. The other variants route scrolling, text selection,
 * drag-and-drop, coroutine completion, flow collection and snapshot observation callbacks.
 */
package unnamed;

import android.graphics.RectF;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode;
import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextContextMenuItems;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;

import com.ixrilia.android.MainActivity;
import com.ixrilia.android.core.data.model.BirdingSession;
import com.ixrilia.android.core.data.model.Species;
import com.ixrilia.android.feature.catalog.CatalogScreenKt;
import com.ixrilia.android.feature.catalog.CatalogUiState;
import com.ixrilia.android.feature.explore.HotspotDetailScreenKt;
import com.ixrilia.android.feature.explore.MyHotspotsScreenKt;
import com.ixrilia.android.feature.explore.VisitedHotspotSort;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.LifeListScreenKt;
import com.ixrilia.android.feature.history.LifeListUiState;
import com.ixrilia.android.feature.history.ObservationWithSpecies;
import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.session.VoiceConfirmationUiState;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;
import com.ixrilia.android.shared.util.MapApp;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;
import kotlinx.datetime.internal.format.SignedFormatStructure;

public final class ComposeCallbackDispatcher implements Function2 {
   // Selects which callback is dispatched and how the captured value is cast
   public final int variant;
   /**
    * Captured value whose static type is Object; each branch casts it, so a variant paired with
    * the wrong kind of target fails with a ClassCastException only when invoke runs, not at
    * construction.
    */
   public final Object target;

   public ComposeCallbackDispatcher(Object target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Read into a local once, so that every branch uses the same captured value.
      Object target = this.target;
      // Variant numbers 0 to 28 each map to one target; any other number, including a negative
      // one, reaches the default snapshot-observer branch.
      switch (this.variant) {
         case 0:
            // Composable shape: the first argument is the Composer and the second a boxed Integer.
            // Variants 3, 7, 11, 12, 14, 16, 17 and 22 to 26 use the same pair.
            return AddHistoricalSessionScreenKt.timePickerContent((TimePickerState)target, (Composer)first, (Integer)second);
         case 1:
            // Both arguments arrive as RectF values and are passed together with the captured
            // inclusion strategy.
            return AndroidParagraph.a((TextInclusionStrategy)target, (RectF)first, (RectF)second);
         case 2:
            // The second argument is cast to a boxed Long, so the caller must pass a Long; an
            // Integer here makes the cast fail.
            return BasicTextKt.u((SelectionRegistrar)target, (SaverScope)first, (Long)second);
         case 3:
            return CatalogScreenKt.catalogContent((CatalogUiState)target, (Composer)first, (Integer)second);
         case 4:
            // Here the coroutine scope is the captured value, while the selection state and the
            // menu items come in with each call.
            return CommonContextMenuAreaKt.f((CoroutineScope)target, (TextFieldSelectionState)first, (TextContextMenuItems)second);
         case 5:
            // The second argument is passed on without a cast, so any object is accepted at this
            // step.
            return ComposerKt.a((RememberManager)target, (Integer)first, second);
         case 6:
            // Both arguments are boxed IntSize values, and the captured animation spec is the
            // fixed part.
            return DatePickerKt.j((FiniteAnimationSpec)target, (IntSize)first, (IntSize)second);
         case 7:
            return DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuItem)target, (Composer)first, (Integer)second);
         case 8:
            // The Offset arrives boxed as an Object and is cast back before the call.
            return DragAndDropSourceNode.a((DragAndDropSourceNode)target, (DragAndDropStartTransferScope)first, (Offset)second);
         case 9:
            // Variants 9 and 10 take a completion pair: the first value is passed without a cast,
            // and the second must be a Throwable or null, because a cast of null succeeds.
            return FutureKt.e((CompletableDeferred)target, first, (Throwable)second);
         case 10:
            return FutureKt.c((Job)target, first, (Throwable)second);
         case 11:
            return HotspotDetailScreenKt.mapAppOption((MapApp)target, (Composer)first, (Integer)second);
         case 12:
            return LifeListScreenKt.lifeListTitle((LifeListUiState)target, (Composer)first, (Integer)second);
         case 13:
            return LongPressTextDragObserverKt.a((TextDragObserver)target, (PointerInputChange)first, (Offset)second);
         case 14:
            return MainActivity.activityContent((MainActivity)target, (Composer)first, (Integer)second);
         case 15:
            // Unlike variant 6, the second argument here is a Constraints value, not a second
            // IntSize.
            return ModalBottomSheetKt.j((SheetState)target, (IntSize)first, (Constraints)second);
         case 16:
            return MovableContentKt.p((MovableContent)target, (Composer)first, (Integer)second);
         case 17:
            return MyHotspotsScreenKt.sortOption((VisitedHotspotSort)target, (Composer)first, (Integer)second);
         case 18:
            // The arguments arrive as an Integer accumulator and a coroutine context element, the
            // shape of a fold over a CoroutineContext.
            return SafeCollector_commonKt.a((SafeCollector)target, (Integer)first, (CoroutineContext.Element)second);
         case 19:
            // Variants 19 and 20 both take two boxed Float values, with the captured node as the
            // fixed part.
            return Scrollable2DNode.c((Scrollable2DNode)target, (Float)first, (Float)second);
         case 20:
            return ScrollableNode.c((ScrollableNode)target, (Float)first, (Float)second);
         case 21:
            // The captured value is a set of layout coordinates rather than a node, and each call
            // compares two Selectable values against those same coordinates.
            return SelectionRegistrarImpl.a((LayoutCoordinates)target, (Selectable)first, (Selectable)second);
         case 22:
            return SessionDetailScreenKt.observationRow((ObservationWithSpecies)target, (Composer)first, (Integer)second);
         case 23:
            return SessionDetailScreenKt.sessionSummary((BirdingSession)target, (Composer)first, (Integer)second);
         case 24:
            return SessionScreenKt.speciesRow((Species)target, (Composer)first, (Integer)second);
         case 25:
            return SessionScreenKt.voiceConfirmationContent((VoiceConfirmationUiState)target, (Composer)first, (Integer)second);
         case 26:
            return SessionScreenKt.spacingContent((BMSpacingValues)target, (Composer)first, (Integer)second);
         case 27:
            // The first argument is passed without a cast, and the second must be a boxed Boolean.
            return SignedFormatStructure.a((SignedFormatStructure)target, first, (Boolean)second);
         case 28:
            // The target is cast to SliderDragHandler, and each call supplies a pointer change and
            // a boxed Float.
            return SliderKt.p((SliderDragHandler)target, (PointerInputChange)first, (Float)second);
         default:
            // Default branch: the first argument must be a java.util.Set and the second a
            // Snapshot, which matches the shape of the snapshot system's apply-observer callback.
            return SnapshotStateObserver.b((SnapshotStateObserver)target, (Set)first, (Snapshot)second);
      }
   }
}
