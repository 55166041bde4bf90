package com.ixrilia.android.feature.history

/** Increment observation. */
internal class IncrementObservationReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, SessionDetailViewModel::class.java, "incrementObservation", "incrementObservation(Ljava/lang/String;)V", 0),
    kotlin.jvm.functions.Function1<String, Any?> { override fun invoke(p0: String) { (receiver as SessionDetailViewModel).incrementObservation(p0) } }
