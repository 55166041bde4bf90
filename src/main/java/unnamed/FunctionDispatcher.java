/*
 * Serves as one shared one-argument function class for many unrelated callbacks. The id given at
 * construction picks a switch branch, which casts the argument to that branch's expected type,
 * forwards it to a single static helper and returns the helper's result. Branches cover history
 * list keys, hotspot cache queries and keys, map slide offsets, icon semantics and drawing,
 * instant parsing, and serializer descriptors. No state is kept beyond the id, so two instances
 * with the same id behave identically.
 */
package unnamed;

import androidx.compose.foundation.gestures.IndirectPointerInputEventSmoother;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.indirect.IndirectPointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.ixrilia.android.core.data.database.dao.HotspotCacheDao_Impl;
import com.ixrilia.android.core.data.model.Hotspot;
import com.ixrilia.android.feature.explore.HotspotListScreenKt;
import com.ixrilia.android.feature.explore.HotspotMapContentKt;
import com.ixrilia.android.feature.history.HistoryScreenKt;
import com.ixrilia.android.feature.history.SessionListItem;
import com.ixrilia.android.shared.ui.component.HotspotPickerKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

import kotlinx.serialization.builtins.InstantComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

public final class FunctionDispatcher implements Function1 {
    /**
     * Fixed branch selector. Ids 0 to 28 each have their own case, and every other value,
     * negatives included, runs the default LazyGridIntervalContent branch.
     */
    public final int classId;

    public FunctionDispatcher(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return HistoryScreenKt.onTextIgnored((String) obj);
            case 1:
                return HistoryScreenKt.onSecondaryTextIgnored((String) obj);
            case 2:
                return HistoryScreenKt.sessionItemKey((SessionListItem) obj);
            // Ids 3 to 5 run a cache query on the SQLiteConnection handed in by whoever invokes
            // the function, and return that query's result.
            case 3:
                return HotspotCacheDao_Impl.queryVisitedStats((SQLiteConnection) obj);
            case 4:
                return HotspotCacheDao_Impl.queryVisitedHotspots((SQLiteConnection) obj);
            case 5:
                return HotspotCacheDao_Impl.selectAllOrdered((SQLiteConnection) obj);
            // Ids 6, 9 and 10 each derive an item key from a Hotspot. The list screen and the
            // picker use separate key functions, so changing one does not change the other.
            case 6:
                return HotspotListScreenKt.hotspotKey((Hotspot) obj);
            // Ids 7 and 8 pass the boxed Integer unchanged to the slide-in and slide-out offset
            // helpers for the map content.
            case 7:
                return HotspotMapContentKt.slideInOffset((Integer) obj);
            case 8:
                return HotspotMapContentKt.slideOutOffset((Integer) obj);
            case 9:
                return HotspotPickerKt.hotspotKey((Hotspot) obj);
            case 10:
                return HotspotPickerKt.customHotspotKey((Hotspot) obj);
            // Ids 11 to 15 each apply a different IconButtonKt semantics lambda to the same kind
            // of receiver.
            case 11:
                return IconButtonKt.n((SemanticsPropertyReceiver) obj);
            case 12:
                return IconButtonKt.o((SemanticsPropertyReceiver) obj);
            case 13:
                return IconButtonKt.i((SemanticsPropertyReceiver) obj);
            case 14:
                return IconButtonKt.c((SemanticsPropertyReceiver) obj);
            case 15:
                return IconButtonKt.h((SemanticsPropertyReceiver) obj);
            case 16:
                return IconKt.g((ContentDrawScope) obj);
            case 17:
                return ImeEditCommand_androidKt.g((TextFieldBuffer) obj);
            case 18:
                return IndirectPointerInputEventSmoother.a((IndirectPointerInputChange) obj);
            case 19:
                return IndirectPointerInputEventSmoother.b((IndirectPointerInputChange) obj);
            case 20:
                return InstantComponentSerializer.a((ClassSerialDescriptorBuilder) obj);
            // Ids 21 to 26 each take one Character and call a different InstantKt helper. The ids
            // do not follow the helpers' letter order (21 calls b, 22 calls e), so any change must
            // keep each id paired with its current helper.
            case 21:
                return InstantKt.b((Character) obj);
            case 22:
                return InstantKt.e((Character) obj);
            case 23:
                return InstantKt.c((Character) obj);
            case 24:
                return InstantKt.a((Character) obj);
            case 25:
                return InstantKt.f((Character) obj);
            case 26:
                return InstantKt.d((Character) obj);
            case 27:
                return JsonElementSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 28:
                return JsonObject.a((Map.Entry) obj);
            default:
                return LazyGridIntervalContent.g((LazyGridItemSpanScope) obj);
        }
    }
}
