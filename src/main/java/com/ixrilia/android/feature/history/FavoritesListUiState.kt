/*
 * Immutable snapshot of the favorite species screen, which starts in a loading state with no
 * items.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.FavoriteSpecies

data class FavoritesListUiState(
    val favorites: List<FavoriteSpecies> = emptyList(),
    val totalCount: Int = 0,
    val isLoading: Boolean = true,
    val error: String? = null,
) {
    /**
     * Any count of zero or less drops the count suffix.
     */
    val title: String
        get() = if (totalCount > 0) "收藏鸟种 · $totalCount 种" else "收藏鸟种"
}
