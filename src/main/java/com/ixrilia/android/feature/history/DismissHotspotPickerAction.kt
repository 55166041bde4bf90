/*
 * Wraps a CbrImportPreviewViewModel as a function value with no arguments that calls its
 * dismissHotspotPicker method.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DismissHotspotPickerAction(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "dismissHotspotPicker", "dismissHotspotPicker()V", 0,
    ), (() -> Any?) {
    /**
     * The receiver must be the view model, or the cast throws.
     */
    override fun invoke() {
        (this.receiver as CbrImportPreviewViewModel).dismissHotspotPicker()
    }
}
