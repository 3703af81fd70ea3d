/*
 * Shows the groups passed in through the navigation arguments and lets the user go on only once at
 * least one setting has been picked for copying. The picked settings live in an activity-scoped
 * SPGroupsViewModel map, which the list adapter also receives. onCreate empties that map and
 * observes it, so the Next button is dimmed and disabled whenever the map is empty. onCreateView
 * inflates the layout, wires the list and the button, fills the adapter from the arguments and
 * sets the header title. Tapping Next passes the incoming props and menu id to the main router.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.network.model.common.RawParameters
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSendToGroupSystemMenuBinding
import com.welmevik.pro.representation.servicepartnergroups.utils.IGroupingHeaderTitle
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel
import com.welmevik.pro.utils.navigation.main.IMainRouter

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class SendToGroupSystemMenuFragment : Fragment(), KodeinAware, IGroupingHeaderTitle {

    lateinit var binding: FragmentSendToGroupSystemMenuBinding
    override val kodein: Kodein by kodein()
    private val mainRouter: IMainRouter by instance()

    // Shared with the host activity so the selection survives across the group flow.
    private val viewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(SPGroupsViewModel::class.java)
    }

    private val groupsAdapter: SendToGroupAdapter by lazy {
        SendToGroupAdapter(viewModel)
    }

    /**
     * An empty map disables the button and sets alpha to 0.5; any entry enables it at full alpha.
     * Observing with the fragment as owner means it only fires while the fragment is at least
     * started, which is after binding exists.
     */
    private val selectedSettingsForCopyListObserver = Observer<HashMap<String, RawParameters>> {
        when {
            it.isEmpty() -> {
                binding.nextButton.isEnabled = false
                binding.nextButton.alpha = 0.5f
            }
            else -> {
                binding.nextButton.isEnabled = true
                binding.nextButton.alpha = 1.0f
            }
        }
    }

    /**
     * Empty until onCreateView assigns the settings title from resources.
     */
    override var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resetting here drops any selection left in the shared view model from an earlier visit,
        // so each new instance starts with Next disabled.
        viewModel.selectedSettingsForCopyList.value = hashMapOf()
        viewModel.selectedSettingsForCopyList.observe(
            this,
            selectedSettingsForCopyListObserver
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_send_to_group_system_menu,
            container,
            false
        )
        // Lets the layout's bindings observe LiveData on this fragment's lifecycle.
        binding.lifecycleOwner = this
        initUi()
        setData()

        title = getString(R.string.sp_group_send_to_group_settings_title)
        return binding.root
    }

    private fun initUi() {
        val adapter: SendToGroupAdapter = groupsAdapter

        binding.groupsRecyclerView.adapter = adapter
        binding.groupsRecyclerView.layoutManager =
            LinearLayoutManager(binding.groupsRecyclerView.context)
        binding.groupsRecyclerView.setHasFixedSize(true)

        // Sets the button state right away rather than waiting for the observer, which only
        // delivers once the fragment is started; a null map is treated like an empty one.
        val selectedSettingsForCopyList = viewModel.selectedSettingsForCopyList.value
        if (selectedSettingsForCopyList.isNullOrEmpty()) {
            binding.nextButton.isEnabled = false
            binding.nextButton.alpha = 0.5f
        } else {
            binding.nextButton.isEnabled = true
            binding.nextButton.alpha = 1.0f
        }
        // The received props and menu id are forwarded unchanged to the next screen.
        binding.nextButton.setOnClickListener {
            val args = SendToGroupSystemMenuFragmentArgs.fromBundle(requireArguments())
            mainRouter.navigateFromSPSystemMenuToSendToGroup(
                args.props,
                args.menuId
            )
        }
    }

    private fun setData() {
        // fromBundle throws if props is missing or null, so bad navigation arguments fail here
        // before the list is touched.
        val list = SendToGroupSystemMenuFragmentArgs.fromBundle(requireArguments()).props.props

        // Refills the adapter's own list in place; since no diff is computed, the whole list is
        // redrawn by notifyDataSetChanged.
        with(groupsAdapter.groupList) {
            clear()
            addAll(list)
        }

        groupsAdapter.notifyDataSetChanged()
    }
}
