/*
 * Sets the AppService, RxLocation and ObservedPreferences fields of a
 * LocationInfoRedesignFragment. injectMembers draws one value per provider and passes each to a
 * static setter that assigns the field directly, so the fields must be visible within this
 * package. The setters can be called separately with ready values, for instance to swap in a
 * single dependency without touching the others.
 */
package com.selsalix.motionvibe.ui.fragment;

import com.selsalix.motionvibe.api.AppService;
import com.selsalix.motionvibe.utils.ObservedPreferences;
import com.patloew.rxlocation.RxLocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationInfoRedesignFragment_MembersInjector implements MembersInjector<LocationInfoRedesignFragment> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<RxLocation> rxLocationProvider;

  private final Provider<ObservedPreferences> observedPreferencesProvider;

  public LocationInfoRedesignFragment_MembersInjector(Provider<AppService> appServiceProvider,
      Provider<RxLocation> rxLocationProvider,
      Provider<ObservedPreferences> observedPreferencesProvider) {
    this.appServiceProvider = appServiceProvider;
    this.rxLocationProvider = rxLocationProvider;
    this.observedPreferencesProvider = observedPreferencesProvider;
  }

  public static MembersInjector<LocationInfoRedesignFragment> create(
      Provider<AppService> appServiceProvider, Provider<RxLocation> rxLocationProvider,
      Provider<ObservedPreferences> observedPreferencesProvider) {
    return new LocationInfoRedesignFragment_MembersInjector(appServiceProvider, rxLocationProvider, observedPreferencesProvider);
  }

  @Override
  public void injectMembers(LocationInfoRedesignFragment instance) {
    // Each call queries the three providers in this sequence. An exception from one stops the
    // rest, leaving the earlier assignments in place.
    injectAppService(instance, appServiceProvider.get());
    injectRxLocation(instance, rxLocationProvider.get());
    injectObservedPreferences(instance, observedPreferencesProvider.get());
  }

  public static void injectAppService(LocationInfoRedesignFragment instance, AppService appService) {
    // This is a direct write with no validation, so null is accepted and any previous value is
    // replaced.
    instance.appService = appService;
  }

  public static void injectRxLocation(LocationInfoRedesignFragment instance, RxLocation rxLocation) {
    instance.rxLocation = rxLocation;
  }

  public static void injectObservedPreferences(LocationInfoRedesignFragment instance,
      ObservedPreferences observedPreferences) {
    instance.observedPreferences = observedPreferences;
  }
}
