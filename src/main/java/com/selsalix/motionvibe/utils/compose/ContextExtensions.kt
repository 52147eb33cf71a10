package com.selsalix.motionvibe.utils.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity behind this context (a composable's LocalContext may be wrapped), or null. */
fun Context.getActivity(): Activity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
