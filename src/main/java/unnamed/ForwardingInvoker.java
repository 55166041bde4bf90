/*
 * Turns a stored receiver plus an integer kind into a one-argument function, so one class can
 * stand for many different callbacks. On invoke, the kind selects a static helper, the stored
 * receiver and the incoming argument are cast to the types that helper takes, and the helper's
 * result is returned unchanged. Receiver and kind are fixed at construction, so each instance
 * always forwards to the same helper. Nothing checks the pairing of kind and receiver when the
 * instance is built; a mismatch surfaces only as a ClassCastException on the first invoke.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.HostDefaultKey;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.CoroutinesRoom;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixrilia.android.core.data.database.dao.FavoriteDao_Impl;
import com.ixrilia.android.core.map.DraggableMapKt;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import kotlin.Pair;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BroadcastKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.future.FutureKt;
import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import okhttp3.internal.cache.DiskLruCache;

import okio.ForwardingFileSystem;
import okio.Path;

public final class ForwardingInvoker implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each name one helper, and any other value,
     * negative or above 28, goes to the default branch.
     */
    public final int kind;
    /**
     * Receiver handed to the helper; its required type depends on kind, for example a DiskLruCache
     * for kind 21 or a Method for kind 25.
     */
    public final Object target;

    /**
     * The receiver comes first and the kind second, the reverse of the field order.
     */
    public ForwardingInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Casting a null argument succeeds, so null reaches the helper as it is.
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                return AbstractCollection.a((AbstractCollection) receiver, argument);
            case 1:
                return AbstractMap.a((AbstractMap) receiver, (Map.Entry) argument);
            case 2:
                return AndroidCursorHandle_androidKt.c((OffsetProvider) receiver, (SemanticsPropertyReceiver) argument);
            // The argument arrives boxed, so it must be a Float; a Double or Integer fails the
            // cast even though it holds a number. Kinds 19 and 20 have the same rule.
            case 3:
                return AppBarKt.r((BottomAppBarScrollBehavior) receiver, (Float) argument);
            case 4:
                return AppBarKt.o((BottomAppBarState) receiver, (AnimationScope) argument);
            // Here the receiver is a Locale rather than an instance of the class holding the
            // helper, and each database passed in is paired with that same stored Locale.
            case 5:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d((Locale) receiver, (SupportSQLiteDatabase) argument);
            // Kinds 6 through 9 share one shape: the receiver is a state or provider object and
            // the argument is a DisposableEffectScope.
            case 6:
                return BasicTextContextMenuProviderKt.c((BasicTextContextMenuProvider) receiver, (DisposableEffectScope) argument);
            case 7:
                return BasicTextFieldKt.g((TextFieldSelectionState) receiver, (DisposableEffectScope) argument);
            case 8:
                return BasicTooltipKt.g((TooltipState) receiver, (DisposableEffectScope) argument);
            case 9:
                return androidx.compose.foundation.BasicTooltipKt.a((BasicTooltipState) receiver, (DisposableEffectScope) argument);
            case 10:
                return BorderModifierNode.b((BorderModifierNode) receiver, (CacheDrawScope) argument);
            // Kinds 11 and 25 and the default branch all take a Throwable argument, so any
            // subclass is accepted there too.
            case 11:
                return BroadcastKt.a((ReceiveChannel) receiver, (Throwable) argument);
            case 12:
                return CacheDrawScopeDragShadowCallback.b((CacheDrawScopeDragShadowCallback) receiver, (ContentDrawScope) argument);
            case 13:
                return ChildSemanticsNode.a((SemanticsPropertyReceiver) receiver, (TraversableNode) argument);
            case 14:
                return CompositionLocalKt.b((HostDefaultKey) receiver, (CompositionLocalAccessorScope) argument);
            case 15:
                return ContextMenuGesturesKt.a((ContextMenuState) receiver, (Offset) argument);
            case 16:
                return ContextualSerializer.a((ContextualSerializer) receiver, (ClassSerialDescriptorBuilder) argument);
            case 17:
                return ((CoroutinesRoom.Companion) null).a((Callable) receiver, (SQLiteConnection) argument);
            case 18:
                return DatePickerKt.v((Pair) receiver, (SemanticsPropertyReceiver) argument);
            case 19:
                return DefaultSingleRowTopAppBarOverride.b((SingleRowTopAppBarOverrideScope) receiver, (Float) argument);
            case 20:
                return DefaultTwoRowsTopAppBarOverride.a((TwoRowsTopAppBarOverrideScope) receiver, (Float) argument);
            // Kinds 21 and 22 look alike but target two distinct DiskLruCache classes, one from
            // OkHttp and one from Coil, so the receiver must come from the package of the chosen
            // kind.
            case 21:
                return DiskLruCache.a((DiskLruCache) receiver, (IOException) argument);
            case 22:
                return coil3.disk.DiskLruCache.a((coil3.disk.DiskLruCache) receiver, (IOException) argument);
            case 23:
                return DragGestureNode.a((DragGestureNode) receiver, (PointerType) argument);
            // The receiver must be an instance of _DraggableMap$touchInterceptor$1$1 and the
            // argument an Android Context.
            case 24:
                return DraggableMapKt.resolveTouchInterceptor((_DraggableMap$touchInterceptor$1$1) receiver, (Context) argument);
            case 25:
                return ExceptionsConstructorKt.d((Method) receiver, (Throwable) argument);
            // Kind 26 pairs the FavoriteDao_Impl receiver with an SQLiteConnection argument, so it
            // can only run where a connection is handed in.
            case 26:
                return FavoriteDao_Impl.queryAllFavorites((FavoriteDao_Impl) receiver, (SQLiteConnection) argument);
            case 27:
                return FlowLayoutKt.e((MutableVector) receiver, (Placeable.PlacementScope) argument);
            case 28:
                return ForwardingFileSystem.a((ForwardingFileSystem) receiver, (Path) argument);
            // Reached for kind 29 and for every value outside 0 to 28. An unexpected kind
            // therefore calls the CompletableFuture helper and throws ClassCastException unless
            // the receiver is a CompletableFuture.
            default:
                return FutureKt.a((CompletableFuture) receiver, (Throwable) argument);
        }
    }
}
