/*
 * Injects an AppService into a ScheduleInfoFragment. The provider is kept from construction, and
 * each injectMembers call fetches a service from it and assigns it through injectAppService.
 */
package com.selsalix.motionvibe.ui.fragment.schedule;

import com.selsalix.motionvibe.api.AppService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleInfoFragment_MembersInjector implements MembersInjector<ScheduleInfoFragment> {
  private final Provider<AppService> appServiceProvider;

  public ScheduleInfoFragment_MembersInjector(Provider<AppService> appServiceProvider) {
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<ScheduleInfoFragment> create(
      Provider<AppService> appServiceProvider) {
    return new ScheduleInfoFragment_MembersInjector(appServiceProvider);
  }

  @Override
  public void injectMembers(ScheduleInfoFragment instance) {
    injectAppService(instance, appServiceProvider.get());
  }

  /**
   * Static, so callers that already hold an AppService can set the field without building an
   * injector.
   */
  public static void injectAppService(ScheduleInfoFragment instance, AppService appService) {
    instance.appService = appService;
  }
}
