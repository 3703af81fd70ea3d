/*
 * Shows the filters picked for the systems list and, on confirm, applies them to the device list
 * held in the activity-scoped SystemsViewModel. The view model keeps two filter lists: the pending
 * page list that option screens edit, and tempFilterPageList, which holds the last applied
 * selection that back navigation restores. onCreate raises SystemsFragment.ON_FILTER so the first
 * observer callback shows the applied selection and later callbacks show the pending one.
 * Confirming groups pending filters by type, ORs terms within a type and ANDs across types, then
 * publishes the matching systems plus all local systems and pops back.
 */
package com.welmevik.pro.representation.systems.filter.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.navigation.IOnBackPressListener
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentFilterBinding
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.systems.filter.props.SelectedFilterProps
import com.welmevik.pro.representation.systems.filter.view.adapter.FilterAdapter
import com.welmevik.pro.representation.systems.props.SystemsLocalProps
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener
import com.welmevik.pro.representation.systems.utils.ISystemsRouter
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel
import com.welmevik.pro.utils.FilterType
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FilterFragment : Fragment(), KodeinAware, ISystemOnClickListener,
    IOnBackPressListener {

    private lateinit var binding: FragmentFilterBinding
    override val kodein by kodein()

    /**
     * Scoped to the activity, so the systems list and the filter screens share one filter state;
     * the factory comes from Kodein.
     */
    val viewModel: SystemsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(
            SystemsViewModel::class.java
        )
    }

    private val systemsRouter: ISystemsRouter by instance()
    private val mainRouter: IMainRouter by instance()

    /**
     * Publishes the emptied working list as the pending selection; the applied selection in
     * tempFilterPageList is left alone until the filter button is pressed.
     */
    override fun clearAllFilters() {
        with(viewModel) {
            list.clear()
            mFilterPageList.value = list
        }
    }

    /**
     * Term the filter predicate compares against; onFilterButtonClick rewrites it before each
     * filter pass, so the predicate only means something inside that loop.
     */
    private var filterTerm = ""

    private val selectedListAdapter: FilterAdapter by lazy {
        FilterAdapter(this, viewModel)
    }

    override fun onAddDeviceClick() {}

    /**
     * Leaving without confirming drops pending edits: the pending list and badge count go back to
     * the last applied selection.
     */
    override fun onBackPressed() {
        viewModel.list.clear()
        viewModel.mFilterPageList.value = viewModel.tempFilterPageList.value
        viewModel.filterCount.value = viewModel.tempFilterPageList.value?.size
        mainRouter.navigateUp()
    }

    override fun onConnectLocallyClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the observer that its first callback should show the applied selection instead of
        // the delivered pending one.
        SystemsFragment.ON_FILTER = true
        viewModel.filterPageList.observe(this, filterObserver)
        selectedListAdapter.updateUI(arrayListOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_filter,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.listener = this

        val lm = LinearLayoutManager(requireContext())
        binding.filterRecycler.apply {
            layoutManager = lm
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = selectedListAdapter
            setHasFixedSize(true)
        }
        return binding.root
    }

    override fun onFilterButtonClick() {
        // An empty pending selection clears every filter: applied and pending lists both become
        // the empty working list and the count drops to 0.
        if (viewModel.filterPageList.value?.size == 0) {
            SystemsFragment.FILTER_CLICK = false
            viewModel.list.clear()
            viewModel.tempFilterPageList.value = viewModel.list
            viewModel.mFilterPageList.value = viewModel.list
            viewModel.filterCount.value = viewModel.list.size
        } else {
            SystemsFragment.FILTER_CLICK = true

            // A copy, so later edits to the pending list do not change what back navigation
            // restores.
            val tempList = arrayListOf<SelectedFilterProps>()
            tempList.addAll(viewModel.filterPageList.value ?: listOf())
            viewModel.tempFilterPageList.value = tempList

            val list = arrayListOf<Any>()
            val localentList = arrayListOf<Any>()
            val spList = arrayListOf<Any>()

            // Starts as every system; each filter type that has selections narrows it by
            // intersection.
            var selectedEntList: Set<Any> = setOf()
            viewModel.devices.value?.forEach {
                when (it) {
                    is SystemsProps -> {
                        selectedEntList = selectedEntList.plus(it)
                    }
                    is GroupProps -> {
                        spList.add(it)
                    }
                    is SystemsLocalProps -> {
                        // Local systems skip the filters and are always kept in the result.
                        localentList.add(it)
                    }
                }
            }

            viewModel.filterPageList.value?.let {
                if (it.isNotEmpty()) {

                    FilterType.getFilterTypes().forEach { filterType ->
                        val pageList = arrayListOf<SelectedFilterProps>()
                        it.forEach { selectedList ->
                            if (selectedList.type == filterType) {
                                pageList.add(selectedList)
                            }
                        }
                        if (pageList.isNotEmpty()) {
                            // Status is compared as the localized online or offline string, so
                            // STATUS terms must equal those resource strings.
                            val filterPredicate = { systemProps: SystemsProps ->
                                val status = if (systemProps.online) {
                                    this.getString(R.string.online)
                                } else {
                                    this.getString(R.string.offline)
                                }
                                when (filterType) {
                                    FilterType.SYSTEM -> {
                                        systemProps.name == filterTerm
                                    }
                                    FilterType.CUSTOMERS -> {
                                        systemProps.invitationUserName == filterTerm
                                    }
                                    FilterType.ADDRESS -> {
                                        systemProps.address.lineOne == filterTerm
                                    }
                                    FilterType.STATUS -> status == filterTerm
                                    FilterType.TAGS -> systemProps.tags?.contains(filterTerm) == true
                                }
                            }
                            val typeWiseFilterList = arrayListOf<SystemsProps>()
                            val systemList = arrayListOf<SystemsProps>()
                            viewModel.devices.value?.forEach { item ->
                                if (item is SystemsProps) {
                                    systemList.add(item)
                                }
                            }
                            // Systems matching any selected term of this type
                            pageList.forEach { selectedListItem ->
                                filterTerm = selectedListItem.displayName
                                // A system can be added once per matching term; the intersection
                                // below collapses those duplicates.
                                typeWiseFilterList.addAll(systemList.filter(filterPredicate))
                            }
                            // Example: STATUS online plus TAGS a and b leaves systems that are
                            // online and tagged a or b; a type with no selections is skipped and
                            // does not narrow the set.
                            selectedEntList =
                                selectedEntList.intersect(typeWiseFilterList).toMutableSet()
                        }
                    }
                    // Local systems come first, then matching systems; the same list is published
                    // to filteredList, tempSystemList and the map markers.
                    list.addAll(localentList)
                    list.addAll(selectedEntList)
                    viewModel.filteredList.value = list
                    viewModel.tempSystemList.value = list
                    viewModel.createMapMarkerProps(list = list)
                }
            }
            // The badge shows how many filters are selected, not how many systems match.
            viewModel.filterCount.value = viewModel.filterPageList.value?.size
        }

        // Both branches return to the previous screen.
        mainRouter.popBackStack(null)
    }

    override fun onFilterClick() {
    }

    override fun onFilterItemClick(props: FilterType) {
        val list = arrayListOf<SystemsProps>()
        viewModel.devices.value?.forEach {
            if (it is SystemsProps) {
                list.add(it)
            }
        }
        // Set once any system has a non-empty tags value.
        var hasTags = false
        list.forEach { item ->
            item.tags?.let { tag ->
                if (tag.isNotEmpty()) {
                    hasTags = true
                }
            }
        }
        // The tag option screen opens only when at least one tag exists to choose from; every
        // other type always opens.
        if (props == FilterType.TAGS && !hasTags) {
            //none
        } else {
            systemsRouter.navigateToFilterOption(props)
        }
    }

    override fun onFilterSelectButtonClick() {
    }

    override fun onLocalSystemItemClick(system: SystemsLocalProps) {
    }

    override fun onRequestAccessClick() {
    }

    override fun onSystemItemClick(props: SystemsProps) {
    }

    override fun onSPGroupItemClick(props: GroupProps) {
    }

    // The delete button of an active filter row: the filter leaves the pending selection.
    fun onTextFilterResetClicked(props: SelectedFilterProps) {
        viewModel.removeFilterOptions(props)
    }

    private val filterObserver = FilterObserver(this)

    /**
     * Keeps the adapter in step with the pending filter list and merges mFilterPageList into the
     * working viewModel.list, skipping entries already present, so clearAllFilters and back
     * navigation empty a list that matches what is shown.
     */
    private class FilterObserver(val fragment: FilterFragment) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            // A null value leaves the row list empty.
            val filterList: ArrayList<SelectedFilterProps>? = t as ArrayList<SelectedFilterProps>?
            val list = arrayListOf<Any>()
            if (filterList != null) {
                list.addAll(filterList)
            }
            val mList = fragment.viewModel.mFilterPageList.value
            if (mList != null) {
                mList.forEach {
                    if (!fragment.viewModel.list.contains(it)) {
                        fragment.viewModel.list.plusAssign(it)
                    }
                }
            }
            fragment.viewModel.tempFilterPageList.value?.let {
                // ON_FILTER is consumed on the first callback after onCreate: the adapter then
                // shows the applied selection instead of the delivered value, and later callbacks
                // show the delivered list.
                if (SystemsFragment.ON_FILTER) {
                    SystemsFragment.ON_FILTER = false
                    fragment.selectedListAdapter.updateUI(fragment.viewModel.tempFilterPageList.value as ArrayList<Any>)
                    return
                }
            }
            fragment.selectedListAdapter.updateUI(list)
        }

    }
}
