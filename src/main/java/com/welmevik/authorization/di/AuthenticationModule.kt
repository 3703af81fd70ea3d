/*
 * Declares an empty class with no members or behavior of its own.
 */
package com.welmevik.authorization.di

class AuthenticationModule
