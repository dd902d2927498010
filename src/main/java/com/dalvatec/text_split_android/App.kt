package com.dalvatec.text_split_android

import dagger.hilt.android.HiltAndroidApp

/**
 * Application class for starting the Hilt tree.
 */
@HiltAndroidApp
class App : Hilt_App()
