/*
 * Wraps a CbrImportPreviewViewModel as a String function that forwards the note text to
 * updateNotes.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateNotesAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "updateNotes", "updateNotes(Ljava/lang/String;)V", 0,
    ), ((String) -> Any?) {
    /**
     * Text passes unchanged, including an empty string.
     */
    override fun invoke(p1: String) {
        (this.receiver as CbrImportPreviewViewModel).updateNotes(p1)
    }
}
