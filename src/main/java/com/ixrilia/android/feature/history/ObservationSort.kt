package com.ixrilia.android.feature.history

/**
 * Sort modes for the observations tab on the session detail page.
 *
 * - [Time]: keep the observations in their stored order (default).
 * - [Count]: most-recorded species first.
 * - [Alphabetical]: sort by species pinyin.
 * - [Taxonomic]: sort by taxonomic order → family → scientific name.
 */
enum class ObservationSort { Time, Count, Alphabetical, Taxonomic }
