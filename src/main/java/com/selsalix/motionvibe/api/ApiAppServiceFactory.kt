/*
 * Builds the Retrofit services for the backend. createAppService and createLoginService each call
 * create, which makes a new OkHttp client and a new Retrofit instance on every call, so no two
 * services share a client. All of them post to whatever error bus they are given. The interceptor
 * reports each failed call on that bus and still passes the failure on to the caller.
 */
package com.selsalix.motionvibe.api

import android.content.Context
import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.data.remote.api.NullOnEmptyBodyConverterFactory
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiAppServiceFactory {

    fun createAppService(context: Context, errorBus: PublishSubject<GlobalErrorEvent>): AppService =
        create(context, errorBus).create(AppService::class.java)

    fun createLoginService(context: Context, errorBus: PublishSubject<GlobalErrorEvent>): LoginService =
        create(context, errorBus).create(LoginService::class.java)

    /** Every failed call (no answer, or an error status) is posted on the error bus. */
    private fun create(context: Context, errorBus: PublishSubject<GlobalErrorEvent>): Retrofit {
        // Read once per create call, so every event from this client carries the same text.
        val message = context.getString(R.string.error_somethingWentWrong)
        val client = OkClient.okHttpClientBuilder
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val response = try {
                    chain.proceed(chain.request())
                } catch (e: IOException) {
                    // A call that gets no answer (an IOException) is reported and then rethrown,
                    // so the subscriber still sees it fail.
                    errorBus.onNext(GlobalErrorEvent(message))
                    throw e
                }
                // Any status outside 200–299, such as a 404, is reported but the response is still
                // returned, leaving the error to the call adapter.
                if (!response.isSuccessful) errorBus.onNext(GlobalErrorEvent(message))
                response
            }
            .build()
        // Converter factories are tried in the order added, so an empty body becomes null before
        // Gson would try to parse it.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(client)
            .addConverterFactory(NullOnEmptyBodyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxErrorCallAdapterFactory(RxJava2CallAdapterFactory.create()))
            .build()
    }
}
