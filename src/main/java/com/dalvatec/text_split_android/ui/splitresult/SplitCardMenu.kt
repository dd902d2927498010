/*
 * Shows a vertical menu for splitting text at the cursor. Each split button passes its ActionType
 * and the selection start of the given TextFieldState to onSplitCommand, then hides the menu by
 * setting showSplitMenu to false; Cancel only hides it.
 */
package com.dalvatec.text_split_android.ui.splitresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalvatec.text_split_android.repositories.ActionType

@Composable
fun SplitCardMenu(
    onSplitCommand : (ActionType, Int)-> Unit,
    textFieldValue: TextFieldState,
    showSplitMenu: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click lambda is remembered keyed on the callback and field state, so it is rebuilt
        // only when either changes.
        TextButton(onClick = remember(onSplitCommand, textFieldValue) {
            {
                // The selection is read at click time, not at composition; with no range selected,
                // start is the caret position.
                onSplitCommand(ActionType.ONLY_SPLIT, textFieldValue.selection.start)
                showSplitMenu.value = false
            }
        } ) {
            Text("Split")
        }

        Spacer(modifier =Modifier.height(8.dp))

        TextButton(onClick = remember(onSplitCommand, textFieldValue) {
            {
                onSplitCommand(ActionType.SPLIT_REFORMAT_REST, textFieldValue.selection.start)
                showSplitMenu.value = false
            }
        } ) {
            Text("Split and Reformat Right Half")
        }

        Spacer(modifier =Modifier.height(8.dp))

        // With no keys, this lambda is created once and kept across recompositions.
        TextButton(onClick = remember {
            {
                showSplitMenu.value = false
            }
        } ) {
            Text("Cancel")
        }
    }
}
