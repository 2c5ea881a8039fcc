/*
 * Runs MeasurementDao's two operations on the database passed in. insert binds each entity through
 * one prepared-statement adapter, and deleteAllForSwatch runs a single parameterised DELETE. Both
 * run inside a write transaction through performSuspending.
 */
package net.pribevia.swatchit.infrastructure.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("ktlint", "KDOC", "JAVA_CLASS_ON_COMPANION", "REDUNDANT_VISIBILITY_MODIFIER")
public class MeasurementDao_Impl(
  __db: RoomDatabase,
) : MeasurementDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMeasurementEntity: EntityInsertAdapter<MeasurementEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfMeasurementEntity = object : EntityInsertAdapter<MeasurementEntity>() {
      // A zero id is bound as NULL through nullif, so SQLite assigns a new rowid.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `measurements` (`type`,`count`,`size`,`swatchId`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: MeasurementEntity) {
        // Stores the constant's name, so Stitches is written as the text Stitches; renaming a
        // constant changes what new rows contain.
        statement.bindText(1, __MeasurementType_enumToString(entity.type))
        statement.bindLong(2, entity.count.toLong())
        statement.bindDouble(3, entity.size)
        statement.bindLong(4, entity.swatchId.toLong())
        statement.bindLong(5, entity.id.toLong())
      }
    }
  }

  /**
   * false and true request a read-write call inside a transaction, so a list is stored or rejected
   * as a whole; INSERT OR ABORT fails on a constraint clash, such as a swatchId that matches no
   * swatch while foreign keys are on.
   */
  public override suspend fun insert(measurements: List<MeasurementEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMeasurementEntity.insert(_connection, measurements)
  }

  public override suspend fun deleteAllForSwatch(swatchId: Int) {
    val _sql: String = "DELETE FROM measurements WHERE swatchId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, swatchId.toLong())
        _stmt.step()
      } finally {
        // The statement is closed in finally, so it is released even when binding or step()
        // throws.
        _stmt.close()
      }
    }
  }

  private fun __MeasurementType_enumToString(_value: MeasurementType): String = when (_value) {
    MeasurementType.Stitches -> "Stitches"
    MeasurementType.Rows -> "Rows"
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
