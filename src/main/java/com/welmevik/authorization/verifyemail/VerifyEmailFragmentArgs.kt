/*
 * Holds the four string arguments of the e-mail verification screen and rebuilds them from an
 * Android Bundle. fromBundle reads each key only when it is present, keeps the single-space
 * default when a key is absent, and throws IllegalArgumentException when a key is present but maps
 * to null.
 */
package com.welmevik.authorization.verifyemail

import android.os.Bundle

data class VerifyEmailFragmentArgs(val username:String = " ", val password:String = " ", val userId:String = " ", val token:String = " ") {

    companion object {
        fun fromBundle(bundle: Bundle): VerifyEmailFragmentArgs {
            // A missing key is not an error: a bundle holding only "token" yields username,
            // password and userId of one space each.
            var username = " "
            if (bundle.containsKey("username")) {
                username = bundle.getString("username") ?: throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
            }

            var password = " "
            if (bundle.containsKey("password")) {
                password = bundle.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            }

            var userId = " "
            if (bundle.containsKey("userId")) {
                userId = bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            }

            var token = " "
            if (bundle.containsKey("token")) {
                token = bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            }

            return VerifyEmailFragmentArgs(username, password, userId, token)
        }
    }
}
