/*
 * Implements the Room data access for swatches and their measurements on top of a RoomDatabase.
 * Three adapters are built once and reused: one inserts a swatch, one deletes it by id and one
 * rewrites every column of an existing swatch. The read methods first step through the swatch rows
 * to collect their ids, then load all matching measurement rows in one IN query, then step through
 * the same rows again to pair each swatch with its list. Needle sizes and measurement types are
 * stored as text and mapped to and from enums by private `when` tables.
 */
package net.pribevia.swatchit.`data`.local

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Each query and write runs on a connection handed out by __db through performSuspending or
 * createFlow, so no SQLite connection is kept between calls.
 */
public class SwatchDao_Impl(
  __db: RoomDatabase,
) : SwatchDao {
  /**
   * The database that every method uses for its connections and, through createFlow, for its
   * change notifications.
   */
  private val __db: RoomDatabase

  /**
   * Binds all eleven columns of a SwatchEntity into an INSERT that fails with an exception on any
   * constraint conflict.
   */
  private val __insertAdapterOfSwatchEntity: EntityInsertAdapter<SwatchEntity>

  /**
   * Deletes rows by the id carried in a SwatchId, so a caller does not need a full SwatchEntity to
   * delete one.
   */
  private val __deleteAdapterOfSwatchIdAsSwatchEntity: EntityDeleteOrUpdateAdapter<SwatchId>

  /**
   * Overwrites every column of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfSwatchEntity: EntityDeleteOrUpdateAdapter<SwatchEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSwatchEntity = object : EntityInsertAdapter<SwatchEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid for a new swatch.
      // Any other id is inserted as given and aborts if that id already exists.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `swatches` (`needle_size`,`yarn_name`,`yarn_manufacturer`,`nr_of_stitches`,`nr_of_rows`,`gauge_length`,`createdAt`,`name`,`pattern`,`notes`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"

      // Placeholders are numbered in the order of the column list in the INSERT, so the two must
      // change together.
      protected override fun bind(statement: SQLiteStatement, entity: SwatchEntity) {
        statement.bindText(1, __KnittingNeedleSize_enumToString(entity.needleSize))
        statement.bindText(2, entity.yarnName)
        statement.bindText(3, entity.yarnManufacturer)
        // Nullable counts and the gauge length are bound as SQL NULL, not as 0, so a missing value
        // stays distinguishable from zero.
        val _tmpNrOfStitches: Int? = entity.nrOfStitches
        if (_tmpNrOfStitches == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpNrOfStitches.toLong())
        }
        val _tmpNrOfRows: Int? = entity.nrOfRows
        if (_tmpNrOfRows == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpNrOfRows.toLong())
        }
        val _tmpGaugeLength: Double? = entity.gaugeLength
        if (_tmpGaugeLength == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpGaugeLength)
        }
        statement.bindLong(7, entity.createdAt)
        statement.bindText(8, entity.name)
        statement.bindText(9, entity.pattern)
        statement.bindText(10, entity.notes)
        statement.bindLong(11, entity.id.toLong())
      }
    }
    this.__deleteAdapterOfSwatchIdAsSwatchEntity = object : EntityDeleteOrUpdateAdapter<SwatchId>() {
      protected override fun createQuery(): String = "DELETE FROM `swatches` WHERE `id` = ?"

      // Only the id is bound; a SwatchId with an id that matches no row deletes nothing and raises
      // no error.
      protected override fun bind(statement: SQLiteStatement, entity: SwatchId) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfSwatchEntity = object : EntityDeleteOrUpdateAdapter<SwatchEntity>() {
      // The id is written back to itself as well as used in the WHERE clause; an entity with an id
      // matching no row changes nothing.
      protected override fun createQuery(): String = "UPDATE OR ABORT `swatches` SET `needle_size` = ?,`yarn_name` = ?,`yarn_manufacturer` = ?,`nr_of_stitches` = ?,`nr_of_rows` = ?,`gauge_length` = ?,`createdAt` = ?,`name` = ?,`pattern` = ?,`notes` = ?,`id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SwatchEntity) {
        statement.bindText(1, __KnittingNeedleSize_enumToString(entity.needleSize))
        statement.bindText(2, entity.yarnName)
        statement.bindText(3, entity.yarnManufacturer)
        val _tmpNrOfStitches: Int? = entity.nrOfStitches
        if (_tmpNrOfStitches == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpNrOfStitches.toLong())
        }
        val _tmpNrOfRows: Int? = entity.nrOfRows
        if (_tmpNrOfRows == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpNrOfRows.toLong())
        }
        val _tmpGaugeLength: Double? = entity.gaugeLength
        if (_tmpGaugeLength == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpGaugeLength)
        }
        statement.bindLong(7, entity.createdAt)
        statement.bindText(8, entity.name)
        statement.bindText(9, entity.pattern)
        statement.bindText(10, entity.notes)
        statement.bindLong(11, entity.id.toLong())
        // Placeholder 12 is the WHERE id, so the same value fills both the SET id and the filter.
        statement.bindLong(12, entity.id.toLong())
      }
    }
  }


  /**
   * Runs in a writable transaction and returns the rowid SQLite assigned, for example 7 when the
   * entity arrived with id 0 and the table's next id is 7.
   */
  public override suspend fun insert(swatch: SwatchEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfSwatchEntity.insertAndReturnId(_connection, swatch)
  }

  /**
   * Runs in a writable transaction and discards the affected-row count.
   */
  public override suspend fun delete(id: SwatchId): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfSwatchIdAsSwatchEntity.handle(_connection, id)
  }

  /**
   * Runs in a writable transaction; a conflict raised by UPDATE OR ABORT is thrown out of this
   * call.
   */
  public override suspend fun update(swatch: SwatchEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfSwatchEntity.handle(_connection, swatch)
  }

  /**
   * Returns a Flow that runs the query again whenever the swatches or measurements table changes,
   * so adding a measurement also re-emits the swatch list.
   */
  public override fun get(): Flow<List<SwatchAggregate>> {
    val _sql: String = "SELECT * FROM swatches"
    // The true flag runs both the swatch query and the measurement query in one transaction, so
    // both read the same state of the database.
    return createFlow(__db, true, arrayOf("measurements", "swatches")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfNeedleSize: Int = getColumnIndexOrThrow(_stmt, "needle_size")
        val _columnIndexOfYarnName: Int = getColumnIndexOrThrow(_stmt, "yarn_name")
        val _columnIndexOfYarnManufacturer: Int = getColumnIndexOrThrow(_stmt,
            "yarn_manufacturer")
        val _columnIndexOfNrOfStitches: Int = getColumnIndexOrThrow(_stmt, "nr_of_stitches")
        val _columnIndexOfNrOfRows: Int = getColumnIndexOrThrow(_stmt, "nr_of_rows")
        val _columnIndexOfGaugeLength: Int = getColumnIndexOrThrow(_stmt, "gauge_length")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPattern: Int = getColumnIndexOrThrow(_stmt, "pattern")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _collectionMeasurements: LongSparseArray<MutableList<MeasurementEntity>> =
            LongSparseArray<MutableList<MeasurementEntity>>()
        // First pass: gives each distinct swatch id one empty list. A duplicate id keeps its first
        // list, so both rows would share the same measurements.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionMeasurements.containsKey(_key)) {
            _collectionMeasurements.put(_key, mutableListOf<MeasurementEntity>())
          }
        }
        // Rewinds the statement so the second pass reads the same rows again from the start.
        _stmt.reset()
        // Fills the empty lists in place; swatches without measurements keep an empty list rather
        // than null.
        __fetchRelationshipmeasurementsAsnetPribeviaSwatchitDataLocalMeasurementEntity(_connection,
            _collectionMeasurements)
        val _result: MutableList<SwatchAggregate> = mutableListOf<SwatchAggregate>()
        // Second pass: builds one SwatchAggregate per row, in the order SQLite returns the rows.
        while (_stmt.step()) {
          val _item: SwatchAggregate
          val _tmpSwatch: SwatchEntity
          val _tmpNeedleSize: KnittingNeedleSize
          // Throws IllegalArgumentException if the stored text matches no known needle size.
          _tmpNeedleSize = __KnittingNeedleSize_stringToEnum(_stmt.getText(_columnIndexOfNeedleSize))
          val _tmpYarnName: String
          _tmpYarnName = _stmt.getText(_columnIndexOfYarnName)
          val _tmpYarnManufacturer: String
          _tmpYarnManufacturer = _stmt.getText(_columnIndexOfYarnManufacturer)
          val _tmpNrOfStitches: Int?
          if (_stmt.isNull(_columnIndexOfNrOfStitches)) {
            _tmpNrOfStitches = null
          } else {
            _tmpNrOfStitches = _stmt.getLong(_columnIndexOfNrOfStitches).toInt()
          }
          val _tmpNrOfRows: Int?
          if (_stmt.isNull(_columnIndexOfNrOfRows)) {
            _tmpNrOfRows = null
          } else {
            _tmpNrOfRows = _stmt.getLong(_columnIndexOfNrOfRows).toInt()
          }
          val _tmpGaugeLength: Double?
          if (_stmt.isNull(_columnIndexOfGaugeLength)) {
            _tmpGaugeLength = null
          } else {
            _tmpGaugeLength = _stmt.getDouble(_columnIndexOfGaugeLength)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPattern: String
          _tmpPattern = _stmt.getText(_columnIndexOfPattern)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          _tmpSwatch = SwatchEntity(_tmpNeedleSize,_tmpYarnName,_tmpYarnManufacturer,_tmpNrOfStitches,_tmpNrOfRows,_tmpGaugeLength,_tmpCreatedAt,_tmpName,_tmpPattern,_tmpNotes)
          // The id is set after construction because the SwatchEntity constructor call here takes
          // no id.
          _tmpSwatch.id = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMeasurementsCollection: MutableList<MeasurementEntity>
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpmeasurementsCollectionNullable:
              MutableList<MeasurementEntity>? = _collectionMeasurements.get(_key_1)
          // Cannot fail in normal use, since the first pass put a list under every id this pass
          // reads.
          checkNotNull(_tmpmeasurementsCollectionNullable)
          _tmpMeasurementsCollection = _tmpmeasurementsCollectionNullable
          _item = SwatchAggregate(_tmpSwatch,_tmpMeasurementsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same two-pass pattern as the Flow version but runs once, inside a read-only transaction, and
   * yields null when no row has this id.
   */
  public override suspend fun get(id: Int): SwatchAggregate? {
    val _sql: String = "SELECT * FROM swatches WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfNeedleSize: Int = getColumnIndexOrThrow(_stmt, "needle_size")
        val _columnIndexOfYarnName: Int = getColumnIndexOrThrow(_stmt, "yarn_name")
        val _columnIndexOfYarnManufacturer: Int = getColumnIndexOrThrow(_stmt,
            "yarn_manufacturer")
        val _columnIndexOfNrOfStitches: Int = getColumnIndexOrThrow(_stmt, "nr_of_stitches")
        val _columnIndexOfNrOfRows: Int = getColumnIndexOrThrow(_stmt, "nr_of_rows")
        val _columnIndexOfGaugeLength: Int = getColumnIndexOrThrow(_stmt, "gauge_length")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPattern: Int = getColumnIndexOrThrow(_stmt, "pattern")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _collectionMeasurements: LongSparseArray<MutableList<MeasurementEntity>> =
            LongSparseArray<MutableList<MeasurementEntity>>()
        // This pass steps through every returned row, but only the first row is turned into a
        // result below.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionMeasurements.containsKey(_key)) {
            _collectionMeasurements.put(_key, mutableListOf<MeasurementEntity>())
          }
        }
        // Rewinds the statement so step() can read the first row again after the measurements are
        // loaded.
        _stmt.reset()
        __fetchRelationshipmeasurementsAsnetPribeviaSwatchitDataLocalMeasurementEntity(_connection,
            _collectionMeasurements)
        val _result: SwatchAggregate?
        if (_stmt.step()) {
          val _tmpSwatch: SwatchEntity
          val _tmpNeedleSize: KnittingNeedleSize
          _tmpNeedleSize = __KnittingNeedleSize_stringToEnum(_stmt.getText(_columnIndexOfNeedleSize))
          val _tmpYarnName: String
          _tmpYarnName = _stmt.getText(_columnIndexOfYarnName)
          val _tmpYarnManufacturer: String
          _tmpYarnManufacturer = _stmt.getText(_columnIndexOfYarnManufacturer)
          val _tmpNrOfStitches: Int?
          if (_stmt.isNull(_columnIndexOfNrOfStitches)) {
            _tmpNrOfStitches = null
          } else {
            _tmpNrOfStitches = _stmt.getLong(_columnIndexOfNrOfStitches).toInt()
          }
          val _tmpNrOfRows: Int?
          if (_stmt.isNull(_columnIndexOfNrOfRows)) {
            _tmpNrOfRows = null
          } else {
            _tmpNrOfRows = _stmt.getLong(_columnIndexOfNrOfRows).toInt()
          }
          val _tmpGaugeLength: Double?
          if (_stmt.isNull(_columnIndexOfGaugeLength)) {
            _tmpGaugeLength = null
          } else {
            _tmpGaugeLength = _stmt.getDouble(_columnIndexOfGaugeLength)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPattern: String
          _tmpPattern = _stmt.getText(_columnIndexOfPattern)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          _tmpSwatch = SwatchEntity(_tmpNeedleSize,_tmpYarnName,_tmpYarnManufacturer,_tmpNrOfStitches,_tmpNrOfRows,_tmpGaugeLength,_tmpCreatedAt,_tmpName,_tmpPattern,_tmpNotes)
          _tmpSwatch.id = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMeasurementsCollection: MutableList<MeasurementEntity>
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpmeasurementsCollectionNullable:
              MutableList<MeasurementEntity>? = _collectionMeasurements.get(_key_1)
          checkNotNull(_tmpmeasurementsCollectionNullable)
          _tmpMeasurementsCollection = _tmpmeasurementsCollectionNullable
          _result = SwatchAggregate(_tmpSwatch,_tmpMeasurementsCollection)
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
   * An id of null is bound as SQL NULL; `id = NULL` is never true in SQLite, so the query yields 0
   * and this returns false.
   */
  public override suspend fun exists(id: Int?): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM swatches WHERE id = ?)"
    // Read-only and outside a transaction, since a single statement needs no consistency across
    // queries.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, id.toLong())
        }
        val _result: Boolean
        // SELECT EXISTS always yields one row holding 0 or 1, so the false branch is only a
        // fallback.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          // Any nonzero value counts as true; EXISTS gives 1 when at least one row matches.
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores each needle size as its constant name, so renaming an enum constant orphans rows
   * already written with the old name.
   */
  private fun __KnittingNeedleSize_enumToString(__value: KnittingNeedleSize): String {
    val _tmp: String
    _tmp = when (__value) {
      KnittingNeedleSize.SIZE_0_5 -> "SIZE_0_5"
      KnittingNeedleSize.SIZE_0_75 -> "SIZE_0_75"
      KnittingNeedleSize.SIZE_1_0 -> "SIZE_1_0"
      KnittingNeedleSize.SIZE_1_25 -> "SIZE_1_25"
      KnittingNeedleSize.SIZE_1_5 -> "SIZE_1_5"
      KnittingNeedleSize.SIZE_1_75 -> "SIZE_1_75"
      KnittingNeedleSize.SIZE_2_0 -> "SIZE_2_0"
      KnittingNeedleSize.SIZE_2_25 -> "SIZE_2_25"
      KnittingNeedleSize.SIZE_2_5 -> "SIZE_2_5"
      KnittingNeedleSize.SIZE_2_75 -> "SIZE_2_75"
      KnittingNeedleSize.SIZE_3_0 -> "SIZE_3_0"
      KnittingNeedleSize.SIZE_3_25 -> "SIZE_3_25"
      KnittingNeedleSize.SIZE_3_5 -> "SIZE_3_5"
      KnittingNeedleSize.SIZE_3_75 -> "SIZE_3_75"
      KnittingNeedleSize.SIZE_4_0 -> "SIZE_4_0"
      KnittingNeedleSize.SIZE_4_25 -> "SIZE_4_25"
      KnittingNeedleSize.SIZE_4_5 -> "SIZE_4_5"
      KnittingNeedleSize.SIZE_4_75 -> "SIZE_4_75"
      KnittingNeedleSize.SIZE_5_0 -> "SIZE_5_0"
      KnittingNeedleSize.SIZE_5_5 -> "SIZE_5_5"
      KnittingNeedleSize.SIZE_6_0 -> "SIZE_6_0"
      KnittingNeedleSize.SIZE_6_5 -> "SIZE_6_5"
      KnittingNeedleSize.SIZE_7_0 -> "SIZE_7_0"
      KnittingNeedleSize.SIZE_7_5 -> "SIZE_7_5"
      KnittingNeedleSize.SIZE_8_0 -> "SIZE_8_0"
      KnittingNeedleSize.SIZE_9_0 -> "SIZE_9_0"
      KnittingNeedleSize.SIZE_10_0 -> "SIZE_10_0"
      KnittingNeedleSize.SIZE_12_0 -> "SIZE_12_0"
      KnittingNeedleSize.SIZE_15_0 -> "SIZE_15_0"
      KnittingNeedleSize.SIZE_16_0 -> "SIZE_16_0"
      KnittingNeedleSize.SIZE_19_0 -> "SIZE_19_0"
      KnittingNeedleSize.SIZE_20_0 -> "SIZE_20_0"
      KnittingNeedleSize.SIZE_25_0 -> "SIZE_25_0"
      KnittingNeedleSize.SIZE_30_0 -> "SIZE_30_0"
      KnittingNeedleSize.SIZE_35_0 -> "SIZE_35_0"
    }
    return _tmp
  }

  /**
   * The match is exact and case-sensitive: "Rows" maps to Rows, while "rows" throws
   * IllegalArgumentException and aborts the whole read.
   */
  private fun __MeasurementType_stringToEnum(__value: String): MeasurementType {
    val _tmp: MeasurementType
    _tmp = when (__value) {
      "Stitches" -> MeasurementType.Stitches
      "Rows" -> MeasurementType.Rows
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
          + __value)
    }
    return _tmp
  }

  /**
   * Loads measurement rows for every swatch id in _map and appends each one to the list stored
   * under its swatchId, mutating the lists in place.
   */
  private fun __fetchRelationshipmeasurementsAsnetPribeviaSwatchitDataLocalMeasurementEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<MeasurementEntity>>) {
    // No ids means no query, which avoids building an invalid empty IN ().
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay below SQLite's bound-variable limit
    if (_map.size() > 999) {
      // Splits the keys into smaller maps and runs this same method on each, so each chunk takes
      // the IN-clause path below.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipmeasurementsAsnetPribeviaSwatchitDataLocalMeasurementEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The selected columns appear in this fixed order, which the hard-coded indexes 0 to 4 below
    // depend on.
    _stringBuilder.append("SELECT `type`,`count`,`size`,`swatchId`,`id` FROM `measurements` WHERE `swatchId` IN (")
    val _inputSize: Int = _map.size()
    // Appends one comma-separated placeholder per key; with three ids the SQL ends in IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's own key order starting at placeholder 1, so their order matches
    // the placeholders one to one.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "swatchId")
      // Returning here leaves every list empty; the finally block below still closes the
      // statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indexes are valid only while the SELECT list above keeps its order.
      val _columnIndexOfType: Int = 0
      val _columnIndexOfCount: Int = 1
      val _columnIndexOfSize: Int = 2
      val _columnIndexOfSwatchId: Int = 3
      val _columnIndexOfId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Looks up the list by the row's swatchId; a row whose key is not in the map gives null
        // and is skipped.
        val _tmpRelation: MutableList<MeasurementEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: MeasurementEntity
          val _tmpType: MeasurementType
          _tmpType = __MeasurementType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpCount: Int
          // Count is read as a SQLite integer and narrowed to Int.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpSize: Double
          _tmpSize = _stmt.getDouble(_columnIndexOfSize)
          val _tmpSwatchId: Int
          _tmpSwatchId = _stmt.getLong(_columnIndexOfSwatchId).toInt()
          _item_1 = MeasurementEntity(_tmpType,_tmpCount,_tmpSize,_tmpSwatchId)
          // As with swatches, the measurement id is assigned after construction.
          _item_1.id = _stmt.getLong(_columnIndexOfId).toInt()
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The reverse of __KnittingNeedleSize_enumToString; the case order has no effect because each
   * string matches at most one case. Text such as "SIZE_11_0" matches none and throws
   * IllegalArgumentException.
   */
  private fun __KnittingNeedleSize_stringToEnum(__value: String): KnittingNeedleSize {
    val _tmp: KnittingNeedleSize
    _tmp = when (__value) {
      "SIZE_10_0" -> KnittingNeedleSize.SIZE_10_0
      "SIZE_12_0" -> KnittingNeedleSize.SIZE_12_0
      "SIZE_15_0" -> KnittingNeedleSize.SIZE_15_0
      "SIZE_16_0" -> KnittingNeedleSize.SIZE_16_0
      "SIZE_19_0" -> KnittingNeedleSize.SIZE_19_0
      "SIZE_0_75" -> KnittingNeedleSize.SIZE_0_75
      "SIZE_20_0" -> KnittingNeedleSize.SIZE_20_0
      "SIZE_25_0" -> KnittingNeedleSize.SIZE_25_0
      "SIZE_1_25" -> KnittingNeedleSize.SIZE_1_25
      "SIZE_1_75" -> KnittingNeedleSize.SIZE_1_75
      "SIZE_30_0" -> KnittingNeedleSize.SIZE_30_0
      "SIZE_35_0" -> KnittingNeedleSize.SIZE_35_0
      "SIZE_2_25" -> KnittingNeedleSize.SIZE_2_25
      "SIZE_2_75" -> KnittingNeedleSize.SIZE_2_75
      "SIZE_3_25" -> KnittingNeedleSize.SIZE_3_25
      "SIZE_3_75" -> KnittingNeedleSize.SIZE_3_75
      "SIZE_4_25" -> KnittingNeedleSize.SIZE_4_25
      "SIZE_4_75" -> KnittingNeedleSize.SIZE_4_75
      "SIZE_0_5" -> KnittingNeedleSize.SIZE_0_5
      "SIZE_1_0" -> KnittingNeedleSize.SIZE_1_0
      "SIZE_1_5" -> KnittingNeedleSize.SIZE_1_5
      "SIZE_2_0" -> KnittingNeedleSize.SIZE_2_0
      "SIZE_2_5" -> KnittingNeedleSize.SIZE_2_5
      "SIZE_3_0" -> KnittingNeedleSize.SIZE_3_0
      "SIZE_3_5" -> KnittingNeedleSize.SIZE_3_5
      "SIZE_4_0" -> KnittingNeedleSize.SIZE_4_0
      "SIZE_4_5" -> KnittingNeedleSize.SIZE_4_5
      "SIZE_5_0" -> KnittingNeedleSize.SIZE_5_0
      "SIZE_5_5" -> KnittingNeedleSize.SIZE_5_5
      "SIZE_6_0" -> KnittingNeedleSize.SIZE_6_0
      "SIZE_6_5" -> KnittingNeedleSize.SIZE_6_5
      "SIZE_7_0" -> KnittingNeedleSize.SIZE_7_0
      "SIZE_7_5" -> KnittingNeedleSize.SIZE_7_5
      "SIZE_8_0" -> KnittingNeedleSize.SIZE_8_0
      "SIZE_9_0" -> KnittingNeedleSize.SIZE_9_0
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
          + __value)
    }
    return _tmp
  }

  /**
   * Reports that this DAO takes no type converters; both enum mappings are done by the private
   * methods above.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
