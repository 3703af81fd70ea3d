/*
 * Describes the navigation step from the operating info list to the operating info screen. It is
 * the action's resource id plus a Bundle with an optional OperatingInfoParameterModel under
 * "parameterModel" and an optional SystemArgs under "item". Callers get an instance from the
 * companion factory and hand it to navigation, which reads actionId and arguments. The Bundle is
 * built anew on each read of arguments, so the type checks and any exception happen then, not at
 * construction.
 */
package com.welmevik.pro.representation.operatinginfo.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.pro.R
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoParameterModel
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import java.io.Serializable

class OperatingInfoListFragmentDirections {
    class ActionOperatingInfoListFragmentToOperatingInfoFragment(
        val parameterModel: OperatingInfoParameterModel?,
        val item: SystemArgs?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_operatingInfoListFragment_to_operatingInfoFragment

        /**
         * A null model or item is still written under its key as a null entry, so the receiving
         * side sees the key as present.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(OperatingInfoParameterModel::class.java)) {
                result.putParcelable("parameterModel", this.parameterModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OperatingInfoParameterModel::class.java)) {
                result.putSerializable("parameterModel", this.parameterModel as Serializable?)
            } else {
                // Reached only when the type implements neither interface, which makes reading
                // arguments throw on every call.
                throw UnsupportedOperationException(OperatingInfoParameterModel::class.java.name
                        +" must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(SystemArgs::class.java)) {
                result.putParcelable("item", this.item as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SystemArgs::class.java)) {
                result.putSerializable("item", this.item as Serializable?)
            } else {
                throw UnsupportedOperationException(SystemArgs::class.java.name
                        +" must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Two actions are equal when both arguments are equal, with null equal only to null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionOperatingInfoListFragmentToOperatingInfoFragment) return false
            if (parameterModel != other.parameterModel) {
                return false
            }
            if (item != other.item) {
                return false
            }
            return true
        }

        /**
         * Nulls count as 0; for example, a model hashing to 5 with a null item gives 31 * 5 + 0 =
         * 155, and both null gives 0.
         */
        override fun hashCode(): Int {
            var result = parameterModel?.hashCode() ?: 0
            result = 31 * result + (item?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionOperatingInfoListFragmentToOperatingInfoFragment(parameterModel=$parameterModel, item=$item)"
        }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers see only the action id and the argument
         * bundle, not the concrete class.
         */
        fun actionOperatingInfoListFragmentToOperatingInfoFragment(
            parameterModel: OperatingInfoParameterModel?,
            item: SystemArgs?
        ): NavDirections = ActionOperatingInfoListFragmentToOperatingInfoFragment(parameterModel, item)
    }
}
