/*
 * Back-press handler that picks an action from whether any ProfileFragment is attached and from
 * the back stack depth, finishing the activity only when no other branch applies.
 */
package com.selsalix.motionvibe

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.selsalix.motionvibe.ui.fragment.ProfileFragment
import com.selsalix.motionvibe.utils.setStatusBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivityOnCreateOnBackPressedCallbackClosure2 internal constructor(val mainActivity: MainActivity) :
    OnBackPressedCallback(/* enabled= */ true) {
  override fun handleOnBackPressed() {
    val fragmentList = mainActivity.supportFragmentManager.fragments
    val profileFragment = fragmentList.firstOrNull { it is ProfileFragment }

    // With a profile and more than one entry, it only pops, and the status bar is left as it is.
    if (profileFragment != null && mainActivity.supportFragmentManager.backStackEntryCount > 1) {
      mainActivity.supportFragmentManager.popBackStack()
    } else if (profileFragment != null &&
        mainActivity.supportFragmentManager.backStackEntryCount <= 1) {
      // Resets the status bar 100 ms later in lifecycleScope, so the reset is skipped if the
      // activity is destroyed first.
      mainActivity.lifecycleScope.launch {
        delay(100)
        mainActivity.window.setStatusBar(mainActivity, null)
      }
      mainActivity.supportFragmentManager.popBackStack()
    } else if (mainActivity.supportFragmentManager.backStackEntryCount == 1) {
      mainActivity.window.setStatusBar(mainActivity, null)
      mainActivity.supportFragmentManager.popBackStack()
    } else {
      mainActivity.finish()
    }
  }
}
