/*
 * Share request sent from web content; missing fields decode to empty strings.
 */
package com.ixrilia.android.feature.speciesdetail

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeSharePayload(
    val title: String = "",
    val url: String = "",
)
