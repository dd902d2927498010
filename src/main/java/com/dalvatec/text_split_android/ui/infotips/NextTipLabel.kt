/*
 * Renders the underlined, primary-coloured label for moving forward through info tips, reading
 * InfoTipsViewModel on each composition so its wording follows the view model's state.
 */
package com.dalvatec.text_split_android.ui.infotips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.dalvatec.text_split_android.R

internal class NextTipLabel (private val viewModel: InfoTipsViewModel) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        // Shows txt_done instead of txt_next while viewModel.isLastOne is true, so the final tip
        // gets a closing label in medium body style.
        Text(
            text = stringResource(
                if (viewModel.isLastOne) R.string.txt_done else R.string.txt_next
            ),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline)
        )

    }


}
