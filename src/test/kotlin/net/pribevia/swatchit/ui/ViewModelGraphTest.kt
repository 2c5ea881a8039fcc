/*
 * Drives the app's add, list and edit view models from the launched activity's Hilt factory
 * against the real database, DataStore and files directory, and checks what each one shows
 * afterwards. Each test gets a freshly launched activity; newViewModel builds view models in a
 * store of their own, so a second instance cannot reuse the first one's state. Flows are kept
 * collected on the main dispatcher, and await turns the Robolectric main looper while waiting, so
 * that background writes and posted work can finish. Collectors are cancelled before the activity
 * closes.
 */
package net.pribevia.swatchit.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dagger.hilt.android.lifecycle.withCreationCallback
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.pribevia.swatchit.MainActivity
import net.pribevia.swatchit.ui.enums.SortProperty
import net.pribevia.swatchit.ui.models.LoadState
import net.pribevia.swatchit.ui.models.SortState
import net.pribevia.swatchit.ui.viewmodels.AddSwatchViewModel
import net.pribevia.swatchit.ui.viewmodels.EditSwatchViewModel
import net.pribevia.swatchit.ui.viewmodels.SwatchListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The view models as Hilt's factory of the launched activity makes them, with the app's real
 * database and DataStore behind them.
 */
@RunWith(AndroidJUnit4::class)
class ViewModelGraphTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * SupervisorJob keeps one failing collector from cancelling the others; close() cancels them
     * all at once.
     */
    private val collectors = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    @Before
    fun launch() {
        // The !! makes the test fail at once if the package has no launch intent.
        scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    @After
    fun close() {
        collectors.cancel()
        scenario.close()
    }

    /** A new view model in a store of its own, from the activity's Hilt factory. */
    private inline fun <reified VM : ViewModel> newViewModel(crossinline extras: (CreationExtras) -> CreationExtras = { it }): VM {
        // onActivity runs its block before returning, so the lateinit is set by the time it is
        // read.
        lateinit var viewModel: VM
        scenario.onActivity { activity ->
            viewModel = ViewModelProvider.create(ViewModelStore(), activity.defaultViewModelProviderFactory,
                extras(activity.defaultViewModelCreationExtras))[VM::class]
        }
        return viewModel
    }

    /**
     * The creation callback hands the swatch id to the assisted factory that Hilt uses for this
     * view model.
     */
    private fun editViewModel(id: Int) = newViewModel<EditSwatchViewModel> { extras ->
        extras.withCreationCallback<EditSwatchViewModel.Factory> { it.create(id) }
    }

    /** Keeps a flow shared by the view model active, as a screen would. */
    private fun <T> StateFlow<T>.watched(): StateFlow<T> = also { flow -> collectors.launch { flow.collect {} } }

    /**
     * Polls for up to 20 seconds and throws IllegalStateException from check once that time has
     * passed.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Condition still not satisfied after 20 s" }
            // Advancing the main looper by 50 ms lets posted and delayed main-thread work run, and
            // the sleep gives background threads time to move on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * A missing directory gives the same empty list as an empty one.
     */
    private fun images() = File(context.filesDir, "images").listFiles()?.map { it.name }.orEmpty()

    /**
     * Writes a 30 by 20 PNG into the cache directory and returns that file.
     */
    private fun image(name: String) = File(context.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun anAddedSwatchIsListedAndAnInvalidNameIsKeptOut() {
        val swatches = newViewModel<SwatchListViewModel>().swatches.watched()
        val add = newViewModel<AddSwatchViewModel>()

        // A 51-character name; the final assertion expects only the second swatch, so this call
        // must add nothing.
        add.formManager.onNameChange("x".repeat(51))
        add.addSwatch()
        add.formManager.onNameChange("Socks")
        add.formManager.onYarnNameChange("Merino")
        add.addSwatch()

        await { swatches.value.isNotEmpty() }
        // Idling another 500 ms gives a late insert of the rejected swatch time to appear before
        // the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(listOf("Socks" to "Merino"), swatches.value.map { it.name to it.yarnName })
    }

    @Test
    fun theChosenSortIsReadByANewListViewModel() {
        val first = newViewModel<SwatchListViewModel>()
        val sort = first.sortState.watched()
        first.onSortPropertyChanged(SortProperty.NAME)
        await { sort.value.property == SortProperty.NAME }
        first.onToggleSortDirection()
        await { sort.value.descending }

        val again = newViewModel<SwatchListViewModel>().sortState.watched()
        // This view model was created after the changes, so it can only match by reading the
        // stored sort.
        await { again.value == SortState(SortProperty.NAME, descending = true) }
    }

    @Test
    fun aNewPhotoReplacesTheOldOneAndGoesWithTheDeletedSwatch() {
        val swatches = newViewModel<SwatchListViewModel>().swatches.watched()
        newViewModel<AddSwatchViewModel>().apply { formManager.onNameChange("Socks") }.addSwatch()
        await { swatches.value.isNotEmpty() }
        // single() fails if more than one swatch was added.
        val edit = editViewModel(swatches.value.single().id)
        await { edit.loadState.value == LoadState.Success }

        edit.updateSwatchPhoto(Uri.fromFile(image("first.png")))
        await { swatches.value.single().photoFileName != null }
        val first = swatches.value.single().photoFileName!!
        // Exactly one file is expected, named as the swatch records it.
        assertEquals(listOf(first), images())

        edit.updateSwatchPhoto(Uri.fromFile(image("second.png")))
        await { swatches.value.single().photoFileName != first }
        val second = swatches.value.single().photoFileName!!
        // The first file must be gone once the second replaces it.
        assertEquals(listOf(second), images())
        assertEquals(second, edit.photoState.value.fileName)

        edit.deleteSwatch()
        await { swatches.value.isEmpty() }
        // Removal of the photo file is awaited separately from the list becoming empty.
        await { images().isEmpty() }
    }
}
