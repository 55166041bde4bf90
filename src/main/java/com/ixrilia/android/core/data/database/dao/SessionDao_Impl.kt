/*
 * Stores and reads birding session rows in the SQLite table birding_sessions for the SessionDao
 * interface, using Room's connection helpers. Whole-entity writes go through three adapter objects
 * built once in init. Each adapter binds the same fourteen entity fields to fixed statement
 * positions. Targeted updates instead prepare their own UPDATE and bind only the columns they
 * change. Every read builds BirdingSessionEntity values by finding columns by name and turning
 * stored text back into kotlin.time.Instant through the shared commonConverters. A non-null
 * deleted_at marks a row as soft-deleted: every query except fetchAnyById skips such rows, and
 * every targeted update leaves them untouched.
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
import com.ixrilia.android.core.data.database.entity.BirdingSessionEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements SessionDao against the RoomDatabase passed in; apart from that handle it keeps only
 * the prebuilt adapters and one converter, all fixed once init has run.
 */
public class SessionDao_Impl(
  __db: RoomDatabase,
) : SessionDao {
  /**
   * The database that every method hands to performSuspending or createFlow to obtain a
   * connection; assigned in init.
   */
  private val __db: RoomDatabase

  /**
   * Plain insert adapter: its statement uses INSERT OR ABORT, so a row that breaks a table
   * constraint makes insert throw instead of replacing the existing row.
   */
  private val __insertAdapterOfBirdingSessionEntity: EntityInsertAdapter<BirdingSessionEntity>

  /**
   * Whole-row update adapter matched on id; it binds the fourteen SET values and then the id again
   * for the WHERE clause.
   */
  private val __updateAdapterOfBirdingSessionEntity: EntityDeleteOrUpdateAdapter<BirdingSessionEntity>

  /**
   * Pairs an insert statement with an update statement, so upsert can fall back to updating when
   * the insert hits a uniqueness conflict.
   */
  private val __upsertAdapterOfBirdingSessionEntity: EntityUpsertAdapter<BirdingSessionEntity>

  /**
   * One converter shared by all three adapters, every reader and completeSession, so start_time
   * and end_time are converted the same way on every read and write path.
   */
  private val commonConverters: CommonConverters = CommonConverters()
  /**
   * Builds the adapters once. Their bind methods read commonConverters only when they run, and
   * that field is already set because its initializer is declared above this block.
   */
  init {
    this.__db = __db
    // The column list and the fourteen placeholders follow the same order as the bind calls below;
    // adding or reordering a column means changing the SQL and the bind positions together.
    this.__insertAdapterOfBirdingSessionEntity = object : EntityInsertAdapter<BirdingSessionEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `birding_sessions` (`id`,`location_name`,`hotspot_id`,`start_time`,`end_time`,`companion_count`,`is_complete`,`notes`,`gps_track_data`,`status`,`pause_segments`,`updated_at`,`deleted_at`,`cloud_synced_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each entity field to its 1-based position; nullable fields bind SQL NULL when
      // absent, so missing values are stored as NULL rather than a default.
      protected override fun bind(statement: SQLiteStatement, entity: BirdingSessionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.locationName)
        // Each nullable field is read into a local first, so the null check and the bind call see
        // the same value.
        val _tmpHotspotId: String? = entity.hotspotId
        if (_tmpHotspotId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHotspotId)
        }
        // start_time is non-null on the entity, but the converted text is still checked; a null
        // conversion would store NULL, and each reader throws whenever stringToInstant yields null
        // for this column.
        val _tmp: kotlin.time.Instant = entity.startTime
        val _tmp_1: String? = commonConverters.instantToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        // end_time is optional: a null Instant, or a null conversion, binds NULL.
        val _tmp_2: kotlin.time.Instant? = entity.endTime
        val _tmp_3: String? = commonConverters.instantToString(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
        // companion_count is stored as an SQLite integer; toLong() widens without loss, so 3 binds
        // as 3L.
        val _tmpCompanionCount: Int? = entity.companionCount
        if (_tmpCompanionCount == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCompanionCount.toLong())
        }
        // Booleans are stored as 1 or 0; the readers treat any non-zero value as true.
        val _tmp_4: Int = if (entity.isComplete) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNotes)
        }
        // Track data goes in as a raw BLOB with no conversion.
        val _tmpGpsTrackData: ByteArray? = entity.gpsTrackData
        if (_tmpGpsTrackData == null) {
          statement.bindNull(9)
        } else {
          statement.bindBlob(9, _tmpGpsTrackData)
        }
        // status is bound as free text; queries below compare it with the literals 'active',
        // 'paused' and 'completed', so those exact spellings decide which rows they find.
        statement.bindText(10, entity.status)
        val _tmpPauseSegments: String? = entity.pauseSegments
        if (_tmpPauseSegments == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPauseSegments)
        }
        // updated_at is non-null and bound as it is. deleted_at and cloud_synced_at below bind
        // NULL when absent, and a NULL deleted_at is what every filtered query treats as a live
        // row.
        statement.bindLong(12, entity.updatedAt)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpDeletedAt)
        }
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpCloudSyncedAt)
        }
      }
    }
    // UPDATE OR ABORT sets every column, including id, on the row matched by the id bound at
    // position 15. Both ids come from the same entity, so the id itself never changes. A
    // constraint conflict aborts the statement and throws. When no row has that id, nothing is
    // written and no error is raised.
    this.__updateAdapterOfBirdingSessionEntity = object : EntityDeleteOrUpdateAdapter<BirdingSessionEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `birding_sessions` SET `id` = ?,`location_name` = ?,`hotspot_id` = ?,`start_time` = ?,`end_time` = ?,`companion_count` = ?,`is_complete` = ?,`notes` = ?,`gps_track_data` = ?,`status` = ?,`pause_segments` = ?,`updated_at` = ?,`deleted_at` = ?,`cloud_synced_at` = ? WHERE `id` = ?"

      // Positions 1 to 14 mirror the insert binding exactly; only position 15, the WHERE id, is
      // extra.
      protected override fun bind(statement: SQLiteStatement, entity: BirdingSessionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.locationName)
        val _tmpHotspotId: String? = entity.hotspotId
        if (_tmpHotspotId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHotspotId)
        }
        // Applies the same null check to the converted start_time as the insert binding.
        val _tmp: kotlin.time.Instant = entity.startTime
        val _tmp_1: String? = commonConverters.instantToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: kotlin.time.Instant? = entity.endTime
        val _tmp_3: String? = commonConverters.instantToString(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
        val _tmpCompanionCount: Int? = entity.companionCount
        if (_tmpCompanionCount == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCompanionCount.toLong())
        }
        // Uses the same 1/0 boolean encoding as the insert path.
        val _tmp_4: Int = if (entity.isComplete) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNotes)
        }
        val _tmpGpsTrackData: ByteArray? = entity.gpsTrackData
        if (_tmpGpsTrackData == null) {
          statement.bindNull(9)
        } else {
          statement.bindBlob(9, _tmpGpsTrackData)
        }
        statement.bindText(10, entity.status)
        val _tmpPauseSegments: String? = entity.pauseSegments
        if (_tmpPauseSegments == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPauseSegments)
        }
        // Unlike the targeted updates, this whole-row update also writes deleted_at and
        // cloud_synced_at from the entity, so it can set or clear them. It also does not skip
        // soft-deleted rows.
        statement.bindLong(12, entity.updatedAt)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpDeletedAt)
        }
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpCloudSyncedAt)
        }
        // The WHERE-clause id; an entity whose id matches no row leaves the table unchanged.
        statement.bindText(15, entity.id)
      }
    }
    // The insert half uses plain INSERT, which aborts on conflict by default, so a duplicate
    // raises the constraint error that lets upsert switch to the update half.
    this.__upsertAdapterOfBirdingSessionEntity = EntityUpsertAdapter<BirdingSessionEntity>(object : EntityInsertAdapter<BirdingSessionEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `birding_sessions` (`id`,`location_name`,`hotspot_id`,`start_time`,`end_time`,`companion_count`,`is_complete`,`notes`,`gps_track_data`,`status`,`pause_segments`,`updated_at`,`deleted_at`,`cloud_synced_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // This binding is identical to the standalone insert adapter; keep the two in step when
      // columns change.
      protected override fun bind(statement: SQLiteStatement, entity: BirdingSessionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.locationName)
        val _tmpHotspotId: String? = entity.hotspotId
        if (_tmpHotspotId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHotspotId)
        }
        val _tmp: kotlin.time.Instant = entity.startTime
        val _tmp_1: String? = commonConverters.instantToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: kotlin.time.Instant? = entity.endTime
        val _tmp_3: String? = commonConverters.instantToString(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
        val _tmpCompanionCount: Int? = entity.companionCount
        if (_tmpCompanionCount == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCompanionCount.toLong())
        }
        val _tmp_4: Int = if (entity.isComplete) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNotes)
        }
        val _tmpGpsTrackData: ByteArray? = entity.gpsTrackData
        if (_tmpGpsTrackData == null) {
          statement.bindNull(9)
        } else {
          statement.bindBlob(9, _tmpGpsTrackData)
        }
        statement.bindText(10, entity.status)
        val _tmpPauseSegments: String? = entity.pauseSegments
        if (_tmpPauseSegments == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPauseSegments)
        }
        // updated_at is taken from the entity as it is; upsert stamps no time of its own.
        statement.bindLong(12, entity.updatedAt)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpDeletedAt)
        }
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpCloudSyncedAt)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<BirdingSessionEntity>() {
      // The update half runs only after the insert has failed on a uniqueness conflict; it
      // rewrites every column of the row whose id equals the entity's id.
      protected override fun createQuery(): String = "UPDATE `birding_sessions` SET `id` = ?,`location_name` = ?,`hotspot_id` = ?,`start_time` = ?,`end_time` = ?,`companion_count` = ?,`is_complete` = ?,`notes` = ?,`gps_track_data` = ?,`status` = ?,`pause_segments` = ?,`updated_at` = ?,`deleted_at` = ?,`cloud_synced_at` = ? WHERE `id` = ?"

      // Positions 1 to 14 match the insert half; position 15 is the WHERE id.
      protected override fun bind(statement: SQLiteStatement, entity: BirdingSessionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.locationName)
        val _tmpHotspotId: String? = entity.hotspotId
        if (_tmpHotspotId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHotspotId)
        }
        val _tmp: kotlin.time.Instant = entity.startTime
        val _tmp_1: String? = commonConverters.instantToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: kotlin.time.Instant? = entity.endTime
        val _tmp_3: String? = commonConverters.instantToString(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
        val _tmpCompanionCount: Int? = entity.companionCount
        if (_tmpCompanionCount == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCompanionCount.toLong())
        }
        val _tmp_4: Int = if (entity.isComplete) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNotes)
        }
        val _tmpGpsTrackData: ByteArray? = entity.gpsTrackData
        if (_tmpGpsTrackData == null) {
          statement.bindNull(9)
        } else {
          statement.bindBlob(9, _tmpGpsTrackData)
        }
        statement.bindText(10, entity.status)
        val _tmpPauseSegments: String? = entity.pauseSegments
        if (_tmpPauseSegments == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPauseSegments)
        }
        statement.bindLong(12, entity.updatedAt)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpDeletedAt)
        }
        val _tmpCloudSyncedAt: Long? = entity.cloudSyncedAt
        if (_tmpCloudSyncedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpCloudSyncedAt)
        }
        // The WHERE-clause id for the fallback update.
        statement.bindText(15, entity.id)
      }
    })
  }

  /**
   * Runs on a writable connection inside a transaction (read-only false, in-transaction true); a
   * constraint conflict surfaces as an exception from this call and the transaction is rolled
   * back.
   */
  public override suspend fun insert(session: BirdingSessionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBirdingSessionEntity.insert(_connection, session)  }

  /**
   * handle returns the number of rows changed, but this method drops the count, so callers cannot
   * tell whether a row with that id existed.
   */
  public override suspend fun update(session: BirdingSessionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBirdingSessionEntity.handle(_connection, session)  }

  /**
   * Tries the insert first and falls back to the whole-row update only when the insert fails with
   * a unique-constraint error; any other error propagates. Both steps share the one transaction
   * opened by performSuspending.
   */
  public override suspend fun upsert(session: BirdingSessionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfBirdingSessionEntity.upsert(_connection, session)  }

  /**
   * Emits every live session, newest start_time first, and runs the query again each time
   * birding_sessions is invalidated. An empty table yields an empty list rather than no emission.
   */
  public override fun observeAll(): Flow<List<BirdingSessionEntity>> {
    // ORDER BY start_time compares the stored text that instantToString produced, so the order is
    // the text order of that representation.
    val _sql: String = "SELECT * FROM birding_sessions WHERE deleted_at IS NULL ORDER BY start_time DESC"
    // The table-name array is what ties invalidation to this Flow. A table read here but missing
    // from the array would not trigger refreshes. inTransaction false means each run is a plain
    // read.
    return createFlow(__db, false, arrayOf("birding_sessions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally, so a row that throws, for example one with an
      // unreadable start_time, does not leave it open.
      try {
        // Columns are found by name rather than position because SELECT * returns them in table
        // order; getColumnIndexOrThrow throws if a column the entity needs is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "location_name")
        val _columnIndexOfHotspotId: Int = getColumnIndexOrThrow(_stmt, "hotspot_id")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
        val _columnIndexOfCompanionCount: Int = getColumnIndexOrThrow(_stmt, "companion_count")
        val _columnIndexOfIsComplete: Int = getColumnIndexOrThrow(_stmt, "is_complete")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfGpsTrackData: Int = getColumnIndexOrThrow(_stmt, "gps_track_data")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseSegments: Int = getColumnIndexOrThrow(_stmt, "pause_segments")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<BirdingSessionEntity> = mutableListOf()
        // step() advances one row per pass and returns false after the last row, so an empty
        // result leaves _result empty.
        while (_stmt.step()) {
          val _item: BirdingSessionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLocationName: String
          _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          // Nullable columns are checked with isNull first, so an absent value becomes Kotlin null
          // instead of being read through getText, getLong or getBlob.
          val _tmpHotspotId: String?
          if (_stmt.isNull(_columnIndexOfHotspotId)) {
            _tmpHotspotId = null
          } else {
            _tmpHotspotId = _stmt.getText(_columnIndexOfHotspotId)
          }
          val _tmpStartTime: kotlin.time.Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime)
          }
          // A null converted start_time throws IllegalStateException through error(). That aborts
          // the whole query: no partial list is emitted, and the Flow fails with that exception.
          val _tmp_1: kotlin.time.Instant? = commonConverters.stringToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpStartTime = _tmp_1
          }
          val _tmpEndTime: kotlin.time.Instant?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndTime)
          }
          // end_time may stay null; no check is made here.
          _tmpEndTime = commonConverters.stringToInstant(_tmp_2)
          val _tmpCompanionCount: Int?
          if (_stmt.isNull(_columnIndexOfCompanionCount)) {
            _tmpCompanionCount = null
          } else {
            // toInt() keeps only the low 32 bits, so a stored value outside the Int range wraps;
            // for example, 4294967299 becomes 3.
            _tmpCompanionCount = _stmt.getLong(_columnIndexOfCompanionCount).toInt()
          }
          val _tmpIsComplete: Boolean
          val _tmp_3: Int
          // is_complete is read without an isNull check. getLong reads NULL as 0, so NULL becomes
          // false, while any non-zero value such as 2 becomes true.
          _tmp_3 = _stmt.getLong(_columnIndexOfIsComplete).toInt()
          _tmpIsComplete = _tmp_3 != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpGpsTrackData: ByteArray?
          if (_stmt.isNull(_columnIndexOfGpsTrackData)) {
            _tmpGpsTrackData = null
          } else {
            _tmpGpsTrackData = _stmt.getBlob(_columnIndexOfGpsTrackData)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseSegments: String?
          if (_stmt.isNull(_columnIndexOfPauseSegments)) {
            _tmpPauseSegments = null
          } else {
            _tmpPauseSegments = _stmt.getText(_columnIndexOfPauseSegments)
          }
          val _tmpUpdatedAt: Long
          // updated_at is also read without an isNull check, so a NULL here would come back as 0.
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
          // Arguments are positional and must follow the order of BirdingSessionEntity's
          // constructor. Swapping two fields of the same type, such as deletedAt and
          // cloudSyncedAt, would still compile but put data in the wrong place.
          _item = BirdingSessionEntity(_tmpId,_tmpLocationName,_tmpHotspotId,_tmpStartTime,_tmpEndTime,_tmpCompanionCount,_tmpIsComplete,_tmpNotes,_tmpGpsTrackData,_tmpStatus,_tmpPauseSegments,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          // Rows are appended in SQL order, so the list stays newest start_time first.
          _result.add(_item)
        }
        // The finished list is the value this run emits on the Flow.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the live row with the given id, or null when there is no such row or it is
   * soft-deleted; runs on a read-only connection without a transaction.
   */
  public override suspend fun fetchById(id: String): BirdingSessionEntity? {
    // LIMIT 1 stops after the first match.
    val _sql: String = "SELECT * FROM birding_sessions WHERE id = ? AND deleted_at IS NULL LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally below closes the prepared statement on every exit, including the error() throw
      // for a bad start_time.
      try {
        var _argIndex: Int = 1
        // The id binds to the only placeholder, at position 1.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "location_name")
        val _columnIndexOfHotspotId: Int = getColumnIndexOrThrow(_stmt, "hotspot_id")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
        val _columnIndexOfCompanionCount: Int = getColumnIndexOrThrow(_stmt, "companion_count")
        val _columnIndexOfIsComplete: Int = getColumnIndexOrThrow(_stmt, "is_complete")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfGpsTrackData: Int = getColumnIndexOrThrow(_stmt, "gps_track_data")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseSegments: Int = getColumnIndexOrThrow(_stmt, "pause_segments")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        // Declared without a value; each branch of the if below assigns it exactly once.
        val _result: BirdingSessionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLocationName: String
          _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          val _tmpHotspotId: String?
          if (_stmt.isNull(_columnIndexOfHotspotId)) {
            _tmpHotspotId = null
          } else {
            _tmpHotspotId = _stmt.getText(_columnIndexOfHotspotId)
          }
          val _tmpStartTime: kotlin.time.Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime)
          }
          // Same start_time guard as the list readers: a null conversion throws instead of
          // returning null, so callers get an exception rather than a missing session.
          val _tmp_1: kotlin.time.Instant? = commonConverters.stringToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpStartTime = _tmp_1
          }
          val _tmpEndTime: kotlin.time.Instant?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndTime)
          }
          _tmpEndTime = commonConverters.stringToInstant(_tmp_2)
          val _tmpCompanionCount: Int?
          if (_stmt.isNull(_columnIndexOfCompanionCount)) {
            _tmpCompanionCount = null
          } else {
            // Same 32-bit truncation as in the list readers.
            _tmpCompanionCount = _stmt.getLong(_columnIndexOfCompanionCount).toInt()
          }
          val _tmpIsComplete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsComplete).toInt()
          // A NULL or 0 reads as false here as well.
          _tmpIsComplete = _tmp_3 != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpGpsTrackData: ByteArray?
          if (_stmt.isNull(_columnIndexOfGpsTrackData)) {
            _tmpGpsTrackData = null
          } else {
            _tmpGpsTrackData = _stmt.getBlob(_columnIndexOfGpsTrackData)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseSegments: String?
          if (_stmt.isNull(_columnIndexOfPauseSegments)) {
            _tmpPauseSegments = null
          } else {
            _tmpPauseSegments = _stmt.getText(_columnIndexOfPauseSegments)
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
          // Builds the entity in constructor order, the same order the list readers use.
          _result = BirdingSessionEntity(_tmpId,_tmpLocationName,_tmpHotspotId,_tmpStartTime,_tmpEndTime,_tmpCompanionCount,_tmpIsComplete,_tmpNotes,_tmpGpsTrackData,_tmpStatus,_tmpPauseSegments,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
        } else {
          _result = null
        }
        // The block's last expression becomes the value of performSuspending, and so the result of
        // fetchById.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one live row whose status is 'active' or 'paused', or null if there is none.
   */
  public override suspend fun fetchActiveSession(): BirdingSessionEntity? {
    // There is no ORDER BY, so when several rows match, SQL does not define which one LIMIT 1
    // returns. The status text must equal these lowercase literals exactly.
    val _sql: String = "SELECT * FROM birding_sessions WHERE status IN ('active', 'paused') AND deleted_at IS NULL LIMIT 1"
    // Read-only connection with no transaction, like the other one-shot reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "location_name")
        val _columnIndexOfHotspotId: Int = getColumnIndexOrThrow(_stmt, "hotspot_id")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
        val _columnIndexOfCompanionCount: Int = getColumnIndexOrThrow(_stmt, "companion_count")
        val _columnIndexOfIsComplete: Int = getColumnIndexOrThrow(_stmt, "is_complete")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfGpsTrackData: Int = getColumnIndexOrThrow(_stmt, "gps_track_data")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseSegments: Int = getColumnIndexOrThrow(_stmt, "pause_segments")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: BirdingSessionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLocationName: String
          _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          val _tmpHotspotId: String?
          if (_stmt.isNull(_columnIndexOfHotspotId)) {
            _tmpHotspotId = null
          } else {
            _tmpHotspotId = _stmt.getText(_columnIndexOfHotspotId)
          }
          val _tmpStartTime: kotlin.time.Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime)
          }
          // Same start_time guard as the other readers.
          val _tmp_1: kotlin.time.Instant? = commonConverters.stringToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpStartTime = _tmp_1
          }
          val _tmpEndTime: kotlin.time.Instant?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndTime)
          }
          _tmpEndTime = commonConverters.stringToInstant(_tmp_2)
          val _tmpCompanionCount: Int?
          if (_stmt.isNull(_columnIndexOfCompanionCount)) {
            _tmpCompanionCount = null
          } else {
            _tmpCompanionCount = _stmt.getLong(_columnIndexOfCompanionCount).toInt()
          }
          val _tmpIsComplete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsComplete).toInt()
          _tmpIsComplete = _tmp_3 != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpGpsTrackData: ByteArray?
          if (_stmt.isNull(_columnIndexOfGpsTrackData)) {
            _tmpGpsTrackData = null
          } else {
            _tmpGpsTrackData = _stmt.getBlob(_columnIndexOfGpsTrackData)
          }
          val _tmpStatus: String
          // status is returned exactly as stored, so the caller can tell 'active' from 'paused'.
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseSegments: String?
          if (_stmt.isNull(_columnIndexOfPauseSegments)) {
            _tmpPauseSegments = null
          } else {
            _tmpPauseSegments = _stmt.getText(_columnIndexOfPauseSegments)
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
          _result = BirdingSessionEntity(_tmpId,_tmpLocationName,_tmpHotspotId,_tmpStartTime,_tmpEndTime,_tmpCompanionCount,_tmpIsComplete,_tmpNotes,_tmpGpsTrackData,_tmpStatus,_tmpPauseSegments,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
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
   * Same live-row, newest-first listing as observeAll, limited to status 'completed'. It refreshes
   * on any change to birding_sessions, including changes to rows it does not return.
   */
  public override fun observeCompletedSessions(): Flow<List<BirdingSessionEntity>> {
    val _sql: String = "SELECT * FROM birding_sessions WHERE status = 'completed' AND deleted_at IS NULL ORDER BY start_time DESC"
    // Invalidation works per table, so an update to an active session also runs this query again.
    return createFlow(__db, false, arrayOf("birding_sessions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "location_name")
        val _columnIndexOfHotspotId: Int = getColumnIndexOrThrow(_stmt, "hotspot_id")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
        val _columnIndexOfCompanionCount: Int = getColumnIndexOrThrow(_stmt, "companion_count")
        val _columnIndexOfIsComplete: Int = getColumnIndexOrThrow(_stmt, "is_complete")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfGpsTrackData: Int = getColumnIndexOrThrow(_stmt, "gps_track_data")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseSegments: Int = getColumnIndexOrThrow(_stmt, "pause_segments")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        // Same name lookup as elsewhere; a missing column throws before any row is read.
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: MutableList<BirdingSessionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BirdingSessionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLocationName: String
          _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          val _tmpHotspotId: String?
          if (_stmt.isNull(_columnIndexOfHotspotId)) {
            _tmpHotspotId = null
          } else {
            _tmpHotspotId = _stmt.getText(_columnIndexOfHotspotId)
          }
          val _tmpStartTime: kotlin.time.Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime)
          }
          // Same start_time guard; one bad row fails the whole emission.
          val _tmp_1: kotlin.time.Instant? = commonConverters.stringToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpStartTime = _tmp_1
          }
          val _tmpEndTime: kotlin.time.Instant?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndTime)
          }
          _tmpEndTime = commonConverters.stringToInstant(_tmp_2)
          val _tmpCompanionCount: Int?
          if (_stmt.isNull(_columnIndexOfCompanionCount)) {
            _tmpCompanionCount = null
          } else {
            _tmpCompanionCount = _stmt.getLong(_columnIndexOfCompanionCount).toInt()
          }
          val _tmpIsComplete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsComplete).toInt()
          _tmpIsComplete = _tmp_3 != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpGpsTrackData: ByteArray?
          if (_stmt.isNull(_columnIndexOfGpsTrackData)) {
            _tmpGpsTrackData = null
          } else {
            _tmpGpsTrackData = _stmt.getBlob(_columnIndexOfGpsTrackData)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseSegments: String?
          if (_stmt.isNull(_columnIndexOfPauseSegments)) {
            _tmpPauseSegments = null
          } else {
            _tmpPauseSegments = _stmt.getText(_columnIndexOfPauseSegments)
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
          // Same constructor order as the other readers.
          _item = BirdingSessionEntity(_tmpId,_tmpLocationName,_tmpHotspotId,_tmpStartTime,_tmpEndTime,_tmpCompanionCount,_tmpIsComplete,_tmpNotes,_tmpGpsTrackData,_tmpStatus,_tmpPauseSegments,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          _result.add(_item)
        }
        // The list for this run is returned as one emission.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot read with the same SQL and filtering as observeCompletedSessions, run on a
   * read-only connection; returns an empty list when nothing matches.
   */
  public override suspend fun fetchCompletedSessions(): List<BirdingSessionEntity> {
    val _sql: String = "SELECT * FROM birding_sessions WHERE status = 'completed' AND deleted_at IS NULL ORDER BY start_time DESC"
    // performSuspending suspends the caller until the read has finished on a database connection.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "location_name")
        val _columnIndexOfHotspotId: Int = getColumnIndexOrThrow(_stmt, "hotspot_id")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
        val _columnIndexOfCompanionCount: Int = getColumnIndexOrThrow(_stmt, "companion_count")
        val _columnIndexOfIsComplete: Int = getColumnIndexOrThrow(_stmt, "is_complete")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfGpsTrackData: Int = getColumnIndexOrThrow(_stmt, "gps_track_data")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseSegments: Int = getColumnIndexOrThrow(_stmt, "pause_segments")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        // Starts empty and stays empty when no completed live session exists.
        val _result: MutableList<BirdingSessionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BirdingSessionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLocationName: String
          _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          val _tmpHotspotId: String?
          if (_stmt.isNull(_columnIndexOfHotspotId)) {
            _tmpHotspotId = null
          } else {
            _tmpHotspotId = _stmt.getText(_columnIndexOfHotspotId)
          }
          val _tmpStartTime: kotlin.time.Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime)
          }
          val _tmp_1: kotlin.time.Instant? = commonConverters.stringToInstant(_tmp)
          if (_tmp_1 == null) {
            // One bad start_time throws, and the method returns nothing.
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpStartTime = _tmp_1
          }
          val _tmpEndTime: kotlin.time.Instant?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndTime)
          }
          _tmpEndTime = commonConverters.stringToInstant(_tmp_2)
          val _tmpCompanionCount: Int?
          if (_stmt.isNull(_columnIndexOfCompanionCount)) {
            _tmpCompanionCount = null
          } else {
            _tmpCompanionCount = _stmt.getLong(_columnIndexOfCompanionCount).toInt()
          }
          val _tmpIsComplete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsComplete).toInt()
          _tmpIsComplete = _tmp_3 != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpGpsTrackData: ByteArray?
          if (_stmt.isNull(_columnIndexOfGpsTrackData)) {
            _tmpGpsTrackData = null
          } else {
            _tmpGpsTrackData = _stmt.getBlob(_columnIndexOfGpsTrackData)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseSegments: String?
          if (_stmt.isNull(_columnIndexOfPauseSegments)) {
            _tmpPauseSegments = null
          } else {
            _tmpPauseSegments = _stmt.getText(_columnIndexOfPauseSegments)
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
          _item = BirdingSessionEntity(_tmpId,_tmpLocationName,_tmpHotspotId,_tmpStartTime,_tmpEndTime,_tmpCompanionCount,_tmpIsComplete,_tmpNotes,_tmpGpsTrackData,_tmpStatus,_tmpPauseSegments,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike fetchById, this query has no deleted_at filter, so it also returns soft-deleted rows
   * with their deleted_at set.
   */
  public override suspend fun fetchAnyById(id: String): BirdingSessionEntity? {
    val _sql: String = "SELECT * FROM birding_sessions WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "location_name")
        val _columnIndexOfHotspotId: Int = getColumnIndexOrThrow(_stmt, "hotspot_id")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
        val _columnIndexOfCompanionCount: Int = getColumnIndexOrThrow(_stmt, "companion_count")
        val _columnIndexOfIsComplete: Int = getColumnIndexOrThrow(_stmt, "is_complete")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfGpsTrackData: Int = getColumnIndexOrThrow(_stmt, "gps_track_data")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseSegments: Int = getColumnIndexOrThrow(_stmt, "pause_segments")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfCloudSyncedAt: Int = getColumnIndexOrThrow(_stmt, "cloud_synced_at")
        val _result: BirdingSessionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLocationName: String
          _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          val _tmpHotspotId: String?
          if (_stmt.isNull(_columnIndexOfHotspotId)) {
            _tmpHotspotId = null
          } else {
            _tmpHotspotId = _stmt.getText(_columnIndexOfHotspotId)
          }
          val _tmpStartTime: kotlin.time.Instant
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime)
          }
          val _tmp_1: kotlin.time.Instant? = commonConverters.stringToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpStartTime = _tmp_1
          }
          val _tmpEndTime: kotlin.time.Instant?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndTime)
          }
          _tmpEndTime = commonConverters.stringToInstant(_tmp_2)
          val _tmpCompanionCount: Int?
          if (_stmt.isNull(_columnIndexOfCompanionCount)) {
            _tmpCompanionCount = null
          } else {
            _tmpCompanionCount = _stmt.getLong(_columnIndexOfCompanionCount).toInt()
          }
          val _tmpIsComplete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsComplete).toInt()
          _tmpIsComplete = _tmp_3 != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpGpsTrackData: ByteArray?
          if (_stmt.isNull(_columnIndexOfGpsTrackData)) {
            _tmpGpsTrackData = null
          } else {
            _tmpGpsTrackData = _stmt.getBlob(_columnIndexOfGpsTrackData)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseSegments: String?
          if (_stmt.isNull(_columnIndexOfPauseSegments)) {
            _tmpPauseSegments = null
          } else {
            _tmpPauseSegments = _stmt.getText(_columnIndexOfPauseSegments)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            // deleted_at is decoded like any other column, so a caller can recognise a deleted row
            // by its non-null value.
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpCloudSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfCloudSyncedAt)) {
            _tmpCloudSyncedAt = null
          } else {
            _tmpCloudSyncedAt = _stmt.getLong(_columnIndexOfCloudSyncedAt)
          }
          _result = BirdingSessionEntity(_tmpId,_tmpLocationName,_tmpHotspotId,_tmpStartTime,_tmpEndTime,_tmpCompanionCount,_tmpIsComplete,_tmpNotes,_tmpGpsTrackData,_tmpStatus,_tmpPauseSegments,_tmpUpdatedAt,_tmpDeletedAt,_tmpCloudSyncedAt)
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
   * Marks a live session as deleted by stamping deleted_at and updated_at with the same nowMs; the
   * row stays in the table.
   */
  public override suspend fun softDeleteById(id: String, nowMs: Long) {
    // The deleted_at IS NULL guard means a repeat call changes nothing: deleting at nowMs 1000 and
    // again at 2000 leaves both columns at 1000. An unknown id also changes nothing.
    val _sql: String = "UPDATE birding_sessions SET deleted_at = ?, updated_at = ? WHERE id = ? AND deleted_at IS NULL"
    // One statement runs in a write transaction, so readers see both timestamps set or neither.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Positions 1 and 2 both take nowMs and position 3 takes the id, in the order the
        // placeholders appear.
        _stmt.bindLong(_argIndex, nowMs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, nowMs)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        // A single step() runs the UPDATE; its result isn't checked, and no row count is returned.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Renames every live session linked to hotspotId and sets their updated_at; soft-deleted rows
   * keep the old name.
   */
  public override suspend fun updateLocationNameByHotspotId(
    hotspotId: String,
    newName: String,
    nowMs: Long,
  ) {
    // hotspot_id = ? never matches a row whose hotspot_id is NULL, so sessions without a hotspot
    // are never renamed here.
    val _sql: String = "UPDATE birding_sessions SET location_name = ?, updated_at = ? WHERE hotspot_id = ? AND deleted_at IS NULL"
    // Runs in a write transaction like the other targeted updates; the one statement may change
    // many rows, and it changes all of them or none.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // newName goes to position 1, nowMs to 2 and hotspotId to 3, matching the placeholder
        // order.
        _stmt.bindText(_argIndex, newName)
        _argIndex = 2
        _stmt.bindLong(_argIndex, nowMs)
        _argIndex = 3
        _stmt.bindText(_argIndex, hotspotId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the end-of-session fields of one live session in a single UPDATE; location_name,
   * hotspot_id, start_time, gps_track_data, deleted_at and cloud_synced_at are left as they are.
   */
  public override suspend fun completeSession(
    id: String,
    endTime: kotlin.time.Instant?,
    companionCount: Int?,
    isComplete: Boolean,
    notes: String?,
    status: String,
    pauseSegments: String?,
    nowMs: Long,
  ) {
    // Every listed column is overwritten, not merged: passing null for endTime, companionCount,
    // notes or pauseSegments stores NULL and clears any earlier value. trimMargin strips the
    // leading '|' markers, and the leftover whitespace does not change the SQL.
    val _sql: String = """
        |
        |        UPDATE birding_sessions
        |        SET end_time = ?,
        |            companion_count = ?,
        |            is_complete = ?,
        |            notes = ?,
        |            status = ?,
        |            pause_segments = ?,
        |            updated_at = ?
        |        WHERE id = ? AND deleted_at IS NULL
        |    
        """.trimMargin()
    // The single UPDATE runs inside a write transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // endTime goes through the same converter as the adapters, so it is stored in the same
        // text form they use for start_time and end_time.
        val _tmp: String? = commonConverters.instantToString(endTime)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        // A null companion count is bound as NULL, not 0.
        if (companionCount == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, companionCount.toLong())
        }
        _argIndex = 3
        // Uses the same 1/0 encoding that the readers decode with != 0.
        val _tmp_1: Int = if (isComplete) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        _argIndex = 4
        if (notes == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, notes)
        }
        _argIndex = 5
        // status is bound exactly as given; fetchActiveSession and the completed queries only find
        // rows whose status equals their literals.
        _stmt.bindText(_argIndex, status)
        _argIndex = 6
        if (pauseSegments == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, pauseSegments)
        }
        _argIndex = 7
        // updated_at takes the caller's nowMs, not a database clock.
        _stmt.bindLong(_argIndex, nowMs)
        _argIndex = 8
        // The id fills the last placeholder, in the WHERE clause.
        _stmt.bindText(_argIndex, id)
        // step() runs the UPDATE once; a soft-deleted or missing id changes no row and raises
        // nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes status and pause_segments of one live session and sets updated_at, leaving every other
   * column alone; a null pauseSegments clears the stored value.
   */
  public override suspend fun updateStatusAndPauseSegments(
    id: String,
    status: String,
    pauseSegments: String?,
    nowMs: Long,
  ) {
    // Uses the same soft-delete guard as the other targeted updates.
    val _sql: String = """
        |
        |        UPDATE birding_sessions
        |        SET status = ?,
        |            pause_segments = ?,
        |            updated_at = ?
        |        WHERE id = ? AND deleted_at IS NULL
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding follows placeholder order: status, pause_segments, updated_at, then the WHERE
        // id.
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        if (pauseSegments == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, pauseSegments)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, nowMs)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces the whole gps_track_data blob of one live session with bytes and sets updated_at;
   * nothing is appended, so each call must carry the full track.
   */
  public override suspend fun updateGpsTrack(
    id: String,
    bytes: ByteArray,
    nowMs: Long,
  ) {
    val _sql: String = "UPDATE birding_sessions SET gps_track_data = ?, updated_at = ? WHERE id = ? AND deleted_at IS NULL"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // bytes is non-null, so this method cannot clear the column to NULL; only the whole-row
        // update or upsert with a null gpsTrackData can do that.
        _stmt.bindBlob(_argIndex, bytes)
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

  public companion object {
    /**
     * Returns an empty list: no converter class has to be supplied from outside, because this DAO
     * builds its own CommonConverters in commonConverters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
