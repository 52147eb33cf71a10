package com.selsalix.motionvibe.ui.fragment

/**
 * ignore string implementation
 * @see AccountInfoFragment.setupUI
 */
internal object AccountInfoFragmentSetupUIClosure1x1x11 : (String) -> Unit {
    /**
     * Does nothing, so any string passed in is dropped.
     */
    override fun invoke(it: String) {
        // ignore
    }

}
