/*
 * Immutable species record whose display name falls back from Chinese common name to English
 * common name, then to the scientific name.
 */
package com.ixrilia.android.core.data.model

/**
 * Only id and scientificName are non-null, so displayName and subtitle always yield a string.
 */
data class Species(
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
) {
    /** 常见名：优先中文常名，其次英文常名，缺失回退学名 */
    val displayName: String
        get() = commonNameZh ?: commonNameEn ?: scientificName

    /** 副标题：学名 */
    val subtitle: String
        get() = scientificName
}
