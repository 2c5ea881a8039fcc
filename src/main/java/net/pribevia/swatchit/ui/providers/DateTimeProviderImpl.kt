/*
 * Returns a new Date holding the current system time on each call.
 */
package net.pribevia.swatchit.ui.providers

import java.util.Date

class DateTimeProviderImpl : DateTimeProvider {
    override fun now() = Date()
}
