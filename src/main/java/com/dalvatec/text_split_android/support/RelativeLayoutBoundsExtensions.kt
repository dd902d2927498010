/*
 * Converts a RelativeLayoutBounds into Compose geometry values: its top-left corner in root
 * coordinates as an Offset, and its width and height as a Size, both turned into floats.
 */
package com.dalvatec.text_split_android.support

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.spatial.RelativeLayoutBounds

/**
 * The top-left corner, in root coordinates.
 */
@ExperimentalComposeUiApi
fun RelativeLayoutBounds.toOffset(): Offset {
    return Offset(this.boundsInRoot.left.toFloat(), this.boundsInRoot.top.toFloat())
}

@ExperimentalComposeUiApi
fun RelativeLayoutBounds.toSize(): Size {
    return Size(width = this.width.toFloat(), height = this.height.toFloat())
}
