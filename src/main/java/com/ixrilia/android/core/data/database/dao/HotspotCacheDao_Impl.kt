/*
 * Reads and writes the hotspot cache by running SQL directly on a RoomDatabase. All writes of
 * whole rows go through one upsert adapter. Each read prepares a statement, binds its arguments by
 * position, steps through the rows and maps the columns into HotspotCacheEntity, VisitedHotspotRaw
 * or VisitedStatsRaw. Suspending reads run through performSuspending as read-only work outside a
 * transaction, and writes run as writable work inside one. observeAll wraps the same row mapping
 * in a Flow that runs again when hotspots_cache changes. Every read that touches hotspots_cache
 * filters on deleted_at IS NULL, so softDeleteCustomById hides rows, and an upsert that carries a
 * null deletedAt makes them visible again.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.ixrilia.android.core.data.database.entity.HotspotCacheEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

/**
 * Holds one RoomDatabase and one upsert adapter, both set once in init. Every method borrows a
 * connection for a single call and closes its prepared statement in a finally block, so no
 * statement outlives the call that prepared it. No type converters are used, because booleans and
 * nullable values are converted by hand in the bind and read code.
 */
@Suppress("UNCHECKED_CAST")
public class HotspotCacheDao_Impl(
  __db: RoomDatabase,
) : HotspotCacheDao {
  /**
   * The database whose connections every method borrows. Statements are prepared from the
   * connection passed to each block and are never kept between calls.
   */
  private val __db: RoomDatabase

  /**
   * Shared by upsert and upsertAll. It first runs the INSERT adapter. If that fails on a
   * primary-key or unique conflict, it runs the UPDATE adapter for the same entity, so an existing
   * id is overwritten column by column instead of being duplicated.
   */
  private val __upsertAdapterOfHotspotCacheEntity: EntityUpsertAdapter<HotspotCacheEntity>
  /**
   * Both inner adapters bind the same 23 columns in the same order as their SQL text. A new column
   * on HotspotCacheEntity needs the column list, the placeholder list and both bind methods
   * extended together, or values shift into the wrong columns.
   */
  init {
    this.__db = __db
    this.__upsertAdapterOfHotspotCacheEntity = EntityUpsertAdapter<HotspotCacheEntity>(object : EntityInsertAdapter<HotspotCacheEntity>() {
      // A plain INSERT with no conflict clause, so a duplicate id raises a constraint error. The
      // upsert adapter relies on that error to switch to the update path.
      protected override fun createQuery(): String = "INSERT INTO `hotspots_cache` (`id`,`ebird_loc_id`,`name`,`name_zh`,`name_en`,`latitude`,`longitude`,`level0_gid`,`level0_name`,`level1_gid`,`level1_name`,`level2_gid`,`level2_name`,`level3_gid`,`level3_name`,`country_code`,`state_province`,`species_count`,`observation_count`,`is_custom`,`updated_at`,`deleted_at`,`cloud_synced_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based and follow the column list above. For example, id is 1,
      // latitude and longitude are 6 and 7, is_custom is 20 and cloud_synced_at is 23.
      protected override fun bind(statement: SQLiteStatement, entity: HotspotCacheEntity) {
        statement.bindText(1, entity.id)
        val _tmpEbirdLocId: String? = entity.ebirdLocId
        // A Kotlin null is written as SQL NULL through bindNull, because bindText only accepts a
        // non-null string. Every nullable property below uses this same null-or-value branch.
        if (_tmpEbirdLocId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpEbirdLocId)
        }
        statement.bindText(3, entity.name)
        val _tmpNameZh: String? = entity.nameZh
        if (_tmpNameZh == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNameZh)
        }
        val _tmpNameEn: String? = entity.nameEn
        if (_tmpNameEn == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpNameEn)
        }
        // latitude and longitude are non-null Doubles and are bound directly. fetchNear filters
        // and orders on these two columns.
        statement.bindDouble(6, entity.latitude)
        statement.bindDouble(7, entity.longitude)
        val _tmpLevel0Gid: String? = entity.level0Gid
        if (_tmpLevel0Gid == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLevel0Gid)
        }
        val _tmpLevel0Name: String? = entity.level0Name
        if (_tmpLevel0Name == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLevel0Name)
        }
        val _tmpLevel1Gid: String? = entity.level1Gid
        if (_tmpLevel1Gid == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLevel1Gid)
        }
        val _tmpLevel1Name: String? = entity.level1Name
        if (_tmpLevel1Name == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLevel1Name)
        }
        val _tmpLevel2Gid: String? = entity.level2Gid
        if (_tmpLevel2Gid == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLevel2Gid)
        }
        val _tmpLevel2Name: String? = entity.level2Name
        if (_tmpLevel2Name == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLevel2Name)
        }
        val _tmpLevel3Gid: String? = entity.level3Gid
        if (_tmpLevel3Gid == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpLevel3Gid)
        }
        val _tmpLevel3Name: String? = entity.level3Name
        if (_tmpLevel3Name == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLevel3Name)
        }
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCountryCode)
        }
        val _tmpStateProvince: String? = entity.stateProvince
        if (_tmpStateProvince == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpStateProvince)
        }
        // The Int counts are widened to Long for binding, and the readers narrow them back with
        // toInt.
        statement.bindLong(18, entity.speciesCount.toLong())
        statement.bindLong(19, entity.observationCount.toLong())
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, and the
        // queries filter with is_custom = 1 or is_custom = 0.
        val _tmp: Int = if (entity.isCustom) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        // updatedAt is non-null and always bound. deletedAt and cloudSyncedAt below may be NULL,
        // and a NULL deleted_at is what keeps a row visible to the read queries.
        statement.bindLong(21, entity.updatedAt)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpDeletedAt)
        }
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpCloudSyncedAt)
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<HotspotCacheEntity>() {
      // This is the update path of the upsert. Every column, including deleted_at and
      // cloud_synced_at, is replaced by the entity's value. Upserting an entity whose deletedAt is
      // null therefore clears an earlier soft delete for that id.
      protected override fun createQuery(): String = "UPDATE `hotspots_cache` SET `id` = ?,`ebird_loc_id` = ?,`name` = ?,`name_zh` = ?,`name_en` = ?,`latitude` = ?,`longitude` = ?,`level0_gid` = ?,`level0_name` = ?,`level1_gid` = ?,`level1_name` = ?,`level2_gid` = ?,`level2_name` = ?,`level3_gid` = ?,`level3_name` = ?,`country_code` = ?,`state_province` = ?,`species_count` = ?,`observation_count` = ?,`is_custom` = ?,`updated_at` = ?,`deleted_at` = ?,`cloud_synced_at` = ? WHERE `id` = ?"

      // Binds the same 23 values in the same order as the insert, then binds the id again as
      // parameter 24 for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: HotspotCacheEntity) {
        statement.bindText(1, entity.id)
        val _tmpEbirdLocId: String? = entity.ebirdLocId
        if (_tmpEbirdLocId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpEbirdLocId)
        }
        statement.bindText(3, entity.name)
        val _tmpNameZh: String? = entity.nameZh
        if (_tmpNameZh == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNameZh)
        }
        val _tmpNameEn: String? = entity.nameEn
        if (_tmpNameEn == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpNameEn)
        }
        statement.bindDouble(6, entity.latitude)
        statement.bindDouble(7, entity.longitude)
        val _tmpLevel0Gid: String? = entity.level0Gid
        if (_tmpLevel0Gid == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLevel0Gid)
        }
        val _tmpLevel0Name: String? = entity.level0Name
        if (_tmpLevel0Name == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLevel0Name)
        }
        val _tmpLevel1Gid: String? = entity.level1Gid
        if (_tmpLevel1Gid == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLevel1Gid)
        }
        val _tmpLevel1Name: String? = entity.level1Name
        if (_tmpLevel1Name == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLevel1Name)
        }
        val _tmpLevel2Gid: String? = entity.level2Gid
        if (_tmpLevel2Gid == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLevel2Gid)
        }
        val _tmpLevel2Name: String? = entity.level2Name
        if (_tmpLevel2Name == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLevel2Name)
        }
        val _tmpLevel3Gid: String? = entity.level3Gid
        if (_tmpLevel3Gid == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpLevel3Gid)
        }
        val _tmpLevel3Name: String? = entity.level3Name
        if (_tmpLevel3Name == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpLevel3Name)
        }
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCountryCode)
        }
        val _tmpStateProvince: String? = entity.stateProvince
        if (_tmpStateProvince == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpStateProvince)
        }
        statement.bindLong(18, entity.speciesCount.toLong())
        statement.bindLong(19, entity.observationCount.toLong())
        val _tmp: Int = if (entity.isCustom) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        statement.bindLong(21, entity.updatedAt)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpDeletedAt)
        }
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpCloudSyncedAt)
        }
        // Parameter 24 feeds WHERE id = ?. SET id receives the same value at parameter 1, so the
        // primary key never changes through this path.
        statement.bindText(24, entity.id)
      }
    }
    )
  }

  /**
   * Runs as writable work inside a transaction (read-only false, transaction true), so the insert
   * attempt and any fallback update happen together.
   */
  public override suspend fun upsert(entity: HotspotCacheEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfHotspotCacheEntity.upsert(_connection, entity)
  }

  /**
   * Each entity in the list goes through the same insert-then-update logic inside one transaction,
   * and an empty list writes nothing. An exception on any entity leaves performSuspending, and the
   * surrounding transaction is not committed.
   */
  public override suspend fun upsertAll(entities: List<HotspotCacheEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfHotspotCacheEntity.upsert(_connection, entities)
  }

  /**
   * Returns one row per hotspot that is not soft-deleted and has at least one completed,
   * non-deleted session. Each row carries the number of such sessions and the latest start_time
   * among them. Sessions whose hotspot_id has no row in hotspots_cache drop out of the inner join.
   * Example: hotspot A has 3 sessions, last started at T1; hotspot B has 3 sessions, last started
   * at T2, which is later than T1; hotspot C has 1 session. The result order is B, A, C.
   */
  public override suspend fun fetchVisitedHotspots(): List<VisitedHotspotRaw> {
    // The query groups by s.hotspot_id but selects bare h columns. This works because the join
    // ties h.id to s.hotspot_id, so every row in a group carries the same hotspot values, and
    // SQLite accepts such bare columns.
    val _sql: String = """
        SELECT h.id, h.ebird_loc_id, h.name, h.name_zh, h.name_en,
               h.latitude, h.longitude,
               h.level0_gid, h.level0_name, h.level1_gid, h.level1_name,
               h.level2_gid, h.level2_name, h.level3_gid, h.level3_name,
               h.country_code, h.state_province,
               h.species_count, h.observation_count, h.is_custom,
               COUNT(s.id) AS visit_count,
               MAX(s.start_time) AS last_visited_at
        FROM birding_sessions s
        JOIN hotspots_cache h ON h.id = s.hotspot_id
        WHERE s.status = 'completed' AND s.deleted_at IS NULL
          AND s.hotspot_id IS NOT NULL AND h.deleted_at IS NULL
        GROUP BY s.hotspot_id
        ORDER BY visit_count DESC, last_visited_at DESC
        """
    // Read-only, no transaction. The columns are read by fixed position, 0 to 21, not by name, so
    // the order of the SELECT list must match the reads below. Moving or inserting a column shifts
    // every later index.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<VisitedHotspotRaw> = mutableListOf()
        // Each step moves to the next group. When step returns false the loop ends, and an empty
        // result gives an empty list.
        while (_stmt.step()) {
          val _item: VisitedHotspotRaw
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpEbirdLocId: String?
          if (_stmt.isNull(1)) {
            _tmpEbirdLocId = null
          } else {
            _tmpEbirdLocId = _stmt.getText(1)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpNameZh: String?
          if (_stmt.isNull(3)) {
            _tmpNameZh = null
          } else {
            _tmpNameZh = _stmt.getText(3)
          }
          val _tmpNameEn: String?
          if (_stmt.isNull(4)) {
            _tmpNameEn = null
          } else {
            _tmpNameEn = _stmt.getText(4)
          }
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(5)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(6)
          val _tmpLevel0Gid: String?
          if (_stmt.isNull(7)) {
            _tmpLevel0Gid = null
          } else {
            _tmpLevel0Gid = _stmt.getText(7)
          }
          val _tmpLevel0Name: String?
          if (_stmt.isNull(8)) {
            _tmpLevel0Name = null
          } else {
            _tmpLevel0Name = _stmt.getText(8)
          }
          val _tmpLevel1Gid: String?
          if (_stmt.isNull(9)) {
            _tmpLevel1Gid = null
          } else {
            _tmpLevel1Gid = _stmt.getText(9)
          }
          val _tmpLevel1Name: String?
          if (_stmt.isNull(10)) {
            _tmpLevel1Name = null
          } else {
            _tmpLevel1Name = _stmt.getText(10)
          }
          val _tmpLevel2Gid: String?
          if (_stmt.isNull(11)) {
            _tmpLevel2Gid = null
          } else {
            _tmpLevel2Gid = _stmt.getText(11)
          }
          val _tmpLevel2Name: String?
          if (_stmt.isNull(12)) {
            _tmpLevel2Name = null
          } else {
            _tmpLevel2Name = _stmt.getText(12)
          }
          val _tmpLevel3Gid: String?
          if (_stmt.isNull(13)) {
            _tmpLevel3Gid = null
          } else {
            _tmpLevel3Gid = _stmt.getText(13)
          }
          val _tmpLevel3Name: String?
          if (_stmt.isNull(14)) {
            _tmpLevel3Name = null
          } else {
            _tmpLevel3Name = _stmt.getText(14)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(15)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(15)
          }
          val _tmpStateProvince: String?
          if (_stmt.isNull(16)) {
            _tmpStateProvince = null
          } else {
            _tmpStateProvince = _stmt.getText(16)
          }
          val _tmpSpeciesCount: Int
          // species_count and observation_count come back as Long and are narrowed with toInt,
          // which keeps the low 32 bits of the stored value.
          _tmpSpeciesCount = _stmt.getLong(17).toInt()
          val _tmpObservationCount: Int
          _tmpObservationCount = _stmt.getLong(18).toInt()
          val _tmpIsCustom: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(19).toInt()
          // Any nonzero stored value maps to true, so only 0 reads as false.
          _tmpIsCustom = _tmp != 0
          val _tmpVisitCount: Int
          // visit_count is COUNT(s.id) over an inner join, so it is at least 1 for every returned
          // row.
          _tmpVisitCount = _stmt.getLong(20).toInt()
          val _tmpLastVisitedAt: String
          // The MAX(start_time) aggregate is read as text, so the caller receives the string form
          // of the latest start_time. SQLite converts a numeric value to text on this read.
          _tmpLastVisitedAt = _stmt.getText(21)
          _item = VisitedHotspotRaw(_tmpId,_tmpEbirdLocId,_tmpName,_tmpNameZh,_tmpNameEn,_tmpLatitude,_tmpLongitude,_tmpLevel0Gid,_tmpLevel0Name,_tmpLevel1Gid,_tmpLevel1Name,_tmpLevel2Gid,_tmpLevel2Name,_tmpLevel3Gid,_tmpLevel3Name,_tmpCountryCode,_tmpStateProvince,_tmpSpeciesCount,_tmpObservationCount,_tmpIsCustom,_tmpVisitCount,_tmpLastVisitedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the distinct visited hotspots and the distinct level2_gid and level3_gid values among
   * them. It applies the same completed and not-deleted filters as fetchVisitedHotspots.
   * COUNT(DISTINCT ...) skips NULL values, so hotspots with no level2_gid add nothing to
   * city_count, while an empty string counts as one value. Example: visited hotspots with level2
   * values X, X, NULL and Y give total_count 4 and city_count 2.
   */
  public override suspend fun fetchVisitedStats(): VisitedStatsRaw {
    val _sql: String = """
        SELECT COUNT(DISTINCT s.hotspot_id) AS total_count,
               COUNT(DISTINCT h.level2_gid) AS city_count,
               COUNT(DISTINCT h.level3_gid) AS district_count
        FROM birding_sessions s
        JOIN hotspots_cache h ON h.id = s.hotspot_id
        WHERE s.status = 'completed' AND s.deleted_at IS NULL AND s.hotspot_id IS NOT NULL
          AND h.deleted_at IS NULL
        """
    // The three counts are read by position 0, 1 and 2, in the order they appear in the SELECT
    // list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: VisitedStatsRaw
        // An aggregate query without GROUP BY yields exactly one row even when no session matches,
        // and that row holds three zeros. The error branch below is reached only if no row comes
        // back at all.
        if (_stmt.step()) {
          val _tmpTotalCount: Int
          _tmpTotalCount = _stmt.getLong(0).toInt()
          val _tmpCityCount: Int
          _tmpCityCount = _stmt.getLong(1).toInt()
          val _tmpDistrictCount: Int
          _tmpDistrictCount = _stmt.getLong(2).toInt()
          _result = VisitedStatsRaw(_tmpTotalCount,_tmpCityCount,_tmpDistrictCount)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.ixrilia.android.core.`data`.database.dao.VisitedStatsRaw'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts every non-deleted session for the hotspot whatever its status, unlike the visited
   * queries, which require status 'completed'. It does not read hotspots_cache, so a hotspot id
   * that is soft-deleted or absent from the cache can still return a nonzero count.
   */
  public override suspend fun countSessionsByHotspotId(hotspotId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM birding_sessions WHERE hotspot_id = ? AND deleted_at IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, hotspotId)
        val _result: Int
        // COUNT(*) always returns one row, so the 0 fallback only guards the case where step finds
        // nothing.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps non-deleted rows inside an inclusive latitude and longitude box, orders them by squared
   * distance in raw degrees from the given centre, and returns the first limit rows. Example: with
   * the centre at 25.0, 121.5, a hotspot at 25.03, 121.54 scores 0.0009 + 0.0016 = 0.0025 and
   * ranks ahead of one at 25.06, 121.5, which scores 0.0036. BETWEEN needs the minimum to be no
   * greater than the maximum, so a box with minLongitude above maxLongitude matches nothing.
   */
  public override suspend fun fetchNear(
    minLatitude: Double,
    maxLatitude: Double,
    minLongitude: Double,
    maxLongitude: Double,
    latitude: Double,
    longitude: Double,
    limit: Int,
  ): List<HotspotCacheEntity> {
    // The ordering weights a degree of latitude and a degree of longitude equally and uses no
    // square root, because squared values keep the same order.
    val _sql: String = """
        SELECT * FROM hotspots_cache
        WHERE deleted_at IS NULL
          AND latitude BETWEEN ? AND ?
          AND longitude BETWEEN ? AND ?
        ORDER BY (latitude - ?) * (latitude - ?) + (longitude - ?) * (longitude - ?)
        LIMIT ?
        """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The four box bounds fill parameters 1 to 4. The centre fills parameters 5 to 8, because
        // latitude and longitude each appear twice in the ORDER BY expression. The limit is
        // parameter 9.
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, minLatitude)
        _argIndex = 2
        _stmt.bindDouble(_argIndex, maxLatitude)
        _argIndex = 3
        _stmt.bindDouble(_argIndex, minLongitude)
        _argIndex = 4
        _stmt.bindDouble(_argIndex, maxLongitude)
        _argIndex = 5
        _stmt.bindDouble(_argIndex, latitude)
        _argIndex = 6
        _stmt.bindDouble(_argIndex, latitude)
        _argIndex = 7
        _stmt.bindDouble(_argIndex, longitude)
        _argIndex = 8
        _stmt.bindDouble(_argIndex, longitude)
        _argIndex = 9
        // In SQLite a negative LIMIT means no limit, and a LIMIT of 0 returns no rows.
        _stmt.bindLong(_argIndex, limit.toLong())
        // SELECT * returns columns in the table's own order, so each index is looked up by name
        // once before the loop. getColumnIndexOrThrow throws if a named column is absent from the
        // result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEbirdLocId: Int = getColumnIndexOrThrow(_stmt, "ebird_loc_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameZh: Int = getColumnIndexOrThrow(_stmt, "name_zh")
        val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "name_en")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLevel0Gid: Int = getColumnIndexOrThrow(_stmt, "level0_gid")
        val _columnIndexOfLevel0Name: Int = getColumnIndexOrThrow(_stmt, "level0_name")
        val _columnIndexOfLevel1Gid: Int = getColumnIndexOrThrow(_stmt, "level1_gid")
        val _columnIndexOfLevel1Name: Int = getColumnIndexOrThrow(_stmt, "level1_name")
        val _columnIndexOfLevel2Gid: Int = getColumnIndexOrThrow(_stmt, "level2_gid")
        val _columnIndexOfLevel2Name: Int = getColumnIndexOrThrow(_stmt, "level2_name")
        val _columnIndexOfLevel3Gid: Int = getColumnIndexOrThrow(_stmt, "level3_gid")
        val _columnIndexOfLevel3Name: Int = getColumnIndexOrThrow(_stmt, "level3_name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfStateProvince: Int = getColumnIndexOrThrow(_stmt, "state_province")
        val _columnIndexOfSpeciesCount: Int = getColumnIndexOrThrow(_stmt, "species_count")
        val _columnIndexOfObservationCount: Int = getColumnIndexOrThrow(_stmt, "observation_count")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "is_custom")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<HotspotCacheEntity> = mutableListOf()
        // The same row mapping is used by every SELECT * query in this class. Nullable columns are
        // checked with isNull first, and id and name are read directly as non-null text.
        while (_stmt.step()) {
          val _item: HotspotCacheEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEbirdLocId: String?
          if (_stmt.isNull(_columnIndexOfEbirdLocId)) {
            _tmpEbirdLocId = null
          } else {
            _tmpEbirdLocId = _stmt.getText(_columnIndexOfEbirdLocId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameZh: String?
          if (_stmt.isNull(_columnIndexOfNameZh)) {
            _tmpNameZh = null
          } else {
            _tmpNameZh = _stmt.getText(_columnIndexOfNameZh)
          }
          val _tmpNameEn: String?
          if (_stmt.isNull(_columnIndexOfNameEn)) {
            _tmpNameEn = null
          } else {
            _tmpNameEn = _stmt.getText(_columnIndexOfNameEn)
          }
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpLevel0Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel0Gid)) {
            _tmpLevel0Gid = null
          } else {
            _tmpLevel0Gid = _stmt.getText(_columnIndexOfLevel0Gid)
          }
          val _tmpLevel0Name: String?
          if (_stmt.isNull(_columnIndexOfLevel0Name)) {
            _tmpLevel0Name = null
          } else {
            _tmpLevel0Name = _stmt.getText(_columnIndexOfLevel0Name)
          }
          val _tmpLevel1Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel1Gid)) {
            _tmpLevel1Gid = null
          } else {
            _tmpLevel1Gid = _stmt.getText(_columnIndexOfLevel1Gid)
          }
          val _tmpLevel1Name: String?
          if (_stmt.isNull(_columnIndexOfLevel1Name)) {
            _tmpLevel1Name = null
          } else {
            _tmpLevel1Name = _stmt.getText(_columnIndexOfLevel1Name)
          }
          val _tmpLevel2Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel2Gid)) {
            _tmpLevel2Gid = null
          } else {
            _tmpLevel2Gid = _stmt.getText(_columnIndexOfLevel2Gid)
          }
          val _tmpLevel2Name: String?
          if (_stmt.isNull(_columnIndexOfLevel2Name)) {
            _tmpLevel2Name = null
          } else {
            _tmpLevel2Name = _stmt.getText(_columnIndexOfLevel2Name)
          }
          val _tmpLevel3Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel3Gid)) {
            _tmpLevel3Gid = null
          } else {
            _tmpLevel3Gid = _stmt.getText(_columnIndexOfLevel3Gid)
          }
          val _tmpLevel3Name: String?
          if (_stmt.isNull(_columnIndexOfLevel3Name)) {
            _tmpLevel3Name = null
          } else {
            _tmpLevel3Name = _stmt.getText(_columnIndexOfLevel3Name)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpStateProvince: String?
          if (_stmt.isNull(_columnIndexOfStateProvince)) {
            _tmpStateProvince = null
          } else {
            _tmpStateProvince = _stmt.getText(_columnIndexOfStateProvince)
          }
          val _tmpSpeciesCount: Int
          _tmpSpeciesCount = _stmt.getLong(_columnIndexOfSpeciesCount).toInt()
          val _tmpObservationCount: Int
          _tmpObservationCount = _stmt.getLong(_columnIndexOfObservationCount).toInt()
          val _tmpIsCustom: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp != 0
          val _tmpUpdatedAt: Long
          // updated_at is read without a null check, in line with its non-null binding in the
          // adapters.
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpCloudSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfCloudSyncedAt)) {
            _tmpCloudSyncedAt = null
          } else {
            _tmpCloudSyncedAt = _stmt.getLong(_columnIndexOfCloudSyncedAt)
          }
          // The constructor arguments are positional and follow HotspotCacheEntity's parameter
          // order, not the order of the result set's columns.
          _item = HotspotCacheEntity(_tmpId,_tmpEbirdLocId,_tmpName,_tmpNameZh,_tmpNameEn,_tmpLatitude,_tmpLongitude,_tmpLevel0Gid,_tmpLevel0Name,_tmpLevel1Gid,_tmpLevel1Name,_tmpLevel2Gid,_tmpLevel2Name,_tmpLevel3Gid,_tmpLevel3Name,_tmpCountryCode,_tmpStateProvince,_tmpSpeciesCount,_tmpObservationCount,_tmpIsCustom,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches one pattern against name, name_zh and name_en, and returns non-deleted rows with the
   * most observations first. The caller supplies the wildcards. Passing lake matches only an exact
   * name, while %lake% matches Green Lake Park, because SQLite LIKE ignores ASCII case. Backslash
   * is the escape character, so a literal % from user text must arrive as \%, for example %50\%%.
   */
  public override suspend fun searchByName(likeQuery: String, limit: Int): List<HotspotCacheEntity> {
    val _sql: String = """
        SELECT * FROM hotspots_cache
        WHERE deleted_at IS NULL
          AND (
              name LIKE ? ESCAPE '\'
              OR name_zh LIKE ? ESCAPE '\'
              OR name_en LIKE ? ESCAPE '\'
          )
        ORDER BY observation_count DESC
        LIMIT ?
        """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same pattern is bound three times because each LIKE has its own placeholder. The
        // limit follows as parameter 4.
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 2
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 4
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEbirdLocId: Int = getColumnIndexOrThrow(_stmt, "ebird_loc_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameZh: Int = getColumnIndexOrThrow(_stmt, "name_zh")
        val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "name_en")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLevel0Gid: Int = getColumnIndexOrThrow(_stmt, "level0_gid")
        val _columnIndexOfLevel0Name: Int = getColumnIndexOrThrow(_stmt, "level0_name")
        val _columnIndexOfLevel1Gid: Int = getColumnIndexOrThrow(_stmt, "level1_gid")
        val _columnIndexOfLevel1Name: Int = getColumnIndexOrThrow(_stmt, "level1_name")
        val _columnIndexOfLevel2Gid: Int = getColumnIndexOrThrow(_stmt, "level2_gid")
        val _columnIndexOfLevel2Name: Int = getColumnIndexOrThrow(_stmt, "level2_name")
        val _columnIndexOfLevel3Gid: Int = getColumnIndexOrThrow(_stmt, "level3_gid")
        val _columnIndexOfLevel3Name: Int = getColumnIndexOrThrow(_stmt, "level3_name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfStateProvince: Int = getColumnIndexOrThrow(_stmt, "state_province")
        val _columnIndexOfSpeciesCount: Int = getColumnIndexOrThrow(_stmt, "species_count")
        val _columnIndexOfObservationCount: Int = getColumnIndexOrThrow(_stmt, "observation_count")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "is_custom")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<HotspotCacheEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HotspotCacheEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEbirdLocId: String?
          if (_stmt.isNull(_columnIndexOfEbirdLocId)) {
            _tmpEbirdLocId = null
          } else {
            _tmpEbirdLocId = _stmt.getText(_columnIndexOfEbirdLocId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameZh: String?
          if (_stmt.isNull(_columnIndexOfNameZh)) {
            _tmpNameZh = null
          } else {
            _tmpNameZh = _stmt.getText(_columnIndexOfNameZh)
          }
          val _tmpNameEn: String?
          if (_stmt.isNull(_columnIndexOfNameEn)) {
            _tmpNameEn = null
          } else {
            _tmpNameEn = _stmt.getText(_columnIndexOfNameEn)
          }
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpLevel0Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel0Gid)) {
            _tmpLevel0Gid = null
          } else {
            _tmpLevel0Gid = _stmt.getText(_columnIndexOfLevel0Gid)
          }
          val _tmpLevel0Name: String?
          if (_stmt.isNull(_columnIndexOfLevel0Name)) {
            _tmpLevel0Name = null
          } else {
            _tmpLevel0Name = _stmt.getText(_columnIndexOfLevel0Name)
          }
          val _tmpLevel1Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel1Gid)) {
            _tmpLevel1Gid = null
          } else {
            _tmpLevel1Gid = _stmt.getText(_columnIndexOfLevel1Gid)
          }
          val _tmpLevel1Name: String?
          if (_stmt.isNull(_columnIndexOfLevel1Name)) {
            _tmpLevel1Name = null
          } else {
            _tmpLevel1Name = _stmt.getText(_columnIndexOfLevel1Name)
          }
          val _tmpLevel2Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel2Gid)) {
            _tmpLevel2Gid = null
          } else {
            _tmpLevel2Gid = _stmt.getText(_columnIndexOfLevel2Gid)
          }
          val _tmpLevel2Name: String?
          if (_stmt.isNull(_columnIndexOfLevel2Name)) {
            _tmpLevel2Name = null
          } else {
            _tmpLevel2Name = _stmt.getText(_columnIndexOfLevel2Name)
          }
          val _tmpLevel3Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel3Gid)) {
            _tmpLevel3Gid = null
          } else {
            _tmpLevel3Gid = _stmt.getText(_columnIndexOfLevel3Gid)
          }
          val _tmpLevel3Name: String?
          if (_stmt.isNull(_columnIndexOfLevel3Name)) {
            _tmpLevel3Name = null
          } else {
            _tmpLevel3Name = _stmt.getText(_columnIndexOfLevel3Name)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpStateProvince: String?
          if (_stmt.isNull(_columnIndexOfStateProvince)) {
            _tmpStateProvince = null
          } else {
            _tmpStateProvince = _stmt.getText(_columnIndexOfStateProvince)
          }
          val _tmpSpeciesCount: Int
          _tmpSpeciesCount = _stmt.getLong(_columnIndexOfSpeciesCount).toInt()
          val _tmpObservationCount: Int
          _tmpObservationCount = _stmt.getLong(_columnIndexOfObservationCount).toInt()
          val _tmpIsCustom: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpCloudSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfCloudSyncedAt)) {
            _tmpCloudSyncedAt = null
          } else {
            _tmpCloudSyncedAt = _stmt.getLong(_columnIndexOfCloudSyncedAt)
          }
          _item = HotspotCacheEntity(_tmpId,_tmpEbirdLocId,_tmpName,_tmpNameZh,_tmpNameEn,_tmpLatitude,_tmpLongitude,_tmpLevel0Gid,_tmpLevel0Name,_tmpLevel1Gid,_tmpLevel1Name,_tmpLevel2Gid,_tmpLevel2Name,_tmpLevel3Gid,_tmpLevel3Name,_tmpCountryCode,_tmpStateProvince,_tmpSpeciesCount,_tmpObservationCount,_tmpIsCustom,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the non-deleted hotspots in one level2_gid, custom or not, whose observation_count is
   * at least 1000. Example: three hotspots there with counts of 999, 1000 and 2500 give 2, because
   * the comparison is inclusive. countVisitedCityPopular repeats the same fixed threshold, so the
   * two counts cover the same set of hotspots.
   */
  public override suspend fun countCityPopular(level2Gid: String): Int {
    val _sql: String = """
        SELECT COUNT(*) FROM hotspots_cache
        WHERE level2_gid = ? AND observation_count >= 1000 AND deleted_at IS NULL
        """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, level2Gid)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // COUNT(*) always yields one row, so the 0 in the else branch only guards the case where
          // step returns nothing.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts how many of the hotspots counted by countCityPopular have at least one completed,
   * non-deleted session. DISTINCT h.id makes a hotspot visited five times count once. There is no
   * explicit hotspot_id IS NOT NULL test, but a NULL hotspot_id never equals h.id, so such
   * sessions drop out of the join anyway.
   */
  public override suspend fun countVisitedCityPopular(level2Gid: String): Int {
    val _sql: String = """
        SELECT COUNT(DISTINCT h.id)
        FROM birding_sessions s
        JOIN hotspots_cache h ON h.id = s.hotspot_id
        WHERE s.status = 'completed' AND s.deleted_at IS NULL
          AND h.level2_gid = ? AND h.observation_count >= 1000 AND h.deleted_at IS NULL
        """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, level2Gid)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns non-deleted custom hotspots, most recently updated first, with no limit. A null
   * likeQuery makes ? IS NULL true, so every custom row is returned. A non-null pattern filters on
   * name only, not on name_zh or name_en, and uses the same backslash escape as searchByName.
   */
  public override suspend fun fetchCustomHotspots(likeQuery: String?): List<HotspotCacheEntity> {
    val _sql: String = """
        SELECT * FROM hotspots_cache
        WHERE is_custom = 1 AND deleted_at IS NULL
          AND (? IS NULL OR name LIKE ? ESCAPE '\')
        ORDER BY updated_at DESC
        """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The argument feeds two placeholders, the IS NULL test and the LIKE, so it is bound twice
        // with the same null-or-text choice. Binding only one of them would leave the other NULL.
        if (likeQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, likeQuery)
        }
        _argIndex = 2
        if (likeQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, likeQuery)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEbirdLocId: Int = getColumnIndexOrThrow(_stmt, "ebird_loc_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameZh: Int = getColumnIndexOrThrow(_stmt, "name_zh")
        val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "name_en")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLevel0Gid: Int = getColumnIndexOrThrow(_stmt, "level0_gid")
        val _columnIndexOfLevel0Name: Int = getColumnIndexOrThrow(_stmt, "level0_name")
        val _columnIndexOfLevel1Gid: Int = getColumnIndexOrThrow(_stmt, "level1_gid")
        val _columnIndexOfLevel1Name: Int = getColumnIndexOrThrow(_stmt, "level1_name")
        val _columnIndexOfLevel2Gid: Int = getColumnIndexOrThrow(_stmt, "level2_gid")
        val _columnIndexOfLevel2Name: Int = getColumnIndexOrThrow(_stmt, "level2_name")
        val _columnIndexOfLevel3Gid: Int = getColumnIndexOrThrow(_stmt, "level3_gid")
        val _columnIndexOfLevel3Name: Int = getColumnIndexOrThrow(_stmt, "level3_name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfStateProvince: Int = getColumnIndexOrThrow(_stmt, "state_province")
        val _columnIndexOfSpeciesCount: Int = getColumnIndexOrThrow(_stmt, "species_count")
        val _columnIndexOfObservationCount: Int = getColumnIndexOrThrow(_stmt, "observation_count")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "is_custom")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<HotspotCacheEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HotspotCacheEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEbirdLocId: String?
          if (_stmt.isNull(_columnIndexOfEbirdLocId)) {
            _tmpEbirdLocId = null
          } else {
            _tmpEbirdLocId = _stmt.getText(_columnIndexOfEbirdLocId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameZh: String?
          if (_stmt.isNull(_columnIndexOfNameZh)) {
            _tmpNameZh = null
          } else {
            _tmpNameZh = _stmt.getText(_columnIndexOfNameZh)
          }
          val _tmpNameEn: String?
          if (_stmt.isNull(_columnIndexOfNameEn)) {
            _tmpNameEn = null
          } else {
            _tmpNameEn = _stmt.getText(_columnIndexOfNameEn)
          }
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpLevel0Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel0Gid)) {
            _tmpLevel0Gid = null
          } else {
            _tmpLevel0Gid = _stmt.getText(_columnIndexOfLevel0Gid)
          }
          val _tmpLevel0Name: String?
          if (_stmt.isNull(_columnIndexOfLevel0Name)) {
            _tmpLevel0Name = null
          } else {
            _tmpLevel0Name = _stmt.getText(_columnIndexOfLevel0Name)
          }
          val _tmpLevel1Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel1Gid)) {
            _tmpLevel1Gid = null
          } else {
            _tmpLevel1Gid = _stmt.getText(_columnIndexOfLevel1Gid)
          }
          val _tmpLevel1Name: String?
          if (_stmt.isNull(_columnIndexOfLevel1Name)) {
            _tmpLevel1Name = null
          } else {
            _tmpLevel1Name = _stmt.getText(_columnIndexOfLevel1Name)
          }
          val _tmpLevel2Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel2Gid)) {
            _tmpLevel2Gid = null
          } else {
            _tmpLevel2Gid = _stmt.getText(_columnIndexOfLevel2Gid)
          }
          val _tmpLevel2Name: String?
          if (_stmt.isNull(_columnIndexOfLevel2Name)) {
            _tmpLevel2Name = null
          } else {
            _tmpLevel2Name = _stmt.getText(_columnIndexOfLevel2Name)
          }
          val _tmpLevel3Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel3Gid)) {
            _tmpLevel3Gid = null
          } else {
            _tmpLevel3Gid = _stmt.getText(_columnIndexOfLevel3Gid)
          }
          val _tmpLevel3Name: String?
          if (_stmt.isNull(_columnIndexOfLevel3Name)) {
            _tmpLevel3Name = null
          } else {
            _tmpLevel3Name = _stmt.getText(_columnIndexOfLevel3Name)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpStateProvince: String?
          if (_stmt.isNull(_columnIndexOfStateProvince)) {
            _tmpStateProvince = null
          } else {
            _tmpStateProvince = _stmt.getText(_columnIndexOfStateProvince)
          }
          val _tmpSpeciesCount: Int
          _tmpSpeciesCount = _stmt.getLong(_columnIndexOfSpeciesCount).toInt()
          val _tmpObservationCount: Int
          _tmpObservationCount = _stmt.getLong(_columnIndexOfObservationCount).toInt()
          val _tmpIsCustom: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpCloudSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfCloudSyncedAt)) {
            _tmpCloudSyncedAt = null
          } else {
            _tmpCloudSyncedAt = _stmt.getLong(_columnIndexOfCloudSyncedAt)
          }
          _item = HotspotCacheEntity(_tmpId,_tmpEbirdLocId,_tmpName,_tmpNameZh,_tmpNameEn,_tmpLatitude,_tmpLongitude,_tmpLevel0Gid,_tmpLevel0Name,_tmpLevel1Gid,_tmpLevel1Name,_tmpLevel2Gid,_tmpLevel2Name,_tmpLevel3Gid,_tmpLevel3Name,_tmpCountryCode,_tmpStateProvince,_tmpSpeciesCount,_tmpObservationCount,_tmpIsCustom,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row for id only if it is not soft-deleted, so a missing id and a soft-deleted id
   * both yield null. LIMIT 1 and a single step read at most one row.
   */
  public override suspend fun fetchById(id: String): HotspotCacheEntity? {
    val _sql: String = "SELECT * FROM hotspots_cache WHERE id = ? AND deleted_at IS NULL LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEbirdLocId: Int = getColumnIndexOrThrow(_stmt, "ebird_loc_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameZh: Int = getColumnIndexOrThrow(_stmt, "name_zh")
        val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "name_en")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLevel0Gid: Int = getColumnIndexOrThrow(_stmt, "level0_gid")
        val _columnIndexOfLevel0Name: Int = getColumnIndexOrThrow(_stmt, "level0_name")
        val _columnIndexOfLevel1Gid: Int = getColumnIndexOrThrow(_stmt, "level1_gid")
        val _columnIndexOfLevel1Name: Int = getColumnIndexOrThrow(_stmt, "level1_name")
        val _columnIndexOfLevel2Gid: Int = getColumnIndexOrThrow(_stmt, "level2_gid")
        val _columnIndexOfLevel2Name: Int = getColumnIndexOrThrow(_stmt, "level2_name")
        val _columnIndexOfLevel3Gid: Int = getColumnIndexOrThrow(_stmt, "level3_gid")
        val _columnIndexOfLevel3Name: Int = getColumnIndexOrThrow(_stmt, "level3_name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfStateProvince: Int = getColumnIndexOrThrow(_stmt, "state_province")
        val _columnIndexOfSpeciesCount: Int = getColumnIndexOrThrow(_stmt, "species_count")
        val _columnIndexOfObservationCount: Int = getColumnIndexOrThrow(_stmt, "observation_count")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "is_custom")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: HotspotCacheEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEbirdLocId: String?
          if (_stmt.isNull(_columnIndexOfEbirdLocId)) {
            _tmpEbirdLocId = null
          } else {
            _tmpEbirdLocId = _stmt.getText(_columnIndexOfEbirdLocId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameZh: String?
          if (_stmt.isNull(_columnIndexOfNameZh)) {
            _tmpNameZh = null
          } else {
            _tmpNameZh = _stmt.getText(_columnIndexOfNameZh)
          }
          val _tmpNameEn: String?
          if (_stmt.isNull(_columnIndexOfNameEn)) {
            _tmpNameEn = null
          } else {
            _tmpNameEn = _stmt.getText(_columnIndexOfNameEn)
          }
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpLevel0Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel0Gid)) {
            _tmpLevel0Gid = null
          } else {
            _tmpLevel0Gid = _stmt.getText(_columnIndexOfLevel0Gid)
          }
          val _tmpLevel0Name: String?
          if (_stmt.isNull(_columnIndexOfLevel0Name)) {
            _tmpLevel0Name = null
          } else {
            _tmpLevel0Name = _stmt.getText(_columnIndexOfLevel0Name)
          }
          val _tmpLevel1Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel1Gid)) {
            _tmpLevel1Gid = null
          } else {
            _tmpLevel1Gid = _stmt.getText(_columnIndexOfLevel1Gid)
          }
          val _tmpLevel1Name: String?
          if (_stmt.isNull(_columnIndexOfLevel1Name)) {
            _tmpLevel1Name = null
          } else {
            _tmpLevel1Name = _stmt.getText(_columnIndexOfLevel1Name)
          }
          val _tmpLevel2Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel2Gid)) {
            _tmpLevel2Gid = null
          } else {
            _tmpLevel2Gid = _stmt.getText(_columnIndexOfLevel2Gid)
          }
          val _tmpLevel2Name: String?
          if (_stmt.isNull(_columnIndexOfLevel2Name)) {
            _tmpLevel2Name = null
          } else {
            _tmpLevel2Name = _stmt.getText(_columnIndexOfLevel2Name)
          }
          val _tmpLevel3Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel3Gid)) {
            _tmpLevel3Gid = null
          } else {
            _tmpLevel3Gid = _stmt.getText(_columnIndexOfLevel3Gid)
          }
          val _tmpLevel3Name: String?
          if (_stmt.isNull(_columnIndexOfLevel3Name)) {
            _tmpLevel3Name = null
          } else {
            _tmpLevel3Name = _stmt.getText(_columnIndexOfLevel3Name)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpStateProvince: String?
          if (_stmt.isNull(_columnIndexOfStateProvince)) {
            _tmpStateProvince = null
          } else {
            _tmpStateProvince = _stmt.getText(_columnIndexOfStateProvince)
          }
          val _tmpSpeciesCount: Int
          _tmpSpeciesCount = _stmt.getLong(_columnIndexOfSpeciesCount).toInt()
          val _tmpObservationCount: Int
          _tmpObservationCount = _stmt.getLong(_columnIndexOfObservationCount).toInt()
          val _tmpIsCustom: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpCloudSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfCloudSyncedAt)) {
            _tmpCloudSyncedAt = null
          } else {
            _tmpCloudSyncedAt = _stmt.getLong(_columnIndexOfCloudSyncedAt)
          }
          _result = HotspotCacheEntity(_tmpId,_tmpEbirdLocId,_tmpName,_tmpNameZh,_tmpNameEn,_tmpLatitude,_tmpLongitude,_tmpLevel0Gid,_tmpLevel0Name,_tmpLevel1Gid,_tmpLevel1Name,_tmpLevel2Gid,_tmpLevel2Name,_tmpLevel3Gid,_tmpLevel3Name,_tmpCountryCode,_tmpStateProvince,_tmpSpeciesCount,_tmpObservationCount,_tmpIsCustom,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects hotspots whose level2_gid matches. When level1Gid is non-null, it also selects
   * hotspots in that level1_gid whose level2_gid is NULL or empty. Results are filtered by
   * minObservationCount, ordered by most observations and capped at limit. Example with level2Gid
   * C and level1Gid P: a row with level2 C matches; a row with level1 P and an empty level2
   * matches; a row with level1 P and level2 D does not. With level1Gid null, only the first branch
   * can match.
   */
  public override suspend fun fetchByCity(
    level2Gid: String,
    level1Gid: String?,
    minObservationCount: Int,
    limit: Int,
  ): List<HotspotCacheEntity> {
    // The fallback branch accepts both NULL and an empty string, because level2_gid = '' and
    // level2_gid IS NULL are separate SQL tests.
    val _sql: String = """
        SELECT * FROM hotspots_cache
        WHERE deleted_at IS NULL
          AND observation_count >= ?
          AND (
              level2_gid = ?
              OR (? IS NOT NULL AND level1_gid = ? AND (level2_gid IS NULL OR level2_gid = ''))
          )
        ORDER BY observation_count DESC
        LIMIT ?
        """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters follow the order of the placeholders in the SQL: the threshold, then
        // level2Gid, then level1Gid twice for the IS NOT NULL test and the equality, then the
        // limit.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, minObservationCount.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, level2Gid)
        _argIndex = 3
        if (level1Gid == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, level1Gid)
        }
        _argIndex = 4
        if (level1Gid == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, level1Gid)
        }
        _argIndex = 5
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEbirdLocId: Int = getColumnIndexOrThrow(_stmt, "ebird_loc_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameZh: Int = getColumnIndexOrThrow(_stmt, "name_zh")
        val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "name_en")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLevel0Gid: Int = getColumnIndexOrThrow(_stmt, "level0_gid")
        val _columnIndexOfLevel0Name: Int = getColumnIndexOrThrow(_stmt, "level0_name")
        val _columnIndexOfLevel1Gid: Int = getColumnIndexOrThrow(_stmt, "level1_gid")
        val _columnIndexOfLevel1Name: Int = getColumnIndexOrThrow(_stmt, "level1_name")
        val _columnIndexOfLevel2Gid: Int = getColumnIndexOrThrow(_stmt, "level2_gid")
        val _columnIndexOfLevel2Name: Int = getColumnIndexOrThrow(_stmt, "level2_name")
        val _columnIndexOfLevel3Gid: Int = getColumnIndexOrThrow(_stmt, "level3_gid")
        val _columnIndexOfLevel3Name: Int = getColumnIndexOrThrow(_stmt, "level3_name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfStateProvince: Int = getColumnIndexOrThrow(_stmt, "state_province")
        val _columnIndexOfSpeciesCount: Int = getColumnIndexOrThrow(_stmt, "species_count")
        val _columnIndexOfObservationCount: Int = getColumnIndexOrThrow(_stmt, "observation_count")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "is_custom")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<HotspotCacheEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HotspotCacheEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEbirdLocId: String?
          if (_stmt.isNull(_columnIndexOfEbirdLocId)) {
            _tmpEbirdLocId = null
          } else {
            _tmpEbirdLocId = _stmt.getText(_columnIndexOfEbirdLocId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameZh: String?
          if (_stmt.isNull(_columnIndexOfNameZh)) {
            _tmpNameZh = null
          } else {
            _tmpNameZh = _stmt.getText(_columnIndexOfNameZh)
          }
          val _tmpNameEn: String?
          if (_stmt.isNull(_columnIndexOfNameEn)) {
            _tmpNameEn = null
          } else {
            _tmpNameEn = _stmt.getText(_columnIndexOfNameEn)
          }
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpLevel0Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel0Gid)) {
            _tmpLevel0Gid = null
          } else {
            _tmpLevel0Gid = _stmt.getText(_columnIndexOfLevel0Gid)
          }
          val _tmpLevel0Name: String?
          if (_stmt.isNull(_columnIndexOfLevel0Name)) {
            _tmpLevel0Name = null
          } else {
            _tmpLevel0Name = _stmt.getText(_columnIndexOfLevel0Name)
          }
          val _tmpLevel1Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel1Gid)) {
            _tmpLevel1Gid = null
          } else {
            _tmpLevel1Gid = _stmt.getText(_columnIndexOfLevel1Gid)
          }
          val _tmpLevel1Name: String?
          if (_stmt.isNull(_columnIndexOfLevel1Name)) {
            _tmpLevel1Name = null
          } else {
            _tmpLevel1Name = _stmt.getText(_columnIndexOfLevel1Name)
          }
          val _tmpLevel2Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel2Gid)) {
            _tmpLevel2Gid = null
          } else {
            _tmpLevel2Gid = _stmt.getText(_columnIndexOfLevel2Gid)
          }
          val _tmpLevel2Name: String?
          if (_stmt.isNull(_columnIndexOfLevel2Name)) {
            _tmpLevel2Name = null
          } else {
            _tmpLevel2Name = _stmt.getText(_columnIndexOfLevel2Name)
          }
          val _tmpLevel3Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel3Gid)) {
            _tmpLevel3Gid = null
          } else {
            _tmpLevel3Gid = _stmt.getText(_columnIndexOfLevel3Gid)
          }
          val _tmpLevel3Name: String?
          if (_stmt.isNull(_columnIndexOfLevel3Name)) {
            _tmpLevel3Name = null
          } else {
            _tmpLevel3Name = _stmt.getText(_columnIndexOfLevel3Name)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpStateProvince: String?
          if (_stmt.isNull(_columnIndexOfStateProvince)) {
            _tmpStateProvince = null
          } else {
            _tmpStateProvince = _stmt.getText(_columnIndexOfStateProvince)
          }
          val _tmpSpeciesCount: Int
          _tmpSpeciesCount = _stmt.getLong(_columnIndexOfSpeciesCount).toInt()
          val _tmpObservationCount: Int
          _tmpObservationCount = _stmt.getLong(_columnIndexOfObservationCount).toInt()
          val _tmpIsCustom: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpCloudSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfCloudSyncedAt)) {
            _tmpCloudSyncedAt = null
          } else {
            _tmpCloudSyncedAt = _stmt.getLong(_columnIndexOfCloudSyncedAt)
          }
          _item = HotspotCacheEntity(_tmpId,_tmpEbirdLocId,_tmpName,_tmpNameZh,_tmpNameEn,_tmpLatitude,_tmpLongitude,_tmpLevel0Gid,_tmpLevel0Name,_tmpLevel1Gid,_tmpLevel1Name,_tmpLevel2Gid,_tmpLevel2Name,_tmpLevel3Gid,_tmpLevel3Name,_tmpCountryCode,_tmpStateProvince,_tmpSpeciesCount,_tmpObservationCount,_tmpIsCustom,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the row outright, but only when is_custom is 0. A custom hotspot's id matches nothing
   * and is left untouched, and a missing id is not an error. step runs the DELETE once and its
   * boolean result is ignored.
   */
  public override suspend fun deleteOfficialById(id: String): Unit {
    val _sql: String = "DELETE FROM hotspots_cache WHERE id = ? AND is_custom = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks a custom hotspot deleted by setting deleted_at and updated_at to the same nowMs, and
   * leaves the row in place. Every hotspot read then skips it, and official rows are unaffected
   * because of the is_custom = 1 test. A later upsert of the same id with a null deletedAt makes
   * the row visible again.
   */
  public override suspend fun softDeleteCustomById(id: String, nowMs: Long): Unit {
    val _sql: String = "UPDATE hotspots_cache SET deleted_at = ?, updated_at = ? WHERE id = ? AND is_custom = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // nowMs fills both timestamp placeholders, so deleted_at and updated_at are equal after
        // the call. fetchCustomHotspots would order the row by this updated_at if it were still
        // visible.
        _stmt.bindLong(_argIndex, nowMs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, nowMs)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow whose query runs when it is collected and again each time Room reports a change
   * to hotspots_cache. That is the only table registered, so changes to birding_sessions do not
   * trigger it. Each emission is the full list of non-deleted hotspots, custom and official,
   * ordered by observation_count, with no limit.
   */
  public override fun observeAll(): Flow<List<HotspotCacheEntity>> {
    val _sql: String = "SELECT * FROM hotspots_cache WHERE deleted_at IS NULL ORDER BY observation_count DESC"
    // The second argument means the query runs outside a transaction. The table array lists the
    // tables whose changes re-run the query.
    return createFlow(__db, false, arrayOf("hotspots_cache")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEbirdLocId: Int = getColumnIndexOrThrow(_stmt, "ebird_loc_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameZh: Int = getColumnIndexOrThrow(_stmt, "name_zh")
        val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "name_en")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLevel0Gid: Int = getColumnIndexOrThrow(_stmt, "level0_gid")
        val _columnIndexOfLevel0Name: Int = getColumnIndexOrThrow(_stmt, "level0_name")
        val _columnIndexOfLevel1Gid: Int = getColumnIndexOrThrow(_stmt, "level1_gid")
        val _columnIndexOfLevel1Name: Int = getColumnIndexOrThrow(_stmt, "level1_name")
        val _columnIndexOfLevel2Gid: Int = getColumnIndexOrThrow(_stmt, "level2_gid")
        val _columnIndexOfLevel2Name: Int = getColumnIndexOrThrow(_stmt, "level2_name")
        val _columnIndexOfLevel3Gid: Int = getColumnIndexOrThrow(_stmt, "level3_gid")
        val _columnIndexOfLevel3Name: Int = getColumnIndexOrThrow(_stmt, "level3_name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfStateProvince: Int = getColumnIndexOrThrow(_stmt, "state_province")
        val _columnIndexOfSpeciesCount: Int = getColumnIndexOrThrow(_stmt, "species_count")
        val _columnIndexOfObservationCount: Int = getColumnIndexOrThrow(_stmt, "observation_count")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "is_custom")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<HotspotCacheEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HotspotCacheEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEbirdLocId: String?
          if (_stmt.isNull(_columnIndexOfEbirdLocId)) {
            _tmpEbirdLocId = null
          } else {
            _tmpEbirdLocId = _stmt.getText(_columnIndexOfEbirdLocId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameZh: String?
          if (_stmt.isNull(_columnIndexOfNameZh)) {
            _tmpNameZh = null
          } else {
            _tmpNameZh = _stmt.getText(_columnIndexOfNameZh)
          }
          val _tmpNameEn: String?
          if (_stmt.isNull(_columnIndexOfNameEn)) {
            _tmpNameEn = null
          } else {
            _tmpNameEn = _stmt.getText(_columnIndexOfNameEn)
          }
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpLevel0Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel0Gid)) {
            _tmpLevel0Gid = null
          } else {
            _tmpLevel0Gid = _stmt.getText(_columnIndexOfLevel0Gid)
          }
          val _tmpLevel0Name: String?
          if (_stmt.isNull(_columnIndexOfLevel0Name)) {
            _tmpLevel0Name = null
          } else {
            _tmpLevel0Name = _stmt.getText(_columnIndexOfLevel0Name)
          }
          val _tmpLevel1Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel1Gid)) {
            _tmpLevel1Gid = null
          } else {
            _tmpLevel1Gid = _stmt.getText(_columnIndexOfLevel1Gid)
          }
          val _tmpLevel1Name: String?
          if (_stmt.isNull(_columnIndexOfLevel1Name)) {
            _tmpLevel1Name = null
          } else {
            _tmpLevel1Name = _stmt.getText(_columnIndexOfLevel1Name)
          }
          val _tmpLevel2Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel2Gid)) {
            _tmpLevel2Gid = null
          } else {
            _tmpLevel2Gid = _stmt.getText(_columnIndexOfLevel2Gid)
          }
          val _tmpLevel2Name: String?
          if (_stmt.isNull(_columnIndexOfLevel2Name)) {
            _tmpLevel2Name = null
          } else {
            _tmpLevel2Name = _stmt.getText(_columnIndexOfLevel2Name)
          }
          val _tmpLevel3Gid: String?
          if (_stmt.isNull(_columnIndexOfLevel3Gid)) {
            _tmpLevel3Gid = null
          } else {
            _tmpLevel3Gid = _stmt.getText(_columnIndexOfLevel3Gid)
          }
          val _tmpLevel3Name: String?
          if (_stmt.isNull(_columnIndexOfLevel3Name)) {
            _tmpLevel3Name = null
          } else {
            _tmpLevel3Name = _stmt.getText(_columnIndexOfLevel3Name)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpStateProvince: String?
          if (_stmt.isNull(_columnIndexOfStateProvince)) {
            _tmpStateProvince = null
          } else {
            _tmpStateProvince = _stmt.getText(_columnIndexOfStateProvince)
          }
          val _tmpSpeciesCount: Int
          _tmpSpeciesCount = _stmt.getLong(_columnIndexOfSpeciesCount).toInt()
          val _tmpObservationCount: Int
          _tmpObservationCount = _stmt.getLong(_columnIndexOfObservationCount).toInt()
          val _tmpIsCustom: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpCloudSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfCloudSyncedAt)) {
            _tmpCloudSyncedAt = null
          } else {
            _tmpCloudSyncedAt = _stmt.getLong(_columnIndexOfCloudSyncedAt)
          }
          _item = HotspotCacheEntity(_tmpId,_tmpEbirdLocId,_tmpName,_tmpNameZh,_tmpNameEn,_tmpLatitude,_tmpLongitude,_tmpLevel0Gid,_tmpLevel0Name,_tmpLevel1Gid,_tmpLevel1Name,_tmpLevel2Gid,_tmpLevel2Name,_tmpLevel3Gid,_tmpLevel3Name,_tmpCountryCode,_tmpStateProvince,_tmpSpeciesCount,_tmpObservationCount,_tmpIsCustom,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports the converter classes this DAO needs. The list is empty because every column maps to a
   * String, Double, Long or Int, or to a Boolean converted inline.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
