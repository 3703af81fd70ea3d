/*
 * Reads the customer argument for CustomerInfoFragment out of a Bundle. fromBundle requires the
 * customerItem key to be present but allows its value to be null. A missing key raises
 * IllegalArgumentException, and a CustomerProps that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException.
 */
package com.welmevik.pro.representation.systemdetails.view.fragment

import android.os.Bundle
import android.os.Parcelable

import com.welmevik.pro.representation.systemdetails.props.CustomerProps

import java.io.Serializable

data class CustomerInfoFragmentArgs(
   val customerItem: CustomerProps?,
) {
   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): CustomerInfoFragmentArgs {
         // Sets the class loader so the bundle can unparcel CustomerProps from this app's classes.
         bundle.setClassLoader(CustomerInfoFragmentArgs::class.java.classLoader)
         val __customerItem : CustomerProps?
         if (bundle.containsKey("customerItem")) {
            if (Parcelable::class.java.isAssignableFrom(CustomerProps::class.java) ||
               Serializable::class.java.isAssignableFrom(CustomerProps::class.java)) {
               __customerItem = bundle.get("customerItem") as CustomerProps?
            } else {
               throw UnsupportedOperationException(CustomerProps::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"customerItem\" is missing and does not have an android:defaultValue")
         }
         return CustomerInfoFragmentArgs(__customerItem)
      }
   }
}
