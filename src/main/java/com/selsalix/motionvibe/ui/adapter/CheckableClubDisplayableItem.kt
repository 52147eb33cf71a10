/*
 * Shows one organization as a checkable button and tells the caller when it becomes checked.
 * isItemChecked holds the state between binds, so a recycled view gets the right checked state
 * back.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.databinding.ItemCheckableClubBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class CheckableClubDisplayableItem(
    val organization: Organization,
    var isItemChecked: Boolean = false,
    val clubCheckedChangeListener: (organization: Organization) -> Unit
) : DiffUtilDisplayableItem {

    override fun getViewType(): ViewType = ViewType.CHECKABLE_CLUB

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = false

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = false

    override fun bind(view: View) {
        val viewBinding = ItemCheckableClubBinding.bind(view)

        viewBinding.checkableClubButton.text = organization.organizationName
        // The listener is cleared before isChecked is set. Otherwise restoring the state on a
        // reused view would fire the listener from its earlier bind.
        viewBinding.checkableClubButton.setOnCheckedChangeListener(null)
        viewBinding.checkableClubButton.isChecked = isItemChecked
        // Every change updates isItemChecked, but the callback runs only when the button becomes
        // checked, never when it is unchecked.
        viewBinding.checkableClubButton.setOnCheckedChangeListener { clubCheckButton, isChecked ->
            isItemChecked =isChecked
           if(isChecked){
               clubCheckedChangeListener(organization)
           }
        }


    }
}
