package com.ixrilia.android.core.data.repository

import com.ixrilia.android.core.data.database.entity.ObservationEntity
import com.ixrilia.android.core.data.database.entity.toDomain
import com.ixrilia.android.core.data.model.BirdObservation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObservationsFlow(
    private val upstream: Flow<List<ObservationEntity>>
) : Flow<List<BirdObservation>> {
    override suspend fun collect(collector: FlowCollector<List<BirdObservation>>) {
        // Each list is converted inline, before upstream emits its next one.
        upstream.collect { entities -> collector.emit(entities.map { it.toDomain() }) }
    }
}
