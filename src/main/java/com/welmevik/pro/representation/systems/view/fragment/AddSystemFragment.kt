/*
 * Screen offering two ways to add a system: requesting access or connecting locally. On creation
 * it subscribes to pending invitations from the request-access view model, and each view creation
 * asks that model to refresh the list, so invitationBoolean tracks whether any invitations exist.
 * A request-access tap checks the access manager's permissions in a fixed order and dims or
 * restores the button background. It then shows a message or routes to the invitation or email
 * screen. The remaining listener callbacks are left empty.
 */
package com.welmevik.pro.representation.systems.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentAddSystemBinding
import com.welmevik.pro.representation.requestaccess.viewmodel.RequestAccessViewModel
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.systems.props.SystemsLocalProps
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener
import com.welmevik.pro.representation.systems.utils.ISystemsRouter
import com.welmevik.pro.utils.FilterType

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddSystemFragment : Fragment(), KodeinAware, ISystemOnClickListener {

    private lateinit var binding: FragmentAddSystemBinding

    private val router: ISystemsRouter by instance()

    private val accessManager: IAccessManager by instance()

    override val kodein by kodein()

    /**
     * Created lazily with a factory pulled from the Kodein container; first use happens in
     * onCreate.
     */
    private val requestAccessViewModel: RequestAccessViewModel by lazy {
        ViewModelProvider(this, direct.instance()).get(RequestAccessViewModel::class.java)
    }

    /**
     * Starts true, so a tap before the first emission routes to the invitation screen.
     */
    private var invitationBoolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestAccessViewModel.invitationsObservable.observe(this, invitationsObserver)
    }

    /**
     * Treats each emitted value as a list: a non-empty list sets the flag, and an empty one clears
     * it.
     */
    private val invitationsObserver = Observer<Any> { list ->
        invitationBoolean = !(list as List<*>).isEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_system, container, false
        )
        // Lets data-bound expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        // The layout's click handlers call back into this fragment through ISystemOnClickListener.
        binding.listener = this

        requestAccessViewModel.updateRequestPendingList()

        return binding.root
    }

    override fun onRequestAccessClick() {

        // A missing value counts as no permission, so an unset flag takes the restricted branch.
        val canViewSystemData = accessManager.canViewSystemData.value ?: false
        val canInviteCustomers = accessManager.canInviteCustomers.value ?: false
        val isServicePartnerSubscription =
            accessManager.isServicePartnerSubscription.value ?: false

        // Checks run top to bottom and the first match wins. Without view rights the button is
        // only dimmed, without invite rights a no-access message shows, and navigation needs a
        // service partner subscription.
        when {
            !canViewSystemData -> {
                // Alpha 80 of 255 dims the button background, with no message and no navigation.
                setOpacity(80)
            }



            !canInviteCustomers -> {
                setOpacity(255)

                context?.showInfo(getString(R.string.common_no_access_message))
            }

            isServicePartnerSubscription -> {
                setOpacity(255)

                if (invitationBoolean) {
                    router.navigateToInvitation()
                } else {
                    router.navigateToEmailScreen()
                }
            }

            else -> {
                setOpacity(255)
                context?.showInfo(getString(R.string.subscription_required))
            }
        }
    }

    override fun onConnectLocallyClick() {
        router.navigateToDeviceDiscovery(SystemType.LOCAL.value)
    }

    override fun onFilterButtonClick() {}

    override fun onFilterSelectButtonClick() {}

    override fun onSystemItemClick(props: SystemsProps) {}

    override fun onSPGroupItemClick(props: GroupProps) {}

    override fun onLocalSystemItemClick(system: SystemsLocalProps) {}

    override fun onFilterClick() {}

    override fun onFilterItemClick(props: FilterType) {}

    override fun onAddDeviceClick() {}

    override fun clearAllFilters() {}

    /**
     * Alpha on the background drawable runs from 0 (transparent) to 255 (opaque); nothing happens
     * if the button has no background.
     */
    private fun setOpacity(value: Int) {
        binding.requestAccess.background?.alpha = value
    }
}
