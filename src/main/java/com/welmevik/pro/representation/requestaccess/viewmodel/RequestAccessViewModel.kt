/*
 * Shows the pending request-access invitations and runs the form for sending a new one, turning
 * repository states into loading flags and one-shot UI events. Repository state changes enter
 * through the MediatorLiveData source set up in init. That source sets isLoading and
 * refreshVisibility and posts Event values on actionObservable, and some outcomes also reset the
 * form. The form fields live in the invitationDetails StateFlow, which is changed by copy-based
 * updates and read when validating and building the InvitationRequest. demoAccessChecker is
 * lateinit and must be assigned before onInvitationResend or a valid onSendButtonClick runs,
 * otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.welmevik.pro.representation.requestaccess.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.network.model.common.InvitationStatus
import com.welmevik.network.model.request.InvitationRequest
import com.welmevik.pro.representation.requestaccess.InvitationDetails
import com.welmevik.pro.representation.requestaccess.repository.IRequestAccessRepository
import com.welmevik.pro.representation.requestaccess.repository.RequestAccessRepositoryState
import invitation.InvitationProps
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RequestAccessViewModel(
    internal val repository: IRequestAccessRepository,
    internal val connectionService: IConnectionService,
    private val validator: IValidator
) : ViewModel(), IRequestAccessViewModel {

    /**
     * The lambdas handed to checkFeaturePermission hold the network check and the repository call,
     * so whether and when they run depends on this checker.
     */
    lateinit var demoAccessChecker: IAccessChecker

    // Only invitations that are still pending are shown
    override val invitationsObservable = repository.invitations.map {
        // Filters before mapping and keeps the repository order; for example, three invitations of
        // which only one is INVITED produce a single InvitationProps.
        it
            .filter { it.status == InvitationStatus.INVITED }
            .map { invitation ->
                InvitationProps(
                    invitation.email,
                    invitation.name,
                    invitation.id,
                    invitation.servicePartnerId,
                    invitation.servicePartnerName,
                    invitation.numberOfGroups,
                    invitation.additionalNote
                )
            }
    }

    /**
     * The error labels start as empty strings and are overwritten with the first component of the
     * validator's result whenever a validate method runs.
     */
    override val emailErrorLabel = MutableLiveData<String>("")
    override val customerNameErrorLabel = MutableLiveData<String>("")
    override val numberOfSystemErrorLabel = MutableLiveData<String>("")
    /**
     * isLoading and refreshVisibility have no value until the first repository state arrives.
     */
    override val isLoading = MutableLiveData<Boolean>()
    override val refreshVisibility = MutableLiveData<Boolean>()

    override val invitationDetails = MutableStateFlow(InvitationDetails())
    /**
     * This list is separate from invitationsObservable, and in this class only deleteItem changes
     * it.
     */
    val invitations = MutableStateFlow(listOf<InvitationProps>())

    /**
     * MediatorLiveData observes its sources only while it has an active observer, so the loading
     * flags below are updated only while something observes actionObservable.
     */
    val actionObservable = MediatorLiveData<Event<RequestAccessViewModelState>>()

    init {
        actionObservable.addSource(repository.repositoryStates) {
            // The not-null assertion throws a NullPointerException if the repository emits a null
            // state.
            when (it!!) {
                RequestAccessRepositoryState.REQUEST_START -> {
                    isLoading.value = true
                    refreshVisibility.value = false
                }

                // A plain success clears the form but posts no event.
                RequestAccessRepositoryState.RESPONSE_SUCCESS -> {
                    isLoading.value = false
                    refreshVisibility.value = false
                    onClearRequestAccessInput()
                }

                // Posts the sent event first and then resets the form to empty InvitationDetails.
                RequestAccessRepositoryState.RESPONSE_INVITATION_SEND_SUCCESS -> {
                    isLoading.value = false
                    refreshVisibility.value = false
                    actionObservable.value =
                        Event(RequestAccessViewModelState.ACTION_INVITATION_SENT)
                    onClearRequestAccessInput()
                }

                // A resend success leaves the form contents untouched.
                RequestAccessRepositoryState.RESPONSE_INVITATION_RESEND_SUCCESS -> {
                    isLoading.value = false
                    refreshVisibility.value = false
                    actionObservable.value =
                        Event(RequestAccessViewModelState.ACTION_INVITATION_RESENT)
                }

                RequestAccessRepositoryState.RESPONSE_INVITATION_SEND_FAILURE -> {
                    isLoading.value = false
                    refreshVisibility.value = false
                    actionObservable.value =
                        Event(RequestAccessViewModelState.ACTION_INVITATION_SENDING_ERROR)
                }

                RequestAccessRepositoryState.RESPONSE_EMAIL_NOT_FOUND_FAILURE -> {
                    isLoading.value = false
                    refreshVisibility.value = false
                    actionObservable.value =
                        Event(RequestAccessViewModelState.ACTION_EMAIL_NOT_FOUND_ERROR)
                }

                RequestAccessRepositoryState.RESPONSE_INVITATION_FETCH_FAILURE -> {
                    isLoading.value = false
                    refreshVisibility.value = false
                    actionObservable.value =
                        Event(RequestAccessViewModelState.ACTION_INVITATION_FETCHING_ERROR)
                }

                RequestAccessRepositoryState.RESPONSE_INVITATION_RESEND_FAILURE -> {
                    isLoading.value = false
                    refreshVisibility.value = false
                    actionObservable.value =
                        Event(RequestAccessViewModelState.ACTION_INVITATION_RESEND_ERROR)
                }

                RequestAccessRepositoryState.RESPONSE_INVITATION_DELETION_FAILURE -> {
                    isLoading.value = false
                    refreshVisibility.value = false
                    actionObservable.value =
                        Event(RequestAccessViewModelState.ACTION_INVITATION_DELETION_ERROR)
                }
            }
        }
    }

    fun onClearRequestAccessInput() {
        // StateFlow skips values that are equal to the current one, so clearing a form that is
        // already default notifies nobody.
        invitationDetails.value = InvitationDetails()
    }

    fun onInvitationResend(invitationId: Long) {
        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.REQUEST_ACCESS,
            FeatureAccessType.ACCESS_FULL,
            {
                // Unlike onSendButtonClick, the connectivity check happens inside the permission
                // callback and not before it.
                if (!connectionService.isNetworkAvailable()) {
                    actionObservable.value =
                        Event(RequestAccessViewModelState.ACTION_SHOW_NO_CONNECTION_DIALOG)
                } else {
                    repository.resendInvitation(invitationId)
                }
            },
            null)
    }

    fun onSendButtonClick() {
        // The order is connectivity, then input validation, then the permission check; failing an
        // earlier step stops the later ones.
        val isNetworkAvailable = connectionService.isNetworkAvailable()
        if (!isNetworkAvailable) {
            actionObservable.value =
                Event(RequestAccessViewModelState.ACTION_SHOW_NO_CONNECTION_DIALOG)
            return
        }

        // Only the number of systems is checked here, while e-mail and name are checked through
        // validate().
        val isValid = validateNoteScreenInputs()
        if (isValid) {
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.REQUEST_ACCESS,
                FeatureAccessType.ACCESS_FULL, {
                    val input = invitationDetails.value
                    input.run {
                        // numberOfSystems is parsed with toInt, which throws NumberFormatException
                        // for non-integer text. validateNoteScreenInputs maps such text to 0
                        // before validating it.
                        val invitationSendRequest = InvitationRequest(
                            customerEmail,
                            0,
                            customerName,
                            numberOfSystems.toInt(),
                            additionalNote
                        )
                        repository.sendInvitation(invitationSendRequest)
                    }
                },
                null)
            // Hide-keyboard is posted whenever the inputs are valid, whatever the permission check
            // decides.
            actionObservable.value = Event(RequestAccessViewModelState.ACTION_HIDE_KEYBOARD)
        }
    }

    fun updateAdditionalNote(newNote: String) {
        viewModelScope.launch {
            // Copying the current details changes only one field. For example, with name "A" and
            // an empty e-mail, updateEmail("x") gives name "A" and e-mail "x".
            invitationDetails.value = invitationDetails.value.copy(additionalNote = newNote)
        }
    }

    fun updateCustomerName(newName: String) {
        viewModelScope.launch {
            invitationDetails.value = invitationDetails.value.copy(customerName = newName)
        }
    }

    fun updateEmail(newEmail: String) {
        viewModelScope.launch {
            invitationDetails.value = invitationDetails.value.copy(customerEmail = newEmail)
        }
    }

    fun updateNumberOfSystems(newNumber: String) {
        viewModelScope.launch {
            invitationDetails.value = invitationDetails.value.copy(numberOfSystems = newNumber)
        }
    }

    /**
     * Results come back through repository.invitations and repositoryStates, not as a return
     * value.
     */
    fun updateRequestPendingList() {
        val isNetworkAvailable = connectionService.isNetworkAvailable()
        if (!isNetworkAvailable) {
            actionObservable.value =
                Event(RequestAccessViewModelState.ACTION_SHOW_NO_CONNECTION_DIALOG)
            return
        }
        repository.fetchSentInvitations()
    }

    fun validateNoteScreenInputs(): Boolean {
        // Text that is not an integer counts as 0. For example, "12" becomes 12, while "" or "1.5"
        // becomes 0.
        val numberOfSystemValidity =
            validator.validateNumberOfSystem(invitationDetails.value.numberOfSystems.toIntOrNull() ?: 0)
        // The label is set on every call, so a valid value clears an earlier error message.
        numberOfSystemErrorLabel.value = numberOfSystemValidity.first
        return numberOfSystemValidity.second
    }

    /**
     * Checks the e-mail screen's inputs (customer e-mail, customer name) and sets their error labels;
     * returns the validity of each, in that order.
     */
    fun validate(): Pair<Boolean, Boolean> {
        val emailValidity = validator.validateEmail(invitationDetails.value.customerEmail)
        val nameValidity = validator.validateMandatoryField(invitationDetails.value.customerName)
        // Both labels are assigned before returning, so e-mail and name errors show together
        // instead of stopping at the first failure.
        emailErrorLabel.value = emailValidity.first
        customerNameErrorLabel.value = nameValidity.first
        return Pair(emailValidity.second, nameValidity.second)
    }

    fun deleteItem(invitationId: Long) {
        // Works on a mutable copy and then assigns a new list, so collectors see a fresh value.
        // Every entry with a matching id is removed, and an unknown id leaves the list equal and
        // triggers no emission.
        val items = invitations.value.toMutableList()
        items.removeAll { it.id == invitationId }
        invitations.value = items
    }
}
