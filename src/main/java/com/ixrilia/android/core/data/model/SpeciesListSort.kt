/*
 * Defines the species list sort orders and their Chinese UI labels.
 */
package com.ixrilia.android.core.data.model

enum class SpeciesListSort { Frequency, Alphabetical, Taxonomic }

/**
 * The when is exhaustive, so any new enum entry needs a label here.
 */
val SpeciesListSort.label: String
    get() = when (this) {
        SpeciesListSort.Frequency -> "常见度"
        SpeciesListSort.Alphabetical -> "拼音"
        SpeciesListSort.Taxonomic -> "分类"
    }
