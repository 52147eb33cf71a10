/*
 * Row for a featured link that shows its title from a string resource and, when tapped, hands the
 * resolved title text and the url to the callback with null as the third argument.
 */
package com.selsalix.motionvibe.ui.groupie

import android.view.View
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemFeaturedLinkRedesignBinding
import com.xwray.groupie.viewbinding.BindableItem

class FeaturedLinkItem(
    val title: Int,
    val url: String,
    val onFeaturedLinkClicked: (title: String, url: String, Int?) -> Unit,
) : BindableItem<ItemFeaturedLinkRedesignBinding>() {
    override fun getLayout(): Int = R.layout.item_featured_link_redesign

    override fun initializeViewBinding(view: View): ItemFeaturedLinkRedesignBinding =
        ItemFeaturedLinkRedesignBinding.bind(view)

    override fun bind(
        viewBinding: ItemFeaturedLinkRedesignBinding,
        position: Int,
    ) {
        // Set on every bind, replacing any listener left from an earlier bind of a recycled view.
        viewBinding.root.setOnClickListener {
            onFeaturedLinkClicked(
                viewBinding.root.context.getString(title),
                url,
                null,
            )
        }

        viewBinding.featuredLinkTitle.setText(title)
    }
}
