/*
 * Declares the swatch persistence operations; every result is wrapped in DatabaseResult, and
 * getAll streams the list as a Flow while the others are one-shot suspend calls.
 */
package net.pribevia.swatchit.data.repository

import kotlinx.coroutines.flow.Flow

import net.pribevia.swatchit.data.local.DatabaseResult
import net.pribevia.swatchit.data.models.Swatch
import net.pribevia.swatchit.data.models.SwatchId

interface SwatchRepository {
    fun getAll(): Flow<DatabaseResult<List<Swatch>>>
    suspend fun get(id: Int): DatabaseResult<Swatch>
    suspend fun add(swatch: Swatch): DatabaseResult<Unit>
    suspend fun update(swatch: Swatch): DatabaseResult<Unit>
    suspend fun delete(id: SwatchId): DatabaseResult<Unit>
}
