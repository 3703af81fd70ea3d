/*
 * Contract exposing a mutable nullable-Boolean LiveData about the invitation link.
 */
package com.welmevik.core.utils.manager.servicepartner

import androidx.lifecycle.MutableLiveData

interface IServicePartnerApprovalManager {
    val isInvitationLinkClicked: MutableLiveData<Boolean?>
}
