/*
 * Robolectric tests of the split result screen. Each test opens it by splitting ten words with 20
 * characters per part and the tips marked seen. They cover page labels and their position, the
 * numbering switch, single parts copied and shared, and a cut part undone by refresh. They also
 * cover the menu's share, copy and two exports, the extra text view, About, and Back, with changed
 * settings checked in the stored config.
 */
package com.dalvatec.text_split_android

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplitResultTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val text = "one two three four five six seven eight nine ten"
    /**
     * With numbering on, each part gives four of its 20 characters to the label, such as "1/4 ",
     * leaving 16. "one two three four" is 18, so the first part stops at "one two three", while
     * "seven eight nine" fits exactly.
     */
    private val allParts = "1/4 one two three\n\n2/4 four five six\n\n3/4 seven eight nine\n\n4/4 ten"
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun openTheResult() {
        // Settings are stored before launch because the view model reads them when it is created.
        config().apply { charactersCount = 20; infoTipsSeen = true }
        scenario = launchMain()
        compose.splitFromMain(text)
    }

    private fun activity(): Activity {
        lateinit var current: Activity
        scenario.onActivity { current = it }
        return current
    }

    private fun openMenuItem(item: String) {
        compose.onNodeWithContentDescription("More options").performClick()
        compose.onNode(hasText(item) and hasAnyAncestor(isPopup())).performClick()
        compose.waitForIdle()
    }

    private fun clipboardText() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    private fun sharedText(): String {
        val chooser = shadowOf(activity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share goes through a chooser, whose wrapped send intent holds the text.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun showsNumberedPartsThatFollowTheSwitchAndThePosition() {
        compose.onNodeWithText("4 parts").assertExists()
        compose.onNodeWithText("1/4 one two three").assertExists()
        compose.onNodeWithText("2/4 four five six").assertExists()

        // The position menu opens from Start; choosing End moves the label after the text and
        // stores position 1.
        compose.onNodeWithText("Start").performClick()
        compose.onNodeWithText("End").performClick()
        compose.onNodeWithText("one two three 1/4").assertExists()
        assertEquals(1, config().positionValue)

        // Without labels all 20 characters are free: "one two three four" fits in 18, "five six
        // seven eight" in 20, and "nine ten" is left, three parts in all.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("3 parts").assertExists()
        compose.onNodeWithText("one two three four").assertExists()
        assertFalse(config().includePageNumber)
    }

    @Test
    fun equalPartsAreAllListed() {
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        // The new count takes effect because the result's view model, created by the next split,
        // reads the stored setting.
        config().charactersCount = 4
        compose.splitFromMain("same same same")
        compose.onNodeWithText("3 parts").assertExists()
        // Each "same" is exactly four characters, so every word becomes its own part, and the
        // three equal parts are listed as three separate nodes.
        assertEquals(3, compose.onAllNodesWithText("same").fetchSemanticsNodes().size)
    }

    @Test
    fun copiesAndSharesOnePart() {
        compose.onAllNodesWithText("Copy")[1].performClick()
        assertEquals("2/4 four five six", clipboardText())
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast())

        compose.onAllNodesWithContentDescription("Share")[0].performClick()
        assertEquals("1/4 one two three", sharedText())
    }

    @Test
    fun refreshSplitsTheOriginalTextAgainAfterConfirmation() {
        compose.onNodeWithText("1/4 one two three").performClick()
        // Selecting the first part and confirming Split in the dialog cuts it, raising the count
        // from four to five.
        compose.onAllNodesWithText("Split")[0].performClick()
        compose.onNode(hasText("Split") and hasAnyAncestor(isDialog())).performClick()
        compose.onNodeWithText("5 parts").assertExists()

        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.onNodeWithText("No").performClick()
        compose.onNodeWithText("5 parts").assertExists()

        // The menu's Refresh, confirmed with Yes, splits the source text again and brings back the
        // four parts, whereas No above left five.
        openMenuItem("Refresh")
        compose.onNodeWithText("Yes").performClick()
        compose.onNodeWithText("4 parts").assertExists()
        compose.onNodeWithText("1/4 one two three").assertExists()
    }

    @Test
    fun menuSharesCopiesAndExportsAllParts() {
        openMenuItem("Share")
        assertEquals(allParts, sharedText())

        openMenuItem("Copy")
        assertEquals(allParts, clipboardText())
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast())

        openMenuItem("Export to Downloads")
        // Export to Downloads writes split_result.txt into the public Downloads directory.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals(allParts, File(downloads, "split_result.txt").readText())
        assertEquals("Saved to Downloads/split_result.txt", ShadowToast.getTextOfLatestToast())

        openMenuItem("Export to…")
        val pick = shadowOf(activity()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.intent.action)
        val destination = File(app.cacheDir, "picked.txt")
        // The document picker's result is fed back by hand with a file URI in the cache, and the
        // screen writes all parts to that file.
        shadowOf(activity()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(destination)))
        compose.waitForIdle()
        assertEquals(allParts, destination.readText())
        assertEquals("Exported", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun extraTextAboutAndBack() {
        openMenuItem("Extra text")
        // The text is 48 characters long; the Extra text item first shows and then hides this
        // count.
        compose.onNodeWithText("${text.length} characters").assertExists()
        openMenuItem("Extra text")
        compose.onNodeWithText("${text.length} characters").assertDoesNotExist()

        openMenuItem("About")
        compose.onNodeWithText("Version 3.0.4.156").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("4 parts").assertExists()

        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("4 parts").assertDoesNotExist()
        compose.onNodeWithText("About").assertExists()
    }
}
