/*
 * Robolectric tests of MainActivity's start: the main screen with its count field, the trip to
 * About and back, and text shared through ACTION_SEND reaching the source field.
 */
package com.dalvatec.text_split_android

import android.content.Intent
import android.os.Environment
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startsOnTheMainScreen() {
        launchMain()
        compose.onNodeWithText("Split").assertExists()
        compose.onNodeWithText("About").assertExists()
        // The count field holds 280 with the settings a fresh test starts from.
        compose.onNode(hasSetTextAction() and hasText("280")).assertExists()
    }

    @Test
    fun goesToAboutAndBack() {
        launchMain()
        compose.onNodeWithText("About").performClick()
        compose.onNodeWithText("Version 3.0.4.156").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Version 3.0.4.156").assertDoesNotExist()
        compose.onNode(hasSetTextAction() and hasText("280")).assertExists()
    }

    @Test
    fun sharedTextReachesTheSourceField() {
        // A saved editor file is written first, so the test proves that shared text takes the
        // place of the text restored at start.
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "editor_text.txt").writeText("Typed before")
        // The intent carries the action, type and extra that MainActivity checks, so
        // receiveSharedText accepts it during onCreate.
        launchMain(
            Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Words from another app")
        )
        compose.onNode(hasSetTextAction() and hasText("Words from another app")).assertExists()
    }
}
