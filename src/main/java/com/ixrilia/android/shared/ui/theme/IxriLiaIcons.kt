package com.ixrilia.android.shared.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Icons for top-bar buttons; each carries its own description, since the buttons have no text.
 */
object IxriLiaIcons {
    @Composable
    fun Back() {
        Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回")
    }

    @Composable
    fun ViewOnMap() {
        Icon(Icons.Rounded.Map, contentDescription = "在地图中查看")
    }
}
