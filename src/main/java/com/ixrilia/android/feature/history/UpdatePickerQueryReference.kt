package com.ixrilia.android.feature.history

/** Update the picker query. */
internal class UpdatePickerQueryReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, SessionDetailViewModel::class.java, "updatePickerQuery", "updatePickerQuery(Ljava/lang/String;)V", 0),
    kotlin.jvm.functions.Function1<String, Any?> { override fun invoke(p0: String) { (receiver as SessionDetailViewModel).updatePickerQuery(p0) } }
