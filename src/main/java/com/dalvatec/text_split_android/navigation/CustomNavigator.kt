package com.dalvatec.text_split_android.navigation

import androidx.navigation.NavHostController
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Carries navigation commands from the view models to MainActivity, which runs them on its
 * NavHostController. Singleton, so the activity and every view model share one instance.
 */
@Singleton
class CustomNavigator @Inject constructor() {
    // Buffered, so a command sent before MainActivity collects waits for it instead of being lost.
    private val _commands = Channel<Pair<NavigationCommand, Any?>>(Channel.BUFFERED)
    val commands = _commands.receiveAsFlow()

    fun navigate(route: Any) {
        _commands.trySend(NavigationCommand.NAVIGATE to route)
    }

    fun goBack() {
        _commands.trySend(NavigationCommand.GO_BACK to null)
    }
}

fun NavHostController.navigateAndReplaceStartRoute(newHomeRoute: Any) {
    // Must run before setStartDestination, since it uses the old start id.
    this.popBackStack(this.graph.startDestinationId, true)
    this.graph.setStartDestination(newHomeRoute)
    this.navigate(newHomeRoute)
}

fun NavHostController.goBackTo(routeName: Any, inclusive: Boolean = false) {
    this.popBackStack(routeName, inclusive)
}

/**
 * Runs one command from CustomNavigator.
 */
fun NavHostController.runCommand(command: NavigationCommand, route: Any?) {
    when (command) {
        NavigationCommand.NAVIGATE -> navigate(route!!)
        NavigationCommand.GO_BACK -> popBackStack()
        NavigationCommand.GO_BACK_TO -> goBackTo(route!!)
        NavigationCommand.GO_BACK_TO_INCLUSIVE -> goBackTo(route!!, true)
        NavigationCommand.NAVIGATE_AND_CLEAR_CURRENT -> {
            popBackStack()
            navigate(route!!)
        }
        NavigationCommand.NAVIGATE_AND_CLEAR_TOP -> navigateAndReplaceStartRoute(route!!)
    }
}
