/*
 * Shows and edits the signed-in user's account details, and it can run either standalone or inside
 * a pager. When the view is created, the stored user's id is used to fetch fresh details from
 * appService, which are kept in user before setupUI fills the form. setupUI also wires the save,
 * cancel and password listeners and changes the layout per Flavor. Each text watcher and the
 * password listener record edits in editList, and together they decide whether the save button is
 * visible. Saving sends the form through updateUser and, on "Success", stores the new password in
 * userPrefs.
 */
package com.selsalix.motionvibe.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.LoginService
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentAccountInfoNativeBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.attachProgressInterface

import io.reactivex.rxkotlin.addTo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AccountInfoFragment : BaseFragment<FragmentAccountInfoNativeBinding>() {
    private var isInViewPager: Boolean = false
    override var navigationSettings: NavigationSettings? = null
    var user: User? = null
    val loginService: LoginService by lazy {
        (requireActivity().application as App).loginService
    }

    companion object {
        const val IS_IN_PAGER = "isInPager"
        /**
         * Stores the pager flag in the arguments bundle so onCreate can read it back when the
         * fragment is recreated.
         */
        fun getInstance(isInPager: Boolean = false) =
            AccountInfoFragment().also { fragment ->
                fragment.arguments = Bundle().also { it.putBoolean(IS_IN_PAGER, isInPager) }
            }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentAccountInfoNativeBinding.inflate(inflater, container, false)

    override fun trackAnalytics() {
        analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.ACCOUNT_INFO,
                Analytics.ScreenClass.MA
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key counts as standalone, so the bottom navigation is shown.
        isInViewPager = arguments?.getBoolean(IS_IN_PAGER) ?: false
        if (isInViewPager.not()) (activity as MainActivity).showBottomNavigation(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no user is stored locally, nothing is fetched and the form stays empty apart from the
        // setupUI call below.
        User.get(requireContext())?.let { user ->
            appService.getUserInfoByAppUserId(user.appUserId)
                .attachProgressInterface(activity as ProgressInterface)
                .subscribe({ userFromFlow ->
                    this.user = userFromFlow
                    // A null memberId is sent as an empty string rather than skipping the tracking
                    // call.
                    analytics.trackUserMemberId(userFromFlow.memberId.orEmpty(), userFromFlow.appUserId.toString())
                    setupUI()
                }, { it.printStackTrace() })
                .addTo(disposable)
        }
        toolbarBinding?.toolbarFragmentTitle?.typeface = Typeface.DEFAULT_BOLD
        // The same EditText list is passed to every setupUI call, so each call adds a new watcher
        // to each of these three fields.
        eTList.addAll(
            listOf(
                binding.usernameET,
                binding.emailET,
                binding.phoneET
            )
        )
        // This call does nothing until user has been set, either by the fetch above or by an
        // earlier view of this fragment.
        setupUI()
        // Inside a pager the back arrow and the title text are hidden, because the pager host
        // provides its own navigation.
        binding.back.isVisible = isInViewPager.not()
        binding.accountInfoText.isVisible = isInViewPager.not()
        binding.back.setOnClickListener { (activity as MainActivity).onBackPressed() }
    }

    val eTList = mutableListOf<EditText>()
    private fun setupUI() {
        user?.let {
            with(binding) {
                firstNameET.setText("${it.firstName} ${it.lastName}")
                // Only the digits of the DOB are kept and read as epoch millis
                val filteredDateString = it.dob.toString().replace("[^0-9]".toRegex(), "")
                // The digits are parsed as epoch milliseconds. For example, "Date(1000)" becomes
                // "1000", which is one second after the epoch. A DOB with no digits gives an empty
                // string, and toLong throws on it.
                val date = Date(filteredDateString.toLong())
                val format = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
                // This MM/dd/yy string is sent unchanged as the DOB by updateUser.
                formattedDOB = format.format(date).toString()
                barcodeET.setText(it.memberId)
                saveEditBtn.setOnClickListener {
                    // If the password is unchanged, it is sent as is. A changed password must be
                    // non-empty and equal to the repeat field before any request is made.
                    if (passwordET.getText() != userPrefs.password) {
                        if (passwordET.getText().isEmpty() || passwordET.getText() != repeatPasswordET.getText()) {
                            Toast.makeText(
                                context,
                                R.string.signup_passwordsDontMatch,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            updateUser(passwordET.getText())
                        }
                    } else {
                        updateUser(passwordET.getText())
                    }
                }
                // For this flavor the editable fields give way to read-only text views, so labels
                // that were anchored to the hidden fields are re-anchored below.
                if (Flavor.flavor == Flavor.villasport) {
                    usernameET.isVisible = false
                    passwordET.isVisible = false
                    passwordETUnderline.isVisible = false
                    passwordLabel.isVisible = false
                    emailET.isVisible = false
                    phoneET.isVisible = false

                    usernameText.isVisible = true
                    usernameText.text = it.userName
                    emailText.isVisible = true
                    emailText.text = it.email


                    (phoneLabel.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = emailText.id
                        phoneLabel.layoutParams = this
                    }
                    // The phone label is shown only when there is a phone number to display.
                    phoneLabel.isVisible = it.phone.isNullOrEmpty().not()
                    (barcodeLabel.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = usernameText.id
                        barcodeLabel.layoutParams = this
                    }

                    phoneText.isVisible = true
                    phoneText.text = it.phone

                    (saveEditBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // -1 is ConstraintLayout's unset value, so it removes the button's
                        // top-to-bottom constraint.
                        topToBottom = -1
                        saveEditBtn.layoutParams = this
                    }

                    // Only when favoriteOrganizationID equals 1116 is the button shown with a new
                    // label and an empty click listener. That listener replaces the save handler
                    // above, so tapping it sends no update.
                    if (it.favoriteOrganizationID == 1116) {
                        saveEditBtn.isVisible = true
                        saveEditBtn.text = "Log in to refresh my account"
                        saveEditBtn.setOnClickListener {}
                        saveEditBtn.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                saveEditBtn.context,
                                R.color.colorPrimary
                            )
                        )
                    }
                } else {
                    usernameET.setText(it.userName)
                    // The password field is pre-filled from userPrefs, which is what
                    // handlePasswordListener and hideOrShowSaveBtn compare against later.
                    passwordET.setText(userPrefs.password.orEmpty())
                    if (Flavor.flavor == Flavor.fitnessformula) {
                        binding.saveEditBtn.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorCheckinButtonFFC
                                )
                            )
                    }
                }
                // Typing in the password field controls the repeat field and the save button.
                // Focus in either password field colors its own underline.
                passwordET.setListener(onPasswordChanged = { handlePasswordListener(it) },
                    onFocusChanged = { handleFocusChange(it, binding.passwordETUnderline) })
                repeatPasswordET.setListener(onPasswordChanged = {},
                    onFocusChanged = { handleFocusChange(it, binding.repeatPasswordUnderline) })
                emailET.setText(it.email)
                phoneET.setText(it.phone)
                cancelAccBtn.setOnClickListener {
                    (activity as MainActivity)
                        .navigateToOld(DeleteAccountFragment.getInstance())
                }
                eTList.forEach { eT ->
                    eT.addTextChangedListener(object : TextWatcher {
                        // The text is captured when the watcher is created, after the setText
                        // calls above, so any edit is compared with the loaded value. For example,
                        // editing "a@b" to "a@bc" adds the field to editList, and editing back to
                        // "a@b" removes it.
                        private val originalText = eT.text.toString()

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            this@AccountInfoFragment.hideOrShowSaveBtn(s.toString() != originalText, eT)
                        }
                    })
                }
            }
        }
    }

    /**
     * A focused field gets a colorCheckinButton underline, and an unfocused one gets white.
     */
    private fun handleFocusChange(it: Boolean, view: View) {
        view.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (it) R.color.colorCheckinButton else R.color.white
            )
        )
    }

    /**
     * Remains empty until setupUI runs with a loaded user, and updateUser sends whatever value it
     * holds at that point.
     */
    var formattedDOB = ""
    /**
     * Lists the fields whose text currently differs from the value captured by their watcher.
     */
    private var editList: MutableList<EditText> = mutableListOf()

    /**
     * The first and last names come from the loaded user, not from firstNameET, so edits to the
     * combined name field are not sent.
     */
    private fun updateUser(pw: String) {
        user?.let { user ->
            appService.updateUserDetails(
                user.appUserId,
                user.firstName.orEmpty(),
                user.lastName.orEmpty(),
                binding.usernameET.getText().toString(),
                pw,
                formattedDOB,
                binding.emailET.getText().toString(),
                binding.phoneET.getText().toString(),
                user.favoriteOrganizationID,
                user.memberId.toString()
            ).attachProgressInterface(activity as ProgressInterface)
                .subscribe({ list ->
                    if (list[0].value == "Success") {
                        Toast.makeText(context, "Your information was updated", Toast.LENGTH_SHORT)
                            .show()
                        binding.saveEditBtn.isVisible = false
                        // Both stored passwords are updated, so later comparisons treat the saved
                        // value as unchanged and the save button hides.
                        userPrefs.password = binding.passwordET.getText()
                        userPrefs.loginPassword = binding.passwordET.getText()
                    }
                }, {
                    // Errors are recorded to Crashlytics, and the user sees a generic toast.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                })
                .addTo(disposable)
        }
    }

    private fun handlePasswordListener(it: String) {
        with(binding) {
            // The repeat-password row is shown only while the typed password differs from the
            // stored one.
            repeatPasswordLabel.isVisible = it != userPrefs.password
            repeatPasswordUnderline.isVisible = it != userPrefs.password
            repeatPasswordET.isVisible = it != userPrefs.password
            // Taken together, these branches hide the button only when no field is edited and the
            // password matches the stored one. Every other combination shows it.
            if (editList.isEmpty() && it == userPrefs.password) {
                saveEditBtn.isVisible = false
            } else if (editList.isEmpty() && it != userPrefs.password) {
                saveEditBtn.isVisible = true
            } else if (editList.isNotEmpty() && it == userPrefs.password) {
                saveEditBtn.isVisible = true
            } else if (editList.isNotEmpty() && it != userPrefs.password) {
                saveEditBtn.isVisible = true
            }
        }
    }

    fun hideOrShowSaveBtn(shouldShow: Boolean, eT: EditText) {

        if (shouldShow) {
            editList.add(eT)
        } else {
            editList.remove(eT)
        }


        // Uses the same rule as handlePasswordListener, so a field edit and a password change each
        // keep the button visible on their own.
        binding.saveEditBtn.isVisible =
            !(editList.isEmpty() && binding.passwordET.getText() == userPrefs.password)

    }


    /**
     * Shows the bottom navigation again on the way out, whether or not this fragment was in a
     * pager.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).showBottomNavigation(true)
    }
}
