/*
 * Connects the device menu screen to its repository. Repository loading states become loader flags
 * and Event view states on deviceMenuMediator. User edits from the IChangeOption callbacks are
 * checked for network, sent to the repository and also stored in cachedPointsValue. When the
 * repository next emits rows, the rows mapping writes those stored values onto the matching row
 * models and empties the store; failure and disconnect states empty it too. mSystemType and
 * demoAccessChecker are lateinit and must be assigned before onEventPressed runs.
 */
package com.welmevik.devicemenusystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.demouser.DemoUserFeatureAccess.DEVICE_SETTINGS
import com.welmevik.core.utils.demouser.FeatureAccessType.ACCESS_FULL
import com.welmevik.core.utils.demouser.IAccessChecker
import com.welmevik.core.utils.manager.appthememanager.AppThemes
import com.welmevik.core.utils.manager.groupmanager.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.SendToGroupGroupProps
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.utils.DateTimeUpdateModel
import com.welmevik.devicemenusystem.utils.DeviceMenuRepositoryStates
import com.welmevik.devicemenusystem.utils.DeviceMenuViewStates
import com.welmevik.devicemenusystem.utils.DeviceMenuViewStates.ACTION_SEND_TO_GROUP
import com.welmevik.devicemenusystem.utils.DeviceMenuViewStates.SHOW_HELP
import com.welmevik.devicemenusystem.utils.DeviceMenuViewStates.SHOW_NO_ACCESS
import com.welmevik.devicemenusystem.utils.DeviceMenuViewStates.SHOW_NO_CONNECTION_MESSAGE
import com.welmevik.devicemenusystem.utils.DeviceMenuViewStates.SHOW_NO_SUBSCRIPTION
import com.welmevik.devicemenusystem.utils.DeviceMenuViewStates.SHOW_QR
import com.welmevik.devicemenusystem.utils.DeviceMenuViewStates.START_TIMER
import com.welmevik.devicemenusystem.utils.DeviceMenuViewStates.STOP_TIMER
import com.welmevik.devicemenusystem.utils.IChangeOption
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.Text

/**
 * Titles, help text, rows and availability come straight from the repository passed in, while
 * loader, refresh, link and cached-edit state are held here.
 */
class DeviceMenuViewModel(private val repository: IDeviceMenuRepository,
                          private val connectionService: IConnectionService,
                          private val accessManager: IAccessManager,
                          private val groupManager: IGroupPrefManager) : ViewModel(),
    IDeviceMenuViewModel, IChangeOption {

    /**
     * Used only in onEventPressed to decide whether the event send may run; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var demoAccessChecker: IAccessChecker
    /**
     * Compared with SystemType.CLOUD in onEventPressed; the access and subscription checks apply
     * only to that system type.
     */
    lateinit var mSystemType: SystemType
    val menuHelpText: LiveData<Text> = repository.menuTextHelp
    /**
     * Backing flag for the loader: true on LOADING_IN_PROCESS, false once loading succeeds or
     * fails.
     */
    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    /**
     * Set to false together with the loader whenever loading ends or fails.
     */
    private val mRefreshVisibility = MutableLiveData<Boolean>()
    override val showRefreshProgress: LiveData<Boolean> = mRefreshVisibility

    override val canInteractWithPage: LiveData<Boolean> = repository.canInteractWithPage
    /**
     * The repository-state observer runs only while the mediator has an active observer of its
     * own, so the loader flags and cache clearing depend on the screen observing this field.
     */
    val deviceMenuMediator = MediatorLiveData<Event<DeviceMenuViewStates>>().apply {
        addSource(repository.repositoryStatesStates) {
            when (it) {
                // Only the loader is shown here; the refresh progress flag keeps its current
                // value.
                DeviceMenuRepositoryStates.LOADING_IN_PROCESS -> mLoaderVisibility.postValue(true)
                DeviceMenuRepositoryStates.LOADING_SUCCESS -> {
                    mLoaderVisibility.postValue(false)
                    mRefreshVisibility.postValue(false)
                }
                // Stored edits are dropped here so the next successful reload shows what the
                // device reports instead of the local overlay.
                DeviceMenuRepositoryStates.LOADING_FAILED -> {
                    mLoaderVisibility.postValue(false)
                    mRefreshVisibility.postValue(false)
                    cachedPointsValue.value?.clear()
                    this.postValue(Event(DeviceMenuViewStates.SHOW_ERROR_MESSAGE))
                }
                DeviceMenuRepositoryStates.LOADING_FAILED_UPDATING_MENU -> {
                    mLoaderVisibility.postValue(false)
                    mRefreshVisibility.postValue(false)
                    cachedPointsValue.value?.clear()
                    this.postValue(Event(DeviceMenuViewStates.SHOW_ERROR_UPDATING_MESSAGE))
                }
                // Background refresh leaves both progress flags as they are and only asks the
                // screen to refresh its chains.
                DeviceMenuRepositoryStates.UPDATING_SILENT -> this.postValue(Event(DeviceMenuViewStates.REFRESH_CHAINS))
                // Unlike the loading outcomes above, a disconnect leaves the loader and refresh
                // flags unchanged.
                DeviceMenuRepositoryStates.DEVICE_DISCONNECTED -> {
                    cachedPointsValue.value?.clear()
                    this.postValue(Event(DeviceMenuViewStates.SHOW_DEVICE_DISCONNECTED))
                }
            }
        }
    }
    val screenTitle: LiveData<String> = repository.screenTitle
    val menuNumber: LiveData<String> = repository.menuNumber
    /**
     * Overlays locally cached edits onto freshly loaded rows, so a value the user just set
     * survives the reload that still carries the old value. The models are changed in place and the
     * same list is returned. The cache is then cleared, as it is when a write fails, so later
     * reloads show the device's own values.
     */
    val rows: LiveData<ArrayList<Any>> = Transformations.map(repository.rows) {

        // Example: after onOptionsSelected(7, 3, unit, false) the store holds 7 -> "3", so an
        // OptionGroupProps whose list has an option with parameterId 7 gets defaultValue 3.
        it.forEach { model ->
            if (model is OptionGroupProps) {
                model.list.forEach { option ->
                    cachedPointsValue.value?.keys?.find { key -> key == option.parameterId }?.let {
                        option.defaultValue =
                            cachedPointsValue.value!![it]?.value?.toInt()!!
                    }
                }
            }

            // Numerical rows get the stored value parsed with toInt, so only whole-number text
            // maps back cleanly.
            if (model is NumericalProps) {
                cachedPointsValue.value?.keys?.find { key -> key == model.parameterId }?.let {
                    model.currentValue =
                        cachedPointsValue.value!![it]?.value?.toInt()!!
                }
            }

            // Switch edits are stored as "1" or "0"; only "1" maps back to checked, and any other
            // value unchecks the row.
            if (model is BooleanProps) {
                cachedPointsValue.value?.keys?.find { key -> key == model.parameterId }?.let {
                    model.checked =
                        cachedPointsValue.value!![it]!!.value.toLong() == 1L
                }
            }
        }
        // The store is cleared after every emission, so a stored value is applied at most to the
        // first row list emitted after the edit.
        cachedPointsValue.value?.clear()

        return@map it
    }

    /**
     * Keyed by parameterId, so a later edit of the same parameter overwrites the earlier one. It
     * starts as an empty map, so the ?. calls find a map and not null.
     */
    private val cachedPointsValue: MutableLiveData<HashMap<Long, RawParameters>> = run {
        val mData = MutableLiveData<HashMap<Long, RawParameters>>()
        mData.value = HashMap()
        mData
    }

    val currentTextProps: MutableLiveData<TextSettingsProps> = MutableLiveData<TextSettingsProps>()
    val isLocalMenuAvailable: LiveData<Boolean> = repository.isMenuAvailable
    val isSimplifiedMenuAvailable: LiveData<Boolean> = repository.hasSimplifiedMenu
    /**
     * This is the MutableLiveData read from the repository at construction, so the null written by
     * clearHaystack reaches the repository's observers too.
     */
    val haystackEntity: MutableLiveData<List<HaystackEntityModel>> = repository.haystackEntity
    /**
     * Set by onSendToGroupClick before ACTION_SEND_TO_GROUP is posted, so it already holds the
     * props when the screen handles that event.
     */
    val sendToGroupProps: MutableLiveData<SendToGroupGroupProps> =
        MutableLiveData<SendToGroupGroupProps>()
    /**
     * Holds the helper text from the last onScannerClick, for the screen to read when it handles
     * SHOW_QR.
     */
    var currentDeviceHelper = ""
    /**
     * Carries the id from onLinkPressed; it is a separate stream from the mediator because it has
     * a payload.
     */
    private val mLinkMenuId = MutableLiveData<Event<Long>>()
    val linkMenuId: LiveData<Event<Long>> = mLinkMenuId

    /**
     * setValue requires the main thread, so this must be called from it. With no network the
     * repository is not called.
     */
    override fun fetchDateTimeUpdates() {

        if (!connectionService.isNetworkAvailable())
            return deviceMenuMediator.setValue(Event(SHOW_NO_CONNECTION_MESSAGE))

        repository.fetchDateTimeUpdates()
    }

    /**
     * postValue lets this run from any thread; the no-network event is delivered on a later
     * main-thread pass.
     */
    fun fetchMenuItems(
        haystackEntityList: List<HaystackEntityModel>?,
        deviceId: String,
        id: Long,
    ) {
        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.postValue(Event(SHOW_NO_CONNECTION_MESSAGE))
        } else {
            repository.fetchMenu(haystackEntityList, deviceId, id)
        }
    }

    /**
     * Edit callbacks call this when isHaystackRefresh is true.
     */
    fun clearHaystack() {
        haystackEntity.value = null
    }

    /**
     * true posts STOP_TIMER, false posts START_TIMER.
     */
    fun handledTimer(stopTimer: Boolean) {
        if (stopTimer)
            deviceMenuMediator.postValue(Event(STOP_TIMER))
        else deviceMenuMediator.postValue(Event(START_TIMER))
    }

    override fun onHelpClick() {
        deviceMenuMediator.postValue(Event(SHOW_HELP))
    }

    override fun onScannerClick(helperText: String) {
        currentDeviceHelper = helperText
        deviceMenuMediator.postValue(Event(SHOW_QR))
    }

    /**
     * Text edits are stored like the others, but the rows mapping applies stored values only to
     * option, numerical and boolean rows, so text entries are just cleared later.
     */
    override fun onTextSettingChanged(
        parameterId: Long,
        text: String,
        isHaystackRefresh: Boolean,
    ) {
        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.setValue(Event(SHOW_NO_CONNECTION_MESSAGE))
        } else {
            // The store is written before the repository call, so the value is present when the
            // reloaded rows arrive.
            cachedPointsValue.value?.put(parameterId, RawParameters(text, ""))
            repository.changeParameterValue(parameterId, RawParameters(text, ""))
            if (isHaystackRefresh) {
                clearHaystack()
            }
        }
    }

    override fun onLinkPressed(linkId: Long) {
        mLinkMenuId.postValue(Event(linkId))
    }

    /**
     * Example: changeValue 3 with unit "kg" is stored and sent as RawParameters("3", "kg").
     */
    override fun onOptionsSelected(
        parameterId: Long,
        changeValue: Int,
        unit: String,
        isHaystackRefresh: Boolean
    ) {
        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.setValue(Event(SHOW_NO_CONNECTION_MESSAGE))
        } else {
            cachedPointsValue.value?.put(parameterId, RawParameters(changeValue.toString(), unit))
            repository.changeParameterValue(
                parameterId,
                RawParameters(changeValue.toString(), unit)
            )
            if (isHaystackRefresh) {
                clearHaystack()
            }
        }
    }

    /**
     * true is sent as "1" and false as "0", the encoding the BooleanProps overlay reads back.
     */
    override fun onSwitchPressed(parameterId: Long, checked: Boolean, isHaystackRefresh: Boolean) {
        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.setValue(Event(SHOW_NO_CONNECTION_MESSAGE))
        } else {
            cachedPointsValue.value?.put(
                parameterId,
                RawParameters(if (checked) 1.toString() else 0.toString(), "")
            )
            repository.changeParameterValue(
                parameterId,
                RawParameters(if (checked) 1.toString() else 0.toString(), "")
            )
            if (isHaystackRefresh) {
                clearHaystack()
            }
        }
    }

    override fun onSendToGroupClick(props: SendToGroupGroupProps) {
        sendToGroupProps.value = props
        deviceMenuMediator.postValue(Event(ACTION_SEND_TO_GROUP))
    }

    /**
     * The branches are checked in order and the first match wins. For CLOUD systems, missing edit
     * rights show no-access, then a subscription flag that is not true shows no-subscription.
     * Other system types go straight to the network check. Only after that does demoAccessChecker
     * decide whether sendEventAction runs, passed as successFunction.
     */
    override fun onEventPressed(eventId: Long) {
        when {
            // canEditProducts must already hold a value here, since it is read with !!.
            accessManager.canEditProducts.value!!.not() && mSystemType == SystemType.CLOUD -> showNoAccess()
            // A null subscription flag counts as no subscription.
            accessManager.isSettingsSubscription.value != true && mSystemType == SystemType.CLOUD -> showNoSubscription()
            !connectionService.isNetworkAvailable() -> deviceMenuMediator.setValue(Event(SHOW_NO_CONNECTION_MESSAGE))
            else -> {
                demoAccessChecker.checkFeaturePermission(DEVICE_SETTINGS,
                    ACCESS_FULL,
                    successFunction = { repository.sendEventAction(eventId) })
            }
        }
    }

    /**
     * Same network gate as fetchDateTimeUpdates; setValue again ties the call to the main thread.
     */
    override fun updateDateTime(dateTime: DateTimeUpdateModel) {
        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.setValue(Event(SHOW_NO_CONNECTION_MESSAGE))
        } else {
            repository.updateDateTime(dateTime)
        }
    }

    /**
     * Both no-access and no-subscription use setValue, so they must run on the main thread;
     * onEventPressed calls them directly.
     */
    override fun showNoAccess() {
        deviceMenuMediator.setValue(Event(SHOW_NO_ACCESS))
    }

    override fun showNoSubscription() {
        deviceMenuMediator.setValue(Event(SHOW_NO_SUBSCRIPTION))
    }

    /**
     * Returns true when the current theme id equals the themeId of any of the three listed
     * AppThemes entries, otherwise false.
     */
    override fun isNibeBrand(): Boolean =
        groupManager.currentTheme.value == AppThemes.NIBE.themeId ||
                groupManager.currentTheme.value == AppThemes.NIBEF.themeId ||
                groupManager.currentTheme.value == AppThemes.NIBE_UNIVERSAL.themeId
}
