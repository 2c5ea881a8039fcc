/*
 * Binds a list index to the delete handler, giving a no-argument callback.
 */
package net.pribevia.swatchit.ui.screens

internal class DeleteMeasurementCallback(
    private val onDeleteMeasurement: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {

    override fun invoke(): Unit = onDeleteMeasurement(index)
}
