/*
 * Groups several unrelated orderings behind one Comparator, picked by the kind given at
 * construction. Most kinds cast both operands to one type and delegate to a static comparison,
 * while kind 2 compares byte arrays inline. Both operands must suit the chosen kind, or compare
 * throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemKt;
import androidx.compose.foundation.lazy.layout.PriorityTask;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;

import com.tencent.bugly.proguard.e4;
import com.tencent.gaya.foundation.internal.j9;
import com.tencent.mapsdk.core.utils.clipper2.engine.ClipperBase;

import java.util.Comparator;
import java.util.Map;

import kotlin.ranges.IntRange;

public final class SortComparator2 implements Comparator {
    /**
     * Values 0 to 10 select a branch, and 11 and every other value use the last one.
     */
    public final int kind;

    /**
     * The kind is fixed for the life of the instance, so the ordering never changes between calls,
     * which sorted collections rely on.
     */
    public SortComparator2(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AndroidPrefetchScheduler.a((PriorityTask) obj, (PriorityTask) obj2);
            case 1:
                return ClipperBase.b((com.tencent.mapsdk.internal.kp) obj, (com.tencent.mapsdk.internal.kp) obj2);
            case 2:
                // Shorter arrays first, then byte by byte.
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                if (bArr.length != bArr2.length) {
                    // Lengths are never negative, so the difference cannot overflow; lengths 2 and
                    // 3 return -1.
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    byte b = bArr[i];
                    byte b2 = bArr2[i];
                    if (b != b2) {
                        // Bytes are signed, so 0xFF counts as -1 and sorts before 0x01; {1, 5}
                        // against {1, 3} returns 2.
                        return b - b2;
                    }
                }
                // Equal lengths and equal bytes give 0, which includes two empty arrays.
                return 0;
            case 3:
                return LayoutIntrinsics_androidKt.a((IntRange) obj, (IntRange) obj2);
            case 4:
                return LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
            case 5:
                return LazyLayoutMeasuredItemKt.a((LazyLayoutMeasuredItem) obj, (LazyLayoutMeasuredItem) obj2);
            case 6:
                return com.tencent.gaya.framework.internal.a.d.a((com.tencent.gaya.framework.internal.a.b) obj,
                        (com.tencent.gaya.framework.internal.a.b) obj2);
            case 7:
                return com.tencent.mapsdk.internal.au.d((com.tencent.mapsdk.internal.es) obj,
                        (com.tencent.mapsdk.internal.es) obj2);
            case 8:
                return com.tencent.mapsdk.internal.au.c((com.tencent.mapsdk.internal.es) obj,
                        (com.tencent.mapsdk.internal.es) obj2);
            case 9:
                return e4.b((String) obj, (String) obj2);
            case 10:
                return ((j9.a) null).a((Map.Entry) obj, (Map.Entry) obj2);
            default:
                return com.tencent.gaya.foundation.internal.n.a((com.tencent.gaya.foundation.internal.ta.b) obj,
                        (com.tencent.gaya.foundation.internal.ta.b) obj2);
        }
    }
}
