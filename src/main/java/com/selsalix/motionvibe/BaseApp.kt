package com.selsalix.motionvibe

import android.app.Application
import com.patloew.rxlocation.RxLocation
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.GlobalErrorEvent
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.UserPreferences
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/** The application's shared services, injected by Hilt into the App that extends it. */
open class BaseApp : Application() {

    /** Every failed backend call is posted here; MainActivity shows it. */
    val errorBus: PublishSubject<GlobalErrorEvent> = PublishSubject.create()

    @Inject lateinit var appService: AppService
    @Inject lateinit var observedPreferences: ObservedPreferences
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var rxLocation: RxLocation
    @Inject lateinit var userPreferences: UserPreferences
}
