package net.pribevia.swatchit.infrastructure.services

/**
 * Used after an import, so the app reloads restored data.
 */
interface RestartService {
    /** Restarts the application. */
    fun restart()
}
