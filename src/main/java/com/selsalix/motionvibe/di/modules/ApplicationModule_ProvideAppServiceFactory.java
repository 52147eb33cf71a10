/*
 * Creates the AppService from two inputs, a Context and the PublishSubject of GlobalErrorEvent
 * that serves as the error bus, and passes both to ApplicationModule.INSTANCE.provideAppService.
 * The bus comes from a separate provider, so the service and any other users of that provider
 * share whatever subject it hands out.
 */
package com.selsalix.motionvibe.di.modules;

import android.content.Context;

import com.selsalix.motionvibe.api.AppService;
import com.selsalix.motionvibe.api.GlobalErrorEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppServiceFactory implements Factory<AppService> {
  private final Provider<Context> contextProvider;

  /**
   * Source of the GlobalErrorEvent subject handed to the service on each get().
   */
  private final Provider<PublishSubject<GlobalErrorEvent>> errorBusProvider;

  public ApplicationModule_ProvideAppServiceFactory(Provider<Context> contextProvider,
      Provider<PublishSubject<GlobalErrorEvent>> errorBusProvider) {
    this.contextProvider = contextProvider;
    this.errorBusProvider = errorBusProvider;
  }

  @Override
  public AppService get() {
    // Both providers are queried on every call, with the Context fetched first and the error bus
    // second, and nothing is cached between calls.
    return provideAppService(contextProvider.get(), errorBusProvider.get());
  }

  public static ApplicationModule_ProvideAppServiceFactory create(
      Provider<Context> contextProvider,
      Provider<PublishSubject<GlobalErrorEvent>> errorBusProvider) {
    return new ApplicationModule_ProvideAppServiceFactory(contextProvider, errorBusProvider);
  }

  public static AppService provideAppService(Context context,
      PublishSubject<GlobalErrorEvent> errorBus) {
    // The argument order matches the module method, with the Context first and the bus second. A
    // null AppService from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAppService(context, errorBus));
  }
}
