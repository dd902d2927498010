/*
 * Robolectric tests of the About screen, which is opened from the main screen before each test.
 * They check its texts, its two buttons that start view intents, and the toast shown when no
 * activity can take the market link.
 */
package com.dalvatec.text_split_android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun openAbout() {
        scenario = launchMain()
        compose.onNodeWithText("About").performClick()
    }

    /**
     * Takes the next intent that Robolectric recorded as started and removes it from the queue, so
     * consecutive calls see consecutive starts; null when nothing was started.
     */
    private fun nextStartedActivity(): Intent? {
        var intent: Intent? = null
        scenario.onActivity { intent = shadowOf(it as Activity).nextStartedActivity }
        return intent
    }

    @Test
    fun showsTheVersionAndTheCopyright() {
        compose.onNodeWithText("About").assertExists()
        compose.onNodeWithText("Version 3.0.4.156").assertExists()
        compose.onNodeWithText("Copyright © Dalvatec").assertExists()
    }

    @Test
    fun buttonsOpenTheMarketPages() {
        compose.onNodeWithText("Leave feedback").performClick()
        val feedback = nextStartedActivity()!!
        assertEquals(Intent.ACTION_VIEW, feedback.action)
        // The feedback link uses the market scheme with this app's own package name.
        assertEquals(Uri.parse("market://details?id=${app.packageName}&showAllReviews=true"), feedback.data)

        compose.onNodeWithText("All my apps").performClick()
        val allApps = nextStartedActivity()!!
        assertEquals(Intent.ACTION_VIEW, allApps.action)
        assertEquals("https", allApps.data!!.scheme)
    }

    @Test
    fun toastsWhenNothingOpensTheMarket() {
        // With activity checking on, Robolectric throws when a started intent resolves to no
        // activity, so the screen has to catch it and toast instead of starting anything.
        shadowOf(app).checkActivities(true)
        compose.onNodeWithText("Leave feedback").performClick()
        assertNull(nextStartedActivity())
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast())
    }
}
