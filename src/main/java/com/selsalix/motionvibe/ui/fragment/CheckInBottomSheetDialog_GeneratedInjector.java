/*
 * Declares the single entry point for injecting a CheckInBottomSheetDialog's dependencies.
 */
package com.selsalix.motionvibe.ui.fragment;

public interface CheckInBottomSheetDialog_GeneratedInjector {
  void injectCheckInBottomSheetDialog(CheckInBottomSheetDialog checkInBottomSheetDialog);
}
