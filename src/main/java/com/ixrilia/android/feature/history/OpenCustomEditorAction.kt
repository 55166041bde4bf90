/*
 * Wraps a CbrImportPreviewViewModel as a function that takes a String and passes it to
 * openCustomEditor.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenCustomEditorAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "openCustomEditor", "openCustomEditor(Ljava/lang/String;)V", 0,
    ), ((String) -> Any?) {
    /**
     * The string reaches the view model unchanged, and a receiver of another type fails the cast.
     */
    override fun invoke(p1: String) {
        (this.receiver as CbrImportPreviewViewModel).openCustomEditor(p1)
    }
}
