/*
 * Immutable snapshot of the life-list screen that starts loading with Date sort and no sections,
 * and firstSeenDate reads today's date whenever the default is used.
 */
package com.ixrilia.android.feature.history

import java.time.LocalDate

data class LifeListUiState(
    val sort: LifeListSort = LifeListSort.Date,
    val query: String = "",
    val sections: List<LifeListSection> = emptyList(),
    val totalCount: Int = 0,
    val selectedItem: LifeListItem? = null,
    val firstSeenDate: LocalDate = LocalDate.now(),
    val firstSeenBeforeRecords: Boolean = false,
    val isLoading: Boolean = true,
    val error: String? = null,
) {
    /**
     * Adds the count only when totalCount is positive, so 12 gives "生涯清单 · 12 种" and 0 gives the
     * bare heading.
     */
    val title: String
        get() = if (totalCount > 0) "生涯清单 · $totalCount 种" else "生涯清单"
}
