/*
 * Declares one method for injecting dependencies into a MoreLocationsFragment.
 */
package com.selsalix.motionvibe.ui.fragment;

public interface MoreLocationsFragment_GeneratedInjector {
  void injectMoreLocationsFragment(MoreLocationsFragment moreLocationsFragment);
}
