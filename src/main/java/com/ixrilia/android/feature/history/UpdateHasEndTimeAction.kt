/*
 * Wraps a CbrImportPreviewViewModel as a Boolean function that forwards its flag to
 * updateHasEndTime.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Descriptor Z is the JVM boolean, matching the (Boolean) -> Any? function type.
 */
internal class UpdateHasEndTimeAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "updateHasEndTime", "updateHasEndTime(Z)V", 0,
    ), ((Boolean) -> Any?) {
    override fun invoke(p1: Boolean) {
        (this.receiver as CbrImportPreviewViewModel).updateHasEndTime(p1)
    }
}
