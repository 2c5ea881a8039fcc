/*
 * Drives the backup screen end to end through AppDriver under Robolectric. One test creates a
 * backup, checks the shared zip, deletes a swatch, restores, and then checks the restart request.
 * It then checks the data by opening the database and image folder directly, as a new process
 * would. The other test restores a file that is not a zip and expects an error with the data and
 * process left alone. Robolectric shadows supply the started intents and whether the process was
 * killed.
 */
package net.pribevia.swatchit.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Process
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.pribevia.swatchit.MainActivity
import net.pribevia.swatchit.R
import net.pribevia.swatchit.di.DatabaseModule
import net.pribevia.swatchit.domain.resultWrappers.DatabaseResult
import net.pribevia.swatchit.infrastructure.database.RoomTransactionProvider
import net.pribevia.swatchit.infrastructure.repository.SqlSwatchRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(AndroidJUnit4::class)
class BackupScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = AppDriver(compose)

    /**
     * Waits for the create button, so later clicks find the screen ready.
     */
    private fun openBackup() {
        app.click("OptionsMenu")
        app.click("BackupButton")
        app.waitFor("CreateBackupButton")
    }

    /**
     * The restore asks for confirmation before the file picker starts, and answerPicker then hands
     * the picker the given zip.
     */
    private fun restore(zip: Uri) {
        app.click("RestoreBackupButton")
        app.click("ConfirmRestoreButton")
        app.answerPicker(zip)
    }

    /** Two swatches, one with a photo, in the app's list. */
    private fun twoSwatches() {
        // The first listed card gets the photo. pickPhoto waits for its file in the images folder
        // before the details are dismissed.
        app.start().waitFor("AddButton")
        app.addSwatch("Socks")
        app.addSwatch("Hat")
        app.click(app.listedIds().first())
        app.waitFor("EditButton")
        app.pickPhoto()
        app.click("DismissButton")
        app.waitFor("AddButton")
    }

    @Test
    fun backupIsSharedAndRestoredAfterASwatchIsDeleted() {
        twoSwatches()
        // single fails unless exactly one image file exists, the one picked for the first card.
        val photo = app.images().single()
        openBackup()
        app.click("CreateBackupButton")

        var chooser: Intent? = null
        // The backup work runs on background threads, so the next started activity is polled until
        // it is a chooser.
        app.await {
            chooser = app.onActivity { shadowOf(it).nextStartedActivity }
            chooser?.action == Intent.ACTION_CHOOSER
        }
        // The chooser wraps an ACTION_SEND intent. Its stream is a content URI from the app's file
        // provider, which the content resolver can read.
        val share = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val zip = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", zip.scheme)
        assertEquals(app.context.packageName + ".fileprovider", zip.authority)
        // Collects the entry names. The database must sit at the root of the zip, and each photo
        // must be under images_backup with its file name kept.
        val entries = ZipInputStream(app.context.contentResolver.openInputStream(zip)).use { z ->
            generateSequence { z.nextEntry?.name }.toList()
        }
        assertTrue(entries.toString(), "swatchit_database_backup.db" in entries)
        assertTrue(entries.toString(), "images_backup/${photo.name}" in entries)

        // Deleting the first listed swatch after the backup leaves one, so the restore has
        // something to bring back.
        app.click("BackButton")
        app.click(app.listedIds().first())
        app.click("OptionsMenu")
        app.click("DeleteButton")
        app.click("ConfirmButton")
        app.await { app.listedIds().size == 1 }
        openBackup()
        restore(zip)

        // The restart: the launcher activity in a fresh task, then the end of this process.
        app.await { ShadowProcess.wasKilled(Process.myPid()) }
        // The restart must target MainActivity with FLAG_ACTIVITY_CLEAR_TASK set.
        val restart = shadowOf(app.context as Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // What the new process opens: the database file and photos that the restore put in place.
        val database = DatabaseModule.provideDatabase(app.context)
        val repository = SqlSwatchRepository(database.swatchDao(), database.measurementDao(), RoomTransactionProvider(database))
        val swatches = runBlocking { (repository.getAll().first() as DatabaseResult.Success).data }
        database.close()
        // Both names come back, including the deleted one. The images folder holds only the
        // backed-up photo, under its original name.
        assertEquals(setOf("Socks", "Hat"), swatches.map { it.name.toString() }.toSet())
        assertEquals(listOf(photo.name), app.images().map { it.name })
    }

    @Test
    fun aFileThatIsNoBackupShowsAnErrorAndKeepsTheData() {
        app.start().waitFor("AddButton")
        app.addSwatch("Socks")
        openBackup()
        // A plain text file offered as the backup makes unzipping fail.
        val notAZip = File(app.context.cacheDir, "notes.txt").apply { writeText("not a backup") }
        restore(Uri.fromFile(notAZip))

        // The could_not_unzip message shows on the screen and the process is not killed. Back on
        // the list, the one swatch is still there.
        app.waitFor("RestoreBackupError", app.context.getString(R.string.could_not_unzip))
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        app.click("BackButton")
        app.await { app.listedIds().size == 1 }
    }
}
