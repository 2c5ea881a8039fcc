/*
 * Tells Room how to create, open and check a version 3 database that holds the swatches and
 * measurements tables. createAllTables runs when the file is first created. onOpen runs on every
 * open, turning foreign keys on and starting the invalidation tracker. onValidateSchema compares
 * each table found on disk with the expected columns, foreign keys and indices and reports the
 * first mismatch. Both DAOs are built lazily and share this database instance.
 */
package net.pribevia.swatchit.infrastructure.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.reflect.KClass

/**
 * What Room's compiler writes for AppDatabase: the schema of version 3 (the columns that
 * SwatchDao_Impl and MeasurementDao_Impl read and write), its validation after a migration, and
 * the DAOs.
 */
@Suppress("ktlint", "KDOC", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Lazy keeps each DAO to one instance per database, built on the first swatchDao() or
   * measurementDao() call; Kotlin's lazy synchronizes by default, so concurrent first calls still
   * get the same object.
   */
  private val _swatchDao: Lazy<SwatchDao> = lazy {
    SwatchDao_Impl(this)
  }

  private val _measurementDao: Lazy<MeasurementDao> = lazy {
    MeasurementDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 3 matches @Database on AppDatabase. Both strings equal the literal that
    // createAllTables stores in room_master_table, and Room compares the stored value on open, so
    // all of them change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "5bfba71cf713910ded10fc675a87b59c", "5bfba71cf713910ded10fc675a87b59c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The nullable columns (nr_of_stitches, nr_of_rows, gauge_length, photoUUID) lack NOT NULL
        // here and carry false in onValidateSchema; both places have to agree or validation fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `swatches` (`needle_size` TEXT NOT NULL, `yarn_name` TEXT NOT NULL, `yarn_manufacturer` TEXT NOT NULL, `nr_of_stitches` INTEGER, `nr_of_rows` INTEGER, `gauge_length` REAL, `createdAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT NOT NULL, `notes` TEXT NOT NULL, `photoUUID` BLOB, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // Deleting swatch 7 removes every measurement with swatchId 7; IF NOT EXISTS leaves an
        // existing table and its rows untouched.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `measurements` (`type` TEXT NOT NULL, `count` INTEGER NOT NULL, `size` REAL NOT NULL, `swatchId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`swatchId`) REFERENCES `swatches`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again
        // overwrites the hash rather than adding a row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5bfba71cf713910ded10fc675a87b59c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `swatches`")
        connection.execSQL("DROP TABLE IF EXISTS `measurements`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Measurements go with their swatch through the foreign key, which SQLite only enforces
      // when this pragma is on.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration so that Room's FTS sync triggers are out of the way while
        // tables change.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table and compares it with what read() finds; the
      // first differing table returns false with an expected-versus-found message, and true comes
      // only when both tables match.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSwatches: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // TableInfo.Column takes the name, type affinity, notNull, primary-key position (0 for
        // none) and default value; needle_size is a NOT NULL text column outside the key.
        _columnsSwatches.put("needle_size", TableInfo.Column("needle_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwatches.put("yarn_name", TableInfo.Column("yarn_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwatches.put("yarn_manufacturer", TableInfo.Column("yarn_manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwatches.put("nr_of_stitches", TableInfo.Column("nr_of_stitches", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwatches.put("nr_of_rows", TableInfo.Column("nr_of_rows", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwatches.put("gauge_length", TableInfo.Column("gauge_length", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwatches.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwatches.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwatches.put("pattern", TableInfo.Column("pattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwatches.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwatches.put("photoUUID", TableInfo.Column("photoUUID", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 1 marks id as the first and only primary-key column, matching INTEGER PRIMARY
        // KEY AUTOINCREMENT.
        _columnsSwatches.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSwatches: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Empty sets mean the check expects swatches to have neither foreign keys nor indices; any
        // found on disk make the tables unequal.
        val _indicesSwatches: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSwatches: TableInfo = TableInfo("swatches", _columnsSwatches, _foreignKeysSwatches, _indicesSwatches)
        val _existingSwatches: TableInfo = read(connection, "swatches")
        if (!_infoSwatches.equals(_existingSwatches)) {
          return RoomOpenDelegate.ValidationResult(false, """swatches(net.pribevia.swatchit.infrastructure.database.SwatchEntity).
              | Expected:
              |""".trimMargin() + _infoSwatches + """
              |
              | Found:
              |""".trimMargin() + _existingSwatches)
        }
        val _columnsMeasurements: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMeasurements.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeasurements.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeasurements.put("size", TableInfo.Column("size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeasurements.put("swatchId", TableInfo.Column("swatchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeasurements.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMeasurements: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are the referenced table, the ON DELETE action and the ON UPDATE action,
        // then the child and parent columns, mirroring the FOREIGN KEY clause in createAllTables.
        _foreignKeysMeasurements.add(TableInfo.ForeignKey("swatches", "CASCADE", "NO ACTION", listOf("swatchId"), listOf("id")))
        // No index on swatchId is expected, so a database that has one fails validation.
        val _indicesMeasurements: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMeasurements: TableInfo = TableInfo("measurements", _columnsMeasurements, _foreignKeysMeasurements, _indicesMeasurements)
        val _existingMeasurements: TableInfo = read(connection, "measurements")
        if (!_infoMeasurements.equals(_existingMeasurements)) {
          return RoomOpenDelegate.ValidationResult(false, """measurements(net.pribevia.swatchit.infrastructure.database.MeasurementEntity).
              | Expected:
              |""".trimMargin() + _infoMeasurements + """
              |
              | Found:
              |""".trimMargin() + _existingMeasurements)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the two entity tables are tracked; the empty maps mean there are no FTS shadow tables
    // or views whose changes would need mapping.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "swatches", "measurements")
  }

  public override fun clearAllTables() {
    super.performClear(true, "swatches", "measurements")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // MeasurementDao_Impl's list is empty, so that DAO needs no type converter on the builder.
    _typeConvertersMap.put(SwatchDao::class, SwatchDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MeasurementDao::class, MeasurementDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // No auto-migration specs or auto-migrations are declared, so upgrades from older versions
    // depend on Migration objects passed to the builder.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun swatchDao(): SwatchDao = _swatchDao.value

  public override fun measurementDao(): MeasurementDao = _measurementDao.value
}
