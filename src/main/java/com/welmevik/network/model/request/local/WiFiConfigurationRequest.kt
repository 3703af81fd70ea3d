/*
 * Empty marker interface with no members that request types can implement.
 */
package com.welmevik.network.model.request.local

interface WiFiConfigurationRequest
