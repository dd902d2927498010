/*
 * Mutable holder of a tip's text, layout bounds, screen type and index; equality is by identity.
 */
package com.dalvatec.text_split_android.models

import androidx.compose.ui.spatial.RelativeLayoutBounds

class InfoTipItem (var coordinates: RelativeLayoutBounds,
                   var tipText: String,
                   var type: InfoTipScreenType,
                   var itemIndex: Int)
