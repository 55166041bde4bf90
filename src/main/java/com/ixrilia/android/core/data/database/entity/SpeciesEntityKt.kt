/*
 * Converts a species row to the Species model, copying all ten columns unchanged, including nulls.
 */
package com.ixrilia.android.core.data.database.entity

import com.ixrilia.android.core.data.model.Species

fun SpeciesEntity.toDomain() = Species(
    id = id,
    scientificName = scientificName,
    commonNameZh = commonNameZh,
    commonNameEn = commonNameEn,
    familyZh = familyZh,
    familyEn = familyEn,
    orderZh = orderZh,
    orderEn = orderEn,
    slug = slug,
    pinyin = pinyin,
)
