/*
 * Stores swatch rows in the `swatches` table and reads them back as SwatchAggregate values that
 * carry their measurement rows. Writes go through three statement adapters built once in init.
 * Each adapter turns a SwatchEntity or SwatchId into bound parameters and runs inside
 * performSuspending on the shared RoomDatabase. Reads prepare a SELECT and step through it once to
 * gather swatch ids, load every matching measurement with one IN query, then reset the statement
 * and step again to build each aggregate around its filled list. Needle sizes are kept as their
 * constant names in text, so the two needle-size tables below must list the same constants or
 * reading a stored value throws.
 */
package net.pribevia.swatchit.infrastructure.database

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements SwatchDao over one RoomDatabase. Apart from that database and the three adapters it
 * keeps no state, so every call prepares and closes its own statements.
 */
@Suppress("ktlint", "KDOC", "JAVA_CLASS_ON_COMPANION", "REDUNDANT_VISIBILITY_MODIFIER")
public class SwatchDao_Impl(
  __db: RoomDatabase,
) : SwatchDao {
  /**
   * Every method borrows its connection from this database, through performSuspending for one-shot
   * calls and through createFlow for the observed list.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfSwatchEntity: EntityInsertAdapter<SwatchEntity>

  /**
   * Typed on SwatchId rather than SwatchEntity, so deleting only needs the id and never reads the
   * other columns.
   */
  private val __deleteAdapterOfSwatchIdAsSwatchEntity: EntityDeleteOrUpdateAdapter<SwatchId>

  private val __updateAdapterOfSwatchEntity: EntityDeleteOrUpdateAdapter<SwatchEntity>
  /**
   * The constructor parameter shares its name with the field, which is why the assignment goes
   * through this.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSwatchEntity = object : EntityInsertAdapter<SwatchEntity>() {
      // The last value goes through nullif(?, 0), so an entity whose id is 0 sends NULL for `id`
      // and the database assigns a new one. OR ABORT makes a constraint violation, such as reusing
      // an existing non-zero id, fail the call.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `swatches` (`needle_size`,`yarn_name`,`yarn_manufacturer`,`nr_of_stitches`,`nr_of_rows`,`gauge_length`,`createdAt`,`name`,`pattern`,`notes`,`photoUUID`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"

      // Parameter positions 1 to 12 must follow the column list in the query above one for one.
      // The nullable Int, Double and UUID values bind NULL explicitly, and Ints are widened to
      // Long for bindLong.
      protected override fun bind(statement: SQLiteStatement, entity: SwatchEntity) {
        // Stores the needle size as its constant name, e.g. SIZE_3_5 becomes the text "SIZE_3_5",
        // which __KnittingNeedleSize_stringToEnum turns back when reading.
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
        val _tmpPhotoUUID: UUID? = entity.photoUUID
        if (_tmpPhotoUUID == null) {
          statement.bindNull(11)
        } else {
          // The UUID is stored as a blob, and the reads turn it back with convertByteToUUID.
          statement.bindBlob(11, convertUUIDToByte(_tmpPhotoUUID))
        }
        // Feeds the nullif(?, 0) slot, so a new entity with id 0 gets a database-assigned id that
        // insert returns.
        statement.bindLong(12, entity.id.toLong())
      }
    }
    this.__deleteAdapterOfSwatchIdAsSwatchEntity = object : EntityDeleteOrUpdateAdapter<SwatchId>() {
      // An id with no matching row deletes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `swatches` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SwatchId) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfSwatchEntity = object : EntityDeleteOrUpdateAdapter<SwatchEntity>() {
      // Rewrites every column, including `id` itself, on the row whose id matches. If no row
      // matches, nothing changes. OR ABORT turns a constraint violation into a failed call.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `swatches` SET `needle_size` = ?,`yarn_name` = ?,`yarn_manufacturer` = ?,`nr_of_stitches` = ?,`nr_of_rows` = ?,`gauge_length` = ?,`createdAt` = ?,`name` = ?,`pattern` = ?,`notes` = ?,`photoUUID` = ?,`id` = ? WHERE `id` = ?"

      // Binds the same 12 values as the insert adapter, plus a 13th for the WHERE clause, so both
      // adapters must change together when a column is added.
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
        val _tmpPhotoUUID: UUID? = entity.photoUUID
        if (_tmpPhotoUUID == null) {
          statement.bindNull(11)
        } else {
          statement.bindBlob(11, convertUUIDToByte(_tmpPhotoUUID))
        }
        statement.bindLong(12, entity.id.toLong())
        // Parameter 13 is the WHERE id. Because 12 and 13 carry the same value, the row keeps its
        // id.
        statement.bindLong(13, entity.id.toLong())
      }
    }
  }

  /**
   * Runs as a writable transaction and returns the row id produced by the insert, which is the new
   * id when the entity's id was 0.
   */
  public override suspend fun insert(swatch: SwatchEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    return@performSuspending __insertAdapterOfSwatchEntity.insertAndReturnId(_connection, swatch)
  }

  /**
   * Uses the same writable, transactional setup as insert and update.
   */
  public override suspend fun delete(id: SwatchId): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfSwatchIdAsSwatchEntity.handle(_connection, id)
  }

  public override suspend fun update(swatch: SwatchEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfSwatchEntity.handle(_connection, swatch)
  }

  /**
   * Observes both `swatches` and `measurements`, so a write to either table re-runs the whole
   * query and emits a freshly built list. Each emission runs in a transaction, so the two SELECTs
   * see the same data.
   */
  public override fun get(): Flow<List<SwatchAggregate>> {
    // Without ORDER BY, the list comes back in whatever order SQLite returns the rows.
    val _sql: String = "SELECT * FROM swatches"
    return createFlow(__db, true, arrayOf("measurements", "swatches")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per run. A missing column throws before any
        // row is read.
        val _columnIndexOfNeedleSize: Int = getColumnIndexOrThrow(_stmt, "needle_size")
        val _columnIndexOfYarnName: Int = getColumnIndexOrThrow(_stmt, "yarn_name")
        val _columnIndexOfYarnManufacturer: Int = getColumnIndexOrThrow(_stmt, "yarn_manufacturer")
        val _columnIndexOfNrOfStitches: Int = getColumnIndexOrThrow(_stmt, "nr_of_stitches")
        val _columnIndexOfNrOfRows: Int = getColumnIndexOrThrow(_stmt, "nr_of_rows")
        val _columnIndexOfGaugeLength: Int = getColumnIndexOrThrow(_stmt, "gauge_length")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPattern: Int = getColumnIndexOrThrow(_stmt, "pattern")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfPhotoUUID: Int = getColumnIndexOrThrow(_stmt, "photoUUID")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // First pass collects the swatch ids whose measurements are loaded before the rows are built
        val _collectionMeasurements: LongSparseArray<MutableList<MeasurementEntity>> = LongSparseArray()
        // Gathers each distinct id once. For rows a, b and a, the map holds a and b with one empty
        // list each.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionMeasurements.containsKey(_key)) {
            _collectionMeasurements.put(_key, mutableListOf<MeasurementEntity>())
          }
        }
        // Rewinds the statement so the second loop walks the same rows again, after the
        // measurements are loaded.
        _stmt.reset()
        // Fills the lists already stored in the map in place, so the second loop can attach them
        // directly.
        __fetchRelationshipmeasurementsAsnetPribeviaSwatchitInfrastructureDatabaseMeasurementEntity(_connection,
            _collectionMeasurements)
        val _result: MutableList<SwatchAggregate> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SwatchAggregate
          val _item: SwatchEntity
          val _tmpNeedleSize: KnittingNeedleSize
          // Text that matches no constant throws IllegalArgumentException and ends this emission
          // with an error.
          _tmpNeedleSize = __KnittingNeedleSize_stringToEnum(_stmt.getText(_columnIndexOfNeedleSize))
          val _tmpYarnName: String
          _tmpYarnName = _stmt.getText(_columnIndexOfYarnName)
          val _tmpYarnManufacturer: String
          _tmpYarnManufacturer = _stmt.getText(_columnIndexOfYarnManufacturer)
          val _tmpNrOfStitches: Int?
          if (_stmt.isNull(_columnIndexOfNrOfStitches)) {
            _tmpNrOfStitches = null
          } else {
            // SQLite returns integers as Long, and toInt keeps only the low 32 bits of values
            // outside the Int range.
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
          val _tmpPhotoUUID: UUID?
          if (_stmt.isNull(_columnIndexOfPhotoUUID)) {
            _tmpPhotoUUID = null
          } else {
            _tmpPhotoUUID = convertByteToUUID(_stmt.getBlob(_columnIndexOfPhotoUUID))
          }
          _item =
              SwatchEntity(_tmpNeedleSize,_tmpYarnName,_tmpYarnManufacturer,_tmpNrOfStitches,_tmpNrOfRows,_tmpGaugeLength,_tmpCreatedAt,_tmpName,_tmpPattern,_tmpNotes,_tmpPhotoUUID)
          // The id is not a constructor argument, so it is assigned after construction.
          _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMeasurementsCollection: MutableList<MeasurementEntity>
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          // The first pass put every id from this result into the map, so this check only fails if
          // the rows changed between the two passes. Rows with the same id would share one list
          // object.
          _tmpMeasurementsCollection = checkNotNull(_collectionMeasurements.get(_key_1))
          _item_1 = SwatchAggregate(_item,_tmpMeasurementsCollection)
          _result.add(_item_1)
        }
        // An empty table gives an empty list. The map stays empty, so the measurement fetch
        // returns without a query.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs read-only inside a transaction, so the swatch row and its measurements are read
   * consistently.
   */
  public override suspend fun `get`(id: Int): SwatchAggregate? {
    val _sql: String = "SELECT * FROM swatches WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound before the two passes, so the reset before the second pass keeps this
        // binding.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfNeedleSize: Int = getColumnIndexOrThrow(_stmt, "needle_size")
        val _columnIndexOfYarnName: Int = getColumnIndexOrThrow(_stmt, "yarn_name")
        val _columnIndexOfYarnManufacturer: Int = getColumnIndexOrThrow(_stmt, "yarn_manufacturer")
        val _columnIndexOfNrOfStitches: Int = getColumnIndexOrThrow(_stmt, "nr_of_stitches")
        val _columnIndexOfNrOfRows: Int = getColumnIndexOrThrow(_stmt, "nr_of_rows")
        val _columnIndexOfGaugeLength: Int = getColumnIndexOrThrow(_stmt, "gauge_length")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPattern: Int = getColumnIndexOrThrow(_stmt, "pattern")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfPhotoUUID: Int = getColumnIndexOrThrow(_stmt, "photoUUID")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // First pass collects the swatch ids whose measurements are loaded before the row is built
        val _collectionMeasurements: LongSparseArray<MutableList<MeasurementEntity>> = LongSparseArray()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionMeasurements.containsKey(_key)) {
            _collectionMeasurements.put(_key, mutableListOf<MeasurementEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipmeasurementsAsnetPribeviaSwatchitInfrastructureDatabaseMeasurementEntity(_connection,
            _collectionMeasurements)
        val _result: SwatchAggregate?
        if (_stmt.step()) {
          val _item: SwatchEntity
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
          val _tmpPhotoUUID: UUID?
          if (_stmt.isNull(_columnIndexOfPhotoUUID)) {
            _tmpPhotoUUID = null
          } else {
            _tmpPhotoUUID = convertByteToUUID(_stmt.getBlob(_columnIndexOfPhotoUUID))
          }
          _item =
              SwatchEntity(_tmpNeedleSize,_tmpYarnName,_tmpYarnManufacturer,_tmpNrOfStitches,_tmpNrOfRows,_tmpGaugeLength,_tmpCreatedAt,_tmpName,_tmpPattern,_tmpNotes,_tmpPhotoUUID)
          // Assigned after construction for the same reason as in the list query above.
          _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMeasurementsCollection: MutableList<MeasurementEntity>
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          _tmpMeasurementsCollection = checkNotNull(_collectionMeasurements.get(_key_1))
          _result = SwatchAggregate(_item,_tmpMeasurementsCollection)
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
   * Read-only and outside a transaction. A null id binds NULL, and `id = NULL` is never true in
   * SQL, so null always yields false.
   */
  public override suspend fun exists(id: Int?): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM swatches WHERE id = ?)"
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
        if (_stmt.step()) {
          val _tmp: Int
          // EXISTS yields 1 or 0 in column 0, which maps to true or false.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // Kept as a fallback; a SELECT EXISTS query produces one row in normal operation.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Used as an expression over an enum, so this when must cover every constant. Adding a
   * KnittingNeedleSize without a branch here stops the build.
   */
  private fun __KnittingNeedleSize_enumToString(_value: KnittingNeedleSize): String = when (_value)
      {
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

  /**
   * Matching is exact and case-sensitive. Only "Stitches" and "Rows" are accepted, and any other
   * stored text throws, which fails the whole read that loaded it.
   */
  private fun __MeasurementType_stringToEnum(_value: String): MeasurementType {
    when (_value) {
      "Stitches" -> return MeasurementType.Stitches
      "Rows" -> return MeasurementType.Rows
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Adds each measurement row whose swatchId is a key in the map to that key's list. The lists are
   * mutated in place and nothing is returned.
   */
  private
      fun __fetchRelationshipmeasurementsAsnetPribeviaSwatchitInfrastructureDatabaseMeasurementEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<MeasurementEntity>>): Unit {
    // With no keys there is nothing to match, so no query is run.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay below the bound-parameter limit
    if (_map.size() > 999) {
      // Splits the map into smaller maps and calls back for each one. Each piece re-enters this
      // method and takes the single-query path below, still filling the caller's lists.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipmeasurementsAsnetPribeviaSwatchitInfrastructureDatabaseMeasurementEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `type`,`count`,`size`,`swatchId`,`id` FROM `measurements` WHERE `swatchId` IN (")
    val _inputSize: Int = _map.size()
    // Adds one placeholder per key, e.g. three swatch ids give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the keys in the map's own order, starting at parameter 1 to match the placeholders.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If swatchId is not among the result columns, the method returns early and every list stays
      // empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "swatchId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order of the SELECT built above: type 0, count 1,
      // size 2, swatchId 3, id 4. Reordering that column list means updating these values and the
      // getLong(3) below.
      val _columnIndexOfType: Int = 0
      val _columnIndexOfCount: Int = 1
      val _columnIndexOfSize: Int = 2
      val _columnIndexOfId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Every swatchId returned comes from the IN list, so the lookup should find a list. The
        // null check skips any row it does not find.
        val _tmpRelation: MutableList<MeasurementEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: MeasurementEntity
          val _tmpType: MeasurementType
          _tmpType = __MeasurementType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpSize: Double
          _tmpSize = _stmt.getDouble(_columnIndexOfSize)
          val _tmpSwatchId: Int
          _tmpSwatchId = _stmt.getLong(3).toInt()
          _item_1 = MeasurementEntity(_tmpType,_tmpCount,_tmpSize,_tmpSwatchId)
          // Like the swatch id, the measurement id is set after construction.
          _item_1.id = _stmt.getLong(_columnIndexOfId).toInt()
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reverses __KnittingNeedleSize_enumToString. Text from a constant missing here, or any unknown
   * value, throws instead of returning a default.
   */
  private fun __KnittingNeedleSize_stringToEnum(_value: String): KnittingNeedleSize {
    when (_value) {
      "SIZE_0_5" -> return KnittingNeedleSize.SIZE_0_5
      "SIZE_0_75" -> return KnittingNeedleSize.SIZE_0_75
      "SIZE_1_0" -> return KnittingNeedleSize.SIZE_1_0
      "SIZE_1_25" -> return KnittingNeedleSize.SIZE_1_25
      "SIZE_1_5" -> return KnittingNeedleSize.SIZE_1_5
      "SIZE_1_75" -> return KnittingNeedleSize.SIZE_1_75
      "SIZE_2_0" -> return KnittingNeedleSize.SIZE_2_0
      "SIZE_2_25" -> return KnittingNeedleSize.SIZE_2_25
      "SIZE_2_5" -> return KnittingNeedleSize.SIZE_2_5
      "SIZE_2_75" -> return KnittingNeedleSize.SIZE_2_75
      "SIZE_3_0" -> return KnittingNeedleSize.SIZE_3_0
      "SIZE_3_25" -> return KnittingNeedleSize.SIZE_3_25
      "SIZE_3_5" -> return KnittingNeedleSize.SIZE_3_5
      "SIZE_3_75" -> return KnittingNeedleSize.SIZE_3_75
      "SIZE_4_0" -> return KnittingNeedleSize.SIZE_4_0
      "SIZE_4_25" -> return KnittingNeedleSize.SIZE_4_25
      "SIZE_4_5" -> return KnittingNeedleSize.SIZE_4_5
      "SIZE_4_75" -> return KnittingNeedleSize.SIZE_4_75
      "SIZE_5_0" -> return KnittingNeedleSize.SIZE_5_0
      "SIZE_5_5" -> return KnittingNeedleSize.SIZE_5_5
      "SIZE_6_0" -> return KnittingNeedleSize.SIZE_6_0
      "SIZE_6_5" -> return KnittingNeedleSize.SIZE_6_5
      "SIZE_7_0" -> return KnittingNeedleSize.SIZE_7_0
      "SIZE_7_5" -> return KnittingNeedleSize.SIZE_7_5
      "SIZE_8_0" -> return KnittingNeedleSize.SIZE_8_0
      "SIZE_9_0" -> return KnittingNeedleSize.SIZE_9_0
      "SIZE_10_0" -> return KnittingNeedleSize.SIZE_10_0
      "SIZE_12_0" -> return KnittingNeedleSize.SIZE_12_0
      "SIZE_15_0" -> return KnittingNeedleSize.SIZE_15_0
      "SIZE_16_0" -> return KnittingNeedleSize.SIZE_16_0
      "SIZE_19_0" -> return KnittingNeedleSize.SIZE_19_0
      "SIZE_20_0" -> return KnittingNeedleSize.SIZE_20_0
      "SIZE_25_0" -> return KnittingNeedleSize.SIZE_25_0
      "SIZE_30_0" -> return KnittingNeedleSize.SIZE_30_0
      "SIZE_35_0" -> return KnittingNeedleSize.SIZE_35_0
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  public companion object {
    /**
     * Returns an empty list because no custom type converters are needed. UUIDs and enums are
     * converted by the helpers used above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
