/*
 * An enum of three header fields: check-ins, reward points and premier clubs.
 */
package com.selsalix.motionvibe.ui.adapter

enum class HomeHeaderPayload {
    TotalCheckins,
    RewardPoints,
    PremierClubs
}
