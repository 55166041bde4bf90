package com.ixrilia.android.core.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.ixrilia.android.core.data.database.dao.FavoriteDao
import com.ixrilia.android.core.data.database.dao.FavoriteDao_Impl
import com.ixrilia.android.core.data.database.dao.HotspotCacheDao
import com.ixrilia.android.core.data.database.dao.HotspotCacheDao_Impl
import com.ixrilia.android.core.data.database.dao.LiferOverrideDao
import com.ixrilia.android.core.data.database.dao.LiferOverrideDao_Impl
import com.ixrilia.android.core.data.database.dao.ObservationDao
import com.ixrilia.android.core.data.database.dao.ObservationDao_Impl
import com.ixrilia.android.core.data.database.dao.SessionDao
import com.ixrilia.android.core.data.database.dao.SessionDao_Impl

import javax.annotation.processing.Generated
import kotlin.Lazy
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RecordsDatabase_Impl : RecordsDatabase() {
  private val _sessionDao: Lazy<SessionDao> = lazy {
    SessionDao_Impl(this)
  }

  private val _observationDao: Lazy<ObservationDao> = lazy {
    ObservationDao_Impl(this)
  }

  private val _hotspotCacheDao: Lazy<HotspotCacheDao> = lazy {
    HotspotCacheDao_Impl(this)
  }

  private val _liferOverrideDao: Lazy<LiferOverrideDao> = lazy {
    LiferOverrideDao_Impl(this)
  }

  private val _favoriteDao: Lazy<FavoriteDao> = lazy {
    FavoriteDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "986f3562f43102126f3e397e10bbda9b", "707714b2d603513be7778746967d6cf4") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `birding_sessions` (`id` TEXT NOT NULL, `location_name` TEXT NOT NULL, `hotspot_id` TEXT, `start_time` TEXT NOT NULL, `end_time` TEXT, `companion_count` INTEGER, `is_complete` INTEGER NOT NULL, `notes` TEXT, `gps_track_data` BLOB, `status` TEXT NOT NULL, `pause_segments` TEXT, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `cloud_synced_at` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_birding_sessions_start_time` ON `birding_sessions` (`start_time`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `observations` (`id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `species_id` TEXT NOT NULL, `count` INTEGER NOT NULL, `recorded_at` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `cloud_synced_at` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`session_id`) REFERENCES `birding_sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_observations_session_id` ON `observations` (`session_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_observations_species_id` ON `observations` (`species_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hotspots_cache` (`id` TEXT NOT NULL, `ebird_loc_id` TEXT, `name` TEXT NOT NULL, `name_zh` TEXT, `name_en` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `level0_gid` TEXT, `level0_name` TEXT, `level1_gid` TEXT, `level1_name` TEXT, `level2_gid` TEXT, `level2_name` TEXT, `level3_gid` TEXT, `level3_name` TEXT, `country_code` TEXT, `state_province` TEXT, `species_count` INTEGER NOT NULL, `observation_count` INTEGER NOT NULL, `is_custom` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `cloud_synced_at` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_hotspots_cache_lat_lon` ON `hotspots_cache` (`latitude`, `longitude`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lifer_overrides` (`species_id` TEXT NOT NULL, `override_date` TEXT, `is_before_records` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `cloud_synced_at` INTEGER, PRIMARY KEY(`species_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`species_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `cloud_synced_at` INTEGER, PRIMARY KEY(`species_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '986f3562f43102126f3e397e10bbda9b')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `birding_sessions`")
        connection.execSQL("DROP TABLE IF EXISTS `observations`")
        connection.execSQL("DROP TABLE IF EXISTS `hotspots_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `lifer_overrides`")
        connection.execSQL("DROP TABLE IF EXISTS `favorites`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsBirdingSessions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBirdingSessions.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("location_name", TableInfo.Column("location_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("hotspot_id", TableInfo.Column("hotspot_id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("start_time", TableInfo.Column("start_time", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("end_time", TableInfo.Column("end_time", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("companion_count", TableInfo.Column("companion_count", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("is_complete", TableInfo.Column("is_complete", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("gps_track_data", TableInfo.Column("gps_track_data", "BLOB",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("pause_segments", TableInfo.Column("pause_segments", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("deleted_at", TableInfo.Column("deleted_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBirdingSessions.put("cloud_synced_at", TableInfo.Column("cloud_synced_at", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBirdingSessions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBirdingSessions: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBirdingSessions.add(TableInfo.Index("idx_birding_sessions_start_time", false,
            listOf("start_time"), listOf("ASC")))
        val _infoBirdingSessions: TableInfo = TableInfo("birding_sessions", _columnsBirdingSessions,
            _foreignKeysBirdingSessions, _indicesBirdingSessions)
        val _existingBirdingSessions: TableInfo = read(connection, "birding_sessions")
        if (!_infoBirdingSessions.equals(_existingBirdingSessions)) {
          return ValidationResult(false, """
              |birding_sessions(com.ixrilia.android.core.data.database.entity.BirdingSessionEntity).
              | Expected:
              |""".trimMargin() + _infoBirdingSessions + """
              |
              | Found:
              |""".trimMargin() + _existingBirdingSessions)
        }
        val _columnsObservations: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsObservations.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservations.put("session_id", TableInfo.Column("session_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservations.put("species_id", TableInfo.Column("species_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservations.put("count", TableInfo.Column("count", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservations.put("recorded_at", TableInfo.Column("recorded_at", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservations.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservations.put("deleted_at", TableInfo.Column("deleted_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservations.put("cloud_synced_at", TableInfo.Column("cloud_synced_at", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysObservations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysObservations.add(TableInfo.ForeignKey("birding_sessions", "CASCADE", "NO ACTION",
            listOf("session_id"), listOf("id")))
        val _indicesObservations: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesObservations.add(TableInfo.Index("idx_observations_session_id", false,
            listOf("session_id"), listOf("ASC")))
        _indicesObservations.add(TableInfo.Index("idx_observations_species_id", false,
            listOf("species_id"), listOf("ASC")))
        val _infoObservations: TableInfo = TableInfo("observations", _columnsObservations,
            _foreignKeysObservations, _indicesObservations)
        val _existingObservations: TableInfo = read(connection, "observations")
        if (!_infoObservations.equals(_existingObservations)) {
          return ValidationResult(false, """
              |observations(com.ixrilia.android.core.data.database.entity.ObservationEntity).
              | Expected:
              |""".trimMargin() + _infoObservations + """
              |
              | Found:
              |""".trimMargin() + _existingObservations)
        }
        val _columnsHotspotsCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHotspotsCache.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("ebird_loc_id", TableInfo.Column("ebird_loc_id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("name_zh", TableInfo.Column("name_zh", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("name_en", TableInfo.Column("name_en", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("level0_gid", TableInfo.Column("level0_gid", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("level0_name", TableInfo.Column("level0_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("level1_gid", TableInfo.Column("level1_gid", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("level1_name", TableInfo.Column("level1_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("level2_gid", TableInfo.Column("level2_gid", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("level2_name", TableInfo.Column("level2_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("level3_gid", TableInfo.Column("level3_gid", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("level3_name", TableInfo.Column("level3_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("state_province", TableInfo.Column("state_province", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("species_count", TableInfo.Column("species_count", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("observation_count", TableInfo.Column("observation_count",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("is_custom", TableInfo.Column("is_custom", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("deleted_at", TableInfo.Column("deleted_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotspotsCache.put("cloud_synced_at", TableInfo.Column("cloud_synced_at", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHotspotsCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHotspotsCache: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesHotspotsCache.add(TableInfo.Index("idx_hotspots_cache_lat_lon", false,
            listOf("latitude", "longitude"), listOf("ASC", "ASC")))
        val _infoHotspotsCache: TableInfo = TableInfo("hotspots_cache", _columnsHotspotsCache,
            _foreignKeysHotspotsCache, _indicesHotspotsCache)
        val _existingHotspotsCache: TableInfo = read(connection, "hotspots_cache")
        if (!_infoHotspotsCache.equals(_existingHotspotsCache)) {
          return ValidationResult(false, """
              |hotspots_cache(com.ixrilia.android.core.data.database.entity.HotspotCacheEntity).
              | Expected:
              |""".trimMargin() + _infoHotspotsCache + """
              |
              | Found:
              |""".trimMargin() + _existingHotspotsCache)
        }
        val _columnsLiferOverrides: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLiferOverrides.put("species_id", TableInfo.Column("species_id", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiferOverrides.put("override_date", TableInfo.Column("override_date", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiferOverrides.put("is_before_records", TableInfo.Column("is_before_records",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiferOverrides.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiferOverrides.put("deleted_at", TableInfo.Column("deleted_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiferOverrides.put("cloud_synced_at", TableInfo.Column("cloud_synced_at", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiferOverrides: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLiferOverrides: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLiferOverrides: TableInfo = TableInfo("lifer_overrides", _columnsLiferOverrides,
            _foreignKeysLiferOverrides, _indicesLiferOverrides)
        val _existingLiferOverrides: TableInfo = read(connection, "lifer_overrides")
        if (!_infoLiferOverrides.equals(_existingLiferOverrides)) {
          return ValidationResult(false, """
              |lifer_overrides(com.ixrilia.android.core.data.database.entity.LiferOverrideEntity).
              | Expected:
              |""".trimMargin() + _infoLiferOverrides + """
              |
              | Found:
              |""".trimMargin() + _existingLiferOverrides)
        }
        val _columnsFavorites: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavorites.put("species_id", TableInfo.Column("species_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("deleted_at", TableInfo.Column("deleted_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("cloud_synced_at", TableInfo.Column("cloud_synced_at", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavorites: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavorites: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavorites: TableInfo = TableInfo("favorites", _columnsFavorites,
            _foreignKeysFavorites, _indicesFavorites)
        val _existingFavorites: TableInfo = read(connection, "favorites")
        if (!_infoFavorites.equals(_existingFavorites)) {
          return ValidationResult(false, """
              |favorites(com.ixrilia.android.core.data.database.entity.FavoriteEntity).
              | Expected:
              |""".trimMargin() + _infoFavorites + """
              |
              | Found:
              |""".trimMargin() + _existingFavorites)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "birding_sessions",
        "observations", "hotspots_cache", "lifer_overrides", "favorites")
  }

  public override fun clearAllTables() {
    super.performClear(true, "birding_sessions", "observations", "hotspots_cache", "lifer_overrides",
        "favorites")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SessionDao::class, SessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ObservationDao::class, ObservationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HotspotCacheDao::class, HotspotCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LiferOverrideDao::class, LiferOverrideDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteDao::class, FavoriteDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun sessionDao(): SessionDao = _sessionDao.value

  public override fun observationDao(): ObservationDao = _observationDao.value

  public override fun hotspotCacheDao(): HotspotCacheDao = _hotspotCacheDao.value

  public override fun liferOverrideDao(): LiferOverrideDao = _liferOverrideDao.value

  public override fun favoriteDao(): FavoriteDao = _favoriteDao.value
}
