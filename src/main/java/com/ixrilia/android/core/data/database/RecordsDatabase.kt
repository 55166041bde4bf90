/*
 * Declares the Room database for birding records: sessions, observations, hotspot cache, lifer
 * overrides and favorites. It has one DAO accessor per area, and CommonConverters handles column
 * types that cannot be stored directly. The schema stands at version 2, and MIGRATION_1_2 brings a
 * version-1 file forward by adding one column.
 */
package com.ixrilia.android.core.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixrilia.android.core.data.database.dao.FavoriteDao
import com.ixrilia.android.core.data.database.dao.HotspotCacheDao
import com.ixrilia.android.core.data.database.dao.LiferOverrideDao
import com.ixrilia.android.core.data.database.dao.ObservationDao
import com.ixrilia.android.core.data.database.dao.SessionDao
import com.ixrilia.android.core.data.database.converter.CommonConverters
import com.ixrilia.android.core.data.database.entity.BirdingSessionEntity
import com.ixrilia.android.core.data.database.entity.FavoriteEntity
import com.ixrilia.android.core.data.database.entity.HotspotCacheEntity
import com.ixrilia.android.core.data.database.entity.LiferOverrideEntity
import com.ixrilia.android.core.data.database.entity.ObservationEntity

@Database(
    entities = [
        BirdingSessionEntity::class,
        ObservationEntity::class,
        HotspotCacheEntity::class,
        LiferOverrideEntity::class,
        FavoriteEntity::class,
    ],
    version = 2,
)
@TypeConverters(CommonConverters::class)
abstract class RecordsDatabase : RoomDatabase() {
    abstract fun observationDao(): ObservationDao
    abstract fun sessionDao(): SessionDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun hotspotCacheDao(): HotspotCacheDao
    abstract fun liferOverrideDao(): LiferOverrideDao

    companion object {
        /** v1 → v2：为 birding_sessions 表新增 pause_segments TEXT 列 */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column is added as nullable TEXT with no default, so existing session rows
                // read null for pause_segments; the migration works only if it is registered with
                // the database builder.
                db.execSQL("ALTER TABLE birding_sessions ADD COLUMN pause_segments TEXT")
            }
        }
    }
}
