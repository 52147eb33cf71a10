/*
 * Declares one method for injecting dependencies into a HomeRedesignFragment.
 */
package com.selsalix.motionvibe.ui.fragment;

public interface HomeRedesignFragment_GeneratedInjector {
  void injectHomeRedesignFragment(HomeRedesignFragment homeRedesignFragment);
}
