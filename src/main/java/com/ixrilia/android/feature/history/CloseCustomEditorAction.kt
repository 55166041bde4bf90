package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl as FunctionReferenceAdapter

/**
 * Zero-arity reference: the first constructor argument 0 must agree with the () -> Unit type.
 */
internal class CloseCustomEditorAction(receiver: Any) :
    FunctionReferenceAdapter(
        0,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "closeCustomEditor", "closeCustomEditor()V", 0,
    ), (() -> Any?) {
    override fun invoke() {
        (this.receiver as CbrImportPreviewViewModel).closeCustomEditor()
    }
}
