/*
 * Error consumer that silently ignores every Throwable it receives.
 */
package com.selsalix.motionvibe.ui.fragment

import io.reactivex.rxjava3.functions.Consumer

internal object LocationInfoFragmentShowDistanceClosure1x2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
