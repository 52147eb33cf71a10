// Stand-in for groupie-viewbinding (com.xwray.groupie.viewbinding), which no registry here serves: only the members the app calls.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder as BaseViewHolder

/** An [Item] whose row is a [ViewBinding] made once per view holder by [initializeViewBinding]. */
abstract class BindableItem<T : ViewBinding> : Item() {
    abstract fun initializeViewBinding(view: View): T

    abstract fun bind(viewBinding: T, position: Int)

    override fun createViewHolder(itemView: View): BaseViewHolder = GroupieViewHolder(initializeViewBinding(itemView))

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        bind((viewHolder as GroupieViewHolder<T>).binding, position)
    }
}

open class GroupieViewHolder<T : ViewBinding>(val binding: T) : BaseViewHolder(binding.root)
