/*
 * Renders the app's scrollable about page and, from it, starts a feedback email or opens external
 * links. AboutScreen places a LazyColumn of six fixed sections under a close button pinned to the
 * top-right corner, and the caller's onClose is the only exit the screen offers. Every section
 * reads its spacing, radius, shadow, icon-size and font tokens from the BM* composition locals, so
 * all sizes follow whatever theme provides those locals. Tapping an action row hands off to
 * sendFeedback or openExternalUrl, which start outside activities and catch
 * ActivityNotFoundException, so a device with no matching app does not crash the screen.
 */
package com.ixrilia.android.feature.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.ixrilia.android.R
import com.ixrilia.android.core.AppLinks
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMShadow
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * Full-screen about page that the caller dismisses through onClose. It keeps no state of its own,
 * so recomposition only rebuilds the layout from theme tokens and window insets.
 */
@Composable
fun AboutScreen(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    val iconSize = BMIconSize.current
    val shadow = BMShadow.current
    // Height of the status bar inset, read from the current window. Both the list's top padding
    // and the close button's offset add it, so content starts below the system bar instead of
    // under it. For example, a 24dp status bar pushes both down by 24dp.
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
        .calculateTopPadding()

    // The Box overlays two children. The LazyColumn fills the whole area and scrolls, while the
    // IconButton is drawn after it, so it sits on top and stays fixed in the corner as the list
    // moves underneath.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(IxriLiaColor.warmBeige),
        contentAlignment = Alignment.TopStart,
    ) {
        // The top padding adds spacing.xxl on top of the status-bar inset. This leaves room for
        // the close button, so the header does not start under it when the list is scrolled to the
        // top.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = spacing.xl,
                top = spacing.s + (spacing.xxl + statusBarPadding),
                end = spacing.xl,
                bottom = spacing.xxl,
            ),
            verticalArrangement = Arrangement.spacedBy(spacing.xl),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each section is a single lazy item, and their order here is the on-screen order.
            // Each item builds its own theme reads and has no key, so reordering them only changes
            // the layout.
            item { AboutHeader() }
            item { IntroCard() }
            item { ComplianceCard() }
            item { ThanksSection() }
            item { ActionSection() }
            item { FooterSection() }
        }

        // The shadow is applied before the semi-transparent white circle. This gives the button an
        // outline and a light backing that keep the close icon readable over any content scrolling
        // beneath it.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = spacing.s10 + statusBarPadding, end = spacing.s14)
                .size(iconSize.xl)
                .shadow(
                    elevation = shadow.subtle,
                    shape = CircleShape,
                )
                .background(Color.White.copy(alpha = 0.7f), CircleShape),
        ) {
            // The label is read by accessibility services, since the button has no visible text.
            Icon(
                imageVector = Icons.Outlined.Close,
                contentDescription = "关闭",
                modifier = Modifier.size(iconSize.small),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * App logo, app name and tagline, stacked and centred as the first list item.
 */
@Composable
private fun AboutHeader() {
    val spacing = BMSpacing.current
    val typography = BMFont.current
    val iconSize = BMIconSize.current
    val radius = BMRadius.current
    val shadow = BMShadow.current

    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.m),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters here. The shadow comes before clip so the shadow is not cut away,
        // and clip comes before background so both the fill and the full-size logo image are cut
        // to the rounded modal corners.
        Box(
            modifier = Modifier
                .size(iconSize.hero)
                .shadow(
                    elevation = shadow.elevated,
                    shape = RoundedCornerShape(radius.modal),
                )
                .clip(RoundedCornerShape(radius.modal))
                .background(IxriLiaColor.cardBorder),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_app_logo),
                contentDescription = "观鸟去",
                modifier = Modifier.fillMaxSize(),
            )
        }

        Text(
            text = "观鸟去",
            color = MaterialTheme.colorScheme.onBackground,
            style = typography.title,
        )
        Text(
            text = "和你一起出门观鸟的 app！",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = typography.bodyLarge,
        )
    }
}

/**
 * White card listing three feature highlights. Each highlight is an IntroItem with an outlined
 * icon, a title and a description.
 */
@Composable
private fun IntroCard() {
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val shadow = BMShadow.current

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(radius.xl),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = shadow.card),
    ) {
        Column(
            modifier = Modifier.padding(spacing.l),
            verticalArrangement = Arrangement.spacedBy(spacing.l),
        ) {
            IntroItem(
                vector = Icons.Outlined.Search,
                title = "出门预习观鸟点",
                description = "看看附近有哪些观鸟点、能见到什么鸟、当前季节出现概率，做到有备而来~",
            )
            IntroItem(
                vector = Icons.Outlined.Map,
                title = "轨迹鸟种全记录",
                description = "语音速录专业鸟调，还可一键提交观鸟记录中心和 eBird。",
            )
            IntroItem(
                vector = Icons.Outlined.Star,
                title = "生涯清单有温度",
                description = "便捷灵活建立 Life List，同时帮你感受和认识鸟鸟，做观鸟入坑成长的好伙伴~",
            )
        }
    }
}

/**
 * One icon-plus-text line used inside IntroCard. The caller supplies all three values, so the same
 * layout serves every highlight.
 */
@Composable
private fun IntroItem(
    vector: ImageVector,
    title: String,
    description: String,
) {
    val spacing = BMSpacing.current
    val iconSize = BMIconSize.current
    val typography = BMFont.current

    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is decorative, so its description is null and accessibility services skip it.
        // The small top padding nudges it down to line up with the first text line, because the
        // row aligns its children to the top.
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = Modifier
                .padding(top = spacing.s2)
                .size(iconSize.small),
            tint = IxriLiaColor.brandGreen,
        )
        // weight(1f) gives the text column all width the icon leaves over. Long descriptions
        // therefore wrap instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(spacing.xs),
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = typography.bodyLargeStrong,
            )
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = typography.body,
            )
        }
    }
}

/**
 * Card holding the two tappable actions. LocalContext is captured here at composition and reused
 * by the click lambdas, which need a Context to start activities.
 */
@Composable
private fun ActionSection() {
    val context = LocalContext.current
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val shadow = BMShadow.current

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(radius.l),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = shadow.card),
    ) {
        Column(
            modifier = Modifier.padding(spacing.s),
            verticalArrangement = Arrangement.Top,
        ) {
            ActionRow(
                vector = Icons.Outlined.Email,
                title = "反馈问题",
                description = "发送建议、问题或设备信息",
                onClick = { sendFeedback(context) },
            )
            ActionRow(
                vector = Icons.Outlined.Info,
                title = "隐私政策",
                description = "查看数据、权限和第三方 SDK 说明",
                onClick = { openExternalUrl(context, AppLinks.privacyPolicy) },
            )
        }
    }
}

/**
 * Whole-width tappable row: a tinted icon badge, a title with a caption, and a trailing chevron.
 * onClick runs when any part of the row is tapped.
 */
@Composable
private fun ActionRow(
    vector: ImageVector,
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val iconSize = BMIconSize.current
    val typography = BMFont.current

    // clip comes before clickable so the press ripple is cut to the rounded shape. padding comes
    // after clickable so the padded margin is part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(radius.lg))
            .clickable(onClick = onClick)
            .padding(horizontal = spacing.s, vertical = spacing.m),
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(iconSize.large)
                .background(IxriLiaColor.brandGreen.copy(alpha = 0.1f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                modifier = Modifier.size(iconSize.small),
                tint = IxriLiaColor.brandGreen,
            )
        }
        // The weighted column takes the width between the badge and the chevron. This keeps the
        // chevron at the row's end however long the text is.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(spacing.xs),
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = typography.bodyLargeStrong,
            )
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = typography.caption,
            )
        }
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(iconSize.small),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Static white card with a heading and one paragraph describing the app as free. It has no
 * interaction.
 */
@Composable
private fun ComplianceCard() {
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val shadow = BMShadow.current
    val typography = BMFont.current

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(radius.l),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = shadow.card),
    ) {
        Column(
            modifier = Modifier.padding(spacing.base),
            verticalArrangement = Arrangement.spacedBy(spacing.xs),
        ) {
            Text(
                text = "免费公益应用",
                color = MaterialTheme.colorScheme.onSurface,
                style = typography.bodyLargeStrong,
            )
            Text(
                text = "观鸟去（IxriLia）不含广告、内购、付费下载或商业项目投标，不通过用户数据获利。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = typography.body,
            )
        }
    }
}

/**
 * Centred acknowledgement block. Its heading gets 2sp extra letter spacing on top of the footnote
 * style.
 */
@Composable
private fun ThanksSection() {
    val spacing = BMSpacing.current
    val typography = BMFont.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacing.l),
        verticalArrangement = Arrangement.spacedBy(spacing.s),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "特别感谢",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = typography.footnoteStrong.copy(letterSpacing = 2.sp),
        )
        Text(
            text = "闵行体育公园小白鹭公民科学观鸟团的所有鸟友 ❤️",
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = typography.bodyLarge,
        )
        Text(
            text = "（小白鹭观鸟团是「观鸟去」的诞生地！）",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = typography.caption,
        )
    }
}

/**
 * Centred footer showing credits and a version label. Both are fixed text that does not change
 * with the theme.
 */
@Composable
private fun FooterSection() {
    val spacing = BMSpacing.current
    val typography = BMFont.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing.base),
        verticalArrangement = Arrangement.spacedBy(spacing.xs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "作者：Alex & Sam",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = typography.footnote,
        )
        // This version label is a separate literal from the one sendFeedback puts in the email
        // body. Changing one leaves the other as it was.
        Text(
            text = "v0.5.2 (7)",
            color = MaterialTheme.colorScheme.outline,
            style = typography.caption,
        )
    }
}

/**
 * Starts an email draft through ACTION_SENDTO with a mailto URI, so only apps that handle mailto
 * can match. The subject and the first body line are prefilled with the app name and version. If
 * no such app exists, it falls back to opening AppLinks.feedback in a viewer instead.
 */
private fun sendFeedback(context: Context) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:feedback@mail.example")
        putExtra(Intent.EXTRA_SUBJECT, "观鸟去 Android 反馈")
        putExtra(Intent.EXTRA_TEXT, "版本：v0.5.2 (7)\n\n")
    }
    try {
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        // The fallback goes through openExternalUrl, which swallows its own
        // ActivityNotFoundException. If neither an email app nor a viewer is available, the tap
        // simply does nothing.
        openExternalUrl(context, AppLinks.feedback)
    }
}

/**
 * Opens url with ACTION_VIEW, letting the system pick any app that handles that URI. Only
 * ActivityNotFoundException is caught here; any other failure from startActivity still propagates
 * to the caller.
 */
private fun openExternalUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (_: ActivityNotFoundException) {
        // No app can open the link; ignore silently.
    }
}
