/*
 * Reads and writes `lifer_overrides` rows as `LiferOverrideEntity` objects through a
 * `RoomDatabase`. Writes go through an upsert that tries an INSERT and falls back to an UPDATE
 * keyed on `species_id`, or through a soft delete that stamps `deleted_at` and `updated_at`. Reads
 * are a Flow of all rows whose `deleted_at` is null, plus two single-row lookups by `species_id`:
 * one skips soft-deleted rows and one returns them too. Each read prepares a statement, finds
 * column indexes by name, steps through the rows and closes the statement in `finally`. Booleans
 * are stored as 0/1 integers, and null fields bind SQL NULL.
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

import com.ixrilia.android.core.data.database.entity.LiferOverrideEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LiferOverrideDao_Impl(
  private val db: RoomDatabase,
) : LiferOverrideDao {
  /**
   * Pairs an insert adapter with an update adapter. `EntityUpsertAdapter` runs the insert first
   * and, when it hits a unique-key conflict, runs the update for the same entity.
   */
  private val upsertAdapter: EntityUpsertAdapter<LiferOverrideEntity>

  init {
    this.upsertAdapter = EntityUpsertAdapter<LiferOverrideEntity>(object : EntityInsertAdapter<LiferOverrideEntity>() {
      // The column order here fixes bind positions 1 to 6 in `bind` below. Adding or reordering a
      // column means changing the SQL and every bind index together.
      protected override fun createQuery(): String =
          "INSERT INTO `lifer_overrides` (`species_id`,`override_date`,`is_before_records`,`updated_at`,`deleted_at`,`cloud_synced_at`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LiferOverrideEntity) {
        statement.bindText(1, entity.speciesId)
        val _tmpOverrideDate: String? = entity.overrideDate
        if (_tmpOverrideDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpOverrideDate)
        }
        // True is stored as 1 and false as 0. Reads turn any nonzero value back into true.
        val _tmp: Int = if (entity.isBeforeRecords) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.updatedAt)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpDeletedAt)
        }
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCloudSyncedAt)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<LiferOverrideEntity>() {
      // Rewrites every column, including `species_id` itself. The seventh placeholder is the WHERE
      // key, and it gets the same `speciesId`, so the key never changes.
      protected override fun createQuery(): String =
          "UPDATE `lifer_overrides` SET `species_id` = ?,`override_date` = ?,`is_before_records` = ?,`updated_at` = ?,`deleted_at` = ?,`cloud_synced_at` = ? WHERE `species_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LiferOverrideEntity) {
        statement.bindText(1, entity.speciesId)
        val _tmpOverrideDate: String? = entity.overrideDate
        if (_tmpOverrideDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpOverrideDate)
        }
        val _tmp: Int = if (entity.isBeforeRecords) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.updatedAt)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpDeletedAt)
        }
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCloudSyncedAt)
        }
        // Position 7 picks the row to update. Positions 1 to 6 are the new values, in the same
        // order as the INSERT.
        statement.bindText(7, entity.speciesId)
      }
    })
  }

  /**
   * The arguments ask for a writable connection inside a transaction. The insert attempt and any
   * fallback update therefore commit or roll back together.
   */
  public override suspend fun upsert(entity: LiferOverrideEntity): Unit = performSuspending(db, false, true) { connection ->
    upsertAdapter.upsert(connection, entity)
  }

  public override fun observeAll(): Flow<List<LiferOverrideEntity>> {
    // Soft-deleted rows are left out by the `deleted_at IS NULL` filter. An empty or fully deleted
    // table emits an empty list.
    val _sql: String = "SELECT * FROM lifer_overrides WHERE deleted_at IS NULL"
    // The query re-runs and emits a fresh list whenever `lifer_overrides` is invalidated. That
    // includes writes that only touch rows this query filters out.
    return createFlow(db, false, arrayOf("lifer_overrides")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // `getColumnIndexOrThrow` fails at query time if a named column is absent, so a schema
        // mismatch raises an error instead of reading the wrong column.
        val _columnIndexOfSpeciesId: Int = getColumnIndexOrThrow(_stmt, "species_id")
        val _columnIndexOfOverrideDate: Int = getColumnIndexOrThrow(_stmt, "override_date")
        val _columnIndexOfIsBeforeRecords: Int = getColumnIndexOrThrow(_stmt, "is_before_records")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<LiferOverrideEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LiferOverrideEntity
          val _tmpSpeciesId: String
          _tmpSpeciesId = _stmt.getText(_columnIndexOfSpeciesId)
          val _tmpOverrideDate: String?
          if (_stmt.isNull(_columnIndexOfOverrideDate)) {
            _tmpOverrideDate = null
          } else {
            _tmpOverrideDate = _stmt.getText(_columnIndexOfOverrideDate)
          }
          val _tmpIsBeforeRecords: Boolean
          val _tmp: Int
          // The 0/1 column is widened to Int and compared with 0. For example, stored 1 gives
          // true, and stored 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsBeforeRecords).toInt()
          _tmpIsBeforeRecords = _tmp != 0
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
          _item = LiferOverrideEntity(_tmpSpeciesId,_tmpOverrideDate,_tmpIsBeforeRecords,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in `finally`, so it is released even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun fetchById(speciesId: String): LiferOverrideEntity? {
    // `LIMIT 1` stops after the first match. A species whose only row is soft-deleted yields null
    // here.
    val _sql: String = "SELECT * FROM lifer_overrides WHERE species_id = ? AND deleted_at IS NULL LIMIT 1"
    // The arguments ask for a read-only connection with no transaction, unlike the write paths.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, speciesId)
        val _columnIndexOfSpeciesId: Int = getColumnIndexOrThrow(_stmt, "species_id")
        val _columnIndexOfOverrideDate: Int = getColumnIndexOrThrow(_stmt, "override_date")
        val _columnIndexOfIsBeforeRecords: Int = getColumnIndexOrThrow(_stmt, "is_before_records")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: LiferOverrideEntity?
        if (_stmt.step()) {
          val _tmpSpeciesId: String
          _tmpSpeciesId = _stmt.getText(_columnIndexOfSpeciesId)
          val _tmpOverrideDate: String?
          if (_stmt.isNull(_columnIndexOfOverrideDate)) {
            _tmpOverrideDate = null
          } else {
            _tmpOverrideDate = _stmt.getText(_columnIndexOfOverrideDate)
          }
          val _tmpIsBeforeRecords: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBeforeRecords).toInt()
          _tmpIsBeforeRecords = _tmp != 0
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
          _result = LiferOverrideEntity(_tmpSpeciesId,_tmpOverrideDate,_tmpIsBeforeRecords,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun fetchAnyById(speciesId: String): LiferOverrideEntity? {
    // Has no `deleted_at` filter, so a soft-deleted row is returned with its `deletedAt` set,
    // where `fetchById` returns null.
    val _sql: String = "SELECT * FROM lifer_overrides WHERE species_id = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, speciesId)
        val _columnIndexOfSpeciesId: Int = getColumnIndexOrThrow(_stmt, "species_id")
        val _columnIndexOfOverrideDate: Int = getColumnIndexOrThrow(_stmt, "override_date")
        val _columnIndexOfIsBeforeRecords: Int = getColumnIndexOrThrow(_stmt, "is_before_records")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: LiferOverrideEntity?
        if (_stmt.step()) {
          val _tmpSpeciesId: String
          _tmpSpeciesId = _stmt.getText(_columnIndexOfSpeciesId)
          val _tmpOverrideDate: String?
          if (_stmt.isNull(_columnIndexOfOverrideDate)) {
            _tmpOverrideDate = null
          } else {
            _tmpOverrideDate = _stmt.getText(_columnIndexOfOverrideDate)
          }
          val _tmpIsBeforeRecords: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBeforeRecords).toInt()
          _tmpIsBeforeRecords = _tmp != 0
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
          _result = LiferOverrideEntity(_tmpSpeciesId,_tmpOverrideDate,_tmpIsBeforeRecords,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun softDeleteById(
    speciesId: String,
    nowMs: Long,
  ) {
    // Has no `deleted_at` condition. Calling it again on a deleted row moves both timestamps to
    // the new `nowMs`. For example, `nowMs` = 1000 sets `deleted_at` = 1000 and `updated_at` =
    // 1000. An unknown `speciesId` matches no row and changes nothing.
    val _sql: String = "UPDATE lifer_overrides SET deleted_at = ?, updated_at = ? WHERE species_id = ?"
    // Runs on a writable connection inside a transaction, like `upsert`.
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nowMs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, nowMs)
        _argIndex = 3
        _stmt.bindText(_argIndex, speciesId)
        // A single `step` executes the UPDATE. The affected-row count is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps to plain text or integer binds, with no type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
