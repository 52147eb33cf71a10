/*
 * Listens for selections on the login screen's club dropdown. It hides the hint once a non-empty
 * item is chosen and copies the matching organization name into the activity's selectedLocation.
 */
package com.selsalix.motionvibe

import android.view.View
import android.widget.AdapterView
import com.selsalix.motionvibe.databinding.ActivityLoginBinding

class LoginActivitySetupDropdownClosure1x2(
    private val binding: ActivityLoginBinding,
    private val organizations: List<String>,
    private val activity: LoginActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        binding.dropdownHint.visibility =
            if (binding.loginClubDropdown.selectedItem != "") View.GONE else View.VISIBLE

        // The !! throws if the selected item is not one of organizations, so the dropdown must
        // only list those entries.
        activity.selectedLocation = organizations
            .firstOrNull {
                it == binding.loginClubDropdown.selectedItem
            }!!
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        binding.dropdownHint.visibility = View.VISIBLE
    }
}
