/*
 * Supplies the app-wide object graph to Hilt's singleton component: networking, location,
 * preferences, analytics, the data store and the error bus. The HTTP stack is built as a chain:
 * provideRetrofit configures one Retrofit, provideMotionvibeAPI turns it into the API interface,
 * and provideMotionvibeRepository wraps that API, with all three held once per component.
 * Providers without @Singleton run again on every injection and return a new instance each time,
 * except the error bus, which is taken from the application object.
 */
package com.selsalix.motionvibe.di.modules

import android.content.Context
import com.selsalix.motionvibe.BaseApp
import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.api.ApiAppServiceFactory
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.GlobalErrorEvent
import com.selsalix.motionvibe.api.OkClient
import com.selsalix.motionvibe.data.domain.persistent.AppDataStore
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepositoryImpl
import com.selsalix.motionvibe.data.remote.MotionvibeAPI
import com.selsalix.motionvibe.data.remote.api.NullOnEmptyBodyConverterFactory
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.UserPreferences
import com.patloew.rxlocation.RxLocation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {

    @Provides
    fun provideErrorBus(@ApplicationContext context: Context) : PublishSubject<GlobalErrorEvent> {
        // The cast requires the application class to be BaseApp and throws ClassCastException
        // otherwise. Returning its errorBus, rather than creating a subject here, lets every
        // injection point share the subject the application exposes.
        return (context as BaseApp).errorBus
    }

    @Provides
    fun provideAppService(@ApplicationContext context: Context, errorBus : PublishSubject<GlobalErrorEvent>) : AppService {
        return ApiAppServiceFactory().createAppService(context, errorBus)
    }

    @Provides
    fun provideRxLocation(@ApplicationContext context : Context) : RxLocation {
        return RxLocation(context)
    }

    @Provides
    fun provideObservedPreferences(@ApplicationContext context : Context) : ObservedPreferences {
        return ObservedPreferences(context)
    }

    @Provides
    fun provideUserPreferences(@ApplicationContext context : Context) : UserPreferences {
        return UserPreferences(context)
    }

    @Provides
    fun provideAnalytics(@ApplicationContext context: Context) : Analytics {
        return Analytics(context)
    }

    @Singleton
    @Provides
    fun provideRetrofit() : Retrofit {
        // The timeouts are set on the builder from OkClient before build(), so the client handed
        // to Retrofit has a 30-second limit for connecting, reading and writing.
        val client: OkHttpClient.Builder = OkClient.okHttpClientBuilder
        client.connectTimeout(30, TimeUnit.SECONDS)
        client.readTimeout(30, TimeUnit.SECONDS)
        client.writeTimeout(30, TimeUnit.SECONDS)

        return Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(NullOnEmptyBodyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()
    }
    
    @Provides
    @Singleton
    fun provideMotionvibeAPI(retrofit: Retrofit): MotionvibeAPI {
        return retrofit.create(MotionvibeAPI::class.java)
    }
    
    @Provides
    @Singleton
    fun provideMotionvibeRepository(api: MotionvibeAPI): MotionvibeRepository {
        return MotionvibeRepositoryImpl(api)
    }
    
    @Provides
    @Singleton
    fun provideAppDataStore(@ApplicationContext context: Context): AppDataStore {
        return AppDataStore(context)
    }
}
