/*
 * Fixed-content list items for the explore list. Each function is a LazyItemScope extension that
 * wraps one shared widget (SectionTitle, EmptyListText, LoadingRow or DataAttributionFooter) with
 * a constant label, so it can be called only inside lazy item content.
 */
package com.ixrilia.android.feature.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Renders the same output as searchResultsFooter, since both only call DataAttributionFooter.
 */
@Composable
fun LazyItemScope.nationalHotspotsFooter() {
  DataAttributionFooter()
}

@Composable
fun LazyItemScope.mySightingsSectionTitle() {
  SectionTitle("我的鸟点足迹")
}

/**
 * Empty-state text for a filter that matches no birding spot; nearbyEmptyText covers the empty
 * nearby list.
 */
@Composable
fun LazyItemScope.noMatchEmptyText() {
  EmptyListText("没有匹配的观鸟点")
}

@Composable
fun LazyItemScope.loadingRowItem() {
  LoadingRow()
}

@Composable
fun LazyItemScope.nearbyEmptyText() {
  EmptyListText("附近没有找到观鸟点")
}

@Composable
fun LazyItemScope.searchResultsFooter() {
  DataAttributionFooter()
}

@Composable
fun LazyItemScope.nationalHotspotsTitle() {
  SectionTitle("全国热门鸟点")
}

@Composable
fun LazyItemScope.searchLoadingRow() {
  LoadingRow()
}

@Composable
fun LazyItemScope.nearbyTitle() {
  SectionTitle("附近")
}

@Composable
fun LazyItemScope.searchResultsTitle() {
  SectionTitle("搜索结果")
}
