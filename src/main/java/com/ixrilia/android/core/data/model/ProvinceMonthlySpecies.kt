/*
 * Holds a scientific name together with a list of integer counts, one per month.
 */
package com.ixrilia.android.core.data.model

data class ProvinceMonthlySpecies(
    val scientificName: String,
    val monthlyCounts: List<Int>,
)
