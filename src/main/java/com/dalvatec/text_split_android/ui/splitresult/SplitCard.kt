/*
 * Shows one chunk of split text as an editable card, with a dialog of split actions. It keeps
 * three pieces of local state: the text field state seeded from `text`, a focus flag and a
 * menu-visibility flag. It passes these to `SplitCardContent`, and passes the field state and menu
 * flag to `SplitCardMenu`, so all three read and write the same state. While the field is focused,
 * an effect adjusts the selection whenever it changes. The card also reports its layout bounds
 * through `onUiEvent` for an info tip.
 */
package com.dalvatec.text_split_android.ui.splitresult

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onLayoutRectChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalvatec.text_split_android.models.InfoTipScreenType
import com.dalvatec.text_split_android.repositories.ActionType
import com.dalvatec.text_split_android.ui.splitresult.SplitResultViewModel.UiEvent
import com.dalvatec.text_split_android.ui.theme.TextSplitTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SplitCard(
    text: String,
    onSplitCommand: (ActionType, Int) -> Unit,
    onShare: () -> Unit,
    onCopy: () -> Unit,
    modifier: Modifier = Modifier,
    onUiEvent: (UiEvent) -> Unit,
    chunkNumber: Int,
    pageIndex: Int,
    pageNumberLength: Int,
    includePageNumber: Boolean,
    positionValue: Int,
) {
    // The state object itself is handed down, not its value, so `SplitCardContent`,
    // `SplitCardMenu` and the dialog's dismiss lambda all act on the same flag.
    val showSplitMenu = remember { mutableStateOf(false) }

    val requester = remember { FocusRequester() }

    // `initialText` only seeds the remembered state, so a later change to `text` does not reset
    // what the field holds.
    val textFieldState = rememberTextFieldState(initialText = text)

    // This flag is handed to `SplitCardContent`, and the effect below reads it to decide whether
    // to touch the selection.
    val isFocused = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // While focused, keep the selection out of the page number and extend it to the end of the editable text
    LaunchedEffect(textFieldState.selection) {
        // The effect is keyed on the selection, so each `edit` below starts another run. Every
        // adjusted selection maps to itself on that rerun, so the loop stops after one extra pass.
        if (isFocused.value) {
            // With the page number first (`positionValue` 0), for example `pageNumberLength` 4 and
            // a selection starting at 1 gives a selection of 4 to `text.length`. The return skips
            // the branches after it.
            if (includePageNumber && positionValue == 0) {
                if (textFieldState.selection.start < pageNumberLength) {
                    textFieldState.edit {
                        selection = TextRange(pageNumberLength, text.length)
                    }
                    return@LaunchedEffect
                }
            }
            // With the page number last (`positionValue` 1), for example `text.length` 20 and
            // `pageNumberLength` 5 with a start of 17 gives 14 to 15. A start of 10 gives 10 to
            // 15.
            if (includePageNumber && positionValue == 1) {
                val newStart =
                    if (textFieldState.selection.start > text.length - pageNumberLength) text.length - pageNumberLength - 1
                    else textFieldState.selection.start

                textFieldState.edit {
                    selection = TextRange(newStart, text.length - pageNumberLength)
                }
            }
            else {
                // This runs when no page number is included, or when a position-0 selection
                // already starts past the number.
                textFieldState.edit {
                    selection = TextRange(textFieldState.selection.start, text.length)
                }
            }
        }
    }



    // The callback is remembered with these keys, so a new lambda is built only when one of them
    // changes. Only the card at `pageIndex` 0 registers the tip, with item index `chunkNumber +
    // 1`.
    Card(modifier = modifier.onLayoutRectChanged(callback = remember(onUiEvent, pageIndex, chunkNumber) {
        { change: RelativeLayoutBounds ->
            if (pageIndex == 0)
                onUiEvent(
                    UiEvent.AddInfoTip(
                        coordinates = change,
                        tipText = "Split chunk.",
                        type = InfoTipScreenType.MAIN_SCREEN,
                        itemIndex = chunkNumber + 1
                    )
                )
        }
    })) {
        SplitCardContent(
            focusRequester = requester,
            currentIndex = pageIndex,
            onUiEvent = onUiEvent,
            context = context,
            startInfoTipsIndex = chunkNumber,
            textFieldValue = textFieldState,
            isFocused = isFocused,
            text = text,
            onCopy = onCopy,
            includePageNumber = includePageNumber,
            positionValue = positionValue,
            pageNumberLength = pageNumberLength,
            onShare = onShare,
            showSplitMenu = showSplitMenu
        )
    }
    // The dialog stays open while the shared flag is true; dismissing it sets the flag back to
    // false.
    if (showSplitMenu.value) {
        BasicAlertDialog(
            onDismissRequest = remember { { showSplitMenu.value = false } },
        ) {
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface
            ) {
                SplitCardMenu(
                    onSplitCommand = onSplitCommand,
                    textFieldValue = textFieldState,
                    showSplitMenu = showSplitMenu
                )
            }
        }
    }
}

/**
 * This is a design-time preview only; it renders `PreviewContent` inside the app theme.
 */
@Composable
@Preview
private fun Preview() {
    TextSplitTheme {
        PreviewContent()
    }
}
