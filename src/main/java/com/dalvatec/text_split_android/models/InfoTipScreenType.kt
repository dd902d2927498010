/*
 * The two screen kinds an InfoTipItem can be tagged with.
 */
package com.dalvatec.text_split_android.models

enum class InfoTipScreenType {
    NONE,
    MAIN_SCREEN
}
