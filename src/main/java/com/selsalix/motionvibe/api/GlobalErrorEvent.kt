package com.selsalix.motionvibe.api

/** A failed backend call, posted on the app's error bus and shown by MainActivity. */
class GlobalErrorEvent(val message: String)
