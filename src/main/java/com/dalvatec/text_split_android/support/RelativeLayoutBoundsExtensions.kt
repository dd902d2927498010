package com.dalvatec.text_split_android.support

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.spatial.RelativeLayoutBounds

/**
 * Packs the top-left corner, in root coordinates, into one Long the way Offset stores it.
 */
@ExperimentalComposeUiApi
fun RelativeLayoutBounds.toOffset(): Long {
    return Offset(this.boundsInRoot.left, this.boundsInRoot.top).packedValue
}

@ExperimentalComposeUiApi
fun RelativeLayoutBounds.toSize(): Long {
    return Size(width = this.width, height = this.height).packedValue
}
