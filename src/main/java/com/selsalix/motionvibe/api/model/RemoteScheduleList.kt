/*
 * Holds a schedule response: an optional list of result items and optional banner text.
 */
package com.selsalix.motionvibe.api.model

data class RemoteScheduleList (
    val ScheduleResultList: List<ScheduleResultItem>?,
    val BannerText: String?
)
