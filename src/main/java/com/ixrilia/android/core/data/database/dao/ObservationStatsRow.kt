/*
 * Holds the `speciesCount` and `totalCount` aggregate columns, bound by their alias names.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.ColumnInfo

public data class ObservationStatsRow(
  @ColumnInfo(name = "speciesCount")
  public val speciesCount: Int,
  @ColumnInfo(name = "totalCount")
  public val totalCount: Int,
)
