/*
 * Stores and queries bird observations in the `observations` table through a RoomDatabase, turning
 * rows into ObservationEntity objects or into aggregate rows (ObservationStatsRow, LifeListRow)
 * and plain species id lists. Writes go through prebuilt insert and upsert adapters or through
 * hand-bound UPDATE statements, and each suspend method runs its statement inside
 * performSuspending on the shared __db: read-only and outside a transaction for queries, writable
 * and inside a transaction for changes. No method here issues a DELETE; removal sets deleted_at,
 * and every query except fetchAnyById skips rows with a deleted_at value. Many queries join
 * birding_sessions and count only sessions with status 'completed' that are not soft-deleted. The
 * two observe methods return Flows that re-run their query whenever one of the listed tables
 * changes.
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
import com.ixrilia.android.core.data.database.converter.CommonConverters
import com.ixrilia.android.core.data.database.entity.ObservationEntity
import kotlin.reflect.KClass
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow

@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "LocalVariableName", "MayBeConstant", "RedundantVisibilityModifier",
        "RemoveEmptyClassBody", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses", "UNCHECKED_CAST",
        "UnusedImport")
/**
 * Receives the database once and builds its statement adapters in init, so every DAO call reuses
 * the same adapters and the same CommonConverters instance.
 */
public class ObservationDao_Impl(
  __db: RoomDatabase,
) : ObservationDao {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR ABORT, so inserting an id that already exists fails the statement and raises an
   * exception instead of replacing the stored row.
   */
  private val __insertAdapterOfObservationEntity: EntityInsertAdapter<ObservationEntity>

  /**
   * Pairs a plain INSERT with an UPDATE by id, so upsert inserts a new row or overwrites every
   * column of an existing row with the same id.
   */
  private val __upsertAdapterOfObservationEntity: EntityUpsertAdapter<ObservationEntity>

  /**
   * Converts recordedAt between Instant and the text stored in recorded_at, both when binding
   * writes and when reading rows back.
   */
  private val __commonConverters: CommonConverters = CommonConverters()

  init {
    this.__db = __db
    // The eight column names in the query must stay in the same order as the bind indices 1 to 8
    // below, because binding is positional.
    this.__insertAdapterOfObservationEntity = object : EntityInsertAdapter<ObservationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `observations` (`id`,`session_id`,`species_id`,`count`,`recorded_at`,`updated_at`,`deleted_at`,`cloud_synced_at`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ObservationEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.sessionId)
        statement.bindText(3, entity.speciesId)
        statement.bindLong(4, entity.count.toLong())
        // recordedAt is stored as text produced by the converter, and a null result from the
        // converter is bound as SQL NULL.
        val _tmp: String? = __commonConverters.instantToString(entity.recordedAt)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        statement.bindLong(6, entity.updatedAt)
        // A null deletedAt marks a live row; the soft-delete methods set it to a millisecond
        // timestamp.
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDeletedAt)
        }
        // cloudSyncedAt stays NULL until a value is set on the entity, and it is written back
        // unchanged by insert and upsert.
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpCloudSyncedAt)
        }
      }
    }
    // The first adapter supplies the insert attempt and the second supplies the update that upsert
    // falls back to when the insert conflicts on an existing key.
    this.__upsertAdapterOfObservationEntity = EntityUpsertAdapter<ObservationEntity>(object :
        EntityInsertAdapter<ObservationEntity>() {
      // This insert has no conflict clause, so a duplicate id raises a constraint error, which is
      // what makes the upsert switch to the update path.
      protected override fun createQuery(): String =
          "INSERT INTO `observations` (`id`,`session_id`,`species_id`,`count`,`recorded_at`,`updated_at`,`deleted_at`,`cloud_synced_at`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ObservationEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.sessionId)
        statement.bindText(3, entity.speciesId)
        statement.bindLong(4, entity.count.toLong())
        val _tmp: String? = __commonConverters.instantToString(entity.recordedAt)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        statement.bindLong(6, entity.updatedAt)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDeletedAt)
        }
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpCloudSyncedAt)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<ObservationEntity>() {
      // Overwrites every column, id included, and needs a ninth placeholder for the WHERE id
      // match.
      protected override fun createQuery(): String =
          "UPDATE `observations` SET `id` = ?,`session_id` = ?,`species_id` = ?,`count` = ?,`recorded_at` = ?,`updated_at` = ?,`deleted_at` = ?,`cloud_synced_at` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ObservationEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.sessionId)
        statement.bindText(3, entity.speciesId)
        statement.bindLong(4, entity.count.toLong())
        val _tmp: String? = __commonConverters.instantToString(entity.recordedAt)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        statement.bindLong(6, entity.updatedAt)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDeletedAt)
        }
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpCloudSyncedAt)
        }
        // The ninth placeholder repeats the id, so for an entity with id "a" the statement sets id
        // to "a" where id is "a" and leaves the key unchanged.
        statement.bindText(9, entity.id)
      }
    })
  }

  /**
   * Runs as a writable transaction; a duplicate id aborts the insert and the exception reaches the
   * caller.
   */
  public override suspend fun insert(entity: ObservationEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfObservationEntity.insert(_connection, entity)
  }

  /**
   * An upsert of a row that is soft-deleted overwrites deleted_at with the entity's value, so
   * passing a null deletedAt makes the row live again.
   */
  public override suspend fun upsert(entity: ObservationEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfObservationEntity.upsert(_connection, entity)
  }

  /**
   * All entities are inserted in one transaction, so a duplicate id anywhere in the list aborts
   * the call and nothing from the batch is kept.
   */
  public override suspend fun insertAll(entities: List<ObservationEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfObservationEntity.insert(_connection, entities)
  }

  /**
   * Changes only count and updated_at, and only on a live row; an unknown or soft-deleted id
   * matches nothing and the call finishes without error.
   */
  public override suspend fun updateCount(
    id: String,
    count: Int,
    nowMs: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE observations SET count = ?, updated_at = ? WHERE id = ? AND deleted_at IS NULL"
    // use closes the prepared statement even when binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The bind order follows the placeholders: count first, then the timestamp, then the id in
      // the WHERE clause.
      _stmt.bindLong(_argIndex, count.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, nowMs)
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      // A single step runs the UPDATE; it returns no rows, so its result is not read.
      _stmt.step()
    }
  }

  /**
   * Writes the same nowMs into deleted_at and updated_at, and the deleted_at IS NULL filter keeps
   * the first deletion time when an already-deleted row is deleted again.
   */
  public override suspend fun softDeleteById(id: String, nowMs: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE observations SET deleted_at = ?, updated_at = ? WHERE id = ? AND deleted_at IS NULL"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, nowMs)
      _argIndex = 2
      _stmt.bindLong(_argIndex, nowMs)
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Soft-deletes every live observation of one session in a single statement and leaves rows that
   * were already deleted untouched.
   */
  public override suspend fun softDeleteBySessionId(sessionId: String, nowMs: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE observations SET deleted_at = ?, updated_at = ? WHERE session_id = ? AND deleted_at IS NULL"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, nowMs)
      _argIndex = 2
      _stmt.bindLong(_argIndex, nowMs)
      _argIndex = 3
      _stmt.bindText(_argIndex, sessionId)
      _stmt.step()
    }
  }

  /**
   * Returns null both when the id does not exist and when the row is soft-deleted.
   */
  public override suspend fun fetchById(id: String): ObservationEntity? {
    val _sql: String =
        "SELECT * FROM observations WHERE id = ? AND deleted_at IS NULL LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name because the query uses SELECT *, and a missing
        // column makes the call throw.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
        val _columnIndexOfSpeciesId: Int = getColumnIndexOrThrow(_stmt, "species_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recorded_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: ObservationEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpSpeciesId: String
          _tmpSpeciesId = _stmt.getText(_columnIndexOfSpeciesId)
          val _tmpCount: Int
          // count is read as a 64-bit value and narrowed with toInt, which keeps only the low 32
          // bits of a larger stored value.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpRecordedAt: Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRecordedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRecordedAt)
          }
          // A NULL recorded_at, or any text the converter turns into null, makes the read throw an
          // IllegalStateException instead of returning an entity.
          val _tmp_1: Instant? = __commonConverters.stringToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpRecordedAt = _tmp_1
          }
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
          // The constructor arguments are positional and must follow the order of the entity's
          // constructor parameters.
          _result = ObservationEntity(_tmpId,_tmpSessionId,_tmpSpeciesId,_tmpCount,_tmpRecordedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Unlike fetchById, this query has no deleted_at filter, so soft-deleted rows are returned as
   * well.
   */
  public override suspend fun fetchAnyById(id: String): ObservationEntity? {
    val _sql: String = "SELECT * FROM observations WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
        val _columnIndexOfSpeciesId: Int = getColumnIndexOrThrow(_stmt, "species_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recorded_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: ObservationEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpSpeciesId: String
          _tmpSpeciesId = _stmt.getText(_columnIndexOfSpeciesId)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpRecordedAt: Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRecordedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRecordedAt)
          }
          val _tmp_1: Instant? = __commonConverters.stringToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpRecordedAt = _tmp_1
          }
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
          _result = ObservationEntity(_tmpId,_tmpSessionId,_tmpSpeciesId,_tmpCount,_tmpRecordedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Sorts newest first by comparing the stored recorded_at text, so the order follows the
   * converter's string format; the result is an empty list when the session has no live
   * observations.
   */
  public override suspend fun fetchBySessionId(sessionId: String): List<ObservationEntity> {
    val _sql: String =
        "SELECT * FROM observations WHERE session_id = ? AND deleted_at IS NULL ORDER BY recorded_at DESC"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
        val _columnIndexOfSpeciesId: Int = getColumnIndexOrThrow(_stmt, "species_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recorded_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<ObservationEntity> = mutableListOf()
        // Builds one entity per row; a row whose recorded_at cannot be converted stops the whole
        // read with an error.
        while (_stmt.step()) {
          val _item: ObservationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpSpeciesId: String
          _tmpSpeciesId = _stmt.getText(_columnIndexOfSpeciesId)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpRecordedAt: Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRecordedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRecordedAt)
          }
          val _tmp_1: Instant? = __commonConverters.stringToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpRecordedAt = _tmp_1
          }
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
          _item = ObservationEntity(_tmpId,_tmpSessionId,_tmpSpeciesId,_tmpCount,_tmpRecordedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Sorts oldest first, the opposite of fetchBySessionId. The Flow re-queries after any change to
   * the observations table, including changes to other sessions.
   */
  public override fun observeBySessionId(sessionId: String): Flow<List<ObservationEntity>> {
    val _sql: String =
        "SELECT * FROM observations WHERE session_id = ? AND deleted_at IS NULL ORDER BY recorded_at ASC"
    // The table list tells the Flow which writes trigger a new emission, and only observations is
    // watched here.
    return createFlow(__db, false, arrayOf("observations")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
        val _columnIndexOfSpeciesId: Int = getColumnIndexOrThrow(_stmt, "species_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recorded_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<ObservationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ObservationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpSpeciesId: String
          _tmpSpeciesId = _stmt.getText(_columnIndexOfSpeciesId)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpRecordedAt: Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRecordedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRecordedAt)
          }
          val _tmp_1: Instant? = __commonConverters.stringToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpRecordedAt = _tmp_1
          }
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
          _item = ObservationEntity(_tmpId,_tmpSessionId,_tmpSpeciesId,_tmpCount,_tmpRecordedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * An aggregate without GROUP BY always yields one row; COALESCE turns the empty SUM into 0, and
   * for live rows (A,3), (A,2), (B,1) the result is species_count 2 and total_count 6.
   */
  public override suspend fun fetchSessionStats(sessionId: String): ObservationStatsRow {
    val _sql: String = """
        |
        |        SELECT
        |            COUNT(DISTINCT o.species_id) AS species_count,
        |            CAST(COALESCE(SUM(o.count), 0) AS INTEGER) AS total_count
        |        FROM observations AS o
        |        WHERE o.session_id = ?
        |          AND o.deleted_at IS NULL
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        // The two columns are read by position, 0 and 1, following the order of the SELECT list
        // rather than by name.
        val _columnIndexOfSpeciesCount: Int = 0
        val _columnIndexOfTotalCount: Int = 1
        val _result: ObservationStatsRow
        if (_stmt.step()) {
          val _tmpSpeciesCount: Int
          _tmpSpeciesCount = _stmt.getLong(_columnIndexOfSpeciesCount).toInt()
          val _tmpTotalCount: Int
          _tmpTotalCount = _stmt.getLong(_columnIndexOfTotalCount).toInt()
          _result = ObservationStatsRow(_tmpSpeciesCount,_tmpTotalCount)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.ixrilia.android.core.`data`.database.dao.ObservationStatsRow'.")
        }
        _result
      }
    }
  }

  /**
   * Takes no parameters and counts observations only from sessions whose status is 'completed' and
   * that are not soft-deleted, with both sides also filtered on deleted_at.
   */
  public override suspend fun fetchAllTimeStats(): ObservationStatsRow {
    val _sql: String = """
        |
        |        SELECT
        |            COUNT(DISTINCT o.species_id) AS species_count,
        |            CAST(COALESCE(SUM(o.count), 0) AS INTEGER) AS total_count
        |        FROM observations AS o
        |        JOIN birding_sessions AS s ON s.id = o.session_id
        |        WHERE o.deleted_at IS NULL
        |          AND s.deleted_at IS NULL
        |          AND s.status = 'completed'
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfSpeciesCount: Int = 0
        val _columnIndexOfTotalCount: Int = 1
        val _result: ObservationStatsRow
        if (_stmt.step()) {
          val _tmpSpeciesCount: Int
          _tmpSpeciesCount = _stmt.getLong(_columnIndexOfSpeciesCount).toInt()
          val _tmpTotalCount: Int
          _tmpTotalCount = _stmt.getLong(_columnIndexOfTotalCount).toInt()
          _result = ObservationStatsRow(_tmpSpeciesCount,_tmpTotalCount)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.ixrilia.android.core.`data`.database.dao.ObservationStatsRow'.")
        }
        _result
      }
    }
  }

  /**
   * Returns distinct species ids from completed, live sessions ordered by session start_time
   * descending, with at most limit rows; SQLite treats a negative LIMIT as no limit.
   */
  public override suspend fun fetchRecentSpeciesIds(limit: Int): List<String> {
    val _sql: String = """
        |
        |        SELECT DISTINCT o.species_id
        |        FROM observations AS o
        |        JOIN birding_sessions AS s ON s.id = o.session_id
        |        WHERE o.deleted_at IS NULL
        |          AND s.deleted_at IS NULL
        |          AND s.status = 'completed'
        |        ORDER BY s.start_time DESC
        |        LIMIT ?
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The limit is bound as an integer parameter in the LIMIT clause instead of being written
        // into the SQL text.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Lists species seen at one hotspot in other completed sessions, leaving out the session given
   * by excludeSessionId; no ORDER BY is applied, so the order is unspecified.
   */
  public override suspend fun fetchSpeciesIdsAtHotspot(hotspotId: String,
      excludeSessionId: String): List<String> {
    val _sql: String = """
        |
        |        SELECT DISTINCT o.species_id
        |        FROM observations AS o
        |        JOIN birding_sessions AS s ON s.id = o.session_id
        |        WHERE s.hotspot_id = ?
        |          AND s.status = 'completed'
        |          AND s.id != ?
        |          AND o.deleted_at IS NULL
        |          AND s.deleted_at IS NULL
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // hotspotId fills the first placeholder and excludeSessionId the second, matching their
        // order in the WHERE clause.
        _stmt.bindText(_argIndex, hotspotId)
        _argIndex = 2
        _stmt.bindText(_argIndex, excludeSessionId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * EXISTS yields 1 when at least one matching live observation belongs to a completed, live
   * session, and 0 otherwise.
   */
  public override suspend fun hasCompletedObservation(speciesId: String): Boolean {
    val _sql: String = """
        |
        |        SELECT EXISTS(
        |            SELECT 1
        |            FROM observations AS o
        |            JOIN birding_sessions AS s ON s.id = o.session_id
        |            WHERE o.species_id = ?
        |              AND o.deleted_at IS NULL
        |              AND s.deleted_at IS NULL
        |              AND s.status = 'completed'
        |            LIMIT 1
        |        )
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, speciesId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          // Any nonzero value counts as true, and a missing row falls back to false.
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      }
    }
  }

  /**
   * Watches both observations and birding_sessions, so completing or deleting a session also makes
   * the Flow emit a new value.
   */
  public override fun observeHasCompletedObservation(speciesId: String): Flow<Boolean> {
    val _sql: String = """
        |
        |        SELECT EXISTS(
        |            SELECT 1
        |            FROM observations AS o
        |            JOIN birding_sessions AS s ON s.id = o.session_id
        |            WHERE o.species_id = ?
        |              AND o.deleted_at IS NULL
        |              AND s.deleted_at IS NULL
        |              AND s.status = 'completed'
        |            LIMIT 1
        |        )
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("observations", "birding_sessions")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, speciesId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      }
    }
  }

  /**
   * Merges species seen in completed sessions with species marked in lifer_overrides as seen
   * before records; UNION removes duplicates, so each id appears once.
   */
  public override suspend fun fetchPreviouslyObservedSpeciesIds(): List<String> {
    val _sql: String = """
        |
        |        SELECT DISTINCT o.species_id
        |        FROM observations AS o
        |        JOIN birding_sessions AS s ON s.id = o.session_id
        |        WHERE s.status = 'completed'
        |          AND s.deleted_at IS NULL
        |          AND o.deleted_at IS NULL
        |        UNION
        |        SELECT species_id FROM lifer_overrides
        |        WHERE is_before_records = 1 AND deleted_at IS NULL
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Groups live observations from completed sessions by species and picks a first-seen date per
   * species: NULL when the override says before records, the override date when one is set, and
   * otherwise the earliest session start_time. For example, sessions started at T1 and T2 with no
   * override give MIN, which is T1.
   */
  public override suspend fun fetchLifeList(): List<LifeListRow> {
    val _sql: String = """
        |
        |        SELECT
        |            o.species_id AS species_id,
        |            CASE
        |                WHEN lf.is_before_records = 1 THEN NULL
        |                WHEN lf.override_date IS NOT NULL THEN lf.override_date
        |                ELSE MIN(s.start_time)
        |            END AS first_seen_date,
        |            COALESCE(lf.is_before_records, 0) AS is_before_records
        |        FROM observations AS o
        |        JOIN birding_sessions AS s ON s.id = o.session_id
        |        LEFT JOIN lifer_overrides AS lf
        |            ON lf.species_id = o.species_id
        |           AND lf.deleted_at IS NULL
        |        WHERE o.deleted_at IS NULL
        |          AND s.deleted_at IS NULL
        |          AND s.status = 'completed'
        |        GROUP BY o.species_id
        |        ORDER BY is_before_records ASC, first_seen_date DESC
        |    
        """.trimMargin()
    // Rows come out with is_before_records 0 first and newest first_seen_date next; SQLite places
    // NULL dates last in descending order.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: MutableList<LifeListRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: LifeListRow
          val _tmpSpeciesId: String
          // Columns are read by position 0 to 2, following the order of the SELECT list.
          _tmpSpeciesId = _stmt.getText(0)
          val _tmpFirstSeenDate: String?
          if (_stmt.isNull(1)) {
            _tmpFirstSeenDate = null
          } else {
            _tmpFirstSeenDate = _stmt.getText(1)
          }
          val _tmpIsBeforeRecords: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(2).toInt()
          // COALESCE makes a species without an override read as 0, so it maps to false.
          _tmpIsBeforeRecords = _tmp != 0
          _item = LifeListRow(_tmpSpeciesId,_tmpFirstSeenDate,_tmpIsBeforeRecords)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
