package com.ixrilia.android.core.cbr

import com.ixrilia.android.core.data.model.Species

/**
 * One species line of a CBR report. [matchedSpecies] and [shortDescription] are set by
 * [CbrSpeciesMatcher]; an entry it could not match keeps a null [matchedSpecies].
 */
data class CbrSpeciesEntry(
    val taxonId: String,
    val chineseName: String,
    val scientificName: String,
    val count: Int,
    val matchedSpecies: Species? = null,
    val shortDescription: String? = null,
)
