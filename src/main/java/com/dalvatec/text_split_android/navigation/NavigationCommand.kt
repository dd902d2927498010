package com.dalvatec.text_split_android.navigation

/**
 * An enum defining the types of navigation actions the NavHostController can perform.
 */
enum class NavigationCommand {
    NAVIGATE,  // Go to a new screen, keeping the current one in the back stack.
    GO_BACK,   // Go back one step in the navigation stack.
    GO_BACK_TO, // Go back to a specific route, leaving this route in the backstack
    GO_BACK_TO_INCLUSIVE, // Go back to a specific route, removing this route from the backstack

    // Navigate to a new screen, removing the current one from the back stack.
    NAVIGATE_AND_CLEAR_CURRENT,

    // Navigate to the new destination and clear all previous back stack entries.
    NAVIGATE_AND_CLEAR_TOP
}
