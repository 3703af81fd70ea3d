/*
 * Exposes a device's menu screens as LiveData by delegating to a local or cloud menu system
 * manager chosen at runtime. setupSystemType must run first, because until then the manager
 * reference is null and every forwarded request is dropped. Once it runs, the repository mirrors
 * the manager's state, simplified-menu flag, availability and haystack entity streams into its own
 * mediators. It also turns each current menu item into converted rows, a title, a number and help
 * text. Date/time screens take a second route: the menu item triggers a date/time fetch, and that
 * result replaces the rows.
 */
package com.welmevik.devicemenusystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.utils.CloudDeviceMenuSystemManager
import com.welmevik.devicemenusystem.utils.DateTimeUpdateModel
import com.welmevik.devicemenusystem.utils.DeviceMenuRepositoryStates
import com.welmevik.devicemenusystem.utils.IDeviceMenuSystemManager
import com.welmevik.devicemenusystem.utils.IMenuConverter
import com.welmevik.devicemenusystem.utils.IMenuUnitConverter
import com.welmevik.devicemenusystem.utils.LocalDeviceMenuSystemManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceMenuRepository(
    private val localService: ILocalService,
    private val networkService: INetworkService,
    private val deviceDiscoveryPersistence: IDeviceDatabaseProvider,
    private val converter: IMenuConverter,
    private val menuUnitConverter: IMenuUnitConverter
) : IDeviceMenuRepository {

    /**
     * Null until setupSystemType assigns it, and every forwarding method uses a safe call, so
     * requests made before then do nothing.
     */
    private var mIDeviceMenuSystemManager: IDeviceMenuSystemManager? = null

    private val mRepositoryStatesStates = MediatorLiveData<DeviceMenuRepositoryStates>()
    override val repositoryStatesStates: LiveData<DeviceMenuRepositoryStates>
        get() = mRepositoryStatesStates

    private val mScreenTitle = MutableLiveData<String>()
    override val screenTitle: LiveData<String>
        get() = mScreenTitle

    private val mScreenNumber = MutableLiveData<String>()
    override val menuNumber: LiveData<String>
        get() = mScreenNumber

    private val mMenuTextHelp = MutableLiveData<Text>()
    override val menuTextHelp: LiveData<Text>
        get() = mMenuTextHelp

    private val mRows = MediatorLiveData<ArrayList<Any>>()
    override val rows: LiveData<ArrayList<Any>>
        get() = mRows

    /**
     * Starts true so the page is interactive before any menu item arrives; later it follows
     * whether the converted rows are empty.
     */
    private val mCanInteractWithPage = MutableLiveData<Boolean>().apply {
        value = true
    }
    override val canInteractWithPage: LiveData<Boolean>
        get() = mCanInteractWithPage

    private val mHasSimplifiedMenu = MediatorLiveData<Boolean>()
    override val hasSimplifiedMenu: LiveData<Boolean>
        get() = mHasSimplifiedMenu

    private val mIsMenuAvailable = MediatorLiveData<Boolean>()
    override val isMenuAvailable: LiveData<Boolean>
        get() = mIsMenuAvailable

    private val mHaystackEntity = MediatorLiveData<List<HaystackEntityModel>>()
    /**
     * Typed as MutableLiveData, unlike the other exposed properties, so callers can write to the
     * same instance the manager feeds.
     */
    override val haystackEntity: MutableLiveData<List<HaystackEntityModel>>
        get() = mHaystackEntity

    override fun changeParameterValue(
        parameterId: Long,
        changeValue: RawParameters,
        needUpdates: Boolean
    ) {
        mIDeviceMenuSystemManager?.changeParameterValue(parameterId, changeValue, needUpdates)
    }
    /**
     * Reads the stored device for this group on the IO dispatcher, passing the current time, then
     * requests menu id 0 by serial number with no haystack list.
     */
    override fun checkMenuAvailability(groupId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val localDevice = deviceDiscoveryPersistence.getDeviceDao().getDevice(groupId, System.currentTimeMillis())
            fetchMenu(null, localDevice.serialNumber, 0)
        }
    }

    override fun fetchDateTimeUpdates() {
        mIDeviceMenuSystemManager?.fetchDateTimeParameters()
    }

    override fun fetchMenu(
        hayStack: List<HaystackEntityModel>?,
        deviceId: String,
        id: Long,
        silent: Boolean
    ) {
        // Uses the last simplified-menu value from the manager, or false if none has arrived yet.
        mIDeviceMenuSystemManager?.fetchMenu(hayStack, deviceId, id, silent, mHasSimplifiedMenu.value ?: false)
    }

    override fun sendEventAction(eventId: Long) {
        mIDeviceMenuSystemManager?.sendEventAction(eventId)
    }

    override fun setupSystemType(systemType: SystemType) {

        // The when is exhaustive over SystemType, so the result is never null and the apply block
        // always registers the manager's four streams.
        mIDeviceMenuSystemManager = when (systemType) {
            SystemType.LOCAL -> {
                LocalDeviceMenuSystemManager(localService, deviceDiscoveryPersistence,converter, menuUnitConverter)
            }
            SystemType.CLOUD -> {
                CloudDeviceMenuSystemManager(networkService)
            }
        }.apply {
            mRepositoryStatesStates.addSource(this.getRepositoryStatesStates()) {
                mRepositoryStatesStates.value = it
            }
            mHasSimplifiedMenu.addSource(this.getHasSimplifiedMenuSystem()) {
                mHasSimplifiedMenu.value = it
            }
            mIsMenuAvailable.addSource(this.isMenuAvailable()) {
                mIsMenuAvailable.value = it
            }
            mHaystackEntity.addSource(this.getHayStackEntityList()){
                mHaystackEntity.value = it
            }
        }

        mIDeviceMenuSystemManager?.apply {
            // An item the converter cannot show disables interaction but leaves mRows at its
            // previous value. An item whose converted rows are empty also disables it, for example
            // a screen with zero convertible rows.
            mRows.addSource(this.getCurrentMenuItem()) { item ->
                if (converter.canShowMenuRows(item)) {
                    // Date/time screens are filled from the date/time source below
                    if (converter.isDateTimeView(item)) {
                        mIDeviceMenuSystemManager?.fetchDateTimeParameters()
                    } else {
                        val rows = converter.convert(item.rows, systemType)
                        mRows.value = rows
                        mCanInteractWithPage.value = !rows.isNullOrEmpty()
                    }
                } else {
                    mCanInteractWithPage.value = false
                }

                // Title, number and help are posted for every item, including date/time screens
                // and items whose rows are not shown.
                mScreenTitle.postValue(item.name.text)
                mScreenNumber.postValue(item.number)
                mMenuTextHelp.postValue(item.help)
            }

            // A date/time result replaces whatever rows were shown with a one-element list. Help
            // is re-posted from the manager's current menu item so it matches the date/time
            // screen.
            mRows.addSource(this.getDateTime()) { item ->
               mRows.value = arrayListOf(item)
                mMenuTextHelp.postValue(this.getCurrentMenuItem().value?.help)
            }
        }

    }

    /**
     * The converter turns the date/time model into a request before it goes to the manager; if no
     * manager is set, nothing is converted or sent.
     */
    override fun updateDateTime(dateTime: DateTimeUpdateModel) {
        mIDeviceMenuSystemManager?.updateDateTime(
            converter.convertValuesToUpdateDateTimeRequest(
                dateTime
            )
        )
    }
}
