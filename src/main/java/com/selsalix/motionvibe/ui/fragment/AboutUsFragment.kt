/*
 * Shows the about screen. It sets a black status bar and picks one text colour for the name,
 * version and app labels, either from the build flavour or from the splash image's palette. It
 * then fills in the name and version, and on leaving the view it shows the host activity's bottom
 * navigation again.
 */
package com.selsalix.motionvibe.ui.fragment

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.palette.graphics.Palette
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.FragmentAboutUsBinding
import com.selsalix.motionvibe.firebase.Analytics.ScreenClass
import com.selsalix.motionvibe.firebase.Analytics.ScreenName
import com.selsalix.motionvibe.firebase.Analytics.mAnalyticsEvent
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.setStatusBar

/**
 * this fragment display information about MA
 */
class AboutUsFragment : BaseFragment<FragmentAboutUsBinding>() {

    override val navigationSettings: NavigationSettings = NavigationSettings(
        title = R.string.about,
        icon = R.drawable.ic_up_arrow,
        toolbarColor = R.color.colorPrimary
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAboutUsBinding {
        return FragmentAboutUsBinding.inflate(
            inflater, container,
            false
        )
    }

    override fun trackAnalytics() {
        analytics.trackEvent(
            mAnalyticsEvent(
                screenName = ScreenName.ABOUT_US, screenClass = ScreenClass.MA
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.setStatusBar(requireContext(), R.color.nativeBlack)

        // The three named flavours get a fixed colour, and every other flavour derives the colour
        // from the splash drawable.
        val textColor = when (Flavor.flavor) {
            Flavor.mossa -> Color.WHITE
            Flavor.transformationsfitness -> Color.BLACK
            Flavor.balancegym -> Color.WHITE
            else -> {
                // Decodes the whole splash bitmap and runs palette extraction synchronously inside
                // this lifecycle callback.
                val bitmap =
                    BitmapFactory.decodeResource(requireContext().resources, R.drawable.bg_splash)
                val palette = Palette.Builder(bitmap).generate()

                val vibrantColor = palette.vibrantSwatch
                // A light title text colour on the vibrant swatch gives black text. A missing
                // vibrant swatch or a dark title text colour gives white.
                if (vibrantColor != null && !isColorDark(vibrantColor.titleTextColor)) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
            }
        }

        binding.aboutAppName.setTextColor(textColor)
        binding.aboutVersion.setTextColor(textColor)
        binding.aboutMotionVibe.setTextColor(textColor)


        binding.aboutAppName.text = getString(R.string.app_name)
        binding.aboutVersion.text = getString(R.string.login_appVersion, "4.10.33")
    }

    /**
     * The cast throws ClassCastException if the host activity is not MainActivity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).showBottomNavigation(true)
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114 to get a luma from 0 to 255, then
     * inverts it to a 0–1 darkness. For example, grey 127 gives 1 − 127/255 ≈ 0.502, which is
     * dark, while grey 128 gives ≈ 0.498, which is light.
     */
    private fun isColorDark(color: Int): Boolean {
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
            color
        )) / 255
        return darkness >= 0.5
    }
}
