/*
 * Gives shared code a weakly held handle on the current activity.
 */
package com.dalvatec.text_split_android.repositories

import androidx.activity.ComponentActivity

import java.lang.ref.WeakReference

interface MainActivityRepository {
    var activity: WeakReference<ComponentActivity>
    fun init(activity: ComponentActivity)
}
