/*
 * Registers HomeViewModel with Hilt: BindsModule binds it into a ViewModel map under its fully
 * qualified class name, and KeyModule contributes that same name to a string set, so the two
 * strings must stay identical.
 */
package com.selsalix.motionvibe.ui.fragment.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selsalix.motionvibe.ui.fragment.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selsalix.motionvibe.ui.fragment.home.HomeViewModel";
    }
  }
}
