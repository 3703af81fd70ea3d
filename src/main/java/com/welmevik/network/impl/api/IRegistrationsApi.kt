/*
 * A Retrofit service interface with no endpoints or members.
 */
package com.welmevik.network.impl.api

interface IRegistrationsApi
