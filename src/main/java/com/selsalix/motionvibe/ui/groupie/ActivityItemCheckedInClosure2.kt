/*
 * Starts the check-in notice animation as a coroutine body, and for a non-waitlist check-in waits
 * three seconds and plays it backward.
 */
package com.selsalix.motionvibe.ui.groupie

import android.animation.ValueAnimator
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ActivityItemCheckedInClosure2(
    private val animation: ValueAnimator,
    private val waitlist: Boolean,
    private val reverse: AtomicReference<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animation.start()
        // The regular check-in notice is hidden again after a short delay
        if (!waitlist) {
            delay(3000)
            // Set before reverse() so an end listener reading this reference can tell the backward
            // run from the forward one.
            reverse.set(true)
            animation.reverse()
        }
    }
}
