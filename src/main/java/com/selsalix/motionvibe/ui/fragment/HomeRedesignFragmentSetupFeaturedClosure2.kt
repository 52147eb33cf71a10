/*
 * Same forwarding as HomeRedesignFragmentSetupFeaturedClosure: user id, type string and optional
 * numeric id go unchanged to onLinkClicked on the held fragment.
 */
package com.selsalix.motionvibe.ui.fragment

import androidx.fragment.app.Fragment
import com.selsalix.motionvibe.utils.onLinkClicked

internal class HomeRedesignFragmentSetupFeaturedClosure2(
    private val fragment: Fragment
) : (String, String, Int?) -> Unit {
    override fun invoke(userId: String, type: String, id: Int?) {
        fragment.onLinkClicked(userId, type, id)
    }
}
