package net.pribevia.swatchit.infrastructure.database

/**
 * The stored enums are the domain's: SwatchDao_Impl and MeasurementDao_Impl write them by constant
 * name, which the Mapper copies one to one.
 */
typealias KnittingNeedleSize = net.pribevia.swatchit.domain.aggregates.swatch.KnittingNeedleSize

/**
 * An alias rather than a copy: the database layer stores the domain enum itself.
 */
typealias MeasurementType = net.pribevia.swatchit.domain.aggregates.swatch.MeasurementType
