/*
 * Wraps a CbrImportPreviewViewModel as a String function that forwards each search query to
 * updateHotspotSearchQuery.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateHotspotSearchQueryAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "updateHotspotSearchQuery", "updateHotspotSearchQuery(Ljava/lang/String;)V", 0,
    ), ((String) -> Any?) {
    /**
     * Empty strings are forwarded as well, with no trimming or filtering here.
     */
    override fun invoke(p1: String) {
        (this.receiver as CbrImportPreviewViewModel).updateHotspotSearchQuery(p1)
    }
}
