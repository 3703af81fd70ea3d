/*
 * Holds the bound views of an option setting row, with the same flags, view model, menu id and
 * listener as the numerical row holder. It takes an option picker manager from the Kodein
 * container reached through the row's context.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemOptionBinding
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.utils.picker.option.IOptionPickerManager
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import org.kodein.di.android.kodein

class OptionViewHolder(
    val context: Context,
    val binding: ItemOptionBinding,
    val listener: IClickListener,
    val canEdit: Boolean,
    val hasSubscription: Boolean,
    val viewModel: DeviceMenuViewModel,
    val menuId: Long,
) :
    RecyclerView.ViewHolder(binding.root), KodeinAware {
    /**
     * Depends on binding.root being inflated with a context that can reach the app's Kodein
     * container.
     */
    override val kodein: Kodein by kodein(binding.root.context)

    /**
     * Resolved through Kodein on first access, like the number picker manager in the numerical
     * holder.
     */
    internal val optionManager: IOptionPickerManager by instance()
}
