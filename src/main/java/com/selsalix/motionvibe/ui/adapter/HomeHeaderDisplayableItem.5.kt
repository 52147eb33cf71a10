package com.selsalix.motionvibe.ui.adapter

import androidx.core.view.isVisible
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.api.model.DepartmentImage
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ItemHomeHeaderBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

// Home header item. The club menu filters the sub navigation items by flavor, member type and
// organization, then builds the sub navigation adapter items.
class HomeHeaderDisplayableItem(
    private val user: User,
    private var favoriteOrganizationID: Int,
    private var subNavItemUrl: String?,
    private var subNavItems: List<DepartmentImage>?,
    private val onBannerClicked: (position: Int, fileName: String) -> Unit,
    private val onSubNavItemClicked: (position: Int, departmentID: Int) -> Unit,
    private val onSetWebViewHeight: (height: Int) -> Unit,
    private val appUserId: Int,
    private val onLinkClicked: (url: String, title: String, albumId: Int, categoryId: Int, subCategoryId: Int, isFavorite: Boolean) -> Unit
) : DiffUtilDisplayableItem {
    private val adapter: DelegateAdapter = DelegateAdapter()
    private fun showClubMenu(itemView: ItemHomeHeaderBinding) {
        itemView.subNavRecyclerView.isVisible = true
        itemView.subNavWebView.isVisible = false
        subNavItems?.let {
            // Filtered copy; the stored sub navigation items stay unchanged
            var list = it
            if ((Flavor.flavor == Flavor.merritgoogle || Flavor.flavor == Flavor.mayfair || Flavor.flavor == Flavor.ymcamankatofamily || Flavor.flavor == Flavor.fitnessformula) && user.memberType == "VirtualOnly") {
                list = it.filter { findIt -> findIt.departmentID == 100 }
            } else if ((Flavor.flavor == Flavor.ymcaoldcolony || Flavor.flavor == Flavor.ymcatulsa || Flavor.flavor == Flavor.ymcacentralny) && user.memberType == "VirtualOnly") {
                list = it.filter { findIt -> findIt.departmentID == 98 || findIt.departmentID == 100 }
            } else if (Flavor.flavor == Flavor.mayfair && user.memberType == "SocialOnly") {
                list = it.filter { findIt -> findIt.departmentID == 6 }
            } else if (Flavor.flavor == Flavor.ymcaacrc && user.memberType == "TeenCenter") {
                list = it.filter { findIt -> findIt.departmentID == 6 }
            } else if (Flavor.flavor == Flavor.headwaters) {
                User.get(itemView.root.context)?.also { user ->
                    user.memberType?.let {
                        if (!it.contains("ultimate", true)) {
                            if (user.memberType.contains("prospect", true)) {
                                list = list.filter {
                                    it.departmentID == 1
                                }
                            } else if (user.memberType.contains("basic", true)) {
                                list = list.filter {
                                    it.departmentID == 6 || it.departmentID == 10
                                }
                            } else if (user.memberType.contains("fitness", true)) {
                                list = list.filter {
                                    it.departmentID == 1 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("racquet", true)) {
                                list = list.filter {
                                    it.departmentID == 1 ||
                                            it.departmentID == 3 ||
                                            it.departmentID == 4 ||
                                            it.departmentID == 5 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("unlimiteds&c", true)) {
                                list = list.filter {
                                    it.departmentID == 1 ||
                                            it.departmentID == 2 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("S\\u0026C", true)) {
                                list = list.filter {
                                    it.departmentID == 2 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("S\\u0026C\\u0026Racquets", true)) {
                                list = list.filter {
                                    it.departmentID != 7
                                }
                            } else if (user.memberType.contains("Youth", true)) {
                                list = list.filter {
                                    it.departmentID != 7
                                }
                            } else if (user.memberType.contains("RacquetNonPrime", true)) {
                                list = list.filter {
                                    it.departmentID == 3 ||
                                            it.departmentID == 4 ||
                                            it.departmentID == 5 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("Tennis", true)) {
                                list = list.filter {
                                    it.departmentID == 4 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("unlimiteds&c", true)) {
                                list = list.filter {
                                    it.departmentID != 7
                                }
                            } else if (user.memberType.contains("Pickleball", true)) {
                                list = list.filter {
                                    it.departmentID == 3 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            }
                        }
                    }
                }
            } else if (Flavor.flavor == Flavor.ymcaacrc && user.memberType == "Adult") {
                list = it.toMutableList().apply {
                    removeAll(HomeHeaderDisplayableItemShowClubMenuListClosure1x17x1)
                }.toList()
            } else {
                when (Flavor.flavor) {
                    Flavor.fitnessformula -> {
                        when (user.memberType) {
                            "Employee" -> {
                                list = list.filter { it.departmentID != 97 }
                            }
                            "NewJoin" -> {
                                list = list.filter { it.departmentID != 3 }
                            }
                            "Spa" -> {
                                list = list.filter { it.departmentID != 97 && it.departmentID != 3}
                            }
                            "ServicesOnly" -> {
                                list = list.filter { it.departmentID == 99 || it.departmentID == 1 || it.departmentID != 3 && it.departmentID != 97 }
                            }
                            else -> list = list.filter { it.departmentID != 97 && it.departmentID != 3}
                        }
                    }
                    Flavor.goldsmd -> {
                        when {
                            user.memberType?.contains("DoWork", true) == true -> {
                                list = list.filter { it.departmentID == 2 }
                            }
                        }
                    }
                    Flavor.copperminefitness -> {
                        when (user.favoriteOrganizationID) {
                            2272 -> {
                                list = list.filter { it.departmentID != 11 }
                            }
                            2273 -> {
                                list = list.filter { it.departmentID != 2 || it.departmentID != 5 || it.departmentID != 11 }
                            }
                            2404 -> {
                                list = list.filter { it.departmentID == 1 || it.departmentID == 3 || it.departmentID == 11 }
                            }
                        }
                    }

                    Flavor.onelifegoogle -> {
                        when (user.favoriteOrganizationID) {
                            100, 160, 169, 829, 846, 2416, 2432, 2488, 2492, 2501, 2283, 2284 -> {
                                list = list.filter { it.departmentName != "Virtual Fitness" }
                            }
                            else -> {
                                list = list.filter { it.departmentID != 15 &&  it.departmentName != "Virtual Fitness"}
                            }
                        }
                    }

                    Flavor.p2pfitness -> {
                        when (user.memberType) {
                            "P2P LIVE Virtual" -> {
                                list = list.filter { it.departmentID == 100 }
                            }
                        }
                    }
                    Flavor.healthtrax -> {
                        when (user.favoriteOrganizationID) {
                            2418 -> {
                                list = list.filter { it.departmentID == 100 || it.departmentID == 20 || it.departmentID == 1 || it.departmentID == 2 }
                            }
                        }
                    }
                    Flavor.coloradoathleticclub -> {
                        when (user.favoriteOrganizationID) {
                            154 -> {
                                list = list.filter { it.departmentID != 6 && it.departmentID != 3 && it.departmentID != 4 && it.departmentID != 99 }
                            }
                            156, 157 -> {}
                            158 -> {
                                list = list.filter { it.departmentID != 6 && it.departmentID != 4 && it.departmentID != 99 }
                            }
                            209 -> {
                                list = list.filter { it.departmentID != 6 && it.departmentID != 3 && it.departmentID != 5 && it.departmentID != 4 && it.departmentID != 99 }
                            }
                            else -> {
                                list = list.filter { it.departmentID != 99 }
                            }
                        }
                    }
                    else -> {}
                }
            }
            adapter.updateItems(list.mapIndexed { index, item ->
                SubNavItemDisplayableItem(
                    item,
                    favoriteOrganizationID,
                    index,
                    when (Flavor.flavor) {
                        Flavor.fitnessbridge,
                        Flavor.motionfitness,
                        Flavor.fitnessformula -> {
                            true
                        }
                        Flavor.ygcbuffalo -> {
                            false
                        }
                        else -> ((list.size % 2 == 1) && (index == list.size - 1))
                    },
                    appUserId,
                    onLinkClicked,
                    index == list.size - 1
                )
            })
        }
    }
}
