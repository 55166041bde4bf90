package com.ixrilia.android.feature.history

/** Decrement observation. */
internal class DecrementObservationReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, SessionDetailViewModel::class.java, "decrementObservation", "decrementObservation(Ljava/lang/String;)V", 0),
    kotlin.jvm.functions.Function1<String, Any?> { override fun invoke(p0: String) { (receiver as SessionDetailViewModel).decrementObservation(p0) } }
