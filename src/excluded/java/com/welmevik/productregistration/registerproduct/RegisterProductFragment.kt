/*
 * Drives a product registration screen: it passes the navigation arguments to an activity-scoped
 * view model, binds the form, and turns one-shot view-model states into dialogs, toasts and
 * navigation. The country can come from the spinners or, once location permission is granted, from
 * a single location fix. For that fix, a settings check runs first, then updates are requested,
 * and the callback reverse-geocodes the fix into a country name, looks it up in the country list
 * and stops updates. The permission subscription opens in onCreate and closes in onDestroy, and
 * pending location updates are removed in onDestroyView.
 */
package com.welmevik.productregistration.registerproduct

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import address.selectcountry.utils.ICountryUtil
import address.selectcountry.viewmodel.SelectCountryViewModel
import address.selectcountry.viewmodel.SelectCountryViewModelEvent
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showToast
import com.welmevik.pro.R
import com.welmevik.productregistration.databinding.FragmentRegisterProductBinding
import com.welmevik.productregistration.registerproduct.viewmodel.RegisterProductViewModel
import com.welmevik.productregistration.registerproduct.viewmodel.RegisterProductViewModelState
import com.welmevik.productregistration.utils.navigation.IProductRegistrationRouter
import java.io.IOException
import java.util.Locale
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import webview.utils.navigation.IWebViewRouter

/**
 * Receives permission results through IPermissionsCallback for the PERMISSIONS_LOCATION request
 * code it subscribes with in onCreate.
 */
class RegisterProductFragment: Fragment(), KodeinAware, IPermissionsCallback {

    /**
     * The injected properties below are resolved lazily from this container the first time each is
     * read.
     */
    override val kodein by kodein()

    private val router: IProductRegistrationRouter by instance()
    private val permissionsGranter: IPermissionsGuarantee by instance()
    private val demoAccessChecker: IAccessChecker by instance()
    private val webViewRouter: IWebViewRouter by instance()
    private val countryUtil: ICountryUtil by instance()

    lateinit var binding : FragmentRegisterProductBinding
    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * of that activity and survives this fragment being recreated.
     */
    private val countryViewModel by activityViewModels<SelectCountryViewModel>()
    private val mViewModel by activityViewModels<RegisterProductViewModel>()

    private var isCountryFocused = false

    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var locationRequest: LocationRequest
    /**
     * Set only by locationCallback; it holds the last fix received while this fragment exists.
     */
    lateinit var selectedLocation: LatLng

    /**
     * The positive button asks again for fine location under the same request code, so the answer
     * comes back through this callback's other methods.
     */
    override fun showPermissionsRationale() {
        context?.let {
            showAlert(
                context = it,
                title = getString(R.string.permission_access_title),
                alertMessage = getString(R.string.camera_permission_rationale_text),
                positiveButtonAction = { permissionsGranter.checkPermissions(arrayOf(ACCESS_FINE_LOCATION), PERMISSIONS_LOCATION) }
            )
        }
    }

    /**
     * getContentIfNotHandled yields each state once and null afterwards, so a redelivered or
     * already consumed event falls through to the empty else branch.
     */
    private fun processStatus(event: Event<RegisterProductViewModelState>) {
        when(event.getContentIfNotHandled()) {
            RegisterProductViewModelState.ERROR -> context?.let {
                showError(
                    context = it,
                    message = getString(R.string.common_error)
                )
            }
            RegisterProductViewModelState.CREATE_SYSTEM -> webViewRouter.navigateToWarranty()
            RegisterProductViewModelState.CREATE_SYSTEM_NO_WARRANTY_ERROR -> showToast(
                fragment = this,
                message = getString(R.string.product_registration_create_system_warranty_not_accepted)
            )
            RegisterProductViewModelState.CONSENT -> webViewRouter.navigateToPrivacyPolicy()
            // After the success message is dismissed, demo access starts another registration;
            // otherwise the user goes home.
            RegisterProductViewModelState.SUCCESS -> context?.let {
                showInfo(
                    context = it,
                    message = getString(R.string.product_registration_device_is_successfully_registered),
                    dialogDismissListener = {
                        if (demoAccessChecker.isDemoSystemAccessAllowed) {
                            router.restartProductRegistration()
                        } else {
                            router.navigateToHome()
                        }
                    }
                )
            }
            // A failed registration always restarts the flow once the message is dismissed.
            RegisterProductViewModelState.REGISTER_PRODUCT_FAILED -> context?.let {
                showInfo(
                    context = it,
                    message = getString(R.string.product_registration_error),
                    dialogDismissListener = {
                        router.restartProductRegistration()
                    }
                )
            }
            else -> {}
        }

    }
    /**
     * Each time the country list is emitted, the spinner follows the view model's country value,
     * using the index that getSelectedCountryIndex gives for it in that list.
     */
    private val countryListObserver = Observer<List<CountryResponse>> {
        mViewModel.countryValue.observe(viewLifecycleOwner) { country ->
            binding.countrySpinner.setSelection(it.getSelectedCountryIndex(country))
        }
    }

    private val countryActionObserver = Observer<Event<SelectCountryViewModelEvent>> { event ->
        when (event.getContentIfNotHandled()) {
            SelectCountryViewModelEvent.SHOW_DISCONNECTED_MESSAGE -> context?.let {
                showError(
                    context = it,
                    message = getString(R.string.check_internet_connection)
                )
            }
            SelectCountryViewModelEvent.SHOW_COUNTRY_LIST_ERROR -> context?.let {
                showError(
                    context = it,
                    message = getString(R.string.common_error)
                )
            }
            else -> {}
        }
    }

    /**
     * Handles one fix and then removes itself, so each getLocation call yields at most one country
     * lookup.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let {
                selectedLocation = LatLng(it.latitude, it.longitude)
            }

            try {
                // The English locale makes the geocoded country name comparable with the
                // countryName values of the country list.
                val geoCoder = Geocoder(requireActivity(), Locale.ENGLISH)
                val address = geoCoder.getFromLocation(selectedLocation.latitude, selectedLocation.longitude, 1)
                if (!address.isNullOrEmpty()) {
                    val results = address.first()
                    val countryName = mViewModel.getCountryName(results)
                    // indexOfFirst gives -1 when no country name matches, and the whole argument
                    // is null when the country list has not loaded yet.
                    mViewModel.setSelectedCountryPosition(countryViewModel.countries.value?.let { list -> list.indexOfFirst { it.countryName == countryName } })
                }

            } catch (ex: IOException) {
                Log.e(activity?.packageName, "Cannot get an address \n Details: $ex")
            }
            // Removal happens even when geocoding threw an IOException, so updates stop after the
            // first result either way.
            fusedLocationClient.removeLocationUpdates(this)
        }
    }
    // location methods

    @SuppressLint("MissingPermission")
    override fun allPermissionsGranted() {
        // Asks for high accuracy every 10000 ms, at most every 5000 ms, and waits for an accurate
        // fix, at the precision the granted permission allows.
        locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, DEFAULT_WAITING_TIME).apply {
            setMinUpdateIntervalMillis(DEFAULT_MIN_WAITING_TIME)
            setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            setWaitForAccurateLocation(true)
        }.build()

        val locationRequests: MutableList<LocationRequest> = ArrayList()
        locationRequests += locationRequest
        // The device's location settings are checked before any updates are requested.
        val task = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(
            LocationSettingsRequest(locationRequests, false, false))
        task.addOnSuccessListener { getLocation() }
        // Only a resolvable settings failure shows its status message; any other failure is
        // dropped and no location is requested.
        task.addOnFailureListener { if (it is ResolvableApiException) showToast(this, it.statusMessage) }
    }

    @SuppressLint("MissingPermission")
    private fun getLocation() {
        // Task listeners without an executor run on the main thread, so Looper.myLooper() delivers
        // location callbacks there.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
    }

    /**
     * Offers the app's system settings page, where permission can be granted by hand; quitting
     * navigates up.
     */
    override fun launchPermissionsManually() {
        context?.let {
            showDialog(
                context = it,
                title = getString(R.string.permission_access_title),
                message = getString(R.string.location_and_camera_permission),
                positiveButton = getString(R.string.location_permission_go_to_settings),
                negativeButton = getString(R.string.product_registration_quit),
                positiveButtonAction = {
                    val intent = Intent().apply {
                        action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", activity?.packageName, null)
                    }
                    startActivity(intent)
                },
                negativeButtonAction = {router.navigateUp() },
            )
        }
    }

    /**
     * Subscribing here and unsubscribing in onDestroy keeps permission callbacks tied to the
     * fragment's whole lifetime, not to its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsGranter.subscribeForPermissions(PERMISSIONS_LOCATION, this)
        // With arguments, registration data is taken from them and the radio selection is reset to
        // false; without arguments, the country list, its error events and an empty Building are
        // set up instead.
        arguments?.let {
            val fragmentArgs = RegisterProductFragmentArgs.fromBundle(it)
            mViewModel.registrationData = fragmentArgs.registrationData
            mViewModel.selectedRadioButtonValue.value = false
            if (mViewModel.registrationData?.buildingName.isNullOrBlank())  {
                // The location client is created only when the arguments carry no building name;
                // onDestroyView removes updates only when it has been created.
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
            }
        } ?: run {
            countryViewModel.countries.observe(this, countryListObserver)
            countryViewModel.actionMediator.observe(this, countryActionObserver)
            mViewModel.address.set(Building())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_product, container, false)
        binding.run {
            lifecycleOwner = this@RegisterProductFragment
            viewModel = mViewModel
            addressViewModel = mViewModel

            // Picking a country writes its name into the address and stores the spinner position
            // in the view model.
            countrySpinner.onItemSelectedListener = countryUtil.addListeners(binding.root) { item ->
                mViewModel.address.get()?.country = item?.countryName
                mViewModel.setSelectedCountryPosition(countrySpinner.selectedItemPosition)
            }

            // A touch marks the country field as focused, clears the radio selection and loads the
            // country for editing into the address.
            countrySpinner.setOnTouchListener{ _, _ ->
                isCountryFocused = true
                binding.selectedRadioButton = 0
                mViewModel.address.get()?.country = countryUtil.addListeners(binding.root) { item ->
                    mViewModel.address.get()?.country = item?.countryName
                    mViewModel.setSelectedCountryPosition(countrySpinner.selectedItemPosition)
                }?.getCountryForEdit()
                // Returning false leaves the touch unconsumed, so the spinner still handles it and
                // opens its dropdown.
                false
            }

            // The region spinner reuses the country listener helper, and the chosen item's
            // countryName is stored as the region.
            regionSpinner.onItemSelectedListener = countryUtil.addListeners(binding.root) {item ->
                mViewModel.address.get()?.region = item?.countryName
            }

            (getString(R.string.product_registration_share_data)).apply {
                val content = SpannableString(this)
                // The span ends at length-1, so for a 10-character text characters 0 to 8 are
                // underlined and the last one is not.
                content.setSpan(UnderlineSpan(), 0, this.length-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                productRegistrationShareData.text = content
            }

            // Clicking a radio button only sets it checked; clicking it again never unchecks it.
            radioButton.setOnClickListener { radioButton.isChecked = true }
            radioButton2.setOnClickListener { radioButton2.isChecked = true }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionsGranter.unsubscribeForPermissions(PERMISSIONS_LOCATION)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The client exists only when onCreate created it, so the isInitialized check keeps this
        // from touching an unset lateinit.
        if (::fusedLocationClient.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        /**
         * Request code that ties the permission subscription, the rationale retry and the
         * callbacks together.
         */
        private const val PERMISSIONS_LOCATION = 1293
        /**
         * Times are in milliseconds: the normal update interval and the fastest one allowed.
         */
        private const val DEFAULT_WAITING_TIME = 10000L
        private const val DEFAULT_MIN_WAITING_TIME = 5000L
    }
}
