/*
 * One keyed group of life-list items, whose title may be null.
 */
package com.ixrilia.android.feature.history

data class LifeListSection(
    val key: String,
    val title: String?,
    val items: List<LifeListItem>,
)
