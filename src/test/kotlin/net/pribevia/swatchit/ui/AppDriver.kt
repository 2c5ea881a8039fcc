package net.pribevia.swatchit.ui

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider

/**
 * Starts the app the way the launcher does (the manifest's launcher intent) and drives its
 * screens through their test tags.
 */
class AppDriver(val compose: ComposeTestRule) {
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var scenario: ActivityScenario<Activity>

    fun start(): AppDriver {
        scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        return this
    }

    fun <T> onActivity(block: (Activity) -> T): T {
        var result: T? = null
        scenario.onActivity { result = block(it) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun waitFor(tag: String, text: String? = null) = compose.waitUntil(10_000) {
        val matcher = if (text == null) hasTestTag(tag) else hasTestTag(tag) and hasText(text, substring = true)
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    fun waitGone(tag: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    fun tag(tag: String): SemanticsNodeInteraction = compose.onNodeWithTag(tag)

    fun click(tag: String) {
        waitFor(tag)
        // Nodes below the visible part of a scrolling screen are scrolled into view first.
        runCatching { tag(tag).performScrollTo() }
        tag(tag).performClick()
        compose.waitForIdle()
    }

    fun type(tag: String, text: String) {
        waitFor(tag)
        tag(tag).performTextClearance()
        tag(tag).performTextInput(text)
        compose.waitForIdle()
    }

    /** Adds a swatch through the Add screen and waits for the list to show it. */
    fun addSwatch(name: String, yarnName: String = "") {
        val before = listedIds().size
        click("AddButton")
        type("Name", name)
        if (yarnName.isNotEmpty()) type("YarnName", yarnName)
        click("AddSwatchButton")
        compose.waitUntil(10_000) { listedIds().size == before + 1 }
    }

    /** Tags of the list's swatch cards, top to bottom. */
    fun listedIds(): List<String> = compose.onAllNodes(hasTestTagPrefix("SwatchItem_"))
        .fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }
        .map { node -> node.config.first { it.key.name == "TestTag" }.value as String }

    private fun hasTestTagPrefix(prefix: String) = androidx.compose.ui.test.SemanticsMatcher("tag starts with $prefix") { node ->
        node.config.any { it.key.name == "TestTag" && (it.value as String).startsWith(prefix) }
    }
}
