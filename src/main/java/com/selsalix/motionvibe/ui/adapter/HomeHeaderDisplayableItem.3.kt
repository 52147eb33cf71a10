package com.selsalix.motionvibe.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.databinding.ItemHomeHeaderBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.px
import com.selsalix.motionvibe.utils.setupMargin

class HomeHeaderDisplayableItem(
	private val onLinkClicked: (String, String, Int?, Int?, Int?, Boolean?) -> Unit,
	private val onClubMoreInfoCLicked: () -> Unit,
	private val onFindMoreLocationClicked: () -> Unit,
	private var clubHours: List<ClubHours>
	) : DiffUtilDisplayableItem {

	var favoriteOrganization: Organization? = null

	// Lays out the club card, location card and branch button for the current flavor
	// and wires up their click handlers.
	private fun setupClubInformationContainer(view: ItemHomeHeaderBinding) {
		favoriteOrganization?.let {
			view.homeUpdatedHeaderCardLocationTitle?.text = it.organizationName
		}

		view.homeUpdatedHeaderCard?.visibility = View.VISIBLE
		view.homeUpdatedHeaderLocationCard?.visibility = View.VISIBLE
		when (Flavor.flavor) {
			Flavor.healthtrax -> {
				view.homeUpdatedHeaderLocationsImage.setImageResource(R.drawable.ic_healthtrax_diamond)
				(view.homeUpdatedHeaderLocationsImage.context).getColor(R.color.white).let {
					view.homeUpdatedHeaderLocationsImage.imageTintList = ColorStateList.valueOf(it)
				}
				view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
				view.homeUpdatedHeaderCardLocationMoreInfoImage.visibility = View.VISIBLE
			}
			else -> {
				view.homeUpdatedHeaderLocationsImage.visibility =
						if (Flavor.flavor == Flavor.onelifegoogle)
							View.VISIBLE
						else
							View.GONE
			}
		}
		view.homeUpdatedHeaderCardLocationTitle.run {
			val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
			layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
			layoutParams.addRule(RelativeLayout.BELOW, R.id.homeUpdatedHeaderHomeClubIcon)
			layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
			this.layoutParams = layoutParams
			this.setupMargin(left = 8.px.toInt())
			this.setPadding(4.px.toInt(), 1.px.toInt(), 0, 0)
		}
		view.homeUpdatedHeaderHomeClubIcon.run {
			val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
			layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
			this.layoutParams = layoutParams
			this.background = null
			this.setupMargin(left = 16.px.toInt(), top = 8.px.toInt())
		}
		view.homeUpdatedHeaderCardLocationMoreInfo.run {
			visibility = View.GONE
		}
		view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
			val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
			layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
			this.layoutParams = layoutParams
			visibility = View.VISIBLE
			this.setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
			this.setPadding(0, 0, 0, 4.px.toInt())
		}
		when (Flavor.flavor) {

			Flavor.bswc, Flavor.radfitness, Flavor.txwomenscollege, Flavor.friedenscircle -> {
				view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
					visibility = View.VISIBLE
					imageTintList = ColorStateList.valueOf(Color.parseColor("#5c2e91"))
				}

				view.homeUpdatedHeaderLocationCard.run {
					visibility = View.GONE
				}
				view.homeHeaderFindMoreBranchesButton.run {
					visibility = View.VISIBLE
					backgroundTintList = ColorStateList.valueOf(Color.parseColor("#5c2e91"))
					setTextColor(this.context.getColor(R.color.homeHeaderCheckInColorYMCAAustin))
				}
				view.homeUpdatedHeaderCardLocationMoreInfo.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderCard.run {
					this.setupMargin(top = 15.px.toInt())
					background = ContextCompat.getDrawable(
							this.context,
							R.drawable.shape_rectange_not_rounded
					)
				}
				view.homeHeader100ClubContainer.run {
					this.setupMargin(top = 30.px.toInt())
				}
				view.homeUpdatedHeaderTodaysHours.run {
					text = this.context.getString(R.string.home_redesign_openToday)
					setPadding(8.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderClubHours.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
				}
				view.homeUpdatedHeaderCardLocationTitle.run {
					setTextColor(this.context.getColor(R.color.homeHeaderCheckInColorYMCAAustin))

					this.setupMargin(left = 16.px.toInt(), top = 8.px.toInt())

				}
				view.homeUpdatedHeaderHomeClubIcon.run {
					background = null
					text = this.context.getString(R.string.home_branch)
					setPadding(8.px.toInt(), 8.px.toInt(), 0, 0)

				}
				if (Flavor.flavor == Flavor.ymcamerrimackvalley) {
					view.homeUpdatedHeaderCard.run {
						backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
					}
					view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
						val params = this.layoutParams as RelativeLayout.LayoutParams
						params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
						layoutParams = params
						setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
					}
					view.homeUpdatedHeaderLocationCard.run {
						visibility = View.GONE
					}
					view.homeUpdatedHeaderCardLocationMoreInfo.run {
						visibility = View.GONE
					}
					view.homeHeaderFindMoreBranchesButton.run {
						visibility = View.GONE
					}
				}

			}
			Flavor.anytimechicago, Flavor.onelifegoogle, Flavor.mgic, Flavor.nasastarport -> {
				view.homeUpdatedHeaderLocationCard.visibility = View.GONE
				view.homeUpdatedHeaderCardLocationMoreInfoImage.visibility = View.VISIBLE
				view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
				view.homeHeaderFindMoreBranchesButton.visibility = View.VISIBLE
				view.homeHeaderGreeting.setupMargin(top = 64.px.toInt())
				view.homeHeaderCheckInNew.run {
					val params = this.layoutParams as ConstraintLayout.LayoutParams
					params.height = 40.px.toInt()
					params.width = 130.px.toInt()
					this.layoutParams = params
					this.setupMargin(bottom = 2.px.toInt())
				}

				if (Flavor.flavor == Flavor.onelifegoogle) {
					view.homeUpdatedHeaderCard.setupMargin(top = 16.px.toInt(), bottom = 10.px.toInt())
				} else {
					view.homeUpdatedHeaderCard.setupMargin(top = 30.px.toInt(), bottom = 10.px.toInt())
				}
				view.homeUpdatedHeaderTodaysHours.run {
					setPadding(8.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderClubHours.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
				}
				view.homeUpdatedHeaderCardLocationTitle.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 0)
				}
				view.homeUpdatedHeaderHomeClubIcon.run {
					setPadding(16.px.toInt(), 0, 0, 0)
				}

				if (Flavor.flavor == Flavor.mgic || Flavor.flavor == Flavor.nasastarport) {
					view.homeHeaderFindMoreBranchesButton.run {
						visibility = View.GONE
					}
				}
			}

			Flavor.bradley -> {
				view.homeUpdatedHeaderLocationCard.run {
					visibility = View.GONE
				}
				view.homeHeaderFindMoreBranchesButton.run {
					val params = this.layoutParams as RelativeLayout.LayoutParams
					params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.currentCapacity)
					this.layoutParams = params
					visibility = View.VISIBLE
				}
			}

			Flavor.pdx -> {
				view.homeHeaderImageBackground.setupMargin(top = -20.px.toInt())
				view.homeHeaderSolidColorBackground.visibility = View.GONE
				view.homeUpdatedHeaderLocationCard.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderCardLocationTitle.run {
					setTextColor(this.context.getColor(R.color.white))
					setupMargin(0.px.toInt(), 16.px.toInt())
				}
				view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
					visibility = View.VISIBLE
				}
				view.homeUpdatedHeaderHomeClubIcon.run {
					visibility = View.GONE
				}
				view.homeHeaderFindMoreBranchesButton.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderCardLocationMoreInfo.run {
					visibility = View.GONE
				}
				view.homeHeaderGreeting.setupMargin(top = 54.px.toInt())
				view.homeHeaderCheckInNew.run {
					val params = this.layoutParams as ConstraintLayout.LayoutParams
					params.height = 40.px.toInt()
					params.width = 125.px.toInt()
					this.layoutParams = params
					this.setupMargin(bottom = 2.px.toInt())
					this.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#000000"))
				}
				view.homeUpdatedHeaderCard.setupMargin(top = 16.px.toInt(), bottom = 10.px.toInt())
				view.homeUpdatedHeaderTodaysHours.run {
					setPadding(8.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderClubHours.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
				}
				view.homeUpdatedHeaderCardLocationTitle.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 0)
				}
				view.homeUpdatedHeaderHomeClubIcon.run {
					setPadding(16.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderGreeting.setupMargin(top = 8.px.toInt())
				view.subNavRecyclerViewOverlay.visibility = View.GONE
			}
			Flavor.gp -> {
				view.homeUpdatedHeaderLocationCard.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderCardLocationTitle.run {
					setTextColor(this.context.getColor(R.color.merritGreen))
					setupMargin(0.px.toInt(), 16.px.toInt())
				}
				view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
					visibility = View.VISIBLE
				}
				view.homeUpdatedHeaderHomeClubIcon.run {
					visibility = View.VISIBLE
				}
				view.homeUpdatedHeaderCardLocationMoreInfo.run {
					visibility = View.GONE
				}
				view.homeHeaderFindMoreBranchesButton.run {
					visibility = View.VISIBLE
				}
				view.homeHeaderCheckInNew.run {
					this.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#00AEC7"))
					val params = this.layoutParams as ConstraintLayout.LayoutParams
					params.height = 40.px.toInt()
					params.width = 125.px.toInt()
					this.layoutParams = params
					this.setupMargin(bottom = 2.px.toInt())
				}
				view.homeUpdatedHeaderCard.setupMargin(top = 16.px.toInt(), bottom = 10.px.toInt())
				view.homeUpdatedHeaderTodaysHours.run {
					setPadding(8.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderClubHours.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
				}
				view.homeHeaderGreeting.setupMargin(top = 8.px.toInt())
				view.subNavRecyclerViewOverlay.visibility = View.GONE
			}
			Flavor.certain -> {
				view.homeHeaderCheckInNew.run {
					val params = this.layoutParams
					params.height = 40.px.toInt()
					params.width = 115.px.toInt()
					this.layoutParams = params
				}
				view.homeUpdatedHeaderCard.setupMargin(top = 30.px.toInt(), bottom = 5.px.toInt())
				view.homeUpdatedHeaderTodaysHours.run {
					setPadding(8.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderClubHours.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
				}
				view.homeHeaderCheckInNew.setupMargin(bottom = 2.px.toInt())
				view.homeUpdatedHeaderCardLocationTitle.run {
					setPadding(8.px.toInt(), 8.px.toInt(), 8.px.toInt(), 0)
				}
				view.homeUpdatedHeaderHomeClubIcon.run {
					val params = this.layoutParams as RelativeLayout.LayoutParams
					params.addRule(RelativeLayout.ALIGN_PARENT_START)
					params.removeRule(RelativeLayout.ALIGN_PARENT_END)
					this.layoutParams = params
					background = null
					setPadding(16.px.toInt(), 0, 0, 0)
				}
				view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
					val params = this.layoutParams as RelativeLayout.LayoutParams
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
					this.layoutParams = params
					setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
					visibility = View.VISIBLE
					setOnClickListener { onClubMoreInfoCLicked() }
				}
				view.homeHeaderFindMoreBranchesButton.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderLocationCard.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderCardLocationMoreInfo.run {
					visibility = View.GONE
				}
			}

			Flavor.copperunion -> {
				view.homeUpdatedHeaderTodaysHours.text =
						view.root.context.getString(R.string.home_redesign_openToday)
				view.homeHeaderCheckInNew.run {
					visibility = View.GONE
				}
				view.homeHeaderCheckIn.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderCard.run {
					background = ContextCompat.getDrawable(
						this.context,
						R.drawable.shape_rectangle
					)
					backgroundTintList = null
					this.setupMargin(top = 30.px.toInt(), bottom = 30.px.toInt())
				}

				view.homeUpdatedHeaderTodaysHours.run {
					setPadding(8.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderClubHours.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
				}

				view.homeUpdatedHeaderCardLocationTitle.run {
					setTextColor(this.context.getColor(R.color.copperunionYellow))
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 0)
				}

				view.homeUpdatedHeaderLocationCard.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderHomeClubIcon.run {
					text =
							this.context.getString(R.string.account_homeLocation)
					val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
					layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
					this.layoutParams = layoutParams
					background = null
					setPadding(16.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderFindMoreBranchesButton.run {
					text = "BOOK A COURT"
					this.background = ContextCompat.getDrawable(
						this.context,
						R.drawable.button_copperunion_yellow
					)
					this.background.setTint(this.context.getColor(R.color.copperunionYellow))
					setTextColor(this.context.getColor(R.color.black))
					visibility = View.VISIBLE
					setOnClickListener {
						onLinkClicked("Book an Open Court",
									  "",
									  1,
									  null,
									  null,
									  false)
					}
				}
				view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
					val params = this.layoutParams as RelativeLayout.LayoutParams
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
					this.layoutParams = params
					setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
					imageTintList = ColorStateList.valueOf(
						context.getColor(R.color.copperunionBlue)
					)
					visibility = View.VISIBLE
					setOnClickListener { onClubMoreInfoCLicked() }
				}
				view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
				view.homeHeaderLogo.run {
					val params = this.layoutParams as ConstraintLayout.LayoutParams
					params.height = 300
					params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
					params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
					params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
					params.startToStart = ConstraintLayout.LayoutParams.UNSET
					layoutParams = params
				}
				view.homeHeaderGreeting.run {
					val params = this.layoutParams as ConstraintLayout.LayoutParams
					params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
					this.layoutParams = params
				}
				view.subNavRecyclerViewDividerTop.run {
					visibility = View.VISIBLE
				}
				view.subNavRecyclerViewDividerBottom.run {
					visibility = View.VISIBLE
				}
			}

			Flavor.ymcaaustin -> {
				view.homeHeaderFindMoreBranchesButton.run {
					visibility = View.VISIBLE
				}
				view.homeUpdatedHeaderCardLocationTitle.run {
					setTextColor(Color.WHITE)
				}
				view.homeUpdatedHeaderLocationCard.visibility = View.GONE
			}

			Flavor.villasport, Flavor.nmpafbcdarts, Flavor.southernvirginia -> {
				val checkInBackground = if (Flavor.flavor == Flavor.marylandathleticclub) {
					R.color.colorCheckinButton
				} else {
					R.color.newMexicoColor
				}
				view.homeUpdatedHeaderCard.run {
					backgroundTintList = ColorStateList.valueOf(
						ContextCompat.getColor(
							this.context,
							R.color.black50
						)
					)
				}
				view.homeUpdatedHeaderCard.run {
					setupMargin(bottom = 10.px.toInt())
				}
				view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
					val params = this.layoutParams as RelativeLayout.LayoutParams
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
					this.layoutParams = params
					setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
					visibility = View.VISIBLE
					setOnClickListener { onClubMoreInfoCLicked() }
				}
				view.homeUpdatedHeaderLocationCard.run {
					visibility = View.GONE
				}
				view.homeHeaderFindMoreBranchesButton.run {
					visibility =
							if (Flavor.flavor == Flavor.marylandathleticclub)
								View.GONE
							else
								View.VISIBLE
					this.setupMargin(bottom = 8.px.toInt(), right = 8.px.toInt())
				}
				view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
				view.homeUpdatedHeaderCard.run {
					setPadding(8.px.toInt(), 8.px.toInt(), 8.px.toInt(), 8.px.toInt())
					backgroundTintList = ColorStateList.valueOf(
						ContextCompat.getColor(
							this.context,
							R.color.black80
						)
					)
				}
				view.subNavClubMenu.run {
					visibility = View.GONE
				}
				view.subNavVibe.run {
					visibility = View.GONE
				}
				view.subNavIndicator.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderLocationsImage.visibility = View.GONE

				view.homeHeaderCheckInNew.let {
					it.background = ContextCompat.getDrawable(
						it.context,
						R.drawable.button_rounded_dark_grey
					)
					it.backgroundTintList = ColorStateList.valueOf(
						ContextCompat.getColor(
							it.context,
							checkInBackground
						)
					)
				}

				view.homeUpdatedHeaderCardLocationTitle.run {
					val params = this.layoutParams as RelativeLayout.LayoutParams
					params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
					params.removeRule(RelativeLayout.ALIGN_END)
					params.addRule(RelativeLayout.BELOW, R.id.homeUpdatedHeaderHomeClubIcon)
					this.layoutParams = params
					setPadding(0, 4.px.toInt(), 0, 0)
					this.setupMargin(bottom = 16.px.toInt())
					setTextColor(
						this.context.getColor(
							checkInBackground
						)
					)
				}

				view.homeHeaderTop.run {
					this.setupMargin(bottom = 16.px.toInt())
				}

				view.homeUpdatedHeaderTodaysHours.run {
					text = view.root.context.getString(R.string.home_redesign_openToday)
				}

				view.homeUpdatedHeaderHomeClubIcon.run {
					background = null
					val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
					layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
					layoutParams.removeRule(RelativeLayout.ALIGN_END)
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
					this.layoutParams = layoutParams
					setPadding(8.px.toInt(), 0, 0, 0)
					this.setupMargin(left = 16.px.toInt())

				}
				view.homeUpdatedHeaderCardLocationMoreInfo.run {
					val params = this.layoutParams as RelativeLayout.LayoutParams
					params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
					this.layoutParams = params
				}
			}

			Flavor.newmexico -> {

			}

			Flavor.aspire -> {
				view.homeUpdatedHeaderLocationCard.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderCardLocationTitle.run {
					setupMargin(0.px.toInt(), 8.px.toInt())
				}
				view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
					visibility = View.VISIBLE
				}
				view.homeUpdatedHeaderHomeClubIcon.run {
					visibility = View.VISIBLE
				}
				view.homeUpdatedHeaderCardLocationMoreInfo.run {
					visibility = View.GONE
				}
				view.homeHeaderFindMoreBranchesButton.run {
					visibility = View.VISIBLE
				}
				view.homeUpdatedHeaderCard.setupMargin(top = 16.px.toInt(), bottom = 10.px.toInt())
				view.homeUpdatedHeaderTodaysHours.run {
					setPadding(8.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderClubHours.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
				}
				view.homeHeaderGreeting.setupMargin(top = 8.px.toInt())
				view.subNavRecyclerViewOverlay.visibility = View.GONE
			}

			Flavor.simplyworkoutmindbody -> {
				DrawableCompat.setTint(
					DrawableCompat.wrap(view.homeHeaderCheckInNew.background),
					ContextCompat.getColor(view.root.context, R.color.villaSportPurple)
				)
				view.homeHeaderCheckInNew.text =
						view.homeHeaderCheckInNew.context.getString(R.string.home_header_checkInHyphen)

				view.homeHeaderCheckInNew.run {
					val params = this.layoutParams as ConstraintLayout.LayoutParams
					params.height = 40.px.toInt()
					params.width = 125.px.toInt()
					this.layoutParams = params
					this.setupMargin(bottom = 2.px.toInt())
				}

				view.homeHeaderTop.setupMargin(bottom = 0)

				view.homeUpdatedHeaderCard.run {
					setupMargin(top = 16.px.toInt(), bottom = 30.px.toInt())
					background.alpha = 70
				}

				view.homeUpdatedHeaderTodaysHours.run {
					setPadding(8.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderClubHours.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
				}

				view.homeUpdatedHeaderCardLocationTitle.run {
					val params = this.layoutParams as RelativeLayout.LayoutParams
					params.addRule(RelativeLayout.BELOW, R.id.homeUpdatedHeaderHomeClubIcon)
					this.layoutParams = params
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 0)
					setTextColor(this.context.getColor(R.color.white))
				}

				view.homeUpdatedHeaderLocationCard.run {
					visibility = View.GONE
				}

				view.homeUpdatedHeaderTodaysHours.run {
					text = view.root.context.getString(R.string.home_redesign_openToday)
				}

				view.homeUpdatedHeaderHomeClubIcon.run {
					val params = this.layoutParams as RelativeLayout.LayoutParams
					params.addRule(RelativeLayout.ALIGN_PARENT_START)
					params.removeRule(RelativeLayout.ALIGN_PARENT_END)
					this.layoutParams = params
					background = null
					setPadding(16.px.toInt(), 0, 0, 0)
				}

				view.homeHeaderFindMoreBranchesButton.run {
					visibility = View.VISIBLE
				}
			}

			Flavor.ymcaprovidence, Flavor.ymcacolumbus, Flavor.ymcasanitonio, Flavor.ymcafargoative -> {
				view.homeUpdatedHeaderCard.run {
					this.setupMargin(bottom = 10.px.toInt())
				}

				view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
					this.setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
				}
				view.homeUpdatedHeaderHomeClubIcon.run {
					text =
							view.root.context.getString(R.string.home_branch)
				}
				view.homeUpdatedHeaderLocationsTitle.run {
					text =
							view.root.context.getString(R.string.home_link_findMoreBranches_title)
				}
				view.subNavClubMenu.run {
					text =
							view.root.context.getString(R.string.home_subnav_branchMenu)
				}
				if (Flavor.flavor == Flavor.ymcatulsa) {
					view.homeHeaderFindMoreBranchesButton.run {
						visibility = View.VISIBLE
						text = this.context.getString(R.string.home_link_findMoreBranches_title)
					}
					view.homeUpdatedHeaderLocationCard.run {
						visibility = View.GONE
					}
				}
				if (Flavor.flavor == Flavor.ymcacentralny) {
					view.homeUpdatedHeaderLocationCard.run {
						visibility = View.GONE
					}
					view.homeUpdatedHeaderCard.run {
						setupMargin(bottom = 5.px.toInt(), top = 10)
					}
					view.homeHeaderFindMoreBranchesButton.run {
						text =
								this.context.getString(R.string.home_link_findMoreBranches_title)
						visibility = View.VISIBLE
					}
					view.homeUpdatedHeaderHomeClubIcon.run {
						text =
								this.context.getString(R.string.home_branch)
					}

					view.homeHeaderCheckInNew.run {
						this.backgroundTintList =
								ColorStateList.valueOf(Color.parseColor("#1F9DCB"))
					}
				}
				if (Flavor.flavor == Flavor.fitnessedge) {
					view.homeUpdatedHeaderLocationCard.visibility = View.GONE
					view.homeHeaderFindMoreBranchesButton.visibility = View.VISIBLE
				}
				view.homeUpdatedHeaderLocationCard.visibility = View.VISIBLE
				view.homeHeaderFindMoreBranchesButton.visibility = View.GONE
				view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
			}

			Flavor.delaware -> {
				view.homeUpdatedHeaderCard.run {
					setupMargin(bottom = 10.px.toInt(), top = 10.px.toInt())
				}

				view.homeHeaderCheckInNew.backgroundTintList =
						ColorStateList.valueOf(Color.parseColor("#0089d0"))
				view.homeUpdatedHeaderCardLocationTitle.run {
					setTextColor(ColorStateList.valueOf(Color.parseColor("#92278f")))
				}
				view.homeUpdatedHeaderCardLocationMoreInfoImage.setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
				view.homeUpdatedHeaderLocationCard.visibility = View.GONE
				view.homeHeaderFindMoreBranchesButton.visibility = View.VISIBLE
				view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
			}

			Flavor.sandperhot -> {
				view.homeHeaderCheckInNew.run {
					val params = this.layoutParams as RelativeLayout.LayoutParams
					params.height = 40.px.toInt()
					this.layoutParams = params
					this.setupMargin(bottom = 2.px.toInt())
				}
				view.homeUpdatedHeaderCard.run {
					setupMargin(top = 30.px.toInt(), bottom = 30.px.toInt())
				}

				view.homeUpdatedHeaderTodaysHours.run {
					setPadding(8.px.toInt(), 0, 0, 0)
				}
				view.homeHeaderClubHours.run {
					setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
				}

				view.homeUpdatedHeaderCardLocationTitle.run {
					visibility = View.GONE
				}

				view.homeUpdatedHeaderLocationCard.run {
					visibility = View.GONE
				}

				view.homeUpdatedHeaderHomeClubIcon.run {
					visibility = View.GONE
				}
				view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
					visibility = View.VISIBLE
				}
				view.homeUpdatedHeaderCardLocationMoreInfo.run {
					visibility = View.GONE
				}
			}
		}

		view.homeUpdatedHeaderCardLocationMoreInfoImage.setOnClickListener {
			onClubMoreInfoCLicked()
		}
		view.homeUpdatedHeaderCardLocationMoreInfo.setOnClickListener {
			onClubMoreInfoCLicked()
		}

		view.homeUpdatedHeaderLocationCard.setOnClickListener {
			onFindMoreLocationClicked()
		}

		view.homeHeaderFindMoreBranchesButton.setOnClickListener {
			onFindMoreLocationClicked()
		}

		setupClubHours(clubHours = clubHours, view = view)

		when (Flavor.flavor) {
			Flavor.bswc,
			Flavor.txwomenscollege,
			Flavor.radfitness -> {
				view.homeUpdatedHeaderCard.run {
					backgroundTintList = ColorStateList.valueOf(Color.WHITE)
				}
				view.homeUpdatedHeaderLocationCard.run {
					backgroundTintList = ColorStateList.valueOf(Color.WHITE)
				}
			}
			null -> {

			}
			else -> {

			}
		}

		when (Flavor.flavor) {
			Flavor.ymcasandiego -> {
				view.homeHeaderButtonLayout?.visibility = View.GONE
			}
			Flavor.bradley -> {
				view.currentCapacity?.run {
					this.visibility =
							if (favoriteOrganization?.checkinCount == null) View.GONE else View.VISIBLE
					this.text = "Current Capacity: ${favoriteOrganization?.checkinCount}%"
				}
			}
			else -> {

			}
		}

	}

}
