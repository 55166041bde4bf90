/*
 * Wraps a CbrImportPreviewViewModel as a function value with no arguments that calls its
 * showHotspotPicker method.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowHotspotPickerAction(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "showHotspotPicker", "showHotspotPicker()V", 0,
    ), (() -> Any?) {
    /**
     * The receiver must be the view model, or the cast throws.
     */
    override fun invoke() {
        (this.receiver as CbrImportPreviewViewModel).showHotspotPicker()
    }
}
