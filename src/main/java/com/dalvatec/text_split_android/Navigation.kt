/*
 * Maps each type-safe NavRoutes destination to its screen composable inside one NavHost driven by
 * the caller's controller, starting on the main screen; only the split-result route carries data.
 */
package com.dalvatec.text_split_android

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.dalvatec.text_split_android.navigation.NavRoutes
import com.dalvatec.text_split_android.ui.MainView
import com.dalvatec.text_split_android.ui.about.AboutView
import com.dalvatec.text_split_android.ui.splitresult.SplitResultView

@Composable
fun Navigation(navController: NavHostController) {
    NavHost(
        navController, startDestination = NavRoutes.MainScreen
    ) {
        composable<NavRoutes.MainScreen> {
            MainView()
        }
        composable<NavRoutes.AboutView> {
            AboutView()
        }
        composable<NavRoutes.SplitResultScreen> {
            // toRoute rebuilds the SplitResultScreen object from this back stack entry's
            // arguments, so textToSplit arrives as the navigating screen passed it.
            val args = it.toRoute<NavRoutes.SplitResultScreen>()
            SplitResultView(args.textToSplit)
        }
    }
}
