/*
 * Shows the signed-in user's profile screen: a toolbar with the user's name and a menu, an
 * optional profile picture, and three tabs that each load a per-user page into one web view.
 * onCreate reads the go-to-account flag that getInstance stores in the arguments. onViewCreated
 * then styles the status bar, registers back handling, adjusts the views for the build flavor,
 * wires the tab clicks and clicks the starting tab in code. Tab and toolbar colors depend on the
 * flavor and, for cambridgegroup, on the home club's organization ID. Logging out clears the
 * stored credentials, calls the API and always returns to LoginActivity, whether the call succeeds
 * or fails.
 */
package com.selsalix.motionvibe.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BaseApp
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.LoginActivity
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.api.model.logOut
import com.selsalix.motionvibe.databinding.FragmentProfileBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.attachProgressInterface
import com.selsalix.motionvibe.utils.checkConnectionAndLoadUrl
import com.selsalix.motionvibe.utils.loadUrl
import com.selsalix.motionvibe.utils.setStatusBar
import com.selsalix.motionvibe.utils.setup
import io.reactivex.rxkotlin.addTo

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

	/**
	 * Set only in onCreate from the arguments; onViewCreated uses it to open the account tab first
	 * when true, otherwise the timeline tab.
	 */
	private var goToAccount = false

	override val navigationSettings: NavigationSettings? = null

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding {
		return FragmentProfileBinding.inflate(inflater, container, false)
	}

	override fun trackAnalytics() {
		analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.MY_ACCOUNT, Analytics.ScreenClass.MA))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// When the fragment was built without arguments rather than through getInstance,
		// goToAccount keeps its false default, so the timeline tab opens.
		arguments?.let { args ->
			goToAccount = args.getBoolean(KEY_GO_TO_ACCOUNT, false)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val context = requireContext()

		// Updating status bar color
		requireActivity().window.setStatusBar(context, ContextCompat.getColor(requireContext(), R.color.colorPrimary), false)

		// Re-sending the press to the activity after disabling lets the dispatcher pass it to the
		// next enabled handler or to the default back behaviour.
		val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
			override fun handleOnBackPressed() {
				if (isEnabled) {
					// Disable first so the activity's back handling doesn't land here again
					isEnabled = false
					this@ProfileFragment.requireActivity().onBackPressed()
				}
			}
		}
		// Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed, and
		// each new view registers its own enabled callback.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

		// For the listed flavors the achievement tab is hidden and the other two labels get a "MY
		// " prefix, so a string X reads "MY X"; every other flavor keeps the layout's labels and
		// all three tabs.
		when (Flavor.flavor) {
			Flavor.onelifegoogle,
			Flavor.shgoogle,
			Flavor.merritgoogle,
			Flavor.wac,
			Flavor.ymcahonolulu,
			Flavor.ymcaaustin,
			Flavor.ymcacincinnati,
			Flavor.transformationsfitness,
			Flavor.ymcaoldcolony,
			Flavor.ymcafoothills,
			Flavor.ymcamarshall,
			Flavor.ymcakeenefamily,
			Flavor.ymcainlandnw,
			Flavor.fitnessedge,
			Flavor.focusonfitness,
			Flavor.newmilford,
			Flavor.jccweinstein,
			Flavor.kohlsfitness,
			Flavor.rockcreek,
			Flavor.ironboundgym,
			Flavor.jccns,
			Flavor.ymcakalamazoo,
			Flavor.ymcamontclair,
			Flavor.ymcaracinefamily,
			Flavor.ymcaacrc,
			Flavor.ymcamankatofamily,
			Flavor.ymcahopkinsville,
			Flavor.ymcanorthwestern,
			Flavor.ymcahampshire,
			Flavor.ymcaglensfalls,
			Flavor.galterlifecenter,
			Flavor.ymcariverbrook,
			Flavor.ymcametronorth,
			Flavor.ymcanorthernrock,
			Flavor.nasastarport,
			Flavor.goldsbangor,
			Flavor.ymcawestportweston,
			Flavor.xtremefitnesssolutions,
			Flavor.ymcagallatinvalley,
			Flavor.yvibe,
			Flavor.cambridgegroup,
			Flavor.ymcabrbooking,
			Flavor.fitnessformula,
			Flavor.ymcamarshalltown,
			Flavor.ymcacapecod,
			Flavor.ymcablackhawk,
			Flavor.ymcalongbeach,
			Flavor.centeredfitness,
			Flavor.westlafayette,
			Flavor.newtowncc,
			Flavor.justmoveathletic,
			Flavor.johnreed,
			Flavor.ymcaboston,
			Flavor.balancegym,
			Flavor.ggorange,
			Flavor.headwaters,
			Flavor.copperminefitness,
			Flavor.ymcacentralny,
			Flavor.ymcatulsa -> {
				binding.profileAchievement.visibility = View.GONE
				binding.profileTimeline.text = "MY ${requireContext().getText(R.string.profile_timeline)}"
				binding.profileAccount.text = "MY ${requireContext().getText(R.string.profile_account)}"
			}
			else -> {}
		}

		// The hosting activity must implement ProgressInterface, because the plain as cast throws
		// otherwise; the same cast is repeated in logout.
		binding.profileWebView.setup(
			progressInterface = activity as ProgressInterface,
		)

		// With no stored user, nothing below runs: there is no toolbar title or menu, the tabs get
		// no listeners and the web view loads nothing.
		User.get(context)?.let { user ->
			setupToolbar(user)
			showOrHideProfilePicture(user)
			// Each tab builds its URL from the same appUserId and favoriteOrganizationID, loads it
			// after the connection check and then recolors the tabs through selectTab.
			binding.profileTimeline.setOnClickListener {
				binding.profileWebView.checkConnectionAndLoadUrl(Links.timeline(user.appUserId, user.favoriteOrganizationID))
				selectTab(it)
			}
			binding.profileAccount.setOnClickListener {
				binding.profileWebView.checkConnectionAndLoadUrl(Links.account(user.appUserId, user.favoriteOrganizationID))
				selectTab(it)
			}
			binding.profileAchievement.setOnClickListener {
				binding.profileWebView.checkConnectionAndLoadUrl(Links.achievement(user.appUserId, user.favoriteOrganizationID))
				selectTab(it)
			}
			// callOnClick runs the listener set above directly, so the first page loads and the
			// tab colors are applied without the user touching anything.
			if (goToAccount)
				binding.profileAccount.callOnClick()
			else binding.profileTimeline.callOnClick()
		}
	}

	/**
	 * The flavor list here matches the tab list in onViewCreated except that it drops merritgoogle
	 * and adds healthtrax and villasport; every other flavor shows the image and loads
	 * profileFileName, or an empty string when it is null.
	 */
	private fun showOrHideProfilePicture(user: User) {
		when (Flavor.flavor) {
			Flavor.onelifegoogle,
			Flavor.shgoogle,
			Flavor.wac,
			Flavor.ymcahonolulu,
			Flavor.ymcaaustin,
			Flavor.ymcacincinnati,
			Flavor.transformationsfitness,
			Flavor.ymcaoldcolony,
			Flavor.ymcafoothills,
			Flavor.ymcamarshall,
			Flavor.ymcakeenefamily,
			Flavor.ymcainlandnw,
			Flavor.fitnessedge,
			Flavor.focusonfitness,
			Flavor.newmilford,
			Flavor.jccweinstein,
			Flavor.kohlsfitness,
			Flavor.rockcreek,
			Flavor.ironboundgym,
			Flavor.jccns,
			Flavor.ymcakalamazoo,
			Flavor.ymcamontclair,
			Flavor.ymcaracinefamily,
			Flavor.ymcaacrc,
			Flavor.ymcamankatofamily,
			Flavor.ymcahopkinsville,
			Flavor.ymcanorthwestern,
			Flavor.ymcahampshire,
			Flavor.ymcaglensfalls,
			Flavor.galterlifecenter,
			Flavor.ymcariverbrook,
			Flavor.ymcametronorth,
			Flavor.ymcanorthernrock,
			Flavor.nasastarport,
			Flavor.goldsbangor,
			Flavor.ymcawestportweston,
			Flavor.xtremefitnesssolutions,
			Flavor.ymcagallatinvalley,
			Flavor.yvibe,
			Flavor.cambridgegroup,
			Flavor.ymcabrbooking,
			Flavor.fitnessformula,
			Flavor.ymcamarshalltown,
			Flavor.ymcacapecod,
			Flavor.ymcablackhawk,
			Flavor.ymcalongbeach,
			Flavor.centeredfitness,
			Flavor.westlafayette,
			Flavor.newtowncc,
			Flavor.justmoveathletic,
			Flavor.johnreed,
			Flavor.ymcaboston,
			Flavor.balancegym,
			Flavor.ggorange,
			Flavor.headwaters,
			Flavor.copperminefitness,
			Flavor.ymcacentralny,
			Flavor.ymcatulsa,
			Flavor.healthtrax,
			Flavor.villasport -> {
				binding.profileImage.visibility = View.GONE
			}
			else -> {
				binding.profileImage.visibility = View.VISIBLE
				binding.profileImage.loadUrl(user.profileFileName ?: "")
			}
		}
	}

	/**
	 * Works out one selected and one unselected color, then paints the clicked tab with the first
	 * and the other two with the second. For cambridgegroup with home club 1162 the selected color
	 * is #001030 and the others are #001747. An unknown or missing club falls back to black35 and
	 * black15. fitnessformula changes only the selected color.
	 */
	private fun selectTab(v: View) {

		val selectedColor = if (Flavor.flavor == Flavor.cambridgegroup) {
			// A null homeClub makes organizationID null, which matches no branch and takes the
			// else color.
			when ((requireActivity().application as BaseApp).observedPreferences.homeClub?.organizationID) {
				1161 -> {
					Color.parseColor("#210b04")
				}
				1162 -> {
					Color.parseColor("#001030")
				}
				1163 -> {
					Color.parseColor("#4c4d4e")
				}
				else -> ContextCompat.getColor(requireContext(), R.color.black35)
			}
		} else if (Flavor.flavor == Flavor.fitnessformula) {
			ContextCompat.getColor(requireContext(), R.color.colorCheckinButton)
		} else {
			ContextCompat.getColor(requireContext(), R.color.black35)
		}

		val otherTabColor = if (Flavor.flavor == Flavor.cambridgegroup) {
			when ((requireActivity().application as BaseApp).observedPreferences.homeClub?.organizationID) {
				1161 -> {
					Color.parseColor("#000000")
				}
				1162 -> {
					Color.parseColor("#001747")
				}
				1163 -> {
					Color.parseColor("#707171")
				}
				else -> ContextCompat.getColor(requireContext(), R.color.black15)
			}
		} else {
			ContextCompat.getColor(requireContext(), R.color.black15)
		}

		// A view that is none of the three tabs matches no branch, and all backgrounds stay as
		// they were.
		when (v) {
			binding.profileAchievement -> {
				binding.profileAchievement.setBackgroundColor(selectedColor)
				binding.profileTimeline.setBackgroundColor(otherTabColor)
				binding.profileAccount.setBackgroundColor(otherTabColor)
			}
			binding.profileTimeline -> {
				binding.profileAchievement.setBackgroundColor(otherTabColor)
				binding.profileTimeline.setBackgroundColor(selectedColor)
				binding.profileAccount.setBackgroundColor(otherTabColor)
			}
			binding.profileAccount -> {
				binding.profileAchievement.setBackgroundColor(otherTabColor)
				binding.profileTimeline.setBackgroundColor(otherTabColor)
				binding.profileAccount.setBackgroundColor(selectedColor)
			}
		}
	}

	/**
	 * Only cambridgegroup with organization 1161, 1162 or 1163 yields a color. Every other case
	 * gives null and leaves the toolbar, title and app bar with their theme colors.
	 */
	private fun setToolbarColor(){
		val primaryColor: Int? = if (Flavor.flavor == Flavor.cambridgegroup) {
			when ((requireActivity().application as BaseApp).observedPreferences.homeClub?.organizationID) {
				1161 -> {
					Color.parseColor("#8f3c1f")
				}
				1162 -> {
					Color.parseColor("#001f5f")
				}
				1163 -> {
					Color.parseColor("#A51E36")
				}
				else -> null
			}
		} else null

		primaryColor?.let {
			// White title text sits on the club color, and the app bar gets the same background so
			// the two bars read as one.
			binding.profileFragmentToolbar.setTitleTextColor(Color.WHITE)
			binding.profileFragmentToolbar.setBackgroundColor(it)
			binding.profileFragmentAppbarLayout.setBackgroundColor(primaryColor)
		}
	}

	private fun setupToolbar(user: User) {
		binding.profileFragmentToolbar.run {
			setNavigationIcon(R.drawable.ic_up_arrow)
			setToolbarColor()
			title = user.fullName
			// The up arrow goes through the activity's onBackPressed, so it reaches the callback
			// registered in onViewCreated just as the system back button does.
			setNavigationOnClickListener { requireActivity().onBackPressed() }
			inflateMenu(R.menu.menu_profile)
			setOnMenuItemClickListener {
				// Returning true marks the About and Logout items as handled; any other item
				// returns false and is left to other handlers.
				return@setOnMenuItemClickListener when (it.itemId) {
					R.id.profileMenuAbout -> {
						showAbout()
						true
					}
					R.id.profileMenuLogout -> {
						logout(user)
						true
					}
					else -> false
				}
			}
		}
	}

	@Suppress("DEPRECATION")
	private fun setStatusBarColor(color: Int) {
		val window = requireActivity().window
		// clear FLAG_TRANSLUCENT_STATUS flag:
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to the window
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		// With FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, the window paints the status bar with the
		// color assigned next, and this flag lets content lay out behind that bar.
		window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		window.statusBarColor = color
	}

	private fun logout(user: User) {
		// The saved credentials are cleared before the network call, so they are gone even if the
		// logout request fails.
		userPrefs.loginPassword=null
		userPrefs.loginUsername=null
		 // Both outcomes finish the current activity and open LoginActivity; a failure is also
		 // recorded in Crashlytics first. The subscription is added to the base fragment's
		 // disposable.
		 user.logOut(appService, requireContext())
			.attachProgressInterface(activity as ProgressInterface)
			.subscribe({
				requireActivity().finish()
				startActivity(Intent(activity, LoginActivity::class.java))
			}, {
				FirebaseCrashlytics.getInstance().recordException(it)
				requireActivity().finish()
				startActivity(Intent(activity, LoginActivity::class.java))
			})
			.addTo(disposable)
	}

	/**
	 * If the host is not a MainActivity, the as? cast yields null and the About item does nothing.
	 */
	private fun showAbout() {
		(requireActivity() as? MainActivity)?.navigateToOld(AboutUsFragment())
	}

	companion object {

		/**
		 * This is the argument key shared by getInstance, which writes the flag, and onCreate,
		 * which reads it back.
		 */
		val KEY_GO_TO_ACCOUNT = "GO_TO_ACCOUNT_KEY"

		/**
		 * The default of false opens the timeline tab; passing true opens the account tab first.
		 */
		fun getInstance(goToAccount: Boolean = false) = ProfileFragment().apply {
			arguments = Bundle().apply {
				putBoolean(KEY_GO_TO_ACCOUNT, goToAccount)
			}
		}
	}
}
