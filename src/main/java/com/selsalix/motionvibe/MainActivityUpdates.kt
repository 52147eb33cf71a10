package com.selsalix.motionvibe

import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.utils.logError
import kotlinx.coroutines.coroutineScope
import okhttp3.ResponseBody
import retrofit2.Response

/** The device's push token was sent: nothing to show; a refusal is logged. */
fun onTokenUpdated(activity: MainActivity, response: Response<ResponseBody>?) {
    if (response?.isSuccessful != true) activity.logError("Device token not saved: ${response?.code()}")
}

/** The member's profile was refreshed: the data store that the home, notifications and billing screens read gets it. */
suspend fun onUserLoaded(activity: MainActivity, user: User) = coroutineScope {
    MainActivityGetUserInfoByAppUserIdClosure1x1(activity, user).invoke(this)
}
