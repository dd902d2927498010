/*
 * Robolectric tests of the main screen. They cover source text saved to a file and restored on the
 * next start, and the validation and storage of the characters-per-part field. They also cover the
 * Clear button and splitting into the result screen.
 */
package com.dalvatec.text_split_android

import android.os.Environment
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The count field and the source field are the first and second editable nodes in layout
     * order, and both getters depend on that order.
     */
    private val countField get() = compose.onAllNodes(hasSetTextAction())[0]
    private val sourceField get() = compose.onAllNodes(hasSetTextAction())[1]
    private val savedFile get() = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "editor_text.txt")

    @Test
    fun typedTextIsSavedAndBackAtTheNextStart() {
        val first = launchMain()
        sourceField.performTextReplacement("Kept between starts")
        // "Kept between starts" is 19 characters long, counting both spaces.
        compose.onNodeWithText("19 characters").assertExists()
        // Saving is not immediate, so the test waits up to five seconds for the file to hold the
        // text before closing the first activity.
        compose.waitUntil(5_000) { savedFile.exists() && savedFile.readText() == "Kept between starts" }
        first.close()

        launchMain()
        compose.onNode(hasSetTextAction() and hasText("Kept between starts")).assertExists()
        compose.onNodeWithText("19 characters").assertExists()
    }

    @Test
    fun charactersPerPartIsStoredAndValidated() {
        launchMain()
        countField.performTextReplacement("100")
        assertEquals(100, config().charactersCount)
        compose.onNodeWithText("Value cannot be empty").assertDoesNotExist()

        // Clearing the field shows 0 and the error, while the stored count keeps its last value of
        // 100.
        countField.performTextReplacement("")
        countField.assert(hasText("0"))
        compose.onNodeWithText("Value cannot be empty").assertExists()
        assertEquals(100, config().charactersCount)

        countField.performTextReplacement("x")
        compose.onNodeWithText("Value cannot be empty").assertExists()

        // A value of 4 is stored yet still flagged, and 5 clears the flag, so storing and the
        // error check do not share the same lower bound.
        countField.performTextReplacement("4")
        compose.onNodeWithText("Value cannot be empty").assertExists()
        assertEquals(4, config().charactersCount)

        countField.performTextReplacement("5")
        compose.onNodeWithText("Value cannot be empty").assertDoesNotExist()
    }

    @Test
    fun clearEmptiesTheSourceText() {
        launchMain()
        sourceField.performTextReplacement("Some text")
        compose.onNodeWithContentDescription("Clear").performClick()
        // After Clear, the source field's text includes its counter label, which reads 0
        // characters.
        sourceField.assert(hasText("0 characters"))
        compose.onNode(hasText("Some text")).assertDoesNotExist()
    }

    @Test
    fun splitOpensTheResultWithTheText() {
        config().infoTipsSeen = true
        launchMain()
        compose.splitFromMain("Hello world")
        compose.onNodeWithText("1 parts").assertExists()
        compose.onNodeWithText("1/1 Hello world").assertExists()
    }
}
