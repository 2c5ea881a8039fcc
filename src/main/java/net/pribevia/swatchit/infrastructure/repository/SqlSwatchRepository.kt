/*
 * Maps the domain swatch repository onto the swatch and measurement DAOs, converting between
 * database rows and domain Swatch objects. Single reads and writes go through safeDbCall, so each
 * runs in one transaction and SQLite or not-found failures come back as DatabaseResult.Error.
 * getAll instead streams DAO emissions. Measurements live in their own table, so add and update
 * write both tables in the same transaction.
 */
package net.pribevia.swatchit.infrastructure.repository

import android.content.res.Resources
import android.database.sqlite.SQLiteException

import java.security.InvalidParameterException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchId as DomainSwatchId
import net.pribevia.swatchit.domain.repositories.SwatchRepository
import net.pribevia.swatchit.domain.resultWrappers.DatabaseResult
import net.pribevia.swatchit.infrastructure.database.MeasurementDao
import net.pribevia.swatchit.infrastructure.database.SwatchDao
import net.pribevia.swatchit.infrastructure.database.SwatchId
import net.pribevia.swatchit.infrastructure.database.TransactionProvider

class SqlSwatchRepository(
    private val swatchDao: SwatchDao,
    private val measurementDao: MeasurementDao,
    private val transactionProvider: TransactionProvider
) : SwatchRepository {

    // Runs the call inside a transaction; SQLite and not-found failures are returned as errors.
    private suspend fun <T> safeDbCall(dbCall: suspend () -> T): DatabaseResult<T> {
        return try {
            val result = transactionProvider.executeTransaction {
                dbCall()
            }
            DatabaseResult.Success(result)
        } catch (e: SQLiteException) {
            DatabaseResult.Error(e)
        } catch (e: Resources.NotFoundException) {
            DatabaseResult.Error(e)
        }
    }

    override fun getAll(): Flow<DatabaseResult<List<Swatch>>> = flow<DatabaseResult<List<Swatch>>> {
        // Each list the DAO emits is mapped and sent on as a fresh Success.
        swatchDao.get().collect { aggregates ->
            val swatches = aggregates.map { aggregate -> aggregate.toSwatch() }
            emit(DatabaseResult.Success(swatches))
        }
    }.catch { exception ->
        if (exception is SQLiteException) {
            emit(DatabaseResult.Error(exception))
        }
    }

    override suspend fun get(id: Int): DatabaseResult<Swatch?> {
        return safeDbCall {
            // A missing id yields Success(null), not an error.
            swatchDao.get(id)?.toSwatch()
        }
    }

    override suspend fun add(swatch: Swatch): DatabaseResult<Unit> {
        // A swatch with an id already has a row, and inserting it would clash with the
        // database-assigned id.
        if (swatch.id != null) {
            return DatabaseResult.Error(
                InvalidParameterException("The data of the swatch you are trying to insert seems to be corrupted.")
            )
        }

        val entity = swatch.toEntity()

        return safeDbCall {
            // The new row id tags each measurement; for example, row 7 gives measurements with
            // swatch id 7.
            val swatchId = swatchDao.insert(entity)
            measurementDao.insert(swatch.measurements.toEntities(swatchId.toInt()))
        }
    }

    override suspend fun update(swatch: Swatch): DatabaseResult<Unit> {
        val entity = swatch.toEntity()

        return safeDbCall {
            // Throwing here, inside the call, lets safeDbCall return it as an Error.
            val swatchId = swatch.id ?: throw Resources.NotFoundException("Swatch does not exists, it might have been deleted.")
            if (!swatchDao.exists(swatchId.value)) {
                throw Resources.NotFoundException("Swatch does not exists, it might have been deleted.")
            }
            swatchDao.update(entity)
            // Existing measurements are replaced wholesale, so ones removed from the swatch do not
            // linger.
            measurementDao.deleteAllForSwatch(swatchId.value)
            measurementDao.insert(swatch.measurements.toEntities(swatchId.value))
        }
    }

    override suspend fun delete(id: DomainSwatchId): DatabaseResult<Unit> {
        return safeDbCall {
            // The domain id is rewrapped as the database SwatchId type that the DAO expects.
            swatchDao.delete(SwatchId(id.value))
        }
    }

}
