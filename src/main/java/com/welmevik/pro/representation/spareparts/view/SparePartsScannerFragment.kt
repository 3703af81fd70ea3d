/*
 * Scans QR codes with the camera and, for a product registration code, asks the activity-shared
 * view model to build a spare parts URL from the serial number and opens it with an ACTION_VIEW
 * intent. Camera access is checked on every resume through the injected permissions helper. That
 * helper answers through three callbacks: one starts the camera, one shows a rationale and checks
 * again, and one offers the app settings screen or navigates up. Each decoded result stops the
 * preview, and any empty, unparseable or non-registration result shows a toast and resumes
 * scanning.
 */
package com.welmevik.pro.representation.spareparts.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.zxing.Result
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.qrcode.IQRCodeParser
import com.welmevik.core.utils.qrcode.models.ProductRegistrationQRCodeModel
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showToast
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSpareScannerBinding
import com.welmevik.pro.representation.spareparts.viewmodel.SparePartsViewModel
import com.welmevik.pro.utils.navigation.main.IMainRouter
import kotlinx.coroutines.launch
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The same code is used to subscribe, check and unsubscribe, so the helper's answers reach this
 * fragment's callbacks.
 */
private const val CAMERA_PERMISSION_REQUEST_CODE = 1294

class SparePartsScannerFragment : Fragment(), KodeinAware, ZXingScannerView.ResultHandler, IPermissionsCallback {

    override val kodein by kodein()
    /**
     * Scoped to the activity, so other fragments of that activity share this instance; it is lazy
     * because the activity is not attached at construction, and the `!!` throws if this is first
     * read while detached.
     */
    private val sparePartsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(SparePartsViewModel::class.java)
    }
    private val permissionsGranter: IPermissionsGuarantee by instance()
    private val qrCodeParser: IQRCodeParser by instance()
    private val router: IMainRouter by instance()

    lateinit var binding: FragmentSpareScannerBinding

    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here, before the first onResume check, ensures the result of that check has
        // a listener.
        permissionsGranter.subscribeForPermissions(CAMERA_PERMISSION_REQUEST_CODE, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
                R.layout.fragment_spare_scanner, container, false
            )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionsGranter.unsubscribeForPermissions(CAMERA_PERMISSION_REQUEST_CODE)
    }

    override fun onPause() {
        super.onPause()
        // The camera is stopped here and is started again only by allPermissionsGranted after the
        // next onResume check.
        binding.scannerView.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // This only starts the check; the camera starts when the helper calls
        // allPermissionsGranted.
        permissionsGranter.checkPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        binding.scannerView.setResultHandler(this)
    }

    override fun handleResult(result: Result?) {
        // Stopping the preview keeps further results from arriving while this one is handled;
        // reScan resumes it.
        binding.scannerView.stopCameraPreview()
        try {
            parseResult(result?.text)
        } catch (e: Exception) {
            // Any exception thrown while parsing or launching is treated like an invalid code.
            reScan()
        }

    }

    private fun parseResult(result: String?) {
        if (result.isNullOrEmpty()) {
            reScan()
            return
        }
        val model = qrCodeParser.parseQRCode(result)
        // Any other parsed model type is rejected as invalid.
        if (model is ProductRegistrationQRCodeModel) {
            val serialNumber = model.serialNumber
            // The URL is read from the view model's state right after generation, so this relies
            // on generateSparePartsUrlFromQrCode having updated sparePartsDataProps before it
            // returns.
            lifecycleScope.launch {
                sparePartsViewModel.generateSparePartsUrlFromQrCode(serialNumber)
                val sparePartsUrl = sparePartsViewModel.sparePartsDataProps.value.sparePartsUrl
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sparePartsUrl)))
            }
        } else {
            reScan()
        }
    }

    private fun reScan() {
        this.showToast(getString(R.string.invalid_qr_code))
        // The handler is set again before the preview resumes so the next decoded code reaches
        // handleResult.
        binding.scannerView.setResultHandler(this)
        binding.scannerView.resumeCameraPreview(this)
    }

    override fun allPermissionsGranted() {
        binding.scannerView.startCamera()
    }

    override fun showPermissionsRationale() {
        context?.let {
            it.showAlert(
                    getString(R.string.permission_access_title),
                    getString(R.string.camera_permission_rationale_text),
                    {
                        // Retrying with the same request code sends the new outcome through these
                        // same callbacks.
                        permissionsGranter.checkPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
                    }
                )
        }
    }

    override fun launchPermissionsManually() {
        context?.let {
            it.showDialog(
                getString(R.string.permission_access_title),
                getString(R.string.camera_permission_rationale_manually_text),
                getString(R.string.location_permission_go_to_settings),
                getString(R.string.product_registration_quit),
                {
                    // This opens this app's details page in system settings so the camera can be
                    // allowed by hand; the other button leaves the scanner through the router.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", activity?.packageName, null)
                    startActivity(intent)
                },
                { router.navigateUp() }
            )
        }
    }
}
