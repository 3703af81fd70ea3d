/*
 * Type token that lets Kodein key a binding on IDeviceMenuSystemAlerts.
 */
package com.welmevik.pro.representation.main

import com.welmevik.devicemenusystem.alerts.IDeviceMenuSystemAlerts

class BindDeviceMenuSystemAlertsTypeReference : 
        org.kodein.di.TypeReference<IDeviceMenuSystemAlerts>()
