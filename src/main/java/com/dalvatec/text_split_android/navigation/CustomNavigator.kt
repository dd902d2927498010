package com.dalvatec.text_split_android.navigation

import androidx.navigation.NavHostController

fun NavHostController.navigateAndReplaceStartRoute(newHomeRoute: Any) {
    // Must run before setStartDestination, since it uses the old start id.
    this.popBackStack(this.graph.startDestinationId, true)
    this.graph.setStartDestination(newHomeRoute)
    this.navigate(newHomeRoute)
}

fun NavHostController.goBackTo(routeName: Any, inclusive: Boolean = false) {
    this.popBackStack(routeName, inclusive)
}
