/*
 * Holds an observable channel of string errors, each wrapped in an Event.
 */
package com.welmevik.core.utils.manager.errormanager

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.Event

class ErrorManager : IErrorManager {

    val mHandleStringError = MutableLiveData<Event<String>>()

}
