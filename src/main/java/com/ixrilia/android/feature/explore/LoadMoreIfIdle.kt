/*
 * Coroutine block that requests another page unless the captured state already shows one loading.
 */
package com.ixrilia.android.feature.explore

import kotlinx.coroutines.CoroutineScope

private class LoadMoreIfIdle(
    private val state: HotspotDetailUiState,
    private val onLoadMore: () -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the snapshot taken at construction, not any later state.
        if (!state.isLoadingMore) {
            onLoadMore()
        }
    }
}
