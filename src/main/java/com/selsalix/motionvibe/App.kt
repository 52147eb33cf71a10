package com.selsalix.motionvibe

import com.google.firebase.FirebaseApp
import com.selsalix.motionvibe.api.ApiAppServiceFactory
import com.selsalix.motionvibe.api.LoginService
import com.selsalix.motionvibe.firebase.MyFirebaseMessagingService
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(BaseApp::class)
class App : Hilt_App() {

    val loginService: LoginService by lazy {
        ApiAppServiceFactory().createLoginService(this, errorBus)
    }

    override fun onCreate() {
        // Firebase from the google-services string resources (no manifest merger adds its init provider here)
        FirebaseApp.initializeApp(this)
        super.onCreate()
        MyFirebaseMessagingService.createBaseNotificationChannel(this)
    }
}
