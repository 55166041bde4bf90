/*
 * Exposes LifeListViewModel.updateSort as a function taking a LifeListSort, where invoke casts the
 * bound receiver and forwards the chosen order unchanged.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

private class LifeListSortReference(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        LifeListViewModel::class.java,
        "updateSort",
        "updateSort(Lcom/ixrilia/android/feature/history/LifeListSort;)V",
        0,
    ),
    (LifeListSort) -> Any? {
    override fun invoke(p1: LifeListSort) {
        (receiver as LifeListViewModel).updateSort(p1)
    }
}
