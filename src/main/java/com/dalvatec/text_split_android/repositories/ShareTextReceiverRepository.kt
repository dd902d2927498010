/*
 * Exposes the latest shared text as state that callers can replace.
 */
package com.dalvatec.text_split_android.repositories

import kotlinx.coroutines.flow.StateFlow

interface ShareTextReceiverRepository {
    val textReceived: StateFlow<String>

    fun setSharedText(text: String)
}
