/*
 * Reads the species_frequency table through Room's suspending connection API. One method looks up
 * a single row by species id and maps it to an entity. The other returns species ids ranked by
 * observation count. Each call prepares its own statement inside performSuspending on a read-only
 * connection outside a transaction, and closes it in a finally block, so the statement is released
 * even when binding or reading throws.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ixrilia.android.core.data.database.entity.SpeciesFrequencyEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SpeciesFrequencyDao_Impl(
  private val __db: RoomDatabase,
) : SpeciesFrequencyDao {
  /**
   * Returns null when step() finds no row. observation_count is read as a Long and narrowed with
   * toInt(), so a stored value outside the Int range wraps around.
   */
  override suspend fun fetchBySpeciesId(speciesId: String): SpeciesFrequencyEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM species_frequency WHERE species_id = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, speciesId)
      val _columnIndexOfSpeciesId: Int = getColumnIndexOrThrow(_stmt, "species_id")
      val _columnIndexOfObservationCount: Int = getColumnIndexOrThrow(_stmt, "observation_count")
      val _result: SpeciesFrequencyEntity?
      if (_stmt.step()) {
        val _tmpSpeciesId: String
        _tmpSpeciesId = _stmt.getText(_columnIndexOfSpeciesId)
        val _tmpObservationCount: Int
        _tmpObservationCount = _stmt.getLong(_columnIndexOfObservationCount).toInt()
        _result = SpeciesFrequencyEntity(_tmpSpeciesId,_tmpObservationCount)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Ids come back with the highest count first. A limit of 0 yields an empty list, and SQLite
   * treats a negative LIMIT as no limit. Only one column is selected, so it is read at index 0
   * without a name lookup.
   */
  override suspend fun fetchTopSpeciesIds(limit: Int): List<String> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT species_id FROM species_frequency ORDER BY observation_count DESC LIMIT ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, limit.toLong())
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
