/*
 * Reads rows of the species table through Room and turns each one into a SpeciesEntity. The
 * observe methods return Flows built with createFlow, which re-run their query whenever a listed
 * table changes. The fetch methods are suspend calls that run one read-only query through
 * performSuspending; the three IN-list fetches build their SQL on each call because the number of
 * placeholders follows the size of the input list. Each query method prepares a statement on the
 * connection Room hands it, binds arguments by 1-based position in the order the placeholders
 * appear, looks up column indexes by name once, steps through the rows and closes the statement in
 * a finally block. The only state is the RoomDatabase given to the constructor, which all queries
 * share.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.ixrilia.android.core.`data`.database.entity.SpeciesEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements SpeciesDao over the given RoomDatabase, with each method carrying its own SQL text.
 * Every query reads all ten entity columns, and the row-mapping code is the same in every method,
 * so a column added to SpeciesEntity has to be read in each method.
 */
@Suppress("UNCHECKED_CAST")
class SpeciesDao_Impl(
  __db: RoomDatabase,
) : SpeciesDao {
  /**
   * Assigned once in init and never changed; every flow and every suspending fetch uses this
   * database to get its connection.
   */
  private val db: RoomDatabase

  init {
    this.db = __db
  }

  /**
   * Emits up to limit species sorted by pinyin, falling back to scientific name, with no
   * filtering. A new list is emitted each time the species table changes.
   */
  override fun observeTop(limit: Int): Flow<List<SpeciesEntity>> {
    // COALESCE gives rows with no pinyin their scientific name as the sort key, so they are mixed
    // in among the pinyin keys rather than grouped at one end. For example, a row with pinyin null
    // and scientific_name "Aix galericulata" is placed where the string "Aix galericulata" falls
    // among the pinyin values.
    val _sql = "SELECT * FROM species ORDER BY COALESCE(pinyin, scientific_name) LIMIT ?"
    // The second argument false means the query does not run inside a transaction, and the table
    // array tells Room which tables to watch; a write to any other table does not cause a new
    // emission.
    return createFlow(db, false, arrayOf("species")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      // The finally block closes the statement whether the mapping finishes or throws, for example
      // when getColumnIndexOrThrow cannot find a column, so each run of the query releases its
      // statement.
      try {
        var _argIndex: Int = 1
        // Binding starts at index 1 because SQLite numbers its parameters from 1. A limit of 0
        // gives an empty list, and SQLite treats a negative LIMIT as no upper bound.
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column positions are looked up by name once, before any row is read, and then reused for
        // every row. The lookup throws if the result has no column with that name, so renaming a
        // column in the schema without changing these names breaks the query at run time instead
        // of returning bad data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientific_name")
        val _columnIndexOfCommonNameZh: Int = getColumnIndexOrThrow(_stmt, "common_name_zh")
        val _columnIndexOfCommonNameEn: Int = getColumnIndexOrThrow(_stmt, "common_name_en")
        val _columnIndexOfFamilyZh: Int = getColumnIndexOrThrow(_stmt, "family_zh")
        val _columnIndexOfFamilyEn: Int = getColumnIndexOrThrow(_stmt, "family_en")
        val _columnIndexOfOrderZh: Int = getColumnIndexOrThrow(_stmt, "order_zh")
        val _columnIndexOfOrderEn: Int = getColumnIndexOrThrow(_stmt, "order_en")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfPinyin: Int = getColumnIndexOrThrow(_stmt, "pinyin")
        val _result: MutableList<SpeciesEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so the loop runs once
        // per result row and never runs when the query matches nothing.
        while (_stmt.step()) {
          val _item: SpeciesEntity
          val _tmpId: String
          // id and scientific_name are read without a null check, so the code treats these two
          // columns as always holding text.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScientificName: String
          _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          // Each nullable column is tested with isNull first, so an SQL NULL becomes a Kotlin
          // null. The same pattern repeats for the other seven optional columns below.
          val _tmpCommonNameZh: String?
          if (_stmt.isNull(_columnIndexOfCommonNameZh)) {
            _tmpCommonNameZh = null
          } else {
            _tmpCommonNameZh = _stmt.getText(_columnIndexOfCommonNameZh)
          }
          val _tmpCommonNameEn: String?
          if (_stmt.isNull(_columnIndexOfCommonNameEn)) {
            _tmpCommonNameEn = null
          } else {
            _tmpCommonNameEn = _stmt.getText(_columnIndexOfCommonNameEn)
          }
          val _tmpFamilyZh: String?
          if (_stmt.isNull(_columnIndexOfFamilyZh)) {
            _tmpFamilyZh = null
          } else {
            _tmpFamilyZh = _stmt.getText(_columnIndexOfFamilyZh)
          }
          val _tmpFamilyEn: String?
          if (_stmt.isNull(_columnIndexOfFamilyEn)) {
            _tmpFamilyEn = null
          } else {
            _tmpFamilyEn = _stmt.getText(_columnIndexOfFamilyEn)
          }
          val _tmpOrderZh: String?
          if (_stmt.isNull(_columnIndexOfOrderZh)) {
            _tmpOrderZh = null
          } else {
            _tmpOrderZh = _stmt.getText(_columnIndexOfOrderZh)
          }
          val _tmpOrderEn: String?
          if (_stmt.isNull(_columnIndexOfOrderEn)) {
            _tmpOrderEn = null
          } else {
            _tmpOrderEn = _stmt.getText(_columnIndexOfOrderEn)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpPinyin: String?
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmpPinyin = null
          } else {
            _tmpPinyin = _stmt.getText(_columnIndexOfPinyin)
          }
          // The values are passed by position, so their order has to match the SpeciesEntity
          // constructor parameters: id, scientific name, the two common names, the two family
          // names, the two order names, slug, pinyin.
          _item =
              SpeciesEntity(_tmpId,_tmpScientificName,_tmpCommonNameZh,_tmpCommonNameEn,_tmpFamilyZh,_tmpFamilyEn,_tmpOrderZh,_tmpOrderEn,_tmpSlug,_tmpPinyin)
          _result.add(_item)
        }
        // The list comes out in the order set by the SQL ORDER BY and is empty when no row
        // matched.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters species by a search term, sorted like observeTop. query is used only to test for an
   * empty search, while likeQuery is the pattern passed to LIKE.
   */
  override fun observeBySearch(
    query: String,
    likeQuery: String,
    limit: Int,
  ): Flow<List<SpeciesEntity>> {
    // When query is the empty string, the first condition is true for every row, so all species
    // are returned up to limit whatever likeQuery holds. Otherwise a row matches when any of the
    // four name columns matches the pattern. There is no ESCAPE clause, so % and _ in likeQuery
    // always act as wildcards, and the caller must include its own wildcards, for example "%que%"
    // for a substring match.
    val _sql: String = """
        |
        |        SELECT * FROM species
        |        WHERE ? = ''
        |           OR common_name_zh LIKE ?
        |           OR common_name_en LIKE ?
        |           OR scientific_name LIKE ?
        |           OR pinyin LIKE ?
        |        ORDER BY COALESCE(pinyin, scientific_name)
        |        LIMIT ?
        |    
        """.trimMargin()
    return createFlow(db, false, arrayOf("species")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The order of binding follows the order of the placeholders in the SQL: 1 is the
        // empty-search test, 2 to 5 are the four LIKE columns, 6 is the limit.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        // The same pattern is bound four times, once for each name column, because each ? in the
        // SQL is a separate parameter.
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 4
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 5
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 6
        // The limit is bound last at position 6. Adding a condition before LIMIT shifts this
        // index, and every later index must move with it.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientific_name")
        val _columnIndexOfCommonNameZh: Int = getColumnIndexOrThrow(_stmt, "common_name_zh")
        val _columnIndexOfCommonNameEn: Int = getColumnIndexOrThrow(_stmt, "common_name_en")
        val _columnIndexOfFamilyZh: Int = getColumnIndexOrThrow(_stmt, "family_zh")
        val _columnIndexOfFamilyEn: Int = getColumnIndexOrThrow(_stmt, "family_en")
        val _columnIndexOfOrderZh: Int = getColumnIndexOrThrow(_stmt, "order_zh")
        val _columnIndexOfOrderEn: Int = getColumnIndexOrThrow(_stmt, "order_en")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfPinyin: Int = getColumnIndexOrThrow(_stmt, "pinyin")
        // Rows are mapped the same way as in observeTop; only the SQL and the bound arguments
        // differ.
        val _result: MutableList<SpeciesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SpeciesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScientificName: String
          _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          val _tmpCommonNameZh: String?
          if (_stmt.isNull(_columnIndexOfCommonNameZh)) {
            _tmpCommonNameZh = null
          } else {
            _tmpCommonNameZh = _stmt.getText(_columnIndexOfCommonNameZh)
          }
          val _tmpCommonNameEn: String?
          if (_stmt.isNull(_columnIndexOfCommonNameEn)) {
            _tmpCommonNameEn = null
          } else {
            _tmpCommonNameEn = _stmt.getText(_columnIndexOfCommonNameEn)
          }
          val _tmpFamilyZh: String?
          if (_stmt.isNull(_columnIndexOfFamilyZh)) {
            _tmpFamilyZh = null
          } else {
            _tmpFamilyZh = _stmt.getText(_columnIndexOfFamilyZh)
          }
          val _tmpFamilyEn: String?
          if (_stmt.isNull(_columnIndexOfFamilyEn)) {
            _tmpFamilyEn = null
          } else {
            _tmpFamilyEn = _stmt.getText(_columnIndexOfFamilyEn)
          }
          val _tmpOrderZh: String?
          if (_stmt.isNull(_columnIndexOfOrderZh)) {
            _tmpOrderZh = null
          } else {
            _tmpOrderZh = _stmt.getText(_columnIndexOfOrderZh)
          }
          val _tmpOrderEn: String?
          if (_stmt.isNull(_columnIndexOfOrderEn)) {
            _tmpOrderEn = null
          } else {
            _tmpOrderEn = _stmt.getText(_columnIndexOfOrderEn)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpPinyin: String?
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmpPinyin = null
          } else {
            _tmpPinyin = _stmt.getText(_columnIndexOfPinyin)
          }
          _item =
              SpeciesEntity(_tmpId,_tmpScientificName,_tmpCommonNameZh,_tmpCommonNameEn,_tmpFamilyZh,_tmpFamilyEn,_tmpOrderZh,_tmpOrderEn,_tmpSlug,_tmpPinyin)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one species by primary-key text and returns null when no row has that id.
   */
  override suspend fun fetchById(id: String): SpeciesEntity? {
    // LIMIT 1 caps the result at a single row even if the id column were not unique, which matches
    // the single step below.
    val _sql: String = "SELECT * FROM species WHERE id = ? LIMIT 1"
    // The arguments true and false mark the work as read-only and not wrapped in a transaction;
    // the call suspends until Room has run the block on a connection.
    return performSuspending(db, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientific_name")
        val _columnIndexOfCommonNameZh: Int = getColumnIndexOrThrow(_stmt, "common_name_zh")
        val _columnIndexOfCommonNameEn: Int = getColumnIndexOrThrow(_stmt, "common_name_en")
        val _columnIndexOfFamilyZh: Int = getColumnIndexOrThrow(_stmt, "family_zh")
        val _columnIndexOfFamilyEn: Int = getColumnIndexOrThrow(_stmt, "family_en")
        val _columnIndexOfOrderZh: Int = getColumnIndexOrThrow(_stmt, "order_zh")
        val _columnIndexOfOrderEn: Int = getColumnIndexOrThrow(_stmt, "order_en")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfPinyin: Int = getColumnIndexOrThrow(_stmt, "pinyin")
        // step() is called only once: if it returns a row, that row becomes the result, and any
        // later rows are never read.
        val _result: SpeciesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScientificName: String
          _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          val _tmpCommonNameZh: String?
          if (_stmt.isNull(_columnIndexOfCommonNameZh)) {
            _tmpCommonNameZh = null
          } else {
            _tmpCommonNameZh = _stmt.getText(_columnIndexOfCommonNameZh)
          }
          val _tmpCommonNameEn: String?
          if (_stmt.isNull(_columnIndexOfCommonNameEn)) {
            _tmpCommonNameEn = null
          } else {
            _tmpCommonNameEn = _stmt.getText(_columnIndexOfCommonNameEn)
          }
          val _tmpFamilyZh: String?
          if (_stmt.isNull(_columnIndexOfFamilyZh)) {
            _tmpFamilyZh = null
          } else {
            _tmpFamilyZh = _stmt.getText(_columnIndexOfFamilyZh)
          }
          val _tmpFamilyEn: String?
          if (_stmt.isNull(_columnIndexOfFamilyEn)) {
            _tmpFamilyEn = null
          } else {
            _tmpFamilyEn = _stmt.getText(_columnIndexOfFamilyEn)
          }
          val _tmpOrderZh: String?
          if (_stmt.isNull(_columnIndexOfOrderZh)) {
            _tmpOrderZh = null
          } else {
            _tmpOrderZh = _stmt.getText(_columnIndexOfOrderZh)
          }
          val _tmpOrderEn: String?
          if (_stmt.isNull(_columnIndexOfOrderEn)) {
            _tmpOrderEn = null
          } else {
            _tmpOrderEn = _stmt.getText(_columnIndexOfOrderEn)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpPinyin: String?
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmpPinyin = null
          } else {
            _tmpPinyin = _stmt.getText(_columnIndexOfPinyin)
          }
          _result =
              SpeciesEntity(_tmpId,_tmpScientificName,_tmpCommonNameZh,_tmpCommonNameEn,_tmpFamilyZh,_tmpFamilyEn,_tmpOrderZh,_tmpOrderEn,_tmpSlug,_tmpPinyin)
        } else {
          // No matching row gives null instead of throwing, so callers have to handle the missing
          // case.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the species whose id appears in ids. Ids that do not exist are skipped, so the result
   * can be shorter than the input.
   */
  override suspend fun fetchByIds(ids: List<String>): List<SpeciesEntity> {
    // The SQL is assembled on each call because the number of placeholders depends on the input.
    // For three ids, appendPlaceholders writes three comma-separated ? marks, giving "SELECT *
    // FROM species WHERE id IN (?,?,?)".
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM species WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order to positions 1 to n, matching the n placeholders written
        // above; the size used for the SQL and the number of bound values both come from the same
        // list.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientific_name")
        val _columnIndexOfCommonNameZh: Int = getColumnIndexOrThrow(_stmt, "common_name_zh")
        val _columnIndexOfCommonNameEn: Int = getColumnIndexOrThrow(_stmt, "common_name_en")
        val _columnIndexOfFamilyZh: Int = getColumnIndexOrThrow(_stmt, "family_zh")
        val _columnIndexOfFamilyEn: Int = getColumnIndexOrThrow(_stmt, "family_en")
        val _columnIndexOfOrderZh: Int = getColumnIndexOrThrow(_stmt, "order_zh")
        val _columnIndexOfOrderEn: Int = getColumnIndexOrThrow(_stmt, "order_en")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfPinyin: Int = getColumnIndexOrThrow(_stmt, "pinyin")
        // The SQL has no ORDER BY, so the result order is whatever SQLite returns and does not
        // follow the order of ids. IN matches each row at most once, so a repeated id does not
        // repeat a species.
        val _result: MutableList<SpeciesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SpeciesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScientificName: String
          _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          val _tmpCommonNameZh: String?
          if (_stmt.isNull(_columnIndexOfCommonNameZh)) {
            _tmpCommonNameZh = null
          } else {
            _tmpCommonNameZh = _stmt.getText(_columnIndexOfCommonNameZh)
          }
          val _tmpCommonNameEn: String?
          if (_stmt.isNull(_columnIndexOfCommonNameEn)) {
            _tmpCommonNameEn = null
          } else {
            _tmpCommonNameEn = _stmt.getText(_columnIndexOfCommonNameEn)
          }
          val _tmpFamilyZh: String?
          if (_stmt.isNull(_columnIndexOfFamilyZh)) {
            _tmpFamilyZh = null
          } else {
            _tmpFamilyZh = _stmt.getText(_columnIndexOfFamilyZh)
          }
          val _tmpFamilyEn: String?
          if (_stmt.isNull(_columnIndexOfFamilyEn)) {
            _tmpFamilyEn = null
          } else {
            _tmpFamilyEn = _stmt.getText(_columnIndexOfFamilyEn)
          }
          val _tmpOrderZh: String?
          if (_stmt.isNull(_columnIndexOfOrderZh)) {
            _tmpOrderZh = null
          } else {
            _tmpOrderZh = _stmt.getText(_columnIndexOfOrderZh)
          }
          val _tmpOrderEn: String?
          if (_stmt.isNull(_columnIndexOfOrderEn)) {
            _tmpOrderEn = null
          } else {
            _tmpOrderEn = _stmt.getText(_columnIndexOfOrderEn)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpPinyin: String?
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmpPinyin = null
          } else {
            _tmpPinyin = _stmt.getText(_columnIndexOfPinyin)
          }
          _item_1 =
              SpeciesEntity(_tmpId,_tmpScientificName,_tmpCommonNameZh,_tmpCommonNameEn,_tmpFamilyZh,_tmpFamilyEn,_tmpOrderZh,_tmpOrderEn,_tmpSlug,_tmpPinyin)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the species whose Chinese common name equals one of the given names exactly, with no
   * pattern matching.
   */
  override suspend fun fetchByChineseNames(names: List<String>): List<SpeciesEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Several species can share one common_name_zh, so one name can bring back more than one
    // entity. Rows whose common_name_zh is NULL never satisfy IN.
    _stringBuilder.append("SELECT * FROM species WHERE common_name_zh IN (")
    val _inputSize: Int = names.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Names are bound to positions 1 to n in list order, one per placeholder built above.
        for (_item: String in names) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientific_name")
        val _columnIndexOfCommonNameZh: Int = getColumnIndexOrThrow(_stmt, "common_name_zh")
        val _columnIndexOfCommonNameEn: Int = getColumnIndexOrThrow(_stmt, "common_name_en")
        val _columnIndexOfFamilyZh: Int = getColumnIndexOrThrow(_stmt, "family_zh")
        val _columnIndexOfFamilyEn: Int = getColumnIndexOrThrow(_stmt, "family_en")
        val _columnIndexOfOrderZh: Int = getColumnIndexOrThrow(_stmt, "order_zh")
        val _columnIndexOfOrderEn: Int = getColumnIndexOrThrow(_stmt, "order_en")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfPinyin: Int = getColumnIndexOrThrow(_stmt, "pinyin")
        // As in fetchByIds, no ORDER BY is given, so callers that need the input order must
        // rearrange the result themselves.
        val _result: MutableList<SpeciesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SpeciesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScientificName: String
          _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          val _tmpCommonNameZh: String?
          if (_stmt.isNull(_columnIndexOfCommonNameZh)) {
            _tmpCommonNameZh = null
          } else {
            _tmpCommonNameZh = _stmt.getText(_columnIndexOfCommonNameZh)
          }
          val _tmpCommonNameEn: String?
          if (_stmt.isNull(_columnIndexOfCommonNameEn)) {
            _tmpCommonNameEn = null
          } else {
            _tmpCommonNameEn = _stmt.getText(_columnIndexOfCommonNameEn)
          }
          val _tmpFamilyZh: String?
          if (_stmt.isNull(_columnIndexOfFamilyZh)) {
            _tmpFamilyZh = null
          } else {
            _tmpFamilyZh = _stmt.getText(_columnIndexOfFamilyZh)
          }
          val _tmpFamilyEn: String?
          if (_stmt.isNull(_columnIndexOfFamilyEn)) {
            _tmpFamilyEn = null
          } else {
            _tmpFamilyEn = _stmt.getText(_columnIndexOfFamilyEn)
          }
          val _tmpOrderZh: String?
          if (_stmt.isNull(_columnIndexOfOrderZh)) {
            _tmpOrderZh = null
          } else {
            _tmpOrderZh = _stmt.getText(_columnIndexOfOrderZh)
          }
          val _tmpOrderEn: String?
          if (_stmt.isNull(_columnIndexOfOrderEn)) {
            _tmpOrderEn = null
          } else {
            _tmpOrderEn = _stmt.getText(_columnIndexOfOrderEn)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpPinyin: String?
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmpPinyin = null
          } else {
            _tmpPinyin = _stmt.getText(_columnIndexOfPinyin)
          }
          _item_1 =
              SpeciesEntity(_tmpId,_tmpScientificName,_tmpCommonNameZh,_tmpCommonNameEn,_tmpFamilyZh,_tmpFamilyEn,_tmpOrderZh,_tmpOrderEn,_tmpSlug,_tmpPinyin)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the species whose scientific name equals one of the given names, using the same
   * per-call IN list as the other list fetches.
   */
  override suspend fun fetchByScientificNames(names: List<String>): List<SpeciesEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The comparison is plain equality through IN, so case and spacing must match the stored
    // scientific_name exactly.
    _stringBuilder.append("SELECT * FROM species WHERE scientific_name IN (")
    val _inputSize: Int = names.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding follows list order, one value per placeholder, starting at 1.
        for (_item: String in names) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientific_name")
        val _columnIndexOfCommonNameZh: Int = getColumnIndexOrThrow(_stmt, "common_name_zh")
        val _columnIndexOfCommonNameEn: Int = getColumnIndexOrThrow(_stmt, "common_name_en")
        val _columnIndexOfFamilyZh: Int = getColumnIndexOrThrow(_stmt, "family_zh")
        val _columnIndexOfFamilyEn: Int = getColumnIndexOrThrow(_stmt, "family_en")
        val _columnIndexOfOrderZh: Int = getColumnIndexOrThrow(_stmt, "order_zh")
        val _columnIndexOfOrderEn: Int = getColumnIndexOrThrow(_stmt, "order_en")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfPinyin: Int = getColumnIndexOrThrow(_stmt, "pinyin")
        // Result order is not specified, and a repeated name returns its species only once.
        val _result: MutableList<SpeciesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SpeciesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScientificName: String
          _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          val _tmpCommonNameZh: String?
          if (_stmt.isNull(_columnIndexOfCommonNameZh)) {
            _tmpCommonNameZh = null
          } else {
            _tmpCommonNameZh = _stmt.getText(_columnIndexOfCommonNameZh)
          }
          val _tmpCommonNameEn: String?
          if (_stmt.isNull(_columnIndexOfCommonNameEn)) {
            _tmpCommonNameEn = null
          } else {
            _tmpCommonNameEn = _stmt.getText(_columnIndexOfCommonNameEn)
          }
          val _tmpFamilyZh: String?
          if (_stmt.isNull(_columnIndexOfFamilyZh)) {
            _tmpFamilyZh = null
          } else {
            _tmpFamilyZh = _stmt.getText(_columnIndexOfFamilyZh)
          }
          val _tmpFamilyEn: String?
          if (_stmt.isNull(_columnIndexOfFamilyEn)) {
            _tmpFamilyEn = null
          } else {
            _tmpFamilyEn = _stmt.getText(_columnIndexOfFamilyEn)
          }
          val _tmpOrderZh: String?
          if (_stmt.isNull(_columnIndexOfOrderZh)) {
            _tmpOrderZh = null
          } else {
            _tmpOrderZh = _stmt.getText(_columnIndexOfOrderZh)
          }
          val _tmpOrderEn: String?
          if (_stmt.isNull(_columnIndexOfOrderEn)) {
            _tmpOrderEn = null
          } else {
            _tmpOrderEn = _stmt.getText(_columnIndexOfOrderEn)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpPinyin: String?
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmpPinyin = null
          } else {
            _tmpPinyin = _stmt.getText(_columnIndexOfPinyin)
          }
          _item_1 =
              SpeciesEntity(_tmpId,_tmpScientificName,_tmpCommonNameZh,_tmpCommonNameEn,_tmpFamilyZh,_tmpFamilyEn,_tmpOrderZh,_tmpOrderEn,_tmpSlug,_tmpPinyin)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits species that match the search, sorted by taxonomic order name, then family name, then
   * scientific name.
   */
  public override fun observeCatalogByTaxonomic(
    query: String,
    likeQuery: String,
    compactLikeQuery: String,
    limit: Int,
  ): Flow<List<SpeciesEntity>> {
    // With an empty query every row passes. Otherwise each name column is made lowercase with
    // LOWER and compared with LIKE, and NULL columns become '' through COALESCE so they simply
    // fail to match. ESCAPE '\' lets a backslash in the pattern mark % or _ as literal text, so
    // "%10\%%" matches names containing "10%". The last condition removes spaces from pinyin, so
    // pinyin "ma que" becomes "maque" and can match a pattern typed without spaces.
    val _sql: String = """
        |
        |        SELECT s.*
        |        FROM species AS s
        |        WHERE ? = ''
        |           OR LOWER(COALESCE(s.common_name_zh, '')) LIKE ? ESCAPE '\'
        |           OR LOWER(COALESCE(s.common_name_en, '')) LIKE ? ESCAPE '\'
        |           OR LOWER(s.scientific_name) LIKE ? ESCAPE '\'
        |           OR LOWER(COALESCE(s.pinyin, '')) LIKE ? ESCAPE '\'
        |           OR LOWER(REPLACE(COALESCE(s.pinyin, ''), ' ', '')) LIKE ? ESCAPE '\'
        |        ORDER BY COALESCE(s.order_zh, s.order_en, ''),
        |                 COALESCE(s.family_zh, s.family_en, ''),
        |                 s.scientific_name
        |        LIMIT ?
        |    
        """.trimMargin()
    // Only the species table is watched, because this query reads no other table.
    return createFlow(db, false, arrayOf("species")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Seven parameters are bound: 1 the empty-search test, 2 to 5 likeQuery for the four name
        // columns, 6 compactLikeQuery for the pinyin with spaces removed, and 7 the limit.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 4
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 5
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 6
        // compactLikeQuery is matched only against the pinyin with spaces removed, so it should be
        // a pattern without spaces; likeQuery is never applied to that column.
        _stmt.bindText(_argIndex, compactLikeQuery)
        _argIndex = 7
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientific_name")
        val _columnIndexOfCommonNameZh: Int = getColumnIndexOrThrow(_stmt, "common_name_zh")
        val _columnIndexOfCommonNameEn: Int = getColumnIndexOrThrow(_stmt, "common_name_en")
        val _columnIndexOfFamilyZh: Int = getColumnIndexOrThrow(_stmt, "family_zh")
        val _columnIndexOfFamilyEn: Int = getColumnIndexOrThrow(_stmt, "family_en")
        val _columnIndexOfOrderZh: Int = getColumnIndexOrThrow(_stmt, "order_zh")
        val _columnIndexOfOrderEn: Int = getColumnIndexOrThrow(_stmt, "order_en")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfPinyin: Int = getColumnIndexOrThrow(_stmt, "pinyin")
        // The rows are mapped exactly as in the other methods; only the sort order sets this
        // method apart.
        val _result: MutableList<SpeciesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SpeciesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScientificName: String
          _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          val _tmpCommonNameZh: String?
          if (_stmt.isNull(_columnIndexOfCommonNameZh)) {
            _tmpCommonNameZh = null
          } else {
            _tmpCommonNameZh = _stmt.getText(_columnIndexOfCommonNameZh)
          }
          val _tmpCommonNameEn: String?
          if (_stmt.isNull(_columnIndexOfCommonNameEn)) {
            _tmpCommonNameEn = null
          } else {
            _tmpCommonNameEn = _stmt.getText(_columnIndexOfCommonNameEn)
          }
          val _tmpFamilyZh: String?
          if (_stmt.isNull(_columnIndexOfFamilyZh)) {
            _tmpFamilyZh = null
          } else {
            _tmpFamilyZh = _stmt.getText(_columnIndexOfFamilyZh)
          }
          val _tmpFamilyEn: String?
          if (_stmt.isNull(_columnIndexOfFamilyEn)) {
            _tmpFamilyEn = null
          } else {
            _tmpFamilyEn = _stmt.getText(_columnIndexOfFamilyEn)
          }
          val _tmpOrderZh: String?
          if (_stmt.isNull(_columnIndexOfOrderZh)) {
            _tmpOrderZh = null
          } else {
            _tmpOrderZh = _stmt.getText(_columnIndexOfOrderZh)
          }
          val _tmpOrderEn: String?
          if (_stmt.isNull(_columnIndexOfOrderEn)) {
            _tmpOrderEn = null
          } else {
            _tmpOrderEn = _stmt.getText(_columnIndexOfOrderEn)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpPinyin: String?
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmpPinyin = null
          } else {
            _tmpPinyin = _stmt.getText(_columnIndexOfPinyin)
          }
          _item =
              SpeciesEntity(_tmpId,_tmpScientificName,_tmpCommonNameZh,_tmpCommonNameEn,_tmpFamilyZh,_tmpFamilyEn,_tmpOrderZh,_tmpOrderEn,_tmpSlug,_tmpPinyin)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Emits matching species with the most observed first, using counts from species_frequency.
   */
  override fun observeCatalogByFrequency(
    query: String,
    likeQuery: String,
    compactLikeQuery: String,
    limit: Int,
  ): Flow<List<SpeciesEntity>> {
    // The LEFT JOIN keeps species that have no frequency row; for them f.observation_count is NULL
    // and COALESCE turns it into 0. With counts 12, 3 and no row, the order is 12, 3, then the
    // unobserved species. Ties fall back to a display name (Chinese, then English, then
    // scientific) and then to scientific_name. SELECT s.* returns only the species columns, so the
    // column lookups below find the same names as in the other queries.
    val _sql: String = """
        |
        |        SELECT s.*
        |        FROM species AS s
        |        LEFT JOIN species_frequency AS f ON s.id = f.species_id
        |        WHERE ? = ''
        |           OR LOWER(COALESCE(s.common_name_zh, '')) LIKE ? ESCAPE '\'
        |           OR LOWER(COALESCE(s.common_name_en, '')) LIKE ? ESCAPE '\'
        |           OR LOWER(s.scientific_name) LIKE ? ESCAPE '\'
        |           OR LOWER(COALESCE(s.pinyin, '')) LIKE ? ESCAPE '\'
        |           OR LOWER(REPLACE(COALESCE(s.pinyin, ''), ' ', '')) LIKE ? ESCAPE '\'
        |        ORDER BY COALESCE(f.observation_count, 0) DESC,
        |                 COALESCE(s.common_name_zh, s.common_name_en, s.scientific_name),
        |                 s.scientific_name
        |        LIMIT ?
        |    
        """.trimMargin()
    // Both tables are watched, so a change to observation counts re-emits the list even when no
    // species row changed.
    return createFlow(db, false, arrayOf("species", "species_frequency")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The filter and its seven bindings are the same as in observeCatalogByTaxonomic; only the
        // join and the ORDER BY differ.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 4
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 5
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 6
        _stmt.bindText(_argIndex, compactLikeQuery)
        _argIndex = 7
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientific_name")
        val _columnIndexOfCommonNameZh: Int = getColumnIndexOrThrow(_stmt, "common_name_zh")
        val _columnIndexOfCommonNameEn: Int = getColumnIndexOrThrow(_stmt, "common_name_en")
        val _columnIndexOfFamilyZh: Int = getColumnIndexOrThrow(_stmt, "family_zh")
        val _columnIndexOfFamilyEn: Int = getColumnIndexOrThrow(_stmt, "family_en")
        val _columnIndexOfOrderZh: Int = getColumnIndexOrThrow(_stmt, "order_zh")
        val _columnIndexOfOrderEn: Int = getColumnIndexOrThrow(_stmt, "order_en")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfPinyin: Int = getColumnIndexOrThrow(_stmt, "pinyin")
        // Each row becomes a SpeciesEntity built only from species columns; the observation count
        // is used for sorting and is not returned.
        val _result: MutableList<SpeciesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SpeciesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScientificName: String
          _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          val _tmpCommonNameZh: String?
          if (_stmt.isNull(_columnIndexOfCommonNameZh)) {
            _tmpCommonNameZh = null
          } else {
            _tmpCommonNameZh = _stmt.getText(_columnIndexOfCommonNameZh)
          }
          val _tmpCommonNameEn: String?
          if (_stmt.isNull(_columnIndexOfCommonNameEn)) {
            _tmpCommonNameEn = null
          } else {
            _tmpCommonNameEn = _stmt.getText(_columnIndexOfCommonNameEn)
          }
          val _tmpFamilyZh: String?
          if (_stmt.isNull(_columnIndexOfFamilyZh)) {
            _tmpFamilyZh = null
          } else {
            _tmpFamilyZh = _stmt.getText(_columnIndexOfFamilyZh)
          }
          val _tmpFamilyEn: String?
          if (_stmt.isNull(_columnIndexOfFamilyEn)) {
            _tmpFamilyEn = null
          } else {
            _tmpFamilyEn = _stmt.getText(_columnIndexOfFamilyEn)
          }
          val _tmpOrderZh: String?
          if (_stmt.isNull(_columnIndexOfOrderZh)) {
            _tmpOrderZh = null
          } else {
            _tmpOrderZh = _stmt.getText(_columnIndexOfOrderZh)
          }
          val _tmpOrderEn: String?
          if (_stmt.isNull(_columnIndexOfOrderEn)) {
            _tmpOrderEn = null
          } else {
            _tmpOrderEn = _stmt.getText(_columnIndexOfOrderEn)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpPinyin: String?
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmpPinyin = null
          } else {
            _tmpPinyin = _stmt.getText(_columnIndexOfPinyin)
          }
          _item =
              SpeciesEntity(_tmpId,_tmpScientificName,_tmpCommonNameZh,_tmpCommonNameEn,_tmpFamilyZh,_tmpFamilyEn,_tmpOrderZh,_tmpOrderEn,_tmpSlug,_tmpPinyin)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits matching species sorted by pinyin, falling back to scientific name, with two further
   * keys to break ties.
   */
  override fun observeCatalogByAlphabetical(
    query: String,
    likeQuery: String,
    compactLikeQuery: String,
    limit: Int,
  ): Flow<List<SpeciesEntity>> {
    // The filter matches observeCatalogByTaxonomic. The first sort key is the same one observeTop
    // uses; rows whose key is equal are then ordered by Chinese, English or scientific name, and
    // finally by scientific_name.
    val _sql: String = """
        |
        |        SELECT s.*
        |        FROM species AS s
        |        WHERE ? = ''
        |           OR LOWER(COALESCE(s.common_name_zh, '')) LIKE ? ESCAPE '\'
        |           OR LOWER(COALESCE(s.common_name_en, '')) LIKE ? ESCAPE '\'
        |           OR LOWER(s.scientific_name) LIKE ? ESCAPE '\'
        |           OR LOWER(COALESCE(s.pinyin, '')) LIKE ? ESCAPE '\'
        |           OR LOWER(REPLACE(COALESCE(s.pinyin, ''), ' ', '')) LIKE ? ESCAPE '\'
        |        ORDER BY COALESCE(s.pinyin, s.scientific_name),
        |                 COALESCE(s.common_name_zh, s.common_name_en, s.scientific_name),
        |                 s.scientific_name
        |        LIMIT ?
        |    
        """.trimMargin()
    // As in the taxonomic query, only species is watched because no other table is read.
    return createFlow(db, false, arrayOf("species")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 4
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 5
        _stmt.bindText(_argIndex, likeQuery)
        _argIndex = 6
        // Position 6 takes the pattern for pinyin without spaces, and position 7 takes the limit,
        // as in the other catalog queries.
        _stmt.bindText(_argIndex, compactLikeQuery)
        _argIndex = 7
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientific_name")
        val _columnIndexOfCommonNameZh: Int = getColumnIndexOrThrow(_stmt, "common_name_zh")
        val _columnIndexOfCommonNameEn: Int = getColumnIndexOrThrow(_stmt, "common_name_en")
        val _columnIndexOfFamilyZh: Int = getColumnIndexOrThrow(_stmt, "family_zh")
        val _columnIndexOfFamilyEn: Int = getColumnIndexOrThrow(_stmt, "family_en")
        val _columnIndexOfOrderZh: Int = getColumnIndexOrThrow(_stmt, "order_zh")
        val _columnIndexOfOrderEn: Int = getColumnIndexOrThrow(_stmt, "order_en")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfPinyin: Int = getColumnIndexOrThrow(_stmt, "pinyin")
        // The list follows the ORDER BY above and holds at most limit entries when limit is not
        // negative.
        val _result: MutableList<SpeciesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SpeciesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScientificName: String
          _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          val _tmpCommonNameZh: String?
          if (_stmt.isNull(_columnIndexOfCommonNameZh)) {
            _tmpCommonNameZh = null
          } else {
            _tmpCommonNameZh = _stmt.getText(_columnIndexOfCommonNameZh)
          }
          val _tmpCommonNameEn: String?
          if (_stmt.isNull(_columnIndexOfCommonNameEn)) {
            _tmpCommonNameEn = null
          } else {
            _tmpCommonNameEn = _stmt.getText(_columnIndexOfCommonNameEn)
          }
          val _tmpFamilyZh: String?
          if (_stmt.isNull(_columnIndexOfFamilyZh)) {
            _tmpFamilyZh = null
          } else {
            _tmpFamilyZh = _stmt.getText(_columnIndexOfFamilyZh)
          }
          val _tmpFamilyEn: String?
          if (_stmt.isNull(_columnIndexOfFamilyEn)) {
            _tmpFamilyEn = null
          } else {
            _tmpFamilyEn = _stmt.getText(_columnIndexOfFamilyEn)
          }
          val _tmpOrderZh: String?
          if (_stmt.isNull(_columnIndexOfOrderZh)) {
            _tmpOrderZh = null
          } else {
            _tmpOrderZh = _stmt.getText(_columnIndexOfOrderZh)
          }
          val _tmpOrderEn: String?
          if (_stmt.isNull(_columnIndexOfOrderEn)) {
            _tmpOrderEn = null
          } else {
            _tmpOrderEn = _stmt.getText(_columnIndexOfOrderEn)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpPinyin: String?
          if (_stmt.isNull(_columnIndexOfPinyin)) {
            _tmpPinyin = null
          } else {
            _tmpPinyin = _stmt.getText(_columnIndexOfPinyin)
          }
          _item =
              SpeciesEntity(_tmpId,_tmpScientificName,_tmpCommonNameZh,_tmpCommonNameEn,_tmpFamilyZh,_tmpFamilyEn,_tmpOrderZh,_tmpOrderEn,_tmpSlug,_tmpPinyin)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room reads this companion when it sets up the DAO.
   */
  public companion object {
    /**
     * Returns an empty list, so these queries declare no type-converter classes; every column is
     * read directly as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
