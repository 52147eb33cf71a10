/*
 * Argument-free serializable object, usable as a type-safe navigation route key.
 */
package com.selsalix.motionvibe.utils.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
object BillingRoute
