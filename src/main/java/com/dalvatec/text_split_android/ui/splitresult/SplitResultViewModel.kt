/*
 * Splits the injected source text into chunks and exposes them through a single UiState flow with
 * two lists: the raw chunks from TextSplitter and the same chunks with optional "n/total" page
 * labels for display. Each UI action enters through onUiEvent. Chunk edits and setting changes
 * rebuild both lists, and the settings are written back to AppConfigRepository. Copy, share and
 * export all read the labelled list, so what the user sees is what leaves the app.
 */
package com.dalvatec.text_split_android.ui.splitresult

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvatec.text_split_android.models.InfoTipScreenType
import com.dalvatec.text_split_android.navigation.CustomNavigator
import com.dalvatec.text_split_android.navigation.NavRoutes
import com.dalvatec.text_split_android.repositories.ActionType
import com.dalvatec.text_split_android.repositories.AppConfigRepository
import com.dalvatec.text_split_android.repositories.InfoTipRepository
import com.dalvatec.text_split_android.repositories.MainActivityRepository
import com.dalvatec.text_split_android.repositories.TextSplitter

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SplitResultViewModel @AssistedInject constructor(
    @Assisted private val textToSplit: String,
    private val appConfigRepository: AppConfigRepository,
    private val navigator: CustomNavigator,
    private val infoTipRepository: InfoTipRepository,
    private val mainActivity: MainActivityRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Indexed by positionValue, where 0 puts the label before the text. Any value other than 0 or
     * 1 throws here, both when the state is first built and in onPositionChanged.
     */
    private val position = listOf("Start", "End")
    private val textSplitter = TextSplitter()

    /**
     * splitResult is kept without labels so that chunk edits and relabelling always start from the
     * bare text. splitResultForUI has the same size and order.
     */
    data class UiState(
        val splitResult: List<String> = listOf(),
        val splitResultForUI: List<String> = listOf(),
        val includePageNumber: Boolean,
        val positionValue: Int,
        val positionText: String,
        val sourceTextCount: Int = 0,
        val isExtraTextVisible: Boolean = false,
    )

    sealed class UiEvent {
        data object GoBack : UiEvent()
        data class OnIncludePageCheckedChanged(val value: Boolean) : UiEvent()
        data class OnPositionChanged(val value: Int) : UiEvent()
        // indexInChunk counts characters of the displayed string, so it may include a leading
        // label. pageNumberLength is that label's length.
        data class OnSplitCommand(
            val actionType: ActionType,
            val chunkIndex: Int,
            val indexInChunk: Int,
            val pageNumberLength: Int,
        ) : UiEvent()
        data object Refresh : UiEvent()
        data class Share(val index: Int, val context: Context) : UiEvent()
        data class Copy(val index: Int, val context: Context) : UiEvent()
        data class AddInfoTip(
            val coordinates: RelativeLayoutBounds,
            val tipText: String,
            val type: InfoTipScreenType,
            val itemIndex: Int,
        ) : UiEvent()
        data class StartInfoTips(val type: InfoTipScreenType) : UiEvent()
        data object ShareResult : UiEvent()
        data object ExportResultToDownloads : UiEvent()
        data class ExportResultChooseDestination(val callback: (String) -> Unit) : UiEvent()
        data class CopyResultToClipboard(val callback: (String) -> Unit) : UiEvent()
        data object SetExtraTextVisibility : UiEvent()
        data object NavigateToAbout : UiEvent()
    }

    /**
     * Both lists start empty and are filled by init. The labelling settings are read from stored
     * config once, here.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            includePageNumber = appConfigRepository.includePageNumber,
            positionValue = appConfigRepository.positionValue,
            positionText = position[appConfigRepository.positionValue],
            sourceTextCount = textToSplit.length,
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * This runs after _uiState is initialised because initialisers and init blocks run in
     * declaration order.
     */
    init {
        splitText()
    }

    fun onUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.GoBack -> navigator.goBack()
            is UiEvent.OnIncludePageCheckedChanged -> onIncludePageCheckedChanged(event.value)
            is UiEvent.OnPositionChanged -> onPositionChanged(event.value)
            is UiEvent.Share -> share(event.index, event.context)
            is UiEvent.Copy -> copy(event.index, event.context)
            is UiEvent.OnSplitCommand -> splitChunks(
                actionType = event.actionType,
                index = event.chunkIndex,
                indexInChunk = event.indexInChunk,
                event.pageNumberLength
            )
            is UiEvent.Refresh -> splitText()
            is UiEvent.AddInfoTip -> infoTipRepository.addInfoTip(
                event.coordinates,
                event.tipText,
                event.type,
                event.itemIndex
            )

            is UiEvent.StartInfoTips -> infoTipRepository.startInfoTipsByType(event.type)
            is UiEvent.ShareResult -> shareText(allParts(), mainActivity.activity.get()!!)
            is UiEvent.ExportResultToDownloads -> exportToDownloads()
            is UiEvent.ExportResultChooseDestination -> exportToChosenDestination(event.callback)
            is UiEvent.CopyResultToClipboard -> {
                // Uses the application context and reports through the callback instead of a
                // toast, unlike the per-chunk Copy event.
                copyText(allParts(), context)
                event.callback(COPIED_MESSAGE)
            }
            is UiEvent.SetExtraTextVisibility ->
                _uiState.update { it.copy(isExtraTextVisible = !it.isExtraTextVisible) }
            is UiEvent.NavigateToAbout -> navigator.navigate(NavRoutes.AboutView)
        }
    }

    /**
     * All parts as shown, page labels included, with a blank line between parts.
     */
    private fun allParts() = uiState.value.splitResultForUI.joinToString("\n\n")

    /**
     * Writes to the public Downloads folder, and writeText replaces any earlier file with the same
     * name. Any exception, including from mkdirs or the write, becomes the failure toast.
     */
    private fun exportToDownloads() {
        val message = try {
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            folder.mkdirs()
            File(folder, EXPORT_FILE_NAME).writeText(allParts())
            "Saved to Downloads/$EXPORT_FILE_NAME"
        } catch (e: Exception) {
            "Couldn't save the file"
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Lets the user create the destination document, then writes all parts there. A cancelled
     * pick reports nothing.
     */
    private fun exportToChosenDestination(callback: (String) -> Unit) {
        val activity = mainActivity.activity.get()!!
        // lateinit lets the result callback refer to its own launcher so that it can unregister
        // it.
        lateinit var launcher: ActivityResultLauncher<String>
        // Registering by key without a lifecycle owner needs a manual unregister, or the
        // "exportResult" key stays taken for the next export.
        launcher = activity.activityResultRegistry.register(
            "exportResult", ActivityResultContracts.CreateDocument("text/plain")
        ) { uri ->
            launcher.unregister()
            if (uri != null) {
                callback(
                    try {
                        // toByteArray uses UTF-8. The parts are read when the result arrives, so
                        // edits made while the picker is open are included.
                        activity.contentResolver.openOutputStream(uri)!!.use { it.write(allParts().toByteArray()) }
                        "Exported"
                    } catch (e: Exception) {
                        "Couldn't export the file"
                    }
                )
            }
        }
        // The argument is only the suggested name in the document picker.
        launcher.launch(EXPORT_FILE_NAME)
    }

    private fun copy(index: Int, context: Context) {
        // index must be valid in the displayed list, and the copied text includes its page label.
        copyText(uiState.value.splitResultForUI[index], context)
        Toast.makeText(context, COPIED_MESSAGE, Toast.LENGTH_SHORT).show()
    }

    private fun copyText(text: String, context: Context) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Text Splitter", text)
        clipboardManager.setPrimaryClip(clipData)
    }

    private fun share(index: Int, context: Context) {
        shareText(uiState.value.splitResultForUI[index], context)
    }

    private fun shareText(text: String, context: Context) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"

        // The chooser is started from the passed context, which for ShareResult is the current
        // activity.
        val chooserIntent = Intent.createChooser(shareIntent, "Share text with:")
        context.startActivity(chooserIntent)
    }

    private fun splitChunks(
        actionType: ActionType,
        index: Int,
        indexInChunk: Int,
        pageNumberLength: Int,
    ) {
        // When page numbers are shown at the start, the UI index includes the prefix; strip it
        val indexToUse =
            if (uiState.value.includePageNumber && uiState.value.positionValue == 0) indexInChunk - pageNumberLength else indexInChunk
        // The splitter takes the character limit and label flag from stored config, not from the
        // state. onIncludePageCheckedChanged keeps the two in step.
        val newSplitResult =
            textSplitter.performActionOnChunk(
                splitResult = uiState.value.splitResult,
                chunkIndex = index,
                indexInChunk = indexToUse,
                actionType = actionType,
                charactersCount = appConfigRepository.charactersCount,
                includePageNumber = appConfigRepository.includePageNumber,
            )
        // Labels are rebuilt for the whole new list, because an action can change the number of
        // chunks and so every "/total".
        _uiState.update { uiState ->
            uiState.copy(
                splitResult = newSplitResult,
                splitResultForUI = addPages(
                    newSplitResult,
                    uiState.includePageNumber,
                    uiState.positionValue
                )
            )
        }
    }

    /**
     * For example, ["ab","cd"] with position 0 gives ["1/2 ab","2/2 cd"], and with any other
     * position it gives ["ab 1/2","cd 2/2"]. An empty list stays empty.
     */
    private fun addPages(
        splitText: List<String>,
        includePageNumber: Boolean,
        positionValue: Int,
    ): List<String> {
        return if (includePageNumber) {
            splitText.mapIndexed { index, string ->
                if (positionValue == 0) { "${index + 1}/${splitText.size} $string" } else { "$string ${index + 1}/${splitText.size}" }
            }
        } else {
            // Without labels, the display list is a separate copy with equal contents.
            splitText.toList()
        }
    }

    /**
     * The state flag is set first, because splitText labels from the state. The stored flag is
     * written before splitText, because the splitter reads the stored value and may size chunks
     * differently when labels are included.
     */
    private fun onIncludePageCheckedChanged(value: Boolean) {
        _uiState.update { uiState -> uiState.copy(includePageNumber = value) }
        appConfigRepository.includePageNumber = value
        splitText()
    }

    private fun onPositionChanged(value: Int) {
        // Position does not reach the splitter, so the chunks stay as they are and only the labels
        // move.
        _uiState.update { uiState ->
            val positionText = position[value]
            val finalArray = addPages(uiState.splitResult, uiState.includePageNumber, value)
            val splitResult = uiState.splitResult.toList()
            uiState.copy(splitResult = splitResult, splitResultForUI = finalArray, positionValue = value, positionText = positionText)
        }
        appConfigRepository.positionValue = value
    }

    private fun splitText() {
        // A full re-split from the original text discards any earlier per-chunk edits made through
        // OnSplitCommand.
        val splitResult = textSplitter.splitTextIntoChunks(textToSplit, appConfigRepository.charactersCount, appConfigRepository.includePageNumber)
        _uiState.update { uiState ->
            uiState.copy(
                splitResult = splitResult,
                splitResultForUI = addPages(
                    splitResult,
                    uiState.includePageNumber,
                    uiState.positionValue
                )
            )
        }
    }

    /**
     * These strings are shared by the file and clipboard paths, so both exports write the same
     * file name.
     */
    private companion object {
        const val EXPORT_FILE_NAME = "split_result.txt"
        const val COPIED_MESSAGE = "Text copied to clipboard"
    }

    /**
     * The source text is passed at creation time, and Hilt injects the other constructor
     * arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(textToSplit: String): SplitResultViewModel
    }

    fun showInfoTips() {
        // The delay runs inside viewModelScope. If the view model is cleared during it, the tips
        // do not start and the seen flag stays false.
        viewModelScope.launch {
            if (!appConfigRepository.infoTipsSeen) {
                delay(200)
                infoTipRepository.startInfoTipsByType(InfoTipScreenType.MAIN_SCREEN)
                // The flag is set only after the tips start, so the delayed start happens at most
                // once after it succeeds.
                appConfigRepository.infoTipsSeen = true
            }
        }
    }
}
