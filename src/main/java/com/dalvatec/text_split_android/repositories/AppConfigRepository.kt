/*
 * Keeps four user settings in a private SharedPreferences file and mirrors each one in a property.
 * The property initializers set the defaults, and the init block then loads any stored values.
 * After that, each assignment that changes a value is saved at once through a typed helper.
 */
package com.dalvatec.text_split_android.repositories

import android.content.Context
import android.content.SharedPreferences

private const val PREFS_NAME = "AppConfigPrefs"

private const val KEY_CHARACTERS_COUNT = "charactersCount"

private const val KEY_INCLUDE_PAGE_NUMBER = "includePageNumber"

private const val KEY_POSITION_VALUE = "positionValue"

private const val KEY_INFOTIPS_SEEN = "infoTipsSeen"

private const val DEFAULT_CHARACTERS_COUNT = 280

private const val DEFAULT_INCLUDE_PAGE_CHECKED = true

private const val DEFAULT_POSITION_VALUE = 0

/**
 * Manages application configuration using SharedPreferences.
 */
class AppConfigRepository(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var charactersCount = DEFAULT_CHARACTERS_COUNT
        set(value) {
            // Equal values are skipped, so assigning the same setting again causes no write.
            if (field != value) {
                field = value
                saveInt(KEY_CHARACTERS_COUNT, value)
            }
        }

    var includePageNumber = DEFAULT_INCLUDE_PAGE_CHECKED
        set(value) {
            if (field != value) {
                field = value
                saveBoolean(KEY_INCLUDE_PAGE_NUMBER, value)
            }
        }

    var infoTipsSeen = false
        set(value) {
            if (field != value) {
                field = value
                saveBoolean(KEY_INFOTIPS_SEEN, value)
            }
        }

        var positionValue = DEFAULT_POSITION_VALUE
        set(value) {
            if (field != value) {
                field = value
                saveInt(KEY_POSITION_VALUE, value)
            }
        }

    /**
     * This block must stay below the property declarations. Kotlin runs initializers in order, so
     * an earlier init would have its loaded values overwritten by the defaults.
     */
    init {
        loadConfig()
    }

    private fun loadConfig() {
        // Loading goes through the setters, so a stored value that differs from the default is
        // written back once. A missing key yields the default, which the setter skips.
        charactersCount = sharedPreferences.getInt(KEY_CHARACTERS_COUNT, DEFAULT_CHARACTERS_COUNT)
        includePageNumber = sharedPreferences.getBoolean(KEY_INCLUDE_PAGE_NUMBER, DEFAULT_INCLUDE_PAGE_CHECKED)
        positionValue = sharedPreferences.getInt(KEY_POSITION_VALUE, DEFAULT_POSITION_VALUE)
        infoTipsSeen = sharedPreferences.getBoolean(KEY_INFOTIPS_SEEN, false)
    }

    private fun saveInt(key: String, value: Int) {
        // apply() updates the in-memory values at once and writes to disk in the background
        // without blocking the caller.
        with(sharedPreferences.edit()) {
            putInt(key, value)
            apply()
        }
    }

    private fun saveBoolean(key: String, value: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(key, value)
            apply()
        }
    }
}
