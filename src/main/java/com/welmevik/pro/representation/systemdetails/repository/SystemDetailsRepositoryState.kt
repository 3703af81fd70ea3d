package com.welmevik.pro.representation.systemdetails.repository

//enum used to define states of responses
enum class SystemDetailsRepositoryState {
   /**
    * REQUEST_START and REQUEST_FINISH bracket a request, around its success or failure.
    */
   REQUEST_START,
   RESPONSE_SUCCESS,
   RESPONSE_FAILURE,
   DEVICE_DISCONNECTED,
   REQUEST_FINISH,
   /**
    * Signals that local results have been fetched.
    */
   LOCAL_NOTIFICATIONS_FETCHED,
   LOCAL_DEVICE_LIST_FETCHED
}
