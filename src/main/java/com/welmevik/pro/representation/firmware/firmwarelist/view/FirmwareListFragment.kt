/*
 * Shows a list of firmware items and reloads it from the repository when the screen resumes, when
 * storage permissions are granted, or when the view model reports a deleted file. In onCreate the
 * fragment observes four view model streams: item clicks go to the firmware I/O screen, list
 * changes redraw the adapter, and one-shot network-state events become error messages. Fetching
 * checks connectivity first and, when offline, posts NO_NETWORK into the same networkState stream,
 * so the error reaches the user through that observer. Below Android 13 it requests storage read
 * and write permissions under its own request code, subscribing in onCreate and unsubscribing in
 * onDestroy.
 */
package com.welmevik.pro.representation.firmware.firmwarelist.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentFirmwareListBinding
import com.welmevik.pro.representation.firmware.FirmwareItemProps
import com.welmevik.pro.representation.firmware.IFirmwareRouter
import com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.FirmwareListViewModel
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FirmwareListFragment : Fragment(), KodeinAware, IPermissionsCallback {

    override val kodein: Kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * Scoped to the hosting activity, so toolbar state set here is shared with the activity; the
     * !! throws if this is first read while the fragment is detached.
     */
    private val mainViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(
            this@FirmwareListFragment.activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(MainActivityViewModel::class.java)
    }

    /**
     * Scoped to this fragment with the same injected factory, so it survives configuration changes
     * while this fragment exists.
     */
    val mViewModel: FirmwareListViewModel by lazy {
        ViewModelProvider(
            this@FirmwareListFragment,
            direct.instance<ViewModelProvider.Factory>()
        ).get(FirmwareListViewModel::class.java)
    }

    private val router: IFirmwareRouter by instance()
    private val permissionsGranter: IPermissionsGuarantee by instance()
    /**
     * Built from the view model rather than from a list; the firmwares observer passes it no data
     * and only asks it to redraw.
     */
    private val mAdapter by lazy {
        FirmwareListAdapter(mViewModel)
    }

    /**
     * Only content not yet handled is used, so an event delivered again to a new observer does not
     * navigate a second time.
     */
    private val buttonClickObserver = Observer<Event<FirmwareItemProps>> { event ->
        event.contentIfNotHandled?.let { props ->
            router.navigateToFirmwareIO(props)
        }
    }

    /**
     * The emitted list, including null entries, is ignored here; any change triggers a full
     * redraw.
     */
    private val firmwareList = Observer<List<FirmwareItemProps?>> {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * A false value does nothing; only true starts a new fetch.
     */
    private val fileObserver = Observer<Boolean> { deleteFile ->
        if (deleteFile) {
            startFetchingFirmwareList()
        }
    }

    private val iOStateObserver = Observer<Event<NetworkState>> { networkStateEvent ->
        networkStateEvent.contentIfNotHandled?.let {
            handleNetworkStateError(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.toolbarNavVisibility.value = View.VISIBLE
        // Observers use the fragment as lifecycle owner and are registered once, in onCreate, not
        // per created view.
        mViewModel.firmwareObservable.observe(this, buttonClickObserver)
        mViewModel.firmwares.observe(this, firmwareList)
        mViewModel.networkState.observe(this, iOStateObserver)
        mViewModel.isFileDeleted.observe(this, fileObserver)
        // Subscribing before checkPermissions lets the permission result callbacks reach this
        // fragment.
        permissionsGranter.subscribeForPermissions(FIRMWARE_PERMISSIONS_REQUEST_CODE, this)
        // Check permissions only on Android versions lower than Android 13(33)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionsGranter.checkPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ), FIRMWARE_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentFirmwareListBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_firmware_list, container, false
        )

        binding.run {
            // Lets data-bound LiveData expressions in the layout update as values change.
            lifecycleOwner = this@FirmwareListFragment
            viewModel = mViewModel
            firmwareListRecyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mAdapter
                setHasFixedSize(true)
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same request code as the subscription in onCreate.
        permissionsGranter.unsubscribeForPermissions(
            FIRMWARE_PERMISSIONS_REQUEST_CODE
        )
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, for example after returning from the I/O screen or the
        // settings page; this can run alongside the fetch from allPermissionsGranted.
        startFetchingFirmwareList()
    }

    /**
     * A failed or impossible request is told to the user.
     */
    private fun handleNetworkStateError(state: NetworkState) {
        // Only NO_NETWORK and ERROR_LOADING show a message; every other state is ignored, and
        // nothing is shown once the context is gone.
        when (state) {
            NetworkState.NO_NETWORK -> context?.showError(getString(R.string.check_internet_connection))
            NetworkState.ERROR_LOADING -> context?.showError(getString(R.string.common_error))
            else -> {}
        }
    }

    /**
     * When offline, the repository is not called; for example, NO_NETWORK is posted,
     * iOStateObserver receives it and the check-internet message appears.
     */
    fun startFetchingFirmwareList() {
        if (!mViewModel.connectionService.isNetworkAvailable()) {
            mViewModel.networkState.value = Event(NetworkState.NO_NETWORK)
        } else
            mViewModel.repository.fetchAllFirmwareAsync()
    }

    /**
     * Called by the permissions helper once the requested permissions are granted.
     */
    override fun allPermissionsGranted() {
        startFetchingFirmwareList()
    }

    /**
     * After the user confirms the explanation, the same two permissions are requested again under
     * the same code.
     */
    override fun showPermissionsRationale() {
        context?.showAlert(
            getString(R.string.permission_access_title),
            getString(R.string.permission_storage_rationale_text)
        ) {
            permissionsGranter.checkPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ), FIRMWARE_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /**
     * Offers the system settings page, since the permission can no longer be requested from within
     * the app.
     */
    override fun launchPermissionsManually() {
        context?.showDialog(
            getString(R.string.permission_access_title),
            getString(R.string.permission_storage_rationale_manually_text),
            getString(R.string.location_permission_go_to_settings),
            getString(R.string.product_registration_quit),
            {
                // Open this app's details page in the system settings
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A package-scheme URI naming this app, which the settings action needs to open
                // its details page.
                val uri = Uri.fromParts("package", activity?.packageName.orEmpty(), null)
                intent.data = uri
                startActivity(intent)
            }
        )
    }

    companion object {
        /**
         * Lets the permissions helper route results for this fragment's requests to it.
         */
        private const val FIRMWARE_PERMISSIONS_REQUEST_CODE = 1002
    }
}
