package com.dalvatec.text_split_android.repositories

import androidx.compose.ui.spatial.RelativeLayoutBounds

import com.dalvatec.text_split_android.models.InfoTipItem
import com.dalvatec.text_split_android.models.InfoTipScreenType

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for InfoTipRepository, exposing a SharedFlow for InfoTip-related events.
 */
interface InfoTipRepository {
    /**
     * A SharedFlow that emits a Unit when an event occurs that should hide InfoTips.
     * Collectors of this flow should react by hiding InfoTips.
     */
    val onStopInfoTips: SharedFlow<Unit>
    /**
     * The screen type whose tips are active; the implementation uses NONE when no tips are active.
     */
    val startInfoTips: StateFlow<InfoTipScreenType>
    var infoTips: MutableMap<InfoTipScreenType, MutableList<InfoTipItem>>

    fun startInfoTipsByType(type: InfoTipScreenType)

    fun reset()

    /**
     * Call this method to trigger an event that explicitly requests hiding all InfoTips.
     * It uses the Event to signal observers that are currently listening.
     */
    fun stopInfoTips()

    /**
     * Tips are keyed by type and itemIndex, so an existing tip with both is updated in place
     * rather than duplicated.
     */
    fun addInfoTip(coordinates: RelativeLayoutBounds, tipText: String, type: InfoTipScreenType, itemIndex: Int)
}
