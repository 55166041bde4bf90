/*
 * Wraps the detail view model's loadMore as a plain no-argument callback.
 */
package com.ixrilia.android.feature.explore

private class LoadMoreFunction(
    private val viewModel: HotspotDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMore()
    }
}
