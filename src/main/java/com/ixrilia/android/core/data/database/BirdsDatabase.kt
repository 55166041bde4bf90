package com.ixrilia.android.core.data.database

import androidx.room.RoomDatabase

import com.ixrilia.android.core.data.database.dao.SpeciesDao
import com.ixrilia.android.core.data.database.dao.SpeciesFrequencyDao
import com.ixrilia.android.core.data.database.dao.SpeciesNameMappingDao

/**
 * Room generates the implementation of this class and of each abstract DAO getter below.
 */
abstract class BirdsDatabase : RoomDatabase() {
    abstract fun speciesDao(): SpeciesDao
    abstract fun speciesNameMappingDao(): SpeciesNameMappingDao
    abstract fun speciesFrequencyDao(): SpeciesFrequencyDao

    companion object {
        const val ASSET_PATH = "databases/birds.db"
        const val SCHEMA_VERSION = 1
    }
}
