/*
 * Starts a firmware upload for one system and shows its progress. In onCreate it hides the main
 * toolbar and bottom navigation through the activity-scoped view model, and onDestroy shows them
 * again. It then reads its arguments and, only on first creation, either reports NO_NETWORK or
 * asks the repository to upload. A network-state observer turns each state into heading and
 * description text in the fragment's view model, which the bound layout displays. Both the
 * continue button and a confirmed back press leave through the router.
 */
package com.welmevik.pro.representation.firmware.firmwareupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.navigation.IOnBackPressListener
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentFirmwareUploadBinding
import com.welmevik.pro.representation.firmware.firmwareupload.viewmodel.FirmwareUploadViewModel
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FirmwareUploadFragment : Fragment(), KodeinAware, IOnBackPressListener {

    override val kodeinContext = AnyKodeinContext

    override val kodein by closestKodein()

    /**
     * Scoped to the activity, so visibility changes made here reach the activity that observes
     * them. The activity!! call throws if this is first read while the fragment is detached.
     */
    private val mainViewModel: MainActivityViewModel by lazy {
        return@lazy ViewModelProvider(
            activity!!,
            direct.instance()
        ).get(MainActivityViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so it and its LiveData survive configuration changes along with any
     * upload state it holds.
     */
    val mViewModel: FirmwareUploadViewModel by lazy {
        return@lazy ViewModelProvider(
            this,
            direct.instance()
        ).get(FirmwareUploadViewModel::class.java)
    }

    private val router: IMainRouter by instance()

    private lateinit var binding: FragmentFirmwareUploadBinding
    lateinit var systemId: String
    /**
     * Empty until onCreate copies it from the navigation arguments.
     */
    private var firmwareTypeId = ""

    override fun onBackPressed() {
        // With no context, no dialog is shown and this method does nothing.
        context?.let {
            it.showDialog(
                getString(R.string.alert),
                getString(R.string.alert_message_interrupt_upgrade),
                getString(R.string.yes),
                getString(R.string.no),
                {
                    binding.buttonContinue.visibility = View.VISIBLE
                    // Runs only from the callback given to showDialog, so the screen is left only
                    // after the user responds in the dialog.
                    router.popBackStack(null)
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.toolbarNavVisibility.value = View.GONE
        mainViewModel.bottomNavVisibility.value = false
        // Uses the fragment as owner because no view exists yet in onCreate. The observer writes
        // only to view-model LiveData, never to the binding directly.
        mViewModel.networkState.observe(this, networkStateObserver)
        val args = FirmwareUploadFragmentArgs.fromBundle(requireArguments())
        systemId= args.systemId
        firmwareTypeId = args.firmwareTypeId
        // After recreation, savedInstanceState is non-null, so the upload is not started a second
        // time.
        if (savedInstanceState == null) {
            if(!mViewModel.connectionService.isNetworkAvailable()){
                mViewModel.networkState.value=Event(NetworkState.NO_NETWORK)
            }else{
                mViewModel.repository.uploadFirmware(systemId,firmwareTypeId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_firmware_upload,
            container,
            false
        )
        // Lets LiveData expressions in the layout refresh the views while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.buttonContinue.setOnClickListener {
            router.popBackStack(null)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores what onCreate hid, so other screens get their navigation back.
        mainViewModel.toolbarNavVisibility.value = View.VISIBLE
        mainViewModel.bottomNavVisibility.value = true
    }

    /**
     * LOADING shows uploading text, SUCCESS shows success text, and NO_NETWORK shows an error. Any
     * other value gets failure text. postValue applies each update later on the main thread.
     */
    private val networkStateObserver = Observer<Event<NetworkState>> { event ->
        when (event.contentIfNotHandled) {
            NetworkState.LOADING -> {
                mViewModel.statusHeading.postValue(getString(R.string.heading_uploading))
                mViewModel.description.postValue(getString(R.string.upload_message))
            }
            NetworkState.SUCCESS -> {
                mViewModel.statusHeading.postValue(getString(R.string.authorization_success))
                mViewModel.description.postValue(getString(R.string.success_message_upload))
            }
            // Leaves the heading and description unchanged.
            NetworkState.NO_NETWORK -> {
                context?.let {
                    it.showError(
                        getString(R.string.check_internet_connection)
                    )
                }
            }
            else -> {
                mViewModel.statusHeading.postValue(getString(R.string.heading_failed))
                mViewModel.description.postValue(getString(R.string.fail_upload_message))
            }
        }
    }
}
