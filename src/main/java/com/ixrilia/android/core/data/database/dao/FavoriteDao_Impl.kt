/*
 * Room implementation of FavoriteDao that runs each declared query as a SQLite statement on
 * connections from the given RoomDatabase. Writes use performSuspending with a writable connection
 * inside a transaction, one-shot reads use a read-only connection, and observe methods use
 * createFlow, which re-runs the query after any write to favorites. Rows are mapped by looking up
 * column indexes by name. created_at is converted between ISO-8601 text and Instant by a shared
 * CommonConverters, while the other timestamps are plain longs where SQL NULL means absent.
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
import com.ixrilia.android.core.data.database.entity.FavoriteEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(
  "UNCHECKED_CAST",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "UNNECESSARY_NOT_NULL_ASSERTION",
  "detekt.ImplicitDefaultLocale",
  "detekt.LongMethod",
  "detekt.MaxLineLength",
  "detekt.NestedLambdaShadowedImplicitParameter",
  "detekt.NoConsecutiveBlankLines",
  "detekt.NoMultipleSpaces",
  "detekt.NoTrailingSpaces",
  "detekt.NoUnusedPrivateProperty",
  "detekt.SpacingBetweenPackageAndImports",
  "detekt.StringShouldBeRawString",
  "detekt.TooManyFunctions",
  "detekt.TrailingWhitespace",
  "detekt.UnusedImports",
  "detekt.UnusedPrivateClass",
  "detekt.UnusedPrivateMember",
  "detekt.WildcardImport",
)
public class FavoriteDao_Impl(
  private val __db: RoomDatabase,
) : FavoriteDao {
  /**
   * The bind methods and the row readers all use this one converter, so created_at is written and
   * read in the same text form.
   */
  private val __commonConverters: CommonConverters = CommonConverters()

  /**
   * EntityUpsertAdapter runs the insert first and falls back to the update adapter when the insert
   * hits a unique-constraint conflict. An existing favorite is therefore overwritten in place, and
   * a null deletedAt in the new entity clears an earlier soft delete.
   */
  private val __upsertAdapterOfFavoriteEntity: EntityUpsertAdapter<FavoriteEntity> =
      EntityUpsertAdapter<FavoriteEntity>(object : EntityInsertAdapter<FavoriteEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `favorites` (`species_id`,`created_at`,`updated_at`,`deleted_at`,`cloud_synced_at`) VALUES (?,?,?,?,?)"

    // Parameters bind by position in the INSERT column order: 1 species_id, 2 created_at, 3
    // updated_at, 4 deleted_at, 5 cloud_synced_at.
    protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
      statement.bindText(1, entity.speciesId)
      val _tmpCreatedAt: String? = __commonConverters.instantToString(entity.createdAt)
      if (_tmpCreatedAt == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpCreatedAt)
      }
      statement.bindLong(3, entity.updatedAt)
      // Absent nullable longs bind as SQL NULL, which is exactly what the deleted_at IS NULL
      // filters in the read queries test for.
      val _tmpDeletedAt: Long? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpDeletedAt)
      }
      val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
      if (_tmpCloudSyncedAt == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpCloudSyncedAt)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<FavoriteEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `favorites` SET `species_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`cloud_synced_at` = ? WHERE `species_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
      statement.bindText(1, entity.speciesId)
      val _tmpCreatedAt: String? = __commonConverters.instantToString(entity.createdAt)
      if (_tmpCreatedAt == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpCreatedAt)
      }
      statement.bindLong(3, entity.updatedAt)
      val _tmpDeletedAt: Long? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpDeletedAt)
      }
      val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
      if (_tmpCloudSyncedAt == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpCloudSyncedAt)
      }
      // Parameter 6 is the WHERE key, so the update rewrites the row that has the same species_id,
      // including species_id itself with the same value.
      statement.bindText(6, entity.speciesId)
    }
  })

  /**
   * isReadOnly false with inTransaction true wraps the insert and any fallback update in one
   * transaction.
   */
  public override suspend fun upsert(entity: FavoriteEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfFavoriteEntity.upsert(_connection, entity)
  }

  public override suspend fun softDeleteById(speciesId: String, nowMs: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE favorites SET deleted_at = ?, updated_at = ? WHERE species_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Placeholders follow the SQL order: deleted_at, updated_at (both nowMs), then the
      // species_id match. One step executes the UPDATE, and an unmatched id changes zero rows
      // without error.
      _stmt.bindLong(_argIndex, nowMs)
      _argIndex = 2
      _stmt.bindLong(_argIndex, nowMs)
      _argIndex = 3
      _stmt.bindText(_argIndex, speciesId)
      _stmt.step()
    }
  }

  public override fun observeIsFavorite(speciesId: String): Flow<Boolean> {
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM favorites WHERE species_id = ? AND deleted_at IS NULL)"
    // Invalidation works per table, so a write for any species, not just this one, makes Room
    // re-run the block and emit again.
    return createFlow(__db, false, arrayOf("favorites")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, speciesId)
        val _result: Boolean
        // EXISTS always yields one row holding 0 or 1, so the result is true exactly when a
        // non-deleted row matches; the false branch covers only a missing row.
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
   * This read runs without a transaction and, unlike the other reads, also returns a soft-deleted
   * row. It returns null when no row has this species_id.
   */
  public override suspend fun fetchAnyById(speciesId: String): FavoriteEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM favorites WHERE species_id = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, speciesId)
      // Columns are resolved by name because SELECT * follows the table definition's order; a
      // missing column throws instead of reading the wrong field.
      val _columnIndexOfSpeciesId: Int = getColumnIndexOrThrow(_stmt, "species_id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
      val _result: FavoriteEntity?
      if (_stmt.step()) {
        val _tmpSpeciesId: String
        _tmpSpeciesId = _stmt.getText(_columnIndexOfSpeciesId)
        val _tmpCreatedAt: kotlin.time.Instant
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt)
        }
        // A NULL created_at ends the read with an IllegalStateException from error(). Malformed
        // text fails earlier, inside Instant.parse.
        val _tmp_2: kotlin.time.Instant? = __commonConverters.stringToInstant(_tmp_1)
        if (_tmp_2 == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        } else {
          _tmpCreatedAt = _tmp_2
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
        _result =
            FavoriteEntity(speciesId = _tmpSpeciesId, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, cloudSyncedAt = _tmpCloudSyncedAt)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Newest first, but because created_at is text, ORDER BY compares the ISO-8601 strings, not
   * numbers.
   */
  public override fun observeAll(): Flow<List<FavoriteEntity>> {
    val _sql: String = "SELECT * FROM favorites WHERE deleted_at IS NULL ORDER BY created_at DESC"
    return createFlow(__db, false, arrayOf("favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSpeciesId: Int = getColumnIndexOrThrow(_stmt, "species_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<FavoriteEntity> = mutableListOf()
        // The loop steps once per row until the rows run out; an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: FavoriteEntity
          val _tmpSpeciesId: String
          _tmpSpeciesId = _stmt.getText(_columnIndexOfSpeciesId)
          val _tmpCreatedAt: kotlin.time.Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmp_1: kotlin.time.Instant? = __commonConverters.stringToInstant(_tmp)
          // One unreadable created_at fails the whole query run, not just that row.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_1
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
          _item =
              FavoriteEntity(speciesId = _tmpSpeciesId, createdAt = _tmpCreatedAt, updatedAt = _tmpUpdatedAt, deletedAt = _tmpDeletedAt, cloudSyncedAt = _tmpCloudSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun count(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM favorites WHERE deleted_at IS NULL"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int
      // COUNT(*) always returns exactly one row, so the 0 fallback is defensive; the long is
      // narrowed to Int.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Upserting a new species raises the count by one and soft-deleting a current one lowers it by
   * one. Re-upserting an existing favorite leaves the value unchanged, yet the flow still
   * re-queries.
   */
  public override fun observeCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM favorites WHERE deleted_at IS NULL"
    return createFlow(__db, false, arrayOf("favorites")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * Empty because CommonConverters is constructed directly in this class with its no-argument
     * constructor.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
