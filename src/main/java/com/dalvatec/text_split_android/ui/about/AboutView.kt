package com.dalvatec.text_split_android.ui.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalvatec.text_split_android.R
import com.dalvatec.text_split_android.ui.theme.TextSplitTheme

@Composable
fun AboutView(
    model: AboutViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // state stops updating in the background; the by delegate recomposes on each new value.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Passing model::onUiEvent as a function reference keeps the view model itself out of the
    // content function.
    AboutViewContent(
        state = state,
        onUiEvent = model::onUiEvent
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AboutViewContent(
    state: AboutViewModel.UiState,
    onUiEvent: (AboutViewModel.UiEvent) -> Unit
) {
    // The body takes only the top and bottom insets from the Scaffold padding, so it sits below
    // the top bar, while its sides get a fixed 16 dp margin.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.about)) },
                navigationIcon = {
                    IconButton(onClick = { onUiEvent(AboutViewModel.UiEvent.GoBack) }) {
                        // The back button's description is a fixed literal, not a string resource,
                        // so it is not localized.
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(
                    top = padding.calculateTopPadding(),
                    bottom = padding.calculateBottomPadding(),
                    start = 16.dp,
                    end = 16.dp
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The launcher background colour fills a 208 dp square, and the foreground drawable is
            // stretched over it, layering the two launcher icon parts.
            Box(
                modifier = Modifier.background(colorResource(R.color.ic_launcher_background))
                    .size(208.dp)
            ) {
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(R.drawable.ic_launcher_foreground),
                    contentDescription = "",
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // R.string.version is a format string filled with state.version, for example "3.0.1"
            // in the preview.
            Text(text = stringResource(R.string.version, state.version))
            Text(text = stringResource(id = R.string.compyright_text))
            // Both buttons only emit an event, and the view model decides what follows.
            Button(onClick = { onUiEvent(AboutViewModel.UiEvent.LeaveFeedback) }) {
                Text(text = stringResource(R.string.leave_feedback))
            }
            Button(onClick = { onUiEvent(AboutViewModel.UiEvent.AllMyApps) }) {
                Text(text = stringResource(R.string.all_my_applications))
            }
        }
    }
}

/**
 * Renders the content without Hilt, using a hand-built state and a handler that ignores every
 * event.
 */
@Preview
@Composable
private fun Preview() {
    TextSplitTheme {
        AboutViewContent(
            state = AboutViewModel.UiState(
                version = "3.0.1"
            ),
            onUiEvent = {}
        )
    }
}
