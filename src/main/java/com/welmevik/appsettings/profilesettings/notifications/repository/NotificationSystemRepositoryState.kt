/*
 * Lists the states a repository reports through its networkState LiveData.
 */
package com.welmevik.appsettings.profilesettings.notifications.repository

enum class NotificationSystemRepositoryState {
	LOADING,
	SUCCESS,
	ERROR,
	NO_NETWORK,
	EMPTY_LIST
}
