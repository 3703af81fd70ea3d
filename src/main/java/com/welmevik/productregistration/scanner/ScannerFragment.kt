/*
 * Shows a camera QR scanner for product registration and reacts to what it decodes. Permission
 * callbacks are registered in onCreate under PERMISSION_REQUEST_CODE and removed in onDestroy.
 * Each onResume asks for CAMERA access, and allPermissionsGranted starts the camera. A decoded
 * frame arrives in handleResult, which freezes the preview and parses the text; an invalid code
 * shows a toast and resumes scanning. Manual entry and the accepted-code path both navigate only
 * through the demo access checker.
 */
package com.welmevik.productregistration.scanner

import android.Manifest
import android.annotation.SuppressLint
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
import com.google.zxing.Result
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.qrcode.IQRCodeParser
import com.welmevik.core.utils.qrcode.models.ProductRegistrationQRCodeModel
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showToast
import com.welmevik.productregistration.databinding.FragmentScannerBinding
import com.welmevik.productregistration.utils.navigation.IProductRegistrationRouter
import com.welmevik.productregistration.viewmodel.ProductRegistrationViewModel
import com.welmevik.pro.R
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The same code is used for subscribing, checking and unsubscribing, which ties permission results
 * to this fragment's callbacks.
 */
private const val PERMISSION_REQUEST_CODE = 1294

class ScannerFragment : Fragment(), KodeinAware, ZXingScannerView.ResultHandler, IPermissionsCallback {

    override val kodein: Kodein by kodein()
    val permissionsGranter: IPermissionsGuarantee by instance()
    val router: IProductRegistrationRouter by instance()
    val demoAccessChecker: IAccessChecker by instance()
    val qrCodeParser: IQRCodeParser by instance()

    /**
     * The view model is scoped to the host activity and its factory comes from Kodein; the first
     * access must happen while the fragment is attached, or activity!! throws.
     */
    private val activityViewModel: ProductRegistrationViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        ).get(ProductRegistrationViewModel::class.java)
    }

    /**
     * This is set in onCreateView, and the lifecycle and permission methods that touch scannerView
     * rely on it already being inflated.
     */
    private lateinit var binding: FragmentScannerBinding

    //region Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here and unsubscribing in onDestroy keeps the registration alive for the
        // fragment's whole lifetime, across view recreation.
        permissionsGranter.subscribeForPermissions(PERMISSION_REQUEST_CODE, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_scanner, container, false)

        binding.lifecycleOwner = this

        binding.enterManuallyButton.setOnClickListener {
            // Navigation happens only through the success lambda given to the checker; null is
            // passed as the fourth argument.
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.PRODUCT_REGISTRATION,
                FeatureAccessType.ACCESS_VIEW_CONTENT,
                { router.navigateToEnterManually() }, null
            )
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionsGranter.unsubscribeForPermissions(PERMISSION_REQUEST_CODE)
    }

    override fun onPause() {
        super.onPause()
        // This releases the camera while the fragment is not in the foreground; onResume brings it
        // back through the permission check.
        binding.scannerView.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.updateToolbar(getString(R.string.product_registration))
        // The check runs on every resume because access can change in system settings while the
        // app is away.
        permissionsGranter.checkPermissions(
            arrayOf(Manifest.permission.CAMERA),
            PERMISSION_REQUEST_CODE
        )
        binding.scannerView.setResultHandler(this)
    }
    //endregion

    //region Handle result
    @SuppressLint("CheckResult")
    override fun handleResult(rawResult: Result?) {
        // Freezing the preview stops further frames from being decoded while this one is parsed;
        // reScan resumes it.
        binding.scannerView.stopCameraPreview()
        try {
            parseResult(rawResult?.text)
        } catch (e: Exception) {
            reScan()
        }
    }

    private fun parseResult(result: String?) {
        // Null text, such as a result with no text, and empty text both go straight to reScan.
        if (result != null && result.isNotEmpty()) {
            val parsedCode = qrCodeParser.parseQRCode(result)
            // Only a ProductRegistrationQRCodeModel is accepted; any other parsed type triggers a
            // rescan.
            if (parsedCode is ProductRegistrationQRCodeModel) {

                val arguments = RegistrationQRCodeResponse(
                    parsedCode.serialNumber, parsedCode.operatingTime, parsedCode.productName, parsedCode.softwareVersion
                )

                demoAccessChecker.checkFeaturePermission(
                    DemoUserFeatureAccess.PRODUCT_REGISTRATION,
                    FeatureAccessType.ACCESS_VIEW_CONTENT,
                    { router.navigateToEnterManually() }, null
                )
            } else {
                reScan()
            }
        } else {
            reScan()
        }
    }

    private fun reScan() {
        showToast(getString(R.string.invalid_qr_code))
        // Passing this again registers the fragment as the handler, so the next decoded frame
        // reaches handleResult.
        binding.scannerView.resumeCameraPreview(this)
    }
    //endregion

    //region Permissions
    override fun launchPermissionsManually() {
        // When the fragment is not attached, context is null and no dialog is shown.
        context?.let {
            it.showDialog(
                getString(R.string.permission_access_title),
                getString(R.string.location_and_camera_permission),
                getString(R.string.location_permission_go_to_settings),
                getString(R.string.product_registration_quit),
                {
                    // Builds a package URI from the host activity's package name and opens that
                    // app's details page in system settings.
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", activity?.packageName, null)
                        startActivity(this)
                    }
                }, {
                    // Choosing the quit option finishes the host activity.
                    activity?.finish()
                }
            )
        }
    }

    override fun allPermissionsGranted() {
        binding.scannerView.startCamera()
    }

    override fun showPermissionsRationale() {
        context?.let {
            it.showAlert(
                getString(R.string.permission_access_title),
                getString(R.string.camera_permission_rationale_text),
                { permissionsGranter.checkPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE) }
            )
        }
    }
    //endregion

}
