/*
 * Wraps a CbrImportPreviewViewModel as a function that passes an existing Hotspot to
 * openCustomEditorForEdit.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.Hotspot
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the JVM descriptor identify openCustomEditorForEdit, with its single Hotspot
 * parameter, as the referenced method.
 */
internal class OpenCustomEditorForEditAction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CbrImportPreviewViewModel::class.java,
        "openCustomEditorForEdit",
        "openCustomEditorForEdit(Lcom/ixrilia/android/core/data/model/Hotspot;)V",
        0,
    ), ((Hotspot) -> Any?) {
    override fun invoke(p1: Hotspot) {
        (this.receiver as CbrImportPreviewViewModel).openCustomEditorForEdit(p1)
    }
}
