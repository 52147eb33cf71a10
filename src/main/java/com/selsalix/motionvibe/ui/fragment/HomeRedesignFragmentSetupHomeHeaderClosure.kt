/*
 * No-argument callback that calls the fragment's openCheckIn each time it is invoked.
 */
package com.selsalix.motionvibe.ui.fragment

internal class HomeRedesignFragmentSetupHomeHeaderClosure(
    private val fragment: HomeRedesignFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openCheckIn()
    }
}
