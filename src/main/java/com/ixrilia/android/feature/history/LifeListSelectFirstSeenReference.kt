/*
 * Exposes LifeListViewModel.selectFirstSeen as a function taking a LifeListItem, where invoke
 * casts the bound receiver and hands it the chosen item, with arity 1 matching that parameter.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

private class LifeListSelectFirstSeenReference(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        LifeListViewModel::class.java,
        "selectFirstSeen",
        "selectFirstSeen(Lcom/ixrilia/android/feature/history/LifeListItem;)V",
        0,
    ),
    (LifeListItem) -> Any? {
    override fun invoke(p1: LifeListItem) {
        (receiver as LifeListViewModel).selectFirstSeen(p1)
    }
}
