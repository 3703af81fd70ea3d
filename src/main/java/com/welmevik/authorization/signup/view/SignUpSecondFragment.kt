/*
 * The second sign-up step collects a postal address into the shared SignUpViewModel. It uses a
 * country spinner filled from SelectCountryViewModel and a region spinner that is rebuilt for each
 * chosen country. Both view models are obtained with the host activity as owner, so their state is
 * shared with anything else using that activity's store. Once fine-location permission is granted,
 * the fragment checks location settings and takes one fix. It reverse-geocodes that fix to prefill
 * the address fields and country, and the country spinner's listener then prefills the region.
 * That region step runs only while isCountryFocused is false, since the flag separates
 * programmatic selections from ones the user made by touch.
 */
package com.welmevik.authorization.signup.view

import address.selectcountry.props.CountryProps
import address.selectcountry.props.RegionProps
import address.selectcountry.viewmodel.SelectCountryViewModel
import address.selectcountry.viewmodel.SelectCountryViewModelEvent
import android.Manifest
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
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.maps.model.LatLng
import com.welmevik.authorization.databinding.FragmentSignUpSecondBinding
import com.welmevik.authorization.signup.viewmodel.SignUpViewModel
import com.welmevik.authorization.signup.viewmodel.SignUpViewModelEvent
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import java.io.IOException
import java.util.Locale
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Implements IPermissionsCallback so permissionsGranter can report the outcome of the location
 * permission check through the three overrides below.
 */
class SignUpSecondFragment : Fragment(), KodeinAware, IPermissionsCallback {
    override val kodein by kodein()
    /**
     * Assigned in onAttach and used by the Geocoder, the settings client and the settings
     * resolution, all of which need an Activity rather than the fragment.
     */
    private lateinit var activityContext: Activity

    /**
     * Lazy, so the first access must come after attach, or activity!! throws.
     */
    private val mViewModel: SignUpViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(SignUpViewModel::class.java)
    }
    private val countryViewModel: SelectCountryViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(SelectCountryViewModel::class.java)
    }
    private val router: IAuthorizationRouter by instance()
    private val permissionsGranter: IPermissionsGuarantee by instance()
    private lateinit var locationRequest: LocationRequest
    private lateinit var selectedLocation: LatLng
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Becomes true on the first touch-down on the country spinner and is never reset, so
     * location-based region prefill stops once the user has interacted.
     */
    private var isCountryFocused = false

    private lateinit var binding: FragmentSignUpSecondBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing before checkPermissions ensures the callback for this request code can reach
        // this fragment.
        permissionsGranter.subscribeForPermissions(LOCATION_PERMISSION_REQUEST_CODE, this)
        with(countryViewModel) {
            actionMediator.observe(this@SignUpSecondFragment, countryActionObserver)
        }
        with(mViewModel) {
            actionObservable.observe(this@SignUpSecondFragment, actionObserver)
            country.observe(this@SignUpSecondFragment, countryObserver)
        }
        // The country list observer is tied to the view, so the list delivered by the fetch fills
        // each new country spinner.
        countryViewModel.fetchCountryList()

        // Created here, before the permission check, because allPermissionsGranted and the
        // location callback both use this client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        permissionsGranter.checkPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_up_second, container, false
        )
        // A lifecycle owner is required for the binding to observe the LiveData fields of the view
        // model.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.addressViewModel = mViewModel
        binding.navigateBackButton.setOnClickListener {
            router.navigateUp()
        }
        binding.countrySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Index 0 is the "please select" entry; a user who picks it after touching the
                    // spinner clears the chosen country.
                    if (isCountryFocused && position == NOT_SELECTED_POSITION) {
                        mViewModel.country.value =
                            mViewModel.countryUtil.resetCountryProps()
                    }
                    // Spinner positions are offset by the placeholder, so position 3 maps to
                    // countryList[2].
                    if (position != NOT_SELECTED_POSITION) {
                        val countryList = countryViewModel.countries.value!!
                        val country: CountryProps = countryList[position - 1]
                        countryViewModel.regions.value = country.regions
                        mViewModel.country.value = country
                        // The region list is rebuilt with its own placeholder, and region and its
                        // error are cleared because the previous country's region no longer
                        // applies.
                        val regionNames = mutableListOf(getString(R.string.please_select))
                        countryViewModel.regions.value!!.forEach {
                            regionNames.add(it.regionName)
                        }
                        val dataAdapter = ArrayAdapter(
                            activity as Context, R.layout.item_spinner_form, regionNames
                        )
                        dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                        binding.regionSpinner.adapter = dataAdapter
                        mViewModel.region.value = ""
                        mViewModel.regionErrorLabel.value = ""

                        // Prefills the region from the geocoded adminArea only if the user has not
                        // touched the country spinner and the geocoded country name equals the
                        // selected one.
                        if (!isCountryFocused && mViewModel.locationAddress.value != null &&
                            mViewModel.locationAddress.value!!.countryName == mViewModel.country.value!!.countryName) {
                            val regionList = countryViewModel.regions.value ?: mutableListOf()
                            setRegionSpinner(regionList, mViewModel.locationAddress.value!!.adminArea ?: "")
                        }
                    } else {
                        // If the spinner shows the placeholder while a country is already stored,
                        // selection is restored to it; when indexOf returns -1 the result is 0,
                        // the placeholder again.
                        mViewModel.country.value?.let {
                            binding.countrySpinner.setSelection(countryViewModel.countries.value!!.indexOf(it) + 1)
                        }
                        mViewModel.regionErrorLabel.value = ""
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    // no need to handle this event
                }
            }

        binding.countrySpinner.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                if (p1?.action == MotionEvent.ACTION_DOWN) {
                    isCountryFocused = true
                }
                // Returning false lets the spinner still handle the touch and open its dropdown.
                return false;
            }

        })

        binding.regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Same placeholder offset as the country spinner: position 2 maps to regions[1].
                if (position != NOT_SELECTED_POSITION) {
                    val regions = countryViewModel.regions.value!!
                    val region = regions[position - 1]
                    mViewModel.region.value = region.regionName
                    setRegionSpinner(regions, region.regionName)
                } else {
                    mViewModel.region.value = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // no need to handle this event
            }
        }

        // Registered here because the observer writes to binding.countrySpinner, which exists only
        // after inflation.
        countryViewModel.countries.observe(viewLifecycleOwner, countryListObserver)

        return binding.root
    }

    /**
     * Clears every error label each time the screen resumes, so validation messages from an
     * earlier attempt are not shown on return.
     */
    override fun onResume() {
        super.onResume()
        with(mViewModel) {
            nameErrorLabel.value = ""
            addressLineOneErrorLabel.value = ""
            postalCodeErrorLabel.value = ""
            cityErrorLabel.value = ""
            regionErrorLabel.value = ""
            countryErrorLabel.value = ""
        }
    }

    /**
     * Events are read through contentIfNotHandled; any value not listed, including null, reaches
     * the empty else branch.
     */
    private val actionObserver = Observer<Event<SignUpViewModelEvent>> {
        when (it.contentIfNotHandled) {
            SignUpViewModelEvent.ACTION_FINISH_REGISTRATION -> {
                // Each !! throws if the view model has not filled email, passphrase or userId
                // before finishing.
                router.navigateToVerifyEmail(
                    mViewModel.email.value!!,
                    mViewModel.passphrase.value!!,
                    mViewModel.userId.value!!
                )
            }
            SignUpViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> {
                context?.let { context ->
                    context.showError(getString(R.string.common_error))
                }
            }
            SignUpViewModelEvent.SHOW_CONNECTION_MESSAGE -> {
                context?.let { context ->
                    context.showError(getString(R.string.check_internet_connection))
                }
            }
            else -> {}
        }
    }

    /**
     * Building the list with the placeholder first keeps spinner position equal to country index
     * plus one, which both spinner listeners and countryObserver rely on.
     */
    private val countryListObserver = Observer<List<CountryProps>> {
        val list: MutableList<String?> = mutableListOf(getString(R.string.please_select))

        for (country in it) {
            list.add(country.countryName)
        }
        val dataAdapter = ArrayAdapter(
                activity as Context, R.layout.item_spinner_form, list
        )
        dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.countrySpinner.adapter = dataAdapter
    }

    /**
     * Handles the location updates started in allPermissionsGranted and keeps only the first
     * result, since updates are removed at the end either way.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let { location ->
                selectedLocation = LatLng(location.latitude, location.longitude)
            }

            try {
                // Uses the English locale so geocoded country names can be compared with the
                // country list in updateCountry.
                val geocoder = Geocoder(activityContext, Locale.ENGLISH)
                // Asks for at most one address for the coordinates.
                val selectedAddress =
                    geocoder.getFromLocation(selectedLocation.latitude, selectedLocation.longitude, 1)

                selectedAddress?.let {
                    if (selectedAddress.isNotEmpty()) {
                        val addressObject = selectedAddress.first()
                        mViewModel.locationAddress.value = addressObject
                        // Keeps only the text before the first comma, so "12 Main St, Springfield"
                        // gives "12 Main St".
                        mViewModel.addressLineOne.value = addressObject.getAddressLine(0).split(",")[0]
                        // Android's getAddressLine returns null when the address has only one
                        // line.
                        mViewModel.addressLineTwo.value = addressObject.getAddressLine(1)
                        mViewModel.postalCode.value = addressObject.postalCode
                        // Falls back from locality to subAdminArea, then to an empty string.
                        mViewModel.city.value = addressObject.locality
                            ?: addressObject.subAdminArea
                            ?: ""
                        // Updates the country last, after the address fields, so the region
                        // prefill triggered through countryObserver sees locationAddress already
                        // set.
                        updateCountry()
                    }
                }
            } catch (ioException: IOException) {
                Log.e(activity?.packageName, "Cannot get an address \n Details: $ioException")
            }
            // Placed outside the try, so updates stop after one result even when geocoding fails.
            fusedLocationClient.removeLocationUpdates(this)
        }
    }

    private val countryActionObserver = Observer<Event<SelectCountryViewModelEvent>> {
        when (it.contentIfNotHandled) {
            SelectCountryViewModelEvent.SHOW_COUNTRY_LIST_ERROR -> {
                context?.let { context ->
                    context.showError(getString(R.string.common_error))
                }
            }
            SelectCountryViewModelEvent.SHOW_DISCONNECTED_MESSAGE -> {
                context?.let { context ->
                    context.showError(getString(R.string.check_internet_connection))
                }
            }
            else -> {}
        }
    }

    /**
     * Matches the geocoded country name case-insensitively against the loaded list. It does
     * nothing if the list has not arrived yet or no country matches.
     */
    private fun updateCountry() {
        val countryName = mViewModel.locationAddress.value?.countryName
        val countryList = countryViewModel.countries.value ?: return

        val country = countryList.firstOrNull {
            it.countryName.equals(
                countryName,
                ignoreCase = true
            )
        }

        if (country != null) {
            countryViewModel.regions.value = country.regions
            // Setting country fires countryObserver, which moves the spinner. The spinner's
            // listener then rebuilds regions and may prefill the region.
            mViewModel.country.value = country
        }
    }

    /**
     * Selects the spinner entry for the stored country using CountryProps equality; when the
     * country is absent, -1 + 1 selects the placeholder.
     */
    private val countryObserver = Observer<CountryProps> { props ->
        val countryList = countryViewModel.countries.value

        countryList?.let {
            binding.countrySpinner.setSelection(it.indexOf(props) + 1)
        }
    }

    /**
     * The request asks for high accuracy, updates every 10 s and no faster than every 5 s. It
     * waits for an accurate fix and is limited to the granularity the permission allows.
     */
    override fun allPermissionsGranted() {
        locationRequest = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, LOCATION_REQUEST_INTERVAL)
            .setMinUpdateIntervalMillis(FASTEST_LOCATION_REQUEST_INTERVAL)
            .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            .setWaitForAccurateLocation(true)
            .build()

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        // Location settings are checked before updates are requested, so a disabled location
        // service can be reported as a resolvable failure.
        val task = LocationServices.getSettingsClient(activityContext).checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            try {
                // The main looper makes the callback run on the main thread, where setting
                // LiveData values directly is allowed.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            } catch (e: SecurityException) {
                permissionsGranter.checkPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        }

        // Only resolvable failures show the system settings dialog, and its result is delivered to
        // the activity under ENABLE_LOCATION_REQUEST_CODE. Any other failure leaves the form
        // without location prefill.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException){
                try {
                    exception.startResolutionForResult(activityContext, ENABLE_LOCATION_REQUEST_CODE)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
    }

    /**
     * Used when the permission can no longer be requested in-app. The positive button opens this
     * app's details page in system settings, and the negative button has no action attached.
     */
    override fun launchPermissionsManually() {
        context?.let {
            it.showDialog(
                mTitle = getString(R.string.permission_access_title),
                mMessage = getString(R.string.location_permission_rationale_manually_text),
                mPositiveButtonText = getString(R.string.location_permission_go_to_settings),
                mNegativeButtonText = getString(R.string.product_registration_quit),
                positiveButtonClickCommand = {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", activity?.packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            )
        }
    }

    /**
     * After the user dismisses the rationale, the permission request is repeated with the same
     * request code.
     */
    override fun showPermissionsRationale() {
        context?.let { context ->
            context.showAlert(
                getString(R.string.permission_access_title),
                getString(R.string.location_permission_rationale_text)
            ) {
                permissionsGranter.checkPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Selects a region by case-insensitive name. With regions [A, B, C] the name "b" gives index 1
     * + 1 = 2, and an unknown name gives -1 + 1 = 0, the placeholder.
     */
    private fun setRegionSpinner(regionList: List<RegionProps>, regionName: String) {
        val regionIndex = regionList.indexOfFirst {
            it.regionName.equals(regionName, ignoreCase = true)
        } + 1

        binding.regionSpinner.setSelection(regionIndex)
    }

    /**
     * The intervals are in milliseconds, and the request codes identify the permission request and
     * the settings resolution.
     */
    companion object {
        private const val NOT_SELECTED_POSITION = 0
        private const val LOCATION_REQUEST_INTERVAL = 10000L
        private const val FASTEST_LOCATION_REQUEST_INTERVAL = 5000L
        const val LOCATION_PERMISSION_REQUEST_CODE = 1295
        const val ENABLE_LOCATION_REQUEST_CODE = 102

    }
}
