/*
 * Identifies a photo by a UUID taken from the injected provider, and builds its file name from
 * that UUID plus the .jpg extension.
 */
package net.pribevia.swatchit.domain.aggregates.swatch

import java.util.UUID
import net.pribevia.swatchit.domain.providers.UUIDProvider

@JvmInline
value class Photo(val identifier: UUID) {

    val fileName
        get() = "$identifier$EXTENSION"

    companion object {
        const val EXTENSION = ".jpg"

        fun create(provider: UUIDProvider): Photo {
            return Photo(provider.provideNew())
        }
    }
}
