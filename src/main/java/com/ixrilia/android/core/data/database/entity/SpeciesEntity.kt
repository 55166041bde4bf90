/*
 * Defines the Room species table, keyed by id. Each row holds a required scientific name plus
 * optional Chinese and English names, family, order, slug and pinyin.
 */
package com.ixrilia.android.core.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The indexes serve lookups by scientific name, Chinese common name or pinyin. None of them is
 * unique, so several rows may share a value.
 */
@Entity(
    tableName = "species",
    indices = [
        Index(value = ["scientific_name"], name = "idx_species_scientific_name"),
        Index(value = ["common_name_zh"], name = "idx_species_common_name_zh"),
        Index(value = ["pinyin"], name = "idx_species_pinyin"),
    ],
)
data class SpeciesEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "scientific_name") val scientificName: String,
    @ColumnInfo(name = "common_name_zh") val commonNameZh: String?,
    @ColumnInfo(name = "common_name_en") val commonNameEn: String?,
    @ColumnInfo(name = "family_zh") val familyZh: String?,
    @ColumnInfo(name = "family_en") val familyEn: String?,
    @ColumnInfo(name = "order_zh") val orderZh: String?,
    @ColumnInfo(name = "order_en") val orderEn: String?,
    val slug: String?,
    val pinyin: String?,
)
