/*
 * Pairs a family member with replaceable schedule items, empty by default.
 */
package com.selsalix.motionvibe.api.model

data class MemberSchedule(
    val familyMember: FamilyMember,
    var scheduleItems: List<ScheduleItem> = emptyList()
)
