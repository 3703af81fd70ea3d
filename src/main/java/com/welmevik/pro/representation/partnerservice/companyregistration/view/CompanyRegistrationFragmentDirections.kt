/*
 * Builds the navigation action from company registration to the systems screen. It packs an
 * optional group item and two flags into the argument bundle that the destination receives.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welmevik.pro.R
import com.welmevik.pro.representation.systems.props.GroupItem

import java.io.Serializable

class CompanyRegistrationFragmentDirections private constructor() {
    data class ActionCompanyRegistrationFragmentToSystemsFragment(
        val groupItem: GroupItem? = null,
        val isInSwitchingFlow: Boolean = false,
        val isHomeButtonTapped: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_companyRegistrationFragment_to_systemsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Which key type to use is decided at runtime from GroupItem's class. If it is
                // neither Parcelable nor Serializable, the item is left out entirely, while a null
                // item is still stored under the key.
                if (Parcelable::class.java.isAssignableFrom(GroupItem::class.java)) {
                    result.putParcelable("groupItem", groupItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroupItem::class.java)) {
                    result.putSerializable("groupItem", groupItem as Serializable?)
                }
                // Both flags are always written, so the destination sees explicit false values
                // even when the defaults are used.
                result.putBoolean("isInSwitchingFlow", this.isInSwitchingFlow)
                result.putBoolean("isHomeButtonTapped", this.isHomeButtonTapped)
                return result
            }
    }

    companion object {
        /**
         * A factory that returns the NavDirections interface, so callers pass it straight to
         * navigate.
         */
        fun actionCompanyRegistrationFragmentToSystemsFragment(
            groupItem: GroupItem? = null,
            isInSwitchingFlow: Boolean = false,
            isHomeButtonTapped: Boolean = false
        ): NavDirections = ActionCompanyRegistrationFragmentToSystemsFragment(groupItem, isInSwitchingFlow, isHomeButtonTapped)
    }
}
