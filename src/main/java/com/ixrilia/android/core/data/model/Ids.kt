/*
 * Generates random UUIDs as lowercase strings for use as string identifiers.
 */
package com.ixrilia.android.core.data.model

import java.util.UUID

object Ids {
    fun newUuid(): String = UUID.randomUUID().toString().lowercase()
}
