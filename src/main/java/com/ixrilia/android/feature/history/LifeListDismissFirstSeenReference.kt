package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl as FunctionReferenceAdapter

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
    () -> Any? {
    override fun invoke() {
        (receiver as LifeListViewModel).dismissFirstSeen()
    }
}
