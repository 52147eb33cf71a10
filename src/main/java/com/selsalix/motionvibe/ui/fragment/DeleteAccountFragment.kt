/*
 * A screen of explanatory texts and a delete button. Pressing the button asks the server to delete
 * the stored user's account, with the host activity's progress shown meanwhile. A first reply
 * value of "Success" clears the saved login and user, ends the activity and opens the login
 * screen. Any other reply is shown as a toast, and errors are recorded in Crashlytics with a
 * generic toast.
 */
package com.selsalix.motionvibe.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.LoginActivity
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentDeleteAccountBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.attachProgressInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/** Deletes the member's account (reached from Account Info), then logs out to the login screen. */
class DeleteAccountFragment : BaseFragment<FragmentDeleteAccountBinding>() {

    override val navigationSettings: NavigationSettings? = null

    companion object {
        fun getInstance(): Fragment = DeleteAccountFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDeleteAccountBinding.inflate(inflater, container, false)

    override fun trackAnalytics() {
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.DELETE_ACCOUNT, Analytics.ScreenClass.MA))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            deleteTitle.text = "Delete account"
            desc1.text = "Deleting your account removes your profile, photo and app history."
            desc2.text = "Your reservations, check-ins and favorites in the app will no longer be available."
            desc3.text = "Your club membership itself is not canceled: please contact your club for that."
            desc4.text = "This cannot be undone."
            deleteBtn.setOnClickListener { deleteAccount() }
        }
    }

    private fun deleteAccount() {
        val user = User.get(requireContext()) ?: return
        // With no stored user, the button does nothing. The host activity is cast to
        // ProgressInterface, so it must implement it.
        appService.deleteAppUser(user.appUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .attachProgressInterface(activity as ProgressInterface)
            .subscribe({ list ->
                if (list.firstOrNull()?.value == "Success") {
                    // Success needs the first entry's value to be exactly "Success". An empty list
                    // shows the generic message, and any other value is shown as it is.
                    logout()
                } else {
                    Toast.makeText(context, list.firstOrNull()?.value ?: "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }, {
                // A failed request is recorded and shown only as a generic message; the account
                // and the stored data stay as they are.
                FirebaseCrashlytics.getInstance().recordException(it)
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
            })
            .addTo(disposable)
    }

    /** The account is gone on the server: forget the member here and go back to the login */
    private fun logout() {
        // Saved credentials and the stored user are both cleared before the login screen opens, so
        // nothing of the deleted member remains locally.
        userPrefs.loginPassword = null
        userPrefs.loginUsername = null
        User.clear(requireContext())
        // finish only schedules the activity's end, so the fragment is still attached for
        // startActivity on the next line.
        requireActivity().finish()
        startActivity(Intent(activity, LoginActivity::class.java))
    }
}
