/*
 * Turns repository states and data streams into LiveData for the system details screen. Repository
 * status values pass through actionObservable, which toggles the loader and refresh-progress flags
 * and emits Event-wrapped actions for failures, disconnection and finished local fetches. Cloud
 * and local details both feed detailsObservable, and each one builds a DetailsGroupProps with only
 * its own part filled in. The firmware type id and the cloud and local device lists are the
 * repository's LiveData, exposed directly. A MediatorLiveData listens to its sources only while it
 * has an active observer, so this mapping runs only while the view observes it.
 */
package com.welmevik.pro.representation.systemdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.local.LocalDeviceListResponse
import com.welmevik.pro.representation.systemdetails.props.CustomerProps
import com.welmevik.pro.representation.systemdetails.props.DetailsGroup
import com.welmevik.pro.representation.systemdetails.props.DetailsGroupProps
import com.welmevik.pro.representation.systemdetails.props.FirmwareProps
import com.welmevik.pro.representation.systemdetails.props.LocalDetailsGroup
import com.welmevik.pro.representation.systemdetails.props.StatusProps
import com.welmevik.pro.representation.systemdetails.repository.ISystemDetailsRepository
import com.welmevik.pro.representation.systemdetails.repository.SystemDetailsRepositoryState

class SystemDetailsViewModel(
    internal val repository: ISystemDetailsRepository,
    internal val connectionService: IConnectionService,
    private val fileUtil: IFileUtil
) : ViewModel(), ISystemDetailsViewModel {

    /**
     * Backing field for showRefreshProgress; this class only ever sets it to false, when a request
     * finishes or succeeds or local notifications arrive.
     */
    internal val mShowRefreshLayoutProgress = MutableLiveData<Boolean>()
    override val showRefreshProgress: MutableLiveData<Boolean>
        get() {
            return mShowRefreshLayoutProgress
        }

    /**
     * Set to true on REQUEST_START and to false on REQUEST_FINISH, RESPONSE_SUCCESS and
     * LOCAL_NOTIFICATIONS_FETCHED; it is exposed read-only through loaderVisibility.
     */
    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean>
        get() {
            return mLoaderVisibility
        }

    /**
     * Starts as an empty string rather than null, so an observer gets a value as soon as it
     * subscribes.
     */
    val systemName = MutableLiveData<String>().apply { value = "" }

    val haystackEntityList = MutableLiveData<List<HaystackEntityModel>>()

    /**
     * Read again each time local details arrive; until it has a value, an empty type id goes to
     * the firmware file lookups.
     */
    val firmwareTypeId: LiveData<String> = repository.getFirmwareTypeId()

    val actionObservable: MediatorLiveData<Event<SystemDetailsViewModelEvent>>
    val detailsObservable: LiveData<Event<DetailsGroupProps>>
    val cloudDeviceList: LiveData<Event<List<CloudDevice>>> = repository.getCloudDeviceList()
    val localDeviceList: LiveData<LocalDeviceListResponse> = repository.getLocalDeviceList()

    init {
        // create action observable
        actionObservable = MediatorLiveData<Event<SystemDetailsViewModelEvent>>().apply {
            // Each repository state maps to one outcome; the action branches set the mediator's
            // own value, while the loader branches only change the flag LiveData.
            addSource(repository.getRepositoryStatusObservable()) { state ->
                when (state) {
                    // Starting a request shows the loader but emits no action.
                    SystemDetailsRepositoryState.REQUEST_START -> {
                        mLoaderVisibility.value = true
                    }
                    SystemDetailsRepositoryState.RESPONSE_FAILURE -> {
                        value =
                            Event(SystemDetailsViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG)
                    }
                    SystemDetailsRepositoryState.DEVICE_DISCONNECTED -> {
                        value = Event(SystemDetailsViewModelEvent.ACTION_DEVICE_DISCONNECTED)
                    }
                    // Finish and success both hide the loader and the refresh progress without
                    // emitting an action.
                    SystemDetailsRepositoryState.REQUEST_FINISH,
                    SystemDetailsRepositoryState.RESPONSE_SUCCESS -> {
                        mLoaderVisibility.value = false
                        mShowRefreshLayoutProgress.value = false
                    }
                    // Hides both progress indicators and also tells the view that notifications
                    // are ready.
                    SystemDetailsRepositoryState.LOCAL_NOTIFICATIONS_FETCHED -> {
                        mLoaderVisibility.value = false
                        mShowRefreshLayoutProgress.value = false
                        value =
                            Event(SystemDetailsViewModelEvent.ACTION_LOCAL_NOTIFICATION_FETCHED)
                    }
                    // Leaves the progress flags unchanged and only signals the view.
                    SystemDetailsRepositoryState.LOCAL_DEVICE_LIST_FETCHED -> {
                        value = Event(SystemDetailsViewModelEvent.ACTION_LOCAL_DEVICE_LIST_FETCHED)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }

        // Both sources write into the same mediator, so its value is whichever details arrived
        // last; cloud data fills customerProps and local data fills firmwareProps, and the other
        // field stays null.
        detailsObservable = MediatorLiveData<Event<DetailsGroupProps>>().apply {
            addSource(repository.getDetailsGroupObservable()) { data ->
                val statusProps = if (data.statusInfo.isNullOrEmpty()) {
                    StatusProps(0, "no_alarms_received")
                } else {
                    StatusProps(data.statusInfo.size, "one_or_more_alarm_received")
                }
                // Joins the address parts with commas and drops an empty lineTwo, region or
                // postalCode; e.g. lineOne "Road 1", lineTwo "", city "Oslo", region null, country
                // "Norway" and postal code "0150" give "Road 1,Oslo,Norway,0150". A missing
                // address gives an empty string.
                val address = data.customerInfo.address?.run {
                    "$lineOne," +
                            (if (!lineTwo.isNullOrEmpty()) "$lineTwo," else "") +
                            "$city," +
                            (if (!region.isNullOrEmpty()) "$region," else "") +
                            country?.name + "," +
                            if (!postalCode.isNullOrEmpty()) postalCode else ""
                } ?: ""
                // Missing name and address parts become empty strings, while email and phone pass
                // through unchanged.
                val customerProps = CustomerProps(
                    name = data.customerInfo.customerName ?: "",
                    lineOne = data.customerInfo.address?.lineOne ?: "",
                    lineTwo = data.customerInfo.address?.lineTwo ?: "",
                    city = data.customerInfo.address?.city ?: "",
                    region = data.customerInfo.address?.region ?: "",
                    country = data.customerInfo.address?.country?.name ?: "",
                    postalCode = data.customerInfo.address?.postalCode ?: "",
                    email = data.customerInfo.customerEmail,
                    phoneNumber = data.customerInfo.customerPhone,
                    navigationAddress = address
                )
                value = Event(
                    DetailsGroupProps(
                        statusProps = statusProps,
                        customerProps = customerProps,
                        firmwareProps = null
                    )
                )
            }

            addSource(repository.getLocalDetailsGroupObservable()) { data ->
                val statusProps = StatusProps().apply {
                    // A null statusInfo or alarmList counts the same as an empty alarm list.
                    if (data.statusInfo?.alarmList.isNullOrEmpty()) {
                        alertSize = 0
                        statusContent = "no_alarms_received"
                    } else {
                        alertSize = data.statusInfo?.alarmList?.size!!
                        statusContent = "one_or_more_alarm_received"
                    }
                }
                // Prefers the name of the most recently downloaded firmware and falls back to an
                // existing file for the current type id.
                val fileName = fileUtil.latestFirmwareDownloaded.value
                    ?: fileUtil.getFirmwareFileNameIfExist(firmwareTypeId.value ?: "")

                val firmwareProps = FirmwareProps().apply {
                    // Whether a firmware file is available for the current type id decides
                    // newVersionAvailable.
                    newVersionAvailable =
                        fileUtil.isFirmwareFileAvailable(firmwareTypeId.value ?: "")
                    this.fileName = fileName
                }
                value = Event(
                    DetailsGroupProps(
                        statusProps = statusProps,
                        customerProps = null,
                        firmwareProps = firmwareProps
                    )
                )
            }
        }
    }

}
