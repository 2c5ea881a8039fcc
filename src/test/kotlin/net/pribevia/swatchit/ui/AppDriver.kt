package net.pribevia.swatchit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app the way the launcher does (the manifest's launcher intent) and drives its
 * screens through their test tags.
 */
class AppDriver(val compose: ComposeTestRule) {
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var scenario: ActivityScenario<Activity>

    fun start(): AppDriver {
        // The !! fails here if the manifest declares no launcher activity.
        scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        return this
    }

    /**
     * scenario.onActivity runs the block before it returns, so result is set by the time it is
     * read.
     */
    fun <T> onActivity(block: (Activity) -> T): T {
        var result: T? = null
        scenario.onActivity { result = block(it) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Waits in real time (Robolectric's compose clock is virtual, while the database, photo and
     * backup work runs on background threads) until [condition] holds.
     */
    fun await(condition: () -> Boolean) {
        // Each round waits for compose to go idle, checks, then sleeps 20 ms, until 20 s have
        // passed.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            compose.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Condition still not satisfied after 20 s" }
            Thread.sleep(20)
        }
    }

    fun waitFor(tag: String, text: String? = null) = await {
        // Unmerged tree, so a tag on a child merged into its parent still matches. Text matches as
        // a substring.
        val matcher = if (text == null) hasTestTag(tag) else hasTestTag(tag) and hasText(text, substring = true)
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    fun waitForText(text: String) = await {
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    fun waitGone(tag: String) = await {
        compose.onAllNodes(hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    fun tag(tag: String): SemanticsNodeInteraction = compose.onNodeWithTag(tag)

    fun click(tag: String) {
        waitFor(tag)
        // The click action itself, so a node that a late layout (a photo loading) moves, or that
        // lies below the visible part of a screen, is still clicked.
        tag(tag).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    fun type(tag: String, text: String) {
        waitFor(tag)
        // Cleared first, so the typed text replaces the field instead of appending to it.
        tag(tag).performTextClearance()
        tag(tag).performTextInput(text)
        compose.waitForIdle()
    }

    /** Adds a swatch through the Add screen and waits for the list to show it. */
    fun addSwatch(name: String, yarnName: String = "") {
        // Counted before, so the wait ends only when one more card is listed.
        val before = listedIds().size
        click("AddButton")
        type("Name", name)
        if (yarnName.isNotEmpty()) type("YarnName", yarnName)
        click("AddSwatchButton")
        await { listedIds().size == before + 1 }
    }

    /** Answers the next activity started for a result (a picker) with [data]. */
    fun answerPicker(data: Uri) = onActivity { activity ->
        val shadow = shadowOf(activity)
        // Nothing really opens the picker. The result is delivered as if it had returned OK with
        // [data].
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(data))
    }

    /** Picks a small PNG made here as the open swatch's photo and waits for its JPEG copy. */
    fun pickPhoto() {
        val picked = File(context.cacheDir, "picked.png")
        // A 40x30 PNG. Success is read from a new file appearing in the images folder, not from
        // the screen.
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val before = images().size
        click("PhotoPickerButton")
        answerPicker(Uri.fromFile(picked))
        await { images().size == before + 1 }
    }

    /**
     * listFiles gives null when the folder does not exist yet, which becomes an empty list.
     */
    fun images(): List<File> = File(context.filesDir, "images").listFiles()?.toList().orEmpty()

    /** Tags of the list's swatch cards, top to bottom. */
    fun listedIds(): List<String> = compose.onAllNodes(hasTestTagPrefix("SwatchItem_"))
        .fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }
        .map { node -> node.config.first { it.key.name == "TestTag" }.value as String }

    /**
     * hasTestTag matches only whole tags, so the prefix is checked against the raw semantics
     * entries.
     */
    private fun hasTestTagPrefix(prefix: String) = androidx.compose.ui.test.SemanticsMatcher("tag starts with $prefix") { node ->
        node.config.any { it.key.name == "TestTag" && (it.value as String).startsWith(prefix) }
    }
}
