/*
 * Applies the default Material 3 theme to the given content, unchanged.
 */
package com.dalvatec.text_split_android.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun TextSplitTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
