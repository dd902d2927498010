/*
 * Holds the state of the text editor screen and turns its UI events into state changes, saved
 * settings and navigation. Source text comes either from the user's edits or from the shared-text
 * repository's stream. Each time it changes, it is copied into a file in the app's external
 * documents folder on the IO dispatcher. At start-up that file is read back. The characters count
 * is checked and written to the config repository. The split and about events only call the
 * navigator.
 */
package com.dalvatec.text_split_android.ui.viewmodel

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvatec.text_split_android.navigation.CustomNavigator
import com.dalvatec.text_split_android.navigation.NavRoutes
import com.dalvatec.text_split_android.repositories.AppConfigRepository
import com.dalvatec.text_split_android.repositories.ShareTextReceiverRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val appConfigRepository: AppConfigRepository,
    private val navigator: CustomNavigator,
    private val shareTextReceiverRepository: ShareTextReceiverRepository,
    @ApplicationContext context: Context
) : ViewModel() {

    /**
     * charactersCount has no default, so the initial state must take it from the config
     * repository.
     */
    data class UiState(
        val charactersCount: Int,
        val sourceText: String = "",
        val totalCharactersCount: Int = 0,
        val isCharactersCountHasError: Boolean = false
    )

    sealed class UiEvent {
        data class OnSourceTextChanged(val value: String) : UiEvent()
        data class OnCharactersCountChanged(val value: String) : UiEvent()
        data object SplitText : UiEvent()
        data object GoToAboutScreen : UiEvent()
    }

    private val fileName = "editor_text.txt"
    private val contextRef = WeakReference(context)

    private val _uiState = MutableStateFlow(
        UiState(charactersCount = appConfigRepository.charactersCount)
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * initializeData only launches the file read, so the collector below starts before the saved
     * text arrives; the merge in loadSavedTextFromFile settles which text wins.
     */
    init {
        initializeData()

        viewModelScope.launch {
            shareTextReceiverRepository.textReceived.collect { receivedText ->
                if (receivedText.isNotEmpty()) {
                    updateSourceText(receivedText)
                }
            }
        }
    }

    fun onEvent(event: UiEvent) {

        when (event) {
            is UiEvent.OnSourceTextChanged ->
                updateSourceText(event.value)

            is UiEvent.OnCharactersCountChanged ->
                onCharactersCountChanged(event.value)

            is UiEvent.SplitText ->
                onSplitText()

            is UiEvent.GoToAboutScreen ->
                goToAboutScreen()

        }
    }

    /**
     * The state is updated at once and the file is written later on IO. The writer reads
     * uiState.value at write time, so it saves the newest text, which may be newer than value.
     */
    private fun updateSourceText(value: String) {
        _uiState.update { currentState ->
            currentState.copy(sourceText = value, totalCharactersCount = value.length)
        }

        //text save to file
        viewModelScope.launch(Dispatchers.IO) {
            val file = contextRef.get()!!
                .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                ?.let { File(it, fileName) }

            try {
                OutputStreamWriter(FileOutputStream(file)).use { stream ->
                    stream.write(uiState.value.sourceText)
                }
            } catch (e: Exception) {
                // Failures are only logged, and only when the exception carries a message; the
                // state stays as it is.
                e.message?.let { Log.e("Splitter", it) }
            }
        }
    }

    private fun initializeData() {
        loadSavedTextFromFile()

        appConfigRepository.charactersCount = uiState.value.charactersCount
    }

    private fun loadSavedTextFromFile() {
        viewModelScope.launch(Dispatchers.IO) {
            val file = contextRef.get()!!
                .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                ?.let { File(it, fileName) }

            try {
                // If the documents folder is unavailable, file is null and the saved text counts
                // as empty.
                val saved = file?.readText() ?: ""
                _uiState.update { currentState ->
                    // Text shared to the app while the file was read is kept over the saved text.
                    val text = currentState.sourceText.ifEmpty { saved }
                    currentState.copy(sourceText = text, totalCharactersCount = text.length)
                }
            } catch (e: Exception) {
                e.message?.let { Log.e("Splitter", it) }
            }
        }
    }

    /**
     * Text that does not parse, including an empty field, sets the count to 0 and flags an error
     * but leaves the repository unchanged. A parsed number is stored even when below 5: "3" stores
     * 3 with the error set, while "12" stores 12 without it.
     */
    private fun onCharactersCountChanged(value: String) {
        val intValue = value.toIntOrNull()
        if (intValue != null) {
            appConfigRepository.charactersCount = intValue
            _uiState.update { currentState ->
                currentState.copy(
                    charactersCount = intValue,
                    isCharactersCountHasError = intValue < 5
                )
            }
        } else {
            _uiState.update { currentState ->
                currentState.copy(
                    charactersCount = 0,
                    isCharactersCountHasError = true
                )
            }
        }
    }

    private fun onSplitText() {
        // The whole current text is carried in the route to the result screen.
        navigator.navigate(NavRoutes.SplitResultScreen(uiState.value.sourceText))
    }

    private fun goToAboutScreen() {
        navigator.navigate(NavRoutes.AboutView)
    }
}
