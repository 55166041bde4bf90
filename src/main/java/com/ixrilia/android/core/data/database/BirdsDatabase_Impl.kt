/*
 * Implements BirdsDatabase with Room's open-delegate API over three tables: species,
 * species_frequency (keyed by and referencing species.id) and species_name_mapping. When the file
 * is opened, Room calls into the delegate. createAllTables builds the tables and indices in a
 * fresh file, and onValidateSchema compares each live table with an expected TableInfo. onOpen
 * then turns on foreign keys and starts the invalidation tracker, which watches the same three
 * tables. DAO accessors hand out lazily built instances that share this database object, and no
 * migrations or auto-migration specs are supplied.
 */
package com.ixrilia.android.core.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.ixrilia.android.core.data.database.dao.SpeciesDao
import com.ixrilia.android.core.data.database.dao.SpeciesDao_Impl
import com.ixrilia.android.core.data.database.dao.SpeciesFrequencyDao
import com.ixrilia.android.core.data.database.dao.SpeciesFrequencyDao_Impl
import com.ixrilia.android.core.data.database.dao.SpeciesNameMappingDao
import com.ixrilia.android.core.data.database.dao.SpeciesNameMappingDao_Impl
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class BirdsDatabase_Impl : BirdsDatabase() {
  /**
   * Lazy, so the DAO is built only on first use and that one instance is returned afterwards; the
   * same pattern holds for the two fields below.
   */
  private val _speciesDao: Lazy<SpeciesDao> = lazy {
    SpeciesDao_Impl(this)
  }

  private val _speciesFrequencyDao: Lazy<SpeciesFrequencyDao> = lazy {
    SpeciesFrequencyDao_Impl(this)
  }

  private val _speciesNameMappingDao: Lazy<SpeciesNameMappingDao> = lazy {
    SpeciesNameMappingDao_Impl(this)
  }

  /**
   * No auto-migrations are declared, so an empty list comes back whatever specs are passed in.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version is 1, and the first hash must equal the one written into room_master_table in
    // createAllTables, because Room reads the stored hash on open to check the file against this
    // schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "5d91329643273b989dc1e841a080b2d1", "b4b4f876722254f361843ad6e53eb088") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // species.id is the text primary key; besides it only scientific_name is NOT NULL, and
        // every name and taxonomy column may hold null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `species` (`id` TEXT NOT NULL, `scientific_name` TEXT NOT NULL, `common_name_zh` TEXT, `common_name_en` TEXT, `family_zh` TEXT, `family_en` TEXT, `order_zh` TEXT, `order_en` TEXT, `slug` TEXT, `pinyin` TEXT, PRIMARY KEY(`id`))")
        // These three indices must match the Index entries in onValidateSchema by name, column and
        // ascending order, or validation of species fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_species_scientific_name` ON `species` (`scientific_name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_species_common_name_zh` ON `species` (`common_name_zh`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_species_pinyin` ON `species` (`pinyin`)")
        // species_id is both primary key and foreign key, so each species has at most one count
        // row; the reference is enforced only because onOpen turns on foreign_keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `species_frequency` (`species_id` TEXT NOT NULL, `observation_count` INTEGER NOT NULL, PRIMARY KEY(`species_id`), FOREIGN KEY(`species_id`) REFERENCES `species`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Keyed by gbif_name, so each such name maps to exactly one avilist_name; this table has
        // no foreign key to species.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `species_name_mapping` (`gbif_name` TEXT NOT NULL, `avilist_name` TEXT NOT NULL, `change_type` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`gbif_name`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_mapping_avilist_name` ON `species_name_mapping` (`avilist_name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id, so running creation again does
        // not add a duplicate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d91329643273b989dc1e841a080b2d1')")
      }

      // Drops only the three entity tables and leaves room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `species`")
        connection.execSQL("DROP TABLE IF EXISTS `species_frequency`")
        connection.execSQL("DROP TABLE IF EXISTS `species_name_mapping`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers before a migration runs, though this schema declares no FTS
        // tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Tables are checked in the order species, species_frequency, species_name_mapping, and the
      // first mismatch returns at once, so the message names only that table with its expected and
      // found descriptions.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSpecies: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type, not-null flag, primary-key position (1 for the sole key
        // column, 0 otherwise), default and origin; for example, id is TEXT, not null, at key
        // position 1.
        _columnsSpecies.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecies.put("scientific_name", TableInfo.Column("scientific_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecies.put("common_name_zh", TableInfo.Column("common_name_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecies.put("common_name_en", TableInfo.Column("common_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecies.put("family_zh", TableInfo.Column("family_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecies.put("family_en", TableInfo.Column("family_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecies.put("order_zh", TableInfo.Column("order_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecies.put("order_en", TableInfo.Column("order_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecies.put("slug", TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecies.put("pinyin", TableInfo.Column("pinyin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpecies: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSpecies: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSpecies.add(TableInfo.Index("idx_species_scientific_name", false, listOf("scientific_name"), listOf("ASC")))
        _indicesSpecies.add(TableInfo.Index("idx_species_common_name_zh", false, listOf("common_name_zh"), listOf("ASC")))
        _indicesSpecies.add(TableInfo.Index("idx_species_pinyin", false, listOf("pinyin"), listOf("ASC")))
        val _infoSpecies: TableInfo = TableInfo("species", _columnsSpecies, _foreignKeysSpecies, _indicesSpecies)
        // read loads the live table's columns, foreign keys and indices from the connection, and
        // equals compares all of them with the expected TableInfo.
        val _existingSpecies: TableInfo = read(connection, "species")
        if (!_infoSpecies.equals(_existingSpecies)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |species(com.ixrilia.android.core.data.database.entity.SpeciesEntity).
              | Expected:
              |""".trimMargin() + _infoSpecies + """
              |
              | Found:
              |""".trimMargin() + _existingSpecies)
        }
        val _columnsSpeciesFrequency: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSpeciesFrequency.put("species_id", TableInfo.Column("species_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeciesFrequency.put("observation_count", TableInfo.Column("observation_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpeciesFrequency: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Expects species_id to reference species.id with NO ACTION on update and delete, as
        // declared in the CREATE TABLE statement.
        _foreignKeysSpeciesFrequency.add(TableInfo.ForeignKey("species", "NO ACTION", "NO ACTION", listOf("species_id"), listOf("id")))
        val _indicesSpeciesFrequency: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSpeciesFrequency: TableInfo = TableInfo("species_frequency", _columnsSpeciesFrequency, _foreignKeysSpeciesFrequency, _indicesSpeciesFrequency)
        val _existingSpeciesFrequency: TableInfo = read(connection, "species_frequency")
        if (!_infoSpeciesFrequency.equals(_existingSpeciesFrequency)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |species_frequency(com.ixrilia.android.core.data.database.entity.SpeciesFrequencyEntity).
              | Expected:
              |""".trimMargin() + _infoSpeciesFrequency + """
              |
              | Found:
              |""".trimMargin() + _existingSpeciesFrequency)
        }
        val _columnsSpeciesNameMapping: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSpeciesNameMapping.put("gbif_name", TableInfo.Column("gbif_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeciesNameMapping.put("avilist_name", TableInfo.Column("avilist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeciesNameMapping.put("change_type", TableInfo.Column("change_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeciesNameMapping.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpeciesNameMapping: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSpeciesNameMapping: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSpeciesNameMapping.add(TableInfo.Index("idx_mapping_avilist_name", false, listOf("avilist_name"), listOf("ASC")))
        val _infoSpeciesNameMapping: TableInfo = TableInfo("species_name_mapping", _columnsSpeciesNameMapping, _foreignKeysSpeciesNameMapping, _indicesSpeciesNameMapping)
        val _existingSpeciesNameMapping: TableInfo = read(connection, "species_name_mapping")
        if (!_infoSpeciesNameMapping.equals(_existingSpeciesNameMapping)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |species_name_mapping(com.ixrilia.android.core.data.database.entity.SpeciesNameMappingEntity).
              | Expected:
              |""".trimMargin() + _infoSpeciesNameMapping + """
              |
              | Found:
              |""".trimMargin() + _existingSpeciesNameMapping)
        }
        // All three tables matched, so no message is attached.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because there are no FTS shadow tables or views; the tracker observes
    // only the three named tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "species", "species_frequency", "species_name_mapping")
  }

  public override fun clearAllTables() {
    // species_frequency is listed before species, so child rows are cleared before the rows they
    // reference; true tells Room that foreign keys are present.
    super.performClear(true, "species_frequency", "species", "species_name_mapping")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Maps each DAO interface to the converter classes its implementation reports needing.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SpeciesDao::class, SpeciesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SpeciesFrequencyDao::class, SpeciesFrequencyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SpeciesNameMappingDao::class, SpeciesNameMappingDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Empty because no auto-migration specs are used.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Each accessor returns the lazily built DAO, creating it on the first call.
   */
  public override fun speciesDao(): SpeciesDao = _speciesDao.value

  public override fun speciesFrequencyDao(): SpeciesFrequencyDao = _speciesFrequencyDao.value

  public override fun speciesNameMappingDao(): SpeciesNameMappingDao = _speciesNameMappingDao.value
}
