/*
 * Final sign-up step: the new user picks one organization as home club, the choice is saved on the
 * user, and the app then logs in with the credentials from earlier steps and opens the main
 * screen. Arguments carry the user as JSON plus the username and password, and onCreate restores
 * them. onStart loads organizations, a check callback enables the button, and a button click runs
 * updateUser and then login. Every request shows progress through the host activity's
 * ProgressInterface and is added to disposable, so its lifetime follows the base fragment.
 */
package com.selsalix.motionvibe.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentSignUp3Binding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.CheckableClubDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.utils.attachProgressInterface

import io.reactivex.rxkotlin.addTo

class SignUp3Fragment : BaseFragment<FragmentSignUp3Binding>() {

    companion object {
        const val KEY_USER = "user"
        const val KEY_USERNAME = "username"
        const val KEY_PASSWORD = "password"

        /**
         * The user is stored as a Gson JSON string under KEY_USER. The keys written here must
         * match the ones read back in onCreate.
         */
        fun getInstance(user: User, newUsername: String, newPassword: String): SignUp3Fragment {
            return SignUp3Fragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_USER, Gson().toJson(user))
                    putString(KEY_USERNAME, newUsername)
                    putString(KEY_PASSWORD, newPassword)
                }
            }
        }
    }

    private val adapter = DelegateAdapter()

    private lateinit var user: User

    private lateinit var newUsername: String

    private lateinit var newPassword: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be built through getInstance. Without arguments requireArguments
        // throws, and a missing username or password fails on the !! checks.
        user = Gson().fromJson(
            requireArguments().getString(KEY_USER),
            User::class.java
        )
        newUsername = requireArguments().getString(KEY_USERNAME)!!
        newPassword = requireArguments().getString(KEY_PASSWORD)!!
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSignUp3Binding = FragmentSignUp3Binding.inflate(inflater, container, false)

    override val navigationSettings: Nothing? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signUpBack3rd.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The button stays disabled until onOrganizationChecked runs for some club.
        binding.signUpButton.isEnabled = false
        binding.signUpRecycler.adapter = adapter
        binding.signUpRecycler.layoutManager = LinearLayoutManager(context)
        (binding.signUpRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the screen returns to the foreground. The empty check keeps
        // the loaded list and the current selection from being reset.
        if (adapter.isEmpty()) {
            user.getOrganizations(appService)
                .attachProgressInterface(activity as ProgressInterface).subscribe(
                    {
                        // Every item starts unchecked and reports a check back through
                        // onOrganizationChecked.
                        adapter.updateItems(it.map {
                            CheckableClubDisplayableItem(
                                it,
                                false,
                                ::onOrganizationChecked
                            )
                        })
                    },
                    {
                        // A failure is only recorded, so the list stays empty and the button
                        // disabled. Because the adapter is still empty, the load is tried again on
                        // the next onStart.
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                ).addTo(disposable)
        }
    }

    /**
     * The click listener is replaced on every check, so the button always saves the most recently
     * checked club.
     */
    fun onOrganizationChecked(organization: Organization) {
        binding.signUpButton.isEnabled = true
        binding.signUpButton.setOnClickListener {
            updateUser(organization)
        }
        // Only the chosen club stays checked
        adapter.map { it as CheckableClubDisplayableItem }.forEachIndexed { index, it ->
            if (it.organization != organization) {
                val wasChecked = it.isItemChecked
                it.isItemChecked = false
                // Only items whose state actually changed are redrawn. For example, checking item
                // 2 while item 0 was checked refreshes index 0 alone.
                if (wasChecked) adapter.notifyItemChanged(index)
            }
        }
    }

    private fun updateUser(organization: Organization) {
        user.updateInfo(
            appService,
            newHomeClubId = organization.organizationID
        )
            .attachProgressInterface(activity as ProgressInterface)
            .subscribe(
                {
                    // Any entry whose value contains "Success" counts as a successful save.
                    // Otherwise the value of the last entry is shown as a toast and the user stays
                    // on this screen.
                    if (it.any { it.value.contains("Success") }) {
                        login()
                    } else {
                        showMessage(it.last())
                    }
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            ).addTo(disposable)
    }

    private fun login() {
        // Login uses the username and password passed in the arguments, not the user object. After
        // it completes, the stored user is read back through User[context].
        User.login((requireActivity().application as App).loginService, requireContext(), newUsername, newPassword)
            .attachProgressInterface(activity as ProgressInterface)
            .subscribe({
                val user = User[requireContext()]
                // A missing appUserId is treated as a failed login, and the user stays on this
                // screen.
                if (user?.appUserId == null) Toast.makeText(context, R.string.login_error , Toast.LENGTH_SHORT).show()
                else {
                    startActivity(Intent(context, MainActivity::class.java))
                }
            },{
                // A login error shows a different message from the missing-id case and is also
                // recorded.
                Toast.makeText(context, R.string.login_error_exists, Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(it)
            }).addTo(disposable)

    }

    private fun showMessage(it: IdValueResponse) {
        Toast.makeText(context, it.value, Toast.LENGTH_SHORT).show()
    }

    /**
     * Records a screen view for the club-selection step.
     */
    override fun trackAnalytics() {
        analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.SIGNUP_SELECT_CLUB,
                Analytics.ScreenClass.LA
            )
        )
    }
}
