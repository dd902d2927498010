/*
 * Wraps the activity given to init in a WeakReference, so holding it never keeps the activity
 * alive.
 */
package com.dalvatec.text_split_android.repositories

import androidx.activity.ComponentActivity

import java.lang.ref.WeakReference

class MainActivityRepositoryImpl : MainActivityRepository {
    /**
     * Reading this before init throws.
     */
    override lateinit var activity: WeakReference<ComponentActivity>

    override fun init(activity: ComponentActivity) {
        this.activity = WeakReference(activity)
    }
}
