/*
 * Abstracts running a suspending block atomically and returning the block's result.
 */
package net.pribevia.swatchit.infrastructure.database

interface TransactionProvider {
    suspend fun <R> executeTransaction(block: suspend () -> R): R
}
