package net.pribevia.swatchit.infrastructure.database

import androidx.room.ColumnInfo

/**
 * This class is used purely for deletion of swatch entities. By providing a dedicated class
 * for that case, we make sure that the DAO method signature of deletion enforces the
 * correct primary key usage.
 */
data class SwatchId(
    @ColumnInfo(name = "id")
    val id: Int,
)
