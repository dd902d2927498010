package com.dalvatec.text_split_android.ui.splitresult

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Back icon button. A tap only sends GoBack, so the event handler decides the navigation.
 */
internal class BackButtonLambda(
    private val onUiEvent: (SplitResultViewModel.UiEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = {
                onUiEvent(SplitResultViewModel.UiEvent.GoBack)
            },
            content = `ComposableSingletons$SplitResultViewKt`.`lambda$-1265788433`
        )
    }
}
