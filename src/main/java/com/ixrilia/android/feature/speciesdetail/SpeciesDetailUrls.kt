/*
 * Builds species detail page URLs on the configured web base URL.
 */
package com.ixrilia.android.feature.speciesdetail

import android.net.Uri
import com.ixrilia.android.core.AppConfig

internal object SpeciesDetailUrls {
    fun detail(speciesId: String): String {
        // Encoding keeps reserved characters such as slashes inside one path segment.
        val encodedId = Uri.encode(speciesId)
        return "${AppConfig.WEB_BASE_URL.trimEnd('/')}/app/species/$encodedId"
    }
}
