/*
 * Backs the about screen by exposing a version string through a StateFlow and turning UI events
 * into navigation or store intents. The application context is held weakly and is read back when
 * building the feedback URI and showing a Toast. Intents are started from the activity held by
 * MainActivityRepository. When no app can handle an intent, a long Toast is shown instead.
 */
package com.dalvatec.text_split_android.ui.about

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.dalvatec.text_split_android.navigation.CustomNavigator
import com.dalvatec.text_split_android.repositories.MainActivityRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AboutViewModel @Inject constructor(
    private val navigator: CustomNavigator
    , @ApplicationContext context: Context,
    private val mainActivity: MainActivityRepository
) :
    ViewModel() {
    /**
     * Read with get()!! when building the package-name URI and when showing the fallback Toast.
     */
    private val appContext = WeakReference<Context>(context)

    data class UiState(
        val version: String = "1.0.0",
    )

    sealed class UiEvent {
        data object GoBack : UiEvent()
        data object AllMyApps : UiEvent()
        data object LeaveFeedback : UiEvent()
    }

    /**
     * Declared before the init block, so it already exists when loadVersion runs during
     * construction.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        loadVersion()
    }

    /**
     * Replaces the default "1.0.0" with a fixed literal. update copies the current state, so any
     * other fields would be kept.
     */
    private fun loadVersion() {
        _uiState.update { currentState ->
            currentState.copy(
                version = "3.0.4.156",
            )
        }
    }

    /**
     * Single entry point for screen actions. The when covers every subtype of the sealed UiEvent,
     * so adding a subtype needs a branch here.
     */
    fun onUiEvent(event: UiEvent) {
        when (event) {
            UiEvent.GoBack -> {
                navigator.goBack()
            }

            UiEvent.AllMyApps -> showAllApps()
            UiEvent.LeaveFeedback -> showLeaveFeedback()
        }
    }

    private fun showLeaveFeedback() {
        // Points the store app at this app's own package name, with the showAllReviews query
        // added.
        val uri = Uri.parse("market://details?id=${appContext.get()!!.packageName}&showAllReviews=true")
        val goMarketFeedback = Intent(Intent.ACTION_VIEW, uri)
        try {
            // Started from the activity rather than the application context, which avoids the
            // new-task requirement that non-activity contexts have.
            mainActivity.activity.get()!!.startActivity(goMarketFeedback)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                appContext.get()!!,
                "Couldn't launch the market", Toast.LENGTH_LONG
            )
                .show()
        }
    }

    private fun showAllApps() {
        // Unlike the feedback link, this is an https URL, so a browser can also handle it.
        val uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer")
        val goMarketFeedback = Intent(Intent.ACTION_VIEW, uri)
        try {
            mainActivity.activity.get()!!.startActivity(goMarketFeedback)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                appContext.get()!!,
                "Couldn't launch the market", Toast.LENGTH_LONG
            )
                .show()
        }
    }
}
