/*
 * Shows a Compose alert dialog that tells the user which system settings to change so background
 * GPS recording is not interrupted on their phone brand. A when expression maps the OemBrand to a
 * title and body pair, and the dialog renders that pair. Both buttons and outside dismissal are
 * passed straight to the caller's callbacks. The dialog keeps no state and opens no settings
 * itself, so showing, hiding and navigating are up to the caller.
 */
package com.ixrilia.android.shared.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.ixrilia.android.shared.util.OemBrand

/**
 * OEM 后台保护引导弹窗
 *
 * 针对主流 Android 品牌的后台保活限制，
 * 提示当前用户需要开启哪些系统设置才能保证后台 GPS 记录不中断。
 */
@Composable
fun OemAutoStartGuideDialog(
    brand: OemBrand,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Used as an expression with no else branch, so every OemBrand value must have its own pair
    // here or the code will not compile.
    val (title, body) = when (brand) {
        OemBrand.XIAOMI -> "小米 / Redmi 用户" to
            "锁屏或切换应用后，小米的省电策略可能中断 GPS 记录，导致观鸟轨迹出现断点。\n\n" +
            "建议进行以下设置：\n" +
            "1. 开启自启动 — 防止后台被清理\n   应用管理 → 观鸟去 → 自启动\n\n" +
            "2. 省电策略设为「无限制」— 防止 GPS 被限频\n   应用管理 → 观鸟去 → 省电策略"

        OemBrand.HUAWEI -> "华为 / 荣耀用户" to
            "锁屏或切换应用后，华为的启动管理可能终止后台 GPS，导致观鸟轨迹出现断点。\n\n" +
            "建议进行以下设置：\n" +
            "1. 关闭「自动管理」— 改为手动控制\n   应用启动管理 → 观鸟去\n\n" +
            "2. 手动开启三项权限 — 允许后台持续运行\n   自启动 / 关联启动 / 后台活动"

        OemBrand.OPPO -> "OPPO / OnePlus / Realme 用户" to
            "锁屏或切换应用后，系统的省电策略可能中断 GPS 记录，导致观鸟轨迹出现断点。\n\n" +
            "建议进行以下设置：\n" +
            "1. 关闭后台冻结 — 防止 GPS 被暂停\n   应用管理 → 观鸟去 → 耗电管理\n\n" +
            "2. 允许自启动 — 防止后台被清理\n   应用管理 → 观鸟去 → 自启动"

        OemBrand.VIVO -> "vivo / iQOO 用户" to
            "锁屏或切换应用后，系统的省电策略可能中断 GPS 记录，导致观鸟轨迹出现断点。\n\n" +
            "建议进行以下设置：\n" +
            "1. 允许后台高耗电 — 防止 GPS 被限频\n   电池 → 后台耗电管理 → 观鸟去\n\n" +
            "2. 开启自启动 — 防止后台被清理\n   i 管家 → 自启动管理 → 观鸟去"

        // Samsung gets one combined instruction instead of numbered steps, and its menu path is in
        // English.
        OemBrand.SAMSUNG -> "Samsung 用户" to
            "锁屏或切换应用后，系统的省电策略可能中断 GPS 记录，导致观鸟轨迹出现断点。\n\n" +
            "建议将观鸟去加入「永不休眠」名单：\n" +
            "Settings → Battery → Background usage limits →\n" +
            "Never sleeping apps → 添加观鸟去"

        // The fallback gives only a generic hint with no menu path.
        OemBrand.OTHER -> "后台运行设置" to
            "锁屏或切换应用后，系统的省电策略可能中断 GPS 记录，导致观鸟轨迹出现断点。\n\n" +
            "请在系统设置中允许观鸟去后台运行并关闭省电限制。"
    }

    // Back or an outside tap calls onDismiss, just like the dismiss button, so the caller cannot
    // tell them apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(body)
            }
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // What this button opens depends entirely on onConfirm.
                Text("去设置")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("知道了")
            }
        }
    )
}
