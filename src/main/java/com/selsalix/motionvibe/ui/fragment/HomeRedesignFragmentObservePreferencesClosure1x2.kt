/*
 * Coroutine body that sleeps 2500 ms, then has the fragment build its home club header for the
 * captured user, which may be null.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HomeRedesignFragmentObservePreferencesClosure1x2(
    private val fragment: HomeRedesignFragment,
    private val user: User?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait before setting up the home club header
        delay(2500L)
        // Not reached if the scope is cancelled during the delay.
        fragment.setupHomeClubHeader(user)
    }
}
