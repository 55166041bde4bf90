package com.ixrilia.android.core.cbr

/**
 * A CBR location split into its leading administrative names ("江苏省", "南京市") and the place
 * name left after them.
 */
data class CbrPlaceHint(
    val rawLocation: String,
    val placeName: String,
    val adminTokens: List<String>,
)
