/*
 * Obtains ObservedPreferences by handing a Context from its provider to
 * ApplicationModule.INSTANCE.provideObservedPreferences. The fragment injectors elsewhere take
 * their ObservedPreferences from a provider of this type.
 */
package com.selsalix.motionvibe.di.modules;

import android.content.Context;

import com.selsalix.motionvibe.utils.ObservedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideObservedPreferencesFactory implements Factory<ObservedPreferences> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideObservedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObservedPreferences get() {
    // No instance is kept, so each call fetches a Context and invokes the module afresh.
    return provideObservedPreferences(contextProvider.get());
  }

  public static ApplicationModule_ProvideObservedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideObservedPreferencesFactory(contextProvider);
  }

  public static ObservedPreferences provideObservedPreferences(Context context) {
    // Guards the module's result, so a null result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideObservedPreferences(context));
  }
}
