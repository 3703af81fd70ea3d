/*
 * Turns a navigation Bundle into the three migration arguments: fromBundle reads oldUserId, then
 * username, then userPassword, throws IllegalArgumentException when a key is absent or a string is
 * null, and hands the values to the data class, whose hashCode and toString are overridden.
 */
package com.welmevik.authorization.signin.migration

import android.os.Bundle

data class MigrationFragmentArgs(
    val username: String,
    val userPassword: String,
    val oldUserId: Long
) {
    // Hash and string form list oldUserId first, ahead of the constructor order
    override fun hashCode(): Int {
        // Seeds with oldUserId and folds each string in with multiplier 31; it uses the same three
        // fields as the generated equals, so equal objects still hash equal.
        var result = oldUserId.hashCode()
        result = result * 31 + username.hashCode()
        result = result * 31 + userPassword.hashCode()
        return result
    }

    override fun toString(): String =
        "MigrationFragmentArgs(oldUserId=$oldUserId, username=$username, userPassword=$userPassword)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MigrationFragmentArgs {
            bundle.setClassLoader(MigrationFragmentArgs::class.java.classLoader)
            val __oldUserId : Long
            if (bundle.containsKey("oldUserId")) {
                // getLong returns 0 for a missing key, so only the containsKey check makes this
                // argument required.
                __oldUserId = bundle.getLong("oldUserId")
            } else {
                throw IllegalArgumentException("Required argument \"oldUserId\" is missing and does not have an android:defaultValue")
            }
            val __userName : String?
            if (bundle.containsKey("username")) {
                __userName = bundle.getString("username")
                // A key stored with a null value still passes containsKey, hence this separate
                // null check.
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            val __userPassword : String?
            if (bundle.containsKey("userPassword")) {
                __userPassword = bundle.getString("userPassword")
                if (__userPassword == null) {
                    throw IllegalArgumentException("Argument \"userPassword\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userPassword\" is missing and does not have an android:defaultValue")
            }
            // Values go in constructor order (username, password, id), not the order they were
            // read.
            return MigrationFragmentArgs(__userName, __userPassword, __oldUserId)
        }
    }
}
