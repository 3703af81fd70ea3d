package com.welmevik.scheduling.smarthomemode.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.SmartHomeMode

/**
 * Both emitters are mutable, so any holder of this interface can push values as well as observe
 * them.
 */
interface ISmartHomeModeRepository {

	/**
	 * Observable emitter for system mode.
	 */
	val systemModeObservable: MutableLiveData<SmartHomeMode>

	/**
	 * Observable emitter for repository state.
	 */
	val repositoryState: MutableLiveData<SmartHomeModeRepositoryState>

}
