package com.selsalix.motionvibe.ui.adapter

/**
 * Popup handler that ignores every popup type.
 */
internal object HomeHeaderDisplayableItemClosure : (HomeHeaderPopupType) -> Unit {
    /**
     * Every type, including any added later, falls through to Unit.
     */
    override fun invoke(p1: HomeHeaderPopupType) = Unit
}
