/*
 * Exposes LifeListViewModel.retry as a zero-argument function value that casts its bound receiver
 * on every call.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

private class LifeListRetryReference(
    receiver: Any,
) : FunctionReferenceImpl(
        0,
        receiver,
        LifeListViewModel::class.java,
        "retry",
        "retry()V",
        0,
    ),
    () -> Any? {
    override fun invoke() {
        (receiver as LifeListViewModel).retry()
    }
}
