/*
 * Helpers that show fragments over the activity's content view and route link clicks. The Fragment
 * versions cast their host activity and pass the work to the BaseActivity helper. That helper adds
 * or replaces the fragment in android.R.id.content, with optional animations and a back-stack
 * entry.
 */
package com.selsalix.motionvibe.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.selsalix.motionvibe.BaseActivity
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R

fun Fragment.showDialogFragment(
    fragment: Fragment,
    animationIn: Int? = R.anim.fade_in,
    animationOut: Int? = R.anim.fade_out,
    replace: Boolean = false,
    addToBackStack: Boolean = true
) {
    // This is a hard cast, so a host that is not a BaseActivity, or a detached fragment, throws.
    val fragmentManager = (activity as BaseActivity)
    fragmentManager.showDialogFragment(
        fragment,
        animationIn,
        animationOut,
        replace,
        addToBackStack
    )
}

fun Fragment.navigateTo(fragment: Fragment) {
    showDialogFragment(fragment)
    // A safe cast: with any other host, the fragment is still shown but the bottom navigation is
    // left as it is.
    val mainActivity = requireActivity() as? MainActivity
    mainActivity?.showBottomNavigation(false)
}

fun Fragment.onLinkClicked(title: String, link: String, departmentId: Int? = null){
    // Department 20 opens the link in an external viewer; every other id, including null, uses the
    // in-app web view and hides the bottom navigation.
    when(departmentId){
        20 -> {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        }
        else ->{
            val mainActivity = requireActivity() as? MainActivity
            mainActivity?.navigateToWebView(title, link)
            mainActivity?.showBottomNavigation(false)
        }
    }
}

fun BaseActivity.showDialogFragment(
    fragment: Fragment,
    animationIn: Int? = R.anim.fade_in,
    animationOut: Int? = R.anim.fade_out,
    replace: Boolean = false,
    addToBackStack: Boolean = true
) {
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    // Animations are set only when both are non-null; a null in either skips all four.
    if(animationIn != null && animationOut != null)
        transaction.setCustomAnimations(
            animationIn,
            animationOut,
            animationIn,
            animationOut
        )

    // Every entry gets the same fixed name string.
    if (addToBackStack) transaction.addToBackStack("javaClass")

    if(replace) transaction
        .replace(android.R.id.content, fragment)
        .commit()
    else transaction
        .add(android.R.id.content, fragment)
        .commit()

}
