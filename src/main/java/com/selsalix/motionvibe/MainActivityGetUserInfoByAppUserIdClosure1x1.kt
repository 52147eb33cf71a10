/*
 * Suspend block that stores the given User as the local user through the activity's appDataStore;
 * the scope argument is unused.
 */
package com.selsalix.motionvibe

import com.selsalix.motionvibe.api.model.User
import kotlinx.coroutines.CoroutineScope

internal class MainActivityGetUserInfoByAppUserIdClosure1x1(
    val activity: MainActivity, val user: User) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.appDataStore.setLocalUser(user)
    }
}
