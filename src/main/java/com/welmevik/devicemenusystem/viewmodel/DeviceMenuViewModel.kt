/*
 * Turns repository state into loader and refresh flags and into one-shot events on
 * deviceMenuMediator, and routes the screen's click callbacks to the repository. Each handler that
 * reaches the device first checks the network; onEventPressed also checks edit rights and
 * subscription on cloud systems, then asks for demo-user permission. Parameter writes are put into
 * cachedPointsValue by parameter id before they are sent. The rows mapping then copies those
 * values onto the next loaded rows and empties the cache. mSystemType and demoAccessChecker are
 * lateinit, so they must be assigned before onEventPressed runs.
 */
package com.welmevik.devicemenusystem.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.SendToGroupListProps
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.devicemenusystem.repository.IDeviceMenuRepository
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.Text

/**
 * Backs one device menu screen: it relays repository state as one-shot events, checks network,
 * access and subscription before an action, and keeps the values entered on this screen so the
 * next reloaded rows show them.
 */
class DeviceMenuViewModel(val repository: IDeviceMenuRepository, val connectionService: IConnectionService, private val accessManager: IAccessManager, private val groupManager: IGroupPrefManager) :
    ViewModel(), IDeviceMenuViewModel, IClickListener {

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    private val mRefreshVisibility = MutableLiveData<Boolean>()
    /**
     * Read only by onEventPressed; if it is not assigned before then, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSystemType: SystemType

    /**
     * Must be set before onEventPressed, which calls it for every event action that passes the
     * earlier checks.
     */
    lateinit var demoAccessChecker: IAccessChecker

    val menuHelpText: LiveData<Text> = repository.menuTextHelp
    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility
    override val showRefreshProgress: MutableLiveData<Boolean>
        get() = mRefreshVisibility
    override val canInteractWithPage: LiveData<Boolean> = repository.canInteractWithPage

    /**
     * Carries both the events translated from repository states and those raised by click
     * handlers. MediatorLiveData only runs its sources while it has an active observer, so
     * repository states are handled only while the screen observes this.
     */
    val deviceMenuMediator = MediatorLiveData<Event<DeviceMenuViewModelEvent>>()

    val screenTitle = repository.screenTitle
    val menuNumber = repository.menuNumber

    // Applies the locally cached parameter values to the freshly loaded rows once; the cache is
    // then cleared, as it is when a write fails, so later reloads show the device's own values
    val rows = repository.rows.map { list ->
        list.forEach { row ->
            if (row is OptionGroupProps) {
                // Each option in a group whose parameterId has a cache entry gets that value as
                // its default, for example a cache entry 42 to RawParameters("3", "°C") makes
                // option 42's defaultValue 3; a value that is not an integer throws
                // NumberFormatException.
                row.list.forEach { props ->
                    cachedPointsValue.value?.let {
                        it.keys.find { it == props.parameterId }
                            ?.let { key -> props.defaultValue = cachedPointsValue.value!![key]?.value?.toInt()!! }
                    }
                }
            }

            if (row is NumericalProps) {
                cachedPointsValue.value?.let {
                    it.keys.find { it == row.parameterId }?.let { key ->
                        row.currentValue = cachedPointsValue.value!![key]?.value?.toInt()!!
                    }
                }
            }

            if (row is BooleanProps) {
                cachedPointsValue.value?.let {
                    it.keys.find { it == row.parameterId }?.let { key ->
                        row.checked = cachedPointsValue.value!![key]!!.value.toLong() == 1L
                    }
                }
            }
        }
        // The cache lasts for a single emission, so a later reload shows the device's values
        // again.
        cachedPointsValue.value?.clear()
        list
    }
    /**
     * Declared after rows, but the map lambda runs only once rows is observed, which is after
     * construction, so this value is already set by then.
     */
    val cachedPointsValue = MutableLiveData<HashMap<Long, RawParameters>>().apply {
        value = hashMapOf()
    }
    val currentTextProps = MutableLiveData<TextSettingsProps>()
    val isLocalMenuAvailable = repository.isMenuAvailable
    val isSimplifiedMenuAvailable = repository.hasSimplifiedMenu
    val haystackEntity: MutableLiveData<List<HaystackEntityModel>> = repository.haystackEntity
    val sendToGroupListProps = MutableLiveData<SendToGroupListProps>()
    /**
     * Set before SHOW_QR is posted so the screen can read it when it handles that event.
     */
    var currentDeviceHelper: String = ""
    private val mLinkMenuId = MutableLiveData<Event<Long>>()
    val linkMenuId: LiveData<Event<Long>> = mLinkMenuId


    init {
        // The state is forced non-null, so a null emission throws; states not listed here are
        // ignored.
        repository.repositoryStatesStates.also { data ->
            deviceMenuMediator.addSource(data) { state ->
                when (state!!) {
                    DeviceMenuRepositoryState.LOADING -> {
                        mLoaderVisibility.postValue(true)
                    }
                    DeviceMenuRepositoryState.LOADING_FINISH -> {
                        mLoaderVisibility.postValue(false)
                        mRefreshVisibility.postValue(false)
                    }
                    DeviceMenuRepositoryState.ERROR -> {
                        mLoaderVisibility.postValue(false)
                        mRefreshVisibility.postValue(false)
                        // Dropping the cached writes here makes the next rows show what the device
                        // reports rather than values that never took effect.
                        cachedPointsValue.value?.clear()
                        deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.SHOW_ERROR_MESSAGE))
                    }
                    DeviceMenuRepositoryState.ERROR_UPDATING -> {
                        mLoaderVisibility.postValue(false)
                        mRefreshVisibility.postValue(false)
                        cachedPointsValue.value?.clear()
                        deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.SHOW_ERROR_UPDATING_MESSAGE))
                    }
                    DeviceMenuRepositoryState.DATA_CHANGED -> {
                        deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.REFRESH_CHAINS))
                    }
                    DeviceMenuRepositoryState.DEVICE_DISCONNECTED -> {
                        cachedPointsValue.value?.clear()
                        deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.SHOW_DEVICE_DISCONNECTED))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Without a network the switch change is neither cached nor sent. The state is encoded as "1"
     * or "0" with an empty unit, which is the form the rows mapping reads back.
     */
    override fun onSwitchPressed(parameterId: Long, checked: Boolean, clearHaystack: Boolean) {
        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.value = Event(DeviceMenuViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
            return
        }
        val value = if (checked) "1" else "0"
        cachedPointsValue.value?.put(parameterId, RawParameters(value, ""))
        repository.changeParameterValue(parameterId, RawParameters(value, ""), true)
        if (clearHaystack) {
            // haystackEntity is the repository's own MutableLiveData, so emptying it clears the
            // list for every observer of the repository.
            haystackEntity.value = emptyList()
        }
    }

    /**
     * The checks run in a fixed order: edit rights, then subscription, then network, then demo
     * permission. The first two block only on CLOUD, so a non-cloud system without a subscription
     * still goes on to the network check. canEditProducts must already hold a value, or the !!
     * throws.
     */
    override fun onEventPressed(eventId: Long) {
        if (accessManager.canEditProducts.value!!.not()) {
            if (mSystemType == SystemType.CLOUD) {
                showNoAccess()
                return
            }
        }

        if (accessManager.isSettingsSubscription.value != true) {
            if (mSystemType == SystemType.CLOUD) {
                showNoSubscription()
                return
            }
        }

        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.value = Event(DeviceMenuViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
            return
        }


        // sendEventAction runs only from the callback, that is, once the demo-user check grants
        // full device-settings access.
        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.DEVICE_SETTINGS, FeatureAccessType.ACCESS_FULL,
            {
                repository.sendEventAction(eventId)

            }, null)
    }

    override fun onOptionsSelected(
        parameterId: Long,
        value: Int,
        unit: String,
        clearHaystack: Boolean
    ) {
        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.value = Event(DeviceMenuViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
            return
        }
        // The option index is stored as a decimal string with its unit; the rows mapping later
        // turns it back into an Int for the group's defaultValue.
        cachedPointsValue.value?.put(parameterId, RawParameters(value.toString(), unit))
        repository.changeParameterValue(
            parameterId,
            RawParameters(value.toString(), unit),
            true
        )
        if (clearHaystack) {
            haystackEntity.value = emptyList()
        }
    }

    override fun onLinkPressed(menuId: Long) {
        // Wrapped in an Event so that a single press leads to a single navigation.
        mLinkMenuId.postValue(Event(menuId))
    }

    override fun onScannerClick(helperText: String) {
        currentDeviceHelper = helperText
        deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.SHOW_QR))
    }

    override fun updateDateTime(model: DateTimeUpdateModel) {
        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.value = Event(DeviceMenuViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
            return
        }
        // The date and time write is not cached, so it does not affect the rows mapping.
        repository.updateDateTime(model)
    }

    override fun showNoSubscription() {
        deviceMenuMediator.value = Event(DeviceMenuViewModelEvent.SHOW_NO_SUBSCRIPTION)
    }

    override fun showNoAccess() {
        deviceMenuMediator.value = Event(DeviceMenuViewModelEvent.SHOW_NO_ACCESS)
    }

    override fun fetchDateTimeUpdates() {
        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.value = Event(DeviceMenuViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
            return
        }
        repository.fetchDateTimeUpdates()
    }

    override fun onHelpClick() {
        deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.SHOW_HELP))
    }

    override fun onTextSettingChanged(parameterId: Long, text: String, clearHaystack: Boolean) {
        if (!connectionService.isNetworkAvailable()) {
            deviceMenuMediator.value = Event(DeviceMenuViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
            return
        }
        // The rows mapping copies no cached value onto text rows, so this entry is only removed on
        // the next reload.
        cachedPointsValue.value?.put(parameterId, RawParameters(text, ""))
        repository.changeParameterValue(parameterId, RawParameters(text, ""), true)
        if (clearHaystack) {
            haystackEntity.value = emptyList()
        }
    }

    override fun onSendToGroupClick(props: SendToGroupListProps?) {
        // The value is set at once and the event is posted later, so an observer of
        // ACTION_SEND_TO_GROUP already sees these props, which may be null.
        this.sendToGroupListProps.value = props
        deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.ACTION_SEND_TO_GROUP))
    }

    override fun isNibeBrand(): Boolean {
        val currentThemeId = groupManager.getCurrentTheme().value
        // True only for the three NIBE theme ids; a null current theme gives false.
        return currentThemeId == AppThemes.NIBE.themeId || currentThemeId == AppThemes.NIBEF.themeId || currentThemeId == AppThemes.NIBE_UNIVERSAL.themeId
    }

    override fun hideKeyboard() {
        deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.ACTION_HIDE_KEYBOARD))
    }
}
