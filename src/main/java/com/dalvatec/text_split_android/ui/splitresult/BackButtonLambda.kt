/*
 * Draws a Compose back-arrow button whose click sends a GoBack event through the supplied
 * callback, so the navigation itself is left to whoever handles that event.
 */
package com.dalvatec.text_split_android.ui.splitresult

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalvatec.text_split_android.R

internal class BackButtonLambda(
    private val onUiEvent: (SplitResultViewModel.UiEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The content description comes from a string resource, so the label is localized.
        IconButton(
            onClick = {
                onUiEvent(SplitResultViewModel.UiEvent.GoBack)
            },
            content = {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back_button))
            }
        )
    }
}
