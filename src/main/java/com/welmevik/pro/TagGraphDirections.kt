/*
 * Describes the navigation action from the tag screen to the add-tag screen; the companion factory
 * wraps a TagProps in ActionTagFragmentToAddTagFragment, whose arguments Bundle carries it under
 * "servicePartnerTags".
 */
package com.welmevik.pro

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welmevik.pro.representation.tag.props.TagProps

import java.io.Serializable

class TagGraphDirections private constructor() {
  data class ActionTagFragmentToAddTagFragment(
    val servicePartnerTags: TagProps?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_TagFragment_to_AddTagFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // The check tests the TagProps class rather than the value, so a null servicePartnerTags is
      // stored as null; if TagProps is neither type, every read of arguments throws.
      if (Parcelable::class.java.isAssignableFrom(TagProps::class.java)) {
        result.putParcelable("servicePartnerTags", this.servicePartnerTags as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagProps::class.java)) {
        result.putSerializable("servicePartnerTags", this.servicePartnerTags as Serializable?)
      } else {
        throw UnsupportedOperationException(TagProps::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionTagFragmentToAddTagFragment(servicePartnerTags: TagProps?): NavDirections =
        ActionTagFragmentToAddTagFragment(servicePartnerTags)
  }
}
