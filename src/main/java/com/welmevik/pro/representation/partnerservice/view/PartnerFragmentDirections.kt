/*
 * Builds the navigation action from the partner screen to the systems screen, with an optional
 * group item and two flags as arguments. Callers use the companion factory, whose defaults give a
 * null item and both flags false. The private data class supplies the action id and builds a new
 * bundle each time arguments is read.
 */
package com.welmevik.pro.representation.partnerservice.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.pro.R
import com.welmevik.pro.representation.systems.props.GroupItem
import java.io.Serializable

class PartnerFragmentDirections private constructor() {
  private data class ActionPartnerFragmentToSystemsFragment(
    public val groupItem: GroupItem? = null,
    public val isInSwitchingFlow: Boolean = false,
    public val isHomeButtonTapped: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_partnerFragment_to_systemsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // Checks the declared GroupItem class rather than the value, so a null groupItem is still
        // stored under its key; if the class is neither Parcelable nor Serializable, the key is
        // left out.
        if (Parcelable::class.java.isAssignableFrom(GroupItem::class.java)) {
          result.putParcelable("groupItem", this.groupItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupItem::class.java)) {
          result.putSerializable("groupItem", this.groupItem as Serializable?)
        }
        result.putBoolean("isInSwitchingFlow", this.isInSwitchingFlow)
        result.putBoolean("isHomeButtonTapped", this.isHomeButtonTapped)
        return result
      }
  }

  public companion object {
    public fun actionPartnerFragmentToSystemsFragment(
      groupItem: GroupItem? = null,
      isInSwitchingFlow: Boolean = false,
      isHomeButtonTapped: Boolean = false,
    ): NavDirections = ActionPartnerFragmentToSystemsFragment(groupItem, isInSwitchingFlow,
        isHomeButtonTapped)
  }
}
