/*
 * Exposes LifeListViewModel.dismissFirstSeen as a zero-argument function value that casts its
 * bound receiver on each call, so the receiver must be that view model.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

private class LifeListDismissFirstSeenReference(
    receiver: Any,
) : FunctionReferenceImpl(
        0,
        receiver,
        LifeListViewModel::class.java,
        "dismissFirstSeen",
        "dismissFirstSeen()V",
        0,
    ),
    () -> Any? {
    override fun invoke() {
        (receiver as LifeListViewModel).dismissFirstSeen()
    }
}
