/*
 * Binds one featured-link row, choosing background, text colour, padding, caps and label text from
 * the build's Flavor.flavor value and then wiring the button to report a click. Only bind has side
 * effects; the view type and both diff checks are fixed answers. Every branch passes onLinkClicked
 * the item's title, its current link and a null third argument, so the Int? parameter is never
 * filled here.
 */
package com.selsalix.motionvibe.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemFeaturedLinkBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.getPx

/**
 * link is a var and each click listener reads it when tapped, so a click reports the link held at
 * that moment, not the one held at bind time.
 */
class FeaturedLinkDisplayableItem(
    val title: String,
    var link: String,
    private val onLinkClicked: (String, String, Int?) -> Unit
) : DiffUtilDisplayableItem {
    override fun getViewType(): ViewType = ViewType.FEATURED_LINK

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(view: View) {
        val binding = ItemFeaturedLinkBinding.bind(view)
        // Flavors in one group share identical styling; a flavor that is not listed falls to else
        // and keeps the layout's own background and text colour.
        when (Flavor.flavor) {
            Flavor.ymcacentralny, Flavor.healthsport, Flavor.nasastarport, Flavor.ymcatulsa, Flavor.wac, Flavor.ymcaoldcolony -> {
                view.setBackgroundColor(binding.root.context.resources.getColor(R.color.colorDividers))
                binding.featuredLinkButton.apply {
                    // The left padding is the getPx(24) result truncated by toInt(); top, right
                    // and bottom are forced to 0, unlike the fitnessedge branch, which keeps them.
                    setPadding(getPx(24).toInt(), 0, 0, 0)
                    // Caps are turned off only when the title exactly equals the
                    // home_link_referFriendEarnFreeMonths string in the current locale; any other
                    // title keeps the layout's caps setting.
                    if (title == this.resources.getString(R.string.home_link_referFriendEarnFreeMonths)) {
                        isAllCaps = false
                    }
                    setTextColor(ContextCompat.getColor(this.context, R.color.white))
                    text = title
                    setOnClickListener { onLinkClicked(title, link, null) }
                }
            }
            Flavor.fitnessedge, Flavor.ironboundgym -> {
                view.setBackgroundColor(binding.root.context.resources.getColor(R.color.colorDividers))
                binding.featuredLinkButton.apply {
                    // Only the left padding changes; the other three sides keep whatever values
                    // the button already has.
                    setPadding(getPx(16).toInt(), this.paddingTop, this.paddingRight, this.paddingBottom)
                    text = title
                    setTextColor(ContextCompat.getColor(this.context, R.color.white))
                    setOnClickListener { onLinkClicked(title, link, null) }
                }
            }
            Flavor.ymcainlandnw -> {
                view.setBackgroundColor(binding.root.context.resources.getColor(R.color.ymcaAustinBlue))
                binding.featuredLinkButton.apply {
                    // The title is compared with a fixed literal, so caps are turned off only for
                    // that exact title.
                    if (title == "http://club-one.example/") {
                        isAllCaps = false
                    }
                    text = title
                    setTextColor(ContextCompat.getColor(this.context, R.color.white))
                    setOnClickListener { onLinkClicked(title, link, null) }
                }
            }
            Flavor.ymcaaustin, Flavor.ymcafoothills, Flavor.ymcamerrimackvalley, Flavor.ymcaboston -> {
                view.setBackgroundColor(binding.root.context.resources.getColor(R.color.ymcaAustinBlue))
                binding.featuredLinkButton.apply {
                    text = title
                    setTextColor(ContextCompat.getColor(this.context, R.color.white))
                    setOnClickListener { onLinkClicked(title, link, null) }
                }
            }
            Flavor.mossa -> {
                binding.featuredLinkButton.apply {
                    // The label comes from a string resource while the click still reports title,
                    // so the shown text and the reported title can differ; background and text
                    // colour stay as the layout defines them.
                    text = this.resources.getString(R.string.home_link_vibeWithMossa_title)
                    setOnClickListener { onLinkClicked(title, link, null) }
                }
            }
            Flavor.coloradoathleticclub -> {
                view.setBackgroundColor(binding.root.context.resources.getColor(R.color.colorDividers))
                binding.featuredLinkButton.apply {
                    text = title
                    // Left padding uses getPx(32), top and bottom use getPx(8), each truncated by
                    // toInt(), and right padding is 0.
                    setPadding(getPx(32).toInt(), getPx(8).toInt(), 0, getPx(8).toInt())
                    setTextColor(ContextCompat.getColor(this.context, R.color.white))
                    setOnClickListener { onLinkClicked(title, link, null) }
                }
            }
            Flavor.fitnessformula -> {
                view.setBackgroundColor(binding.root.context.resources.getColor(R.color.black))
                binding.featuredLinkButton.apply {
                    text = title
                    setPadding(getPx(32).toInt(), getPx(8).toInt(), 0, getPx(8).toInt())
                    setTextColor(ContextCompat.getColor(this.context, R.color.white))
                    setOnClickListener { onLinkClicked(title, link, null) }
                }
            }
            else -> {
                binding.featuredLinkButton.apply {
                    text = title
                    // Within the fallback, only these three flavors turn caps off; every other
                    // flavor keeps the layout's setting.
                    if (Flavor.flavor == Flavor.onelifegoogle || Flavor.flavor == Flavor.shgoogle || Flavor.flavor == Flavor.johnreed)
                        isAllCaps = false
                    setOnClickListener { onLinkClicked(title, link, null) }
                }
            }
        }
    }

    /**
     * Returns false for every other item, even one with an equal title and link, so no two
     * instances are ever reported as the same entry.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    /**
     * Also returns false for every comparison, so content is never reported as unchanged.
     */
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }
}
