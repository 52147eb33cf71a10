/*
 * No-argument callback that calls the fragment's openFindMoreLocations each time it is invoked.
 */
package com.selsalix.motionvibe.ui.fragment

internal class HomeRedesignFragmentSetupHomeClubHeaderClosure(
    private val fragment: HomeRedesignFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openFindMoreLocations()
    }
}
