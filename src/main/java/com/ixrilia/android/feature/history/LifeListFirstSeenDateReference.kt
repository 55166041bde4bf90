/*
 * Exposes LifeListViewModel.updateFirstSeenDate as a function value taking a LocalDate, with arity
 * 1 and the JVM signature describing the reference, and invoke forwards the date to the cast
 * receiver.
 */
package com.ixrilia.android.feature.history

import java.time.LocalDate
import kotlin.jvm.internal.FunctionReferenceImpl

private class LifeListFirstSeenDateReference(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        LifeListViewModel::class.java,
        "updateFirstSeenDate",
        "updateFirstSeenDate(Ljava/time/LocalDate;)V",
        0,
    ),
    (LocalDate) -> Any? {
    override fun invoke(p1: LocalDate) {
        (receiver as LifeListViewModel).updateFirstSeenDate(p1)
    }
}
