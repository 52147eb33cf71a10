/*
 * Adapts a no-argument callback so it can be passed where a Unit-taking function is expected.
 */
package com.selsalix.motionvibe.ui.fragment

internal class MoreLocationsFragmentReLoginClosure(
    private val callback: () -> Unit,
) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        callback()
    }
}
