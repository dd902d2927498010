/*
 * Renders one card of split text as a read-only, selectable field with a character count and Copy,
 * Split and Share actions below it. Focus and selection state flow in from the caller through
 * isFocused and textFieldValue, and the Split button reads both to decide whether it is enabled.
 * Copy and Share hand work back through onCopy and onShare, while Split only flips the shared
 * showSplitMenu flag. On the card at index 0, each control also reports its on-screen bounds as an
 * AddInfoTip event through onUiEvent.
 */
package com.dalvatec.text_split_android.ui.splitresult

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onLayoutRectChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dalvatec.text_split_android.R
import com.dalvatec.text_split_android.models.InfoTipScreenType

/**
 * Composable in ColumnScope that lays out one result card; the caller owns isFocused and
 * showSplitMenu, and this code writes to both.
 */
@Composable
fun ColumnScope.SplitCardContent(
    focusRequester: FocusRequester,
    currentIndex: Int,
    onUiEvent: (SplitResultViewModel.UiEvent) -> Unit,
    context: Context,
    startInfoTipsIndex: Int,
    textFieldValue: TextFieldState,
    isFocused: MutableState<Boolean>,
    text: String,
    onCopy: () -> Unit,
    includePageNumber: Boolean,
    positionValue: Int,
    pageNumberLength: Int,
    onShare: () -> Unit,
    showSplitMenu: MutableState<Boolean>
) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Default text style recoloured with the theme's onBackground colour, used as the text
        // field's style.
        val textFieldColor = TextStyle.Default.copy(
            color = MaterialTheme.colorScheme.onBackground
        )

        // Info tip callbacks, reported only for the first card
        val firstCardSelectTipChanged =
            remember(currentIndex, onUiEvent, context, startInfoTipsIndex) {
                { bounds: RelativeLayoutBounds ->
                    if (currentIndex == 0) {
                        // Tip slots are offsets from startInfoTipsIndex: with startInfoTipsIndex =
                        // 10, select is 12, copy 13, split 14 and share 15.
                        onUiEvent(
                            SplitResultViewModel.UiEvent.AddInfoTip(
                                coordinates = bounds,
                                tipText = context.getString(R.string.infotip_select_text),
                                type = InfoTipScreenType.MAIN_SCREEN,
                                itemIndex = startInfoTipsIndex + 2
                            )
                        )
                    }
                }
            }
        // Same keyed remember as the select callback, so the lambda instance is reused across
        // recompositions until one of the four keys changes.
        val firstCardCopyTipChanged =
            remember(currentIndex, onUiEvent, context, startInfoTipsIndex) {
                { bounds: RelativeLayoutBounds ->
                    if (currentIndex == 0) {
                        onUiEvent(
                            SplitResultViewModel.UiEvent.AddInfoTip(
                                coordinates = bounds,
                                tipText = context.getString(R.string.info_tips_copy_result),
                                type = InfoTipScreenType.MAIN_SCREEN,
                                itemIndex = startInfoTipsIndex + 3
                            )
                        )
                    }
                }
            }
        // Reports the Split button's bounds as the tip after copy; any card other than index 0
        // reports nothing.
        val firstCardSplitTipChanged =
            remember(currentIndex, onUiEvent, context, startInfoTipsIndex) {
                { bounds: RelativeLayoutBounds ->
                    if (currentIndex == 0) {
                        onUiEvent(
                            SplitResultViewModel.UiEvent.AddInfoTip(
                                coordinates = bounds,
                                tipText = context.getString(R.string.info_tip_split_menu),
                                type = InfoTipScreenType.MAIN_SCREEN,
                                itemIndex = startInfoTipsIndex + 4
                            )
                        )
                    }
                }
            }

        // Read-only, so the user can move the cursor and select text but not edit it; the
        // selection start it holds drives the Split button's enabled state.
        BasicTextField(
            state = textFieldValue,
            modifier = Modifier
                .focusable()
                .focusRequester(focusRequester)
                .padding(8.dp)
                .fillMaxWidth()
                .background(Color.Transparent)
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused
                    // Whenever the field gains focus, focus is requested again through the same
                    // requester that is attached to this field.
                    if (isFocused.value) {
                        focusRequester.requestFocus()
                    }
                }
                .onLayoutRectChanged(callback = firstCardSelectTipChanged)
                .onGloballyPositioned { position -> /* Do Nothing */ },
            readOnly = true,
            textStyle = textFieldColor,
            interactionSource = remember { MutableInteractionSource() },
        )

        // Row under the text holding the count on the left, with the weighted Text pushing the
        // three buttons to the end.
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is the length of the text parameter, not of textFieldValue's contents.
            Text(
                text = stringResource(R.string.characters_count_in_card, text.length),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall
            )
            // The Copy button does nothing itself beyond calling onCopy; its bounds feed the copy
            // tip.
            IconButton(
                onClick = {
                    onCopy()
                }, modifier = Modifier.onLayoutRectChanged(
                    callback = firstCardCopyTipChanged
                ) // Apply modifier to copy button
            ) {
                Text(stringResource(R.string.copy))
            }

            // Enabled only while the field is focused and the cursor sits past a boundary. With
            // page numbers included and positionValue 0, the start must exceed pageNumberLength:
            // with length 4, start 4 is disabled and start 5 is enabled. With positionValue 1, or
            // with no page numbers, the start only has to be above 0. Any other positionValue with
            // page numbers included keeps it disabled. A click toggles showSplitMenu.
            IconButton(
                onClick = {
                    showSplitMenu.value = !showSplitMenu.value
                },
                modifier = Modifier.onLayoutRectChanged(callback = firstCardSplitTipChanged),
                enabled = isFocused.value && ((includePageNumber && positionValue == 0 && textFieldValue.selection.start > pageNumberLength) || (includePageNumber && positionValue == 1 && textFieldValue.selection.start > 0) || (!includePageNumber && textFieldValue.selection.start > 0))
            ) {
                Text(stringResource(R.string.split))
            }

            // The share tip callback is remembered inline with the same keys as the others, giving
            // the next slot after split.
            IconButton(
                onClick = {
                    onShare()
                }, modifier = Modifier.onLayoutRectChanged(
                    callback = remember(currentIndex, onUiEvent, context, startInfoTipsIndex) {
                        { bounds: RelativeLayoutBounds ->
                            if (currentIndex == 0) {
                                onUiEvent(
                                    SplitResultViewModel.UiEvent.AddInfoTip(
                                        coordinates = bounds,
                                        tipText = context.getString(R.string.info_tips_share_result),
                                        type = InfoTipScreenType.MAIN_SCREEN,
                                        itemIndex = startInfoTipsIndex + 5
                                    )
                                )
                            }
                        }
                    }
                ) // Apply modifier to share button
            ) {
                // The only action shown as an icon; its content description comes from the share
                // string resource.
                Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.share))
            }
        }
    }
}
