package com.ixrilia.android.shared.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMSpacing

@Composable
fun composeHintText() {
    Text(
        text = "例如：小区北门湿地",
        style = BMFont.current.body
    )
}

@Composable
fun RowScope.composeCurrentLocationRow() {
    Icon(
        imageVector = Icons.Rounded.MyLocation,
        contentDescription = null,
        modifier = Modifier
            .size(BMSpacing.current.base)
            .padding(end = BMSpacing.current.xs)
    )
    Text(
        text = "使用当前位置",
        style = BMFont.current.caption
    )
}

@Composable
fun composeCloseIcon() {
    // This icon has no text beside it, so this label is what screen readers announce.
    Icon(Icons.Rounded.Close, contentDescription = "关闭")
}
