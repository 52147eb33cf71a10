/*
 * Supplies the Retrofit instance from ApplicationModule.INSTANCE.provideRetrofit, which needs no
 * inputs. With no providers to hold, one shared factory object is enough for all callers.
 */
package com.selsalix.motionvibe.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static ApplicationModule_ProvideRetrofitFactory create() {
    // Always returns the same factory object held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideRetrofit());
  }

  /**
   * The JVM initialises this nested class on first access and runs that initialisation once, so
   * INSTANCE is created lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideRetrofitFactory INSTANCE = new ApplicationModule_ProvideRetrofitFactory();
  }
}
