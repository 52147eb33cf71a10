/*
 * Password-reminder screen: the submit button sends the typed email to the app service, and the
 * reply picks one of two views. Success hides the form and repeats the email in a confirmation
 * panel. A non-matching reply or a stream error hides the title and sets the error text in the
 * subtitle. The subscription is added to the inherited disposable container.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.FragmentRemindPasswordBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.attachProgressInterface
import io.reactivex.rxkotlin.addTo

class RemindPasswordFragment : BaseFragment<FragmentRemindPasswordBinding>() {
    override val navigationSettings = NavigationSettings(
        title = R.string.forgotPassword_title,
        icon = R.drawable.ic_up_arrow
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRemindPasswordBinding = FragmentRemindPasswordBinding.inflate(
        inflater,
        container,
        false
    )

    override fun trackAnalytics() = analytics.trackEvent(
        Analytics.mAnalyticsEvent(
            Analytics.ScreenName.FORGOT_PASSWORD,
            Analytics.ScreenClass.LA
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.remindPasswordSubmit.setOnClickListener { remindPassword() }
    }

    private fun remindPassword() {
        // The progress interface comes from casting the host activity, so this screen must sit in
        // an activity implementing ProgressInterface, or the cast throws.
        appService.remindPassword(binding.remindPasswordEmail.text)
            .attachProgressInterface(activity as ProgressInterface)
            .subscribe({

                // Success means some entry's value contains the substring "Success"; a reply whose
                // only value is "Error", or an empty reply, falls through to showError.
                if (it.any { entry -> entry.value.contains("Success") }) {
                    showSuccess()
                } else {
                    showError()
                }

            }, {
                showError()
            }).addTo(disposable)
    }

    private fun showSuccess() {

        binding.remindPasswordForm.visibility = View.GONE
        binding.remindPasswordSuccess.visibility = View.VISIBLE
        binding.remindPasswordSuccessEmail.text = binding.remindPasswordEmail.text

    }

    private fun showError() {

        binding.remindPasswordTitle.visibility = View.GONE
        binding.remindPasswordSubtitle.setText(R.string.forgotPassword_error)

    }
}
