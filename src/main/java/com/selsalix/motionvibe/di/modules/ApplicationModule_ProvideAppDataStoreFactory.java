/*
 * Builds the AppDataStore by handing a Context from its provider to
 * ApplicationModule.INSTANCE.provideAppDataStore. The static provideAppDataStore does the real
 * work, so callers with a Context in hand can skip the factory.
 */
package com.selsalix.motionvibe.di.modules;

import android.content.Context;

import com.selsalix.motionvibe.data.domain.persistent.AppDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppDataStoreFactory implements Factory<AppDataStore> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataStore get() {
    // The factory holds no AppDataStore of its own, so whether each call yields the same store
    // depends entirely on what the module method returns.
    return provideAppDataStore(contextProvider.get());
  }

  public static ApplicationModule_ProvideAppDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppDataStoreFactory(contextProvider);
  }

  public static AppDataStore provideAppDataStore(Context context) {
    // A null result from the module is turned into an immediate NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAppDataStore(context));
  }
}
