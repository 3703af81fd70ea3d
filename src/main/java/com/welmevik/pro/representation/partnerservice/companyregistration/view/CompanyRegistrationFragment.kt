/*
 * Runs the company registration and edit screen for a service partner, filling country and region
 * spinners from a shared country view model and mirroring the selections into
 * CompanyRegistrationViewModel. On submit it checks demo access, network and input, then sends a
 * ServicePartnerDetailUpdateRequest through the view model's repository; replies come back as
 * one-shot events handled by actionObserver. Outside the edit flow it asks for fine location,
 * takes one location fix, reverse-geocodes it on a background thread and prefills the address
 * fields. The isCountryFocused flag tells selections restored by code apart from selections the
 * user makes.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.view

import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil
import address.selectcountry.viewmodel.SelectCountryViewModel
import address.selectcountry.viewmodel.SelectCountryViewModelEvent
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showToast
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentCompanyRegistrationBinding
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.CompanyRegistrationViewModel
import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.CompanyRegistrationViewModelEvent
import com.welmevik.pro.utils.navigation.main.IMainRouter
import java.io.IOException
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import webview.utils.navigation.IWebViewRouter

class CompanyRegistrationFragment : Fragment(), KodeinAware, IPermissionsCallback {

    /**
     * Set true on the first touch-down on the country spinner and never reset here. Until then,
     * every country and region selection is treated as a programmatic restore of the values the
     * view model already holds.
     */
    private var isCountryFocused = false
    /**
     * Read from the navigation arguments in onCreate. When true, the location lookup is skipped
     * and the edit flags on the view model are left as they are.
     */
    private var isInEditFlow = false

    /**
     * Scoped to the activity, so its fields outlive this fragment and are shared with other
     * screens of the same activity, such as AvailableBrandsFragment. The factory comes from
     * Kodein.
     */
    internal val mViewModel: CompanyRegistrationViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(CompanyRegistrationViewModel::class.java)
    }

    private val mainViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(MainActivityViewModel::class.java)
    }

    private val countryViewModel: SelectCountryViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(SelectCountryViewModel::class.java)
    }

    private val appSettingViewModel: AppSettingsViewModel by lazy {
        // Scoped to this fragment, unlike the other view models, and used only to log out on
        // NOT_FOUND.
        ViewModelProvider(this, direct.instance()).get(AppSettingsViewModel::class.java)
    }

    override val kodein: Kodein by kodein()
    private val mainRouter: IMainRouter by instance()
    private val webViewRouter: IWebViewRouter by instance()
    private val demoAccessChecker: IAccessChecker by instance()
    private val permissionsGranter: IPermissionsGuarantee by instance()
    private val countryUtil: ICountryUtil by instance()

    /**
     * Assigned in onCreateView. The observers registered in onCreate read it safely because
     * LiveData only delivers to observers whose owner is at least STARTED, which comes after the
     * view is created.
     */
    private lateinit var binding: FragmentCompanyRegistrationBinding
    private lateinit var activityContext: Activity

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    /**
     * Assigned only inside locationCallback, from the newest fix.
     */
    private lateinit var selectedLocation: LatLng

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host context that is not an Activity makes this cast throw ClassCastException.
        activityContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading the list. It arrives through countryListObserver, which builds the
        // country spinner.
        countryViewModel.fetchCountryList()
        mainViewModel.bottomNavVisibility.value = false
        mainViewModel.toolbarTitle.value = getString(R.string.registration)
        if (mViewModel.isNetworkAvailable().not()) {
            // Posted before actionObserver is registered below. LiveData keeps the value and
            // delivers it once the observer becomes active, and the Event wrapper makes sure it is
            // handled only once.
            mViewModel.actionObservable.value = Event(CompanyRegistrationViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
        } else {
            mViewModel.fetchAvailableBrands()
        }
        val args: CompanyRegistrationFragmentArgs by navArgs()
        isInEditFlow = args.isInEditFlow
        countryViewModel.countries.observe(this, countryListObserver)
        countryViewModel.actionMediator.observe(this, countryActionObserver)
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.country.observe(this, countryObserver)

        // Only a new registration prefills the address from the device location.
        // fusedLocationClient is initialized only on this path, and allPermissionsGranted and
        // locationCallback use it.
        if (isInEditFlow.not()) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
            // The callback is subscribed before the check so that the grant or denial for this
            // request code reaches this fragment.
            permissionsGranter.subscribeForPermissions(PERMISSION_REQUEST_FINE_LOCATION_CODE, this)
            permissionsGranter.checkPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_REQUEST_FINE_LOCATION_CODE
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_registration, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.addressViewModel = mViewModel

        // Throws if canEdit holds no value. The lowered alpha only dims the button; it stays
        // clickable.
        if (mViewModel.canEdit.value!!.not()) {
            binding.updateButton.alpha = 0.5f
        }

        // Position 0 of the country spinner is the "please select" placeholder, so country list
        // index = position - 1. For example, position 5 maps to countries[4].
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only a user-driven pick of the placeholder clears the stored country. Before any
                // touch, position 0 means the adapter was just set.
                if (isCountryFocused && position == 0) mViewModel.country.value = countryUtil.resetCountryProps()
                // Restores the stored country. For example, a stored country at list index 3 leads
                // to setSelection(4), which comes back through the else branch with the region
                // list.
                if (position == 0) {
                    mViewModel.country.value?.let { countryProp ->
                        val index = countryViewModel.countries.value!!.indexOfFirst {
                            it.countryName.equals(countryProp.countryName, ignoreCase = true)
                        }
                        // If the stored country is not in the list, indexOfFirst returns -1 and
                        // the selection falls back to position 0, the placeholder. Reselecting the
                        // position already selected is skipped: Android ignores it anyway, and a
                        // spinner that notifies on every setSelection would loop here.
                        if (index + 1 != position) binding.countrySpinner.setSelection(index + 1)
                    }
                    mViewModel.regionErrorLabel.value = ""
                } else {
                    // handleCountryProps publishes this country's regions first, so the loop below
                    // reads the regions of the country just picked.
                    handleCountryProps(countryViewModel.countries.value!![position - 1])
                    val regionSpinnerList: MutableList<String> = arrayListOf()
                    regionSpinnerList.add(getString(R.string.please_select))
                    for (region in countryViewModel.regions.value!!) {
                        regionSpinnerList.add(region.regionName)
                    }
                    val regionAdapter = ArrayAdapter(activity!!, R.layout.item_spinner_form, regionSpinnerList)
                    regionAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                    binding.regionSpinner.adapter = regionAdapter

                    // Before the user touches the country spinner, the region saved in the view
                    // model is selected again, matched by name without regard to case. A name not
                    // in the list gives index -1, and the selection falls back to the placeholder.
                    if (isCountryFocused.not()) {
                        val region = mViewModel.region.value
                        if (region != null) {
                            val index = countryViewModel.regions.value!!.indexOfFirst {
                                it.regionName.equals(region, ignoreCase = true)
                            }
                            binding.regionSpinner.setSelection(index + 1)
                        }
                    }
                    // The region is cleared right after restoring the spinner. The region listener
                    // writes it again when the restored selection is reported, or leaves it empty
                    // if the placeholder is selected.
                    mViewModel.region.value = ""
                }
            }
        }
        // Returning false lets the spinner still handle the touch and open its dropdown. The flag
        // only records that the user is now driving the selection.
        binding.countrySpinner.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == (MotionEvent.ACTION_DOWN)) {
                isCountryFocused = true
            }
            false
        }
        binding.regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same placeholder offset as the country spinner: position 3 maps to regions[2],
                // and position 0 clears the region.
                if (position != 0) {
                    val selectedRegion = countryViewModel.regions.value!![position - 1]
                    mViewModel.region.value = selectedRegion.regionName
                    val index = countryViewModel.regions.value!!.indexOfFirst {
                        it.regionName.equals(selectedRegion.regionName, ignoreCase = true)
                    }
                    // This reselects the same position the user picked. It matches
                    // case-insensitively, so the first region with an equal name wins when names
                    // differ only in case. The position already selected is not set again
                    // (a no-op on Android; a spinner notifying on every call would loop).
                    if (index + 1 != position) binding.regionSpinner.setSelection(index + 1)
                } else {
                    mViewModel.region.value = ""
                }
            }
        }
        binding.updateButton.setOnClickListener {
            // onAllowed runs only when the demo access checker grants full access to the service
            // partner info.
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.SERVICE_PARTNER_INFO,
                FeatureAccessType.ACCESS_FULL,
                onAllowed = {
                    if (mViewModel.isNetworkAvailable().not()) {
                        mViewModel.actionObservable.value = Event(CompanyRegistrationViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
                    } else {
                        // Both stay empty strings for non-EU countries, so the VAT number is sent
                        // only for EU countries.
                        var originId = ""
                        var originCountry = ""

                        // A missing country, or an empty or non-numeric code, counts as not EU,
                        // so validation below can report it.
                        val isEUCountryCode = mViewModel.country.value?.countryCode?.toIntOrNull()
                            ?.let { mViewModel.validator.validateEUCountries(it) } ?: false

                        if (isEUCountryCode) {
                            // A null VAT number is sent as an empty string, together with the
                            // country's two-letter code.
                            originId = mViewModel.vatNumber.value ?: ""
                            originCountry = mViewModel.country.value!!.countryCode2Alpha
                        }

                        // Validation runs only after the EU lookup, which treats a missing or
                        // non-numeric code as not EU.
                        if (mViewModel.validateUserInput())
                            // The non-null assertions below throw if companyName or any contact
                            // field still holds null when validation passes.
                            mViewModel.repository.updateServicePartnerDetail(
                                ServicePartnerDetailUpdateRequest(
                                    mViewModel.partnerPreference.servicePartnerId,
                                    mViewModel.companyName.value!!,
                                    mViewModel.createAddressRequest(),
                                    originId,
                                    originCountry,
                                    mViewModel.contactName.value!!,
                                    mViewModel.contactPhone.value!!,
                                    mViewModel.contactEmail.value!!, null, null
                                )

                            )
                    }
                }
            )
        }
        binding.checkBox.setOnClickListener {
            // The button's enabled state follows the checkbox only on clicks. Before the first
            // click it keeps whatever state the layout or binding gives it.
            binding.updateButton.isEnabled = binding.checkBox.isChecked
        }

        binding.brandButtonLayout.setOnClickListener {
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.SERVICE_PARTNER_INFO,
                FeatureAccessType.ACCESS_FULL,
                onAllowed = {
                    activity?.supportFragmentManager?.let {
                        // Opens the brand picker dialog. It shares the activity-scoped view model
                        // and therefore works on the same registration state.
                        AvailableBrandsFragment().show(it, null)
                    }
                }
            )
        }
        // For a new registration, brand and company info are made editable and the update view
        // mode is turned off. This matters because the activity-scoped view model may still carry
        // flags from an earlier edit.
        if (isInEditFlow.not()) {
            mViewModel.mIsInUpdateView.value = false
            mViewModel.mCanEditBrand.value = true
            mViewModel.mCanEditInfo.value = true
        }
        return binding.root
    }

    /**
     * contentIfNotHandled yields each event only once, so a redelivered LiveData value, for
     * example after re-subscription, does not repeat navigation or dialogs.
     */
    private val actionObserver = Observer<Event<CompanyRegistrationViewModelEvent>> { event ->
        event.contentIfNotHandled?.let { actionEvent ->
            when (actionEvent) {
                CompanyRegistrationViewModelEvent.ACTION_SHOW_TERMS_AND_CONDITIONS -> webViewRouter.navigateToOrganizationTermsOfService()
                // Registration success leads to authorization, and authorization success (the next
                // branch) navigates on to the system screen.
                CompanyRegistrationViewModelEvent.ACTION_REGISTRATION_SUCCESS -> mViewModel.repository.authorizeAsServicePartner()
                CompanyRegistrationViewModelEvent.ACTION_AUTHORIZATION_SUCCESS -> mainRouter.navigateFromCompanyRegistrationToSystemFragment()
                CompanyRegistrationViewModelEvent.ACTION_NAVIGATE_UP -> mainRouter.navigateUp()
                CompanyRegistrationViewModelEvent.ACTION_UPDATE_SUCCESS -> this.showToast(getString(R.string.information_saved))
                CompanyRegistrationViewModelEvent.SHOW_NO_CONNECTION_MESSAGE -> context?.let {
                    it.showError(getString(R.string.check_internet_connection))
                }
                CompanyRegistrationViewModelEvent.SHOW_ERROR_MESSAGE -> context?.let {
                    it.showError(getString(R.string.common_error))
                }
                CompanyRegistrationViewModelEvent.ACTION_SELECT_BRAND -> activity?.let {
                    AvailableBrandsFragment().show(it.supportFragmentManager, null)
                }
                CompanyRegistrationViewModelEvent.NOT_FOUND -> {
                    // NOT_FOUND ends the session through the app settings view model.
                    appSettingViewModel.logOut()
                }
                CompanyRegistrationViewModelEvent.APPROVAL_PENDING -> context?.let {
                    it.showInfo(
                        getString(R.string.system_list_pro_account_approval_pending),
                        {
                            // When the approval-pending message is confirmed, the screen is left
                            // through the back dispatcher.
                            this.activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Each new list replaces the adapter and puts the placeholder first. Setting the adapter
     * reports position 0, which runs the restore branch of the country listener.
     */
    private val countryListObserver = Observer<List<CountryProps>> {
        val countrySpinnerList: MutableList<String> = arrayListOf()
        countrySpinnerList.add(getString(R.string.please_select))
        for (country in it) {
            countrySpinnerList.add(country.countryName)
        }
        val adapter = ArrayAdapter(activity!!, R.layout.item_spinner_form, countrySpinnerList)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.countrySpinner.adapter = adapter
    }

    private val countryActionObserver = Observer<Event<SelectCountryViewModelEvent>> { event ->
        event.contentIfNotHandled?.let { actionEvent ->
            when (actionEvent) {
                SelectCountryViewModelEvent.SHOW_COUNTRY_LIST_ERROR -> {
                    context?.let { it.showError(getString(R.string.common_error)) }
                }
                SelectCountryViewModelEvent.SHOW_DISCONNECTED_MESSAGE -> {
                    context?.let { it.showError(getString(R.string.check_internet_connection)) }
                }
                else -> { }
            }
        }
    }

    private val countryObserver = Observer<CountryProps> { countryProp ->
        countryViewModel.countries.value?.let {
            // indexOf relies on CountryProps equality, so a country missing from the list gives -1
            // and selects the placeholder.
            val index = it.indexOf(countryProp)
            // Selecting the position the spinner already has is skipped: Android does not notify
            // for it anyway, and a spinner that notifies on every call would, through
            // handleCountryProps setting the country again, run this observer in a loop.
            if (binding.countrySpinner.selectedItemPosition != index + 1) {
                // Selecting the position the spinner already has is skipped. Otherwise
                // handleCountryProps, which sets the country again, would run this observer in a
                // loop.
                binding.countrySpinner.setSelection(index + 1)
            }
        }
    }

    /**
     * Regions are set before the country so that both spinners see a consistent pair.
     * Integer.parseInt throws NumberFormatException for an empty or non-numeric countryCode,
     * unlike the toIntOrNull lookup in the update handler.
     */
    private fun handleCountryProps(countryProp: CountryProps) {
        countryViewModel.regions.value = countryProp.regions
        mViewModel.country.value = countryProp
        mViewModel.mVatNumberVisibility.value =
            mViewModel.validator.validateEUCountries(Integer.parseInt(mViewModel.country.value!!.countryCode))
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result without a last location keeps the previous selectedLocation. On the very
            // first callback, that property is still uninitialized.
            locationResult.lastLocation?.apply {
                selectedLocation = LatLng(latitude, longitude)
            }
            val location = selectedLocation
            // Geocoder.getFromLocation blocks, so it runs on a worker thread. Results return to
            // the UI thread because LiveData.value may only be set on the main thread.
            Thread {
                try {
                    val addresses = Geocoder(activityContext, Locale.ENGLISH).getFromLocation(location.latitude, location.longitude, 1)
                    activityContext.runOnUiThread {
                        if (addresses.isNullOrEmpty().not()) {
                            val address = addresses!!.first()
                            mViewModel.locationAddress.value = address
                            // Keeps only the text before the first comma, so "12 Main St,
                            // Springfield" becomes "12 Main St".
                            mViewModel.addressLineOne.value = address.getAddressLine(0).split(",")[0]
                            mViewModel.addressLineTwo.value = address.getAddressLine(1)
                            mViewModel.postalCode.value = address.postalCode
                            // The city falls back from locality to subAdminArea, then to an empty
                            // string.
                            mViewModel.city.value = address.locality ?: address.subAdminArea ?: ""
                            updateCountry()
                        }
                    }
                } catch (e: IOException) {
                    // An IOException from the geocoder is only logged; the address fields stay as
                    // they were.
                    Log.e(activity?.packageName, "Cannot get an address " + "\n Details: " + e)
                }
            }.start()
            // Removing the callback after the first result makes the lookup a single-shot fill,
            // not continuous tracking.
            fusedLocationClient.removeLocationUpdates(this)
        }
    }

    /**
     * Called once fine location is granted. It asks for high-accuracy fixes every 10000 ms, no
     * more often than every 5000 ms, and verifies the device location settings before requesting
     * updates.
     */
    @SuppressLint("MissingPermission")
    override fun allPermissionsGranted() {
        locationRequest = com.google.android.gms.location.LocationRequest.Builder(
            com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY, 10000
        ).setMinUpdateIntervalMillis(5000).setGranularity(com.google.android.gms.location.Granularity.GRANULARITY_PERMISSION_LEVEL).setWaitForAccurateLocation(true).build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(activityContext)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            try {
                // Updates are delivered on the main looper, so locationCallback itself runs on the
                // UI thread.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            } catch (e: SecurityException) {
                // A SecurityException here means the permission is missing at request time, so it
                // is asked for again with the same request code.
                permissionsGranter.checkPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_FINE_LOCATION_CODE,
                )
            }
        }
        // Only a resolvable settings failure shows the system dialog to turn location on. Its
        // result goes to the activity under LOCATION_SETTINGS_REQUEST_CODE; any other failure and
        // a failed intent send are dropped.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {

                try {
                    exception.startResolutionForResult(
                        activityContext,
                        LOCATION_SETTINGS_REQUEST_CODE
                    )
                } catch (ignored: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * Explains why location is needed, then asks for the permission again with the same request
     * code.
     */
    override fun showPermissionsRationale() {
        context?.let {
            it.showAlert(
                getString(R.string.permission_access_title),
                getString(R.string.location_permission_rationale_text),
                {
                    permissionsGranter.checkPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        PERMISSION_REQUEST_FINE_LOCATION_CODE,
                    )
                }
            )
        }
    }

    /**
     * Used when the permission can no longer be requested in-app. The positive action opens this
     * app's details page in system settings through a "package:" URI.
     */
    override fun launchPermissionsManually() {
        context?.showDialog(
            getString(R.string.permission_access_title),
            getString(R.string.location_permission_rationale_manually_text),
            getString(R.string.location_permission_go_to_settings),
            getString(R.string.product_registration_quit),
            {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", activity?.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        )
    }

    private fun updateCountry() {
        // The geocoder was created with Locale.ENGLISH, so the country name is English and is
        // matched against the list without regard to case. With no match, the current country
        // stays unchanged.
        val countryAddress = mViewModel.locationAddress.value?.countryName
        countryViewModel.countries.value?.let {
            it.find {
                it.countryName.equals(countryAddress, ignoreCase = true)
            }?.let { countryProperties ->
                handleCountryProps(countryProperties)
            }
        }
    }

    companion object {
        /**
         * Ties permission results to this fragment's subscription in permissionsGranter.
         */
        private const val PERMISSION_REQUEST_FINE_LOCATION_CODE = 1298

        // Request code for the location settings resolution dialog
        private const val LOCATION_SETTINGS_REQUEST_CODE = 102
    }
}
