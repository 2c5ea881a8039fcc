/*
 * Declares swatch persistence. add, get, update and delete suspend and return a DatabaseResult,
 * while getAll streams results as a Flow.
 */
package net.pribevia.swatchit.domain.repositories

import kotlinx.coroutines.flow.Flow
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchId
import net.pribevia.swatchit.domain.resultWrappers.DatabaseResult

interface SwatchRepository {
    suspend fun add(swatch: Swatch): DatabaseResult<Unit>
    /**
     * Lookup takes a raw Int id, unlike delete, which takes a SwatchId.
     */
    suspend fun get(id: Int): DatabaseResult<Swatch?>
    suspend fun delete(id: SwatchId): DatabaseResult<Unit>
    fun getAll(): Flow<DatabaseResult<List<Swatch>>>
    suspend fun update(swatch: Swatch): DatabaseResult<Unit>
}
