package com.selsalix.motionvibe.api

import okhttp3.OkHttpClient

object OkClient {
    /** A new builder for each client, so that each caller sets its own timeouts and interceptors. */
    val okHttpClientBuilder: OkHttpClient.Builder
        get() = OkHttpClient.Builder()
}
