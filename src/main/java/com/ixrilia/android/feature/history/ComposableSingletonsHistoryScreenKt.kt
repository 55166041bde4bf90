/*
 * Holds reusable composable lambdas for the history screen (icons, a title and two text labels),
 * kept as top-level values so callers can pass them straight into content slots. The sized icons
 * read BMIconSize.current.standard each time they compose, so they follow whatever size the
 * surrounding composition provides. The two badges also wrap their icon in a centered Box and tint
 * it brandGreen. historyTitle is typed as a LazyItemScope extension, so it can only be passed
 * where lazy-list item content is expected.
 */
package com.ixrilia.android.feature.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.PhotoLibrary
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it and
 * the caller must supply any label.
 */
internal val photoLibraryIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.PhotoLibrary,
        contentDescription = null,
        modifier = Modifier.size(size = BMIconSize.current.standard)
    )
}

internal val historyTitle: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "观鸟历程",
        color = MaterialTheme.colorScheme.onBackground,
        style = BMFont.current.title
    )
}

internal val manualEntryLabel: @Composable () -> Unit = {
    Text("手动补录历史观鸟")
}

/**
 * Unlike addIcon, this carries a content description, so it is announced and can be a button's
 * only content. It also keeps Icon's default size instead of BMIconSize.
 */
internal val addRecordIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Add,
        contentDescription = "补录记录"
    )
}

internal val visibilityBadge: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        // The Box adds no size of its own, so the badge is exactly as large as the icon.
        Icon(
            imageVector = Icons.Rounded.Visibility,
            contentDescription = null,
            modifier = Modifier.size(size = BMIconSize.current.standard),
            tint = IxriLiaColor.brandGreen
        )
    }
}

internal val historyBadge: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        Icon(
            imageVector = Icons.Rounded.History,
            contentDescription = null,
            modifier = Modifier.size(size = BMIconSize.current.standard),
            tint = IxriLiaColor.brandGreen
        )
    }
}

internal val addIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Add,
        contentDescription = null,
        modifier = Modifier.size(size = BMIconSize.current.standard)
    )
}

internal val importShareImageLabel: @Composable () -> Unit = {
    Text("导入观鸟记录中心分享图")
}
