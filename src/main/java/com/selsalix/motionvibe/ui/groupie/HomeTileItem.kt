/*
 * Renders one department tile in a home list and wires its click to a link chosen for the current
 * build. bind sets the edge border heights for the first and last tile and applies flavor-specific
 * view changes. It then sets the title, loads the image through loadImage, and picks a link by
 * BuildConfig.NETWORK_ID, with getDepartmentLink as the usual fallback. A null link leaves the
 * tile with no click listener. Otherwise a click passes the department name (empty if null), the
 * link and departmentID to onLinkClicked.
 */
package com.selsalix.motionvibe.ui.groupie

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.DepartmentImage
import com.selsalix.motionvibe.databinding.ItemHomeTileRedesignBinding
import com.selsalix.motionvibe.utils.loadDrawable
import com.selsalix.motionvibe.utils.loadUrl
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The constructor values are the item's only state. favoriteOrganizationID and appUserId go into
 * most of the links built below. isFirst and isLast only decide which border gets the 2 dp height.
 */
class HomeTileItem(
    val departmentImage: DepartmentImage,
    val favoriteOrganizationID: Int,
    val appUserId: Int,
    val isFirst: Boolean,
    val isLast: Boolean,
    val onLinkClicked: (name: String, departmentLink: String, departmentId: Int?) -> Unit
) : BindableItem<ItemHomeTileRedesignBinding>() {

    override fun initializeViewBinding(view: View): ItemHomeTileRedesignBinding {
        return ItemHomeTileRedesignBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_home_tile_redesign
    }

    override fun bind(viewBinding: ItemHomeTileRedesignBinding, position: Int) {
        // Converts 2 dp to pixels for the current screen density, so at a density of 3.0 this
        // gives 6 px.
        val borderHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            viewBinding.root.resources.displayMetrics
        ).toInt()
        // Only the first tile's top border and the last tile's bottom border are set here; other
        // borders keep their layout height.
        if (isFirst) {
            viewBinding.tileTopBorder.updateLayoutParams<ViewGroup.LayoutParams> {
                height = borderHeight
            }
        }
        if (isLast) {
            viewBinding.tileBottomBorder.updateLayoutParams<ViewGroup.LayoutParams> {
                height = borderHeight
            }
        }
        // The first flavor switch only adjusts views; content is set after it.
        when (Flavor.flavor) {
            Flavor.cambridgegroup -> {
                viewBinding.subNavItemOverlay.isVisible = false
            }

            Flavor.ymcaoldcolony,
            Flavor.ymcacentralny,
            Flavor.ymcatulsa,
            Flavor.dynamicdimensions -> {
                viewBinding.subNavItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            // These flavors hide the standard title and show the alternate one instead. The
            // subtitle is shown only when the department name contains the subNavItem_title
            // string.
            Flavor.shgoogle,
            Flavor.onelifegoogle,
            Flavor.johnreed -> {
                viewBinding.subNavItemTitle.isVisible = false
                viewBinding.subNavItemTitleOneLife.isVisible = true
                departmentImage.departmentName?.let {
                    viewBinding.subNavItemTitleOneLife.text = it
                    val str = viewBinding.root.context.getString(R.string.subNavItem_title)
                    if (it.contains(str)) {
                        viewBinding.subNavItemSubtitle.isVisible = true
                        viewBinding.subNavItemSubtitle.text =
                            viewBinding.root.context.getString(R.string.subNavItem_onDemandTile_subtitle)
                    }
                }
            }

            // Tiles with a departmentID are fitted whole, while tiles without one are cropped to
            // fill.
            Flavor.fitnessformula -> {
                viewBinding.subNavItemImage.scaleType =
                    if (departmentImage.departmentID != null) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
            }

            else -> {}
        }
        // The standard title is filled for every flavor, even when an earlier branch has hidden
        // it.
        viewBinding.subNavItemTitle.text = departmentImage.departmentName
        // The second flavor switch picks the image source. Under mayfair, department 100 uses a
        // bundled drawable with the banner flag set, and every other tile loads its URL.
        when (Flavor.flavor) {
            Flavor.mayfair -> {
                if (departmentImage.departmentID == 100) {
                    viewBinding.subNavItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    loadImage(viewBinding, null, R.drawable.mayfair_virtual, true)
                } else {
                    viewBinding.subNavItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                    loadImage(viewBinding, departmentImage.imageURL)
                }
            }

            else -> {
                loadImage(viewBinding, departmentImage.imageURL)
            }
        }
        // The link may end up null, either from the 1160 branch or from getDepartmentLink, and a
        // null link disables the click below.
        val link = when (BuildConfig.NETWORK_ID) {
            89, 159 -> {
                // Names must match exactly, including embedded line breaks. The first eight names
                // map to indexes 0 through 7. An unmatched name or a null name yields an empty
                // string rather than null.
                departmentImage.departmentName?.let {departmentName ->
                    when (departmentName) {
                        "All Classes" -> { Links.departmentOneLife(0, favoriteOrganizationID, appUserId)}
                        "Group Studio" -> { Links.departmentOneLife(1, favoriteOrganizationID, appUserId)}
                        "Mind + Body" -> { Links.departmentOneLife(2, favoriteOrganizationID, appUserId)}
                        "Cycle" -> { Links.departmentOneLife(3, favoriteOrganizationID, appUserId)}
                        "Boxing" -> { Links.departmentOneLife(4, favoriteOrganizationID, appUserId)}
                        "Zone 4" -> { Links.departmentOneLife(5, favoriteOrganizationID, appUserId)}
                        "Aquatics" -> { Links.departmentOneLife(6, favoriteOrganizationID, appUserId)}
                        "Personal\nTraining" -> { Links.departmentOneLife(7, favoriteOrganizationID, appUserId)}
                        "Tennis &\nRacquet" -> { Links.tennisRacquet(favoriteOrganizationID, appUserId)}
                        "Onelife\nAnywhere" -> { departmentImage.departmentLink}
                        else -> { "" }
                    }
                } ?: ""
            }
            // For network 879, only the tile named "Book Services" gets its own link, built from
            // appUserId alone.
            879 -> {
                if (departmentImage.departmentName == "Book Services") {
                    Links.programSsh(appUserId)
                } else {
                    getDepartmentLink()
                }
            }
            1160 -> {
                if (departmentImage.departmentName == "Our Fitness Pros") {
                    Links.vibeWithPros(
                        appUserId = appUserId,
                        favoriteOrganizationID = favoriteOrganizationID
                    )
                } else {
                    // The ID is taken from departmentID, then networkScheduleID, then
                    // networkCategoryID. If all three are null, the result is null and the tile is
                    // not clickable.
                    val departmentID = departmentImage.departmentID
                        ?: departmentImage.networkScheduleID ?: departmentImage.networkCategoryID
                    departmentID?.let {
                        Links.department(
                            departmentID = it,
                            favoriteOrganizationId = favoriteOrganizationID,
                            appUserId = appUserId
                        )
                    }
                }
            }
            else -> {
                getDepartmentLink()
            }
        }

        // The listener is cleared explicitly because recycled views would otherwise keep a
        // listener left from an earlier bind.
        if (link == null) {
            viewBinding.root.setOnClickListener(null)
        } else {
            // The link is captured at bind time, so a later change to departmentImage does not
            // affect it until the next bind.
            viewBinding.root.setOnClickListener {
                onLinkClicked(
                    departmentImage.departmentName ?: "",
                    link,
                    departmentImage.departmentID
                )
            }
        }
    }

    /**
     * Builds the default link from the first non-null of the three IDs, with special cases for a
     * few networks. hasNetworkCategoryId is true only when departmentID itself is set. For
     * example, on network 116 a tile with no departmentID and a networkScheduleID of 4 gets the
     * plain default link.
     */
    private fun getDepartmentLink(): String? {
        val departmentID =
            departmentImage.departmentID ?: departmentImage.networkScheduleID
            ?: departmentImage.networkCategoryID
        val hasNetworkCategoryId = departmentImage.departmentID != null
        val link = when (BuildConfig.NETWORK_ID) {
            // IDs 4 and 5 differ from the default only in the pentagramAppCode they pass.
            116 -> {
                if (departmentID == 4 && hasNetworkCategoryId) {
                    Links.department(
                        departmentID = 4,
                        favoriteOrganizationId = favoriteOrganizationID,
                        appUserId = appUserId,
                        pentagramAppCode = "mobiletennis"
                    )
                } else if (departmentID == 5 && hasNetworkCategoryId) {
                    Links.department(
                        departmentID = 5,
                        favoriteOrganizationId = favoriteOrganizationID,
                        appUserId = appUserId,
                        pentagramAppCode = "MobileSquash"
                    )
                } else departmentID?.let {
                    // default link
                    Links.department(
                        departmentID = departmentID,
                        favoriteOrganizationId = favoriteOrganizationID,
                        appUserId = appUserId
                    )
                }
            }
            // Any departmentID goes to departmentOntario. Note that its arguments come in the
            // order departmentID, appUserId, favoriteOrganizationID.
            655 -> {
                if (departmentID != null && hasNetworkCategoryId) {
                    Links.departmentOntario(departmentID, appUserId, favoriteOrganizationID)
                } else departmentID?.let {
                    // default link
                    Links.department(
                        departmentID = departmentID,
                        favoriteOrganizationId = favoriteOrganizationID,
                        appUserId = appUserId
                    )
                }
            }
            // ID 23 maps to contactMemberService, which takes no IDs, so favoriteOrganizationID
            // and appUserId are not used for that tile.
            78 -> {
                if (departmentID == 23 && hasNetworkCategoryId) {
                    Links.contactMemberService()
                } else departmentID?.let {
                    // default link
                    Links.department(
                        departmentID = departmentID,
                        favoriteOrganizationId = favoriteOrganizationID,
                        appUserId = appUserId
                    )
                }
            }
            else -> {
                // Other networks always use the default link, or null when no ID is found.
                departmentID?.let {
                    // default link
                    Links.department(
                        departmentID = departmentID,
                        favoriteOrganizationId = favoriteOrganizationID,
                        appUserId = appUserId
                    )
                }
            }
        }
        return link
    }

    /**
     * An explicit drawable wins and returns early. Otherwise a null URL falls back to the tile's
     * own imageDrawable, and a URL is loaded remotely.
     */
    private fun loadImage(
        binding: ItemHomeTileRedesignBinding,
        imageUrl: String? = null,
        @DrawableRes drawable: Int? = null,
        banner: Boolean = false
    ) {
        drawable?.let {
            binding.subNavItemImage.loadDrawable(drawable, hasBanner = banner)
            return
        }
        if (imageUrl == null) {
            binding.subNavItemImage.loadDrawable(departmentImage.imageDrawable!!)
        } else {
            // hasBanner is true only under a single flavor, and even then not for the tile named
            // "Our Fitness Pros".
            val resize = Flavor.flavor == Flavor.cambridgegroup &&
                    departmentImage.departmentName != "Our Fitness Pros"
            binding.subNavItemImage.loadUrl(imageUrl, hasBanner = resize)
        }
    }
}
