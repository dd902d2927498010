package com.dalvatec.text_split_android.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class Event {
    /**
     * Replay of one gives tryEmit a buffer slot, so it can deliver without suspending.
     */
    private val _event = MutableSharedFlow<Unit>(replay = 1)
    val event = _event.asSharedFlow()
    fun notifyObservers() {
        _event.tryEmit(Unit)
        // Clear the replayed value so later subscribers don't receive a past notification
        _event.resetReplayCache()
    }
}
