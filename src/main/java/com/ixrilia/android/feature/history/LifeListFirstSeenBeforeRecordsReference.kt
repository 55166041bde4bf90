/*
 * Exposes LifeListViewModel.updateFirstSeenBeforeRecords as a one-argument Boolean function, where
 * invoke casts the bound receiver and forwards the flag, so the receiver must be that view model.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

private class LifeListFirstSeenBeforeRecordsReference(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        LifeListViewModel::class.java,
        "updateFirstSeenBeforeRecords",
        "updateFirstSeenBeforeRecords(Z)V",
        0,
    ),
    (Boolean) -> Any? {
    override fun invoke(p1: Boolean) {
        (receiver as LifeListViewModel).updateFirstSeenBeforeRecords(p1)
    }
}
