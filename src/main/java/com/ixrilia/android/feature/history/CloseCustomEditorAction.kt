/*
 * Wraps a CbrImportPreviewViewModel as a function value with no arguments that calls its
 * closeCustomEditor method when invoked.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CloseCustomEditorAction(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "closeCustomEditor", "closeCustomEditor()V", 0,
    ), (() -> Any?) {
    /**
     * The cast throws ClassCastException if the constructor was given anything other than the view
     * model.
     */
    override fun invoke() {
        (this.receiver as CbrImportPreviewViewModel).closeCustomEditor()
    }
}
