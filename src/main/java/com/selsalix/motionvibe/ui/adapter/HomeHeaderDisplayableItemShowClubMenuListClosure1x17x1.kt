package com.selsalix.motionvibe.ui.adapter

import com.selsalix.motionvibe.api.model.DepartmentImage

internal object HomeHeaderDisplayableItemShowClubMenuListClosure1x17x1 : (DepartmentImage) -> Boolean {
    /**
     * Keeps only department images whose departmentID is 6.
     */
    override fun invoke(p1: DepartmentImage): Boolean = p1.departmentID == 6
}
