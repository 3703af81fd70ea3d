/*
 * Downloads a firmware file through Android's DownloadManager, with the request built from this
 * fragment's navigation arguments and a view model. onResume starts the flow. Below Android 13 it
 * first checks the storage permission, and the granted callback starts the download; from Android
 * 13 on it starts the download directly. The view model's downloadId and networkState LiveData
 * feed two observers. One stores the download id so it can be cancelled, and the other updates the
 * heading and description text. On success the observer deletes the file of the installed version
 * and sets the flag that changes back-press behaviour. A zero mDownloadId means no download id has
 * been received yet.
 */
package com.welmevik.pro.representation.firmware

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.navigation.IOnBackPressListener
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.network.impl.INetworkApiProvider
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentFirmwareUpdateBinding
import com.welmevik.pro.representation.firmware.viewmodel.FirmwareIOStatusViewModel
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FirmwareIOFragment : Fragment(), KodeinAware, IPermissionsCallback, IOnBackPressListener {

    override val kodein: Kodein by kodein()


    /**
     * Scoped to the host activity, so toolbar, bottom navigation and completion flags written here
     * reach the activity; activity!! makes first access before the fragment is attached throw.
     */
    private val mainViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(MainActivityViewModel::class.java)
    }

    private lateinit var binding : FragmentFirmwareUpdateBinding
    /**
     * Scoped to this fragment, so download state survives view recreation but not the fragment
     * itself.
     */
    private val mViewModel: FirmwareIOStatusViewModel by lazy {
        ViewModelProvider(this, direct.instance()).get(FirmwareIOStatusViewModel::class.java)
    }
    private val permissionsGranter: IPermissionsGuarantee by instance()
    private val router: IFirmwareRouter by instance()
    private val apiProvider: INetworkApiProvider by instance()
    private val fileUtil: IFileUtil by instance()

    private lateinit var downloadManager: DownloadManager
    /**
     * Zero is the "no download yet" marker checked before starting or cancelling; only
     * downloadIdObserver changes it.
     */
    private var mDownloadId: Long = 0L
    /**
     * Set only on SUCCESS; onBackPressed uses it to decide between leaving at once and asking to
     * abort.
     */
    private var isDownloadComplete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after attach, so activity is present; a null there would fail the non-null cast.
        downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Request code 1000 must match every checkPermissions call below and the unsubscribe in
        // onDestroy, or results would not reach this fragment.
        permissionsGranter.subscribeForPermissions(1000,this)
        mainViewModel.toolbarNavVisibility.value = View.VISIBLE
        // Bottom navigation stays hidden while this screen exists; onDestroy turns it back on.
        mainViewModel.bottomNavVisibility.value = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_firmware_update, container, false) as FragmentFirmwareUpdateBinding
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        // Observed with the view lifecycle so the observers detach when the view is destroyed,
        // even if the fragment lives on.
        mViewModel.downloadId.observe(viewLifecycleOwner, downloadIdObserver)
        mViewModel.networkState.observe(viewLifecycleOwner, ioStateObserver)
        binding.progressBar.show()

        binding.buttonContinue.setOnClickListener {
            router.navigateToFirmwareList()
        }
        binding.buttonCancel.setOnClickListener {
            onBackPressed()
        }
        return binding.root
    }

    override fun onDestroy() {

        super.onDestroy()
        mainViewModel.toolbarNavVisibility.value = View.VISIBLE
        mainViewModel.bottomNavVisibility.value = true
        permissionsGranter.unsubscribeForPermissions(1000)
    }

    /**
     * onResume runs again after every return from settings or a dialog, so each path that starts a
     * download is guarded by mDownloadId being zero.
     */
    override fun onResume() {
        super.onResume()
        // requires different handling for different sdk versions to access the file
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionsGranter.checkPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1000
            )
        } else {
            // from tiramisu on no storage permission is requested
            if (mDownloadId == 0L) {
                // start file download if none is running yet
                prepareAndStartFileDownload()
            }
        }
    }

    /**
     * Builds the target name from the arguments. For example, fileName "fw_" with firmwareId 42
     * gives "fw_42.swu", and a null fileName gives "42.swu".
     */
    private fun prepareAndStartFileDownload() {

        // Unpack arguments passed to this fragment and prepare firmwareItem object
        val firmwareItem = FirmwareIOFragmentArgs.fromBundle(requireArguments()).firmwareItem

        // build the file name from the firmware file name and id
        val fileNameWithoutExtension = firmwareItem.fileName.orEmpty()

        Log.d(
            "localCommunication::FirmwareIOFragment::prepareAndStartFileDownload():: ",
            "firmwareItem:: $firmwareItem"
        )

        val fileNameWithExtension =
            "$fileNameWithoutExtension${firmwareItem.firmwareId}.swu"

        // The return value is not used; the id needed for cancelling arrives later through
        // mViewModel.downloadId.
        mViewModel.downloadFirmware(
            firmwareItem.uri,
            fileNameWithExtension,
            downloadManager
        )
    }

    /**
     * After the rationale alert is confirmed, the same permission is checked again with the shared
     * request code.
     */
    override fun showPermissionsRationale() {
        context?.let { context ->

            context?.showAlert(
                getString(R.string.permission_access_title),
                getString(R.string.permission_storage_rationale_text)
            ) {
                permissionsGranter.checkPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1000
                )
            }
        }
    }

    /**
     * This is the start path below Android 13; the guard stops a repeated grant callback from
     * enqueueing a second download.
     */
    override fun allPermissionsGranted() {
        if (mDownloadId == 0L) {
            // start file download in case of permissions granted and sdk < tiramisu
            prepareAndStartFileDownload()
        }
    }

    override fun launchPermissionsManually() {
        //open the app settings so the permission can be granted manually
        context?.let { context ->
            context?.showDialog(
                getString(R.string.permission_access_title),
                getString(R.string.permission_storage_rationale_manually_text),
                getString(R.string.location_permission_go_to_settings),
                getString(R.string.product_registration_quit),
            {
                // Opens this app's system details page, where the storage permission can be
                // granted by hand.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val selectedUri = Uri.fromParts("package", activity?.packageName, null)
                intent.data = selectedUri
                startActivity(intent)
            })
        }
    }

    /**
     * Once the download has finished, back leaves straight away. Otherwise a confirm dialog
     * appears, and only its abort action cancels and leaves.
     */
    override fun onBackPressed() {
        if (isDownloadComplete) {
            router.navigateToFirmwareList()
        } else {
            //warn user that on press of abort firmware download will be discarded
            context?.let { context ->
                context?.showDialog(
                    getString(R.string.alert),
                    getString(R.string.message_abort_firmware),
                    getString(R.string.abort),
                    getString(R.string.authorization_continue_text),
                {
                    //discard the task of downloading firmware
                    if (mDownloadId > 0) {
                        // Skipped when no id has been received yet; DownloadManager.remove cancels
                        // the download and deletes any partial file.
                        downloadManager.remove(mDownloadId)
                    }
                    router.navigateToFirmwareList()
                })
            }
        }
    }

    /**
     * Keeps the latest id from the view model so cancelling and the start guards can use it.
     */
    private val downloadIdObserver = Observer<Long> { downloadId ->
        mDownloadId = downloadId
    }

    /**
     * postValue is used for the texts, so they update asynchronously on the main thread.
     */
    private val ioStateObserver = Observer<NetworkState> { networkState ->
        when (networkState) {
            NetworkState.LOADING -> {
                mViewModel.statusHeading.postValue(getString(R.string.heading_downloading))
                mViewModel.description.postValue(getString(R.string.download_message))
            }
            // The arguments are read again here because this observer has no access to the item
            // built in prepareAndStartFileDownload.
            NetworkState.SUCCESS -> {
                // Unpack arguments passed to this fragment and prepare firmwareItem object
                val firmwareItem = FirmwareIOFragmentArgs.fromBundle(requireArguments()).firmwareItem

                // remove the file of the currently installed firmware version
                fileUtil.deleteFirmwareFileIfExist(firmwareItem.currentVersion)
                mViewModel.statusHeading.postValue(getString(R.string.authorization_success))
                mViewModel.description.postValue(getString(R.string.firmware_download_success_message))
                // Informs the activity-scoped view model that the firmware task finished.
                mainViewModel.isFirmwareTaskCompleted.value = true
                isDownloadComplete = true
            }
            else -> {
                // Any state other than LOADING and SUCCESS is shown as a failed download.
                mViewModel.statusHeading.postValue(getString(R.string.heading_failed))
                mViewModel.description.postValue(getString(R.string.fail_download_message))
            }
        }
    }
}
