/*
 * Supplies the current date and time behind a replaceable interface.
 */
package net.pribevia.swatchit.ui.providers

import java.util.Date

interface DateTimeProvider {
    fun now(): Date
}
