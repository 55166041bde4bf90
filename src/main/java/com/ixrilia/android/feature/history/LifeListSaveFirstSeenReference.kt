/*
 * Exposes LifeListViewModel.saveFirstSeen as a zero-argument function value, and because invoke
 * casts the bound receiver, it must be that view model.
 */
package com.ixrilia.android.feature.history

import kotlin.jvm.internal.FunctionReferenceImpl

private class LifeListSaveFirstSeenReference(
    receiver: Any,
) : FunctionReferenceImpl(
        0,
        receiver,
        LifeListViewModel::class.java,
        "saveFirstSeen",
        "saveFirstSeen()V",
        0,
    ),
    () -> Any? {
    override fun invoke() {
        (receiver as LifeListViewModel).saveFirstSeen()
    }
}
