/*
 * Registers BillingScreenViewModel with Hilt in two ways. BindsModule places the instance into a
 * map of ViewModel keyed by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.selsalix.motionvibe.ui.presentation.billing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BillingScreenViewModel_HiltModules {
  /**
   * The private constructor keeps this class a namespace only.
   */
  private BillingScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string in KeyModule.provide() must stay identical, or the map entry and
     * the set entry no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.selsalix.motionvibe.ui.presentation.billing.BillingScreenViewModel")
    public abstract ViewModel binds(BillingScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selsalix.motionvibe.ui.presentation.billing.BillingScreenViewModel";
    }
  }
}
