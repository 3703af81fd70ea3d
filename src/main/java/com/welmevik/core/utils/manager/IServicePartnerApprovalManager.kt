/*
 * Exposes a mutable, observable flag for whether an invitation link was clicked.
 */
package com.welmevik.core.utils.manager

import androidx.lifecycle.MutableLiveData

interface IServicePartnerApprovalManager {
    val isInvitationLinkClicked: MutableLiveData<Boolean>
}
