/*
 * Shows the selectable options for one filter type over the systems list held in the
 * activity-scoped SystemsViewModel. onCreateView resolves the filter type from the navigation
 * arguments and sets up the RecyclerView with the shared FilterOptionsAdapter. Each emission of
 * the devices LiveData rebuilds the options, marking each one checked or not against the filtered
 * list and removing duplicates by the field the filter type groups on. Confirming keeps the chosen
 * options and pops the back stack, while pressing back first removes every option recorded in
 * selectedList from the view model.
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
import com.welmevik.pro.databinding.FragmentFilterOptionBinding
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.systems.filter.props.FilterProps
import com.welmevik.pro.representation.systems.filter.props.SelectedFilterProps
import com.welmevik.pro.representation.systems.filter.view.adapter.FilterOptionsAdapter
import com.welmevik.pro.representation.systems.props.SystemsLocalProps
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel
import com.welmevik.pro.utils.FilterType
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import kotlin.reflect.jvm.isAccessible

/**
 * Lists the options of one filter type for the systems list.
 */
class FilterOptionListFragment : Fragment(), KodeinAware, ISystemOnClickListener, IOnBackPressListener {
    override val kodein by kodein()
    private lateinit var binding: FragmentFilterOptionBinding

    /**
     * Both view models are scoped to the host activity, so this screen shares state with the
     * systems list. Being lazy, activity!! is only evaluated on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(SystemsViewModel::class.java)
    }
    private val mViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(MainActivityViewModel::class.java)
    }
    private val router: IMainRouter by instance()
    private lateinit var filterType: FilterType

    private val optionsList = arrayListOf<FilterProps>()
    /**
     * The adapter receives the shared view model and this fragment as its click listener, so
     * selections in the list reach onFilterSelectButtonClick.
     */
    internal val itemAdapter by lazy {
        FilterOptionsAdapter(
            viewModel,
            this
        )
    }

    /**
     * LiveData only delivers once this fragment is at least started, which is after onCreateView
     * has assigned filterType.
     */
    private val systemListObserver = Observer<ArrayList<*>> { items ->

        // Checks the lazy delegate through the property reference so that the check itself does not create the adapter
        val itemAdapterReference = ItemAdapterReference(this)
        if (itemAdapterReference is Lazy<*>) {
            val wasAccessible = itemAdapterReference.isAccessible
            itemAdapterReference.isAccessible = true
            val isInitialized = (itemAdapterReference.getDelegate() as Lazy<*>).isInitialized()
            itemAdapterReference.isAccessible = wasAccessible
            if (!isInitialized) return@Observer
        }
        // The list is rebuilt from scratch on every emission, so options from earlier emissions
        // never carry over.
        optionsList.clear()
        if (filterType != FilterType.STATUS) {
            items.forEach {
                // The comparison with false treats a null filtered list as containing everything.
                // With no filtered list, every option starts checked; with one, only the systems
                // it contains are checked.
                val isMissingFromFilteredList =
                    viewModel.filteredList.value?.contains(it) == false
                val isChecked: Boolean = !isMissingFromFilteredList
                // Only SystemsProps items become options, and other element types are skipped.
                if (it is SystemsProps) {
                    optionsList.add(
                        FilterProps(
                            filterType,
                            it.name,
                            isChecked,
                            it.address,
                            it.invitationUserName,
                            it.alarm,
                            it.online,
                            it.tags
                        )
                    )
                }
            }
        } else
            optionsList.add(
                FilterProps(
                    filterType,
                    "",
                    false,
                    null,
                    "",
                    false,
                    false,
                    emptyList()
                )
            )
        // HashSet.add returns false for a key it already holds, so filterTo keeps only the first
        // option per key. For example, three systems at two distinct addresses give two ADDRESS
        // options.
        val seen = HashSet<Any?>()
        // STATUS and SYSTEM keep the whole list. For STATUS, that list is the single placeholder
        // option added above.
        val filterList: ArrayList<FilterProps> = when (filterType) {
            FilterType.CUSTOMERS -> optionsList.filterTo(
                ArrayList()
            ) { seen.add(it.invitationUserName) }
            FilterType.ADDRESS -> optionsList.filterTo(
                ArrayList()
            ) { seen.add(it.address) }
            FilterType.TAGS -> optionsList.filterTo(
                ArrayList()
            ) { seen.add(it.tags) }
            else -> optionsList
        }
        // optionsList is cleared at the start of each emission, so this dedup only sees the
        // current options.
        itemAdapter.filterOptions = filterList

        filterList.forEach {
            // For a list with more than one option, this swaps in a distinct() copy. Repeating it
            // for later elements yields the same list again.
            if (it.type != FilterType.STATUS && itemAdapter.filterOptions.size > 1) {
                // The distinct options are copied into a new ArrayList.
                itemAdapter.filterOptions = ArrayList(itemAdapter.filterOptions.distinct())
            }
        }

        itemAdapter.notifyDataSetChanged()

    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        viewModel.devices.observe(
            this,
            systemListObserver
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val filterTypeData = FilterOptionListFragmentArgs.fromBundle(requireArguments()).filterType

        // Any type string that matches none of the four listed types falls back to SYSTEM.
        filterType = when (filterTypeData.type) {
            FilterType.TAGS.type -> FilterType.TAGS
            FilterType.ADDRESS.type -> FilterType.ADDRESS
            FilterType.STATUS.type -> FilterType.STATUS
            FilterType.CUSTOMERS.type -> FilterType.CUSTOMERS
            else -> FilterType.SYSTEM
        }

        // The toolbar shows the raw type string from the arguments, not the resolved enum.
        mViewModel.toolbarTitle.value = filterTypeData.type

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_filter_option,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.listener = this

        val mLayoutManager = LinearLayoutManager(
            requireContext()
        )
        binding.filterOptionsRecycler.layoutManager = mLayoutManager

        // Every type except TAGS gets vertical dividers between rows.
        if(filterType.name != FilterType.TAGS.name){
            binding.filterOptionsRecycler.addItemDecoration(
                DividerItemDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                )
            )
        }
        binding.filterOptionsRecycler.adapter = itemAdapter
        binding.filterOptionsRecycler.setHasFixedSize(true)


        // The confirm button is dimmed and disabled when nothing is selected at the time the view
        // is created.
        if (itemAdapter.totalSelectedCount == 0) {
            disableButton()
        }


        return binding.root
    }

    /**
     * Clearing selectedList after popping means these choices are kept, because onBackPressed is
     * not the path that runs.
     */
    override fun onFilterSelectButtonClick() {
        router.popBackStack(null)
        selectedList.clear()
    }

    override fun onSystemItemClick(props: SystemsProps) {

    }

    override fun onLocalSystemItemClick(system: SystemsLocalProps) {

    }

    override fun onFilterClick() {
    }

    override fun onFilterItemClick(props: FilterType) {
    }

    override fun onFilterButtonClick() {
    }

    /**
     * Entries listed here are rolled back from the view model on back press and dropped on
     * confirm.
     */
    val selectedList = arrayListOf<SelectedFilterProps>()

    override fun onRequestAccessClick() {
    }

    override fun onConnectLocallyClick() {
    }

    override fun onAddDeviceClick() {
    }

    override fun onSPGroupItemClick(props: GroupProps) {
    }

    /**
     * Full opacity together with the enabled and selected flags marks the button as usable.
     * disableButton reverses all three and uses half opacity.
     */
    fun enableButton() {
        binding.filterSelectButton.isEnabled = true
        binding.filterSelectButton.isSelected = true
        binding.filterSelectButton.alpha = 1F
    }

    fun disableButton() {
        binding.filterSelectButton.isEnabled = false
        binding.filterSelectButton.isSelected = false
        binding.filterSelectButton.alpha = 0.5F
    }

    /**
     * Each recorded selection is removed before the count is refreshed, so the badge reflects the
     * list after the rollback. If tempFilterPageList has no value, filterCount becomes null.
     */
    override fun onBackPressed() {
        selectedList.forEach {
            viewModel.removeFilterOptions(it)
        }
        viewModel.filterCount.value = viewModel.tempFilterPageList.value?.size
        router.navigateUp()
    }


    override fun clearAllFilters() {

    }
}
