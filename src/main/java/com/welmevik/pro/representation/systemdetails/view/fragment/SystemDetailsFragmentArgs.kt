/*
 * Reads the arguments for a system details destination from a Bundle: a required non-null
 * SystemArgs item and a NotificationItem whose key must be present but whose value may be null.
 * fromBundle checks the keys in turn, so a missing or null item fails before notificationItem is
 * looked at. Missing keys and a null item raise IllegalArgumentException, and a type that is
 * neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package com.welmevik.pro.representation.systemdetails.view.fragment

import android.os.Bundle
import android.os.Parcelable

import com.welmevik.notifications.props.NotificationItem
import com.welmevik.pro.representation.systemdetails.props.SystemArgs

import java.io.Serializable

data class SystemDetailsFragmentArgs(
   val item: SystemArgs,
   val notificationItem: NotificationItem?,
) {
   @Suppress("UNCHECKED_CAST")
   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): SystemDetailsFragmentArgs {
         bundle.setClassLoader(SystemDetailsFragmentArgs::class.java.classLoader)
         val __item : SystemArgs?
         if (bundle.containsKey("item")) {
            if (Parcelable::class.java.isAssignableFrom(SystemArgs::class.java) ||
               Serializable::class.java.isAssignableFrom(SystemArgs::class.java)) {
               __item = bundle.get("item") as SystemArgs?
            } else {
               throw UnsupportedOperationException(SystemArgs::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key may exist with a null value, which the nullable cast accepts, so null is
            // rejected here to keep item non-null.
            if (__item == null) {
               throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
         }
         val __notificationItem : NotificationItem?
         if (bundle.containsKey("notificationItem")) {
            if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java) ||
               Serializable::class.java.isAssignableFrom(NotificationItem::class.java)) {
               __notificationItem = bundle.get("notificationItem") as NotificationItem?
            } else {
               throw UnsupportedOperationException(NotificationItem::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"notificationItem\" is missing and does not have an android:defaultValue")
         }
         return SystemDetailsFragmentArgs(__item, __notificationItem)
      }
   }
}
