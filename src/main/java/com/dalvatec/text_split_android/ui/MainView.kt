/*
 * Builds the main screen of a text-splitting app with Jetpack Compose. MainView reads UiState from
 * a Hilt-provided MainViewModel and passes it, along with the model's onEvent handler, to a
 * stateless content composable. All user input goes back to the view model as UiEvent values,
 * including typing, clearing and the top-bar Split and About buttons. The UI is redrawn only from
 * the state that comes back, so no field keeps its own copy of the text.
 */
package com.dalvatec.text_split_android.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalvatec.text_split_android.R
import com.dalvatec.text_split_android.ui.theme.TextSplitTheme
import com.dalvatec.text_split_android.ui.viewmodel.MainViewModel

@Composable
fun MainView(
    model: MainViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // so a screen in the background does no updates.
    val state by model.uiState.collectAsStateWithLifecycle()
    // Passing the method reference keeps MainViewContent free of the view model, so it can be
    // driven by any state and event lambda.
    MainViewContent(state, model::onEvent)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainViewContent(
    state: MainViewModel.UiState,
    onUiEvent: (MainViewModel.UiEvent) -> Unit,
) {
    // navigationBarsPadding and imePadding keep the text fields above the system bar and the
    // on-screen keyboard.
    Scaffold(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                actions = { MainViewActions(onUiEvent) }
            )
        },
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(start = 8.dp, end = 8.dp),
        ) {
            // Caps the count row at 500 dp so it does not stretch across wide screens, while the
            // source field below still uses the full width.
            Column(modifier = Modifier.widthIn(max = 500.dp)) {
                Row(verticalAlignment = Alignment.Bottom) {
                    // The field shows state.charactersCount as text and sends each raw edit as a
                    // string, so any parsing of the number happens in the view model. isError
                    // comes from the same state.
                    TextField(
                        value = state.charactersCount.toString(),
                        onValueChange = { onUiEvent(MainViewModel.UiEvent.OnCharactersCountChanged(it)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        label = {},
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        isError = state.isCharactersCountHasError,
                        maxLines = 1,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = MaterialTheme.colorScheme.background,
                            unfocusedContainerColor = MaterialTheme.colorScheme.background,
                            errorContainerColor = MaterialTheme.colorScheme.background,
                        ),
                    )
                    // Sends an empty OnSourceTextChanged, which clears the source text below
                    // rather than the count field it sits next to.
                    IconButton(onClick = { onUiEvent(MainViewModel.UiEvent.OnSourceTextChanged("")) }) {
                        Icon(Icons.Filled.Clear, contentDescription = stringResource(R.string.clear))
                    }
                }
                // The error message appears only while isCharactersCountHasError is true, and
                // hides again once the state clears it.
                if (state.isCharactersCountHasError) Text(
                    text = stringResource(R.string.value_cannot_be_empty),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(Modifier.height(8.dp))
            }
            // weight(1f) gives this field all the height left in the column after the count row.
            TextField(
                value = state.sourceText,
                onValueChange = { onUiEvent(MainViewModel.UiEvent.OnSourceTextChanged(it)) },
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                label = { SourceTextLabel(state) },
            )
        }
    }
}

@Composable
private fun SourceTextLabel(state: MainViewModel.UiState) {
    // The label text comes from the source_text_count resource, filled with totalCharactersCount
    // from the state.
    Text(stringResource(R.string.source_text_count, state.totalCharactersCount))
}

@Composable
private fun MainViewActions(onUiEvent: (MainViewModel.UiEvent) -> Unit) {
    // Split and About send events without data, so the view model decides how to split the text
    // and when to navigate.
    TextButton(onClick = { onUiEvent(MainViewModel.UiEvent.SplitText) }) {
        Text(stringResource(R.string.split))
    }
    TextButton(onClick = { onUiEvent(MainViewModel.UiEvent.GoToAboutScreen) }) {
        Text(stringResource(R.string.about))
    }
}

@Preview
@Composable
private fun Preview() {
    TextSplitTheme {}
}
