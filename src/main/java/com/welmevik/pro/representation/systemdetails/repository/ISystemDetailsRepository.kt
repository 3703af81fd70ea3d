package com.welmevik.pro.representation.systemdetails.repository

import androidx.lifecycle.MutableLiveData

interface ISystemDetailsRepository {

   //for the system details data to be fetched.
   fun fetchSystemDetails(systemId: String)
   //for getting the details response.
   fun getDetailsGroupObservable(): MutableLiveData<*>
   //for getting the repository status.
   fun getRepositoryStatusObservable(): MutableLiveData<*>
   fun getFirmwareTypeId(): MutableLiveData<*>
   fun fetchAvailableFeatures(systemId: String)
   /**
    * Local fetch, kept apart from the cloud fetchSystemDetails.
    */
   fun fetchSystemDetailsLocally(systemId: String)
   /**
    * Separate from getDetailsGroupObservable so local and cloud results do not mix.
    */
   fun getLocalDetailsGroupObservable(): MutableLiveData<*>
   fun getDeviceList(systemId: String)
   fun fetchLocalDeviceList(systemId: String)
   /**
    * Filled by fetchLocalDeviceList, while getCloudDeviceList is filled by getDeviceList.
    */
   fun getLocalDeviceList(): MutableLiveData<*>
   fun getCloudDeviceList(): MutableLiveData<*>

   }
