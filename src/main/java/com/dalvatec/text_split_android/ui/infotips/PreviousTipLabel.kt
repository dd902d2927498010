/*
 * Renders the underlined label for going back through info tips, always showing txt_previous in
 * small body style, with only its colour taken from InfoTipsViewModel.currentIndex.
 */
package com.dalvatec.text_split_android.ui.infotips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.dalvatec.text_split_android.R

internal class PreviousTipLabel (private val viewModel: InfoTipsViewModel) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        // With currentIndex 0 the label is grey, and at 1 or higher it uses the theme's primary
        // colour; the text stays visible either way.
        Text(
            text = stringResource(R.string.txt_previous),
            // Greyed out while the first tip is shown
            color =
                if(viewModel.currentIndex > 0)
                    MaterialTheme.colorScheme.primary
                else
                    Color.Gray,
            style = MaterialTheme.typography.bodySmall.copy(textDecoration = TextDecoration.Underline)
        )

    }


}
