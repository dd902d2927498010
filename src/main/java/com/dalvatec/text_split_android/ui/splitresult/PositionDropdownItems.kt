/*
 * Draws two dropdown menu entries. Each one reports a position change through the event callback
 * and then closes the menu by setting the shared showPositionDropDown state to false. The caller
 * owns that state and reads it to decide whether the menu is shown. The columnScope parameter is
 * accepted but never used.
 */
package com.dalvatec.text_split_android.ui.splitresult

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.dalvatec.text_split_android.R

internal class PositionDropdownItems(
  private val onUiEvent: (SplitResultViewModel.UiEvent) -> Unit,
  private val showPositionDropDown: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        // The start entry sends position 0, and the event goes out before the menu closes.
        DropdownMenuItem(
            text = { Text(stringResource(R.string.txt_start)) },
            onClick = {
                onUiEvent(
                    SplitResultViewModel.UiEvent.OnPositionChanged(0)
                )
                showPositionDropDown.value = false;
            },
        )
        // The end entry sends position 1, the only other value sent from here.
        DropdownMenuItem(
            text = { Text(stringResource(R.string.txt_end)) },
            onClick = {
                onUiEvent(
                    SplitResultViewModel.UiEvent.OnPositionChanged(1)
                )
                showPositionDropDown.value = false;
            }
        )
    }
}
