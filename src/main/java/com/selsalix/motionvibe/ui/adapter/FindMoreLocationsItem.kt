/*
 * A list row for one club location that draws a brand-specific logo, the club's name, address,
 * hours and distance, and passes taps back through two callbacks supplied by the owner. Rows are
 * matched to each other by the club's organizationID, but isSameContent always returns false, so a
 * matched row is never treated as unchanged. bind first picks the logo styling from Flavor.flavor.
 * It then wires the click listeners, fills the text and sets visibility from isHomeClub, distance,
 * itemSelected and isFavoritedClub, all of which are read at bind time.
 */
package com.selsalix.motionvibe.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.databinding.ItemFindMoreLocationsHomeclubBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

/**
 * isFavoritedClub and itemSelected are mutable and only take effect on the next bind; the rest are
 * fixed. club may be null, in which case the text fields fall back as shown in bind and the
 * details button does nothing.
 */
data class FindMoreLocationsItem(
    val club: ClubDetailed?,
    val isHomeClub: Boolean,
    val distance: String,
    val distanceFloat: Float,
    var isFavoritedClub: Boolean = false,
    var itemSelected: Boolean = false,
    private val openClubDetails: (club: ClubDetailed) -> Unit,
    private val addToFavorites: (model: FindMoreLocationsItem) -> Unit

) : DiffUtilDisplayableItem {
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        // Matching is by organizationID alone, compared with safe calls. Two items whose clubs are
        // both null, or whose ids are both null, therefore count as the same item.
        return other is FindMoreLocationsItem && other.club?.organizationID == club?.organizationID
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        // Always false, so any pair that isSameItem matches is reported as changed content.
        return false
    }

    override fun getViewType(): ViewType {
        return ViewType.FIND_MORE_LOCATIONS_HOMECLUB
    }

    override fun bind(view: View) {
        val binding = ItemFindMoreLocationsHomeclubBinding.bind(view)
        // Each branch styles only locationInfoImageRound, except coloradoathleticclub, which also
        // recolors the title and home-club badge. Flavors without a branch hide the logo with
        // INVISIBLE, which keeps its layout space.
        when (Flavor.flavor) {
            Flavor.onelifegoogle -> {
                binding.locationInfoImageRound.apply {
                    setImageDrawable(binding.root.context?.getDrawable(R.drawable.ic_logo_nav))
                    setScaleType(ImageView.ScaleType.FIT_CENTER)
                }
            }
            Flavor.ymcainlandnw, Flavor.ymcafoothills, Flavor.ymcacentralny -> {
                binding.locationInfoImageRound.apply {
                    setImageDrawable(binding.root.context?.getDrawable(R.drawable.ic_logo_nav))
                    setImageTintList(
                        ColorStateList.valueOf(
                            binding.root.context.getColor(
                                R.color.ymcaAustinBlue
                            )
                        )
                    )
                    // The same 20, 20, 20, 20 content padding is repeated in most branches.
                    // onelifegoogle and fitnessedge set none.
                    setContentPadding(20, 20, 20, 20)
                }
            }
            Flavor.merritgoogle -> {
                binding.locationInfoImageRound.apply {
                    setImageDrawable(binding.root.context?.getDrawable(R.drawable.ic_merritt_logo_new))
                    setContentPadding(20, 20, 20, 20)
                }
            }
            Flavor.fitnessedge -> {
                binding.locationInfoImageRound.apply {
                    setScaleType(ImageView.ScaleType.FIT_CENTER)
                    setImageDrawable(binding.root.context?.getDrawable(R.drawable.ic_logo_splash))
                }
            }
            Flavor.p2pfitness, Flavor.fitnessformula -> {
                binding.locationInfoImageRound.apply {
                    setImageDrawable(binding.root.context?.getDrawable(R.drawable.ic_logo_nav))
                    setContentPadding(20, 20, 20, 20)
                }
            }
            Flavor.healthsport -> {
                binding.locationInfoImageRound.apply {
                    setScaleType(ImageView.ScaleType.FIT_CENTER)
                    setImageDrawable(binding.root.context?.getDrawable(R.drawable.ic_logo_nav))
                    setContentPadding(20, 20, 20, 20)
                }
            }
            Flavor.nasastarport -> {
                binding.locationInfoImageRound.apply {
                    // Inside apply, a bare context refers to locationInfoImageRound's own context,
                    // not binding.root's. It resolves the same resources either way.
                    setImageDrawable(context?.getDrawable(R.drawable.ic_logo_nav))
                    setScaleType(ImageView.ScaleType.FIT_CENTER)
                    setImageTintList(ColorStateList.valueOf(context.getColor(R.color.black)))
                    setContentPadding(20, 20, 20, 20)
                }
            }
            Flavor.villasport -> {
                binding.locationInfoImageRound.apply {
                    setImageDrawable(binding.root.context?.getDrawable(R.drawable.ic_logo_nav))
                    setScaleType(ImageView.ScaleType.FIT_CENTER)
                    setBackgroundColor(binding.root.context.getColor(R.color.villaSportPurple))
                    setContentPadding(20, 20, 20, 20)
                }
            }
            Flavor.ymcaboston -> {
                binding.locationInfoImageRound.apply {
                    setImageDrawable(binding.root.context?.getDrawable(R.drawable.ymca_boston_logo))
                    setContentPadding(20, 20, 20, 20)
                }
            }

            Flavor.wac -> {
                binding.locationInfoImageRound.apply {
                    setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                    setImageDrawable(context?.getDrawable(R.drawable.ic_logo_nav))
                    setImageTintList(ColorStateList.valueOf(context.getColor(R.color.colorCheckinButton)))
                    setContentPadding(20, 20, 20, 20)
                }
            }
            Flavor.ymcatulsa -> {
                binding.locationInfoImageRound.apply {
                    setImageDrawable(binding.root.context?.getDrawable(R.drawable.ic_logo_nav))
                    setImageTintList(
                        ColorStateList.valueOf(
                            binding.root.context.getColor(
                                R.color.colorCheckinButton
                            )
                        )
                    )
                    setContentPadding(20, 20, 20, 20)
                }
            }
            Flavor.newmexicosportswellness -> {
                binding.locationInfoImageRound.apply {
                    setImageDrawable(context?.getDrawable(R.drawable.ic_logo_nav))
                    setImageTintList(
                        ColorStateList.valueOf(
                            context.getColor(
                                R.color.ymcaAustinBlue
                            )
                        )
                    )
                    setScaleType(ImageView.ScaleType.FIT_CENTER)
                    setContentPadding(20, 20, 20, 20)
                }
            }
            Flavor.healthtrax -> {
                binding.locationInfoImageRound.apply {
                    setImageDrawable(context?.getDrawable(R.drawable.ic_healthtrax_diamond))
                    setImageTintList(ColorStateList.valueOf(context.getColor(R.color.colorCheckinButton)))
                    setContentPadding(20, 20, 20, 20)
                }
            }
            Flavor.coloradoathleticclub -> {
                binding.locationInfoImageRound.apply {
                    setImageDrawable(context?.getDrawable(R.drawable.ic_logo_nav))
                    setScaleType(ImageView.ScaleType.FIT_CENTER)
                    setImageTintList(ColorStateList.valueOf(context.getColor(R.color.newMexicoColor)))
                    setContentPadding(20, 20, 20, 20)
                }
                // This is the only flavor that recolors views beyond the logo. It uses
                // newMexicoColor for the logo tint, the city title text and the home-club badge
                // background.
                binding.locationInfoCityTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.newMexicoColor
                    )
                )
                binding.locationInfoHomeClub.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.newMexicoColor
                    )
                )
            }
            else -> {
                binding.locationInfoImageRound.apply {
                    visibility = View.INVISIBLE
                }
            }
        }

        binding.moreInfoButton.setOnClickListener {
            // The callback receives the non-null club, so a row with a null club ignores taps on
            // the details button.
            club?.let { club -> openClubDetails.invoke(club) }
        }

        binding.heart.setOnClickListener {
            // This passes the whole item rather than just the club, so the callback can read or
            // change isFavoritedClub and itemSelected before the row is rebound.
            addToFavorites.invoke(this@FindMoreLocationsItem)
        }

        // A null club or a null name shows as empty text instead of failing.
        binding.locationInfoCityTitle.text = club?.organizationName ?: ""
        binding.locationInfoAddress1.text = club?.address1 ?: ""
        // Built by string interpolation from city and zipcode, for example city "Austin" and
        // zipcode "78701" give "Austin, 78701".
        binding.locationInfoAddress2.text = "${club?.city}, ${club?.zipcode}"
        binding.openTodayHours.text = "OPEN TODAY: ${club?.hours}"

        // Home club and heart are mutually exclusive. For the home club, the heart is INVISIBLE,
        // so it keeps its space but cannot be tapped. Other clubs remove the badge with GONE and
        // show the heart.
        if (isHomeClub) {
            binding.locationInfoHomeClub.visibility = View.VISIBLE
            binding.heart.visibility = View.INVISIBLE
        } else {
            binding.locationInfoHomeClub.visibility = View.GONE
            binding.heart.visibility = View.VISIBLE
        }

        // An empty distance string hides the label with INVISIBLE, so the row layout does not
        // shift. The text is still assigned on the next line in both cases.
        binding.distanceToLocation.visibility = if (distance.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.distanceToLocation.text = distance

        // The selection marker uses GONE rather than INVISIBLE, so an unselected row takes no
        // space for it.
        binding.selected.visibility = if(itemSelected){
            View.VISIBLE
        }else{
            View.GONE
        }

        // The heart's state is drawn by swapping its background drawable. Toggling isFavoritedClub
        // changes the icon only after bind runs again.
        if (isFavoritedClub)
            binding.heart.setBackgroundResource(R.drawable.filled_heart)
        else
            binding.heart.setBackgroundResource(R.drawable.empty_heart)
    }
}
