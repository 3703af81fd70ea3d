/*
 * Marker interface that lets access checks accept any feature enum, such as DeviceFeatureAccess.
 */
package com.welmevik.core.utils.manager.feature

interface IFeatureAccess
