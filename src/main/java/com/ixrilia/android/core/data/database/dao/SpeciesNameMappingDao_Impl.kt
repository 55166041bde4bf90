/*
 * Reads the species_name_mapping table and turns rows of four text columns into
 * SpeciesNameMappingEntity objects. The single-name lookup uses a fixed query with one
 * placeholder. Both list lookups build their SQL at call time with one placeholder per input name,
 * then bind the names in order starting at index 1. Each query runs inside performSuspending on a
 * read-only connection outside a transaction, and each prepared statement is closed in a finally
 * block whether reading succeeds or throws.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ixrilia.android.core.data.database.entity.SpeciesNameMappingEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SpeciesNameMappingDao_Impl(
  private val __db: RoomDatabase,
) : SpeciesNameMappingDao {
  /**
   * LIMIT 1 means only the first matching row is taken, and null is returned when step() finds
   * none. Column positions are looked up by name, so getColumnIndexOrThrow fails at once if the
   * result lacks one of the four columns.
   */
  override suspend fun fetchByGbifName(gbifName: String): SpeciesNameMappingEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM species_name_mapping WHERE gbif_name = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, gbifName)
      val _columnIndexOfGbifName: Int = getColumnIndexOrThrow(_stmt, "gbif_name")
      val _columnIndexOfAvilistName: Int = getColumnIndexOrThrow(_stmt, "avilist_name")
      val _columnIndexOfChangeType: Int = getColumnIndexOrThrow(_stmt, "change_type")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _result: SpeciesNameMappingEntity?
      if (_stmt.step()) {
        val _tmpGbifName: String
        _tmpGbifName = _stmt.getText(_columnIndexOfGbifName)
        val _tmpAvilistName: String
        _tmpAvilistName = _stmt.getText(_columnIndexOfAvilistName)
        val _tmpChangeType: String
        _tmpChangeType = _stmt.getText(_columnIndexOfChangeType)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        _result = SpeciesNameMappingEntity(_tmpGbifName,_tmpAvilistName,_tmpChangeType,_tmpDescription)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns each row whose avilist_name equals any given name, in whatever order SQLite yields
   * them, since there is no ORDER BY. A name with no mapping adds no row. A repeated input name
   * does not duplicate rows, because IN matches each row once.
   */
  override suspend fun fetchByAvilistNames(avilistNames: List<String>): List<SpeciesNameMappingEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM species_name_mapping WHERE avilist_name IN (")
    val _inputSize: Int = avilistNames.size
    // The placeholder count must equal the list size, because the loop below binds one argument
    // per element. For two names the SQL ends in IN (?,?), and the names go to indexes 1 and 2. An
    // empty list produces IN () with nothing bound.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameter indexes are 1-based, so the counter starts at 1 and advances once per
        // name, matching the order of the placeholders.
        for (_item: String in avilistNames) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfGbifName: Int = getColumnIndexOrThrow(_stmt, "gbif_name")
        val _columnIndexOfAvilistName: Int = getColumnIndexOrThrow(_stmt, "avilist_name")
        val _columnIndexOfChangeType: Int = getColumnIndexOrThrow(_stmt, "change_type")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<SpeciesNameMappingEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SpeciesNameMappingEntity
          val _tmpGbifName: String
          _tmpGbifName = _stmt.getText(_columnIndexOfGbifName)
          val _tmpAvilistName: String
          _tmpAvilistName = _stmt.getText(_columnIndexOfAvilistName)
          val _tmpChangeType: String
          _tmpChangeType = _stmt.getText(_columnIndexOfChangeType)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          _item_1 = SpeciesNameMappingEntity(_tmpGbifName,_tmpAvilistName,_tmpChangeType,_tmpDescription)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works the same way as fetchByAvilistNames but matches on gbif_name, the column the single-row
   * lookup also uses. Callers can resolve many names in one query instead of calling
   * fetchByGbifName once per name.
   */
  override suspend fun fetchByGbifNames(gbifNames: List<String>): List<SpeciesNameMappingEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM species_name_mapping WHERE gbif_name IN (")
    val _inputSize: Int = gbifNames.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in gbifNames) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfGbifName: Int = getColumnIndexOrThrow(_stmt, "gbif_name")
        val _columnIndexOfAvilistName: Int = getColumnIndexOrThrow(_stmt, "avilist_name")
        val _columnIndexOfChangeType: Int = getColumnIndexOrThrow(_stmt, "change_type")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<SpeciesNameMappingEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SpeciesNameMappingEntity
          val _tmpGbifName: String
          _tmpGbifName = _stmt.getText(_columnIndexOfGbifName)
          val _tmpAvilistName: String
          _tmpAvilistName = _stmt.getText(_columnIndexOfAvilistName)
          val _tmpChangeType: String
          _tmpChangeType = _stmt.getText(_columnIndexOfChangeType)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          _item_1 = SpeciesNameMappingEntity(_tmpGbifName,_tmpAvilistName,_tmpChangeType,_tmpDescription)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No type converters are listed, because every column is read directly as text.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
