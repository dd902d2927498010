/*
 * Provides the top app bar's action buttons. One starts the main-screen info tips, and the other
 * toggles the reset-confirmation flag that the caller shares through askForResetDialogBox. The
 * refresh button also registers itself as an info-tip target, sending its on-screen bounds and a
 * localized hint whenever its layout rectangle changes.
 */
package com.dalvatec.text_split_android.ui.splitresult

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onLayoutRectChanged
import androidx.compose.ui.res.stringResource
import com.dalvatec.text_split_android.R
import com.dalvatec.text_split_android.models.InfoTipScreenType

internal class TopAppBarActions(
    private val onUiEvent: (SplitResultViewModel.UiEvent) -> Unit,
    private val context: Context,
    private val askForResetDialogBox: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        IconButton(
            onClick = {
                onUiEvent(
                    SplitResultViewModel.UiEvent.StartInfoTips(InfoTipScreenType.MAIN_SCREEN)
                )
            },
            content = { Icon(Icons.Filled.Info, contentDescription = "Info") },
        )
        // A click flips the flag rather than setting it, so clicking while it is true makes it
        // false. The hint uses context.getString because the layout callback is not composable, so
        // stringResource cannot be called there.
        IconButton(
            onClick = { askForResetDialogBox.value = !askForResetDialogBox.value; },
            Modifier.onLayoutRectChanged { boundsInScreen ->
                onUiEvent(
                    SplitResultViewModel.UiEvent.AddInfoTip(
                        boundsInScreen,
                        context.getString(R.string.refresh_split_result),
                        InfoTipScreenType.MAIN_SCREEN,
                        0,
                    )
                )
            },
            content = { Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.txt_refresh)) }
        )
    }
}
