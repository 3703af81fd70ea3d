/*
 * Declares the contract for loading system details from the cloud and from a local device, and for
 * exposing the results. The fetch calls take a system id and return nothing, so callers observe
 * the MutableLiveData getters for the details groups, the device lists, the firmware type id and
 * SystemDetailsRepositoryState status changes.
 */
package com.welmevik.pro.representation.systemdetails.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.local.LocalDeviceListResponse
import com.welmevik.pro.representation.systemdetails.props.DetailsGroup
import com.welmevik.pro.representation.systemdetails.props.LocalDetailsGroup

interface ISystemDetailsRepository {

   //for the system details data to be fetched.
   fun fetchSystemDetails(systemId: String)
   //for getting the details response.
   fun getDetailsGroupObservable(): MutableLiveData<DetailsGroup>
   //for getting the repository status.
   fun getRepositoryStatusObservable(): MutableLiveData<SystemDetailsRepositoryState>
   fun getFirmwareTypeId(): MutableLiveData<String>
   fun fetchAvailableFeatures(systemId: String)
   fun fetchSystemDetailsLocally(systemId: String)
   fun getLocalDetailsGroupObservable(): MutableLiveData<LocalDetailsGroup>
   /**
    * Despite its name this returns Unit and takes a system id like the fetch calls, so it is a
    * request rather than an observable accessor.
    */
   fun getDeviceList(systemId: String)
   fun fetchLocalDeviceList(systemId: String)
   fun getLocalDeviceList(): MutableLiveData<LocalDeviceListResponse>
   fun getCloudDeviceList(): MutableLiveData<Event<List<CloudDevice>>>

   }
