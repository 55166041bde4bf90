/*
 * Declares fixed Compose fragments that each emit one icon or text label with no parameters or
 * state. The ones declared on RowScope can only be called inside a row-scoped lambda, such as a
 * button's content.
 */
package com.ixrilia.android.feature.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * The contentDescription lets screen readers announce this icon, and the brand-green tint
 * overrides the default content color.
 */
@Composable
private fun renderAddIcon(): Unit = Icon(
    imageVector = Icons.Rounded.AddCircle,
    contentDescription = "增加",
    tint = IxriLiaColor.brandGreen
)

@Composable
private fun RowScope.renderSaveText(): Unit = Text("保存")

@Composable
private fun renderObserveBirdPointText(): Unit = Text("观鸟点")

@Composable
private fun RowScope.renderAddSpeciesContent(): Unit {
    // A null description marks this icon as decorative, since the Text beside it already names the
    // action.
    Icon(Icons.Rounded.AddCircle, null)
    Text("添加鸟种")
}

/**
 * The style is read from BMFont.current, so it follows whatever typography that composition local
 * supplies at the call site.
 */
@Composable
private fun renderSupplementRecordTitle(): Unit = Text("补录记录", style = BMFont.current.bodyLargeStrong)

@Composable
private fun RowScope.renderCancelButtonText(): Unit = Text("取消")

@Composable
private fun RowScope.renderDoneButtonText(): Unit = Text("完成")

@Composable
private fun renderBackIcon(): Unit = Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回")

@Composable
private fun renderForgetText(): Unit = Text("不记得了")

@Composable
private fun renderNotesLabel(): Unit = Text("备注")

@Composable
private fun RowScope.renderCancelLabelText(): Unit = Text("取消")

/**
 * This uses the same tint as renderAddIcon, so the two icons match.
 */
@Composable
private fun renderReduceIcon(): Unit = Icon(
    imageVector = Icons.Rounded.RemoveCircle,
    contentDescription = "减少",
    tint = IxriLiaColor.brandGreen
)

@Composable
private fun RowScope.renderDoneLabelText(): Unit = Text("完成")
