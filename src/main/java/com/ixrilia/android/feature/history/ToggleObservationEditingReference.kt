package com.ixrilia.android.feature.history

/** Toggle editing. */
internal class ToggleObservationEditingReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(0, receiver, SessionDetailViewModel::class.java, "toggleObservationEditing", "toggleObservationEditing()V", 0),
    kotlin.jvm.functions.Function0<Any?> { override fun invoke() { (receiver as SessionDetailViewModel).toggleObservationEditing() } }
