/*
 * Exposes LifeListViewModel.updateQuery as a function value taking a String, where each invoke
 * casts the bound receiver and forwards the text unchanged.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

private class LifeListQueryReference(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        LifeListViewModel::class.java,
        "updateQuery",
        "updateQuery(Ljava/lang/String;)V",
        0,
    ),
    (String) -> Any? {
    override fun invoke(p1: String) {
        (receiver as LifeListViewModel).updateQuery(p1)
    }
}
