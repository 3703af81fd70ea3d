/*
 * Exposes a read-only loader flag that the implementation sets true on REQUEST_START and false on
 * REQUEST_FINISH.
 */
package com.welmevik.scheduling.smarthomemode.viewmodel

import androidx.lifecycle.LiveData

interface ISmartHomeModeViewModel {

	val loaderVisibility: LiveData<Boolean>

}
