/*
 * Lets view models collect flows in viewModelScope while keeping every collection Job in one list.
 * Each subscribeToCollect overload launches one collector and records its Job, and unsubscribe
 * cancels all recorded jobs and empties the list.
 */
package com.dalvatec.text_split_android.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {


    /**
     * Jobs are added only by the subscribeToCollect overloads and removed only in
     * clearSubscriptions.
     */
    private val subscriptions: MutableList<Job> = arrayListOf()

    internal open fun subscribe() {}

    internal open fun unsubscribe() {
        clearSubscriptions()
    }

    // Skips the state flow's current value on the first emission unless collectOnFirstRun is set.
    fun <T> subscribeToCollect(
        flow: StateFlow<T>,
        collectOnFirstRun: Boolean = false,
        job: (T) -> Unit
    ) {
        subscriptions.add(
            viewModelScope.launch {
                var firstRun = true
                flow.collect {
                    // For example, if a StateFlow holds 3 when collection starts, that 3 is
                    // dropped and a later 4 reaches job.
                    if (firstRun && !collectOnFirstRun) {
                        firstRun = false
                    } else {
                        job(it)
                        firstRun = false
                    }
                }
            }
        )
    }

    /**
     * Passes every emission to job, including the StateFlow's current value on the first
     * collection.
     */
    fun subscribeToCollect(
        flow: StateFlow<Unit>,
        job: (Unit) -> Unit
    ) {
        subscriptions.add(
            viewModelScope.launch {
                flow.collect {
                    job(it)
                }
            }
        )
    }

    fun subscribeToCollect(
        flow: SharedFlow<Unit>,
        job: (Unit) -> Unit
    ) {
        subscriptions.add(
            viewModelScope.launch {
                flow.collect {
                    job(it)
                }
            }
        )
    }


    private fun clearSubscriptions() {
        // Jobs are cancelled before the list is cleared so that no collector keeps running once
        // its Job is no longer tracked.
        subscriptions.forEach { it.cancel() }
        subscriptions.clear()
    }

}
