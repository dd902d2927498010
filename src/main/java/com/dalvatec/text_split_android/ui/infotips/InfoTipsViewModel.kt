/*
 * Runs a step-through of info tips for one screen type, exposing the index, total, current tip and
 * last-tip flag as Compose state. Tips arrive from the repository's start flow, are sorted by
 * itemIndex, and are shown one at a time through nextTip and previousTip. The stop flow, or
 * stepping past the end, calls closeTips, which resets the repository and clears the state. While
 * a session is active, further start events are ignored.
 */
package com.dalvatec.text_split_android.ui.infotips

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalvatec.text_split_android.models.InfoTipItem
import com.dalvatec.text_split_android.models.InfoTipScreenType
import com.dalvatec.text_split_android.repositories.InfoTipRepository
import com.dalvatec.text_split_android.ui.BaseViewModel
import javax.inject.Inject

class InfoTipsViewModel @Inject constructor(
    private val infoTipRepository: InfoTipRepository,
): BaseViewModel() {
    /**
     * Sorted list for the current session. It is left in place after closeTips, but the isActive
     * checks stop it from being used.
     */
    private var infoTips: List<InfoTipItem>? = null

    var currentIndex by mutableIntStateOf(0)
        private set
    var totalTips by mutableIntStateOf(0)
        private set
    var currentTip: InfoTipItem? by mutableStateOf(null)
        private set
    var isActive by mutableStateOf(false)
        private set
    var isLastOne by mutableStateOf(false)
        private set

    init {
        this.subscribe()
    }

    override fun subscribe() {
        subscribeToCollect(infoTipRepository.startInfoTips, false) { startInfoTipSession(it) }

        subscribeToCollect(infoTipRepository.onStopInfoTips) {
            closeTips()
        }
    }

    private fun startInfoTipSession(infoTipScreenType: InfoTipScreenType) {
        // A start that arrives during an active session is dropped rather than replacing that
        // session.
        if (isActive) return
        if (infoTipScreenType == InfoTipScreenType.NONE) return
        // For example, tips with itemIndex 2, 0, 1 end up in the order 0, 1, 2.
        infoTips =
            infoTipRepository.infoTips[infoTipScreenType]?.toList()?.sortedBy { it.itemIndex }
        // A missing or empty list for this type leaves the counters and the current tip unchanged.
        if (infoTips.isNullOrEmpty()) {
            isActive = false
        } else {
            totalTips = infoTips?.size ?: 0
            currentIndex = 0
            // With a single tip, totalTips is 1 and the index is 0, so isLastOne is true straight
            // away.
            isLastOne = totalTips - 1 == currentIndex
            currentTip = infoTips?.get(currentIndex)
            isActive = true
        }
    }

    fun nextTip() {
        if (!isActive) return
        if (infoTips == null) return
        // With 3 tips at index 2, a call moves to index 3, sets isLastOne to false, and then
        // closes the session because 3 > 2.
        currentIndex += 1
        // determine if to the last one
        isLastOne = infoTips!!.size - 1 == currentIndex

        if (currentIndex > infoTips!!.size - 1) {
            closeTips()
            return
        }
        currentTip = infoTips!![currentIndex]
    }

    fun previousTip() {
        if (!isActive) return
        if (infoTips == null) return
        // At the first tip this does nothing; there is no wrap-around.
        if (currentIndex == 0) return
        currentIndex -= 1
        isLastOne = infoTips!!.size - 1 == currentIndex
        currentTip = infoTips!![currentIndex]
    }

    fun closeTips() {
        if (!isActive) return
        // Also reached from the stop flow. The isActive guard makes repeated calls no-ops.
        infoTipRepository.reset()
        isActive = false
        currentIndex = 0
        currentTip = null
        isLastOne = false
    }

}
