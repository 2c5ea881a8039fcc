/*
 * Wraps a swatch key, letting SwatchDao delete a row by id.
 */
package net.pribevia.swatchit.data.local

data class SwatchId(val id: Int)
