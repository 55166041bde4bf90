package com.ixrilia.android.core.data.database.dao

import androidx.room.ColumnInfo

/** 生涯清單單列：物種 ID + 首次記錄日 + 是否在設定日期之前 */
data class LifeListRow(
    @ColumnInfo(name = "species_id")
    val speciesId: String,
    @ColumnInfo(name = "first_seen_date")
    val firstSeenDate: String?,
    @ColumnInfo(name = "is_before_records")
    val isBeforeRecords: Boolean,
)
