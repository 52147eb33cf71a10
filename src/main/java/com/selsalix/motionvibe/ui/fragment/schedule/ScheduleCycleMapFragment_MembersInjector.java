/*
 * Fills the appService field of an existing ScheduleCycleMapFragment. injectMembers pulls an
 * AppService from the stored provider and hands it to the static injectAppService, which writes
 * the field directly.
 */
package com.selsalix.motionvibe.ui.fragment.schedule;

import com.selsalix.motionvibe.api.AppService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCycleMapFragment_MembersInjector implements MembersInjector<ScheduleCycleMapFragment> {
  private final Provider<AppService> appServiceProvider;

  public ScheduleCycleMapFragment_MembersInjector(Provider<AppService> appServiceProvider) {
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<ScheduleCycleMapFragment> create(
      Provider<AppService> appServiceProvider) {
    return new ScheduleCycleMapFragment_MembersInjector(appServiceProvider);
  }

  @Override
  public void injectMembers(ScheduleCycleMapFragment instance) {
    injectAppService(instance, appServiceProvider.get());
  }

  public static void injectAppService(ScheduleCycleMapFragment instance, AppService appService) {
    // The field must be visible to this package, not private, for this direct assignment to
    // compile.
    instance.appService = appService;
  }
}
