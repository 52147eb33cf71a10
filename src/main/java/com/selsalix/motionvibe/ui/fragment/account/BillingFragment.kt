/*
 * Hosts the Compose screen BillingFragmentContent inside a ComposeView built in onCreateView. The
 * composition is disposed when the fragment's view lifecycle is destroyed, not when the view is
 * detached. getInstance only creates a new fragment.
 */
package com.selsalix.motionvibe.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class BillingFragment : Fragment() {

    companion object {
        fun getInstance(): BillingFragment = BillingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                BillingFragmentContent()
            }
        }
    }
}
