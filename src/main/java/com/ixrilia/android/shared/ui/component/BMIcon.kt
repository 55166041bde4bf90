/*
 * Maps each named kind to a Material rounded vector and draws it through the Material3 Icon, so
 * call sites pass a kind instead of an ImageVector.
 */
package com.ixrilia.android.shared.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.MyLocation
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's named icons. Callers name them either by kind ([BMIconKind.LOCATION]) or through the
 * [BMIcon] object ([BMIcon.MapMarked]); both lead to the same kinds.
 */
enum class BMIconKind(val imageVector: ImageVector) {
    LOCATION(Icons.Rounded.MyLocation),
    MAP_MARKED(Icons.Rounded.Map),
    ARROW_LEFT(Icons.AutoMirrored.Rounded.ArrowBack),
}

/**
 * Holds aliases for two of the three kinds; LOCATION has no alias here and is named through the
 * enum.
 */
object BMIcon {
    val MapMarked = BMIconKind.MAP_MARKED
    val ArrowLeft = BMIconKind.ARROW_LEFT
}

/**
 * tint defaults to the surrounding LocalContentColor, so an icon inside a button or top bar takes
 * that colour unless one is passed.
 */
@Composable
fun BMIcon(
    kind: BMIconKind,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(
        imageVector = kind.imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
