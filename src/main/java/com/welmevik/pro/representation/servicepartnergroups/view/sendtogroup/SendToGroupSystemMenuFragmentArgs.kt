/*
 * Reads the send-to-group system menu screen's three navigation arguments from a Bundle into a
 * value object. props is required and must be non-null, isInScheduleMode falls back to false, and
 * menuId falls back to an empty string when absent but is rejected when present as null.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup

import android.os.Bundle
import android.os.Parcelable

import com.welmevik.devicemenusystem.props.SendToGroupListProps

import java.io.Serializable

data class SendToGroupSystemMenuFragmentArgs(
    val props: SendToGroupListProps,
    val isInScheduleMode: Boolean,
    val menuId: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendToGroupSystemMenuFragmentArgs {
            // Bundle needs a class loader that knows SendToGroupListProps before it can unmarshal
            // the stored object.
            bundle.classLoader = SendToGroupSystemMenuFragmentArgs::class.java.classLoader
            val __isInScheduleMode: Boolean
            __isInScheduleMode = if (bundle.containsKey("isInScheduleMode")) {
                bundle.getBoolean("isInScheduleMode")
            } else {
                false
            }
            val __props: SendToGroupListProps?
            if (bundle.containsKey("props")) {
                // The check is on the declared class, not the value, so if SendToGroupListProps
                // were neither Parcelable nor Serializable every call would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SendToGroupListProps::class.java) ||
                    Serializable::class.java.isAssignableFrom(SendToGroupListProps::class.java)
                ) {
                    // A key that is present but maps to null throws IllegalArgumentException.
                    __props = bundle.get("props") as SendToGroupListProps?
                    if (__props == null) {
                        throw IllegalArgumentException("Argument \"props\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SendToGroupListProps::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"props\" is missing and does not have an android:defaultValue")
            }
            val __menuId: String
            // Example: no menuId key gives "", a key holding null throws, and "abc" comes back as
            // "abc".
            __menuId = if (bundle.containsKey("menuId")) {
                val menuId = bundle.getString("menuId")
                menuId?: throw IllegalArgumentException("Argument \"menuId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return SendToGroupSystemMenuFragmentArgs(__props, __isInScheduleMode, __menuId)
        }
    }
}
