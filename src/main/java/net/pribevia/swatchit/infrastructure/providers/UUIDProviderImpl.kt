/*
 * Supplies each caller a fresh random (version 4) UUID from java.util.UUID.
 */
package net.pribevia.swatchit.infrastructure.providers

import java.util.UUID

import net.pribevia.swatchit.domain.providers.UUIDProvider

class UUIDProviderImpl : UUIDProvider {
    override fun provideNew(): UUID {
        return UUID.randomUUID()
    }
}
