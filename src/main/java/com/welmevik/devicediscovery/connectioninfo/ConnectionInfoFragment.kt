package com.welmevik.devicediscovery.connectioninfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.welmevik.devicediscovery.connectioninfo.viewmodel.ConnectionInfoViewModel
import com.welmevik.devicediscovery.databinding.FragmentConnectionInfoBinding
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.pro.R

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class ConnectionInfoFragment : Fragment(), KodeinAware {
	override val kodein: Kodein by kodein()

	private val mViewModel: ConnectionInfoViewModel by lazy {
		// Scoped to the activity, not the fragment, so this screen shares one view model instance
		// with the other discovery screens in that activity; throws if called while detached.
		ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
				.get(ConnectionInfoViewModel::class.java)
	}

	private val router: IDeviceDiscoveryRouter by instance()

	// True while the value already held by the shared view model has yet to be redelivered.
	private var skipHeldValue = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Observed in onCreate with the fragment as owner, so the observer is registered once per
		// fragment instance rather than once per view recreation.
		skipHeldValue = mViewModel.connectionInfo.value != null
		mViewModel.connectionInfo.observe(this, connectionInfoObserver)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = DataBindingUtil.inflate<FragmentConnectionInfoBinding>(inflater, R.layout.fragment_connection_info, container, false)
		// Without a lifecycle owner, LiveData bound in the layout would not update the views.
		binding.lifecycleOwner = this
		binding.viewModel = mViewModel
		return binding.root
	}

	/**
	 * Every emission navigates, except the redelivery of a value held before this fragment
	 * observed; a value that is not a ConnectionInfoModel or null makes the cast throw.
	 */
	private val connectionInfoObserver = Observer<Any> {
		if (skipHeldValue) {
			skipHeldValue = false
			return@Observer
		}
		// navigate to the device pairing screen
		findNavController().navigate(
				ConnectionInfoFragmentDirections.ActionConnectionInfoFragmentToDevicePairingFragment(it as ConnectionInfoModel?))
	}
}
