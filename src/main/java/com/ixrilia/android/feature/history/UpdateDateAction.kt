/*
 * Wraps a CbrImportPreviewViewModel as a function that forwards a LocalDate to updateDate.
 */
package com.ixrilia.android.feature.history

import java.time.LocalDate
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateDateAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "updateDate", "updateDate(Ljava/time/LocalDate;)V", 0,
    ), ((LocalDate) -> Any?) {
    /**
     * The date is passed through without any validation or conversion, and a receiver of another
     * type fails the cast.
     */
    override fun invoke(p1: LocalDate) {
        (this.receiver as CbrImportPreviewViewModel).updateDate(p1)
    }
}
