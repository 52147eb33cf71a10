package com.selsalix.motionvibe.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updateLayoutParams
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ItemHomeHeaderBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.currentDateTime
import com.selsalix.motionvibe.utils.getPx
import com.selsalix.motionvibe.utils.setup
import com.selsalix.motionvibe.utils.setupMargin
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Home header list item; styles the check-in and vibe buttons per app flavor.
 */
class HomeHeaderDisplayableItem(val user: User, var favoriteOrganizationID: Int, private val appUserId: Int, private var currentlyShownTab: SubNavTab?,
                                private val onLinkClicked: (String, String, Int?, Int?, Int?, Boolean) -> Unit) : DiffUtilDisplayableItem {

    private fun bindCheckinButton(view: ItemHomeHeaderBinding) {
        view.homeHeaderCheckInNew.visibility = View.VISIBLE
        view.homeHeaderCheckIn.visibility = View.GONE
        var parms = (view.homeHeaderUsername.layoutParams as ConstraintLayout.LayoutParams).apply {
            endToStart = view.homeHeaderCheckInNew.id
        }
        view.homeHeaderUsername.layoutParams = parms
        when (Flavor.flavor) {
            Flavor.MISCELLANEOUS_LOCATION -> {
                val tint = when (favoriteOrganizationID) {
                    1161 -> Color.parseColor("#8f3c1f")
                    1162 -> Color.parseColor("#001f5f")
                    1163 -> Color.parseColor("#a51e36")
                    else -> null
                }
                tint?.let {
                    val colorStateList = ColorStateList.valueOf(it)
                    view.homeHeaderCheckIn.backgroundTintList = colorStateList
                    view.homeHeaderCheckInNew.backgroundTintList = colorStateList
                }
            }
            Flavor.HEALTHTRAX -> {
                val wrappedDrawable = DrawableCompat.wrap(view.homeHeaderCheckInNew.background)
                DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(view.root.context, R.color.healthtraxCheckinColor)
                )
            }
            Flavor.FFC -> {
                val wrappedDrawable = DrawableCompat.wrap(view.homeHeaderCheckInNew.background)
                DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(view.root.context, R.color.colorCheckinButtonFFC)
                )
            }
            Flavor.SMOOTHFIT_NEWTOWN -> {
                view.homeHeaderCheckIn.background.apply {
                    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(view.root.context, R.color.colorBrightRed),
                        BlendModeCompat.SRC_ATOP)
                }
            }
            Flavor.SPORTS_CLIPS, Flavor.BEAT_PARKINSONS_NOW -> {
                view.subNavRecyclerViewOverlay.visibility = View.GONE
            }
            Flavor.STUDIO_DIGIT -> {
                view.homeHeaderCheckInNew.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#7F000000"))
                view.homeHeaderCheckInNew.text = view.root.context.getString(R.string.home_header_checkInHyphen)
                view.homeHeaderCheckInNew.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 40.getPx().toInt()
                    width = 125.getPx().toInt()
                }
            }

            Flavor.CROSSROADS -> {
                val wrappedDrawable = DrawableCompat.wrap(view.homeHeaderCheckInNew.background)
                DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(view.root.context, R.color.crossroadCheckInButtonColor)
                )
                view.homeHeaderCheckInNew.setTextColor(ContextCompat.getColor(view.root.context, R.color.crossroadCheckInButtonTextColor))
            }
            Flavor.MINDBODY, Flavor.MINDBODY2, Flavor.MINDBODY3, Flavor.JAKES -> {
                view.homeHeaderCheckInNew.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 40.getPx().toInt()
                }
                view.homeHeaderCheckInNew.setupMargin(0, 0, 0, 2.getPx().toInt())
                view.homeHeaderCheckInNew.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#5c2e91"))
            }
            Flavor.FW_WELLNESS -> {
                view.homeHeaderCheckInNew.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 40.getPx().toInt()
                    width = 130.getPx().toInt()
                }
                view.homeHeaderCheckInNew.setupMargin(0, 0, 0, 2.getPx().toInt())
                view.homeHeaderCheckInNew.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#2376BC"))
            }
            Flavor.VISITNC -> {
                view.homeHeaderCheckInNew.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 40.getPx().toInt()
                    width = 175.getPx().toInt()
                }
                view.homeHeaderCheckInNew.setupMargin(0, 0, 0, 2.getPx().toInt())
            }
            Flavor.WEST_FUNG_FLEX -> {
                view.homeHeaderCheckInNew.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1F9DCB"))
                // Before a location's opening date the sub navigation stays disabled
                when (user.favoriteOrganizationID) {
                    2283 -> {
                        val openingDate = SimpleDateFormat("MM/dd/yyyy").parse("01/24/2022")
                        if (openingDate.after(currentDateTime)) {
                            view.homeUpdatedHeaderTodaysHours.text = view.root.context.getString(R.string.home_openingHV)
                            view.subNavRecyclerView.isEnabled = false
                            view.subNavRecyclerViewOverlay.visibility = View.VISIBLE
                        }
                        else {
                            view.homeUpdatedHeaderTodaysHours.text = view.root.context.getString(R.string.home_redesign_todaysHours)
                            view.subNavRecyclerView.isEnabled = true
                            view.subNavRecyclerViewOverlay.visibility = View.GONE
                        }
                    }
                    2284 -> {
                        val openingDate = SimpleDateFormat("MM/dd/yyyy").parse("01/10/2022")
                        if (openingDate.after(currentDateTime)) {
                            view.homeUpdatedHeaderTodaysHours.text = view.root.context.getString(R.string.home_openingFT)
                            view.subNavRecyclerView.isEnabled = false
                            view.subNavRecyclerViewOverlay.visibility = View.VISIBLE
                        }
                        else {
                            view.homeUpdatedHeaderTodaysHours.text = view.root.context.getString(R.string.home_redesign_todaysHours)
                            view.subNavRecyclerView.isEnabled = true
                            view.subNavRecyclerViewOverlay.visibility = View.GONE
                        }
                    }

                }
            }
            else -> {
                view.homeHeaderCheckIn.background.apply {
                    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(view.root.context, R.color.colorCheckinButton),
                            BlendModeCompat.SRC_ATOP)
                }
                view.homeHeaderCheckIn.setTextColor(ContextCompat.getColor(view.root.context, R.color.colorCheckinButtonText))
            }
        }
    }

    private fun bindVibeButton(view: ItemHomeHeaderBinding) {
        when (Flavor.flavor) {
            Flavor.MINDBODY, Flavor.MINDBODY2, Flavor.MINDBODY3, Flavor.THE_FIRM, Flavor.SM_BY_ERHYTHMOS, Flavor.SM_BY_ISHI, Flavor.SM_BY_YOGAREFINERY,
            Flavor.BLEVEL, Flavor.BEATPARKINSONSNOW, Flavor.ZEN_WELLNESS,
                Flavor.BMD_WORLDWIDE, Flavor.ONESHOT_POINT,  Flavor.ZOOM, Flavor.SWISCH_FITNESS, Flavor.DEADCENTER,
            Flavor.BEAT_PARKINSONS_NOW, Flavor.LA_FITNESS, Flavor.JOURNEY_TO_JOY, Flavor.BLENDWELL,
                Flavor.HOMMUS, Flavor.ORANGE_THEORY,
                Flavor.ALL_FAST_GYM, Flavor.VISITNC, Flavor.STUDIO_DIGIT, Flavor.WEST_FUNG_FLEX, Flavor.NEXT_WAVE, Flavor.STUDIO_ONE,
            Flavor.SMOOTHFIT_NEWTOWN, Flavor.FFC, Flavor.HEALTHTRAX, Flavor.JAKES,
                -> {
                view.subNavVibe.setOnClickListener {
                    onLinkClicked.invoke(
                            view.root.context.getString(R.string.home_subnav_vibe),
                            Links.vibeWithPros(user.appUserId,user.favoriteOrganizationID),
                            null, null, null, false
                    )
                }
            }
            Flavor.MISCELLANEOUS_LOCATION -> {
                view.subNavVibe.text = view.root.context.getString(R.string.home_link_whatsHot).toUpperCase(Locale.getDefault())
                view.subNavVibe.setOnClickListener {
                    onLinkClicked.invoke(
                            view.root.context.getString(R.string.home_link_whatsHot).toUpperCase(Locale.getDefault()),
                            Links.whatsHot(appUserId),
                            null, null, null, false
                    )
                }
            }
            Flavor.MAYFAIR -> {
                view.subNavVibe.text = "Club Rules".toUpperCase(Locale.getDefault())
                view.subNavVibe.setOnClickListener {
                    onLinkClicked.invoke(
                            "Club Rules",
                            Links.bookingRulesMayfair(),
                            null, null, null, false
                    )
                }
            }
            else -> {
                view.subNavVibe.setOnClickListener {
                    currentlyShownTab = SubNavTab.VIBE
                    syncTab(view)
                }
            }
        }
        view.subNavWebView.setup()
    }
}
