/*
 * Delegates menu work to a system manager chosen by setupSystemType and republishes that manager's
 * LiveData through its own mediator fields for the UI. setupSystemType must run before the other
 * calls, because every delegating method does nothing while the manager is null. The converter
 * turns each menu item from the manager into a list of rows. When the item is a date-time view, it
 * instead triggers a date-time fetch, and that result then replaces the rows. fetchMenu reads the
 * simplified-menu feature flag on the main scope, while checkMenuAvailability first looks up the
 * device on the IO scope.
 */
package com.welmevik.devicemenusystem.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.devicemenusystem.utils.converter.IMenuConverter
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicemenusystem.utils.manager.CloudDeviceMenuSystemManager
import com.welmevik.devicemenusystem.utils.manager.IDeviceMenuSystemManager
import com.welmevik.devicemenusystem.utils.manager.LocalDeviceMenuSystemManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.utils.IHaystackManager
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.AvailableMenuType
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.Text
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import featureflags.props.network.NetworkFeatureName
import featureflags.props.network.getFeatureName
import kotlinx.coroutines.launch

class DeviceMenuRepository(

    private val localService: ILocalService,
    private val fileUtil: IFileUtil,
    private val networkService: INetworkService,
    private val persistence: IDeviceDatabaseProvider,
    private val converter: IMenuConverter,
    private val menuUnitConverter: IMenuUnitConverter,
    private val haystackManager: IHaystackManager,
    private val featureManager: IFeatureFlagsManager,
    private val coroutineScope: ICustomCoroutineScope,
) : IDeviceMenuRepository {

    /**
     * Null until setupSystemType runs, so any call made before then is silently dropped.
     */
    private var mIDeviceMenuSystemManager: IDeviceMenuSystemManager? = null

    private val mRepositoryStatesStates = MediatorLiveData<DeviceMenuRepositoryState>()
    override val repositoryStatesStates: LiveData<DeviceMenuRepositoryState> = mRepositoryStatesStates

    private val mScreenTitle = MutableLiveData<String>()
    override val screenTitle: LiveData<String> = mScreenTitle

    private val mScreenNumber = MutableLiveData<String>()
    override val menuNumber: LiveData<String> = mScreenNumber

    private val mMenuTextHelp = MutableLiveData<Text>()
    override val menuTextHelp: LiveData<Text> = mMenuTextHelp

    private val mRows = MediatorLiveData<ArrayList<Any>>()
    override val rows: LiveData<ArrayList<Any>> = mRows

    /**
     * Starts true so the page is usable before the first menu item arrives. It is set false when
     * rows can't be shown or the converted list is empty.
     */
    private val mCanInteractWithPage: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = true
    }
    override val canInteractWithPage: LiveData<Boolean> = mCanInteractWithPage

    private val mHasSimplifiedMenu = MediatorLiveData<Boolean>()
    override val hasSimplifiedMenu: LiveData<Boolean> = mHasSimplifiedMenu

    private val mIsMenuAvailable = MediatorLiveData<Boolean>()
    override val isMenuAvailable: LiveData<Boolean> = mIsMenuAvailable

    private val mHaystackEntity = MediatorLiveData<List<HaystackEntityModel>>()
    override val haystackEntity: MutableLiveData<List<HaystackEntityModel>> = mHaystackEntity

    override fun changeParameterValue(
        id: Long,
        fromParent: RawParameters,
        increase: Boolean
    ) {
        mIDeviceMenuSystemManager?.changeParameterValue(id, fromParent, increase)
    }

    override fun checkMenuAvailability(groupId: String) {
        coroutineScope.IOScope.launch {
            // The device is looked up by group id and the current time in milliseconds. If none is
            // returned, the coroutine ends without fetching.
            val device = persistence.getDeviceDao().getDevice(groupId, System.currentTimeMillis())
                ?: return@launch
            // Requests menu id 0 with no haystack list and not silent, using the device's serial
            // number as the device id.
            fetchMenu(null, device.serialNumber, 0, false)
        }
    }

    override fun fetchDateTimeUpdates() {
        mIDeviceMenuSystemManager?.fetchDateTimeParameters()
    }

    override fun fetchMenu(
        hayStack: List<HaystackEntityModel>?,
        deviceId: String,
        id: Long, silent: Boolean
    ) {
        coroutineScope.mainScope.launch {
            // The flag map entry for the menu-system feature is cast to MenuSystem, and the menu
            // counts as simplified only when its menuType equals SIMPLIFIED. The !! requires the
            // flag state to be loaded already.
            mHasSimplifiedMenu.value = (featureManager.featureFlagState.value!![
                FeatureName(getFeatureName(NetworkFeatureName.MenuSystem))
            ] as FeatureData.NetworkFeature.MenuSystem).menuType == AvailableMenuType.SIMPLIFIED
            // Passes on the value just set; the ?: false only covers a null read.
            mIDeviceMenuSystemManager?.fetchMenu(
                hayStack,
                deviceId,
                id,
                silent,
                mHasSimplifiedMenu.value ?: false
            )
        }
    }

    override fun updateDateTime(dateTimeForUpdate: DateTimeUpdateModel) {
        // The converter turns the UI model into the request type the manager expects.
        val dateTimeRequest = converter.convertValuesToUpdateDateTimeRequest(dateTimeForUpdate)
        mIDeviceMenuSystemManager?.updateDateTime(dateTimeRequest)
    }

    override fun sendEventAction(actionId: Long) {
        mIDeviceMenuSystemManager?.sendEventAction(eventId = actionId)
    }

    override fun setupSystemType(systemType: SystemType) {
        // LOCAL builds a manager over the local service, files, persistence, converters, haystack
        // manager and coroutine scope, while CLOUD only takes the network service.
        mIDeviceMenuSystemManager = when (systemType) {
            SystemType.LOCAL -> LocalDeviceMenuSystemManager(
                localService,
                fileUtil,
                persistence,
                converter,
                menuUnitConverter,
                haystackManager,
                coroutineScope
            )

            SystemType.CLOUD -> CloudDeviceMenuSystemManager(networkService)
        }

        // Each mediator mirrors the matching manager LiveData. mHasSimplifiedMenu is also written
        // by fetchMenu, so whichever update comes last wins.
        mIDeviceMenuSystemManager?.let { manager ->
            mRepositoryStatesStates.addSource(manager.repositoryStatesStates) {
                mRepositoryStatesStates.value = it
            }
            mHasSimplifiedMenu.addSource(manager.hasSimplifiedMenuSystem) {
                mHasSimplifiedMenu.value = it
            }
            mIsMenuAvailable.addSource(manager.isMenuAvailable) {
                mIsMenuAvailable.value = it
            }
            mHaystackEntity.addSource(manager.hayStackEntityList) {
                mHaystackEntity.value = it
            }
            mRows.addSource(manager.currentMenuItem) {
                // Date-time views don't set rows here: fetchDateTimeUpdates asks the manager, and
                // the dateTime source below fills the rows.
                if (converter.canShowMenuRows(it!!)) {
                    if (converter.isDateTimeView(it)) {
                        fetchDateTimeUpdates()
                    } else {
                        val rows = converter.convert(it.rows, systemType)
                        mRows.value = rows
                        // An empty converted list, for example zero rows, disables interaction
                        // with the page.
                        mCanInteractWithPage.value = rows.isNotEmpty()
                    }
                } else {
                    mCanInteractWithPage.value = false
                }
                // Title, number and help are posted for every item, including date-time views and
                // items whose rows can't be shown.
                mScreenTitle.postValue(it.name.text.orEmpty())
                mScreenNumber.postValue(it.number)
                mMenuTextHelp.postValue(it.help)
            }
            // Each date-time value replaces all rows with a one-element list, and the help text is
            // re-posted from the current menu item.
            mRows.addSource(manager.dateTime) {
                mRows.value = arrayListOf<Any>(it!!)
                mMenuTextHelp.postValue(manager.currentMenuItem.value?.help)
            }
        }
    }
}
