/*
 * Runs the app from its launcher intent under Robolectric and checks its main user flows through
 * test tags. These flows cover adding and editing swatches with their validation, search and sort,
 * the about dialog, gauges, photos, measurements, calculations and deletion. Each test starts the
 * app itself and builds its own swatches. AppDriver waits in real time for background database and
 * photo work before each check. Expected messages are read from string resources.
 */
package net.pribevia.swatchit.ui

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import net.pribevia.swatchit.R
import net.pribevia.swatchit.di.DATABASE_NAME
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SwatchItAppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = AppDriver(compose)
    /**
     * Resolves a string resource, so expected error and button texts follow the app's strings.
     */
    private fun text(id: Int) = app.context.getString(id)
    private fun images() = app.images()

    /** Enters a gauge in the details' dialog; the dialog is already open. */
    private fun enterGauge(stitches: String, rows: String, length: String) {
        // Each field is cleared and typed in turn. The final wait, for NrOfStitches with the typed
        // count, confirms that the dialog saved and the details show the gauge.
        app.type("NrOfStitchesInput", stitches)
        app.type("NrOfRowsInput", rows)
        app.type("GaugeLengthInput", length)
        app.click("SaveGaugeButton")
        app.waitFor("NrOfStitches", stitches)
    }

    /** Starts the app, adds the swatch "Socks" and opens its details. */
    private fun openNewSwatch() {
        app.start().waitFor("AddButton")
        app.addSwatch("Socks")
        app.click(app.listedIds().single())
        app.waitFor("EditButton")
    }

    @Test
    fun addedSwatchShowsInTheListAndAnInvalidOneIsNotSaved() {
        app.start().waitFor("AddButton")
        // The yarn name also covers the add path with an optional field filled in.
        app.addSwatch("Socks", yarnName = "Merino")
        assertEquals(1, app.listedIds().size)

        app.click("AddButton")
        // 51 characters exceed the 50 limit. The error shows while typing and the add button stays
        // disabled, so cancelling leaves one swatch in the list.
        app.type("Name", "x".repeat(51))
        app.waitForText(text(R.string.max_50))
        app.tag("AddSwatchButton").assertIsNotEnabled()
        app.click("CancelButton")
        app.waitFor("OptionsMenu")
        assertEquals(1, app.listedIds().size)
    }

    @Test
    fun searchNarrowsTheListAndClearingRestoresIt() {
        app.start().waitFor("AddButton")
        app.addSwatch("Socks", yarnName = "Merino")
        app.addSwatch("Hat", yarnName = "Alpaca")

        app.click("SearchButton")
        // Lower-case merino finds the swatch whose yarn is Merino, so search ignores case and
        // looks at yarn names.
        app.type("SearchBar", "merino")
        app.await { app.listedIds().size == 1 }
        app.tag(app.listedIds().single()).assertTextContains("Socks", substring = true)

        // Typing empty text clears the query, and both cards return.
        app.type("SearchBar", "")
        app.await { app.listedIds().size == 2 }
    }

    @Test
    fun sortOrderFollowsTheMenuAndSurvivesRecreation() {
        app.start().waitFor("AddButton")
        // The test takes the first listed card to be Banana, the one added first.
        app.addSwatch("Banana")
        app.addSwatch("apple")
        val (banana, apple) = app.listedIds()

        // The first click on NAME gives apple before Banana despite the capital B, so the name
        // sort ignores case. Clicking the same property again reverses the direction to
        // descending.
        app.click("SortButton")
        app.click("SortByNAME")
        app.await { app.listedIds() == listOf(apple, banana) }
        app.click("SortByNAME")
        app.await { app.listedIds() == listOf(banana, apple) }
        // A new property keeps the direction: newest first.
        app.click("SortByDATE")
        app.await { app.listedIds() == listOf(apple, banana) }

        // After recreation the descending date order still applies. Clicking DATE once more turns
        // it ascending, with oldest first.
        app.scenario.recreate()
        app.waitFor("AddButton")
        app.await { app.listedIds() == listOf(apple, banana) }
        app.click("SortButton")
        app.click("SortByDATE")
        app.await { app.listedIds() == listOf(banana, apple) }
    }

    @Test
    fun aboutDialogShowsTheVersionAndOpensThePrivacyPolicy() {
        app.start().waitFor("OptionsMenu")
        app.click("OptionsMenu")
        app.click("AboutButton")
        app.waitFor("AboutDialog")
        // The version is expected to read 1.0.
        app.waitForText("1.0")

        // The link is clicked by its text through the semantics action. The next started activity
        // must be a VIEW intent whose data ends with the privacy policy file name.
        compose.onNodeWithText(text(R.string.about_privacy_policy_info)).performSemanticsAction(SemanticsActions.OnClick)
        val link = app.onActivity { shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString!!.endsWith("/PRIVACY.md"))

        app.click("ConfirmAboutButton")
        app.waitGone("AboutDialog")
    }

    @Test
    fun detailsShowTheSwatchAndSaveAGauge() {
        openNewSwatch()
        app.tag("Name").assertTextContains("Socks", substring = true)

        app.click("EditGaugeButton")
        // Clearing the stitches shows the mandatory error and disables saving before valid values
        // are entered.
        app.type("NrOfStitchesInput", "")
        app.waitForText(text(R.string.mandatory))
        app.tag("SaveGaugeButton").assertIsNotEnabled()
        enterGauge("22", "30", "10")
        app.tag("NrOfRows").assertTextContains("30", substring = true)
    }

    @Test
    fun pickedPhotoIsStoredAndDeletedAfterConfirmation() {
        openNewSwatch()

        app.pickPhoto()
        // The picked PNG is stored as a single JPEG file in the images folder.
        assertTrue(images().single().name.endsWith(".jpg"))
        app.waitFor("DeletePhotoButton")
        // The button can appear before it is enabled, so enablement is polled. runCatching turns
        // each failed assertion into another try.
        app.await { runCatching { app.tag("DeletePhotoButton").assertIsEnabled() }.isSuccess }

        app.click("DeletePhotoButton")
        app.click("ConfirmButton")
        // After confirmation the file is removed and the delete button turns disabled again.
        app.await { images().isEmpty() }
        app.await { runCatching { app.tag("DeletePhotoButton").assertIsNotEnabled() }.isSuccess }
    }

    @Test
    fun deletingTheSwatchAsksFirstAndRemovesIt() {
        openNewSwatch()

        app.click("OptionsMenu")
        app.click("DeleteButton")
        // Cancelling keeps the swatch in the details. Only the second, confirmed attempt returns
        // to an empty list.
        app.click("CancelDeleteButton")
        app.tag("Name").assertTextContains("Socks", substring = true)

        app.click("OptionsMenu")
        app.click("DeleteButton")
        app.click("ConfirmButton")
        app.waitFor("AddButton")
        app.await { app.listedIds().isEmpty() }
    }

    @Test
    fun editedNameShowsInTheDetails() {
        openNewSwatch()

        app.click("EditButton")
        app.type("Name", "Mittens")
        app.click("SaveChangesButton")
        app.waitFor("EditButton")
        app.waitFor("Name", "Mittens")
    }

    @Test
    fun aSwatchDeletedBehindTheAppOffersLabelledRetryButtons() {
        openNewSwatch()
        app.click("EditButton")
        app.type("Name", "Mittens")
        // The rows are deleted with plain SQLite while the edit is open, so the save targets a
        // swatch that no longer exists.
        SQLiteDatabase.openDatabase(app.context.getDatabasePath(DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("DELETE FROM swatches") }

        app.click("SaveChangesButton")
        app.waitFor("UpdateErrorDialog")
        // The error dialog's buttons must carry the retry and cancel texts.
        app.tag("RetryErrorDialogButton").assertTextContains(text(R.string.retry))
        app.tag("CancelErrorDialogButton").assertTextContains(text(R.string.cancel))

        app.click("CancelErrorDialogButton")
        app.click("BackButton")
        // The measurements screen then reports the missing swatch and offers a retry.
        app.click("ViewMeasurementsButton")
        app.waitForText(text(R.string.swatch_not_found))
        app.waitForText(text(R.string.retry))
    }

    @Test
    fun measurementsGiveTheGaugeThatDetailsShow() {
        openNewSwatch()
        app.click("ViewMeasurementsButton")

        // Opens the add dialog, picks the count type by its tag, enters count and size, and waits
        // for the dialog to close.
        fun addMeasurement(type: String, count: String, size: String) {
            app.click("AddButton")
            app.click(type)
            app.type("Count", count)
            app.type("Size", size)
            app.click("AddMeasurementButton")
            app.waitGone("AddMeasurementDialog")
        }
        addMeasurement("CountType_Stitches", "22", "10")
        addMeasurement("CountType_Rows", "15", "5")
        addMeasurement("CountType_Rows", "40", "10")
        // Measurement tags count from 0 in the order added, so index 2 is the third entry: 40 rows
        // over 10.
        app.waitFor("measurement_2_count", "40")

        // Deleting the third entry leaves 22 stitches over 10 and 15 rows over 5.
        app.click("optionsMenu_2")
        app.click("DeleteButton")
        app.click("ConfirmButton")
        app.waitGone("measurement_2_count")

        // The result shows 22 stitches and 30 rows, since 15 rows over 5 scaled to 10 gives 30.
        // Saving it makes the details show the same gauge.
        app.click("CalculateGaugeButton")
        app.waitFor("GaugeCalculationResult", "22")
        app.tag("GaugeCalculationResult").assertTextContains("30", substring = true)
        app.click("SaveGaugeCalculation")
        app.click("BackButton")
        app.waitFor("NrOfStitches", "22")
        app.tag("NrOfRows").assertTextContains("30", substring = true)
    }

    @Test
    fun calculationsFollowTheSavedGauge() {
        openNewSwatch()
        app.click("EditGaugeButton")
        // Saves 20 stitches and 30 rows per 10.
        enterGauge("20", "30", "10")

        app.click("CalculationsButton")
        // A width of 15 gives 20 × 15 / 10 = 30 stitches, and a height of 5 gives 30 × 5 / 10 = 15
        // rows.
        app.type("CalculationWidth", "15")
        app.waitFor("CalculationStitches", "30")
        app.type("CalculationHeight", "5")
        app.waitFor("CalculationRows", "15")
    }
}
