/*
 * Supplies BillingFragmentViewModel instances to Dagger; because the view model takes no
 * dependencies, one shared stateless factory serves every request.
 */
package com.selsalix.motionvibe.ui.fragment.account;

import dagger.internal.Factory;

public final class BillingFragmentViewModel_Factory implements Factory<BillingFragmentViewModel> {
  @Override
  public BillingFragmentViewModel get() {
    return newInstance();
  }

  public static BillingFragmentViewModel_Factory create() {
    // The holder class creates this single instance on first use, relying on JVM class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static BillingFragmentViewModel newInstance() {
    return new BillingFragmentViewModel();
  }

  private static final class InstanceHolder {
    private static final BillingFragmentViewModel_Factory INSTANCE = new BillingFragmentViewModel_Factory();
  }
}
