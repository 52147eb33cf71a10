/*
 * Declares one method for injecting dependencies into a HomeFragment.
 */
package com.selsalix.motionvibe.ui.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
