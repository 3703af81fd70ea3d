/*
 * Joins the settings, profile settings and NavController router contracts into the single type
 * AppSettingsRouter implements.
 */
package com.welmevik.appsettings.utils

import com.welmevik.appsettings.appearance.utils.ISettingsRouter
import com.welmevik.appsettings.profilesettings.util.IProfileSettingsRouter

import navigation.INavControllerRouter

interface IAppSettingsRouter : ISettingsRouter, IProfileSettingsRouter, INavControllerRouter
