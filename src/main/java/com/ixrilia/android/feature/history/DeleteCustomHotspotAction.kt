/*
 * Wraps a CbrImportPreviewViewModel as a one-argument function that passes the given Hotspot to
 * deleteCustomHotspot.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.Hotspot
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeleteCustomHotspotAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "deleteCustomHotspot",
        "deleteCustomHotspot(Lcom/ixrilia/android/core/data/model/Hotspot;)V",
        0,
    ), ((Hotspot) -> Any?) {
    /**
     * The Hotspot is forwarded unchanged, and a receiver of any other type fails the cast.
     */
    override fun invoke(p1: Hotspot) {
        (this.receiver as CbrImportPreviewViewModel).deleteCustomHotspot(p1)
    }
}
