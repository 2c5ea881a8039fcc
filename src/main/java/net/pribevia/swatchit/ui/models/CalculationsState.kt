/*
 * Holds the four validated inputs of the calculation screen, along with the text of the computed
 * number of stitches.
 */
package net.pribevia.swatchit.ui.models

data class CalculationsState(
    val nrOfStitches: ValidatedInput,
    val nrOfRows: ValidatedInput,
    val height: ValidatedInput,
    val width: ValidatedInput,
    val nrOfStitchesResult: String = ""
) {

    companion object {

        /**
         * Starts with all four inputs valid but blank and no result text.
         */
        fun init(): CalculationsState {
            return CalculationsState(
                ValidatedInput.Valid(""),
                ValidatedInput.Valid(""),
                ValidatedInput.Valid(""),
                ValidatedInput.Valid("")
            )
        }
    }
}
