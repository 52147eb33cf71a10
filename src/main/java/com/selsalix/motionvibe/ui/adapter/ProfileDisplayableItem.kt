/*
 * Binds the home profile row. Each bind puts a new single-page pager adapter on the row's pager.
 * That adapter inflates a page showing a pending-schedule count, a time-of-day greeting built with
 * the user's first name, and the profile image. The item holds the user and the schedule list and
 * passes both to the adapter, so the page shows the list as it was at that bind.
 */
package com.selsalix.motionvibe.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ItemProfileBinding
import com.selsalix.motionvibe.databinding.PageProfileBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.addSpan
import com.selsalix.motionvibe.utils.getTimeOfDay
import com.selsalix.motionvibe.utils.TimeOfDay
import com.selsalix.motionvibe.utils.loadCircularDrawable

class ProfileDisplayableItem(private val user: User, var scheduleList: List<ScheduleItem>? = null) :
	DiffUtilDisplayableItem {

	/**
	 * Both comparisons answer false whatever the other item is, so this row never matches an
	 * earlier one.
	 */
	override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = false

	override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = false


	override fun getViewType(): ViewType = ViewType.PROFILE

	override fun bind(view: View) {
		val binding = ItemProfileBinding.bind(view)
		// A new adapter is built on every bind, so assigning scheduleList later changes nothing on
		// screen until the row is bound again.
		binding.profilePager.adapter =
			CarouselPagerAdapter(binding.root.context, user, scheduleList)
	}

	class CarouselPagerAdapter(
		val context: Context,
		private val user: User,
		private val scheduleList: List<ScheduleItem>?
	) : PagerAdapter() {
		/**
		 * Exactly one page, which is why instantiateItem ignores position.
		 */
		override fun getCount(): Int = 1

		override fun isViewFromObject(view: View, `object`: Any): Boolean {
			// The identity check works because instantiateItem returns the inflated root view
			// itself as the page key.
			return view === `object`
		}

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			// Inflate the layout resource that'll be returned
			val binding = PageProfileBinding.inflate(LayoutInflater.from(context), container, false)
			// The page is inflated without attaching it, so it must be added to the container
			// here, as PagerAdapter expects instantiateItem to do.
			container.addView(binding.root)
			val profileName = user.firstName
			// Today's Schedule
			binding.profileActivitiesPending.visibility =
				if (Flavor.flavor == Flavor.goldsmd) View.GONE else View.VISIBLE

			// The count text is set even when the flavor check above hides the view. A null or
			// empty list both use the no-activities string; otherwise the size is the format
			// argument, so three items pass 3.
			if (scheduleList.isNullOrEmpty()) {
				binding.profileActivitiesPending.text =
					context.getString(R.string.home_profile_noActivitiesPending)
			} else {
				binding.profileActivitiesPending.text =
					context.getString(R.string.home_profile_activitiesPending, scheduleList.size)
			}
			// Current Time of Day
			if (profileName == null) binding.profileGreeting.text = ""
			else {
				val timeOfDay = getTimeOfDay()
				// The when is an expression with no else, so every TimeOfDay value needs a branch
				// here.
				val timeGreeting = when (timeOfDay) {
					TimeOfDay.Morning -> context.getString(R.string.greeting_morning)
					TimeOfDay.Afternoon -> context.getString(R.string.greeting_afternoon)
					TimeOfDay.Evening -> {
						context.getString(R.string.greeting_evening)
					}
				}

				// The formatted greeting, the first name and a bold StyleSpan all go to addSpan.
				binding.profileGreeting.text = addSpan(
					context.getString(R.string.home_profile_greeting, timeGreeting, profileName),
					profileName,
					StyleSpan(Typeface.BOLD)
				)
			}

			// A null profile file name is passed on as an empty string.
			binding.profileImage.loadCircularDrawable(user.profileFileName ?: "")

			return binding.root
		}

		override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
			// Removes the view that instantiateItem added, cast back from the page key.
			container.removeView(view as View)
		}
	}
}
