package com.ixrilia.android.feature.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

@Composable
fun exportIconContent() {
    Icon(Icons.Rounded.Share, "导出", tint = IxriLiaColor.brandGreen)
}

@Composable
fun RowScope.removeLabel() {
    Text("移除", color = MaterialTheme.colorScheme.error)
}

@Composable
fun sessionDetailTitle() {
    Text(
        text = "观鸟详情",
        style = BMFont.current.bodyLargeStrong,
    )
}

@Composable
fun RowScope.cancelButtonLabel() {
    Text("取消")
}

@Composable
fun deleteWarningText() {
    Text("该记录的鸟种数据和轨迹将被永久删除,无法恢复。")
}

/**
 * The RowScope receiver limits calls to row slots such as button content, where the icon and text
 * sit side by side.
 */
@Composable
fun RowScope.deleteRecordAction() {
    // The description is null because the Text beside it already names the action, so a screen
    // reader would otherwise announce it twice.
    Icon(Icons.Rounded.Delete, null)
    Text("删除记录", color = MaterialTheme.colorScheme.error)
}

/**
 * Standalone icons carry a description because no visible text names them.
 */
@Composable
fun sortIcon() {
    Icon(Icons.Rounded.FilterList, "排序", tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
fun RowScope.addSpeciesAction() {
    // This icon is decorative for the same reason; the label follows it.
    Icon(Icons.Rounded.AddCircle, null)
    Text("添加鸟种")
}

@Composable
fun removeSpeciesText() {
    Text("移除鸟种")
}

@Composable
fun RowScope.cancelDialogLabel() {
    Text("取消")
}

@Composable
fun backIcon() {
    // AutoMirrored flips the arrow in right-to-left layouts.
    Icon(Icons.AutoMirrored.Rounded.ArrowBack, "返回")
}

@Composable
fun deleteRecordLabel() {
    Text("删除记录")
}

@Composable
fun RowScope.deleteLabel() {
    Text("删除", color = MaterialTheme.colorScheme.error)
}

@Composable
fun editIcon() {
    Icon(Icons.Rounded.Edit, "编辑记录", tint = IxriLiaColor.brandGreen)
}
