/*
 * Declares the Room database over the species, name-mapping and frequency entities and exposes one
 * DAO per table.
 */
package com.ixrilia.android.core.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.ixrilia.android.core.data.database.dao.SpeciesDao
import com.ixrilia.android.core.data.database.dao.SpeciesFrequencyDao
import com.ixrilia.android.core.data.database.dao.SpeciesNameMappingDao
import com.ixrilia.android.core.data.database.entity.SpeciesEntity
import com.ixrilia.android.core.data.database.entity.SpeciesFrequencyEntity
import com.ixrilia.android.core.data.database.entity.SpeciesNameMappingEntity

@Database(
    entities = [SpeciesEntity::class, SpeciesFrequencyEntity::class, SpeciesNameMappingEntity::class],
    version = BirdsDatabase.SCHEMA_VERSION,
)
abstract class BirdsDatabase : RoomDatabase() {
    abstract fun speciesDao(): SpeciesDao
    abstract fun speciesNameMappingDao(): SpeciesNameMappingDao
    abstract fun speciesFrequencyDao(): SpeciesFrequencyDao

    companion object {
        /**
         * Relative asset path declared next to the schema version; nothing in this class reads it.
         */
        const val ASSET_PATH = "databases/birds.db"
        const val SCHEMA_VERSION = 1
    }
}
