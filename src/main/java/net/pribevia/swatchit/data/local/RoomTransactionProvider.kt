/*
 * Implements TransactionProvider by running each block within a Room transaction on the given
 * database.
 */
package net.pribevia.swatchit.data.local

import androidx.room.withTransaction

class RoomTransactionProvider(private val database: AppDatabase) : TransactionProvider {
    override suspend fun <R> executeTransaction(block: suspend () -> R): R {
        return database.withTransaction { block() }
    }
}
