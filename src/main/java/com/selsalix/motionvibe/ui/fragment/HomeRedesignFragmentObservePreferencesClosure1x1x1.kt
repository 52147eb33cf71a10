/*
 * Suspending block that waits 2.5 seconds in the given coroutine scope, then calls
 * setupHomeClubHeader on the fragment with the user, which may be null.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HomeRedesignFragmentObservePreferencesClosure1x1x1(
    private val fragment: HomeRedesignFragment,
    private val user: User?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(2500)
        fragment.setupHomeClubHeader(user)
    }
}
