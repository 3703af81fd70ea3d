/*
 * Runs the security screen's network calls on background coroutines and publishes their results
 * through three LiveData fields that callers observe. The two loaders fetch invited or connected
 * users. They turn each user's numeric role into five boolean permission flags by reading the
 * role's binary digits, then post the list followed by an event. The update, invite and delete
 * calls post only an event to responseEventAction. Every call is launched in GlobalScope, so no
 * caller scope cancels it, and concurrent calls can finish in any order.
 */
package com.welmevik.pro.representation.security.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.security.props.ConnectedUserProps
import com.welmevik.pro.representation.security.props.InvitedUsersProps
import com.welmevik.pro.representation.security.viewmodel.SecurityViewModelEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description : Security Respository implementation. apis implementation and data binding property.
 **/


class SecurityRepository(val networkService: INetworkService, private val partnerPrefManager: IPartnerPrefManager):ISecurityRepository {

    /**
     * Backing store for connectedUsers; the getter hands out this same instance, so an observer
     * attached once sees every later list.
     */
    private val mConnectedUser = MutableLiveData<ArrayList<ConnectedUserProps>>()
    override val connectedUsers: MutableLiveData<ArrayList<ConnectedUserProps>>
        get() {
            return mConnectedUser
        }

    private val mInvitedUser = MutableLiveData<ArrayList<InvitedUsersProps>>()
    override val invitedUsers: MutableLiveData<ArrayList<InvitedUsersProps>>
        get() {
            return mInvitedUser
        }

    /**
     * One event stream is shared by all operations. Because postValue coalesces, two events posted
     * before the main thread runs reach observers only as the later one.
     */
    private val mResponseAction = MutableLiveData<SecurityViewModelEvent>()
    override val responseEventAction: MutableLiveData<SecurityViewModelEvent>
        get() {
            return mResponseAction
        }

    override fun loadInvitedUsers(){
        // Launched on the IO dispatcher, so the blocking network call stays off the main thread;
        // the function returns before any result exists.
        GlobalScope.launch(Dispatchers.IO) {
            when(val result = networkService.getInvitedUsers()){
                is NetworkRequestResult.Success -> {
                    val list = ArrayList<InvitedUsersProps>()
                    for(users in result.data) {
                        // The role string must parse as a decimal integer, otherwise toInt throws
                        // inside the coroutine and nothing is posted. For example, role "5" gives
                        // bits [1,0,1].
                        val permission = getArrayPermission(users.role.toInt())
                        list.add(
                            InvitedUsersProps(
                                users.servicePartnerId,
                                users.email,
                                users.role.toInt(),
                                validateRule(permission.getOrElse(0) { 0 }),
                                validateRule(permission.getOrElse(1) { 0 }),
                                validateRule(permission.getOrElse(2) { 0 }),
                                validateRule(permission.getOrElse(3) { 0 }),
                                validateRule(permission.getOrElse(4) { 0 }),
                            )
                        )
                    }
                    // The list is posted before the success event, so its main-thread delivery is
                    // queued ahead of the event. An observer of the event then already finds the
                    // new list.
                    mInvitedUser.postValue(list)
                    mResponseAction.postValue(SecurityViewModelEvent.ACTION_SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    // On error only the event is posted, and invitedUsers keeps whatever list it
                    // held before.
                    mResponseAction.postValue(SecurityViewModelEvent.ACTION_GENERAL_ERROR)
                }
                else -> {}
            }
        }
    }

    override fun loadConnectedUsers(){
        GlobalScope.launch(Dispatchers.IO) {
            // The stored service partner id is converted with toInt, so a non-numeric stored id
            // throws before the request is made.
            when(val result = networkService.getConnectedUsers(partnerPrefManager.getServicePartnerId().toInt())){
                is NetworkRequestResult.Success -> {
                    val list = ArrayList<ConnectedUserProps>()
                    for(users in result.data) {
                        // The same bit decoding as for invited users. Name and email fall back to
                        // empty strings when the server omits them.
                        val permission = getArrayPermission(users.role.toInt())
                        list.add(
                            ConnectedUserProps(
                                users.name?:"",
                                users.id,
                                users.email?:"",
                                users.role.toInt(),
                                validateRule(permission.getOrElse(0) { 0 }),
                                validateRule(permission.getOrElse(1) { 0 }),
                                validateRule(permission.getOrElse(2) { 0 }),
                                validateRule(permission.getOrElse(3) { 0 }),
                                validateRule(permission.getOrElse(4) { 0 }),
                            )
                        )
                    }
                    // The same ordering as for invited users: list first, then ACTION_SUCCESS.
                    mConnectedUser.postValue(list)
                    mResponseAction.postValue(SecurityViewModelEvent.ACTION_SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    mResponseAction.postValue(SecurityViewModelEvent.ACTION_GENERAL_ERROR)
                }
                else -> {}
            }
        }
    }

    override fun updateUserPermission(role: Int, userId: String){
        GlobalScope.launch(Dispatchers.IO) {
            // Results with and without a body are both treated as success.
            when(val result: NetworkRequestResult<*> = networkService.updateConnectedUserPermission(partnerPrefManager.getServicePartnerId().toInt(), role, userId)){
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    // A permission update reports ACTION_USER_INVITE_SUCCESS, the same event used
                    // by invite and delete, so observers cannot tell these operations apart by the
                    // event alone.
                    mResponseAction.postValue(SecurityViewModelEvent.ACTION_USER_INVITE_SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    mResponseAction.postValue(SecurityViewModelEvent.ACTION_GENERAL_ERROR)
                }
                else -> {}
            }
        }
    }

    override fun updateInviteUserPermission(role: Int, email: String){
        GlobalScope.launch(Dispatchers.IO) {
            // Invited users are addressed by email only, with no service partner id.
            when(val result: NetworkRequestResult<*> = networkService.updateInviteUserPermission(role, email)){
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mResponseAction.postValue(SecurityViewModelEvent.ACTION_USER_INVITE_SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    mResponseAction.postValue(SecurityViewModelEvent.ACTION_GENERAL_ERROR)
                }
                else -> {}
            }
        }
    }

    override fun inviteServicePartnerUser(email: String, roleId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            when(val result: NetworkRequestResult<*> = networkService.inviteServicePartnerUser(partnerPrefManager.getServicePartnerId().toInt(), email, roleId)){
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    // Switches to the main dispatcher because setValue must run on the main
                    // thread. Unlike postValue, every setValue is delivered rather than coalesced.
                    launch(Dispatchers.Main) {
                        mResponseAction.setValue(SecurityViewModelEvent.ACTION_USER_INVITE_SUCCESS)
                    }
                }
                is NetworkRequestResult.Error -> {
                    launch(Dispatchers.Main) {
                        // The HTTP-style code picks the event: 404 gives ACTION_USER_NOT_FOUND and
                        // 409 gives ACTION_USER_ALREADY_EXIST. A null or any other code, such as
                        // 500, gives ACTION_GENERAL_ERROR.
                        val resultCode =result.errorCode
                        mResponseAction.setValue(
                            if(resultCode!=null&&resultCode==404){
                                SecurityViewModelEvent.ACTION_USER_NOT_FOUND
                            }else if(resultCode!=null&&resultCode== 409){
                                SecurityViewModelEvent.ACTION_USER_ALREADY_EXIST
                            }else{
                                SecurityViewModelEvent.ACTION_GENERAL_ERROR
                            }
                        )

                    }
                }
                else -> {}
            }
        }
    }

    override fun deleteInvitation(userId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Removes the user identified by userId from the stored service partner.
            when(val result: NetworkRequestResult<*> = networkService.deleteUserFromServicePartner(partnerPrefManager.getServicePartnerId().toInt(), userId)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    // withContext suspends the IO coroutine until the value has been set on the
                    // main thread.
                    withContext(Dispatchers.Main) {
                        mResponseAction.value = SecurityViewModelEvent.ACTION_USER_INVITE_SUCCESS
                    }
                }

                is NetworkRequestResult.Error -> {
                    withContext(Dispatchers.Main) {
                        mResponseAction.value = SecurityViewModelEvent.ACTION_GENERAL_ERROR
                    }
                }
                else -> {}
            }
        }
    }

    override fun deleteInviteUserInvitation(email: String){
        GlobalScope.launch(Dispatchers.IO) {
            // Removes a pending invitation by email, again without a service partner id.
            when(val result: NetworkRequestResult<*> = networkService.deleteInviteUserFromServicePartner(email)){
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    withContext(Dispatchers.Main){
                        mResponseAction.value = SecurityViewModelEvent.ACTION_USER_INVITE_SUCCESS
                    }
                }
                is NetworkRequestResult.Error -> {
                    withContext(Dispatchers.Main) {
                        mResponseAction.value = SecurityViewModelEvent.ACTION_GENERAL_ERROR
                    }
                }
                else -> {}
            }
        }
    }

    // Binary digits of the role, least significant bit first.
    private fun getArrayPermission(role:Int):ArrayList<Int> {
        return StringBuilder(Integer.toBinaryString(role)).reverse().toList().map {
            it.toString().toInt()
        } as ArrayList<Int>
    }

    companion object {
        /**
         * Only a digit of exactly 1 counts as granted; any other value, including the 0 defaults,
         * is false.
         */
        private  fun validateRule(input: Int): Boolean {
            return input == 1
        }
    }
}
