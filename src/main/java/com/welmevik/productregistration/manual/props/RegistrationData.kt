/*
 * Carries one manual product registration; @Parcelize generates the Parcelable code so it can be
 * put in a Bundle or Intent.
 */
package com.welmevik.productregistration.manual.props

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationData(
    val serialNumber: String,
    val operatingTime: Int,
    val productName: String,
    val customerName: String,
    val installerName: String,
    val installerServicePartnerId: String?,
    val installationDate: String,
    val phoneNumber: String
):Parcelable
