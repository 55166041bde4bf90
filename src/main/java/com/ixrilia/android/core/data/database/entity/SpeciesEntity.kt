package com.ixrilia.android.core.data.database.entity

/**
 * Only id and scientificName are non-null; every other column may be absent.
 */
data class SpeciesEntity(
    val id: String,
    val scientificName: String,
    val commonNameZh: String?,
    val commonNameEn: String?,
    val familyZh: String?,
    val familyEn: String?,
    val orderZh: String?,
    val orderEn: String?,
    val slug: String?,
    val pinyin: String?,
)
