/*
 * Wraps a CbrImportPreviewViewModel as an Int function that forwards the companion count to
 * updateCompanionCount.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateCompanionCountAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "updateCompanionCount", "updateCompanionCount(I)V", 0,
    ), ((Int) -> Any?) {
    /**
     * The value in p1 is passed unchanged, and no range check happens here, so zero or negative
     * values reach the view model.
     */
    override fun invoke(p1: Int) {
        (this.receiver as CbrImportPreviewViewModel).updateCompanionCount(p1)
    }
}
