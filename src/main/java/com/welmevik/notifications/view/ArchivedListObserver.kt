/*
 * Handles a list LiveData value for one of two fragments chosen by classId. With 0 it clears
 * ArchivedFragment's loading flag. Only while the view model's selected tab is 1 does it keep the
 * notifications that are archived or have severity 3, store them as archivedNotificationList and
 * pass them with the current page to the adapter. Any other classId treats the value as a
 * LocalDeviceListResponse whose devices decide whether SystemDetailsFragment gets a firmware row.
 */
package com.welmevik.notifications.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.network.model.response.local.LocalDeviceListResponse
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.pro.representation.systemdetails.utils.SystemDetailsAttribute
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment
import java.util.ArrayList

class ArchivedListObserver(private val fragment: Fragment, private val classId: Int) :
    Observer<Any> {

    override fun onChanged(event: Any) {
        when (classId) {
            0 -> {
                (fragment as ArchivedFragment).apply {
                    // Cleared before the tab check, so paging can resume even when another tab is
                    // selected.
                    isLoading = false
                    val value = viewModel.selectedTab.value
                    if (value != null) {
                        if (value == 1) {
                            val archivedList =
                                (event as List<*>).filter { (it as NotificationItem).archived || it.severity == 3 }
                            // A new list is built on every update rather than appending to the
                            // previous one.
                            archivedNotificationList = ArrayList()
                            archivedNotificationList!!.apply {
                                addAll(archivedList as kotlin.collections.MutableCollection<out NotificationItem>)
                            }
                            notificationsAdapter.updateUI(currentPageNumber, archivedNotificationList)
                        }
                    }
                }
            }
            else -> {
                (fragment as SystemDetailsFragment).apply {
                    val response = (event as LocalDeviceListResponse)
                    response.let {
                        // Firmware row is shown unless every device reports that no update is available.
                        if (it.devices.any { deviceResponse -> deviceResponse.features?.fwUpdate != false }) {
                            mAdapter.addAttributeToDetails(SystemDetailsAttribute.FIRMWARE)
                        }
                    }
                }
            }

        }
    }
}
