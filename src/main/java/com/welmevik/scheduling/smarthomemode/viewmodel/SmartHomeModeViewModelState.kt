package com.welmevik.scheduling.smarthomemode.viewmodel

/**
 * This class contains states of view model which is used to notify/handle different
 * actions in the layout.
 */
enum class SmartHomeModeViewModelState {

	/**
	 * Action to handle some wrong happened
	 */
	ACTION_SOMETHING_WENT_WRONG,

	/**
	 * Action to notify that user away from home mode is updated.
	 */
	ACTION_NOTIFY_AWAY_FROM_HOME_MODE_IS_UPDATED,

	/**
	 * Action to notify that no internet connection.
	 */
	ACTION_WARN_NO_INTERNET_CONNECTION,

	/**
	 * Action to warn that home mode cannot be loaded.
	 */
	ACTION_WARN_HOME_MODE_CANNOT_BE_LOADED,

}
