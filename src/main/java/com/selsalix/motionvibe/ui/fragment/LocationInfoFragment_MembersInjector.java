/*
 * Assigns the AppService, RxLocation and ObservedPreferences fields of a LocationInfoFragment.
 * Each injectMembers call fetches a fresh value from every provider and routes it through a static
 * setter that writes the field with no checks. Because the writes are direct, those fields cannot
 * be private. The static setters also let a caller set any one field without providers.
 */
package com.selsalix.motionvibe.ui.fragment;

import com.selsalix.motionvibe.api.AppService;
import com.selsalix.motionvibe.utils.ObservedPreferences;
import com.patloew.rxlocation.RxLocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationInfoFragment_MembersInjector implements MembersInjector<LocationInfoFragment> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<RxLocation> rxLocationProvider;

  private final Provider<ObservedPreferences> observedPreferencesProvider;

  public LocationInfoFragment_MembersInjector(Provider<AppService> appServiceProvider,
      Provider<RxLocation> rxLocationProvider,
      Provider<ObservedPreferences> observedPreferencesProvider) {
    this.appServiceProvider = appServiceProvider;
    this.rxLocationProvider = rxLocationProvider;
    this.observedPreferencesProvider = observedPreferencesProvider;
  }

  public static MembersInjector<LocationInfoFragment> create(
      Provider<AppService> appServiceProvider, Provider<RxLocation> rxLocationProvider,
      Provider<ObservedPreferences> observedPreferencesProvider) {
    return new LocationInfoFragment_MembersInjector(appServiceProvider, rxLocationProvider, observedPreferencesProvider);
  }

  @Override
  public void injectMembers(LocationInfoFragment instance) {
    // The order is fixed, with AppService first and ObservedPreferences last. If any provider
    // throws, only the fields before it have been updated.
    injectAppService(instance, appServiceProvider.get());
    injectRxLocation(instance, rxLocationProvider.get());
    injectObservedPreferences(instance, observedPreferencesProvider.get());
  }

  public static void injectAppService(LocationInfoFragment instance, AppService appService) {
    // The setter writes whatever it receives, including null, and overwrites any earlier value.
    instance.appService = appService;
  }

  public static void injectRxLocation(LocationInfoFragment instance, RxLocation rxLocation) {
    instance.rxLocation = rxLocation;
  }

  public static void injectObservedPreferences(LocationInfoFragment instance,
      ObservedPreferences observedPreferences) {
    instance.observedPreferences = observedPreferences;
  }
}
