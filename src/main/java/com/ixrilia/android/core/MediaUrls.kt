/*
 * Builds image and web page URLs for a species id from AppConfig base URLs; covers add a position
 * suffix, so cover("a") ends in /species-covers/a_1.jpg.
 */
package com.ixrilia.android.core

object MediaUrls {
    fun cover(speciesId: String, position: Int = 1): String =
        "${AppConfig.CDN_BASE_URL}/images/species-covers/${speciesId}_$position.jpg"

    fun thumbnail(speciesId: String): String =
        "${AppConfig.CDN_BASE_URL}/images/species-thumbnails/$speciesId.jpg"

    fun speciesDetail(speciesId: String): String =
        "${AppConfig.WEB_BASE_URL}/app/species/$speciesId"
}
