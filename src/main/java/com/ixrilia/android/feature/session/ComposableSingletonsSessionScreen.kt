/*
 * Holds the session screen's fixed slot contents as shared composable lambdas: titles,
 * placeholders, icons, empty-list messages and button labels. None of them reads state from a
 * caller, so each property is built once with the object and the same instance can be passed to a
 * slot on every recomposition. Plain lambdas fill generic content slots, RowScope ones fit
 * row-content slots such as button contents, and LazyItemScope ones fit lazy-list item content.
 * Theme values reached through .current are read only when a lambda runs, not when the object is
 * initialized.
 */
package com.ixrilia.android.feature.session

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material.icons.rounded.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.IxriLiaColor


/**
 * ComposableSingletons —— SessionScreen 中不捕获外部状态的 composable 单例
 * （普通内容 / [RowScope] / [LazyItemScope] 内容槽位）。
 */
object `ComposableSingletons$SessionScreenKt` {

    /**
     * The strong large body style is looked up from BMFont each time this composes, so it follows
     * whatever BMFont provides where the label is placed.
     */
    internal val `lambda$-1440640595`: @Composable () -> Unit = {
        Text("开始观鸟", style = BMFont.current.bodyLargeStrong)
    }

    /**
     * No size or tint is given, so the Material3 Icon defaults apply: 24dp and the surrounding
     * content color. The auto-mirrored arrow flips in right-to-left layouts.
     */
    internal val `lambda$-1373840819`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = "返回",
        )
    }

    /**
     * This label and the placeholder below pass no style, so the text style of the slot they are
     * placed in applies.
     */
    internal val `lambda$49235253`: @Composable () -> Unit = {
        Text("观鸟地点")
    }

    internal val `lambda$1715108948`: @Composable () -> Unit = {
        Text("例如：世纪公园")
    }

    /**
     * The tint is fixed white and does not follow the color scheme, unlike the onSurfaceVariant
     * tints further down. The size comes from the BMIconSize small token rather than a literal dp.
     */
    internal val `lambda$577505371`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = "收起",
            modifier = Modifier.size(BMIconSize.current.small),
            tint = Color.White,
        )
    }

    /**
     * Cancel, clear and close below share the same glyph and micro size and differ only in tint
     * and description, so each must be picked by meaning, not by look.
     */
    internal val `lambda$-1652955580`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = "取消",
            modifier = Modifier.size(BMIconSize.current.micro),
            tint = Color.White,
        )
    }

    internal val `lambda$-2018705954`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = "清除",
            modifier = Modifier.size(BMIconSize.current.micro),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    internal val `lambda$1207705085`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.FilterList,
            contentDescription = "排序",
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /**
     * With a LazyItemScope receiver these four can be passed directly as lazy-list item content.
     * Each one only forwards its fixed message to SessionListEmptyText.
     */
    internal val `lambda$-804296046`: @Composable LazyItemScope.() -> Unit = {
        SessionListEmptyText("暂无历史记录")
    }

    internal val `lambda$-940694405`: @Composable LazyItemScope.() -> Unit = {
        SessionListEmptyText("尚无记录 · 点击 + 添加")
    }

    internal val `lambda$-1283578214`: @Composable LazyItemScope.() -> Unit = {
        SessionListEmptyText("正在加载鸟种…")
    }

    internal val `lambda$-1626462023`: @Composable LazyItemScope.() -> Unit = {
        SessionListEmptyText("未找到鸟种")
    }

    /**
     * The RowScope receiver matches button-style content slots; these two are the remove and
     * cancel labels that go with the removal notice that follows.
     */
    internal val `lambda$-66385569`: @Composable RowScope.() -> Unit = {
        Text("移除")
    }

    internal val `lambda$-74384543`: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    internal val `lambda$1761787367`: @Composable () -> Unit = {
        Text("该鸟种将从本次记录中移除")
    }

    /**
     * Decrease and increase share the 28dp literal size and brand green tint, so only the glyph
     * and description tell them apart.
     */
    internal val `lambda$1950006970`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.RemoveCircle,
            contentDescription = "减少",
            modifier = Modifier.size(28.dp),
            tint = IxriLiaColor.brandGreen,
        )
    }

    internal val `lambda$67072547`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.AddCircle,
            contentDescription = "增加",
            modifier = Modifier.size(28.dp),
            tint = IxriLiaColor.brandGreen,
        )
    }

    /**
     * Same glyph, size and description as the next icon. This one uses the theme outline color and
     * the next uses brand green.
     */
    internal val `lambda$1015827765`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.AddCircle,
            contentDescription = "添加",
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.outline,
        )
    }

    internal val `lambda$-14698141`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.AddCircle,
            contentDescription = "添加",
            modifier = Modifier.size(28.dp),
            tint = IxriLiaColor.brandGreen,
        )
    }

    /**
     * The map icon uses the BMIconSize small token, not the 28dp literal that the add and remove
     * icons use.
     */
    internal val `lambda$-265856219`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Map,
            contentDescription = "轨迹地图",
            modifier = Modifier.size(BMIconSize.current.small),
            tint = IxriLiaColor.brandGreen,
        )
    }

    internal val `lambda$1456639899`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = "关闭",
            modifier = Modifier.size(BMIconSize.current.micro),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /**
     * A third increase icon that differs from the brand green one only in its onSurface tint.
     */
    internal val `lambda$1296727597`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.AddCircle,
            contentDescription = "增加",
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Uses the plain strong body style, not the bodyLargeStrong of the start label.
     */
    internal val `lambda$-440148115`: @Composable RowScope.() -> Unit = {
        Text("继续记录", style = BMFont.current.bodyStrong)
    }
}
