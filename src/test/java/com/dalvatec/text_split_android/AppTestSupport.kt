package com.dalvatec.text_split_android

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvatec.text_split_android.repositories.AppConfigRepository
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

val app: App get() = ApplicationProvider.getApplicationContext()

fun launchMain(intent: Intent = Intent(app, MainActivity::class.java)): ActivityScenario<MainActivity> =
    ActivityScenario.launch(intent)

/** The stored settings that the screens read when their view models are created. */
fun config() = AppConfigRepository(app)

/**
 * Lets delayed main-thread work run: the info tips' start, and the bounds that controls report
 * for their tips, which Compose debounces by the wall clock.
 */
fun ComposeTestRule.idleFor(millis: Long) {
    Thread.sleep(millis)
    ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
    waitForIdle()
}

/** Types the text on the main screen and opens its split result. */
fun ComposeTestRule.splitFromMain(text: String) {
    onAllNodes(hasSetTextAction())[1].performTextReplacement(text)
    onNodeWithText("Split").performClick()
    waitForIdle()
}
