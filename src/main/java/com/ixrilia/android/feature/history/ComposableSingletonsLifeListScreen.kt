/*
 * Supplies small composable pieces for a list screen: icons and fixed text labels for use as slot
 * content in buttons, fields and toolbars. Each takes no parameters and draws a single Icon or
 * Text. Tints come from MaterialTheme, and the clear icon's size comes from BMIconSize.current, so
 * these must run inside a composition that provides both.
 */
package com.ixrilia.android.feature.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixrilia.android.shared.ui.theme.BMIconSize

@Composable
internal fun renderFirstSeenIcon() {
    // The content description gives screen readers a label, since the icon has no visible text.
    Icon(
        imageVector = Icons.Rounded.ChevronRight,
        contentDescription = "第一次看到",
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}


/**
 * The RowScope receiver restricts callers to row slots such as button content, though no row
 * modifiers are used.
 */
@Composable
internal fun RowScope.renderDoneText() {
    Text("完成")
}


@Composable
internal fun RowScope.renderRetryText() {
    Text("重试")
}


@Composable
private fun renderBackIcon() {
    // With no tint set, Icon falls back to the current content color.
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
        contentDescription = "返回",
    )
}


@Composable
internal fun renderSortIcon() {
    Icon(
        imageVector = Icons.Rounded.FilterList,
        contentDescription = "排序",
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}


@Composable
internal fun renderDateText() {
    Text("日期")
}


@Composable
internal fun renderCloseIcon() {
    // The micro size is scaled through BMIconSize.current, so whichever value is provided there
    // sets the icon's size.
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "清除",
        modifier = Modifier.size(BMIconSize.current.micro),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}


@Composable
internal fun renderPlaceholderText() {
    // The placeholder shows the date format the field expects.
    Text("YYYY-MM-DD")
}
