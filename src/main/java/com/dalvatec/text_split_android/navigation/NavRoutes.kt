/*
 * Serializable route types for type-safe navigation; SplitResultScreen carries the text to split.
 */
package com.dalvatec.text_split_android.navigation

import kotlinx.serialization.Serializable

object NavRoutes {
    @Serializable
    object MainScreen

    @Serializable
    object AboutView


    @Serializable
    data class SplitResultScreen(val textToSplit: String)

}
