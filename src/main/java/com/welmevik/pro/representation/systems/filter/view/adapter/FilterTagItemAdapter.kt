/*
 * Shows each filter option string as a tappable row with a check mark, and keeps that mark in step
 * with the view model and the owning fragment. Binding ticks rows whose text matches a displayName
 * in the view model's filterPageList. Tapping a row toggles the tick, adds or removes the option
 * in both the view model and the fragment's selectedList, and updates a running count shared by
 * all rows, which turns the fragment's button on or off.
 */
package com.welmevik.pro.representation.systems.filter.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.pro.databinding.ItemFilterOptionsBinding
import com.welmevik.pro.representation.systems.filter.props.FilterProps
import com.welmevik.pro.representation.systems.filter.props.SelectedFilterProps
import com.welmevik.pro.representation.systems.filter.view.fragment.FilterOptionListFragment
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel

class FilterTagItemAdapter(private val props: FilterProps, private val items: List<String>,
                           private val viewModel: SystemsViewModel,
                            private val listener:FilterOptionListFragment): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Starts at the fragment's selectedList size when the adapter is built; binds and taps then
     * move it up or down.
     */
    private var totalSelectedCount = listener.selectedList.size
    /** Ticked options already counted, so a rebind does not count an option again. */
    private val countedRows = HashSet<String>()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as FilterTagItemViewHolder).bind(items[position], props)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return FilterTagItemViewHolder(
            ItemFilterOptionsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), viewModel
        )
    }

    override fun getItemCount() = items.size


    inner class FilterTagItemViewHolder(
        private val binding: ItemFilterOptionsBinding,
        private val viewModel: SystemsViewModel

    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, props: FilterProps) {
            binding.textViewFilterOptions.text = item
            // Holders are recycled, so the mark is cleared first; otherwise a row reused for an
            // unselected option would keep the previous option's tick.
            binding.imageViewCheck.visibility = View.GONE
            // Show the check mark for options that are already selected
            viewModel.filterPageList.value?.let {
                val selectedOption= it.find {model->  item== model.displayName }
                if(selectedOption != null){
                    if (countedRows.add(item)) totalSelectedCount++
                    listener.enableButton()
                    binding.imageViewCheck.visibility = View.VISIBLE
                }
            }

            // The listener is set again on each bind, so it acts on the option this holder
            // currently shows.
            binding.filterOptionRow.setOnClickListener {
                val imageView = binding.imageViewCheck
                val filterOption= binding.textViewFilterOptions.text.toString()
                val filterProps = SelectedFilterProps(props.type, filterOption)

                // The check mark's visibility is the row's on/off state.
                if (imageView.visibility == View.VISIBLE) {
                    props.isSelected = false
                    viewModel.removeFilterOptions(filterProps)
                    listener.selectedList.remove(filterProps)
                    imageView.visibility = View.GONE
                    // Clearing countedRows lets a later bind of this option count it again.
                    totalSelectedCount--
                    countedRows.remove(filterOption)

                } else {
                    props.isSelected = true
                    viewModel.addFilterOptions(filterProps)
                    listener.selectedList.add(filterProps)
                    imageView.visibility = View.VISIBLE
                    totalSelectedCount++
                    countedRows.add(filterOption)

                }
                // For example, with a count of 1, unticking drops it to 0, so the button is
                // disabled.
                if(totalSelectedCount>0){
                    listener.enableButton()
                }else{
                    listener.disableButton()
                }

            }
            // Applies pending binding changes now rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
