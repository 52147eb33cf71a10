package com.selsalix.motionvibe.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.selsalix.motionvibe.MemberInMainActivityTest
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemAccountLinkBinding
import com.selsalix.motionvibe.ui.fragment.AccountFragment
import com.selsalix.motionvibe.waitFor

/** A logged-in member in MainActivity against the backend stand-in, and the Account tab's links. */
abstract class AccountTestBase : MemberInMainActivityTest() {

    /** The Account item of the bottom navigation */
    protected fun openAccountTab(): AccountFragment {
        // Logging in comes first because the bottom navigation only exists once MainActivity is up
        // as a member.
        launchLoggedIn()
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.mainBottomNav)
            .selectedItemId = R.id.mainBottomNavAccount
        return waitFor { current() as? AccountFragment }
    }

    /** Clicks the Account tab's link with [title] and waits for the screen it opens */
    protected fun <T : Fragment> openLink(title: String, screen: Class<T>): T {
        // Reuses the Account tab when it is already the shown screen; with no controller yet, or
        // another screen shown, it logs in and selects the tab first.
        val account = controller?.let { current() as? AccountFragment } ?: openAccountTab()
        // Rows bind after the fragment appears, so this waits for one whose title matches exactly.
        // Only rows laid out as children are searched.
        val row = waitFor {
            account.binding.accountRecyclerView.children.firstOrNull {
                ItemAccountLinkBinding.bind(it).accountLinkItemTitle.text == title
            }
        }
        row.performClick()
        return waitFor { current()?.takeIf { screen.isInstance(it) }?.let { screen.cast(it) } }
    }

    protected fun current(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.mainContainer)


    /**
     * Collects the text of every TextView under the view, depth first in child order. Leaf views
     * of other kinds add nothing.
     */
    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
}
