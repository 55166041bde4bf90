package com.ixrilia.android.feature.history

import unnamed.FunctionReferenceAdapter

internal class DismissHotspotPickerAction(receiver: Any) :
    FunctionReferenceAdapter(
        0,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "dismissHotspotPicker", "dismissHotspotPicker()V", 0,
    ), (() -> Unit) {
    /**
     * The cast throws ClassCastException if the constructor received any other receiver type.
     */
    override fun invoke() {
        (this.receiver as CbrImportPreviewViewModel).dismissHotspotPicker()
    }
}
