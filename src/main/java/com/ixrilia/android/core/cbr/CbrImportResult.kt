package com.ixrilia.android.core.cbr

import java.time.LocalDateTime

/**
 * What a CBR report gives: its header fields, the observation time range (end optional) and one
 * entry per species line.
 */
data class CbrImportResult(
    val reportId: String?,
    val recorder: String?,
    val locationName: String,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime?,
    val speciesEntries: List<CbrSpeciesEntry>,
)
