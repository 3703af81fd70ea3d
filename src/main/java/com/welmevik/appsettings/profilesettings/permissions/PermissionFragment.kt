/*
 * Displays the current user's permissions and lets the user remove one by swiping. In onCreate the
 * fragment requests the permissions for the user id from the user manager and starts observing the
 * results. Each emitted list replaces the adapter's contents. onCreateView binds the layout, gives
 * the RecyclerView the adapter, and attaches a swipe-to-delete helper that calls the adapter's
 * swipeLeft. The adapter and the layout share the same view model, so deletions and loading both
 * go through it.
 */
package com.welmevik.appsettings.profilesettings.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.databinding.FragmentPermissionBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.swipe.SwipeToDeleteCallback
import com.welmevik.network.model.common.Permissions
import com.welmevik.pro.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class PermissionFragment : Fragment(), KodeinAware {

    override val kodein by kodein()
    private lateinit var binding: FragmentPermissionBinding
    /**
     * The view model is scoped to this fragment and built by the factory that Kodein supplies, and
     * it is created on first access.
     */
    private val mViewModel: ProfileSettingsViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ProfileSettingsViewModel::class.java)

    }
    private val userManager: IUserManager by instance()
    private val permissionAdapter by lazy { PermissionAdapter(mViewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment rather than its view lifecycle as owner, so results that
        // arrive before onCreateView still fill the adapter, which does not depend on the view.
        mViewModel.getPermissions(userId = userManager.getUserId())
        mViewModel.userPermissions.observe(this, userPermissionObserver)
        mViewModel.actionMediator.observe(this, actionObservable)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_permission,
            container,
            false
        )

        binding.apply {
            viewModel = mViewModel
            lifecycleOwner = this@PermissionFragment
        }
        binding.permissionRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = permissionAdapter
        }
        // Swipes are routed to the adapter, which performs both the delete request and the row
        // removal.
        val itemTouchHelper = ItemTouchHelper(SwipeToDeleteCallback(permissionAdapter))
        itemTouchHelper.attachToRecyclerView(binding.permissionRecyclerView)
        return binding.root
    }

    /**
     * Each emission replaces the whole list, and notifyDataSetChanged redraws every row. An empty
     * list clears the screen.
     */
    private val userPermissionObserver = Observer<List<Permissions>> {
        permissionAdapter.mList.clear()
        permissionAdapter.mList.addAll(it)
        permissionAdapter.notifyDataSetChanged()

    }
    private val actionObservable = Observer<Event<ProfileSettingsViewModelEvent>> {
    }

}
