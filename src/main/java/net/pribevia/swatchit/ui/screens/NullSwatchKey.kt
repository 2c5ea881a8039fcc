package net.pribevia.swatchit.ui.screens

/** `(Any?) -> Nothing?` object that reports no content type for any swatch list item. */
object NullSwatchKey : (Any?) -> Nothing? {

    /**
     * Returns null for every item, including null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
