/*
 * Holds an item view for RecyclerView, adding no fields or binding logic.
 */
package com.selsalix.motionvibe.ui.adapter.diffUtil

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BasicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
