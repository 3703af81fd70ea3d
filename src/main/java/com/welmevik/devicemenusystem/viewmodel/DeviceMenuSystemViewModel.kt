package com.welmevik.devicemenusystem.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicemenusystem.props.SendToGroupListProps
import com.welmevik.devicemenusystem.repository.DeviceMenuSystemRepositoryState
import com.welmevik.devicemenusystem.repository.IDeviceMenuSystemRepository
import com.welmevik.devicemenusystem.utils.DeviceMenuSystemNavigationEvent
import com.welmevik.haystackparser.HaystackEntityModel

/**
 * Common Device Menu System ViewModel which handles the menu navigation and the repository states.
 *
 * @property repository the repository class which will updates the View with corresponding states.
 */
class DeviceMenuSystemViewModel(
        val repository: IDeviceMenuSystemRepository,
        val connectionService: IConnectionService
) : ViewModel(), IDeviceMenuSystemViewModel {


    val mLoaderVisibility = MutableLiveData<Boolean>()
    var nextMenuId: Long? = null
    private var isHaystackTimerOn: Boolean = false
    override val stepCounter = repository.stepCounter

    /**
     * The system whose menus are shown; set by the system details screen once it knows them.
     */
    var systemType: SystemType = SystemType.CLOUD
    var deviceId: String = ""

    /**
     * Title Of the toolbar
     */
    override val toolbarTitle = MutableLiveData("")

    /**
     * Number of the current menu
     */
    override val menuNumber = MutableLiveData("")

    /**
     * This live data boolean variable is used to identify if All Functionality to be made available on the device
     * or some functionality to be disabled.
     */
    override val isAllFunctionalityAvailable = MutableLiveData(true)

    /**
     * Navigation Mediator where the View observe and handles the Navigation changes
     */
    val navigationMediator = MutableLiveData<Event<DeviceMenuSystemNavigationEvent>>()

    /**
     * Common Mediator which handles all the events and notifies the view accordingly.
     */
    val viewModelStates = MediatorLiveData<Event<DeviceMenuSystemViewModelEvent>>()

    /**
     * Receives the Send to Group Props
     */
    val sendToGroupProps = MutableLiveData<SendToGroupListProps>()

    var hayStackEntityList = listOf<HaystackEntityModel>()

    init {
        // The first menu id starts the initial navigation, every later one moves to the next menu.
        viewModelStates.addSource(repository.menuId) {
            // A null nextMenuId marks that no menu id has arrived yet, so only the first emission
            // triggers the initial navigation; later ids, including a repeat of the same id, post
            // a move to the next menu.
            if (nextMenuId == null) {
                nextMenuId = it
                // postValue is used so the navigation event can be queued from any thread; the
                // Event wrapper lets the view consume each navigation once.
                navigationMediator.postValue(Event(DeviceMenuSystemNavigationEvent.INITIAL_NAVIGATION))
            } else {
                nextMenuId = it
                navigationMediator.postValue(Event(DeviceMenuSystemNavigationEvent.NAVIGATE_NEXT_MENU))
            }
        }

        // Registering through viewModelStates means these repository sources are only collected
        // while the view observes viewModelStates.
        viewModelStates.addSource(repository.repositoryStates) {
            when (it) {
                DeviceMenuSystemRepositoryState.LOADING -> mLoaderVisibility.value = true
                DeviceMenuSystemRepositoryState.ERROR -> {
                    mLoaderVisibility.value = false
                    // The loader is hidden before the error is shown, so the error never appears
                    // behind a spinner.
                    viewModelStates.value = Event(DeviceMenuSystemViewModelEvent.SHOW_ERROR)
                }
                DeviceMenuSystemRepositoryState.LOADING_COMPLETED -> mLoaderVisibility.value = false
                // No devices and a disconnected device leave mLoaderVisibility unchanged, so a
                // spinner started by LOADING keeps its value.
                DeviceMenuSystemRepositoryState.NO_DEVICES_FOUND -> viewModelStates.value = Event(DeviceMenuSystemViewModelEvent.NO_DEVICES)
                DeviceMenuSystemRepositoryState.DEVICE_DISCONNECTED -> viewModelStates.value = Event(DeviceMenuSystemViewModelEvent.DEVICE_DISCONNECTED)
            }

        }
    }

    fun onSystemDefined(systemType: SystemType, deviceId: String) {
        this.systemType = systemType
        this.deviceId = deviceId
    }

    /**
     * At the end of the chain the menu chain for the current device is closed instead of moving
     * forward.
     */
    override fun moveNext() {
        if (!repository.canMoveForward()) {
            repository.closeMenuChainForCurrentDevice()
        } else {
            repository.moveForward()
        }
    }

}
