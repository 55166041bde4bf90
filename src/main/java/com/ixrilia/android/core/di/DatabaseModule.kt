/*
 * Provides two Room databases as application-wide singletons and hands out their DAOs for
 * injection. BirdsDatabase is seeded from a bundled asset and serves the species, frequency and
 * name-mapping DAOs. RecordsDatabase starts empty, upgrades through MIGRATION_1_2, and serves the
 * session, observation, lifer override, hotspot cache and favorite DAOs. Each DAO provider is
 * unscoped but pulls its DAO from the one database instance.
 */
package com.ixrilia.android.core.di

import android.content.Context
import androidx.room.Room
import com.ixrilia.android.core.data.database.BirdsDatabase
import com.ixrilia.android.core.data.database.RecordsDatabase
import com.ixrilia.android.core.data.database.dao.FavoriteDao
import com.ixrilia.android.core.data.database.dao.HotspotCacheDao
import com.ixrilia.android.core.data.database.dao.LiferOverrideDao
import com.ixrilia.android.core.data.database.dao.ObservationDao
import com.ixrilia.android.core.data.database.dao.SessionDao
import com.ixrilia.android.core.data.database.dao.SpeciesDao
import com.ixrilia.android.core.data.database.dao.SpeciesFrequencyDao
import com.ixrilia.android.core.data.database.dao.SpeciesNameMappingDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideBirdsDatabase(
        @ApplicationContext context: Context
    ): BirdsDatabase {
        // On first open Room copies BirdsDatabase.ASSET_PATH into birds.db. If the schema version
        // later changes with no migration path, Room rebuilds the database instead of throwing.
        return Room.databaseBuilder(
            context,
            BirdsDatabase::class.java,
            "birds.db"
        )
            .createFromAsset(BirdsDatabase.ASSET_PATH)
            .fallbackToDestructiveMigration(true)
            .build()
    }

    @Provides
    @Singleton
    fun provideRecordsDatabase(
        @ApplicationContext context: Context
    ): RecordsDatabase {
        // Only the step from version 1 to 2 is covered. Any other version jump falls back to a
        // destructive rebuild that erases stored records, so each schema bump needs its own
        // migration added here.
        return Room.databaseBuilder(
            context,
            RecordsDatabase::class.java,
            "records.db"
        )
            .addMigrations(RecordsDatabase.MIGRATION_1_2)
            .fallbackToDestructiveMigration(true)
            .build()
    }

    /**
     * DAO providers carry no scope. Each injection asks the singleton database again, and the
     * database hands back its DAO.
     */
    @Provides
    fun provideSpeciesDao(db: BirdsDatabase): SpeciesDao = db.speciesDao()

    @Provides
    fun provideSpeciesFrequencyDao(db: BirdsDatabase): SpeciesFrequencyDao = db.speciesFrequencyDao()

    @Provides
    fun provideSpeciesNameMappingDao(db: BirdsDatabase): SpeciesNameMappingDao = db.speciesNameMappingDao()

    @Provides
    fun provideSessionDao(db: RecordsDatabase): SessionDao = db.sessionDao()

    @Provides
    fun provideObservationDao(db: RecordsDatabase): ObservationDao = db.observationDao()

    @Provides
    fun provideLiferOverrideDao(db: RecordsDatabase): LiferOverrideDao = db.liferOverrideDao()

    @Provides
    fun provideHotspotCacheDao(db: RecordsDatabase): HotspotCacheDao = db.hotspotCacheDao()

    @Provides
    fun provideFavoriteDao(db: RecordsDatabase): FavoriteDao = db.favoriteDao()
}
