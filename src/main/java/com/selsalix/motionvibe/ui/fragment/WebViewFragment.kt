/*
 * Shows a web page in a WebView inside a fragment, set up by the URL, title and mode flags that
 * getInstance stores in the arguments bundle. The lazy fields read those arguments once.
 * navigationSettings turns the flags and the build flavor into toolbar and status bar colors and
 * an up icon. onViewCreated styles the toolbar, registers a back handler and configures the
 * WebView's progress views and page-finished callback before loading the URL. trackAnalytics picks
 * an event from the title, and onDestroyView shows the host activity's bottom navigation again.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.FragmentWebViewBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.checkConnectionAndLoadUrl
import com.selsalix.motionvibe.utils.getPx
import com.selsalix.motionvibe.utils.setStatusBar
import com.selsalix.motionvibe.utils.setup

class WebViewFragment : BaseFragment<FragmentWebViewBinding>() {

    /**
     * Read once on first access. Null when the arguments or the key are missing; onViewCreated
     * then falls back to an empty string both for the toolbar title and for the load call.
     */
    private val url: String? by lazy {
        arguments?.getString(KEY_URL)
    }
    /**
     * Null means the toolbar first shows the URL and is replaced by the page's own title when
     * loading finishes. Non-null titles stay fixed. The exact strings "My Activity", "Billing" and
     * "Activity" also select analytics events and WebView setups.
     */
    private val title: String? by lazy {
        arguments?.getString(KEY_TITLE)
    }
    /**
     * Defaults to false when no arguments were set, such as when the fragment was created without
     * getInstance.
     */
    private val hasDifferentToolbar: Boolean by lazy {
        arguments?.getBoolean(KEY_HAS_DIFFERENT_TOOLBAR) ?: false
    }
    /**
     * Defaults to false without arguments. When true, the toolbar styling in onViewCreated is
     * skipped, and the pager progress bar and background view are shown.
     */
    private val isInViewPager: Boolean by lazy {
        arguments?.getBoolean(KEY_IN_VIEW_PAGER) ?: false
    }

    /**
     * The branches are checked in order, so the view pager case wins over the different-toolbar
     * case. For example, isInViewPager = true with hasDifferentToolbar = true goes to the first
     * branch, and two flavors get null there. Each NavigationSettings call sets only some fields;
     * the rest keep the defaults of NavigationSettings.
     */
    override val navigationSettings: NavigationSettings? by lazy {
        when {
            isInViewPager -> when {
                Flavor.getFlavor() == Flavor.onelifegoogle || Flavor.getFlavor() == Flavor.fitnessformula -> null
                else -> NavigationSettings(
                    toolbarColor = R.color.nativeBlack,
                )
            }
            // Only reached outside a view pager. Each listed flavor gets its own status bar and
            // toolbar color, and every other flavor gets the closing else. Most branches pass
            // toolbarTextColor = -1, while one passes a color resource instead.
            hasDifferentToolbar -> when (Flavor.getFlavor()) {
                Flavor.onelifegoogle, Flavor.fitnessformula, Flavor.merritgoogle, Flavor.wac -> NavigationSettings(
                    statusBarColor = R.color.black,
                    toolbarColor = R.color.black,
                    toolbarTextColor = -1
                )
                Flavor.crossroadfitness -> NavigationSettings(
                    statusBarColor = R.color.accountFragmentBackground,
                    toolbarColor = R.color.accountFragmentBackground,
                    toolbarTextColor = -1
                )
                Flavor.ymcaaustin, Flavor.ymcainlandnw, Flavor.ymcafoothills, Flavor.ymcamerrimackvalley -> {
                    // A case-sensitive exact match. "My Activity" gets no up icon, and any other
                    // title, null included, gets the up arrow with the same colors.
                    if(title == "My Activity"){
                        NavigationSettings(
                            statusBarColor = R.color.homeHeaderCheckInColorYMCAAustin,
                            toolbarColor = R.color.homeHeaderCheckInColorYMCAAustin
                        )
                    }else{
                        NavigationSettings(
                            icon = R.drawable.ic_up_arrow,
                            statusBarColor = R.color.homeHeaderCheckInColorYMCAAustin,
                            toolbarColor = R.color.homeHeaderCheckInColorYMCAAustin
                        )
                    }

                }
                Flavor.copperunion -> NavigationSettings(
                    statusBarColor = R.color.copperunionBlue,
                    toolbarColor = R.color.copperunionBlue,
                    toolbarTextColor = -1
                )
                Flavor.cambridgegroup -> NavigationSettings(
                    statusBarColor = R.color.cambridgeBlue,
                    toolbarColor = R.color.cambridgeBlue,
                    toolbarTextColor = -1
                )
                Flavor.newmexicosportswellness, Flavor.coloradoathleticclub -> {
                    NavigationSettings(
                        statusBarColor = R.color.newMexicoColor,
                        toolbarColor = R.color.newMexicoColor,
                    )
                }
                Flavor.ymcaoldcolony, Flavor.ymcacentralny -> NavigationSettings(
                    statusBarColor = R.color.mainBottomNavColor,
                    toolbarColor = R.color.mainBottomNavColor,
                    toolbarTextColor = R.color.white
                )
                Flavor.ymcaboston -> NavigationSettings(
                    statusBarColor = R.color.bostonPurple,
                    toolbarColor = R.color.bostonPurple,
                    toolbarTextColor = -1
                )
                Flavor.marylandathleticclub -> NavigationSettings(
                    statusBarColor = R.color.colorCheckinButton,
                    toolbarColor = R.color.colorCheckinButton,
                    toolbarTextColor = -1
                )
                Flavor.villasport -> NavigationSettings(
                    statusBarColor = R.color.villaSportPurple,
                    toolbarColor = R.color.villaSportPurple,
                    toolbarTextColor = -1
                )
                Flavor.mgic -> NavigationSettings(
                    statusBarColor = R.color.mgicNavyBlue,
                    toolbarColor = R.color.mgicNavyBlue,
                    toolbarTextColor = -1
                )
                else -> NavigationSettings(
                    statusBarColor = R.color.mainBottomNavColor,
                    toolbarColor = R.color.mainBottomNavColor,
                    toolbarTextColor = -1
                )
            }
            else -> when (Flavor.getFlavor()) {
                // Plain launch with neither flag set. Most branches here set the up arrow icon.
                // The later branch for one flavor passes no icon, so it keeps the
                // NavigationSettings default.
                Flavor.fitnessformula, Flavor.merritgoogle, Flavor.wac -> NavigationSettings(
                    icon = R.drawable.ic_up_arrow,
                    toolbarColor = R.color.black,
                    statusBarColor = R.color.black,
                    toolbarTextColor = R.color.white
                )

                Flavor.ymcatulsa, Flavor.nasastarport -> NavigationSettings(
                    icon = R.drawable.ic_up_arrow,
                    toolbarColor = R.color.black,
                    statusBarColor = R.color.black,
                    toolbarTextColor = R.color.white
                )
                Flavor.ymcaboston -> NavigationSettings(
                    statusBarColor = R.color.bostonPurple,
                    toolbarColor = R.color.bostonPurple,
                    icon = R.drawable.ic_up_arrow,
                    toolbarTextColor = -1
                )
                Flavor.mgic -> NavigationSettings(
                    statusBarColor = R.color.mgicNavyBlue,
                    toolbarColor = R.color.mgicNavyBlue,
                    toolbarTextColor = -1
                )
                Flavor.ymcaoldcolony, Flavor.ymcacentralny -> NavigationSettings(
                    icon = R.drawable.ic_up_arrow,
                    toolbarColor = R.color.black,
                    statusBarColor = R.color.black,
                    toolbarTextColor = R.color.white
                )
                else -> NavigationSettings(
                    toolbarColor = R.color.colorPrimary,
                    icon = R.drawable.ic_up_arrow
                )
            }
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        /**
         * Private, unlike the other keys, so only getInstance writes this flag.
         */
        private const val KEY_HAS_DIFFERENT_TOOLBAR = "differentToolbar"
        const val KEY_IN_VIEW_PAGER = "isInViewPager"

        /**
         * Stores every parameter in a new Bundle even when it is at its default. A null title is
         * stored as null, so the lazy title reads back null and the page title is used instead.
         */
        fun getInstance(
            url: String,
            title: String?,
            differentToolbar: Boolean = false,
            isInViewPager: Boolean = false
        ): WebViewFragment {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            bundle.putString(KEY_TITLE, title)
            bundle.putBoolean(KEY_HAS_DIFFERENT_TOOLBAR, differentToolbar)
            bundle.putBoolean(KEY_IN_VIEW_PAGER, isInViewPager)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * attachToRoot is false, so the caller attaches the returned view to the container.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(inflater, container, false)
    }

    /**
     * The title checks come before the view-pager check. "My Activity" and "Billing" are therefore
     * tracked even inside a pager. Any other title is tracked as a web view event with the title
     * attached, but only outside a pager; inside a pager it logs nothing.
     */
    override fun trackAnalytics() {
        when {
            title == "My Activity" -> {
                analytics.trackEvent(Analytics.mAnalyticsEvent(
                    Analytics.ScreenName.MY_ACTIVITY,
                    Analytics.ScreenClass.MA
                ))
            }
            title == "Billing" -> {
                analytics.trackEvent(
                    Analytics.mAnalyticsEvent(
                        Analytics.ScreenName.BILLING_AND_PURCHASES_HISTORY,
                        Analytics.ScreenClass.MA
                    )
                )
            }
            !isInViewPager -> {
                analytics.trackEvent(Analytics.mAnalyticsEvent(
                    Analytics.ScreenName.WEB_VIEW,
                    Analytics.ScreenClass.MA
                ), title)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For these two flavors the status bar is set here directly on the window, apart from
        // navigationSettings. The pager case uses nativeBlack, matching the toolbar color
        // navigationSettings gives in that mode.
        if (Flavor.getFlavor() == Flavor.onelifegoogle || Flavor.getFlavor() == Flavor.wac) {
            // Assumes the host activity is MainActivity; any other host makes this cast throw
            // ClassCastException.
            val window = (activity as MainActivity).window
            val context = requireContext()
            if (isInViewPager) {
                window.setStatusBar(context, R.color.nativeBlack)
            } else {
                window.setStatusBar(context, R.color.black)
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling the callback before forwarding means the activity's back dispatch
                    // skips it and reaches the next handler or the default behavior. While it is
                    // still enabled, the forwarded call would route back into this same callback.
                    if (isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })

        with(binding) {
            // Toolbar styling applies only outside a view pager; pager pages go straight to the
            // WebView setup in the else branch.
            if (!isInViewPager) {
                when {
                    hasDifferentToolbar -> when (Flavor.getFlavor()) {
                        Flavor.onelifegoogle, Flavor.wac, Flavor.crossroadfitness, Flavor.copperunion, Flavor.newmexicosportswellness, Flavor.coloradoathleticclub,  Flavor.merritgoogle, Flavor.fitnessedge, Flavor.ironboundgym, Flavor.healthsport, Flavor.nasastarport, Flavor.marylandathleticclub, Flavor.villasport,Flavor.healthtrax, Flavor.mgic -> {
                            // Only this flavor group gets a black toolbar background and bottom
                            // padding of 8 converted through getPx.
                            toolbarBinding?.root?.setBackgroundColor(requireContext().getColor(R.color.black))

                            toolbarBinding?.toolbarFragmentTitle?.gravity = Gravity.START
                            toolbarBinding?.toolbarFragmentTitle?.gravity = Gravity.CENTER_VERTICAL
                            toolbarBinding?.toolbarFragmentTitle?.setTextAppearance(R.style.toolbarFragmentTitleText)
                            toolbarBinding?.toolbarFragmentTitle?.setPadding(0, 0, 0, getPx(8).toInt())
                        }
                        Flavor.ymcaaustin, Flavor.ymcainlandnw,  Flavor.cambridgegroup, Flavor.ymcafoothills, Flavor.ymcamerrimackvalley, Flavor.ymcaoldcolony, Flavor.ymcacentralny, Flavor.ymcaboston -> {
                            toolbarBinding?.toolbarFragmentTitle?.gravity = Gravity.START
                            toolbarBinding?.toolbarFragmentTitle?.gravity = Gravity.CENTER_VERTICAL
                            toolbarBinding?.toolbarFragmentTitle?.setTextAppearance(R.style.toolbarFragmentTitleText)
                        }
                        else -> {
                            toolbarBinding?.toolbarFragmentTitle?.gravity = Gravity.CENTER
                        }
                    }
                    else -> {
                        // The default branch paints the toolbar black for every flavor except
                        // these four, which keep the background they already have.
                        if(Flavor.getFlavor() != Flavor.marylandathleticclub && Flavor.getFlavor() != Flavor.ymcaoldcolony && Flavor.getFlavor() != Flavor.ymcacentralny && Flavor.getFlavor() != Flavor.ymcatulsa) {
                            toolbarBinding?.root?.setBackgroundColor(requireContext().getColor(R.color.black))
                        }

                        toolbarBinding?.toolbarFragmentTitle?.gravity = Gravity.START
                        toolbarBinding?.toolbarFragmentTitle?.gravity = Gravity.CENTER_VERTICAL
                        toolbarBinding?.toolbarFragmentTitle?.setTextAppearance(R.style.toolbarFragmentTitleText)
                    }
                }
            } else {
                // Inside a pager, this setup passes both progress views and the pager flag. A
                // second setup call follows below whatever the mode.
                with(webview) {
                    setup(
                        webviewProgress,
                        webViewViewPagerProgress,
                        isInViewPager = isInViewPager,
                        pageFinishedCallback = { _, title -> if (this@WebViewFragment.title == null) setToolbarTitle(title) else setToolbarTitle(this@WebViewFragment.title.toString()) })
                }
            }

            // Sets the toolbar title straight away, before any page loads. With title and url both
            // null it shows an empty string until the page-finished callback supplies a title.
            if (title == null) setToolbarTitle(url ?: "")
            else setToolbarTitle(title.toString())

            // The pager progress bar and the background view are each visible only inside a view
            // pager and gone otherwise.
            webViewViewPagerProgress.visibility = if (!isInViewPager) View.GONE else View.VISIBLE
            webViewBackground.visibility = if (isInViewPager) View.VISIBLE else View.GONE

            // Activity pages use the circular progress bar with no pager progress view. Embedded
            // zoom support is turned on for every flavor except one.
            if (title == "My Activity" || title == "Activity") {
                with(webview) {
                    val isOpenZoomVisible = Flavor.getFlavor() != Flavor.onelifegoogle
                    setup(
                        progressBar = webViewProgressCircular,
                        progressBarInViewPager = null,
                        needsEmbeddedZoomSupport = isOpenZoomVisible,
                        pageFinishedCallback = { _, title -> if (this@WebViewFragment.title == null) setToolbarTitle(title) else setToolbarTitle(this@WebViewFragment.title.toString()) })
                }
            } else {
                with(webview) {
                    setup(
                        progressBar = webviewProgress,
                        progressBarInViewPager = webViewViewPagerProgress,
                        webViewBackground = webViewBackground,
                        isInViewPager = isInViewPager,
                        pageFinishedCallback = { _, title -> if (this@WebViewFragment.title == null) setToolbarTitle(title) else setToolbarTitle(this@WebViewFragment.title.toString()) })
                }
            }
            // Called after setup, so the progress views and the page-finished callback are already
            // attached when loading starts. An empty string is passed when no URL was given.
            webview.checkConnectionAndLoadUrl(url ?: "")
            webview.settings.domStorageEnabled = true
            webview.settings.javaScriptEnabled = true

        }
    }

    /**
     * Shows the host's bottom navigation again when the view goes away. Like the window cast in
     * onViewCreated, this assumes the host is MainActivity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).showBottomNavigation(true)
    }
}
