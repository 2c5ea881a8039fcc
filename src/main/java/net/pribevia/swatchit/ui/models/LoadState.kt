package net.pribevia.swatchit.ui.models

/**
 * Progress of loading one item; NotFound is kept apart from Error, and Error's message may be
 * null.
 */
sealed interface LoadState {
    /**
     * The item has not been loaded yet and nothing is loading yet.
     *
     */
    data object Initial : LoadState

    /**
     * The item is loading.
     *
     */
    data object Loading : LoadState

    /**
     * An error occurred while loading.
     *
     */
    data class Error(val message: String?) : LoadState

    /**
     * The item has been loaded successfully.
     *
     */
    data object Success : LoadState

    /**
     * The item could not be found.
     *
     */
    data object NotFound : LoadState
}
