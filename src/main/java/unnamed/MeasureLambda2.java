/*
 * Placement callback with two forms, one for a column measure policy and one for segmented button
 * content. Each constructor fixes variant and fills the shared fields with that form's values, and
 * invoke hands them with the incoming Placeable.PlacementScope to the matching static method. The
 * Object fields hold different types per form, so the casts in invoke line up only because variant
 * is set by the same constructor that set them.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MeasureLambda2 implements Function1 {
    public final int variant;
    public final Object placeables;
    public final Object policy;
    public final int firstSize;
    public final int secondSize;
    public final Object extra;
    public final MeasureScope measureScope;

    /**
     * Variant 0: placeables is a Placeable array and extra an int array.
     */
    public MeasureLambda2(Placeable[] placeableArr, ColumnMeasurePolicy columnMeasurePolicy, int i, int i2, MeasureScope measureScope, int[] iArr) {
        this.variant = 0;
        this.placeables = placeableArr;
        this.policy = columnMeasurePolicy;
        this.firstSize = i;
        this.secondSize = i2;
        this.measureScope = measureScope;
        this.extra = iArr;
    }

    /**
     * Variant 1: placeables and extra are both ArrayLists, and secondSize comes from the last
     * argument rather than beside firstSize.
     */
    public MeasureLambda2(ArrayList arrayList, MeasureScope measureScope, SegmentedButtonContentMeasurePolicy segmentedButtonContentMeasurePolicy, int i, ArrayList arrayList2, int i2) {
        this.variant = 1;
        this.placeables = arrayList;
        this.measureScope = measureScope;
        this.policy = segmentedButtonContentMeasurePolicy;
        this.firstSize = i;
        this.extra = arrayList2;
        this.secondSize = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object extra = this.extra;
        Object policy = this.policy;
        Object placeables = this.placeables;
        switch (i) {
            case 0:
                return ColumnMeasurePolicy.b((Placeable[]) placeables, (ColumnMeasurePolicy) policy, this.firstSize, this.secondSize, this.measureScope, (int[]) extra, (Placeable.PlacementScope) obj);
            default:
                return SegmentedButtonContentMeasurePolicy.a((ArrayList) placeables, this.measureScope, (SegmentedButtonContentMeasurePolicy) policy, this.firstSize, (ArrayList) extra, this.secondSize, (Placeable.PlacementScope) obj);
        }
    }
}
