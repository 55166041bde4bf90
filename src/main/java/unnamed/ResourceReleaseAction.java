/*
 * Parameterless callback that holds one target object and returns the result of passing it to a
 * function picked by an integer variant. The target's type is checked only by the cast in the
 * chosen branch, so whoever builds the object must pair variant and target correctly. Nothing
 * changes after construction, so repeated invokes repeat the same call on the same target.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.PassthroughConnectionPool;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrilia.android.core.location.SystemLocationServiceImpl;
import com.ixrilia.android.feature.session.SessionScreenKt;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.internal.format.parser.PlainStringParserOperation;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

import okio.internal.ResourceFileSystem;

/**
 * Each instance binds exactly one target to one branch of the switch.
 */
public final class ResourceReleaseAction implements Function0 {
    /**
     * The listed cases cover 0 to 28; values outside that range fall through to the default
     * branch.
     */
    public final int variant;
    /**
     * Kept as Object because its real type depends on the variant, for example a SliderState for
     * 21 or a Runnable for 7.
     */
    public final Object target;

    public ResourceReleaseAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    // The variant selects which call is made on the captured target
    @Override
    public final Object invoke() {
        // A mismatched pair, such as variant 19 with a SliderState target, is accepted at
        // construction but throws ClassCastException at the branch's cast when invoked.
        switch (this.variant) {
            case 0:
                return OnBackPressedDispatcher.a((OnBackPressedDispatcher) this.target);
            case 1:
                return PassthroughConnectionPool.a((PassthroughConnectionPool) this.target);
            case 2:
                return PlainStringParserOperation.a((PlainStringParserOperation) this.target);
            case 3:
                return PolymorphicSerializer.a((PolymorphicSerializer) this.target);
            case 4:
                return RealWebSocket.b((RealWebSocket) this.target);
            case 5:
                // Here the target must be a WebSocketWriter even though the called function is
                // declared on RealWebSocket, unlike case 4, which passes a RealWebSocket.
                return RealWebSocket.a((WebSocketWriter) this.target);
            case 6:
                return ResourceFileSystem.b((ResourceFileSystem) this.target);
            case 7:
                // Cases 7 and 8 accept plain Runnable and Callable targets, so any task object can
                // be handed to RoomDatabase.d or RoomDatabase.b through this callback.
                return RoomDatabase.d((Runnable) this.target);
            case 8:
                return RoomDatabase.b((Callable) this.target);
            case 9:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) this.target);
            case 10:
                return SavedStateHandlesProvider.a((ViewModelStoreOwner) this.target);
            case 11:
                return ((SavedStateRegistryController.Companion) null).a((SavedStateRegistryOwner) this.target);
            case 12:
                return Scrollable2DNode.b((Scrollable2DNode) this.target);
            case 13:
                return SearchBarKt.x((PredictiveBackState) this.target);
            case 14:
                return SearchBarState.a((SearchBarState) this.target);
            case 15:
                return SeekableTransitionState.a((SeekableTransitionState) this.target);
            case 16:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) this.target);
            case 17:
                // The target is a MutableIntState handed to SessionScreenKt.readIntState.
                return SessionScreenKt.readIntState((MutableIntState) this.target);
            case 18:
                return ShaderBrushSpan.a((ShaderBrushSpan) this.target);
            case 19:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) this.target);
            case 20:
                return SheetState.b((SheetState) this.target);
            case 21:
                return SliderState.a((SliderState) this.target);
            case 22:
                return SnapshotStateObserver.a((SnapshotStateObserver) this.target);
            case 23:
                return StyleOuterNode.c((StyleOuterNode) this.target);
            case 24:
                // Variant 24 passes a SystemLocationServiceImpl to its own resolveLocationManager
                // function and returns whatever that yields.
                return SystemLocationServiceImpl.resolveLocationManager((SystemLocationServiceImpl) this.target);
            case 25:
                return TextAnnotatedStringNode.c((TextAnnotatedStringNode) this.target);
            case 26:
                return TextContextMenuToolbarHandlerNode.a((TextContextMenuToolbarHandlerNode) this.target);
            case 27:
                return TextFieldColors.a((TextFieldColors) this.target);
            case 28:
                return ((TextFieldDelegate.Companion) null).b((TextDelegate) this.target);
            // Catches 29 and every other value outside 0 to 28, negatives included, so an
            // unexpected variant treats the target as a TextLayoutState.
            default:
                return TextLayoutState.a((TextLayoutState) this.target);
        }
    }
}
