package com.selsalix.motionvibe.ui.adapter

import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.AppBanner
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.api.model.DepartmentImage
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.ObservedPreferences

// Home header state: schedule, club hours, favorite organization, banners,
// promotions, check-in counts and premier club settings.
class HomeHeaderDisplayableItem(
    val observedPreferences: ObservedPreferences,
    val checkInCount: Int?,
    val onClubMoreInfoCLicked: (
        ) -> Unit,
    val onFindMoreLocationClicked: () -> Unit,
    val onAppBannerClose: (AppBanner)-> Unit,
    val canShowChallengePopup: Boolean= false,
    val onPremierClicked:(Boolean)-> Unit
) : DiffUtilDisplayableItem {

    var scheduleList: List<ScheduleItem>? = null
    var favoriteOrganization: Organization? = null
    var favoriteOrganizationID = 0

    var subNavItems: List<DepartmentImage>? = null
    var clubHours: List<ClubHours>? = null
    var canShowBadge: Boolean = false
    var totalCheckinCount: Int? = null
    lateinit var promotions: MutableList<PromotionDisplayableItem>
    lateinit var appBanners: MutableList<AppBanner>
    lateinit var appBannersDispItems: MutableList<AppBannerDisplayableItem>
    var januaryPoints: Int? = null
    lateinit var premierClubs:MutableList<Int>

    override fun getLayoutId(): Int {
        return R.layout.layout_home_nav_view
    }

    override val itemType: Int
        get() = DisplayableItem.HOME_HEADER

}
