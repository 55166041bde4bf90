/*
 * Shows an alert dialog that explains why background location is wanted, with one button that
 * hands off to system settings and one that skips. The small composables supply the icon, title,
 * body and button labels for the slots of that dialog, and openAppLocationSettings builds and
 * launches the settings intent. The dialog keeps no state and never removes itself. The caller's
 * onOpenSettings has to launch settings and hide the dialog, while onDismiss has to hide it for a
 * skip.
 */
package com.ixrilia.android.shared.ui.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun composeLocationIcon() {
    Icon(
        imageVector = Icons.Outlined.LocationOn,
        contentDescription = null
    )
}

@Composable
fun composeTitleText() {
    Text(text = "需要后台定位权限")
}

@Composable
fun composeGuideBody() {
    // Stacks three paragraphs with 8dp gaps. The last one is muted and smaller because it
    // describes what happens on skipping.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "观鸟时您可能会锁屏、切应用查阅鸟种百科。")
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = "开启「始终允许」后,观鸟去才能在这些场景下持续记录 GPS 轨迹,生成完整的观鸟路线。")
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "跳过也可以,但轨迹只在 App 前台时记录,锁屏后会中断。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun RowScope.composeSkipButtonLabel() {
    Text(text = "跳过")
}

@Composable
fun RowScope.composeEnableButtonLabel() {
    Text(text = "去开启")
}

/**
 * Asks for "allow all the time" location before a session records in the background. Back and an
 * outside tap count as skipping.
 */
@Composable
fun BackgroundLocationGuideDialog(
    onOpenSettings: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The confirm button calls only onOpenSettings and does not dismiss, so the dialog stays on
    // screen until the caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { composeLocationIcon() },
        title = { composeTitleText() },
        text = { composeGuideBody() },
        confirmButton = {
            TextButton(onClick = onOpenSettings) { composeEnableButtonLabel() }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { composeSkipButtonLabel() }
        },
    )
}

/**
 * Opens this app's page in system settings, where Location → "Allow all the time" is set; Android
 * 11+ no longer offers that choice in the permission dialog itself.
 */
fun openAppLocationSettings(context: Context) {
    // The package URI selects this app's details page. FLAG_ACTIVITY_NEW_TASK is required when
    // context is not an Activity, such as an application context, because startActivity throws
    // without it. An ActivityNotFoundException from the launch is not caught and reaches the
    // caller.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
