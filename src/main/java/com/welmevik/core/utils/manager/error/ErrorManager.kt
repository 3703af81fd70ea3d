/*
 * Implements IErrorManager and keeps a private LiveData for an error message string.
 */
package com.welmevik.core.utils.manager.error

import androidx.lifecycle.MutableLiveData

class ErrorManager : IErrorManager {

    private val mErrorMessage = MutableLiveData<String>()
}
