/*
 * Drives a user-security screen. Each user action first checks network availability; when offline
 * it emits ACTION_NO_NETWORK_AVAILABLE and stops, otherwise it shows the progress bar and calls
 * the repository. Repository results return through responseEventAction, which the init block
 * forwards into actionObservable after hiding both loading indicators. Every repository call
 * therefore relies on that one handler to end its spinner. The user lists are the repository's own
 * LiveData, exposed unchanged.
 */
package com.welmevik.pro.representation.security.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.pro.representation.security.props.ConnectedUserProps
import com.welmevik.pro.representation.security.props.InvitedUsersProps
import com.welmevik.pro.representation.security.repository.ISecurityRepository

/**
 * SecurityViewModel to handle all the action for security.
 *
 * @param repository ISecurityRepository
 * @param validator IValidator
 * @param connectionService IConnectionService
 */
class SecurityViewModel(
    private val repository: ISecurityRepository,
    private val validator: IValidator,
    private val connectionService: IConnectionService
) : ViewModel(), ISecurityViewModel {

    override val email: MutableLiveData<String> = MutableLiveData()
    /**
     * Both error labels start as empty strings, the same value clearInviteUserData resets them to.
     */
    override val emailErrorLabel: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    override val securityErrorLabel: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    /**
     * Holds the chosen security level for a new invite; inviteUser checks it as mandatory, but it
     * is not part of the interface.
     */
    val securityLevel = MutableLiveData<String>()

    val mProgressVisibility = MutableLiveData<Boolean>()
    /**
     * The interface property returns the same object as mProgressVisibility, so a write through
     * either name reaches observers of both.
     */
    override val progressBarVisibility: MutableLiveData<Boolean>
        get() = mProgressVisibility

    val mRefreshVisibility = MutableLiveData<Boolean>()
    override val refreshVisibility: MutableLiveData<Boolean>
        get() = mRefreshVisibility

    /**
     * Exposed directly from the repository, so lists reloaded by getInvitedUsers reach the view
     * without being copied here.
     */
    override val connectedUserList: LiveData<ArrayList<ConnectedUserProps>> = repository.connectedUsers
    override val invitedUserList: LiveData<ArrayList<InvitedUsersProps>> = repository.invitedUsers

    val actionObservable: MediatorLiveData<Event<SecurityViewModelEvent>> = MediatorLiveData()

    init {
        // MediatorLiveData observes its sources only while it has active observers, so responses
        // are forwarded only then, and the latest one is delivered when it becomes active again.
        actionObservable.addSource(repository.responseEventAction) { response ->
            mRefreshVisibility.postValue(false)
            // postValue queues the hide on the main thread, so it may apply after the event below
            // has been dispatched.
            mProgressVisibility.postValue(false)
            // A successful invite empties the form so the next invite starts blank; any other
            // response keeps the entered data.
            if (response == SecurityViewModelEvent.ACTION_USER_INVITE_SUCCESS) clearInviteUserData()
            actionObservable.value = Event(response)
        }
    }

    fun clearInviteUserData() {
        email.value = ""
        emailErrorLabel.value = ""
        securityErrorLabel.value = ""
        securityLevel.value = ""
    }

    override fun showSecurityLevels() {
        actionObservable.value = Event(SecurityViewModelEvent.ACTION_SHOW_SECURITY_LEVELS)
    }

    override fun inviteUser() {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(
                SecurityViewModelEvent.ACTION_NO_NETWORK_AVAILABLE
            )
            return
        }
        // Both validators run before either result is checked, so both labels update together;
        // first is the label text and second the validity flag.
        val emailValidationResponse = validator.validateEmail(email.value)
        val permissionValidationResponse = validator.validateMandatoryField(securityLevel.value)
        emailErrorLabel.value = emailValidationResponse.first
        securityErrorLabel.value = permissionValidationResponse.first
        if (emailValidationResponse.second &&
            permissionValidationResponse.second
        ) {
            mProgressVisibility.value = true
            // The non-null assertions rely on both validators rejecting null input.
            repository.inviteServicePartnerUser(email.value!!, securityLevel.value!!)
        }
    }

    fun getInvitedUsers(isSwipe: Boolean) {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(
                SecurityViewModelEvent.ACTION_NO_NETWORK_AVAILABLE
            )
            return
        }
        // A swipe shows only the refresh indicator, otherwise only the progress bar; for example
        // isSwipe true gives progress false and refresh true.
        mProgressVisibility.value = !isSwipe
        mRefreshVisibility.value = isSwipe
        repository.loadConnectedUsers()
        repository.loadInvitedUsers()
    }

    override fun deleteInvitation(userId: String) {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(
                SecurityViewModelEvent.ACTION_NO_NETWORK_AVAILABLE
            )
            return
        }
        mProgressVisibility.value = true
        repository.deleteInvitation(userId)
    }

    override fun deleteInviteUserInvitation(email: String) {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(SecurityViewModelEvent.ACTION_NO_NETWORK_AVAILABLE)
            return
        }
        mProgressVisibility.value = true
        repository.deleteInviteUserInvitation(email)
    }

    override fun onPermissionChanged(props: ConnectedUserProps) {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(
                SecurityViewModelEvent.ACTION_NO_NETWORK_AVAILABLE
            )
            return
        }
        mProgressVisibility.value = true
        repository.updateUserPermission(props.roleId, props.id)
    }

    override fun onPermissionInviteChanged(props: InvitedUsersProps) {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(SecurityViewModelEvent.ACTION_NO_NETWORK_AVAILABLE)
            return
        }
        mProgressVisibility.value = true
        repository.updateInviteUserPermission(props.roleId, props.email)
    }
}
