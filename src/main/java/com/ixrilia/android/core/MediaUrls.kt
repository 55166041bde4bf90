package com.ixrilia.android.core

object MediaUrls {
    /**
     * Position follows an underscore, so cover("a", 2) ends in a_2.jpg; ids are not URL-encoded.
     */
    fun cover(speciesId: String, position: Int = 1): String =
        "https://cdn.app.example/images/species-covers/${speciesId}_$position.jpg"

    fun thumbnail(speciesId: String): String =
        "https://cdn.app.example/images/species-thumbnails/$speciesId.jpg"

    fun speciesDetail(speciesId: String): String =
        "https://app.example/app/species/$speciesId"
}
