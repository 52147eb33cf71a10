/*
 * Fills the four dependency fields of a MainActivity from providers. The constructor, or create(),
 * stores one provider per dependency; injectMembers then calls get() on each in a fixed order
 * (service, error bus, analytics, data store) and hands each result to the matching static setter,
 * which writes straight into the activity's field. The static setters can also be called on their
 * own to set one field with a value the caller already holds.
 */
package com.selsalix.motionvibe;

import com.selsalix.motionvibe.api.AppService;
import com.selsalix.motionvibe.api.GlobalErrorEvent;
import com.selsalix.motionvibe.data.domain.persistent.AppDataStore;
import com.selsalix.motionvibe.firebase.Analytics;

import dagger.MembersInjector;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppService> appServiceProvider;

  /**
   * Supplies the subject used as the error bus; whether each get() returns the same instance or a
   * new one depends on how this provider is bound.
   */
  private final Provider<PublishSubject<GlobalErrorEvent>> errorBusProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  public MainActivity_MembersInjector(Provider<AppService> appServiceProvider,
      Provider<PublishSubject<GlobalErrorEvent>> errorBusProvider,
      Provider<Analytics> analyticsProvider, Provider<AppDataStore> appDataStoreProvider) {
    this.appServiceProvider = appServiceProvider;
    this.errorBusProvider = errorBusProvider;
    this.analyticsProvider = analyticsProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AppService> appServiceProvider,
      Provider<PublishSubject<GlobalErrorEvent>> errorBusProvider,
      Provider<Analytics> analyticsProvider, Provider<AppDataStore> appDataStoreProvider) {
    return new MainActivity_MembersInjector(appServiceProvider, errorBusProvider, analyticsProvider, appDataStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectAppService(instance, appServiceProvider.get());
    injectErrorBus(instance, errorBusProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  public static void injectAppService(MainActivity instance, AppService appService) {
    instance.appService = appService;
  }

  public static void injectErrorBus(MainActivity instance,
      PublishSubject<GlobalErrorEvent> errorBus) {
    instance.errorBus = errorBus;
  }

  public static void injectAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppDataStore(MainActivity instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
