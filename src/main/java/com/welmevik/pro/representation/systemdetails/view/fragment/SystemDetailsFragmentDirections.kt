/*
 * Builds the navigation directions used to leave the system details screen. Each nested data class
 * pairs one action id with an `arguments` getter that packs its properties into a new Bundle under
 * fixed string keys. The companion functions are the entry points: they construct these classes
 * and return them typed only as NavDirections. For each custom type, the getter checks by
 * reflection whether the class implements Parcelable, then Serializable, and stores the value
 * through the matching Bundle call; a type with neither makes the getter throw. The keys, such as
 * "systemType", must match what the receiving destination reads back.
 */
package com.welmevik.pro.representation.systemdetails.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.pro.R
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import java.io.Serializable

class SystemDetailsFragmentDirections private constructor() {
    /**
     * The constructor takes deviceId before systemType, the reverse of the companion factory, so
     * positional calls must follow this order. Here only deviceId has a default; notification gets
     * its null default in the factory.
     */
    data class ActionSystemDetailsFragmentToNotificationsGraph(val deviceId: String? = null, val systemType: SystemType
    ,
        val notification: NotificationItem?
    ) :
        NavDirections {
        override val actionId: Int = R.id.action_systemDetailsFragment_to_notifications_graph

        /**
         * The getter builds a new Bundle on every read, so editing a returned Bundle never changes
         * the data class. deviceId is written even when null, so the "deviceId" key is always
         * present.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deviceId", this.deviceId)
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // Parcelable. The test is on the declared class, not the runtime instance, and it
                // runs on every read of arguments.
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java)) {
                    result.putParcelable("systemType", this.systemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
                    result.putSerializable("systemType", this.systemType as Serializable)
                } else {
                    throw UnsupportedOperationException(SystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // notification is nullable, so either branch can store a null entry under
                // "notification" and the key still exists.
                if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java)) {
                    result.putParcelable("notification", this.notification)
                } else if (Serializable::class.java.isAssignableFrom(NotificationItem::class.java))
                {
                    result.putSerializable("notification", this.notification as Serializable?)
                } else {
                    throw UnsupportedOperationException(NotificationItem::class.java.name 
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries only systemType, stored under the same key and with the same
     * Parcelable-then-Serializable choice as the other actions.
     */
    data class ActionSystemDetailsFragmentToHistoryGraph(val systemType: SystemType) :
        NavDirections {
        override val actionId: Int = R.id.action_systemDetailsFragment_to_history_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java)) {
                    result.putParcelable("systemType", this.systemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
                    result.putSerializable("systemType", this.systemType as Serializable)
                } else {
                    throw UnsupportedOperationException(SystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * item is nullable and has no default, so callers must pass it explicitly, even as null.
     */
    data class ActionSystemDetailsFragmentToOperatingInfoGraph(val item: SystemArgs?) :
        NavDirections {
        override val actionId: Int = R.id.action_systemDetailsFragment_to_operating_info_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null item is written as a null entry under "item", matching the nullable
                // property.
                if (Parcelable::class.java.isAssignableFrom(SystemArgs::class.java)) {
                    result.putParcelable("item", this.item as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SystemArgs::class.java)) {
                    result.putSerializable("item", this.item as Serializable?)
                } else {
                    throw UnsupportedOperationException(SystemArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * weeklySchedulesNumber defaults to 5 here and in the factory. For example, passing only a
     * systemType yields a Bundle holding weeklySchedulesNumber = 5 plus systemType.
     */
    data class ActionSystemDetailsFragmentToSystemDetailsSchedulingFragment(val systemType:
        SystemType, val weeklySchedulesNumber: Int = 5) : NavDirections {
        override val actionId: Int = R.id.action_systemDetailsFragment_to_systemDetailsSchedulingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stored as a primitive Int under its own key; the order of puts does not matter,
                // because readers look values up by key.
                result.putInt("weeklySchedulesNumber", this.weeklySchedulesNumber)
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java)) {
                    result.putParcelable("systemType", this.systemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
                    result.putSerializable("systemType", this.systemType as Serializable)
                } else {
                    throw UnsupportedOperationException(SystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionSystemDetailsFragmentToSystemFlowGraph(val systemArgs: SystemArgs?) :
        NavDirections {
        override val actionId: Int = R.id.action_systemDetailsFragment_to_system_flow_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // As with item, a null systemArgs is written as a null entry in the Bundle.
                if (Parcelable::class.java.isAssignableFrom(SystemArgs::class.java)) {
                    result.putParcelable("systemArgs", this.systemArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SystemArgs::class.java)) {
                    result.putSerializable("systemArgs", this.systemArgs as Serializable?)
                } else {
                    throw UnsupportedOperationException(SystemArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface rather than the concrete data class, so
     * callers see only actionId and arguments.
     */
    companion object {
        fun actionSystemDetailsFragmentToSystemFlowGraph(systemArgs: SystemArgs?): NavDirections
                = ActionSystemDetailsFragmentToSystemFlowGraph(systemArgs)

        fun actionSystemDetailsFragmentToHistoryGraph(systemType: SystemType): NavDirections =
                ActionSystemDetailsFragmentToHistoryGraph(systemType)

        /**
         * systemType comes first here and is required; deviceId and notification are optional and
         * are reordered into the constructor's deviceId, systemType, notification order.
         */
        fun actionSystemDetailsFragmentToNotificationsGraph(systemType: SystemType, deviceId: String? = null, notification: NotificationItem? = null): NavDirections
                = ActionSystemDetailsFragmentToNotificationsGraph(deviceId, systemType,
            notification)

        fun actionSystemDetailsFragmentToOperatingInfoGraph(item: SystemArgs?): NavDirections =
                ActionSystemDetailsFragmentToOperatingInfoGraph(item)

        /**
         * The default of 5 is repeated here, so a call that omits the count gets the same value as
         * constructing the data class directly.
         */
        fun actionSystemDetailsFragmentToSystemDetailsSchedulingFragment(systemType: SystemType,
                weeklySchedulesNumber: Int = 5): NavDirections =
                ActionSystemDetailsFragmentToSystemDetailsSchedulingFragment(systemType, weeklySchedulesNumber)
    }
}
