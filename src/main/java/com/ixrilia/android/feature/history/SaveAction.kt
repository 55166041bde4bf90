/*
 * Wraps a CbrImportPreviewViewModel as a function value with no arguments that calls its save
 * method.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SaveAction(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "save", "save()V", 0,
    ), (() -> Any?) {
    /**
     * The descriptor marks save as returning void, so invoke yields Unit.
     */
    override fun invoke() {
        (this.receiver as CbrImportPreviewViewModel).save()
    }
}
