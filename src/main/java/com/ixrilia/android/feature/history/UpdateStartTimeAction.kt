/*
 * Wraps a CbrImportPreviewViewModel as a function that forwards a LocalTime to updateStartTime.
 */
package com.ixrilia.android.feature.history

import java.time.LocalTime
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateStartTimeAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "updateStartTime", "updateStartTime(Ljava/time/LocalTime;)V", 0,
    ), ((LocalTime) -> Any?) {
    /**
     * The time passes unchanged, and nothing here compares it with the end time.
     */
    override fun invoke(p1: LocalTime) {
        (this.receiver as CbrImportPreviewViewModel).updateStartTime(p1)
    }
}
