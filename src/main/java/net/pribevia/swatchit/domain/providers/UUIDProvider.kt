/*
 * Supplies a new UUID through an interface on each provideNew call.
 */
package net.pribevia.swatchit.domain.providers

import java.util.UUID

interface UUIDProvider {
    fun provideNew(): UUID
}
