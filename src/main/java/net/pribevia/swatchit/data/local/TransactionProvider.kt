/*
 * Abstracts running a suspending block as one transaction, returning its result.
 */
package net.pribevia.swatchit.data.local

interface TransactionProvider {
    suspend fun <R> executeTransaction(block: suspend () -> R): R
}
