/*
 * Implements TransactionProvider by running the block inside a Room transaction on AppDatabase.
 */
package net.pribevia.swatchit.infrastructure.database

import androidx.room.withTransaction

class RoomTransactionProvider(
    private val database: AppDatabase,
) : TransactionProvider {
    override suspend fun <R> executeTransaction(block: suspend () -> R) = database.withTransaction(block)
}
