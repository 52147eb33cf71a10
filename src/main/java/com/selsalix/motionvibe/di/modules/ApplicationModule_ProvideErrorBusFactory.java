/*
 * Produces the PublishSubject of GlobalErrorEvent by passing a Context to
 * ApplicationModule.INSTANCE.provideErrorBus. Its output is the bus consumed by the AppService
 * factory, so whether those consumers share one subject depends on how this binding is provided.
 */
package com.selsalix.motionvibe.di.modules;

import android.content.Context;

import com.selsalix.motionvibe.api.GlobalErrorEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class ApplicationModule_ProvideErrorBusFactory implements Factory<PublishSubject<GlobalErrorEvent>> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideErrorBusFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PublishSubject<GlobalErrorEvent> get() {
    // The module is called again each time get() runs, because this class keeps no subject.
    return provideErrorBus(contextProvider.get());
  }

  public static ApplicationModule_ProvideErrorBusFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideErrorBusFactory(contextProvider);
  }

  public static PublishSubject<GlobalErrorEvent> provideErrorBus(Context context) {
    // A null subject from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideErrorBus(context));
  }
}
