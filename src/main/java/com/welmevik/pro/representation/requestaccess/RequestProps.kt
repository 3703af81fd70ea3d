/*
 * Holds a customer's name and email as mutable properties on a BaseObservable, for use in data
 * binding.
 */
package com.welmevik.pro.representation.requestaccess

import androidx.databinding.BaseObservable

// mIsInfoVisible is accepted but not stored.
class RequestProps (
    customerName: String,
    customerEmail: String,
    mIsInfoVisible: Boolean
): BaseObservable() {
    var customerName: String = customerName
    var customerEmail: String = customerEmail
}
