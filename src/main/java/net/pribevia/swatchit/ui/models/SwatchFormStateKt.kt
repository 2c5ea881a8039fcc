@file:JvmName("SwatchFormStateKt")

package net.pribevia.swatchit.ui.models

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Format the date stored as a Long as a string in the format `dd/MM/yyyy`, using the
 * default locale.
 */
fun Long.toFormattedDate(): String {
    // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the Long
    // is read as epoch milliseconds in the default time zone.
    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    return format.format(this)
}
