/*
 * Room type converters that store a kotlin.time Instant as its ISO-8601 string and parse it back,
 * passing null through unchanged.
 */
package com.ixrilia.android.core.data.database.converter

import androidx.room.TypeConverter
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
class CommonConverters {
    @TypeConverter
    fun instantToString(value: Instant?): String? = value?.toString()

    @TypeConverter
    fun stringToInstant(value: String?): Instant? = value?.let { Instant.parse(it) }
}
