/*
 * Moves the database from schema version 2 to 3, raising stored zero counts to 1 and zero lengths
 * or sizes to 0.1.
 */
package net.pribevia.swatchit.infrastructure.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Rows holding NULL stay NULL, since NULL = 0 never matches.
        db.execSQL("UPDATE swatches SET nr_of_stitches = 1 WHERE nr_of_stitches = 0")
        db.execSQL("UPDATE swatches SET nr_of_rows = 1 WHERE nr_of_rows = 0")
        db.execSQL("UPDATE swatches SET gauge_length = 0.1 WHERE gauge_length = 0")
        db.execSQL("UPDATE measurements SET count = 1 WHERE count = 0")
        db.execSQL("UPDATE measurements SET size = 0.1 WHERE size = 0")
    }
}
