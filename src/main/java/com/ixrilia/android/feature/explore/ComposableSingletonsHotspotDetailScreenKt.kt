/*
 * Fixed icons and labels for the hotspot detail screen, built from Material icons and the theme
 * values BMFont, BMIconSize and IxriLiaColor. Most are plain composables. detailAttributionFooter
 * needs LazyItemScope and closeText needs RowScope, so those two work only inside lazy item
 * content or a row.
 */
package com.ixrilia.android.feature.explore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.material.icons.rounded.NearMe
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * The content description gives screen readers a "view on map" label, and the tint uses the brand
 * green.
 */
@Composable
fun viewOnMapIcon() {
  Icon(
      Icons.Rounded.NearMe,
      contentDescription = "在地图中查看",
      tint = IxriLiaColor.brandGreen,
  )
}

/**
 * The outline color and the micro entry of BMIconSize.current, both read from the current theme,
 * replace the default tint and size.
 */
@Composable
fun rankHelpIcon() {
  Icon(
      Icons.AutoMirrored.Rounded.HelpOutline,
      contentDescription = "排名说明",
      tint = MaterialTheme.colorScheme.outline,
      modifier = Modifier.size(BMIconSize.current.micro),
  )
}

@Composable
fun LazyItemScope.detailAttributionFooter() {
  DataAttributionFooter()
}

@Composable
fun rankHelpText() {
  Text("排名说明", style = BMFont.current.bodyMedium)
}

/**
 * With no tint passed, Icon falls back to the current content color.
 */
@Composable
fun backIcon() {
  Icon(
      Icons.AutoMirrored.Rounded.ArrowBack,
      contentDescription = "返回",
  )
}

@Composable
fun RowScope.closeText() {
  Text("关闭")
}
