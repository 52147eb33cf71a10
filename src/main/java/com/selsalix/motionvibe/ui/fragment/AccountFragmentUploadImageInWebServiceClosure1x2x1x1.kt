package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.User

/**
 * will track the member id and save the updated user with [User.save]
 * @see AccountFragment.uploadImageInWebService
 */
internal class AccountFragmentUploadImageInWebServiceClosure1x2x1x1(private val fragment: AccountFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        // A null memberId is tracked as an empty string; appUserId is sent as text.
        fragment.analytics.trackUserMemberId(user.memberId.orEmpty(), "${user.appUserId}")
        user.save(fragment.requireContext())
    }
}
