package com.welmevik.pro.representation.partnerservice.companyregistration.view

/**
 * Fragment arguments; omitting isInEditFlow treats the screen as editing.
 */
data class CompanyRegistrationFragmentArgs(
    val isInEditFlow: Boolean = true
)
