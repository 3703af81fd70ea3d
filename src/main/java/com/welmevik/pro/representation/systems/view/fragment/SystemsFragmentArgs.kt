/*
 * Reads the systems screen's navigation arguments out of a Bundle, falling back to null or false
 * for each absent key, the same as the constructor defaults.
 */
package com.welmevik.pro.representation.systems.view.fragment

import android.os.Bundle
import android.os.Parcelable

import com.welmevik.pro.representation.systems.props.GroupItem

import java.io.Serializable

data class SystemsFragmentArgs(
    val groupItem: GroupItem? = null,

    val isInSwitchingFlow: Boolean = false,

    val isHomeButtonTapped: Boolean = false
) {

    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): SystemsFragmentArgs {
            // Sets the class loader so a stored GroupItem can be unmarshalled using this app's
            // classes.
            bundle.setClassLoader(SystemsFragmentArgs::class.java.classLoader)
            val __groupItem: GroupItem?
            if (bundle.containsKey("groupItem")) {
                // The stored value is accepted only when GroupItem is Parcelable or Serializable;
                // otherwise the read throws even if the key exists.
                if (Parcelable::class.java.isAssignableFrom(GroupItem::class.java) || Serializable::class.java.isAssignableFrom(
                        GroupItem::class.java
                    )
                ) {
                    __groupItem = bundle.get("groupItem") as GroupItem?
                } else {
                    throw UnsupportedOperationException(GroupItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __groupItem = null
            }
            // An absent key yields false, matching the constructor default.
            val __isInSwitchingFlow: Boolean = if (bundle.containsKey("isInSwitchingFlow")) {
                bundle.getBoolean("isInSwitchingFlow")
            } else {
                false
            }
            val __isHomeButtonTapped: Boolean = if (bundle.containsKey("isHomeButtonTapped")) {
                bundle.getBoolean("isHomeButtonTapped")
            } else {
                false
            }
            return SystemsFragmentArgs(__groupItem ,
                __isInSwitchingFlow,__isHomeButtonTapped)
        }
    }
}
