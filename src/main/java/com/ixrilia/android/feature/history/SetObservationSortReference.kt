package com.ixrilia.android.feature.history

/** Set observation sort. */
internal class SetObservationSortReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, SessionDetailViewModel::class.java, "setObservationSort", "setObservationSort(Lcom/ixrilia/android/feature/history/ObservationSort;)V", 0),
    kotlin.jvm.functions.Function1<ObservationSort, Any?> { override fun invoke(p0: ObservationSort) { (receiver as SessionDetailViewModel).setObservationSort(p0) } }
