/*
 * Holds a species id, an optional first-seen date and a before-records flag.
 */
package com.ixrilia.android.core.data.model

data class LifeListEntry(
    val speciesId: String,
    val firstSeenDate: String?,
    val isBeforeRecords: Boolean,
)
