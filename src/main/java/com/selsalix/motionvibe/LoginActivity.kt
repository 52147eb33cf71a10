/*
 * Runs the sign-in screen: it inflates the view binding, applies flavor-specific styling, wires
 * the buttons, and on start goes straight to MainActivity when a stored User and saved login
 * credentials already exist. A login request goes through User.login with the progress interface
 * attached; success saves the credentials in UserPreferences and opens MainActivity, while failure
 * returns the screen to the LOGIN state with a toast. The private state property controls what the
 * form and loading indicator show through its setter, so binding must be inflated before state is
 * first assigned. A club dropdown can lead to a second login layout set up by setupNewLoginUI.
 */
package com.selsalix.motionvibe

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.selsalix.motionvibe.Flavor.Companion.flavor
import com.selsalix.motionvibe.Flavor.copperminefitness
import com.selsalix.motionvibe.Flavor.fitnessformula
import com.selsalix.motionvibe.Flavor.goldsmd
import com.selsalix.motionvibe.Flavor.healthsport
import com.selsalix.motionvibe.Flavor.johnreed
import com.selsalix.motionvibe.Flavor.mayfair
import com.selsalix.motionvibe.Flavor.villasport
import com.selsalix.motionvibe.Flavor.ymcaacrc
import com.selsalix.motionvibe.api.LoginService
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ActivityLoginBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.fragment.RemindPasswordFragment
import com.selsalix.motionvibe.ui.fragment.SignUpFragment
import com.selsalix.motionvibe.utils.ConnectivityManager
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.UserPreferences
import com.selsalix.motionvibe.utils.attachProgressInterface
import com.selsalix.motionvibe.utils.isCurrentDateAfter
import com.selsalix.motionvibe.utils.logError
import com.selsalix.motionvibe.utils.px
import com.selsalix.motionvibe.utils.showDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

@AndroidEntryPoint(ClubActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var analytics: Analytics

    private val TAG = "Club Auth"
    /**
     * Lazy so the cast to App and the service lookup happen on the first login, not when the
     * activity is constructed; it assumes the application object is an App.
     */
    private val loginService: LoginService by lazy {
        (application as App).loginService
    }

    private lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var observedPreferences: ObservedPreferences

    /**
     * Lazy because the activity context is not ready for use until the activity is attached, so
     * this must not be touched in a field initializer path.
     */
    private val userPrefs: UserPreferences by lazy {
        UserPreferences(this)
    }

    /**
     * The leading empty string is the dropdown placeholder at index 0; the select button treats
     * that selection as "no club chosen".
     */
    private var villaSportClubList: List<String> = listOf("", "Beaverton", "Cinco ranch", "Colorado Springs", "Cypress", "Roseville", "San Jose", "The Woodlands")
    /**
     * Written by the dropdown's selection listener; the select button reads the spinner's
     * selectedItem directly instead of this value.
     */
    var selectedLocation: String = ""

    /**
     * The initializer stores LOGIN without running the setter, so onCreate assigns it again to
     * apply the LOGIN layout once binding exists.
     */
    private var state = LoginState.LOGIN
        set(value) {
            binding.run {
                // The backing field is stored before the views change, so onBackPressed sees the
                // new state even while the view updates are still running.
                field = value
                when (value) {
                    LoginState.LOGIN -> {
                        loadingIndicator.visibility = View.GONE
                        loginLoginContainer.visibility = View.VISIBLE
                        loginVersionContainer.visibility = View.GONE
                        loginVersion.visibility = View.GONE
                        loginBackButton.visibility = View.GONE
                        loginCantLogin.visibility = View.GONE
                        loginUsername.visibility = View.VISIBLE
                        loginPassword.visibility = View.VISIBLE
                        loginLogin.text = getString(R.string.login_loginButton)
                        if (flavor == fitnessformula) {
                            loginLogin.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.colorCheckinButton)
                        }
                        // The form is prefilled only when both a saved username and password
                        // exist; with only one of them, the fields keep whatever they already
                        // hold.
                        userPrefs.run {
                            if (username != null && password != null) {
                                binding.loginUsername.setText(username)
                                binding.loginPassword.setText(password)
                            }
                        }
                    }
                    // LOADING only hides the club picker and sign-up area and shows the indicator;
                    // the login container keeps its current visibility.
                    LoginState.LOADING -> {
                        loginSelectClubContainer.visibility = View.GONE
                        loadingIndicator.visibility = View.VISIBLE
                        loginSignUpContainer.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
        }


    /**
     * Puts the screen into club-selection mode: the old design and sign-up container are hidden,
     * the club picker is shown with the fixed list, and the sign-up button is restyled with
     * primary-colored tint and horizontal padding.
     */
    private fun setupVillaSportLogin() {
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.LOGIN_SELECT_CLUB, Analytics.ScreenClass.LA))
        binding.loginOldDesign.visibility = View.GONE
        binding.loginSignUpContainer.visibility = View.GONE
        binding.loginSelectClubContainer.visibility = View.VISIBLE
        setupDropdown(this.villaSportClubList)
        binding.loginSignupBottomText.text = getString(R.string.login_noAccount_new)
        binding.loginSignUp.text = getString(R.string.signup_signUp)
        binding.loginSignUp.background = ContextCompat.getDrawable(binding.loginSignUp.context, R.drawable.bg_dark_button_selector_2)
        binding.loginSignUp.backgroundTintList = ColorStateList.valueOf(getColor(R.color.colorPrimary))
        binding.loginSignUp.setPadding(12.px.toInt(), 0, 12.px.toInt(), 0)
    }

    /**
     * The adapter reuses the given list, so a spinner position maps directly to
     * organizations[position]; for example, position 0 gives the empty placeholder.
     */
    private fun setupDropdown(organizations: List<String>) {
        val adapter = ArrayAdapter(applicationContext, R.layout.item_spinner_mv, R.id.spinnerTitle, organizations)
        binding.loginClubDropdown.adapter = adapter
        // Tapping the hint forwards the click to the spinner so its selection popup opens.
        binding.dropdownHint.setOnClickListener {
            binding.loginClubDropdown.performClick()
        }
        binding.loginClubDropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedLocation = organizations[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.loginSelectClubBtn.setOnClickListener {
            val location = binding.loginClubDropdown.selectedItem
            when {
                // The selected item is compared with the empty placeholder, so leaving the first
                // entry chosen shows a toast and the screen stays as it is.
                location == "" -> Toast.makeText(application.applicationContext, "Select Your club", Toast.LENGTH_SHORT).show()
                location != "Beaverton" -> {
                    binding.loginSelectClubContainer.visibility = View.GONE
                    setupNewLoginUI()
                }
                else -> {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is inflated and set as the content view before state is assigned, because the
        // state setter reads binding and a lateinit binding would throw otherwise.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        state = LoginState.LOGIN

        binding.run {
            loginSignUpContainer.visibility = View.VISIBLE
            // The divider is treated as nullable here, so layouts that lack it are skipped without
            // error.
            loginDivider?.run {
                visibility = when (flavor) {
                    johnreed, copperminefitness, fitnessformula -> View.GONE
                    else -> View.VISIBLE
                }
            }
            loginVersion.text = getString(R.string.login_appVersion, "4.10.33")
            // OR-ing the underline flag keeps any paint flags already set on the view.
            loginSignUp.paintFlags = loginSignUp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            needHelpLoggingIn.setOnClickListener {
            }
            loginResetPassword.paintFlags = loginResetPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            if (flavor == mayfair) {
                loginResetPasswordContainer.visibility = View.VISIBLE
                loginSignUpContainer.setBackgroundColor(Color.parseColor("#435265"))
                loginResetPasswordContainer.setBackgroundColor(Color.parseColor("#435265"))
                loginLogin.run {
                    // textSize returns pixels, so the size is set in COMPLEX_UNIT_PX; for example,
                    // a 40px label becomes 52px.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1.3f)
                    letterSpacing = 0.15f
                    // The current typeface is passed so that only the bold style is added and the
                    // font family stays the same.
                    setTypeface(typeface, Typeface.BOLD)
                }
            }
            if (flavor == fitnessformula) {
                loginDivider.visibility = View.GONE
                loginSignupBottomText.text = getString(R.string.login_login_forgotPassword)
            }
            if (flavor == copperminefitness) {
                loginSignUpContainer.setOnClickListener {
                    showSignUp()
                }
            }

            if (flavor == ymcaacrc || flavor == goldsmd) {
                loginTeenCenterSignupContainer.visibility = View.VISIBLE
                loginTeenCenterSignUp.paintFlags = loginTeenCenterSignUp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
        // Listeners are attached after the flavor styling, so for the flavor checked in
        // setupListeners its text and click handler for needHelpLoggingIn replace the empty
        // handler set above.
        setupListeners()
    }

    private fun setupListeners() {
        binding.run {
            loginBackButton.setOnClickListener { onBackPressed() }
            loginSignUp.setOnClickListener { showSignUp() }
            // The login button hands the current field contents to login; no check for empty input
            // is made here.
            loginLogin.setOnClickListener { login(loginUsername.text, loginPassword.text) }
            loginCantLogin.setOnClickListener { showDialogFragment(RemindPasswordFragment()) }
            // The reset-password link opens SignUpFragment with the true flag, while the
            // can't-login link uses RemindPasswordFragment.
            loginResetPassword.setOnClickListener { showDialogFragment(SignUpFragment.getInstance(true)) }
        }
        // For this flavor, the help link and the new-account button open web pages through an
        // ACTION_VIEW intent instead of dialogs.
        if (flavor == healthsport) {

            binding.needHelpLoggingIn.apply {
                text = getString(R.string.login_forgotPassword)
                setOnClickListener {
                    Log.d("JORDAN", "CLICK")
                    navigateToWebView("https://members.example/forgot-password")
                }
            }
            binding.newAccountButton.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    navigateToWebView("https://members.example/member-portal/create-account")
                }
            }
        }
    }

    private fun showSignUp() {
        showDialogFragment(SignUpFragment.getInstance())
    }

    override fun onStart() {
        super.onStart()
        // User.get returns the stored user, or null when none is saved; with null, nothing happens
        // and the login form stays shown.
        var user = User.get(this)
        val homeClub: String? = observedPreferences.homeClub?.organizationName
        if (user != null) {

            // The home club name is sent as an analytics user property only when a user exists and
            // the club has a name.
            homeClub?.let {
                analytics.trackUserProperty(it)
            }

            if (flavor == villasport) {
                // After this date, organization 1116 users without a token must log in again
                if (!isCurrentDateAfter("04/11/2023") || (isCurrentDateAfter("04/11/2023") && user.favoriteOrganizationID != 1116) || userPrefs.isUsingToken) {
                    // Auto-start needs a positive appUserId plus both login credentials, which are
                    // written in login only after a successful sign-in with a nonzero id.
                    if (user.appUserId > 0 && userPrefs.loginUsername != null && userPrefs.loginPassword != null) {
                        startMainActivity()
                    }
                } else {
                    User.clear(this)
                    state = LoginState.LOGIN
                }
            } else {
                if (user.appUserId > 0 && userPrefs.loginUsername != null && userPrefs.loginPassword != null) {
                    startMainActivity()
                }
            }
        }
    }

    private fun login(username: String, password: String) {
        // The progress interface wraps the User.login stream; the subscription is added to
        // disposable2 so it can be disposed with the activity's other subscriptions.
        attachProgressInterface(User.login(loginService, this, username, password), this).subscribe({
            // The typed credentials are saved even when the returned user has no id, so the form
            // is prefilled with them next time.
            userPrefs.password = password
            userPrefs.username = username
            val user = User.get(this)
            // An appUserId of 0 counts as a failed login even though the request succeeded, so the
            // error toast is shown and the form is restored.
            if (user?.appUserId != null && user.appUserId != 0) {
                userPrefs.loginUsername = username
                userPrefs.loginPassword = password
                startMainActivity()

            } else {

                Toast.makeText(this, R.string.login_error, Toast.LENGTH_SHORT).show()
                state = LoginState.LOGIN
            }
        }, {
            state = LoginState.LOGIN
            // The error path picks its message by connectivity: offline gives the generic
            // check-connection text, otherwise the throwable's own message is shown; both cases
            // log the error.
            if (!ConnectivityManager().isNetworkAvailable(this)) {
                Toast.makeText(this, R.string.check_internet_connection, Toast.LENGTH_SHORT).show()
                logError(this, it)
            } else {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                logError(this, it)
            }
        }).addTo(disposable2)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another LOGIN screen event.
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.LOGIN, Analytics.ScreenClass.LA))
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Copies the extras of the intent that started this screen, so whatever MainActivity was
        // meant to receive still reaches it after the login step.
        intent.putExtras(getIntent())
        startActivity(intent)
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return here.
        finish()
    }

    private fun setupNewLoginUI() {
        binding.loginVersion.visibility = View.GONE
        binding.loginVersionContainer.visibility = View.GONE
        binding.loginOldDesign.visibility = View.GONE
        binding.loginLoginContainerNew.visibility = View.VISIBLE
        binding.loginSignupBottomText.text = getString(R.string.login_noAccount_new)
        binding.loginSignUp.text = getString(R.string.signup_signUp)
        binding.needHelpLoggingIn.setOnClickListener { }

        if (flavor == villasport) {
            // The cast assumes the button sits in a LinearLayout; reassigning layoutParams makes
            // the view lay itself out again with the 250.px width and centered gravity.
            binding.loginButtonNew.layoutParams.let {
                it as LinearLayout.LayoutParams
                it.width = 250.px.toInt()
                it.gravity = Gravity.CENTER_HORIZONTAL
                binding.loginButtonNew.layoutParams = it
            }
        }

        userPrefs.run {
            if (username != null && password != null) {
                binding.loginUsernameNew.setText(username)
                binding.loginPasswordNew.setText(password)
            }
        }
        binding.loginButtonNew.setOnClickListener { it ->
            login(binding.loginUsernameNew.text, binding.loginPasswordNew.text)
        }
    }

    private fun navigateToWebView(link: String) {
        // Opens the link with whatever app handles ACTION_VIEW for it, such as a browser, instead
        // of an in-app view.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }


    private enum class LoginState {
        LOGIN, LOADING
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onBackPressed() {
        // A dialog fragment on the back stack is popped first; only when nothing was popped and
        // the state is LOGIN does Back close the activity, so Back is ignored while loading.
        if (!supportFragmentManager.popBackStackImmediate()) if (state == LoginState.LOGIN) super.onBackPressed()
    }
}
