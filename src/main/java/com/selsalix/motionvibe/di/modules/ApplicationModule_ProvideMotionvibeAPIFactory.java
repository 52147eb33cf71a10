/*
 * Turns a Retrofit instance into a MotionvibeAPI by passing it to
 * ApplicationModule.INSTANCE.provideMotionvibeAPI. It is the middle link between the Retrofit
 * factory and the repository factory, which takes this API as its input.
 */
package com.selsalix.motionvibe.di.modules;

import com.selsalix.motionvibe.data.remote.MotionvibeAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideMotionvibeAPIFactory implements Factory<MotionvibeAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideMotionvibeAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MotionvibeAPI get() {
    // The Retrofit is fetched from its provider on each call, and the result is not stored here.
    return provideMotionvibeAPI(retrofitProvider.get());
  }

  public static ApplicationModule_ProvideMotionvibeAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideMotionvibeAPIFactory(retrofitProvider);
  }

  public static MotionvibeAPI provideMotionvibeAPI(Retrofit retrofit) {
    // Throws a NullPointerException if the module yields a null API.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMotionvibeAPI(retrofit));
  }
}
