/*
 * Holds both observables as empty MutableLiveData, so observers receive nothing until a caller
 * sets a value.
 */
package com.welmevik.scheduling.smarthomemode.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.SmartHomeMode

class SmartHomeModeRepository(private val networkService: INetworkService) : ISmartHomeModeRepository {

	/**
	 * The view model's observer force-unwraps each state posted here, so posting null would throw.
	 */
	override val repositoryState = MutableLiveData<SmartHomeModeRepositoryState>()

	override val systemModeObservable = MutableLiveData<SmartHomeMode>()

}
