/*
 * Declares an empty class that has no members, constructors or provided values.
 */
package com.welmevik.pro.di

class UserModule
