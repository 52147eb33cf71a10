/*
 * Runs sign-up in two steps inside one fragment. First the member is looked up by barcode and last
 * name; then the root view's children are replaced by the username and password form. With the
 * reset flag set in the arguments, the new credentials are saved on the server and the member is
 * logged in before MainActivity starts. Otherwise a copy of the user carrying the credentials goes
 * to SignUp3Fragment. Errors show as toasts and are recorded in Crashlytics.
 */
package com.selsalix.motionvibe.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentSignUp2Binding
import com.selsalix.motionvibe.databinding.FragmentSignUpBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.utils.attachProgressInterface
import com.selsalix.motionvibe.utils.showDialogFragment

import io.reactivex.rxkotlin.addTo

/**
 * Sign-up, step 1: the member is found by the barcode and the last name; step 2 (FragmentSignUp2Binding): the new
 * username and password. Sign-up then goes on to the home club choice (SignUp3Fragment), which saves them all; the
 * password reset (isResetPassword) saves the new credentials at once and logs in.
 */
class SignUpFragment : BaseFragment<FragmentSignUpBinding>() {

    companion object {
        const val KEY_RESET_PASSWORD = "resetPassword"

        /**
         * isResetPassword defaults to false, the plain sign-up. The flag is kept in the arguments,
         * so it is still there after the fragment is re-created.
         */
        fun getInstance(isResetPassword: Boolean = false): SignUpFragment {
            return SignUpFragment().apply {
                arguments = Bundle().apply { putBoolean(KEY_RESET_PASSWORD, isResetPassword) }
            }
        }
    }

    /**
     * Lazy, so it is read on the first tap while the activity is attached; the cast throws if the
     * application isn't App.
     */
    private val loginService by lazy { (requireActivity().application as App).loginService }

    override val navigationSettings: Nothing? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSignUpBinding =
        FragmentSignUpBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signUpBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.signUpButton.setOnClickListener {
            // Barcode and last name are trimmed first. The progress interface is shown while the
            // lookup runs, and the user that is found moves the screen to step 2.
            User.signup(loginService, requireContext(), binding.signupBarcode.text.trim(), binding.signupLastName.text.trim())
                .attachProgressInterface(activity as ProgressInterface)
                .subscribe({ showCredentialsStep(it) }, {
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    FirebaseCrashlytics.getInstance().recordException(it)
                }).addTo(disposable)
        }
    }

    private fun showCredentialsStep(user: User) {
        val root = binding.root
        // The step 1 views are removed and step 2 is inflated straight into the same root. From
        // then on, binding still refers to that root, but its step 1 fields are no longer on
        // screen.
        root.removeAllViews()
        FragmentSignUp2Binding.inflate(layoutInflater, root, true).run {
            signupFirstName2.text = user.firstName
            // A user without a network username shows an empty field.
            signUpUsernameFound.text = user.networkUserName ?: ""
            signUpBack2nd.setOnClickListener { requireActivity().onBackPressed() }
            signUpButton.setOnClickListener {
                // Only the username is trimmed; the password is compared and sent as typed.
                val username = signupUsername.text.trim()
                val password = signupPassword.text
                // A mismatch is reported before the empty check, so different entries never reach
                // the empty-field message.
                if (password != signupPasswordRepeat.text) {
                    Toast.makeText(context, R.string.signup_passwordsDontMatch, Toast.LENGTH_SHORT).show()
                } else if (username.isEmpty() || password.isEmpty()) {
                    Toast.makeText(context, R.string.error_somethingWentWrong, Toast.LENGTH_SHORT).show()
                } else if (requireArguments().getBoolean(KEY_RESET_PASSWORD)) {
                    resetPassword(user, username, password)
                } else {
                    showDialogFragment(SignUp3Fragment.getInstance(withCredentials(user, username, password), username, password))
                }
            }
        }
        // Logged after step 2 is inflated, so trackAnalytics finds signupUsername and reports the
        // password-setup screen.
        trackAnalytics()
    }

    /** The member as SignUp3Fragment saves it: with the chosen username and password. */
    private fun withCredentials(user: User, username: String, password: String): User {
        // A round trip through a JSON tree yields a new User with the two properties set. Gson
        // drops names that User doesn't map, so these keys must match User's serialized names.
        val json = Gson().toJsonTree(user) as JsonObject
        json.addProperty("NetworkUserName", username)
        json.addProperty("Password", password)
        return Gson().fromJson(json, User::class.java)
    }

    private fun resetPassword(user: User, username: String, password: String) {
        // The answer counts as success when any item's value contains "Success", and the new
        // credentials then log in. Otherwise the exception carries the last item's value, or the
        // generic message when the answer is empty, and RxJava passes it to the error handler.
        user.updateInfo(appService, newUserName = username, newPassword = password)
            .flatMap { result ->
                if (result.any { it.value.contains("Success") }) User.login(loginService, requireContext(), username, password)
                else throw Exception(result.lastOrNull()?.value ?: getString(R.string.error_somethingWentWrong))
            }
            .attachProgressInterface(activity as ProgressInterface)
            .subscribe({
                // MainActivity starts only after the login with the new credentials succeeds.
                startActivity(Intent(context, MainActivity::class.java))
            }, {
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(it)
            }).addTo(disposable)
    }

    override fun trackAnalytics() {
        // Picks the screen by which step's views are present, since signupUsername exists only in
        // step 2.
        val screen = if (view?.findViewById<View>(R.id.signupUsername) != null) Analytics.ScreenName.SIGNUP_PASSWORD_SETUP
        else Analytics.ScreenName.SIGNUP_BARCODE
        analytics.trackEvent(Analytics.mAnalyticsEvent(screen, Analytics.ScreenClass.LA))
    }
}
