package com.welmevik.core.utils.services.userservice

/**
 * Interface for providing user information operations in the [UserService].
 */
interface IUserService {

    /**
     * Update the user profile using the provided network service.
     */
    fun updateProfile()
}
