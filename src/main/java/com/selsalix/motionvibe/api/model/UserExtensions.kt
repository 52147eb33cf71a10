/*
 * Logs a user out through the service and clears the locally stored user once that call ends.
 */
package com.selsalix.motionvibe.api.model

import android.content.Context
import com.selsalix.motionvibe.api.AppService
import io.reactivex.Observable

fun User.logOut(appService: AppService, context: Context): Observable<Unit> =
        if (sessionId != null) {
            appService
                .logout(sessionId)
                .doOnTerminate {
                    // doOnTerminate fires on completion or error, so the stored user is cleared
                    // even when the logout request fails.
                    User.clear(context)
                }
        } else {
            Observable.error(Throwable("SessionId is null"))
        }
