package com.selsalix.motionvibe

/** Marks the activity that hosts the app's navigated fragments. */
interface NavigationCallback
