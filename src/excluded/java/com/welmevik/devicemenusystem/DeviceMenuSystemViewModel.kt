/*
 * Translates repository LiveData into navigation events and UI state for a menu screen. Two
 * sources are merged into viewModelStates: menu ids from getMenuId() become navigation events
 * posted to navigationMediator, and repository states become loader visibility changes and
 * view-state events. Because MediatorLiveData only listens to its sources while it has an active
 * observer, none of these callbacks run until something observes viewModelStates. moveNext lets
 * the UI advance the menu chain or close it.
 */
package com.welmevik.devicemenusystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicemenusystem.props.SendToGroupGroupProps
import com.welmevik.devicemenusystem.utils.DeviceMenuSystemNavigationStates
import com.welmevik.devicemenusystem.utils.DeviceMenuSystemRepositoryStates
import com.welmevik.devicemenusystem.utils.DeviceMenuSystemViewStates
import com.welmevik.haystackparser.HaystackEntityModel

class DeviceMenuSystemViewModel(
    val repository: IDeviceMenuSystemRepository,
    val connectionService: IConnectionService
) : IDeviceMenuSystemViewModel, ViewModel() {

    /**
     * Holds the next menu node id received from the repository. It stays null until the first id
     * arrives, which triggers the initial navigation; later ids trigger navigation to the next menu.
     */
    var nextMenuId: Long? = null

    var isHaystackTimerOn: Boolean = false

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    /**
     * The repository's own LiveData instance is exposed directly, so its values reach observers
     * without passing through this class.
     */
    override val stepCounter: LiveData<String> =
        repository.stepCounter

    /**
     * A getter is used because mutableMenuNumber is declared further down; it is read on access,
     * after construction, rather than during property initialization.
     */
    override val menuNumber: LiveData<String>
        get() = mutableMenuNumber

    private val mutableToolbarTitle = MutableLiveData("")

    override val toolbarTitle: MutableLiveData<String>
        get() = mutableToolbarTitle

    private val mutableMenuNumber = MutableLiveData("")
    /**
     * Values are sent with postValue, so if several menu ids arrive before the main thread runs,
     * observers receive only the last event.
     */
    val navigationMediator = MutableLiveData<Event<DeviceMenuSystemNavigationStates>>()
    val viewModelStates: MediatorLiveData<Event<DeviceMenuSystemViewStates>> = MediatorLiveData()
    val sendToGroupProps = MutableLiveData<SendToGroupGroupProps>()

    private val mutableIsAllFunctionalityAvailable = MutableLiveData(true)

    override val isAllFunctionalityAvailable: MutableLiveData<Boolean>
        get() = mutableIsAllFunctionalityAvailable

    var hayStackEntityList: List<HaystackEntityModel> = emptyList()

    init {
        /**
         * deviceId is read only for its side effect on the repository; the value is not used here
         */
        repository.deviceId
        viewModelStates.addSource(repository.getMenuId())
        {
            // Example: ids 5 then 8 arrive; 5 sets nextMenuId and emits INITIAL_NAVIGATION, 8
            // overwrites it and emits NAVIGATE_NEXT_MENU.
            if (nextMenuId == null) {
                nextMenuId = it
                navigationMediator.postValue(
                    Event(
                        DeviceMenuSystemNavigationStates.INITIAL_NAVIGATION
                    )
                )
            } else {
                nextMenuId = it
                navigationMediator.postValue(
                    Event(
                        DeviceMenuSystemNavigationStates.NAVIGATE_NEXT_MENU
                    )
                )
            }
        }

        /**
         * this one will react on repository states of the class
         */
        viewModelStates.addSource(repository.getRepositoryStates()) {
            when (it) {
                // NO_DEVICES and DEVICE_DISCONNECTED do not change loader visibility, so the last
                // LOADING or LOADED value stays in place.
                DeviceMenuSystemRepositoryStates.LOADING -> {
                    mLoaderVisibility.value = true
                }
                DeviceMenuSystemRepositoryStates.ERROR -> {
                    mLoaderVisibility.value = false
                    viewModelStates.value = Event(DeviceMenuSystemViewStates.SHOW_ERROR)
                }
                DeviceMenuSystemRepositoryStates.LOADED -> {
                    mLoaderVisibility.value = false
                }
                DeviceMenuSystemRepositoryStates.NO_DEVICES -> {
                    viewModelStates.value = Event(DeviceMenuSystemViewStates.NO_DEVICES)
                }
                DeviceMenuSystemRepositoryStates.DEVICE_DISCONNECTED -> {
                    viewModelStates.value = Event(DeviceMenuSystemViewStates.DEVICE_DISCONNECTED)
                }
            }
        }
    }

    override fun moveNext() {
        // When the repository cannot move forward, the current device's menu chain is closed
        // instead of advancing.
        if (repository.canMoveForward()) {
            repository.moveForward()
        } else {
            repository.closeMenuChainForCurrentDevice()
        }
    }

}
