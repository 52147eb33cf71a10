/*
 * Supplies an Analytics object to the dependency graph by taking a Context from its provider and
 * passing it to ApplicationModule.INSTANCE.provideAnalytics. The static provideAnalytics can be
 * called directly with a ready Context, and get() routes through it.
 */
package com.selsalix.motionvibe.di.modules;

import android.content.Context;

import com.selsalix.motionvibe.firebase.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    // Every call asks the provider for a Context and invokes the module again, because this class
    // keeps no Analytics between calls.
    return provideAnalytics(contextProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAnalyticsFactory(contextProvider);
  }

  public static Analytics provideAnalytics(Context context) {
    // If the module method returns null, this throws a NullPointerException instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAnalytics(context));
  }
}
