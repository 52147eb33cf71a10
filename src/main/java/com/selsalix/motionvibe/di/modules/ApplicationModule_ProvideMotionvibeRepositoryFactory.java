/*
 * Wraps a MotionvibeAPI from its provider into a MotionvibeRepository through
 * ApplicationModule.INSTANCE.provideMotionvibeRepository. Together with the API and Retrofit
 * factories it forms the chain Retrofit, then MotionvibeAPI, then MotionvibeRepository.
 */
package com.selsalix.motionvibe.di.modules;

import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository;
import com.selsalix.motionvibe.data.remote.MotionvibeAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMotionvibeRepositoryFactory implements Factory<MotionvibeRepository> {
  private final Provider<MotionvibeAPI> apiProvider;

  public ApplicationModule_ProvideMotionvibeRepositoryFactory(
      Provider<MotionvibeAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MotionvibeRepository get() {
    // Asking for a repository pulls an API from apiProvider, which in turn may build its own
    // Retrofit, so one get() can run the whole chain.
    return provideMotionvibeRepository(apiProvider.get());
  }

  public static ApplicationModule_ProvideMotionvibeRepositoryFactory create(
      Provider<MotionvibeAPI> apiProvider) {
    return new ApplicationModule_ProvideMotionvibeRepositoryFactory(apiProvider);
  }

  public static MotionvibeRepository provideMotionvibeRepository(MotionvibeAPI api) {
    // A null repository from the module surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMotionvibeRepository(api));
  }
}
