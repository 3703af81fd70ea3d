/*
 * Builds navigation requests for a set of global destinations, one nested class per action, each
 * implementing the Navigation library's NavDirections. A caller gets an instance from a companion
 * factory, and the navigation controller reads actionId to pick the destination and arguments to
 * get a fresh Bundle built from the constructor values. Argument keys are string literals that the
 * receiving destination must read under the same names. equals and hashCode compare and combine
 * every constructor value, so two requests with equal arguments count as equal.
 */
package com.welmevik.pro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systems.props.GroupItem
import java.io.Serializable

/**
 * The private constructor leaves the outer class as a namespace only; instances exist just for the
 * nested action classes.
 */
class MainGraphDirections private constructor() {
  /**
   * weeklySchedulesNumber defaults to 0, so the bundle always carries the key even when the caller
   * passes nothing.
   */
  class ActionGlobalScheduleGraph(
    public val weeklySchedulesNumber: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_schedule_graph

    /**
     * A new Bundle is built on every read, so changes made to a returned bundle never reach this
     * object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("weeklySchedulesNumber", this.weeklySchedulesNumber)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalScheduleGraph) return false
      return weeklySchedulesNumber == other.weeklySchedulesNumber
    }

    /**
     * The hash is the number itself, for example weeklySchedulesNumber 5 gives hashCode 5.
     */
    public override fun hashCode(): Int = weeklySchedulesNumber

    public override fun toString(): String = "ActionGlobalScheduleGraph(weeklySchedulesNumber=${weeklySchedulesNumber})"
  }

  /**
   * The bundle keys mix styles: "menu_id" and "device_id" are snake case while "isLink" and
   * "system_type" are not, and the receiver must use exactly these strings.
   */
  public class ActionGlobalDeviceMenuSystemGraph(
    public val menuId: Long,
    public val deviceId: String,
    public val systemType: SystemType,
    public val isLink: Boolean
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_device_menu_system_graph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("menu_id", this.menuId)
        result.putString("device_id", this.deviceId)
        result.putBoolean("isLink", this.isLink)
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable. Enums implement Serializable, so an enum type takes the second branch. A
        // type that is neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(SystemType::class.java)) {
          result.putParcelable("system_type", this.systemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
          result.putSerializable("system_type", this.systemType as Serializable)
        } else {
          throw UnsupportedOperationException(SystemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalDeviceMenuSystemGraph) return false
      if (menuId != other.menuId) return false
      if (deviceId != other.deviceId) return false
      if (systemType != other.systemType) return false
      return isLink == other.isLink
    }

    /**
     * Each field is folded in with the usual multiply-by-31 scheme in the same order equals
     * compares them, so equal objects always produce equal hashes.
     */
    public override fun hashCode(): Int {
      var result = menuId.hashCode()
      result = 31 * result + deviceId.hashCode()
      result = 31 * result + systemType.hashCode()
      result = 31 * result + isLink.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGlobalDeviceMenuSystemGraph(menuId=${menuId}, deviceId=${deviceId}, systemType=${systemType}, isLink=${isLink})"
  }

  /**
   * notificationItem is optional and defaults to null, while item is required.
   */
  public class ActionGlobalSystemDetailsFragment(
    public val item: SystemArgs,
    public val notificationItem: NotificationItem? = null
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_systemDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SystemArgs::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SystemArgs::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(SystemArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast to a nullable Parcelable or Serializable lets a null notificationItem through,
        // so the key is still written, holding null.
        if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java)) {
          result.putParcelable("notificationItem", this.notificationItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationItem::class.java)) {
          result.putSerializable("notificationItem", this.notificationItem as Serializable?)
        } else {
          throw UnsupportedOperationException(NotificationItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalSystemDetailsFragment) return false
      if (item != other.item) return false
      return notificationItem == other.notificationItem
    }

    /**
     * A null notificationItem contributes 0, so item alone decides the hash in that case.
     */
    public override fun hashCode(): Int {
      var result = item.hashCode()
      result = 31 * result + (notificationItem?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionGlobalSystemDetailsFragment(item=${item}, notificationItem=${notificationItem})"
  }

  public class ActionToDeviceList(
    public val systemType: SystemType
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_to_device_list

    public override val arguments: Bundle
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToDeviceList) return false
      return systemType == other.systemType
    }

    public override fun hashCode(): Int = systemType.hashCode()

    public override fun toString(): String = "ActionToDeviceList(systemType=${systemType})"
  }

  /**
   * Every argument has a default, so the factory can be called with no arguments to reach the
   * systems destination plainly.
   */
  public class ActionGlobalSystemsFragment(
    public val groupItem: GroupItem? = null,
    public val isHomeButtonTapped: Boolean = false,
    public val isInSwitchingFlow: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_systemsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHomeButtonTapped", this.isHomeButtonTapped)
        // There is no throwing else branch here. A GroupItem type that is neither Parcelable nor
        // Serializable leaves the "groupItem" key out of the bundle instead of failing, and a null
        // groupItem is written as null.
        if (Parcelable::class.java.isAssignableFrom(GroupItem::class.java)) {
          result.putParcelable("groupItem", this.groupItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupItem::class.java)) {
          result.putSerializable("groupItem", this.groupItem as Serializable?)
        }
        result.putBoolean("isInSwitchingFlow", this.isInSwitchingFlow)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalSystemsFragment) return false
      if (isHomeButtonTapped != other.isHomeButtonTapped) return false
      if (groupItem != other.groupItem) return false
      return isInSwitchingFlow == other.isInSwitchingFlow
    }

    /**
     * Boolean hashes are 1231 for true and 1237 for false. With isHomeButtonTapped true, groupItem
     * null and isInSwitchingFlow false, the result is 1231, then 31 × 1231 + 0 = 38161, then 31 ×
     * 38161 + 1237 = 1184228.
     */
    public override fun hashCode(): Int {
      var result = isHomeButtonTapped.hashCode()
      result = 31 * result + (groupItem?.hashCode() ?: 0)
      result = 31 * result + isInSwitchingFlow.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGlobalSystemsFragment(isHomeButtonTapped=${isHomeButtonTapped}, groupItem=${groupItem}, isInSwitchingFlow=${isInSwitchingFlow})"
  }

  /**
   * The factories return the NavDirections interface rather than the concrete classes and repeat
   * the constructors' defaults, so callers can leave out the same optional arguments either way.
   */
  public companion object {
    public fun actionGlobalScheduleGraph(weeklySchedulesNumber: Int = 0): NavDirections =
        ActionGlobalScheduleGraph(weeklySchedulesNumber)

    public fun actionGlobalDeviceMenuSystemGraph(
      menuId: Long,
      deviceId: String,
      systemType: SystemType,
      isLink: Boolean
    ): NavDirections = ActionGlobalDeviceMenuSystemGraph(menuId, deviceId, systemType, isLink)

    public fun actionGlobalSystemDetailsFragment(item: SystemArgs, notificationItem: NotificationItem? = null):
        NavDirections = ActionGlobalSystemDetailsFragment(item, notificationItem)

    public fun actionToDeviceList(systemType: SystemType): NavDirections = ActionToDeviceList(systemType)

    public fun actionGlobalSystemsFragment(
      groupItem: GroupItem? = null,
      isHomeButtonTapped: Boolean = false,
      isInSwitchingFlow: Boolean = false
    ): NavDirections = ActionGlobalSystemsFragment(groupItem, isHomeButtonTapped, isInSwitchingFlow)
  }
}
