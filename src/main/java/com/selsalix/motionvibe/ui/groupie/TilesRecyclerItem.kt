/*
 * Nests a vertical list of home tiles inside a single list item. On each bind it makes sure the
 * inner RecyclerView has a linear layout manager and this item's own adapter. It then rebuilds one
 * HomeTileItem per DepartmentImage, marks the first and last by index, and passes the same IDs and
 * click callback to every tile.
 */
package com.selsalix.motionvibe.ui.groupie

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.DepartmentImage
import com.selsalix.motionvibe.databinding.ItemHomeTileRecyclerRedesignBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

class TilesRecyclerItem(
    var tiles: List<DepartmentImage>,
    val favoriteOrganizationId: Int?,
    val appUserId: Int,
    val onLinkClicked: (name: String, departmentLink: String, departmentId: Int?) -> Unit
) : BindableItem<ItemHomeTileRecyclerRedesignBinding>() {

    /**
     * The adapter belongs to this item and is reused across binds, so tiles survive rebinding into
     * a recycled view.
     */
    private val adapter = GroupieAdapter()

    override fun initializeViewBinding(view: View): ItemHomeTileRecyclerRedesignBinding {
        return ItemHomeTileRecyclerRedesignBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_home_tile_recycler_redesign
    }

    override fun bind(viewBinding: ItemHomeTileRecyclerRedesignBinding, position: Int) {
        if (viewBinding.homeTileRecycler.layoutManager == null) {
            viewBinding.homeTileRecycler.layoutManager =
                LinearLayoutManager(viewBinding.root.context)
        }
        // The adapter is assigned only when it differs by identity, which avoids resetting the
        // list on every bind.
        if (viewBinding.homeTileRecycler.adapter !== adapter) {
            viewBinding.homeTileRecycler.adapter = adapter
        }
        // A null favoriteOrganizationId becomes 0. With three tiles, index 0 is first and index 2
        // is last. A single tile is both, and an empty list produces no items.
        val items = tiles.mapIndexed { index, departmentImage ->
            HomeTileItem(
                departmentImage = departmentImage,
                favoriteOrganizationID = favoriteOrganizationId ?: 0,
                appUserId = appUserId,
                isFirst = index == 0,
                isLast = index == (tiles.size - 1),
                onLinkClicked = onLinkClicked
            )
        }
        // Clearing and re-adding replaces all children on every bind, with no diffing against the
        // previous tiles.
        adapter.clear()
        adapter.addAll(items)
    }
}
