/*
 * Keeps the latest shared text in one MutableStateFlow that starts empty and is exposed read-only.
 */
package com.dalvatec.text_split_android.repositories

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ShareTextReceiverRepositoryImpl : ShareTextReceiverRepository {
    private val _textReceived = MutableStateFlow<String>("")

    override val textReceived: StateFlow<String>
        get() = _textReceived.asStateFlow()

    override fun setSharedText(text: String) {
        // Equal text is conflated, so collectors are not notified again.
        _textReceived.update { text }
    }
}
