/*
 * Shows the view model's firmware list in a RecyclerView, inflating one data-bound row per item.
 * Each bind gives the row's binding its FirmwareItemProps and the view model, then hides the
 * description when it repeats the name.
 */
package com.welmevik.pro.representation.firmware.firmwarelist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemFirmwareListBinding
import com.welmevik.pro.representation.firmware.FirmwareItemProps
import com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.FirmwareListViewModel
import com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel

/**
 * The rows are the view model's current firmware list.
 */
class FirmwareListAdapter(private val listViewModel: FirmwareListViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewModel: IFirmwareListViewModel = listViewModel

    /**
     * The list is re-read from the LiveData on every access, so getItemCount and onBindViewHolder
     * both see its current value, and a null value counts as empty.
     */
    private val list: List<FirmwareItemProps>
        get() = listViewModel.firmwares.value.orEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItem =
        ListItem(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_firmware_list, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListItem).run {
            val item = list[position]
            binding.run {
                firmwareItemProps = item
                this.viewModel = this@FirmwareListAdapter.viewModel
                // The bindings are flushed now rather than on the next frame, so a recycled row
                // shows the new item at once, and the visibility change below comes after them.
                executePendingBindings()
                // When the name and description are equal strings, for example both the same text,
                // the description view becomes GONE, and any difference leaves it VISIBLE.
                textViewFirmwareDesc.visibility =
                    if (item.firmwareName == item.firmwareDesc) View.GONE else View.VISIBLE
            }

        }
    }

    override fun getItemCount(): Int = list.size

    inner class ListItem(val binding: ItemFirmwareListBinding) :
        RecyclerView.ViewHolder(binding.root)


}
