/*
 * Creates an RxLocation by giving a Context from its provider to
 * ApplicationModule.INSTANCE.provideRxLocation. Three fragment injectors, for
 * CheckInBottomSheetDialog, HomeRedesignFragment and LocationInfoFragment, take RxLocation from a
 * provider of this type.
 */
package com.selsalix.motionvibe.di.modules;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRxLocationFactory implements Factory<RxLocation> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRxLocationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxLocation get() {
    // Each call fetches a new Context from the provider and calls the module again.
    return provideRxLocation(contextProvider.get());
  }

  public static ApplicationModule_ProvideRxLocationFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRxLocationFactory(contextProvider);
  }

  public static RxLocation provideRxLocation(Context context) {
    // A null RxLocation from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideRxLocation(context));
  }
}
