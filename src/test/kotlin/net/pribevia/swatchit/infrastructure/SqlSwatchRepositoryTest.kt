/*
 * Exercises the Room-backed swatch repository against the real database file under DATABASE_NAME.
 * It covers adding, reading, updating and deleting swatches with their measurements, rejecting
 * writes whose id does not suit the call, and the migration from schema version 2. setUp opens the
 * database with MIGRATION_2_3 and wires the repository from both DAOs and a transaction provider,
 * and tearDown closes it. Swatches are compared field by field without their id. Measurement rows
 * are counted with raw SQL to see what the repository leaves behind.
 */
package net.pribevia.swatchit.infrastructure

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.pribevia.swatchit.di.DATABASE_NAME
import net.pribevia.swatchit.domain.aggregates.swatch.EpochMillis
import net.pribevia.swatchit.domain.aggregates.swatch.Gauge
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeCount
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeSize
import net.pribevia.swatchit.domain.aggregates.swatch.KnittingNeedleSize
import net.pribevia.swatchit.domain.aggregates.swatch.Measurement
import net.pribevia.swatchit.domain.aggregates.swatch.Notes
import net.pribevia.swatchit.domain.aggregates.swatch.Pattern
import net.pribevia.swatchit.domain.aggregates.swatch.Photo
import net.pribevia.swatchit.domain.aggregates.swatch.Swatch
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchId
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchName
import net.pribevia.swatchit.domain.aggregates.swatch.Yarn
import net.pribevia.swatchit.domain.aggregates.swatch.YarnManufacturer
import net.pribevia.swatchit.domain.aggregates.swatch.YarnName
import net.pribevia.swatchit.domain.resultWrappers.DatabaseResult
import net.pribevia.swatchit.infrastructure.database.AppDatabase
import net.pribevia.swatchit.infrastructure.database.MIGRATION_2_3
import net.pribevia.swatchit.infrastructure.database.RoomTransactionProvider
import net.pribevia.swatchit.infrastructure.repository.SqlSwatchRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SqlSwatchRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var database: AppDatabase
    private lateinit var repository: SqlSwatchRepository

    /**
     * The migration test reaches this builder again through setUp, so a version 2 file written on
     * this path is migrated when the database is next used.
     */
    private fun openDatabase() = Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
        .addMigrations(MIGRATION_2_3).build()

    @Before
    fun setUp() {
        database = openDatabase()
        repository = SqlSwatchRepository(database.swatchDao(), database.measurementDao(), RoomTransactionProvider(database))
    }

    @After
    fun tearDown() = database.close()

    private val stitches = Measurement.Stitches(GaugeCount(22), GaugeSize(10.0))
    private val rows = Measurement.Rows(GaugeCount(15), GaugeSize(5.5))

    /**
     * A swatch with every optional part set: name, pattern, yarn, notes, gauge, photo and two
     * measurements. Each call builds it anew, so the same content serves both as the value written
     * and as the expected value.
     */
    private fun fullSwatch() = Swatch.create(
        KnittingNeedleSize.SIZE_3_25, Pattern.create("Lace"), Yarn.create(YarnName.create("Merino"), YarnManufacturer.create("Drops")),
        Notes.create("Soft"), EpochMillis(1_700_000_000_000), name = SwatchName.create("Socks"),
    ).withUpdatedGauge(Gauge(GaugeCount(22), GaugeCount(30), GaugeSize(10.0)))
        .withUpdatedPhoto(Photo(UUID.fromString("12345678-1234-5678-1234-567812345678")))
        .withNewMeasurements(listOf(stitches, rows))

    /**
     * Leaves out id, which stored swatches carry and freshly created ones do not, and compares
     * every other field.
     */
    private fun assertSameContent(expected: Swatch, actual: Swatch) {
        assertEquals(expected.needleSize, actual.needleSize)
        assertEquals(expected.pattern, actual.pattern)
        assertEquals(expected.yarn, actual.yarn)
        assertEquals(expected.notes, actual.notes)
        assertEquals(expected.createdAt, actual.createdAt)
        assertEquals(expected.name, actual.name)
        assertEquals(expected.photo, actual.photo)
        assertEquals(expected.gauge, actual.gauge)
        assertEquals(expected.measurements, actual.measurements)
    }

    /**
     * Counts rows in SQL directly, so measurement rows that the repository no longer returns still
     * show up.
     */
    private fun measurementRows(): Int = database.openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM measurements").use { it.moveToFirst(); it.getInt(0) }

    /**
     * The cast throws if the first emission is not Success, which fails the calling test.
     */
    private fun all() = runBlocking { (repository.getAll().first() as DatabaseResult.Success).data }

    @Test
    fun addedSwatchesReadBackWithEveryField() = runBlocking {
        // Only the needle size and creation time are set, so reading it back shows that empty
        // optional fields survive storage.
        val bare = Swatch.create(KnittingNeedleSize.SIZE_35_0, createdAt = EpochMillis(5))
        assertEquals(DatabaseResult.Success(Unit), repository.add(fullSwatch()))
        assertEquals(DatabaseResult.Success(Unit), repository.add(bare))

        // The table's id is an autoincrement key, so sorting by id restores insertion order and
        // index 0 is the full swatch.
        val stored = all().sortedBy { it.id!!.value }
        assertEquals(2, stored.size)
        assertSameContent(fullSwatch(), stored[0])
        assertSameContent(bare, stored[1])
        // get by id must return the same content as getAll, measurements included.
        val byId = (repository.get(stored[0].id!!.value) as DatabaseResult.Success).data!!
        assertSameContent(fullSwatch(), byId)
    }

    @Test
    fun updateReplacesMeasurementsAndDeleteTakesThemAlong() = runBlocking {
        repository.add(fullSwatch())
        val stored = all().single()
        // Removing index 0 drops the stitches measurement and leaves only the rows one. The gauge
        // changes too, so update has to write both the swatch and its measurement list.
        val changed = stored.withoutMeasurementAt(0).withUpdatedGauge(Gauge(GaugeCount(20), GaugeCount(28), GaugeSize(10.0)))
        assertEquals(DatabaseResult.Success(Unit), repository.update(changed))
        assertSameContent(changed, all().single())
        assertEquals(listOf<Measurement>(rows), all().single().measurements)
        // Exactly one row left shows that update replaced the old measurements instead of adding
        // the new list next to them.
        assertEquals(1, measurementRows())

        // Deleting the swatch must also remove its measurement rows, which is checked on the table
        // rather than through the repository.
        assertEquals(DatabaseResult.Success(Unit), repository.delete(stored.id!!))
        assertTrue(all().isEmpty())
        assertEquals(0, measurementRows())
    }

    @Test
    fun missingOrMisplacedIdsAreNotWritten() = runBlocking {
        // An absent id is Success with null data, not an error.
        assertEquals(DatabaseResult.Success(null), repository.get(42))
        val unknown = Swatch.create(KnittingNeedleSize.SIZE_4_0, createdAt = EpochMillis(1), id = SwatchId(42))
        // An update to an id that has no row is an Error. An add of a swatch that already carries
        // an id is an Error too, and neither call leaves a row behind.
        assertTrue(repository.update(unknown) is DatabaseResult.Error)
        assertTrue(repository.add(unknown) is DatabaseResult.Error)
        assertTrue(all().isEmpty())
    }

    @Test
    fun migrationFromVersionTwoRaisesZeroCountsAndSizes() {
        // Closes the open database and deletes its file, so plain SQLite can write a version 2
        // database in its place.
        database.close()
        context.deleteDatabase(DATABASE_NAME)
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DATABASE_NAME), null).use { old ->
            old.execSQL("CREATE TABLE `swatches` (`needle_size` TEXT NOT NULL, `yarn_name` TEXT NOT NULL, `yarn_manufacturer` TEXT NOT NULL, `nr_of_stitches` INTEGER, `nr_of_rows` INTEGER, `gauge_length` REAL, `createdAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT NOT NULL, `notes` TEXT NOT NULL, `photoUUID` BLOB, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            old.execSQL("CREATE TABLE `measurements` (`type` TEXT NOT NULL, `count` INTEGER NOT NULL, `size` REAL NOT NULL, `swatchId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`swatchId`) REFERENCES `swatches`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // One swatch with zero stitches, rows and gauge length, and one measurement with zero
            // count and size. The validation rules reject these values.
            old.execSQL("INSERT INTO swatches VALUES ('SIZE_4_0', '', '', 0, 0, 0, 7, 'Old', '', '', NULL, 1)")
            old.execSQL("INSERT INTO measurements VALUES ('Stitches', 0, 0, 1, 1)")
            // Setting the user version to 2 makes Room see the file as version 2 and apply
            // MIGRATION_2_3 on the next open.
            old.version = 2
        }
        // Reopens the same file and builds a new repository against it.
        setUp()

        val swatch = all().single()
        // Zero counts come back as 1 and zero sizes as 0.1, in the gauge and in the measurement
        // alike. The NULL photoUUID stays an absent photo.
        assertEquals(Gauge(GaugeCount(1), GaugeCount(1), GaugeSize(0.1)), swatch.gauge)
        assertEquals(listOf<Measurement>(Measurement.Stitches(GaugeCount(1), GaugeSize(0.1))), swatch.measurements)
        assertNull(swatch.photo)
    }
}
