/*
 * Wraps a CbrImportPreviewViewModel as a function that passes the chosen Hotspot to selectHotspot.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.Hotspot
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectHotspotAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "selectHotspot", "selectHotspot(Lcom/ixrilia/android/core/data/model/Hotspot;)V", 0,
    ), ((Hotspot) -> Any?) {
    /**
     * This has the same target as SelectHotspotPickerAction, since both forward to selectHotspot.
     */
    override fun invoke(p1: Hotspot) {
        (this.receiver as CbrImportPreviewViewModel).selectHotspot(p1)
    }
}
