/*
 * Hosts the app's Compose navigation and passes plain text shared from other apps to the
 * shared-text repository. The text is taken both from the launching intent and from intents
 * delivered later through onNewIntent.
 */
package com.dalvatec.text_split_android

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import com.dalvatec.text_split_android.navigation.CustomNavigator
import com.dalvatec.text_split_android.navigation.runCommand
import com.dalvatec.text_split_android.repositories.MainActivityRepository
import com.dalvatec.text_split_android.repositories.ShareTextReceiverRepository
import com.dalvatec.text_split_android.ui.theme.TextSplitTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the navigation, runs CustomNavigator's commands and takes text shared from other apps.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var navHelper: CustomNavigator

    @Inject
    lateinit var mainActivityRepository: MainActivityRepository

    @Inject
    lateinit var sharedTextReceiverRepository: ShareTextReceiverRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which is where the Hilt base sets the injected fields.
        mainActivityRepository.init(this)
        receiveSharedText(intent)
        setContent {
            val navController = rememberNavController()
            // Keyed on the controller, so navigator commands are collected for as long as this
            // composition keeps the same controller, and each one is run against it.
            LaunchedEffect(navController) {
                navHelper.commands.collect { (command, route) -> navController.runCommand(command, route) }
            }
            TextSplitTheme {
                Navigation(navController)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        receiveSharedText(intent)
    }

    private fun receiveSharedText(intent: Intent) {
        // Only a send of exactly text/plain is taken; a missing text extra is ignored, leaving the
        // repository as it was.
        if (intent.action == Intent.ACTION_SEND && intent.type == "text/plain") {
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let { sharedTextReceiverRepository.setSharedText(it) }
        }
    }
}
