/*
 * Suspend block that waits 2000 ms, then sets the activity's alertBeingShown back to false;
 * cancelling during the delay skips the reset.
 */
package com.selsalix.motionvibe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MainActivityOnCreateClosure2x2x1(
    val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        activity.alertBeingShown = false
    }
}
