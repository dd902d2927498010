/*
 * Shows the outcome of splitting a text: a top bar with a back button and an overflow menu, a
 * page-number switch and position picker, part and source counts, and a list of part cards, with
 * an info-tip overlay drawn on top. SplitResultView gets a view model built from the text,
 * collects its UiState and passes that state plus the view model's onUiEvent to the stateless
 * content. Every user action leaves as a UiEvent. Only the reset dialog's visibility and the
 * position menu's open state are kept locally. The two settings rows report their layout bounds as
 * AddInfoTip events, which lets the overlay point at them.
 */
package com.dalvatec.text_split_android.ui.splitresult

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onLayoutRectChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalvatec.text_split_android.R
import com.dalvatec.text_split_android.models.InfoTipScreenType
import com.dalvatec.text_split_android.ui.infotips.InfoTipScreen
import com.dalvatec.text_split_android.ui.theme.TextSplitTheme

@Composable
fun SplitResultView(textToSplit : String) {
    // The view model comes from its Hilt assisted factory. The text to split goes into
    // factory.create, so the view model has it from construction rather than reading it later.
    val viewModel = hiltViewModel<SplitResultViewModel, SplitResultViewModel.Factory> { factory ->
        factory.create(textToSplit)
    }

    // The state is collected only while the lifecycle is at least STARTED. Each new UiState
    // recomposes the content below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // A Unit key makes this run once when the view enters composition, not on every recomposition.
    // It runs again only if the view leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.showInfoTips()
    }

    // Only plain state and a callback go down, so the content never touches the view model
    // directly.
    SplitResultViewContent(uiState, viewModel::onUiEvent)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SplitResultViewContent(
    state: SplitResultViewModel.UiState,
    onUiEvent: (SplitResultViewModel.UiEvent) -> Unit
) {

    // Both flags use remember, not rememberSaveable. They survive recomposition, but a
    // configuration change resets them to false.
    val askForResetDialogBox = remember { mutableStateOf(false) }
    val showPositionDropDown = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // A Box lets InfoTipScreen be layered over the whole Scaffold rather than placed inside it.
    Box {
        Scaffold(modifier = Modifier.fillMaxSize(), topBar =
        {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.app_name)) },
                navigationIcon = {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 (TIRAMISU) upward the auto-mirrored arrow is used, which
                        // flips in right-to-left layouts. Both branches send the same GoBack
                        // event.
                        IconButton(onClick = { onUiEvent(SplitResultViewModel.UiEvent.GoBack) }) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(id = R.string.back_button)
                            )
                        }
                    } else {
                        // Below API 33 the plain ArrowBack icon is used, which does not mirror.
                        IconButton(onClick = { onUiEvent(SplitResultViewModel.UiEvent.GoBack) }) {
                            Icon(
                                Icons.Filled.ArrowBack,
                                contentDescription = stringResource(id = R.string.back_button)
                            )
                        }
                    }
                },
                actions = {
                    TopAppBarActions(onUiEvent, context, askForResetDialogBox)(this)
                    DropdownMenuButton {
                        // These items send events only. The menu closes on any tap through the
                        // release handling in DropdownMenuButton, not through these onClick
                        // handlers.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.share)) },
                            onClick = { onUiEvent(SplitResultViewModel.UiEvent.ShareResult) })
                        // Both export entries are offered only on API 33 and above. On older
                        // versions the menu has no export items.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.export_to_default_storage)) },
                                onClick = {
                                    onUiEvent(SplitResultViewModel.UiEvent.ExportResultToDownloads)
                                })
                            // The event carries a callback that the view model can call with a
                            // message. That message is shown as a short toast, using the context
                            // captured from LocalContext.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.export_to)) },
                                onClick = {
                                    onUiEvent(
                                        SplitResultViewModel.UiEvent.ExportResultChooseDestination {
                                            showToast(
                                                context,
                                                it
                                            )
                                        }
                                    )
                                })
                        }
                        // Copying reports back the same way as exporting: the view model calls the
                        // lambda with a message, which becomes a toast.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.copy)) },
                            onClick = {
                                onUiEvent(
                                    SplitResultViewModel.UiEvent.CopyResultToClipboard {
                                        showToast(
                                            context,
                                            it
                                        )
                                    })
                            })
                        // Refresh is never sent straight from the menu. This item only raises the
                        // flag that shows the confirmation dialog below.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.txt_refresh)) },
                            onClick = { askForResetDialogBox.value = true })
                        // The event carries no value, so the new visibility is decided by the view
                        // model. The view only reads isExtraTextVisible.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.extra_text)) },
                            onClick = { onUiEvent(SplitResultViewModel.UiEvent.SetExtraTextVisibility) })
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.about)) },
                            onClick = { onUiEvent(SplitResultViewModel.UiEvent.NavigateToAbout) })
                    }
                })
        }, content = {
            Column (
                Modifier
                    .fillMaxSize()
                    .zIndex(1f)
                    .padding(start = 16.dp, top = it.calculateTopPadding(), end = 16.dp, bottom = it.calculateBottomPadding()),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // The content is capped at 650dp wide, and the outer column centers it, so lines
                // stay short on tablets and in landscape.
                Column(modifier = Modifier.widthIn(max = 650.dp), horizontalAlignment = Alignment.Start) {

                    // Each time this row's bounds change, its rectangle, tip text, screen type and
                    // the number 1 are sent as AddInfoTip. The event can therefore arrive several
                    // times for one row.
                    Row(
                        modifier = Modifier.onLayoutRectChanged(callback = { x ->
                            onUiEvent(
                                SplitResultViewModel.UiEvent.AddInfoTip(
                                    x,
                                    context.getString(R.string.info_tips_includepagenumber),
                                    InfoTipScreenType.MAIN_SCREEN,
                                    1
                                )
                            )
                        }), verticalAlignment = Alignment.CenterVertically){
                        Text(stringResource(R.string.include_page_number), Modifier.weight(1f))
                        // The switch is controlled: checked always comes from state. A tap only
                        // sends the event, and the thumb moves once the view model emits the new
                        // value.
                        Switch(
                            checked = state.includePageNumber,
                            onCheckedChange = {onUiEvent(SplitResultViewModel.UiEvent.OnIncludePageCheckedChanged(it))}
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // The same bounds reporting as the row above, with its own tip text and the
                    // number 2.
                    Row(
                        modifier = Modifier.onLayoutRectChanged(callback = { x ->
                            onUiEvent(
                                SplitResultViewModel.UiEvent.AddInfoTip(
                                    x,
                                    context.getString(R.string.info_tips_position_page_number),
                                    InfoTipScreenType.MAIN_SCREEN,
                                    2
                                )
                            )
                        }),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // With page numbers off, the label, the current value and the arrow icon
                        // are all drawn at half-alpha onSurface to look disabled.
                        Text(stringResource(R.string.txt_position), modifier = Modifier.weight(1f), color = if (state.includePageNumber) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
                        // Clicks are disabled while page numbers are off, so the position menu
                        // cannot be opened then. Each tap flips the menu's open state.
                        Row(
                            modifier = Modifier.clickable(
                            enabled = state.includePageNumber,
                            onClick = {showPositionDropDown.value = !showPositionDropDown.value}),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // positionText is shown as given by the state. The choice itself comes
                            // back through the items in PositionDropdownItems.
                            Text(state.positionText, color = if (state.includePageNumber) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
                            Icon(
                                Icons.Filled.ArrowDropDown,
                                contentDescription = stringResource(R.string.dropdown_icon),
                                tint = if (state.includePageNumber) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                            )
                            // The menu sits inside this clickable Row, so it is anchored below the
                            // current value. Tapping outside it clears the flag.
                            DropdownMenu(expanded = showPositionDropDown.value, onDismissRequest = {showPositionDropDown.value = false}) {
                                // PositionDropdownItems returns a ColumnScope lambda, which is
                                // invoked here with the menu's scope. It receives the flag so it
                                // can close the menu.
                                PositionDropdownItems(onUiEvent, showPositionDropDown)(this)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // The count is taken from splitResult, while the list below renders
                    // splitResultForUI.
                    Text(stringResource(R.string.splits_count, state.splitResult.size), style = MaterialTheme.typography.bodySmall)
                    if (state.isExtraTextVisible) {
                        // The source text count only appears when the extra-text option is on.
                        Text(stringResource(R.string.source_text_count, state.sourceTextCount), style = MaterialTheme.typography.bodySmall)
                    }
                    Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.Start,
                ) {
                        // Only the visible cards are composed, which keeps long results cheap to
                        // scroll.
                        LazyColumn {
                            // Keys pair the index with the item's hash code: equal parts still get
                            // distinct keys, and a changed part gets a new card.
                            itemsIndexed(state.splitResultForUI, key = {index, item -> "$index:${item.hashCode()}"}){index, item ->
                                SplitResultListItem(
                                    index,
                                    item,
                                    state,
                                    onUiEvent,
                                    context
                                )
                            }
                        }
                    }
                }
            }
        })
        // Declared after the Scaffold and given zIndex 2, the overlay fills the screen and is
        // drawn over the content column (zIndex 1).
        InfoTipScreen(modifier = Modifier
            .fillMaxSize()
            .zIndex(2f))
    }

    // The dialog sits outside the Box and shows while the flag is true. Confirming clears the flag
    // before sending Refresh. Dismissing, or tapping outside the dialog, only clears the flag.
    if (askForResetDialogBox.value) {
        AlertDialog(
            onDismissRequest = { askForResetDialogBox.value = false },
            title = { Text(stringResource(R.string.reset_title)) },
            text = { Text(stringResource(R.string.reset_text)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        askForResetDialogBox.value = false
                        onUiEvent(SplitResultViewModel.UiEvent.Refresh)
                    },
                    content = { Text(stringResource(R.string.yes)) }
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { askForResetDialogBox.value = false },
                    content = { Text(stringResource(R.string.no)) }
                )
            }
        )
    }
}

/**
 * One part's card. Its info tips start after the top bar's and the rows' tips 0 to 2.
 */
@Composable
private fun SplitResultListItem(
    index: Int,
    item: String,
    state: SplitResultViewModel.UiState,
    onUiEvent: (SplitResultViewModel.UiEvent) -> Unit,
    context: Context,
) {
    // This is the length of the prefix "n/total " including the trailing space, using the UI
    // list's size. For example, index 2 of 12 parts gives "3/12 ", which is 5, and index 0 of 5
    // parts gives "1/5 ", which is 4. With page numbers off it is 0.
    val pageNumberLength =
        if (state.includePageNumber) "${index + 1}/${state.splitResultForUI.size} ".length else 0
    // The split, share and copy handlers are built for this part's index. This lets each card's
    // actions refer to its own part.
    SplitCard(
        text = item,
        onSplitCommand = SplitCommandHandler(onUiEvent, index, pageNumberLength),
        onShare = ShareAction(onUiEvent, index, context),
        onCopy = CopyAction(onUiEvent, index, context),
        modifier = Modifier.padding(vertical = 4.dp),
        onUiEvent = onUiEvent,
        chunkNumber = 2,
        pageIndex = index,
        pageNumberLength = pageNumberLength,
        includePageNumber = state.includePageNumber,
        positionValue = state.positionValue,
    )
}

/**
 * A top-bar button that opens a menu of the given items; a tap on an item also closes it.
 */
@Composable
private fun DropdownMenuButton(content: @Composable ColumnScope.() -> Unit) {
    // Each DropdownMenuButton keeps its own open flag. It resets to closed if the button leaves
    // composition.
    var expanded by remember { mutableStateOf(false) }
    Box {
        // The tap only opens the menu. Closing is handled by onDismissRequest or by the release
        // handling below.
        IconButton(onClick = { expanded = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = "More options")
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Events are read in the Final pass, after the items have handled them in earlier
            // passes, so an item's onClick still fires before the menu closes. Any release inside
            // the menu closes it. The loop ends when the menu leaves composition and its pointer
            // coroutine is cancelled.
            Column(Modifier.pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) {
                        if (awaitPointerEvent(PointerEventPass.Final).type == PointerEventType.Release) expanded = false
                    }
                }
            }, content = content)
        }
    }
}

/**
 * Shows the message briefly. It is called from the callbacks the view model invokes after copy or
 * export.
 */
private fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@Preview
@Composable
private fun Preview() {
    TextSplitTheme {

    }
}
