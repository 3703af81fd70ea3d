/*
 * Read-only UI state flags that a notifications screen observes.
 */
package com.welmevik.notifications

import androidx.lifecycle.LiveData

interface INotificationsViewModel{
    val tabLayoutVisibility:LiveData<Boolean>
    val showRefreshProgress: LiveData<Boolean>
    val loadingProcess: LiveData<Boolean>
}
