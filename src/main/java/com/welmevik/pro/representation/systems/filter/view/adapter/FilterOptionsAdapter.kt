/*
 * Backs the filter option list, where each FilterProps entry becomes one of three rows by its
 * FilterType: an online/offline status row, a row hosting a nested tag list, or a single tickable
 * option row. On bind, a row shows its tick when the view model's filterPageList holds an entry
 * whose displayName equals the row's text. onBindViewHolder and setVisibility keep
 * totalSelectedCount in step through the shared countedRows set. Clicks go through setVisibility,
 * which flips the tick and mirrors the change into the view model, the fragment's selectedList and
 * the count, then enables the fragment's button only while the count is above zero.
 */
package com.welmevik.pro.representation.systems.filter.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemFilterOptionsBinding
import com.welmevik.pro.databinding.ItemFilterStatusBinding
import com.welmevik.pro.databinding.ItemFilterTagsOptionBinding
import com.welmevik.pro.representation.systems.filter.props.FilterProps
import com.welmevik.pro.representation.systems.filter.props.SelectedFilterProps
import com.welmevik.pro.representation.systems.filter.view.fragment.FilterOptionListFragment
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel
import com.welmevik.pro.utils.FilterType

class FilterOptionsAdapter(
    private val viewModel: SystemsViewModel,
    private val listener: FilterOptionListFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned from outside; getItemCount and getItemViewType read it directly, so the adapter has
     * to be notified after it changes for the rows to match.
     */
    var filterOptions = ArrayList<FilterProps>()
    /**
     * Set once a status row finds its label in filterPageList; the status bind reads these two
     * flags to choose between enabling and disabling the button.
     */
    private var isOnlineEnabled = false
    private var isOfflineEnabled = false
    /**
     * Starts at the fragment's selectedList size when the adapter is built. Each bind adds one for
     * a ticked row not yet in countedRows, and each click in setVisibility adds or subtracts one.
     */
    internal var totalSelectedCount = listener.selectedList.size
    /** Ticked rows already counted, so a rebind does not count a row again. */
    private val countedRows = HashSet<String>()

    inner class StatusViewHolder(
        val binding: ItemFilterStatusBinding,
        val viewModel: SystemsViewModel
    ) :
        RecyclerView.ViewHolder(binding.root)

    inner class FilterOptionViewHolder(
        val binding: ItemFilterOptionsBinding,
        val viewModel: SystemsViewModel
    ) :
        RecyclerView.ViewHolder(binding.root) {
        lateinit var itemName: String
    }

    inner class FilterTagsViewHolder(val binding: ItemFilterTagsOptionBinding, val viewModel: SystemsViewModel) : RecyclerView.ViewHolder(binding.root) {
        val filterTagsRecycler: RecyclerView = binding.root.findViewById(R.id.filterTagsRecycler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        // viewType comes from getItemViewType: 0 is status, 1 is tags and 2 is a plain option; any
        // other value throws.
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ItemFilterStatusBinding>(layoutInflater, R.layout.item_filter_status, parent, false)
                StatusViewHolder(binding, viewModel)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<ItemFilterTagsOptionBinding>(layoutInflater, R.layout.item_filter_tags_option, parent, false)
                FilterTagsViewHolder(binding, viewModel)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<ItemFilterOptionsBinding>(layoutInflater, R.layout.item_filter_options, parent, false)
                FilterOptionViewHolder(binding, viewModel)
            }
            else -> throw IllegalStateException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // STATUS maps to 0 and TAGS to 1; every other type, such as SYSTEM, ADDRESS or CUSTOMERS,
        // maps to 2.
        return when (filterOptions[position].type) {
            FilterType.STATUS -> 0
            FilterType.TAGS -> 1
            else -> 2
        }
    }

    override fun getItemCount(): Int {
        return filterOptions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
           is StatusViewHolder -> {
                val filterProp = filterOptions[position]
                val binding = holder.binding
                // Restore the online/offline selection from the saved filters
                val isOnlineContains = holder.viewModel.filterPageList.value?.find { ssProps ->
                    binding.txvOnline.text == ssProps.displayName
                }
                // A found online entry shows its tick. The count rises only when the props are not
                // already marked selected and the label was not counted before, so rebinding the
                // same row leaves the count unchanged.
                if (isOnlineContains != null) {
                    isOnlineEnabled = true
                    binding.imgOnline.visibility = View.VISIBLE
                    if (!filterProp.isSelected && countedRows.add(binding.txvOnline.text.toString())) totalSelectedCount++
                }

                val isOfflineContains = holder.viewModel.filterPageList.value?.find { ssProps ->
                    binding.txvOffline.text == ssProps.displayName
                }
                if (isOfflineContains != null) {
                    isOfflineEnabled = true
                    binding.imgOffline.visibility = View.VISIBLE
                    if (!filterProp.isSelected && countedRows.add(binding.txvOffline.text.toString())) totalSelectedCount++
                }
                // The button is disabled when neither label was found in the saved filters, and
                // enabled otherwise.
                if (!isOnlineEnabled && !isOfflineEnabled) {
                    listener.disableButton()
                } else {
                    listener.enableButton()
                }

                // Both labels share one FilterProps, so ticking either one sets isSelected on the
                // same object. The label text becomes the name stored in SelectedFilterProps.
                binding.online.setOnClickListener {
                    setVisibility(binding.imgOnline, filterProp, binding.txvOnline.text.toString())
                }
                binding.offline.setOnClickListener {
                    setVisibility(binding.imgOffline, filterProp, binding.txvOffline.text.toString())
                }
            }

            is FilterOptionViewHolder -> {
                val filterProps = filterOptions[position]
                val binding = holder.binding
                // The row's name depends on the type: the display name for SYSTEM, the first
                // address line for ADDRESS, or the invitation user name for CUSTOMERS. That name
                // is then matched against the saved filters.
                when (filterProps.type) {
                    FilterType.SYSTEM -> {
                        holder.itemName = filterProps.displayName
                        binding.textViewFilterOptions.text = filterProps.displayName
                    }
                    FilterType.ADDRESS -> {
                        holder.itemName = filterProps.address?.lineOne.toString()
                        binding.textViewFilterOptions.text = filterProps.address?.lineOne
                    }
                    FilterType.CUSTOMERS -> {
                        holder.itemName = filterProps.invitationUserName.toString()
                        binding.textViewFilterOptions.text = filterProps.invitationUserName
                    }
                    else -> {}
                }
                val filterItemExits = holder.viewModel.filterPageList.value?.find { it ->
                    holder.itemName == it.displayName
                }
                // Unlike the status row, this count ignores isSelected and relies only on
                // countedRows. For example, with a count of 2 and item "A" not yet counted, the
                // first bind makes it 3 and later rebinds keep it at 3.
                if (filterItemExits != null) {
                    if (countedRows.add(holder.itemName)) totalSelectedCount++
                    listener.enableButton()
                    binding.imageViewCheck.visibility = View.VISIBLE
                } else {
                    binding.imageViewCheck.visibility = View.GONE
                }
                // The displayed text is what setVisibility stores in the view model and
                // selectedList and tracks in countedRows.
                binding.filterOptionRow.setOnClickListener {
                    setVisibility(
                        binding.imageViewCheck,
                        filterProps,
                        binding.textViewFilterOptions.text.toString()
                    )
                }
                // Applies pending data-binding changes at once, so the recycled row shows this
                // position's values rather than the previous ones.
                binding.executePendingBindings()
            }
            is FilterTagsViewHolder -> {
                val filterProp = filterOptions[position]
                val binding = holder.binding
                val tags = holder.filterTagsRecycler
                // Each bind builds a fresh FilterTagItemAdapter for this entry's tags, using an
                // empty list when tags is null. It gets the same view model and fragment, so tag
                // rows report to them directly.
                val adapter = FilterTagItemAdapter(
                    filterProp,
                    filterProp.tags ?: listOf(),
                    holder.viewModel,
                    listener
                )
                tags.adapter = adapter
                tags.layoutManager = LinearLayoutManager(tags.context)

                holder.filterTagsRecycler.addItemDecoration(  // add a divider after each item
                    DividerItemDecoration(
                        holder.itemView.context,
                        DividerItemDecoration.VERTICAL
                    )
                )

                binding.executePendingBindings()
            }
            else -> {
                // Only the three holder types made in onCreateViewHolder have a binding path.
                throw ViewHolderIllegalStateException()
            }
        }
    }

    /**
     * Toggles one row, using the tick icon's visibility as its state. A visible tick means untick:
     * clear isSelected, remove the entry from the view model and selectedList, hide the icon,
     * decrement, and drop the name from countedRows so a later tick or bind can count it again.
     * Otherwise the reverse happens. Example: a count of 1 becomes 0 on untick and disables the
     * button; ticking again gives 1 and enables it.
     */
    private fun setVisibility(view: ImageView, filterProps: FilterProps, itemName: String) {
        // Built fresh on each click; the same type and name go to both the view model and
        // selectedList.
        val selectedListProps = SelectedFilterProps(filterProps.type, itemName)

        if (view.visibility == View.VISIBLE) {
            filterProps.isSelected = false
            viewModel.removeFilterOptions(selectedListProps)
            listener.selectedList.remove(selectedListProps)
            view.visibility = View.GONE
            totalSelectedCount--
            countedRows.remove(itemName)
        } else {
            filterProps.isSelected = true
            viewModel.addFilterOptions(selectedListProps)
            listener.selectedList.add(selectedListProps)
            view.visibility = View.VISIBLE
            totalSelectedCount++
            countedRows.add(itemName)
        }

        // Decided from the count after the change, so a single remaining ticked row anywhere in
        // the list keeps the button enabled.
        if (totalSelectedCount > 0) {
            listener.enableButton()
        } else {
            listener.disableButton()
        }
    }
}
