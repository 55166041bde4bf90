/*
 * Wraps a CbrImportPreviewViewModel as a Boolean function that forwards to updateIsComplete.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateIsCompleteAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "updateIsComplete", "updateIsComplete(Z)V", 0,
    ), ((Boolean) -> Any?) {
    /**
     * Both true and false pass straight through, and the receiver cast fails for any other type.
     */
    override fun invoke(p1: Boolean) {
        (this.receiver as CbrImportPreviewViewModel).updateIsComplete(p1)
    }
}
