/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, so a result of any other
 * type throws ClassCastException.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import androidx.lifecycle.ViewModelStoreOwner

class ScheduleFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
