/*
 * Feeds a RecyclerView from one flat list that mixes filter-type rows, a single banner row and
 * rows for applied filters. updateUI rebuilds that list in a fixed order, getItemViewType picks
 * the row kind from each element's class, and onCreateViewHolder and onBindViewHolder inflate and
 * fill the matching data-binding layout. Filter-type rows read the view model's device list to
 * decide how the tags row looks, and every row kind hands the fragment to its binding or click
 * handler.
 */
package com.welmevik.pro.representation.systems.filter.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemFilterBannerBinding
import com.welmevik.pro.databinding.ItemFilterBinding
import com.welmevik.pro.databinding.ItemSelectedFilterBinding
import com.welmevik.pro.representation.systems.filter.props.SelectedFilterProps
import com.welmevik.pro.representation.systems.filter.view.fragment.FilterFragment
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel
import com.welmevik.pro.utils.FilterType
import java.util.Locale

class FilterAdapter(
    listener: FilterFragment,
    val viewModel: SystemsViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val listener: FilterFragment = listener

    /**
     * Row data in display order; each element's class decides its view type, and only updateUI
     * refills it.
     */
    val mList: ArrayList<Any> = ArrayList()

    companion object {
        // View type codes returned by getItemViewType and switched on in onCreateViewHolder.
        const val VIEW_TYPE_FILTER = 0
        const val VIEW_TYPE_BANNER = 1
        const val VIEW_TYPE_ACTIVE_FILTER = 2
    }

    /**
     * Looks up a string resource whose name is the given one with its first letter lowercased.
     */
    private fun getResourceIdForString(context: Context, name: String): Int {
        // Only the first character is lowercased, so "Online" becomes "online"; an empty or
        // already lowercase name is used unchanged.
        val resourceName = if (name.isNotEmpty() && !Character.isLowerCase(name[0])) {
            name.substring(0, 1).lowercase(Locale.getDefault()) + name.substring(1)
        } else {
            name
        }
        // getIdentifier returns 0 when no string resource has that name, and getString with 0 then
        // throws, so each type name passed in needs a matching resource.
        return context.resources.getIdentifier(resourceName, "string", context.packageName)
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is neither a FilterType nor a SelectedFilterProps, such as the Unit marker
        // added by updateUI, becomes the banner row.
        return when (mList[position]) {
            is FilterType -> VIEW_TYPE_FILTER
            is SelectedFilterProps -> VIEW_TYPE_ACTIVE_FILTER
            else -> VIEW_TYPE_BANNER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches item views itself; the else branch
        // serves VIEW_TYPE_ACTIVE_FILTER and any other code.
        return when (viewType) {
            VIEW_TYPE_FILTER -> {
                val binding =
                    DataBindingUtil.inflate<ItemFilterBinding>(
                        layoutInflater,
                        R.layout.item_filter,
                        parent,
                        false
                    )
                FilterViewHolder(binding)
            }
            VIEW_TYPE_BANNER -> {
                val binding =
                    DataBindingUtil.inflate<ItemFilterBannerBinding>(
                        layoutInflater,
                        R.layout.item_filter_banner,
                        parent,
                        false
                    )
                BannerViewHolder(binding)
            }
            else -> {
                val binding =
                    DataBindingUtil.inflate<ItemSelectedFilterBinding>(
                        layoutInflater,
                        R.layout.item_selected_filter,
                        parent,
                        false
                    )
                ActiveFilterViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterViewHolder -> {
                // The cast holds because a FilterViewHolder is only created for positions holding
                // a FilterType.
                val type = mList[position] as FilterType
                holder.binding.apply {
                    run {
                        // True when at least one device is a SystemsProps with a non-empty tags
                        // list; a null device list counts as empty.
                        val bool = viewModel.devices.value.orEmpty()
                            .filterIsInstance<SystemsProps>()
                            .any { !it.tags.isNullOrEmpty() }
                        // With no tagged devices, the tags row is dimmed to half opacity and its
                        // text and arrow are tinted with the divider color.
                        if (type == FilterType.TAGS && !bool) {
                            root.isSelected = false
                            root.alpha = 0.5f
                            textViewFilter.setTextColor(
                                ContextCompat.getColor(
                                    root.context, R.color.colorSecondaryDivider
                                )
                            )
                            val id =
                                getResourceIdForString(textViewFilter.context, type.type)
                            textViewFilter.text =
                                textViewFilter.context.getString(id)
                            filterArrow.setColorFilter(
                                ContextCompat.getColor(
                                    root.context, R.color.colorSecondaryDivider
                                )
                            )

                        }
                    }
                    // Every filter row's label comes from the string resource named after its
                    // type, including the dimmed tags row.
                    textViewFilter.text =
                        textViewFilter.context.getString(getResourceIdForString(textViewFilter.context, type.type))
                    // props and listener are data-binding variables, so the layout's expressions
                    // can read the type and reach the fragment.
                    props = type
                    listener = this@FilterAdapter.listener
                }
            }
            is BannerViewHolder -> {
                // The banner carries no data of its own and only needs the fragment as its binding
                // listener.
                holder.binding.listener = listener
            }
            is ActiveFilterViewHolder -> {
                val selectedfilter = mList[position] as SelectedFilterProps
                holder.binding.apply {
                    textViewSelectedFilter.text = selectedfilter.displayName
                    textViewFilterType.text = textViewFilterType.context
                        .getString(getResourceIdForString(textViewFilterType.context, selectedfilter.type.type))
                    // Each row's delete button reports the SelectedFilterProps captured when that
                    // row was bound.
                    deleteFilter.setOnClickListener {
                        listener.onTextFilterResetClicked(selectedfilter)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Order is fixed: every FilterType from getFilterTypes, then one Unit banner marker, then the
     * given items; with 4 types and 2 items, positions 0 to 3 are filters, 4 is the banner and 5
     * to 6 are applied filters.
     */
    fun updateUI(list: ArrayList<Any>) {
        mList.clear()
        mList.addAll(FilterType.getFilterTypes())
        mList.add(Unit)
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each holder only keeps its binding so onBindViewHolder can set views and binding variables
     * directly.
     */
    inner class FilterViewHolder(val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class BannerViewHolder(val binding: ItemFilterBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ActiveFilterViewHolder(val binding: ItemSelectedFilterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
