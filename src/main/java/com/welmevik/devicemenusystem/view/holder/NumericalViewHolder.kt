/*
 * Holds the bound views of a numerical setting row, plus the edit and subscription flags, the view
 * model, menu id and click listener that code binding the row can read. Its number picker manager
 * comes from the Kodein container found through the row's own context.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemNumericalBinding
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.utils.picker.number.INumberPickerManager
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import org.kodein.di.android.kodein

class NumericalViewHolder(
    val context: Context,
    val binding: ItemNumericalBinding,
    val listener: IClickListener,
    val canEdit: Boolean,
    val hasSubscription: Boolean,
    val viewModel: DeviceMenuViewModel,
    val menuId: Long,
) :
    RecyclerView.ViewHolder(binding.root), KodeinAware {

    /**
     * The container is looked up from the root view's context, so the holder needs no extra
     * container argument.
     */
    override val kodein: Kodein by kodein(binding.root.context)
    /**
     * Resolved through Kodein on first access, not when the holder is built.
     */
    internal val numManager: INumberPickerManager by instance()

}
