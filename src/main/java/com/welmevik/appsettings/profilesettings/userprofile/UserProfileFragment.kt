/*
 * Lets the user view and edit their profile, including a country and region picked from two
 * dependent spinners. The fragment shares ProfileSettingsViewModel and SelectCountryViewModel
 * through the hosting activity and keeps the spinners and the view model's country and region
 * values in step through LiveData observers and selection listeners. onCreate registers the
 * observers and asks for the profile, onCreateView wires the spinners and requests the country
 * list, and the observers then fill the country adapter and restore the saved selection. A touch
 * flag separates user changes from programmatic restores, and one-shot events from the view model
 * become dialogs, messages or navigation.
 */
package com.welmevik.appsettings.profilesettings.userprofile

import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil
import address.selectcountry.viewmodel.SelectCountryViewModel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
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

import com.welmevik.appsettings.databinding.FragmentUserProfileBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.appsettings.utils.IAppSettingsRouter
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.hideKeyboard
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.pro.R

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class UserProfileFragment : Fragment(), KodeinAware {

    /**
     * Dependencies come from the closest Kodein container found by the AndroidX kodein() delegate.
     */
    override val kodein: Kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * Built from the activity's ViewModelProvider, so it lives as long as the activity and holds
     * profile state across this fragment's view recreation; activity!! throws if first read while
     * detached.
     */
    private val mViewModel: ProfileSettingsViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        )[ProfileSettingsViewModel::class.java]
    }

    /**
     * Also scoped to the activity; it supplies the country list, the regions of the chosen
     * country, and its own error events.
     */
    private val countryViewModel: SelectCountryViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        )[SelectCountryViewModel::class.java]
    }
    private lateinit var binding: FragmentUserProfileBinding
    /**
     * Becomes true on the first touch of the country spinner, so later country selections are
     * treated as user choices, not restores.
     */
    private var isCountryFocused: Boolean = false

    private val router: IAppSettingsRouter by instance()
    private val demoAccessChecker: IAccessChecker by instance()
    private val userService: IUserService by instance()
    private val countryUtil : ICountryUtil by instance()

    /**
     * Moves the country spinner to the view model's country, but only once the country list has
     * arrived; before that the value is ignored.
     */
    private val countryObserver = Observer<CountryProps> { countryProps ->
        countryViewModel.countries.value?.let { countries ->
            val countryIndex = countries.indexOf(countryProps)
            // Spinner row 0 is the "please select" label, so list index i maps to row i + 1; a
            // country missing from the list gives indexOf -1 and selects row 0.
            // Reselecting the current row is a no-op on a device (see the country listener).
            if (binding.countrySpinner.selectedItemPosition != countryIndex + 1) {
                binding.countrySpinner.setSelection(countryIndex + 1)
            }
        }
    }

    /**
     * Builds the country adapter as a "please select" label followed by each country name in list
     * order, which is the row i + 1 mapping the other code relies on.
     */
    private val countryListObserver = Observer<List<CountryProps>> { countryList ->
        countryList?.let {
            val countryListLabels = mutableListOf(getString(R.string.please_select))
            countryList.forEach { countryProps ->
                countryListLabels.add(countryProps.countryName)
            }

            context?.let { contextVal ->
                val adapter = ArrayAdapter(contextVal, R.layout.item_spinner_form, countryListLabels)
                adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                binding.countrySpinner.adapter = adapter
            }
        }
    }


    /**
     * Only content not yet handled is acted on; the success cases refresh the user, show a message
     * and navigate up once it is dismissed.
     */
    private val actionObserver = Observer<Event<ProfileSettingsViewModelEvent>> { events ->
        events.contentIfNotHandled?.let { eventVal ->
            when (eventVal) {
                ProfileSettingsViewModelEvent.SHOW_PASSWORD_DIALOG -> {
                    val dialogFragment = PasswordDialogFragment()
                    dialogFragment.isCancelable = false
                    dialogFragment.show(parentFragmentManager, null)
                }

                ProfileSettingsViewModelEvent.SHOW_USER_PROFILE_UPDATED -> {
                    userService.updateUser()
                    context?.let {
                        it.showInfo(getString(R.string.app_settings_profile_updated_info)) {
                            router.navigateUp()
                        }
                    }
                }

                ProfileSettingsViewModelEvent.SHOW_CONFIRMATION_EMAIL_LINK_SENT -> {
                    activity?.let {
                        hideKeyboard(it)
                    }
                    userService.updateUser()
                    context?.let {
                        it.showInfo(getString(R.string.app_settings_email_change_confirmation_alert)) {
                            router.navigateUp()
                        }
                    }
                }

                ProfileSettingsViewModelEvent.SHOW_EMAIL_ALREADY_EXISTS -> {
                    context?.let {
                        it.showError(getString(R.string.app_settings_email_already_exist_error))
                    }
                }

                ProfileSettingsViewModelEvent.NO_NETWORK -> {
                    context?.let {
                        it.showError(getString(R.string.check_internet_connection))
                    }
                }

                ProfileSettingsViewModelEvent.SHOW_COMMON_ERROR -> {
                    context?.let {
                        it.showError(getString(R.string.common_error))
                    }
                }

                else -> {
                    // Other cases do nothing
                }
            }
        }
    }

    /**
     * Any unhandled country event, whatever its content, is shown as the common error.
     */
    private val countryActionObserver = Observer<Event<*>> { events ->
        if (events.contentIfNotHandled != null) {
            context?.let {
                it.showError(getString(R.string.common_error))
            }
        }
    }

    /**
     * Observers are bound to the fragment's lifecycle, so they dispatch only once it is started,
     * which comes after onCreateView has set binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countryViewModel.countries.observe(this, countryListObserver)
        countryViewModel.actionMediator.observe(this, countryActionObserver)
        mViewModel.actionMediator.observe(this, actionObserver)
        mViewModel.country.observe(this, countryObserver)

        // With no network the profile is not requested; the NO_NETWORK event posted instead
        // reaches actionObserver and shows the connection error.
        if (mViewModel.connectionService.isNetworkAvailable()) {
            mViewModel.repository.fetchUserProfile()
        } else {
            mViewModel.actionMediator.value = Event(ProfileSettingsViewModelEvent.NO_NETWORK)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here, so it must exist before any observer that touches binding
        // runs.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_profile,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        // The same view model is given to the layout under both variables.
        binding.addressViewModel = mViewModel

        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                // Do nothing
            }

            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                pos: Int,
                p3: Long
            ) {

                // Row 0 chosen after a touch is the user clearing the country, so the view model
                // gets reset country data.
                if (isCountryFocused && pos == 0) {
                    mViewModel.country.value = countryUtil.resetCountryProps()
                }

                if (pos != 0) {
                    countryViewModel.countries.value!!.let { countries ->
                        val country = countries[pos - 1]
                        // The chosen country's regions go to the shared view model before the
                        // region adapter is rebuilt from them.
                        countryViewModel.regions.value = country.regions
                        mViewModel.country.value = country
                        val regionListLabels = mutableListOf(getString(R.string.please_select))
                        countryViewModel.regions.value!!.let { regionList ->
                            regionList.forEach { regionProps ->
                                regionListLabels.add(regionProps.regionName)
                            }

                            val adapter = ArrayAdapter(
                                activity as Context,
                                R.layout.item_spinner_form,
                                regionListLabels
                            )
                            adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                            binding.regionSpinner.adapter = adapter
                        }

                        // Picking a valid country clears any region error shown earlier.
                        mViewModel.regionErrorLabel.value = ""

                        // Without a touch this selection is a restore, so the saved region name is
                        // matched case-insensitively. For example, saved "ontario" with regions
                        // [Quebec, Ontario] gives index 1 and row 2; no match gives -1 and row 0.
                        // The !! throws if region has no value.
                        if (!isCountryFocused) {
                            mViewModel.region.value!!.let { value ->
                                val regionIndex = countryViewModel.regions.value!!.indexOfFirst {
                                    it.regionName.equals(value, true)
                                }
                                if (binding.regionSpinner.selectedItemPosition != regionIndex + 1) {
                                    binding.regionSpinner.setSelection(regionIndex + 1)
                                }
                            }

                        } else {
                            // A user-chosen country invalidates the previous region, so it is
                            // cleared.
                            mViewModel.region.value = ""
                        }
                    }
                } else {
                    // Row 0 with a country still set (for example after a new adapter resets the
                    // spinner) puts the spinner back on that country's row.
                    mViewModel.country.value?.let { value ->
                        val countryIndex = countryViewModel.countries.value!!.indexOf(value)
                        // Reselecting the row already selected is a no-op on a device; skipping it
                        // also keeps spinners that report every setSelection (Robolectric) from
                        // re-entering this listener without end.
                        if (binding.countrySpinner.selectedItemPosition != countryIndex + 1) {
                            binding.countrySpinner.setSelection(countryIndex + 1)
                        }
                    }

                    mViewModel.regionErrorLabel.value = ""
                }
            }

        }

        // Returning false lets the spinner handle the touch as usual; the listener only records
        // that the user interacted.
        binding.countrySpinner.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                isCountryFocused = true
            }
            return@setOnTouchListener false
        }

        // Region rows follow the same layout as countries: row 0 is the label and row i + 1 is
        // region i.
        binding.regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                // Do nothing
            }

            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                pos: Int,
                p3: Long
            ) {
                // Row 0 clears the stored region.
                if (pos != 0) {
                    countryViewModel.regions.value!!.let { regions ->
                        val region = regions[pos - 1]
                        mViewModel.region.value = region.regionName
                        // The row is looked up again by name, ignoring case, so if two regions
                        // share a name the spinner moves to the first of them.
                        val selectedRegionPos = regions.indexOfFirst {
                            it.regionName.equals(region.regionName, true)
                        }
                        // Same guard as the country spinner: reselecting the current row is a no-op.
                        if (binding.regionSpinner.selectedItemPosition != selectedRegionPos + 1) {
                            binding.regionSpinner.setSelection(selectedRegionPos + 1)
                        }
                    }
                } else {
                    mViewModel.region.value = ""
                }
            }
        }

        // The update runs only through the demo-user check for full APP_SETTINGS access; no
        // callback is passed for the other outcome.
        binding.buttonUpdateProfile.setOnClickListener {
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.APP_SETTINGS,
                FeatureAccessType.ACCESS_FULL, {
                    mViewModel.onUpdateUserProfileClick()
                }, null
            )
        }

        // The list is requested after the listeners are set; its result reaches
        // countryListObserver, which builds the adapter, and countryObserver then selects the
        // saved country.
        countryViewModel.fetchCountryList()
        return binding.root
    }
}
