/*
 * Rebuilds the tag screen's navigation arguments from a Bundle, requiring a non-null TagProps
 * under the key "servicePartnerTags" and throwing instead of returning defaults.
 */
package com.welmevik.pro.representation.tag.view.fragment

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.pro.representation.tag.props.TagProps
import java.io.Serializable

data class TagFragmentArgs(
    val servicePartnerTags: TagProps
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TagFragmentArgs {
            // Lets the Bundle unmarshal app classes such as TagProps with this app's class loader.
            bundle.setClassLoader(TagFragmentArgs::class.java.classLoader)
            val __servicePartnerTags : TagProps?
            if (bundle.containsKey("servicePartnerTags")) {
                // Checked at runtime: a TagProps that is neither Parcelable nor Serializable
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TagProps::class.java) ||
                        Serializable::class.java.isAssignableFrom(TagProps::class.java)) {
                    __servicePartnerTags = bundle.get("servicePartnerTags") as TagProps?
                } else {
                    throw UnsupportedOperationException(TagProps::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__servicePartnerTags == null) {
                    throw IllegalArgumentException("Argument \"servicePartnerTags\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"servicePartnerTags\" is missing and does not have an android:defaultValue")
            }
            return TagFragmentArgs(__servicePartnerTags)
        }
    }
}
