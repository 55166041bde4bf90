/*
 * Lays out an icon, a bold title and, when given, a caption-styled subtitle in a full-width
 * centred column, taking sizes, spacing and type styles from the theme's composition locals.
 */
package com.ixrilia.android.shared.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMSpacing

/**
 * A centred icon, title and optional subtitle for a list with nothing in it.
 */
@Composable
fun BMEmptyState(
    icon: BMIconKind,
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    // Outer padding is the theme's xl step and the gap between rows is its s step; spacedBy puts
    // gaps only between children, so a missing subtitle leaves no trailing gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(spacing.xl),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(spacing.s),
    ) {
        // The description is null because the title below carries the meaning, so accessibility
        // services treat the icon as decorative.
        BMIcon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(BMIconSize.current.large),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(
            text = title,
            style = BMFont.current.bodyLargeStrong,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )
        // When subtitle is null nothing is emitted here, and the column has only two rows.
        subtitle?.let {
            Text(
                text = it,
                style = BMFont.current.caption,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}
