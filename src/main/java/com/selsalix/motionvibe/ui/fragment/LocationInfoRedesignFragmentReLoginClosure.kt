/*
 * Adapts a no-argument callback to a function that takes Unit.
 */
package com.selsalix.motionvibe.ui.fragment

internal class LocationInfoRedesignFragmentReLoginClosure(
    private val callback: () -> Unit
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) = callback.invoke()
}
