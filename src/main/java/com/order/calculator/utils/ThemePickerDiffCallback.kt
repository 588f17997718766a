package com.order.calculator.utils

import androidx.recyclerview.widget.DiffUtil
import com.order.calculator.network.ThemesResponse

/**
 * A theme is known by its userView (the saved table's key); its contents by all its fields.
 */
class ThemePickerDiffCallback : DiffUtil.ItemCallback<ThemesResponse>() {

    override fun areItemsTheSame(oldItem: ThemesResponse, newItem: ThemesResponse): Boolean =
        oldItem.userView == newItem.userView

    override fun areContentsTheSame(oldItem: ThemesResponse, newItem: ThemesResponse): Boolean =
        oldItem == newItem
}
