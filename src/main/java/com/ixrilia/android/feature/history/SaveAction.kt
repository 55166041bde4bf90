package com.ixrilia.android.feature.history

import unnamed.FunctionReferenceAdapter

/**
 * Arity 0 and the "save()V" descriptor must match the bound save method.
 */
internal class SaveAction(receiver: Any) :
    FunctionReferenceAdapter(
        0,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "save", "save()V", 0,
    ), (() -> Unit) {
    override fun invoke() {
        (this.receiver as CbrImportPreviewViewModel).save()
    }
}
