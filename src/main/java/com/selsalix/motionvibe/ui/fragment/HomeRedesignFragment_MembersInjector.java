/*
 * Populates the RxLocation, AppService and ObservedPreferences fields of a HomeRedesignFragment.
 * injectMembers pulls one value from each provider and passes it to the matching static setter,
 * which assigns the field directly. The fields must therefore be package-visible. Each setter can
 * also be used on its own when a value is already available.
 */
package com.selsalix.motionvibe.ui.fragment;

import com.selsalix.motionvibe.api.AppService;
import com.selsalix.motionvibe.utils.ObservedPreferences;
import com.patloew.rxlocation.RxLocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRedesignFragment_MembersInjector implements MembersInjector<HomeRedesignFragment> {
  private final Provider<RxLocation> rxLocationProvider;

  private final Provider<AppService> appServiceProvider;

  private final Provider<ObservedPreferences> observedPreferencesProvider;

  public HomeRedesignFragment_MembersInjector(Provider<RxLocation> rxLocationProvider,
      Provider<AppService> appServiceProvider,
      Provider<ObservedPreferences> observedPreferencesProvider) {
    this.rxLocationProvider = rxLocationProvider;
    this.appServiceProvider = appServiceProvider;
    this.observedPreferencesProvider = observedPreferencesProvider;
  }

  public static MembersInjector<HomeRedesignFragment> create(
      Provider<RxLocation> rxLocationProvider, Provider<AppService> appServiceProvider,
      Provider<ObservedPreferences> observedPreferencesProvider) {
    return new HomeRedesignFragment_MembersInjector(rxLocationProvider, appServiceProvider, observedPreferencesProvider);
  }

  @Override
  public void injectMembers(HomeRedesignFragment instance) {
    // The providers are called in this order each time. A failure partway through leaves the
    // earlier fields assigned and the rest unchanged.
    injectRxLocation(instance, rxLocationProvider.get());
    injectAppService(instance, appServiceProvider.get());
    injectObservedPreferences(instance, observedPreferencesProvider.get());
  }

  public static void injectRxLocation(HomeRedesignFragment instance, RxLocation rxLocation) {
    // This is a plain assignment. Nothing checks for null, and a second call replaces the earlier
    // value.
    instance.rxLocation = rxLocation;
  }

  public static void injectAppService(HomeRedesignFragment instance, AppService appService) {
    instance.appService = appService;
  }

  public static void injectObservedPreferences(HomeRedesignFragment instance,
      ObservedPreferences observedPreferences) {
    instance.observedPreferences = observedPreferences;
  }
}
