/*
 * A Unit callback with an empty body, so invoking it does nothing.
 */
package com.selsalix.motionvibe.ui.fragment

internal object HomeRedesignFragmentGetLocationClosure3 : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) { }
}
