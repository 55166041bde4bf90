/*
 * Shows a full-screen consent gate: a centered column with a title, a notice and three actions.
 * Agreeing only calls the caller's onAgree, so recording consent and moving on are left to the
 * caller. Reading the policy opens AppLinks.privacyPolicy in an external app, and declining
 * finishes the hosting Activity. The helpers below find that Activity from the Compose context and
 * launch the link without crashing when no app can open it.
 */
package com.ixrilia.android

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixrilia.android.core.AppLinks
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

@Composable
fun PrivacyGateScreen(
    onAgree: () -> Unit,
    modifier: Modifier = Modifier
) {
    val spacing = BMSpacing.current
    // The context is read during composition so the click lambdas below can use it later to start
    // an activity or find the hosting Activity.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(IxriLiaColor.warmBeige)
            .padding(spacing.xl),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "观鸟去",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineLarge
        )
        Spacer(Modifier.height(spacing.base))
        Text(
            text = "使用前请阅读并同意隐私政策。未同意前，应用不会初始化地图、定位、语音或设备可信相关 SDK。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(spacing.xl))
        Button(
            onClick = onAgree,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = IxriLiaColor.brandGreen)
        ) {
            Text(stringResource(R.string.privacy_agree_and_continue))
        }
        TextButton(
            onClick = { openExternalUrl(context, AppLinks.privacyPolicy) }
        ) {
            Text(stringResource(R.string.privacy_read_policy))
        }
        TextButton(
            onClick = { context.findActivity()?.finish() }
        ) {
            Text(stringResource(R.string.privacy_not_in_use))
        }
    }
}

/**
 * Walks the ContextWrapper chain through baseContext until it reaches an Activity, because
 * LocalContext may be a wrapper around it; returns null when the chain ends at a non-wrapper
 * context, and then the decline button does nothing.
 */
private fun Context.findActivity(): Activity? {
    var current = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

private fun openExternalUrl(context: Context, url: String) {
    // If no installed app handles ACTION_VIEW for the URL, startActivity throws
    // ActivityNotFoundException, which is caught so the tap has no effect instead of crashing.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        // No app can open the link; ignore.
    }
}
