package com.ixrilia.android.feature.history

import unnamed.FunctionReferenceAdapter

/**
 * No-argument counterpart to the select adapter; calls dismissFirstSeen on the receiver.
 */
private class LifeListDismissFirstSeenReference(
    receiver: Any,
) : FunctionReferenceAdapter(
        0,
        receiver,
        LifeListViewModel::class.java,
        "dismissFirstSeen",
        "dismissFirstSeen()V",
        0,
    ),
    () -> Unit {
    override fun invoke() {
        (receiver as LifeListViewModel).dismissFirstSeen()
    }
}
