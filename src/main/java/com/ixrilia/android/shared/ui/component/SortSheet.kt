/*
 * Shows a modal bottom sheet that lists sort options of any type, with a title, one tappable row
 * per item and a closing button. The caller owns all state: tapping a row only reports the item
 * through onSelect, and the check mark moves only when the caller passes a new selected value. The
 * sheet closes only through onDismiss, which fires from the button or from the sheet's own dismiss
 * request.
 */
package com.ixrilia.android.shared.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> SortSheet(
    list: List<T>,
    selected: T,
    label: (T) -> String,
    onSelect: (T) -> Unit,
    onDismiss: () -> Unit,
) {
    val spacing = BMSpacing.current
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.base).padding(bottom = spacing.xl),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "排序方式",
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // An empty list leaves only the title and the button. Each row is clipped before it is
            // made clickable, so the press ripple follows the rounded corners. The padding comes
            // after clickable, so it counts as part of the touch area.
            list.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(BMRadius.current.md))
                        .clickable { onSelect(item) }
                        .padding(horizontal = spacing.m, vertical = spacing.s10),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing.s),
                ) {
                    // weight(1f) gives the label all the free width, which pushes the check icon
                    // to the row's end.
                    Text(
                        label(item),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.weight(1f),
                    )
                    // Mark the currently selected option
                    if (selected == item) {
                        // Matching uses equals, so every list item equal to selected gets a check,
                        // duplicates included.
                        Icon(Icons.Rounded.Check, contentDescription = null, tint = IxriLiaColor.brandGreen)
                    }
                }
            }
            // align(End) comes from the Column scope and puts the button on the right, overriding
            // the Column's Start alignment for this child only.
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                Text("完成", color = IxriLiaColor.brandGreen)
            }
        }
    }
}
