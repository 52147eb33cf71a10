/*
 * Declares one method for injecting dependencies into a LocationInfoRedesignFragment.
 */
package com.selsalix.motionvibe.ui.fragment;

public interface LocationInfoRedesignFragment_GeneratedInjector {
  void injectLocationInfoRedesignFragment(LocationInfoRedesignFragment locationInfoRedesignFragment);
}
