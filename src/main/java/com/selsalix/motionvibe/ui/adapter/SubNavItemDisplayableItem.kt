/*
 * Binds one sub-navigation tile in a list. It restyles a shared item layout for the current build
 * flavor, loads the tile image, and attaches a click handler whose link is built from the
 * department data and the build's network ID. bind works in fixed order: a flavor switch for
 * layout, optional widening to screen width, title text, an image switch, then link selection and
 * the click listener. Later steps can overwrite what earlier ones set on the same views.
 * getDepartmentLink is the shared fallback for building links, and loadImage is the shared image
 * path.
 */
package com.selsalix.motionvibe.ui.adapter

import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.DepartmentImage
import com.selsalix.motionvibe.databinding.ItemSubNavItemBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.px
import com.selsalix.motionvibe.utils.loadDrawable
import com.selsalix.motionvibe.utils.loadUrl
import com.selsalix.motionvibe.utils.loadUrlCrop
import com.selsalix.motionvibe.utils.setupMargin

/**
 * Wraps one DepartmentImage with what its click needs. favoriteOrganizationID and appUserId only
 * feed the link builders. index and isLast only change margins in one flavor branch. expandItem
 * turns on screen-width sizing. onLinkClicked receives the normalized name, the link text, the
 * department, category and schedule IDs, and a per-flavor flag.
 */
class SubNavItemDisplayableItem(
    private val departmentImage: DepartmentImage,
    private val favoriteOrganizationID: Int,
    private val index: Int,
    private val expandItem: Boolean,
    private val appUserId: Int,
    private val onLinkClicked: (
        name: String,
        link: String,
        networkID: Int?,
        networkCategoryID: Int?,
        networkScheduleID: Int?,
        hasNetworkExtras: Boolean
    ) -> Unit,
    private val isLast: Boolean
) : DiffUtilDisplayableItem {

    override fun getViewType(): ViewType
        = ViewType.SUB_NAV_ITEM

    override fun bind(view: View) {
        // The view must be inflated from the item layout so the binding can find the title,
        // subtitle, image and overlay children.
        val binding = ItemSubNavItemBinding.bind(view)

        // First pass, layout only. The title text is assigned again after this switch, so text set
        // inside a branch is replaced by the later assignment. The image switch further down can
        // also replace the scale type and padding chosen here.
        when (Flavor.flavor) {
            // These flavors hide the regular title and show the alternate title view. The regular
            // title still gets text later in bind but stays GONE.
            Flavor.shgoogle, Flavor.johnreed -> {
                binding.subNavItemTitle.visibility = View.GONE
                binding.subNavItemTitleOneLife.visibility = View.VISIBLE
                departmentImage.departmentName?.let {
                    binding.subNavItemTitleOneLife.text = it
                    // The subtitle is shown only when the department name contains the
                    // subNavItem_title string resource. A null name skips the whole block, so
                    // neither title text nor subtitle is set here.
                    if (it.contains(binding.root.context.getString(R.string.subNavItem_title))) {
                        binding.subNavItemSubtitle.visibility = View.VISIBLE
                        binding.subNavItemSubtitle.text =
                            binding.root.context.getString(R.string.subNavItem_onDemandTile_subtitle)
                    }
                }
            }


            Flavor.onelifegoogle -> {
                binding.subNavItemTitle.visibility = View.GONE
                binding.subNavItemTitleOneLife.visibility = View.VISIBLE
                departmentImage.departmentName?.let {
                    binding.subNavItemTitleOneLife.apply {
                        text = it
                        // Like the branch above, but the alternate title is drawn in capitals, and
                        // the tile also gets vertical margins and a fixed height.
                        isAllCaps = true
                    }
                    if (it.contains(binding.root.context.getString(R.string.subNavItem_title))) {
                        binding.subNavItemSubtitle.visibility = View.VISIBLE
                        binding.subNavItemSubtitle.text =
                            binding.root.context.getString(R.string.subNavItem_onDemandTile_subtitle)
                    }
                }
                view.setupMargin(
                    0, 1.px.toInt(),
                    0, 1.px.toInt()
                )
                // The height is changed on the existing params and then assigned back, so the tile
                // is laid out at 140.px tall.
                view.layoutParams = view.layoutParams.apply { height = 140.px.toInt() }
            }

            // Moves the title from bottom alignment to vertical centering. The edited params are
            // assigned back to the title so the rule change applies. FIT_XY stretches the image to
            // the tile bounds, and the overlay is removed.
            Flavor.p2pfitness, Flavor.merritgoogle, Flavor.ymcatulsa, Flavor.healthsport -> {
                (binding.subNavItemTitle.layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    binding.subNavItemTitle.layoutParams = this
                }
                binding.subNavItemTitle.setPadding(
                    16.px.toInt(), 0, 0, 0
                )
                binding.subNavItemImage.scaleType = ImageView.ScaleType.FIT_XY
                binding.subNavItemOverlay.visibility = View.GONE
            }

            Flavor.ymcaoldcolony, Flavor.dynamicdimensions, Flavor.ymcacentralny -> {
                binding.subNavItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                // Center the title vertically
                binding.subNavItemTitle.apply {
                    setPadding(
                        16.px.toInt(),
                        0,
                        0,
                        16.px.toInt()
                    )
                    (layoutParams as RelativeLayout.LayoutParams).apply {
                        removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        // Inside apply on the params, layoutParams resolves to the enclosing
                        // title's property, so this line writes the edited params back to the
                        // title view.
                        layoutParams = this
                    }
                }
            }

            // Shows only the alternate title with the raw department name, no subtitle check, and
            // adds vertical margins to the root.
            Flavor.villasport, Flavor.healthtrax -> {
                binding.subNavItemTitle.visibility = View.GONE
                binding.subNavItemTitleOneLife.visibility = View.VISIBLE
                departmentImage.departmentName?.let {
                    binding.subNavItemTitleOneLife.text = it
                }
                binding.root.setupMargin(
                    0, 1.px.toInt(), 0, 1.px.toInt()
                )
            }

            Flavor.cambridgegroup -> {
                binding.subNavItemOverlay.visibility = View.GONE
                binding.subNavItemTitle.apply {
                    // This text is written again with the same value after the switch, so it only
                    // matters for the layout pass in between.
                    text = departmentImage.departmentName
                    setPadding(
                        16.px.toInt(), 0, 0, 0
                    )
                    (layoutParams as RelativeLayout.LayoutParams).apply {
                        removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        layoutParams = this
                    }
                }
            }

            Flavor.newmexicosportswellness -> {
                (binding.subNavItemTitle.layoutParams as RelativeLayout.LayoutParams).apply {
                    // Caps the title width at 200.px, in addition to the same centering used by
                    // the other branches.
                    width = 200.px.toInt()
                    removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    binding.subNavItemTitle.layoutParams = this
                }
                binding.subNavItemTitle.setPadding(
                    16.px.toInt(), 0, 0, 16.px.toInt()
                )

                view.setupMargin(
                    0, 1.px.toInt(),
                    0, 1.px.toInt()
                )
            }
            // Margins, a 140.px height and a larger 32.px bottom padding. One of these flavors
            // also gets a line break inserted into its title further down.
            Flavor.crossroadfitness, Flavor.fitnessformula -> {
                (view.setupMargin(
                    0, 1.px.toInt(),
                    0, 1.px.toInt()
                ))
                view.layoutParams = view.layoutParams.apply { height = 140.px.toInt() }
                binding.subNavItemTitle.let {
                    it.setPadding(
                        16.px.toInt(), 0, 0, 32.px.toInt()
                    )
                }
            }

            Flavor.ymcaaustin, Flavor.ymcafoothills, Flavor.ymcaboston, Flavor.ymcamerrimackvalley, Flavor.ymcainlandnw -> {
                // The height is set on the root's existing params object without assigning it
                // back.
                binding.root.layoutParams.height = 120.px.toInt()
                binding.root.setupMargin(
                    0, 1.px.toInt(), 0, 1.px.toInt()
                )
                binding.subNavItemTitle.let {
                    it.setPadding(
                        16.px.toInt(), 0, 0, 16.px.toInt()
                    )
                }
            }

            Flavor.copperunion -> {
                // Centering and padding are applied only when a name exists. A tile with no name
                // keeps the layout's default title placement.
                if (departmentImage.departmentName != null)
                    binding.subNavItemTitle.apply {
                        setPadding(
                            16.px.toInt(), 0, 0, 0
                        )
                        (layoutParams as RelativeLayout.LayoutParams).apply {
                            removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            layoutParams = this
                        }
                    }

                // The first item gets zero in the second margin slot, the last item gets zero in
                // the fourth, and all others keep 1.px in both. In a one-item list, index 0 wins
                // and the fourth slot stays 1.px.
                if (index == 0) {
                    view.setupMargin(
                        0, 0.px.toInt(), 0, 1.px.toInt()
                    )
                } else if (isLast) {
                    view.setupMargin(
                        0, 1.px.toInt(), 0, 0
                    )
                } else {
                    view.setupMargin(
                        0, 1.px.toInt(), 0, 1.px.toInt()
                    )
                }
            }

            else -> {
                // Default for every flavor not listed above: a vertically centered title with
                // 16.px start padding.
                binding.subNavItemTitle.let {
                    it.apply {
                        text = departmentImage.departmentName
                        setPadding(
                            16.px.toInt(), 0, 0, 0
                        )
                        (layoutParams as RelativeLayout.LayoutParams).apply {
                            removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            layoutParams = this
                        }
                    }
                }
            }
        }

        // Widens the tile to the full screen width less 2.px.
        if (expandItem) {
            val windowManager =
                ContextCompat.getSystemService(binding.root.context, WindowManager::class.java)
            // From API 30 on, the width comes from the current window bounds. Older releases read
            // the default display's metrics. A null window manager leaves the width at 0 on either
            // path.
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager?.currentWindowMetrics?.bounds?.width() ?: 0
            } else {
                val metrics = DisplayMetrics()
                windowManager?.defaultDisplay?.getMetrics(metrics)
                metrics.widthPixels
            }
            // A width of 0 means no measurement was obtained, so the layout width is left
            // unchanged and an error is logged.
            if (screenWidth > 0) {
                // For example, with screenWidth 1080 and 2.px evaluating to 6, widthPx is 1074.
                val widthPx = screenWidth - 2.px.toInt()
                // If the root has no layout params yet, the width is not applied and nothing is
                // logged.
                binding.root.layoutParams?.let {
                    it.width = widthPx
                    binding.root.layoutParams = it
                }
            } else {
                Log.e("LayoutError", "Could not determine screen width for item expansion.")
            }
        }

        // Only the first space becomes a line break. "Studio Cycle Class" becomes "Studio\nCycle
        // Class", a name with no space is unchanged, and a null name leaves the title empty.
        if (Flavor.flavor == Flavor.crossroadfitness) binding.subNavItemTitle.text =
            departmentImage.departmentName?.replaceFirst(" ", "\n")
        else {
            binding.subNavItemTitle.text = departmentImage.departmentName
        }
        // Second pass: image source and scale. Every branch ends in exactly one image load.
        when (Flavor.flavor) {
            Flavor.mayfair -> {
                binding.subNavItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                when (departmentImage.departmentID) {
                    // Department 100 uses a bundled drawable with the banner flag. Every other
                    // department loads its URL with center-crop scaling.
                    100 -> binding.loadImage(imageResID = R.drawable.mayfair_virtual, hasBanner = true)
                    else -> binding.loadImage(imageUrl = departmentImage.imageURL)
                }
            }
            Flavor.fitnessformula, Flavor.marylandathleticclub -> {
                when (departmentImage.departmentID) {
                    // Without a department ID, the URL goes through loadImage, which falls back to
                    // the bundled drawable when the URL is null. Otherwise the URL goes to
                    // loadUrlCrop with 1f.
                    null -> {
                        binding.loadImage(imageUrl = departmentImage.imageURL)
                    }
                    else -> {
                        binding.subNavItemImage.loadUrlCrop(
                            departmentImage.imageURL,
                            1f
                        )
                    }
                }
            }
            // This runs after the layout switch. For flavors listed in both, CENTER_CROP replaces
            // the scale type set earlier, and the title's bottom padding is reset to 0.
            Flavor.ymcatulsa, Flavor.ymcaoldcolony, Flavor.ymcacentralny, Flavor.fitnessedge -> {
                binding.subNavItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                // Center the title vertically
                binding.subNavItemTitle.apply {
                    setPadding(
                        16.px.toInt(),
                        0,
                        0,
                        0
                    )
                    (layoutParams as RelativeLayout.LayoutParams).apply {
                        removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        layoutParams = this
                    }
                }

                binding.loadImage(imageUrl = departmentImage.imageURL)
            }
            else -> binding.loadImage(imageUrl = departmentImage.imageURL)
        }

        // The link depends on the compile-time network ID, so each build follows exactly one
        // branch. A null result disables clicks. The empty string returned for unmatched names is
        // not null, so those tiles stay clickable and pass an empty link.
        val link = when (BuildConfig.NETWORK_ID) {

            /**
             * Onelife
             */
            159 -> {
                // Exact name match picks the index 0 to 9 for departmentOneLife. Any other name,
                // or a null name, yields an empty link.
                when (departmentImage.departmentName) {
                    "All Classes" -> Links.departmentOneLife(
                        0,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Group Studio" -> Links.departmentOneLife(
                        1,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Mind + Body" -> Links.departmentOneLife(
                        2,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Cycle" -> Links.departmentOneLife(
                        3,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Strike Studio" -> Links.departmentOneLife(
                        4,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Zone 4" -> Links.departmentOneLife(
                        5,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Aquatics" -> Links.departmentOneLife(
                        6,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Personal Training" -> Links.departmentOneLife(
                        7,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Tennis & Racquet" -> Links.departmentOneLife(
                        8,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Onelife Anywhere" -> Links.departmentOneLife(
                        9,
                        favoriteOrganizationID,
                        appUserId
                    )
                    else -> ""
                }
            }

            /**
             * Onelife
             */
            89 -> {
                // Same mapping, but three names are matched with embedded line breaks, index 4 has
                // no entry, and one name returns the item's own departmentLink instead of a built
                // one.
                when (departmentImage.departmentName) {
                    "All Classes" -> Links.departmentOneLife(
                        0,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Group Studio" -> Links.departmentOneLife(
                        1,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Mind + Body" -> Links.departmentOneLife(
                        2,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Cycle" -> Links.departmentOneLife(
                        3,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Zone 4" -> Links.departmentOneLife(
                        5,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Aquatics" -> Links.departmentOneLife(
                        6,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Personal\nTraining" -> Links.departmentOneLife(
                        7,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Tennis &\nRacquet" -> Links.departmentOneLife(
                        8,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Onelife\nAnywhere" -> departmentImage.departmentLink
                    else -> ""
                }
            }
            1160 -> {
                // One named tile goes to vibeWithPros. Every other tile uses the first non-null of
                // departmentID, networkScheduleID and networkCategoryID. If all three are null,
                // the link is null and the tile is not clickable.
                if (departmentImage.departmentName == "Our Fitness Pros") Links.vibeWithPros(
                    appUserId,
                    favoriteOrganizationID,
                )
                else
                    (departmentImage.departmentID
                        ?: departmentImage.networkScheduleID
                        ?: departmentImage.networkCategoryID)?.let {
                        Links.department(
                            it,
                            favoriteOrganizationID,
                            appUserId
                        )
                    }
            }

            879 -> {
                when (departmentImage.departmentID) {
                    // Department 99 gets the program link built from the user ID alone. All others
                    // use the shared fallback.
                    99 -> {
                        Links.programSsh(appUserId)
                    }
                    else -> {
                        getDepartmentLink()
                    }
                }
            }

            /**
             * YMCA Austin
             */
            999 -> {
                // Exact name match picks index 1 to 5 for the builder. Unmatched names give an
                // empty link.
                when (departmentImage.departmentName) {
                    "Group Fitness" -> Links.departmentYMCAAustin(
                        1,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Gymnasium" -> Links.departmentYMCAAustin(
                        2,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Hot tub/Sauna" -> Links.departmentYMCAAustin(
                        3,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "YMCA360: Virtual Fitness" -> Links.departmentYMCAAustin(
                        4,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Recreational Swim" -> Links.departmentYMCAAustin(
                        5,
                        favoriteOrganizationID,
                        appUserId
                    )
                    else -> ""
                }
            }
            /**
             * YMCA Austin
             */

            /**
             * YMCA of The Greater Los Alamos
             */
            2317 -> {
                // Same five-index pattern as the branch above, with a different builder and one
                // different name at index 4.
                when (departmentImage.departmentName) {
                    "Group Fitness" -> Links.departmentYMCALosAlamos(
                        1,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Gymnasium" -> Links.departmentYMCALosAlamos(
                        2,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Hot tub/Sauna" -> Links.departmentYMCALosAlamos(
                        3,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "YMCA live" -> Links.departmentYMCALosAlamos(
                        4,
                        favoriteOrganizationID,
                        appUserId
                    )
                    "Recreational Swim" -> Links.departmentYMCALosAlamos(
                        5,
                        favoriteOrganizationID,
                        appUserId
                    )
                    else -> ""
                }
            }
            /**
             * YMCA of The Greater Los Alamos
             */
            /**
             * YMCA Boston
             */
            2252 -> {
                // Two department names map to fixed web addresses, the second with the
                // organization and user IDs as query parameters. All other names use the shared
                // fallback.
                when {
                    departmentImage.departmentName == "Personal Training" -> "https://club-site.example/personal-training/"
                    departmentImage.departmentName == "YMCA GO" ->
                        "https://app-portal.example/mobileclasses.aspx?n=2252&c=$favoriteOrganizationID&d=100&a=$appUserId"
                    else -> getDepartmentLink()
                }
            }
            /**
             * YMCA Boston
             */
            1078 -> null
            2311 -> {
                when (departmentImage.departmentID) {
                    // Departments 95 and 96 open Play Store pages, a search and an app listing.
                    // Others use the shared fallback.
                    95 -> "https://play.google.com/store/search?q=my%20zone&c=apps"
                    96 -> "https://play.google.com/store/apps/details?id=com.example.workoutapp"
                    else -> getDepartmentLink()
                }
            }
            /**
             * Healthtrax
             */
            287 -> {
                // This builder takes the user ID before the organization ID, unlike the other
                // builders called above. The last listed name maps to index 20, not 7.
                when (departmentImage.departmentName) {
                    "Group Fitness" -> Links.departmentHealthrax(
                        1,
                        appUserId,
                        favoriteOrganizationID
                    )
                    "TRAX Training" -> Links.departmentHealthrax(
                        2,
                        appUserId,
                        favoriteOrganizationID
                    )
                    "Aquatics" -> Links.departmentHealthrax(
                        3,
                        appUserId,
                        favoriteOrganizationID
                    )
                    "Kid ZONE" -> Links.departmentHealthrax(
                        4,
                        appUserId,
                        favoriteOrganizationID
                    )
                    "Court Sports" -> Links.departmentHealthrax(
                        5,
                        appUserId,
                        favoriteOrganizationID
                    )
                    "Special Events" -> Links.departmentHealthrax(
                        6,
                        appUserId,
                        favoriteOrganizationID
                    )
                    "Workout at Home" -> Links.departmentHealthrax(
                        20,
                        appUserId,
                        favoriteOrganizationID
                    )
                    else -> ""
                }
            }
            /**
             * Healthtrax
             */
            else -> getDepartmentLink()
        }

        // Clearing the listener when there is no link means a click handler left on this view by
        // an earlier bind does not fire for this item.
        if (link == null) binding.root.setOnClickListener(null)
        else binding.root.setOnClickListener {
            // Line breaks become spaces, so a stored "Personal\nTraining" is passed and compared
            // below as "Personal Training". A null name becomes an empty string.
            val name = departmentImage.departmentName.orEmpty().replace("\n", " ")
            // link is non-null inside this branch, so toString yields the same text.
            val programLink = link.toString()
            // The callback's networkID parameter is filled from departmentID, not from a network
            // field.
            val networkID = departmentImage.departmentID
            val departmentCategoryID = departmentImage.networkCategoryID
            val departmentScheduleID = departmentImage.networkScheduleID

            // The flag passed as hasNetworkExtras is decided per flavor from the normalized name.
            // The first group is true except for four names, the second is true except for one
            // name, the third is true for one name only, and all other flavors get false.
            val extraNetworks = when (Flavor.flavor) {
                Flavor.onelifegoogle -> {
                    name !in listOf(
                        "Personal Training",
                        "Tennis & Racquet",
                        "Virtual Fitness",
                        "Onelife Anywhere"
                    )
                }
                Flavor.wac, Flavor.mgic -> {
                    name != "Virtual Fitness"
                }
                Flavor.healthtrax -> {
                    name == "Workout at Home"
                }
                else -> false
            }

            onLinkClicked(
                name,
                programLink,
                networkID,
                departmentCategoryID,
                departmentScheduleID,
                extraNetworks
            )
        }
    }

    /**
     * Fallback link builder shared by most network branches. It returns null only when no ID can
     * be resolved, or when the network is 655 and the resolved ID is non-null but departmentID
     * itself is null; in that case the generic builder below still runs.
     */
    private fun getDepartmentLink(): String? {
        // Resolution order is departmentID, then networkScheduleID, then networkCategoryID. With
        // departmentID null, networkScheduleID 12 and networkCategoryID 3, the result is 12.
        val departmentID =
            departmentImage.departmentID ?: departmentImage.networkScheduleID
            ?: departmentImage.networkCategoryID
        // On network 116, IDs 4 and 5 get their own route names, but only when the ID came from
        // departmentID itself. A 4 resolved from the schedule fallback takes the plain
        // three-argument builder.
        var link: String?
        if (BuildConfig.NETWORK_ID == 116 &&
            departmentID != null
        ) link =
            if (departmentID == 4 && departmentImage.departmentID != null) Links.department(
                departmentID,
                favoriteOrganizationID,
                appUserId,
                "mobiletennis"
            ) else if (departmentID == 5 && departmentImage.departmentID != null) Links.department(
                departmentID,
                favoriteOrganizationID,
                appUserId,
                "MobileSquash"
            ) else
                Links.department(
                    departmentID,
                    favoriteOrganizationID,
                    appUserId
                )
        else if (BuildConfig.NETWORK_ID == 655 &&
            departmentID != null &&
            departmentImage.departmentID != null
        ) link = Links.departmentOntario(
            departmentID,
            appUserId,
            favoriteOrganizationID
        )
        else link =
            if (BuildConfig.NETWORK_ID == 78 && departmentID != null && departmentID == 23 && departmentImage.departmentID != null) {
                // On network 78, a real departmentID of 23 links to the member-service contact
                // page instead of a department.
                Links.contactMemberService()
            } else departmentID?.let {
                // Generic case: the resolved ID with the mobileclasses route, plus the raw
                // category and schedule IDs. For the example above, that is department(12, org,
                // user, "mobileclasses", 3, 12).
                Links.department(
                    it,
                    favoriteOrganizationID,
                    appUserId,
                    "mobileclasses",
                    departmentImage.networkCategoryID,
                    departmentImage.networkScheduleID
                )
            }
        return link
    }

    /**
     * A resource ID takes priority over a URL. With neither, the item's own bundled drawable is
     * used.
     */
    private fun ItemSubNavItemBinding.loadImage(
        imageUrl: String? = null,
        imageResID: Int? = null,
        hasBanner: Boolean = false
    ) {
        when {
            imageResID != null -> {
                subNavItemImage.loadDrawable(
                    imageResID,
                    hasBanner
                )
            }
            imageUrl == null -> {
                // When there is no URL and no resource ID, imageDrawable must be non-null, or the
                // non-null assertion throws.
                subNavItemImage.loadDrawable(departmentImage.imageDrawable!!)
            }
            else -> {
                // The hasBanner argument is ignored on the URL path. The banner here depends only
                // on the flavor and the department name.
                subNavItemImage.loadUrl(
                    imageUrl,
                    hasBanner = (Flavor.flavor == Flavor.cambridgegroup && departmentImage.departmentName != "Our Fitness Pros")
                )
            }
        }
    }

    /**
     * Always false, so diffing never matches this item to an earlier one and each list update
     * rebinds it.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    /**
     * Also always false, so content is never treated as unchanged.
     */
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

}
