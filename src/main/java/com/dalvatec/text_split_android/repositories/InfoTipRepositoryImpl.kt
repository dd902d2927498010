package com.dalvatec.text_split_android.repositories

import androidx.compose.ui.spatial.RelativeLayoutBounds

import com.dalvatec.text_split_android.models.InfoTipItem
import com.dalvatec.text_split_android.models.InfoTipScreenType
import com.dalvatec.text_split_android.utils.Event

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Concrete implementation of InfoTipRepository.
 * This class holds the Event instance and controls its flow.
 */
class InfoTipRepositoryImpl : InfoTipRepository {
    /**
     * A plain mutable map, so changes here notify no collector and readers see them only on their
     * next read.
     */
    override var infoTips: MutableMap<InfoTipScreenType, MutableList<InfoTipItem>> = mutableMapOf()

    private val _startInfoTips = MutableStateFlow(InfoTipScreenType.NONE)
    override val startInfoTips: StateFlow<InfoTipScreenType> = _startInfoTips.asStateFlow()

    override fun startInfoTipsByType(type: InfoTipScreenType) {
        // StateFlow ignores a value equal to the current one, so starting the same type twice
        // emits nothing; call reset() first to trigger it again.
        _startInfoTips.update { type } // set the type and start all tips for this screen type
    }

    override fun reset() {
        _startInfoTips.update { InfoTipScreenType.NONE }
    }

    /**
     * The internal Event instance used to manage the notification logic.
     * This instance is created uniquely for each InfoTipRepositoryImpl instance.
     */
    private val _onStopInfoTips = Event()
    override val onStopInfoTips: SharedFlow<Unit> = _onStopInfoTips.event

    /**
     * Call this method to trigger an event that explicitly requests hiding all InfoTips.
     * It uses the Event to signal observers that are currently listening.
     */
    override fun stopInfoTips() {
        _onStopInfoTips.notifyObservers()
    }

    /**
     * A tip keeps the list position of its first insertion; a repeated itemIndex only replaces
     * coordinates and tipText.
     */
    override fun addInfoTip(coordinates: RelativeLayoutBounds, tipText: String, type: InfoTipScreenType, itemIndex: Int) {
        if (infoTips[type] == null) {
            infoTips[type] = mutableListOf()
        }

        // The list for type exists here, because it was created just above if missing.
        val tip = infoTips[type]!!.find { it.itemIndex == itemIndex }

        if (tip == null) {
            infoTips[type]!!.add(
                InfoTipItem(
                    coordinates = coordinates,
                    tipText = tipText,
                    type = type,
                    itemIndex = itemIndex,
                )
            )
        } else {
            tip.coordinates = coordinates
            tip.tipText = tipText
        }
    }
}
