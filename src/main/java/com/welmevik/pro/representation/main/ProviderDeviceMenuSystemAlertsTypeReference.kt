/*
 * Type token for the concrete DeviceMenuSystemAlerts class, for Kodein to key on.
 */
package com.welmevik.pro.representation.main

import com.welmevik.devicemenusystem.alerts.DeviceMenuSystemAlerts

class ProviderDeviceMenuSystemAlertsTypeReference : 
        org.kodein.di.TypeReference<DeviceMenuSystemAlerts>()
