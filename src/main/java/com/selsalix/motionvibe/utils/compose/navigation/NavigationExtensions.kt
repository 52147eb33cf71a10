/*
 * Navigates to a route after clearing the back stack.
 */
package com.selsalix.motionvibe.utils.compose.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

fun NavController.navigatePoppingOthers(
    route: Any,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    navigate(route) {
        popUpTo(graph.startDestinationId) {
            inclusive = true
        }
        // The caller's builder runs after popUpTo is set, so it can override those options.
        builder()
    }
}
