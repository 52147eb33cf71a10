/*
 * Fills four fields of a CheckInBottomSheetDialog: AppService, RxLocation, ObservedPreferences and
 * UserPreferences. injectMembers asks each stored provider for a value and hands it to a static
 * setter that writes the field directly. Those fields therefore must be reachable from this
 * package and cannot be private. The static setters can also be called one at a time with values
 * already in hand, bypassing the providers entirely.
 */
package com.selsalix.motionvibe.ui.fragment;

import com.selsalix.motionvibe.api.AppService;
import com.selsalix.motionvibe.utils.ObservedPreferences;
import com.selsalix.motionvibe.utils.UserPreferences;
import com.patloew.rxlocation.RxLocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInBottomSheetDialog_MembersInjector implements MembersInjector<CheckInBottomSheetDialog> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<RxLocation> rxLocationProvider;

  private final Provider<ObservedPreferences> observedPreferencesProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  public CheckInBottomSheetDialog_MembersInjector(Provider<AppService> appServiceProvider,
      Provider<RxLocation> rxLocationProvider,
      Provider<ObservedPreferences> observedPreferencesProvider,
      Provider<UserPreferences> userPrefsProvider) {
    this.appServiceProvider = appServiceProvider;
    this.rxLocationProvider = rxLocationProvider;
    this.observedPreferencesProvider = observedPreferencesProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<CheckInBottomSheetDialog> create(
      Provider<AppService> appServiceProvider, Provider<RxLocation> rxLocationProvider,
      Provider<ObservedPreferences> observedPreferencesProvider,
      Provider<UserPreferences> userPrefsProvider) {
    return new CheckInBottomSheetDialog_MembersInjector(appServiceProvider, rxLocationProvider, observedPreferencesProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(CheckInBottomSheetDialog instance) {
    // The providers are queried in this fixed order on every call. If one throws, the fields set
    // before it stay assigned and the later fields keep whatever values they held.
    injectAppService(instance, appServiceProvider.get());
    injectRxLocation(instance, rxLocationProvider.get());
    injectObservedPreferences(instance, observedPreferencesProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectAppService(CheckInBottomSheetDialog instance, AppService appService) {
    // This is a bare assignment with no null check, so a null argument is stored as given.
    instance.appService = appService;
  }

  public static void injectRxLocation(CheckInBottomSheetDialog instance, RxLocation rxLocation) {
    instance.rxLocation = rxLocation;
  }

  public static void injectObservedPreferences(CheckInBottomSheetDialog instance,
      ObservedPreferences observedPreferences) {
    instance.observedPreferences = observedPreferences;
  }

  public static void injectUserPrefs(CheckInBottomSheetDialog instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
