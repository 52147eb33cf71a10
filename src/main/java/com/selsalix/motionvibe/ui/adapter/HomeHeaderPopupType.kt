package com.selsalix.motionvibe.ui.adapter

/**
 * Four popup kinds, accepted by handlers such as the no-op closure.
 */
enum class HomeHeaderPopupType {
    Club150,
    TourDeForce,
    Club100,
    Onelife100
}
