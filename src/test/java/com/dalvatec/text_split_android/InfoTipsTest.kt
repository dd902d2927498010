/*
 * Robolectric tests of the info tips on the split result. The tips start by themselves only while
 * the stored seen flag is false, and they set that flag. They step with Previous, Next and Done,
 * can be run again from the Info button, and stop when the shared repository is told to.
 */
package com.dalvatec.text_split_android

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalvatec.text_split_android.repositories.InfoTipRepository
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoTipsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val first = "Split the original text again."
    private val second = "Turn page numbers on or off."
    private val last = "Share this part."

    /**
     * The flag is written before launch because screens read stored settings when their view
     * models are created; the pause lets the delayed tip start run.
     */
    private fun openResult(tipsSeen: Boolean) {
        config().infoTipsSeen = tipsSeen
        launchMain()
        compose.splitFromMain("one two three four five six")
        compose.idleFor(300)
    }

    /** The app's one InfoTipRepository, as its Hilt component holds it. */
    private fun infoTipRepository(): InfoTipRepository {
        val component = app.generatedComponent()
        // Reads the generated singleton component's private provider field by name, so the lookup
        // fails with NoSuchFieldException if the generated field is named otherwise.
        val field = component.javaClass.getDeclaredField("provideInfoTipRepositoryProvider")
        field.isAccessible = true
        return (field.get(component) as Provider<*>).get() as InfoTipRepository
    }

    @Test
    fun runOnceOnTheFirstResultWithPreviousNextAndDone() {
        openResult(tipsSeen = false)
        compose.onNodeWithText(first).assertExists()
        assertTrue(config().infoTipsSeen)
        // Previous on the first tip stays on the first tip.
        compose.onNodeWithText("Previous").performClick()
        compose.onNodeWithText(first).assertExists()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText(second).assertExists()
        compose.onNodeWithText("Previous").performClick()
        compose.onNodeWithText(first).assertExists()
        // Seven steps from the first tip reach the eighth, where Done closes the tips.
        repeat(7) { compose.onNodeWithText("Next").performClick() }
        compose.onNodeWithText(last).assertExists()
        compose.onNodeWithText("Done").performClick()
        compose.onNodeWithText(last).assertDoesNotExist()

        compose.onNodeWithContentDescription("Back").performClick()
        // A second split in the same run shows no tips, because the first one set the flag.
        compose.onNodeWithText("Split").performClick()
        compose.idleFor(300)
        compose.onNodeWithText(first).assertDoesNotExist()
    }

    @Test
    fun theInfoButtonRunsThemAgainAndStopInfoTipsClosesThem() {
        openResult(tipsSeen = true)
        compose.onNodeWithText(first).assertDoesNotExist()
        compose.onNodeWithContentDescription("Info").performClick()
        compose.onNodeWithText(first).assertExists()
        compose.onNodeWithText("Next").performClick()

        infoTipRepository().stopInfoTips()
        compose.waitForIdle()
        compose.onNodeWithText(second).assertDoesNotExist()
        compose.onNodeWithContentDescription("Info").performClick()
        compose.onNodeWithText(first).assertExists()
    }
}
