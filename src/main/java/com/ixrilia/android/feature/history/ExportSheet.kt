/*
 * Shows a bottom sheet where the user picks one export format and starts the export, and
 * separately shares a finished file through the system chooser. The sheet keeps only the chosen
 * format as its own state. Busy status and error text come from the caller, which receives the
 * choice through onExport and is expected to feed back busy and errorMessage as the export runs.
 * shareFile turns a file into a content URI and opens a send chooser, so a caller would run it
 * once the export has produced its file.
 */
package com.ixrilia.android.feature.history

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.RadioButtonUnchecked
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor
import java.io.File

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExportSheet(
    busy: Boolean,
    errorMessage: String?,
    onExport: (ExportFormat) -> Unit,
    onDismiss: () -> Unit,
) {
    // The choice starts as EBird each time the sheet enters composition and lives only while it
    // stays composed. It reaches the caller only when the button is pressed.
    var selected by remember { mutableStateOf(ExportFormat.EBird) }
    val spacing = BMSpacing.current

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = spacing.base, vertical = spacing.m),
            verticalArrangement = Arrangement.spacedBy(spacing.m),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "导出记录",
                style = BMFont.current.titleLarge,
                modifier = Modifier.padding(bottom = spacing.s),
            )

            // Rows follow the enum's declaration order, so a new ExportFormat entry gets a row
            // here with no other change.
            ExportFormat.entries.forEach { format ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { selected = format }
                        .padding(vertical = spacing.m),
                    horizontalArrangement = Arrangement.spacedBy(spacing.m),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has no content description because the label text beside it names
                    // the option.
                    Icon(
                        imageVector = if (selected == format) Icons.Rounded.CheckCircle
                            else Icons.Rounded.RadioButtonUnchecked,
                        contentDescription = null,
                        tint = if (selected == format) IxriLiaColor.brandGreen
                            else MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(format.label, style = BMFont.current.bodyLargeStrong)
                        Text(format.description, style = BMFont.current.caption,
                            color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }

            // Appears only while the caller passes a non-null message.
            if (errorMessage != null) {
                Text(errorMessage, style = BMFont.current.caption, color = MaterialTheme.colorScheme.error)
            }

            // Disabled while busy, so repeated taps cannot start a second export until the caller
            // clears busy.
            Button(
                onClick = { onExport(selected) },
                modifier = Modifier.fillMaxWidth().padding(top = spacing.s),
                enabled = !busy,
                colors = ButtonDefaults.buttonColors(containerColor = IxriLiaColor.brandGreen),
            ) {
                if (busy) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(end = spacing.s),
                        color = MaterialTheme.colorScheme.onPrimary,
                    )
                }
                Text("导出")
            }
        }
    }
}

/**
 * The authority must match a FileProvider declared in the manifest under this package-based name.
 * The file must also lie in a path that provider exposes, or getUriForFile throws
 * IllegalArgumentException.
 */
internal fun shareFile(context: Context, file: File, mimeType: String) {
    val authority = "${context.packageName}.fileprovider"
    val uri = FileProvider.getUriForFile(context, authority, file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = mimeType
        putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the content URI without holding any storage
        // permission.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // Passing a null title leaves the chooser heading to the system default.
    context.startActivity(Intent.createChooser(intent, null))
}
